/*
 * Creates a fresh OkHttp client and Retrofit instance on every create call, using the caller's
 * base URL and interceptors; nothing is cached between calls. Its timeouts are 30 seconds for
 * connecting, reading and writing. Each request passes the caller's interceptors in list order,
 * then a logging interceptor, then a final interceptor that logs and passes the request on
 * unchanged.
 */
package com.nordetra.filecloud.common.http;

import android.util.Log;

import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

/**
 * @Description :用于按传入的地址和拦截器创建OkhttpClient、Retrofit
 */

public class RetrofitManager {
    private static final String TAG = "HttpManager";

    private static final long READ_TIMEOUT = 30;
    private static final long WRITE_TIMEOUT = 30;
    private static final long CONNECT_TIMEOUT = 30;

    private static Retrofit initRetrofit(String baseUrl, List<Interceptor> interceptors) {
        return new Retrofit.Builder()
                .client(initOkHttpClient(interceptors))
                .baseUrl(baseUrl)
                .addConverterFactory(Retrofit2ConverterFactory.create())
                .build();
    }

    private static OkHttpClient initOkHttpClient(List<Interceptor> interceptors) {
        HttpsX509Cert.SSLParams sslParams = HttpsX509Cert.getSslSocketFactory();
        OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder()
                .connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .sslSocketFactory(sslParams.sSLSocketFactory, sslParams.trustManager)
                .writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS);

        // No level is set, so OkHttp's logging interceptor stays at its default level, NONE, and
        // logs nothing.
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();

        // A null list is allowed and adds no caller interceptors.
        if (interceptors != null) {
            for (Interceptor interceptor : interceptors) {
                okHttpBuilder.addInterceptor(interceptor);
            }
        }

        okHttpBuilder.addInterceptor(loggingInterceptor);
        // Added last, this runs nearest to the network among the application interceptors and logs
        // once per request without altering it.
        okHttpBuilder.addInterceptor(chain -> {
            Log.i(TAG, "intercept: 网络拦截");
            return chain.proceed(chain.request());
        });

        return okHttpBuilder.build();
    }

    public static <T> T create(String baseUrl, Class<T> service, List<Interceptor> interceptors) {
        return initRetrofit(baseUrl, interceptors).create(service);
    }
}
