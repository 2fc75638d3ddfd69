/*
 * Builds one shared OkHttpClient with header and logging interceptors and fixed timeouts. It hands
 * out Retrofit-backed ApiServise instances cached per base URL, so each URL is built only once.
 * The singleton keeps only the application context. cancelTag lets callers stop queued or running
 * requests of that client by their request tag.
 */
package com.talrolin.fpy.okhttpUtils;

import android.content.Context;

import com.talrolin.fpy.api.ApiServise;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求：每个接口地址一个 Retrofit，共用一个带请求头和日志拦截器的 OkHttpClient
 */
public class BaseRequest {

    private static BaseRequest instance;
    private final OkHttpClient client;
    /**
     * Keyed by the exact baseUrl string, so URLs that differ only by a trailing slash get separate
     * services.
     */
    private final Map<String, ApiServise> services = new HashMap<>();

    private BaseRequest(Context context) {
        client = new OkHttpClient.Builder()
                .addInterceptor(InterceptorUtil.HeaderInterceptor(context))
                .addInterceptor(InterceptorUtil.LogInterceptor(context))
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
    }

    public static synchronized BaseRequest getInstance(Context context) {
        if (instance == null) {
            // The application context is kept so the singleton does not hold an Activity alive;
            // the context passed on later calls is ignored.
            instance = new BaseRequest(context.getApplicationContext());
        }
        return instance;
    }

    public synchronized ApiServise getApiServise(String baseUrl) {
        ApiServise apiServise = services.get(baseUrl);
        if (apiServise == null) {
            apiServise = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build()
                    .create(ApiServise.class);
            services.put(baseUrl, apiServise);
        }
        return apiServise;
    }

    /**
     * 取消以 tag 标记的请求
     */
    public void cancelTag(Object tag) {
        // Queued and running calls are checked separately because the dispatcher lists them apart;
        // each call whose request tag equals tag is cancelled.
        for (Call call : client.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : client.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }
}
