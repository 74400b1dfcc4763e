/*
 * Process-wide singleton that caches one Retrofit per base URL. Every instance shares one
 * OkHttpClient with 30-second connect, read and write timeouts, and uses Gson conversion with
 * RxJava2 call adapters.
 */
package com.caltania.library.http;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit构建, 每个地址一个实例
 */
public class RetrofitUtils {

    private static final int TIME_OUT = 30;
    private static RetrofitUtils instance;
    /**
     * Keyed by the exact string, so different spellings of one host build separate Retrofit
     * instances over the same client.
     */
    private final Map<String, Retrofit> retrofitMap = new HashMap<>();
    private final OkHttpClient okHttpClient;

    private RetrofitUtils() {
        // Shared by every cached Retrofit, so they share its connection pool and timeouts.
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(TIME_OUT, TimeUnit.SECONDS)
                .writeTimeout(TIME_OUT, TimeUnit.SECONDS)
                .build();
    }

    public static synchronized RetrofitUtils getInstance() {
        if (instance == null) {
            instance = new RetrofitUtils();
        }
        return instance;
    }

    /**
     * Synchronized so two first calls for one URL cannot both build and store an instance.
     */
    public synchronized Retrofit getRetrofit(String baseUrl) {
        Retrofit retrofit = retrofitMap.get(baseUrl);
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            retrofitMap.put(baseUrl, retrofit);
        }
        return retrofit;
    }
}
