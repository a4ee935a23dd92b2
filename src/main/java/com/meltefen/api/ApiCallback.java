/*
 * Base Retrofit callback whose response and error hooks do nothing, so subclasses override what
 * they need; a failed call is only logged when a context was given.
 */
package com.meltefen.api;

import android.content.Context;
import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class ApiCallback<T> implements Callback<T> {
    Context context;

    public ApiCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onFailure(Call<T> call, Throwable throwable) {
        if (context != null) {
            Log.d("TAG", "No internet connection");
        }
    }

    public void onError() {
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
    }
}
