/*
 * Backs the launch screen with two server calls made through Retrofit. getTotpData sends a TOTP
 * value to a test endpoint and only logs what comes back. getToken sends the device identity and a
 * fresh TOTP number, then posts the token bean to tokenData, or a null key with the message on
 * failure, using the same one-entry map convention as HomeVM. Nothing is written to MKUtils here,
 * unlike the static token request in HomeVM.
 */
package com.nordetra.filecloud.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSONObject;
import com.nordetra.filecloud.bean.SimulatorTypeBean;
import com.nordetra.filecloud.bean.TokenBean;
import com.nordetra.filecloud.common.base.CommonViewModel;
import com.nordetra.filecloud.common.http.BaseCallback;
import com.nordetra.filecloud.common.http.RetrofitHelper;
import com.nordetra.filecloud.common.tools.LogUtils;
import com.nordetra.filecloud.http.RetrofitApi;
import com.nordetra.filecloud.totp.PasscodeGenerator;
import com.nordetra.filecloud.utils.AppBuild;

import java.util.HashMap;
import java.util.Map;

public class LaunchVM extends CommonViewModel {

    private final static String TAG = "LaunchVM";
    private final MutableLiveData<Map<SimulatorTypeBean, String>> simulatorTypeData = new MutableLiveData<>();

    public LaunchVM(@NonNull Application application) {
        super(application);
    }




    /**
     * The result is only logged and no LiveData is updated, so callers cannot observe whether the
     * check passed.
     */
    public void getTotpData(String totp){
        RetrofitHelper.getInstance().getRetrofitAPI(RetrofitApi.class).testTotp(totp).enqueue(new BaseCallback<Object>() {
            @Override
            protected void onSuccess(Object data) {
                if (null == data) {
                    onFailed(-1, "Data exception!");
                    return;
                }
                //请求成功
                LogUtils.e(TAG, "getTotpData = " + data.toString());
            }

            @Override
            protected void onFailed(int code, String msg) {
                super.onFailed(code, msg);
                //请求失败
                LogUtils.e(TAG, "onFailed = " + msg);
            }
        });
    }


    /**
     * An instance field, unlike HomeVM's static tokenData, so only observers of this LaunchVM see
     * these results.
     */
    private final MutableLiveData<Map<TokenBean, String>> tokenData = new MutableLiveData<>();

    /**
     * Builds the same device payload as HomeVM.getToken, but posts the bean on success instead of
     * storing its fields.
     */
    public void getToken(){
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("brand", AppBuild.BRAND);
        jsonObject.put("modelNo",AppBuild.MODEL);
        jsonObject.put("serialNo",AppBuild.SERIALNO);
        jsonObject.put("deviceName",AppBuild.MODEL);
        jsonObject.put("token", PasscodeGenerator.generateTotpNum());

        //请求数据
        //发送请求
        RetrofitHelper.getInstance().getRetrofitAPI(RetrofitApi.class).getToken(jsonObject).enqueue(new BaseCallback<TokenBean>() {
            @Override
            protected void onSuccess(TokenBean data) {
                if(null == data){
                    onFailed(-1,"Data exception!");
                    return;
                }
                //请求成功
                tokenData.setValue(new HashMap<TokenBean, String>() {{
                    put(data, "Success");
                }});
            }

            @Override
            protected void onFailed(int code, String msg) {
                super.onFailed(code, msg);
                //请求失败
                tokenData.setValue(new HashMap<TokenBean, String>() {{
                    put(null, msg);
                }});
            }
        });
    }


    public LiveData<Map<TokenBean, String>> getTokenLiveData() {
        return tokenData;
    }





    private String getAuthorization(){
        String s = "";
        return s;
    }

}
