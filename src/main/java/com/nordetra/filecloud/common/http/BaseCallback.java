/*
 * Turns each Retrofit result for a BaseResponse into one of two subclass hooks: onSuccess with
 * non-null data, or onFailed with a code and message. onResponse never calls onFailed directly. It
 * wraps each non-success outcome in an exception and passes it to onFailure, so body-level errors
 * and transport errors from Retrofit share one classification ladder. HTTP status codes from
 * either source go through dealWithHttpCode, which picks the message by status range.
 */
package com.nordetra.filecloud.common.http;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONException;
import com.nordetra.filecloud.common.tools.LogUtils;
import com.nordetra.filecloud.vm.HomeVM;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Description:Retrofit的Callback统一管理类
 * 描述:统一处理业务异常，将成功回调交给子类去处理（每个接口都会返回BaseResponse,这里已经处理Data为null或者业务异常等，所以当客户端收到onSuccess回调的时候就可以放心大胆使用data）
 */
public abstract class BaseCallback<T> implements Callback<BaseResponse<T>> {
    private static final String TAG = "BaseCallback";

    //请求成功回调在这 ↓
    protected abstract void onSuccess(T data);

    //所有的请求失败  包括数据异常或者请求失败都会在这接收,对于一些特别的需求，可以单独处理onFailed
    protected void onFailed(int code, String msg) {

    }

    /**
     * Only HTTP 200 with a body whose code is the string "200" and whose data is non-null reaches
     * onSuccess. Any other 200 outcome becomes a DataNullException, UserAuthorException or
     * HttpCodeException.
     */
    @Override
    public void onResponse(Call<BaseResponse<T>> call, Response<BaseResponse<T>> response) {
        Log.e(TAG,"responseCode = "+response.code());
        if (response.code() == 200) {
            BaseResponse<T> body = response.body();
            if (body!= null){
                Log.e(TAG,"BodyCode = "+body.getCode());
                // The business code is compared as a string, so a body code of "200" succeeds
                // while a null or numeric-looking variant such as "0200" falls to the later
                // branches.
                if (TextUtils.equals("200", body.getCode())) {
                    T data = body.getData();
                    if (data != null) {
                        onSuccess(data);
                    } else {
                        onFailure(call, new DataNullException("Data exception!"));
                    }
                }  else if (TextUtils.equals("103003", body.getCode())) {
                    Log.e(TAG,"BodyCode = "+body.getCode());
                    String msg = body.getMessage();
                    // The code alone marks the disabled device, so it is reported with any message.
                    onFailure(call, new UserAuthorException(msg));
                }else {
                    String msg = body.getMessage();
                    // An error body without a message is reported like missing data, so onFailed
                    // receives -1 and "Data exception!".
                    if (TextUtils.isEmpty(msg)) {
                        onFailure(call, new DataNullException("Data exception!"));
                    } else {
                        // The exception is built with an empty code, so onFailure's switch takes
                        // its default branch and passes that code string to onFailed with -1.
                        onFailure(call, new HttpCodeException(msg, ""));
                    }
                }
            }else{
                onFailure(call, new DataNullException("Data exception!"));
            }
        } else if (response.code() == 401) {
            // HomeVM.getToken() is called before the failure is reported. The caller then sees
            // onFailed(-1, "Data exception!") rather than the "Token is expire!" text that
            // dealWithHttpCode gives a 401.
            HomeVM.getToken();
            onFailure(call,new DataNullException("Data exception!"));
            Log.e(TAG,"get new token");
        }else{
            // Every other status, such as 404 or 503, is wrapped so onFailure hands its code to
            // dealWithHttpCode.
            onFailure(call, new HttpException(response));
        }
    }


    /**
     * Each branch ends in exactly one onFailed call. The instanceof order matters only for
     * overlapping types; an unrecognised throwable falls to the last branch with code -1.
     */
    @Override
    public void onFailure(Call<BaseResponse<T>> call, Throwable throwable) {
        if (throwable instanceof ConnectException) {
            LogUtils.e(TAG, "连接服务失败！: %s", throwable.toString());
            onFailed(-1, "Failed to connect to the server!");
        }else if (throwable instanceof SocketTimeoutException) {
            LogUtils.e(TAG, "连接超时！: %s", throwable.toString());
            onFailed(-1, "Connection service timeout!");
        }else if (throwable instanceof HttpException) {
            HttpException e = (HttpException) throwable;
            dealWithHttpCode(e.code(), e);
        } else if (throwable instanceof JSONException) {
            LogUtils.e(TAG, "JSON解析异常！: %s", throwable.toString());
            onFailed(-1, "Return json data format error!");
        } else if (throwable instanceof DataNullException) {
            LogUtils.e(TAG, "数据异常！: %s", throwable.toString());
            onFailed(-1, throwable.getMessage());
        } else if (throwable instanceof HttpCodeException) {
            HttpCodeException hc = (HttpCodeException) throwable;
            String code = hc.getCode();
            // Only the codes "401", "404" and "500" are mapped to HTTP handling; any other code
            // string is passed through as the message with code -1.
            switch (code) {
                case "401":
                    dealWithHttpCode(401, hc);
                    break;
                case "404":
                    dealWithHttpCode(404, hc);
                    break;
                case "500":
                    dealWithHttpCode(500, hc);
                    break;
                default:
                    onFailed(-1, hc.getCode());
                    break;
            }
        }else if (throwable instanceof UserAuthorException) {
            onFailed(103003, throwable.getMessage());
        } else {
            //所有异常,包括未遇到过的异常都会在这边 ↓
            // 同一转化为error
            LogUtils.e(TAG, throwable, "网络异常！");
            onFailed(-1, "Network exception! " + throwable);
        }
    }

    /**
     * 处理Http Code异常错误，统一分类处理
     */
    private void dealWithHttpCode(int code, Throwable throwable) {
        LogUtils.d(TAG, "Http状态码: %d", code);
        // Codes 300–399 give "Redirect!", 400–499 give the client-error text except 401, and
        // everything else gives "Failed to access service!". That last group covers 5xx and also
        // 2xx codes other than 200; for example a 204 ends as onFailed(204, "Failed to access
        // service!").
        if (code >= 300 && code < 400) {
            LogUtils.e(TAG, "重定向！: %s", throwable.toString());
            onFailed(code, "Redirect!");
        } else if (code >= 400 && code < 500) {
            if(code == 401){
                onFailed(code, "Token is expire!");
            }else {
                LogUtils.e(TAG, "客户端错误！: %s", throwable.toString());
                onFailed(code, "An error occurred on the client!");
            }
        } else {
            LogUtils.e(TAG, "服务端错误！: %s", throwable.toString());
            onFailed(code, "Failed to access service!");
        }
    }
}
