/*
 * Builds one shared OkHttp client and four Retrofit instances the first time getInstance runs,
 * then hands out service proxies for the server node chosen by a stored setting read through
 * MKUtils. Every request through that client passes HeaderInterceptor, which adds an
 * Accept-Language header derived from the device locale. The Retrofit instances are static fields
 * set only by the constructor, and getRetrofitAPI is an instance method, so callers reach it
 * through getInstance after that setup.
 */
package com.nordetra.filecloud.common.http;

import android.util.Log;

import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory;
import com.nordetra.filecloud.common.constant.MKConstant;
import com.nordetra.filecloud.common.tools.MKUtils;

import java.io.IOException;
import java.net.Proxy;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

/**
 * Description:所有的请求都从这儿发出
 * 描述:用于创建单例的OkhttpClient、Retrofit
 */
public class RetrofitHelper {
    private static final String TAG = "RetrofitHelper";
    /**
     * volatile makes a fully constructed instance visible to other threads under the
     * double-checked locking in getInstance.
     */
    private volatile static RetrofitHelper INSTANCE;
    private static final int READ_TIMEOUT = 30;
    private static final int WRITE_TIMEOUT = 30;
    /**
     * The connection timeout is 90 seconds, longer than the 30-second read and write limits.
     */
    private static final int CONNECT_TIMEOUT = 90;

    private static Retrofit retrofitHK;
    private static Retrofit retrofitDev;
    private static Retrofit retrofitTest;
    private static Retrofit retrofitAu;

    private RetrofitHelper() {
        initOkHttp();
    }

    public static RetrofitHelper getInstance() {
        getCurrentLanguage();
        if (null == INSTANCE) {
            synchronized (RetrofitHelper.class) {
                // The second check stops two threads that both saw null from building two helpers,
                // which would rebuild the static clients twice.
                if (null == INSTANCE) {
                    INSTANCE = new RetrofitHelper();
                }
            }
        }
        return INSTANCE;
    }

    public <T> T getRetrofitAPI(Class<T> service) {
        // A stored node value of 1 selects retrofitHK; every other value, including the 0 passed
        // for an unset key, selects retrofitAu.
        if(MKUtils.getInstance().decodeInt(MKConstant.KEY_DEF_SERVER_NODE,0) == 1){
            return retrofitHK.create(service);
        }else {
            return retrofitAu.create(service);
        }
    }

    private static void initOkHttp() {
        HttpsX509Cert.SSLParams sslParams = HttpsX509Cert.getSslSocketFactory();
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        httpClient.addInterceptor(loggingInterceptor);
        httpClient.addInterceptor(new HeaderInterceptor());
        OkHttpClient okHttpClient = httpClient.connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS)
                .sslSocketFactory(sslParams.sSLSocketFactory, sslParams.trustManager)
                .proxy(Proxy.NO_PROXY)
                .build();

        initRetrofit(okHttpClient);
    }

    private static void initRetrofit(OkHttpClient okHttpClient) {
        // The system property "filecloud.server" (a base URL) points both nodes at another server.
        String server = System.getProperty("filecloud.server");
        retrofitHK = new Retrofit.Builder()
                .baseUrl(server != null ? server : "https://client-api.example")
                .client(okHttpClient)
                .addConverterFactory(Retrofit2ConverterFactory.create())
                .build();
        retrofitDev = new Retrofit.Builder()
                .baseUrl("https://dev-client-api.example")
                .client(okHttpClient)
                .addConverterFactory(Retrofit2ConverterFactory.create())
                .build();
        retrofitTest = new Retrofit.Builder()
                .baseUrl("https://dev-client-api.example")
                .client(okHttpClient)
                .addConverterFactory(Retrofit2ConverterFactory.create())
                .build();

        retrofitAu = new Retrofit.Builder()
                .baseUrl(server != null ? server : "https://client-na-api.example")
                .client(okHttpClient)
                .addConverterFactory(Retrofit2ConverterFactory.create())
                .build();
    }

    public static String getCurrentLanguage() {
        // The FORMAT locale is read on each call, so a locale change applies to the next request
        // without rebuilding the client. Any language "zh" maps to "zh-CN" (a zh_TW locale
        // included); every other language maps to "en-US".
        Locale locale = Locale.getDefault(Locale.Category.FORMAT);
        String language = locale.getLanguage();
        String country = locale.getCountry();
        Log.e("getCurrentLanguage","language  = "+language+"  ,  country =  "+country);
        if (language.equals("zh")){
            return "zh-CN";
        }else {
            return "en-US";
        }
    }


    private static class HeaderInterceptor implements Interceptor{
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request originalRequest = chain.request();
            // addHeader appends, so a request that already carries Accept-Language would send the
            // header twice.
            Request request = originalRequest.newBuilder()
                    .addHeader("Accept-Language", getCurrentLanguage())
                    .build();
            return chain.proceed(request);
        }
    }
}
