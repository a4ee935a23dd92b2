/*
 * Builds one shared Retrofit setup when the class loads: an OkHttp client that runs every request
 * through RequestInterceptor, the ApiService base URL and a Simple XML converter. getClient turns
 * any annotated service interface into calls against that shared setup.
 */
package com.meltefen.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;

public class ApiClient {

    private static RequestInterceptor requestInterceptor = new RequestInterceptor();
    private static OkHttpClient client = new OkHttpClient.Builder().addInterceptor(requestInterceptor).build();
    private static Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").create();
    private static Retrofit.Builder retrofitBuilder = new Retrofit.Builder().baseUrl(ApiService.BASE_URL).client(client).addConverterFactory(SimpleXmlConverterFactory.create());
    private static Retrofit retrofit = retrofitBuilder.build();

    public static <S> S getClient(Class<S> serviceClass) {
        return retrofit.create(serviceClass);
    }
}
