package com.meltefen.api;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/** Marks every request of ApiService as the XML (SOAP) it is. */
public class RequestInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request().newBuilder().header("Content-Type", "text/xml; charset=UTF-8").build());
    }
}
