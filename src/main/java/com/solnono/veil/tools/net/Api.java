/*
 * Builds one shared Retrofit implementation of ApiService and hands it out through request(). The
 * first request() call loads the Handler holder class, whose initializer runs the private
 * constructor once. The constructor sets 15-second connect and read timeouts, connection retry and
 * TokenInterceptor on OkHttp, adds the Gson and LiveData adapters, and stores the proxy in the
 * static field.
 */
package com.solnono.veil.tools.net;

import com.solnono.veil.tools.net.factory.LiveDataCallAdapterFactory;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class Api {
    private static ApiService mApiImpl;

    private static class Handler {
        public static Api api = new Api();
    }


    private Api() {

        OkHttpClient.Builder build = new OkHttpClient.Builder();
        build.connectTimeout(15
                , TimeUnit.SECONDS);
        build.readTimeout(15, TimeUnit.SECONDS);
        build.retryOnConnectionFailure(true);
        build.addInterceptor(new TokenInterceptor());

        OkHttpClient client = build.build();

        Retrofit retrofit = new Retrofit.Builder().client(client)
                .baseUrl("http://api.example/app-server/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(new LiveDataCallAdapterFactory())
                .build();

        mApiImpl = retrofit.create(ApiService.class);
    }

    public synchronized static ApiService request() {
        return Handler.api.mApiImpl;
    }

}
