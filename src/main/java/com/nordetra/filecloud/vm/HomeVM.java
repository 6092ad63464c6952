/*
 * Backs the home screens by sending REST requests through Retrofit and publishing each answer as
 * LiveData. Each request method builds its parameters, enqueues the call with a BaseCallback, and
 * posts a new one-entry map to its own MutableLiveData. On success the key is the response bean
 * and the value is "Success" or a type tag; on failure the key is null and the value is the
 * message. A null response body is sent to onFailed with code -1, so observers see it as a
 * failure. Token fields and agreement texts are also written to MKUtils, and the last carousel
 * response is kept in a static field for other screens.
 */
package com.nordetra.filecloud.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSONObject;
import com.nordetra.filecloud.bean.AgreementBean;
import com.nordetra.filecloud.bean.ApkVersionBean;
import com.nordetra.filecloud.bean.AppDetailsBean;
import com.nordetra.filecloud.bean.AppInfoBean;
import com.nordetra.filecloud.bean.CarouselImageBean;
import com.nordetra.filecloud.bean.LabelsBean;
import com.nordetra.filecloud.bean.STSVerifyBean;
import com.nordetra.filecloud.bean.SignedUrlBean;
import com.nordetra.filecloud.bean.SimulatorsBean;
import com.nordetra.filecloud.bean.TokenBean;
import com.nordetra.filecloud.common.base.CommonViewModel;
import com.nordetra.filecloud.common.http.BaseCallback;
import com.nordetra.filecloud.common.http.RetrofitHelper;
import com.nordetra.filecloud.common.tools.Log;
import com.nordetra.filecloud.common.tools.LogUtils;
import com.nordetra.filecloud.common.tools.MKUtils;
import com.nordetra.filecloud.http.RetrofitApi;
import com.nordetra.filecloud.totp.PasscodeGenerator;
import com.nordetra.filecloud.utils.AppBuild;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Observers read a result by taking the single entry of the posted map and testing whether its key
 * is null.
 */
public class HomeVM extends CommonViewModel {

    private final static String TAG = "HomeVM";
    private final MutableLiveData<Map<SignedUrlBean, String>> urlData = new MutableLiveData<>();
    private final MutableLiveData<Map<STSVerifyBean, String>> stsUrlData = new MutableLiveData<>();
    private final MutableLiveData<Map<List<SimulatorsBean>, String>> simListData = new MutableLiveData<>();
    private final MutableLiveData<Map<List<LabelsBean>, String>> genListData = new MutableLiveData<>();
    private final MutableLiveData<Map<AppInfoBean, String>> appListData = new MutableLiveData<>();
    private final MutableLiveData<Map<AppInfoBean, String>> homeListData = new MutableLiveData<>();
    private final MutableLiveData<Map<AppInfoBean, String>> rankingData = new MutableLiveData<>();
    private final MutableLiveData<Map<CarouselImageBean, String>> imgData = new MutableLiveData<>();
    /**
     * Static, so it is shared by all HomeVM instances; it stays null until some instance's
     * getImgList succeeds.
     */
    public static CarouselImageBean carouselImageBean;
    private final MutableLiveData<Map<List<AgreementBean>, String>> agreementsData = new MutableLiveData<>();
    private final MutableLiveData<Map<ApkVersionBean, String>> mApkUpdateVersion = new MutableLiveData<>();

    public HomeVM(@NonNull Application application) {
        super(application);
    }


    /**
     * Requests a signed URL for the item id. The Bearer header reads ACCESS_TOKEN from MKUtils,
     * which the static getToken writes, so a token must have been fetched before this call is
     * authorised.
     */
    public void getSignedUrl(String id) {

        //通过header进行授权认证
        String authorization = "Bearer " + MKUtils.getInstance().decodeString("ACCESS_TOKEN");

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", id);
        jsonObject.put("platformType", "ANDROID");
        // A new TOTP number is generated for each request, so the body carries the code that is
        // current when the call is made.
        jsonObject.put("token", PasscodeGenerator.generateTotpNum());

        //请求数据
        //发送请求
        RetrofitHelper.getInstance().getRetrofitAPI(RetrofitApi.class).getSignedUrl(authorization, jsonObject).enqueue(new BaseCallback<SignedUrlBean>() {
            @Override
            protected void onSuccess(SignedUrlBean signedUrlBean) {
                // A null body is turned into a failure, so urlData never receives a map whose key
                // is null with the value "Success".
                if (null == signedUrlBean) {
                    onFailed(-1, "Data exception!");
                    return;
                }
                //请求成功
                urlData.setValue(new HashMap<SignedUrlBean, String>() {{
                    put(signedUrlBean, "Success");
                }});
            }

            @Override
            protected void onFailed(int code, String msg) {
                super.onFailed(code, msg);
                //请求失败
                urlData.setValue(new HashMap<SignedUrlBean, String>() {{
                    // HashMap allows a null key, so observers can read the message with get(null).
                    put(null, msg);
                }});
            }
        });
    }


    public LiveData<Map<SignedUrlBean, String>> getUrlValue() {
        return urlData;
    }


    /**
     * Same request shape and header as getSignedUrl, sent to the STS endpoint; the result goes to
     * stsUrlData.
     */
    public void getStsUrl(String id) {

        //通过header进行授权认证
        String authorization = "Bearer " + MKUtils.getInstance().decodeString("ACCESS_TOKEN");

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", id);
        jsonObject.put("platformType", "ANDROID");
        jsonObject.put("token", PasscodeGenerator.generateTotpNum());

        //请求数据
        //发送请求
        RetrofitHelper.getInstance().getRetrofitAPI(RetrofitApi.class).getStsUrl(authorization, jsonObject).enqueue(new BaseCallback<STSVerifyBean>() {
            @Override
            protected void onSuccess(STSVerifyBean stsVerifyBean) {
                if (null == stsVerifyBean) {
                    onFailed(-1, "Data exception!");
                    return;
                }
                //请求成功
                stsUrlData.setValue(new HashMap<STSVerifyBean, String>() {{
                    put(stsVerifyBean, "Success");
                }});
            }

            @Override
            protected void onFailed(int code, String msg) {
                super.onFailed(code, msg);
                //请求失败
                stsUrlData.setValue(new HashMap<STSVerifyBean, String>() {{
                    put(null, msg);
                }});
            }
        });
    }


    public LiveData<Map<STSVerifyBean, String>> getStsUrlValue() {
        return stsUrlData;
    }


    /**
     * Loads the label list for the Android platform. An empty list is not null, so it is posted as
     * "Success".
     */
    public void getAllGenerals() {

        //发送请求
        RetrofitHelper.getInstance().getRetrofitAPI(RetrofitApi.class).getGeneralsList("ANDROID").enqueue(new BaseCallback<List<LabelsBean>>() {
            @Override
            protected void onSuccess(List<LabelsBean> data) {
                if (null == data) {
                    onFailed(-1, "Data exception!");
                    return;
                }
                //请求成功
                genListData.setValue(new HashMap<List<LabelsBean>, String>() {{
                    put(data, "Success");
                }});
            }

            @Override
            protected void onFailed(int code, String msg) {
                super.onFailed(code, msg);
                //请求失败
                genListData.setValue(new HashMap<List<LabelsBean>, String>() {{
                    put(null, msg);
                }});
            }
        });
    }


    public LiveData<Map<List<LabelsBean>, String>> getGeneralsListData() {
        return genListData;
    }


    /**
     * Loads the simulator list for the Android platform; an empty list is posted as "Success", the
     * same as for labels.
     */
    public void getAllSimulators() {

        //发送请求
        RetrofitHelper.getInstance().getRetrofitAPI(RetrofitApi.class).getSimulatorsList("ANDROID").enqueue(new BaseCallback<List<SimulatorsBean>>() {
            @Override
            protected void onSuccess(List<SimulatorsBean> data) {
                if (null == data) {
                    onFailed(-1, "Data exception!");
                    return;
                }
                //请求成功
                simListData.setValue(new HashMap<List<SimulatorsBean>, String>() {{
                    put(data, "Success");
                }});
            }

            @Override
            protected void onFailed(int code, String msg) {
                super.onFailed(code, msg);
                //请求失败
                simListData.setValue(new HashMap<List<SimulatorsBean>, String>() {{
                    put(null, msg);
                }});
            }
        });
    }


    public LiveData<Map<List<SimulatorsBean>, String>> getSimListData() {
        return simListData;
    }


    /**
     * type picks the one filter put in params: 0 sends emulator=sonId, 1 sends appLabel=sonId, 2
     * sends fileName=appName, and any other value sends only platformType. For example
     * getAppList(1, 20, true, 1, 7, null) sends
     * {"pageNum":1,"pageSize":20,"count":true,"params":{"appLabel":7,"platformType":"ANDROID"}}.
     */
    public void getAppList(int pageNum, int pageSize, boolean count, int type, int sonId, String appName) {

        //发送请求
        JSONObject jsonObject = new JSONObject(); // 根节点
        jsonObject.put("pageNum", pageNum);
        jsonObject.put("pageSize", pageSize);
        jsonObject.put("count", count);


        // Filters go in a nested "params" object, not at the root next to the paging fields.
        JSONObject params = new JSONObject(); //第二个节点
        // 模拟器
        if (type == 0) {
            params.put("emulator", sonId);
        } else if (1 == type) {// 标签
            params.put("appLabel", sonId);
        } else if (2 == type) {
            params.put("fileName", appName);
        }
        params.put("platformType", "ANDROID");

        jsonObject.put("params", params);

        RetrofitHelper.getInstance().getRetrofitAPI(RetrofitApi.class).getAppInfoList(jsonObject).enqueue(new BaseCallback<AppInfoBean>() {
            @Override
            protected void onSuccess(AppInfoBean data) {
                if (null == data) {
                    onFailed(-1, "Data exception!");
                    return;
                }
                //请求成功
                appListData.setValue(new HashMap<AppInfoBean, String>() {{
                    put(data, "Success");
                }});
            }

            @Override
            protected void onFailed(int code, String msg) {
                super.onFailed(code, msg);
                //请求失败
                appListData.setValue(new HashMap<AppInfoBean, String>() {{
                    put(null, msg);
                }});
            }
        });
    }


    public LiveData<Map<AppInfoBean, String>> getAppListData() {
        return appListData;
    }


    /**
     * type 1 asks for TODAY_RECOMMEND, 2 for HOT, and any other value for NEW, so 0 and 3 both
     * load NEW.
     */
    public void getHomeRecommend(int pageNum, int pageSize, boolean count, int type) {

        //发送请求
        JSONObject jsonObject = new JSONObject(); // 根节点
        jsonObject.put("pageNum", pageNum);
        jsonObject.put("pageSize", pageSize);
        jsonObject.put("count", count);


        JSONObject params = new JSONObject(); //第二个节点
        if (type == 1) {
            params.put("recommendationType", "TODAY_RECOMMEND");
        } else if (type == 2) {
            params.put("recommendationType", "HOT");
        } else {
            params.put("recommendationType", "NEW");
        }
        params.put("platformType", "ANDROID");

        jsonObject.put("params", params);

        RetrofitHelper.getInstance().getRetrofitAPI(RetrofitApi.class).getRecommend(jsonObject).enqueue(new BaseCallback<AppInfoBean>() {
            @Override
            protected void onSuccess(AppInfoBean data) {
                if (null == data) {
                    onFailed(-1, "Data exception!");
                    return;
                }
                //请求成功
                homeListData.setValue(new HashMap<AppInfoBean, String>() {{
                    // The value is the requested type and not "Success", so an observer can tell
                    // which list came back; type 2 posts "2". All three types share homeListData,
                    // so the response that arrives last is the one that stays.
                    put(data, String.valueOf(type));
                }});
            }

            @Override
            protected void onFailed(int code, String msg) {
                super.onFailed(code, msg);
                //请求失败
                homeListData.setValue(new HashMap<AppInfoBean, String>() {{
                    // The failure value holds only the message, not the type that failed.
                    put(null, msg);
                }});
            }
        });
    }


    public LiveData<Map<AppInfoBean, String>> getHomeListData() {
        return homeListData;
    }

    /**
     * Static, so every HomeVM shares the same token result stream; only failures are posted to it.
     */
    private static final MutableLiveData<Map<TokenBean, String>> tokenData = new MutableLiveData<>();

    /**
     * Static token request that sends the device brand, the model (twice, as modelNo and
     * deviceName), the serial number and a fresh TOTP number. On success it posts nothing and
     * writes five values to MKUtils: the current time in ms as TOKEN_TIMEOUT, and the access
     * token, expire time, model id and id from the bean. The stored ACCESS_TOKEN is the one later
     * read for the Bearer header.
     */
    public static void getToken() {
        Log.e(TAG, "获取新的Token");
        JSONObject jsonObject = new JSONObject();

        jsonObject.put("brand", AppBuild.BRAND);
        jsonObject.put("modelNo", AppBuild.MODEL);
        jsonObject.put("serialNo", AppBuild.SERIALNO);
        jsonObject.put("deviceName", AppBuild.MODEL);
        jsonObject.put("token", PasscodeGenerator.generateTotpNum());

        //请求数据
        //发送请求
        RetrofitHelper.getInstance().getRetrofitAPI(RetrofitApi.class).getToken(jsonObject).enqueue(new BaseCallback<TokenBean>() {
            @Override
            protected void onSuccess(TokenBean tokenBean) {
                // A null bean leaves every stored token value as it was and posts a failure to
                // tokenData instead.
                if (null == tokenBean) {
                    onFailed(-1, "Data exception!");
                    return;
                }

                //更新token请求时间
                MKUtils.getInstance().encode("TOKEN_TIMEOUT", System.currentTimeMillis());

                //更新token信息
                MKUtils.getInstance().encode("ACCESS_TOKEN", tokenBean.getAccessToken());

                //更新过期时间
                MKUtils.getInstance().encode("EXPIRE_TIME", tokenBean.getExpireTime());

                //更新modelId
                MKUtils.getInstance().encode("MODEL_ID", tokenBean.getModelId());

                //更新设备id
                MKUtils.getInstance().encode("USER_ID", tokenBean.getId());

            }

            @Override
            protected void onFailed(int code, String msg) {
                super.onFailed(code, msg);
                //请求失败
                LogUtils.e(TAG, "code = " + code);
                LogUtils.e(TAG, "msg = " + msg);
                tokenData.setValue(new HashMap<TokenBean, String>() {{
                    // A disabled device (103003) posts its code, which HomeActivity checks;
                    // other failures post the message. String.valueOf turns null into "null".
                    put(null, code == 103003 ? String.valueOf(code) : String.valueOf(msg));
                }});
            }
        });
    }


    /**
     * This instance getter returns the static stream, so observers on any HomeVM see failures from
     * every getToken call.
     */
    public LiveData<Map<TokenBean, String>> getTokenLiveData() {
        return tokenData;
    }


    private final MutableLiveData<Map<AppDetailsBean, String>> appInfoData = new MutableLiveData<>();

    /**
     * Fetches the details of one app by its id and posts them to appInfoData.
     */
    public void getAppInfo(String appId) {
        Log.e("getAppInfo", "appID = " + appId);

        RetrofitHelper.getInstance().getRetrofitAPI(RetrofitApi.class).getAppInfo(appId).enqueue(new BaseCallback<AppDetailsBean>() {
            @Override
            protected void onSuccess(AppDetailsBean data) {
                if (null == data) {
                    onFailed(-1, "Data exception!");
                    return;
                }
                //请求成功
                appInfoData.setValue(new HashMap<AppDetailsBean, String>() {{
                    put(data, "Success");
                }});
            }

            @Override
            protected void onFailed(int code, String msg) {
                super.onFailed(code, msg);
                //请求失败
                appInfoData.setValue(new HashMap<AppDetailsBean, String>() {{
                    put(null, msg);
                }});
            }
        });
    }

    public LiveData<Map<AppDetailsBean, String>> getAppInfoLiveData() {
        return appInfoData;
    }

    /**
     * type 1 asks for WEEKLY, 2 for MONTHLY, and any other value for OVERALL.
     */
    public void getRanking(int pageNum, int pageSize, boolean count, int type) {

        JSONObject jsonObject = new JSONObject(); // 根节点
        jsonObject.put("pageNum", pageNum);
        jsonObject.put("pageSize", pageSize);
        jsonObject.put("count", count);


        JSONObject params = new JSONObject(); //第二个节点
        if (type == 1) {
            params.put("rankingType", "WEEKLY");
        } else if (type == 2) {
            params.put("rankingType", "MONTHLY");
        } else {
            params.put("rankingType", "OVERALL");
        }
        params.put("platformType", "ANDROID");

        jsonObject.put("params", params);

        RetrofitHelper.getInstance().getRetrofitAPI(RetrofitApi.class).getRanking(jsonObject).enqueue(new BaseCallback<AppInfoBean>() {
            @Override
            protected void onSuccess(AppInfoBean data) {
                if (null == data) {
                    onFailed(-1, "Data exception!");
                    return;
                }
                //请求成功
                rankingData.setValue(new HashMap<AppInfoBean, String>() {{
                    // As with the home lists, the type is posted as the value, so a MONTHLY result
                    // arrives with "2"; failures post only the message.
                    put(data, String.valueOf(type));
                }});
            }

            @Override
            protected void onFailed(int code, String msg) {
                super.onFailed(code, msg);
                //请求失败
                rankingData.setValue(new HashMap<AppInfoBean, String>() {{
                    put(null, msg);
                }});
            }
        });
    }


    public LiveData<Map<AppInfoBean, String>> getRankingLiveData() {
        return rankingData;
    }


    /**
     * Loads the carousel images, posts them, and then caches them in the static carouselImageBean.
     */
    public void getImgList() {

        //请求数据
        //发送请求
        RetrofitHelper.getInstance().getRetrofitAPI(RetrofitApi.class).getCarousels().enqueue(new BaseCallback<CarouselImageBean>() {
            @Override
            protected void onSuccess(CarouselImageBean data) {
                if (null == data) {
                    onFailed(-1, "Data exception!");
                    return;
                }
                imgData.setValue(new HashMap<CarouselImageBean, String>() {{
                    put(data, "Success");
                }});
                // setValue dispatches to active observers at once, so an observer that calls
                // getImgValueData during that dispatch still gets the earlier cached value, or
                // null on the first load.
                carouselImageBean = data;
            }

            @Override
            protected void onFailed(int code, String msg) {
                super.onFailed(code, msg);
                imgData.setValue(new HashMap<CarouselImageBean, String>() {{
                    put(null, msg);
                }});
            }
        });
    }


    public LiveData<Map<CarouselImageBean, String>> getImgLiveData() {
        return imgData;
    }


    /**
     * Lets code that holds no HomeVM read the last carousel loaded; it gives null until a load has
     * succeeded.
     */
    public static CarouselImageBean getImgValueData() {
        return carouselImageBean;
    }


    /**
     * Fetches the agreement documents, saves three of their texts to MKUtils, and then posts the
     * whole list.
     */
    public void getAgreements() {


        //请求数据
        //发送请求
        RetrofitHelper.getInstance().getRetrofitAPI(RetrofitApi.class).getAgreements().enqueue(new BaseCallback<List<AgreementBean>>() {
            @Override
            protected void onSuccess(List<AgreementBean> data) {
                if (null == data) {
                    onFailed(-1, "Data exception!");
                    return;
                }
                // 存储 本地
                // The texts are stored before the result is posted, as the agreement page reads them.
                for (int i = 0; i < data.size(); i++) {
                    AgreementBean bean = data.get(i);
                    // Names must match one of the three fixed strings exactly; any other name is
                    // skipped, and if a name appears twice the later detail overwrites the earlier
                    // one.
                    if ("免责声明".equals(bean.getName())) {// 免责声明
                        MKUtils.getInstance().encode("DISCLAIMERS", bean.getDetail());
                    } else if ("用户隐私协议".equals(bean.getName())) {// 用户隐私协议
                        MKUtils.getInstance().encode("PRIVACY_POLICY", bean.getDetail());
                    } else if ("用户使用协议".equals(bean.getName())) {// 用户使用协议
                        MKUtils.getInstance().encode("SERVICE_AGREEMENT", bean.getDetail());
                    }
                }
                //请求成功
                agreementsData.setValue(new HashMap<List<AgreementBean>, String>() {{
                    put(data, "Success");
                }});
            }

            @Override
            protected void onFailed(int code, String msg) {
                super.onFailed(code, msg);
                agreementsData.setValue(new HashMap<List<AgreementBean>, String>() {{
                    put(null, msg);
                }});
            }
        });
    }


    public LiveData<Map<List<AgreementBean>, String>> getAgreementsLiveData() {
        return agreementsData;
    }

    /**
     * 获取更新apk的新版本的更新文件信息
     */
    public void getApkUpdateVersion() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("platformType", "ANDROID");
        // There is no onFailed override here, so a failed request posts nothing and observers keep
        // whatever value they had.
        RetrofitHelper.getInstance().getRetrofitAPI(RetrofitApi.class).getApkVersion("ANDROID").enqueue(new BaseCallback<ApkVersionBean>() {
            @Override
            protected void onSuccess(ApkVersionBean data) {
                Log.e("getApkUpdateVersion", "data = " + data);
                // Unlike the other requests, a null body is ignored and never posted as a failure.
                if(data != null){
                    mApkUpdateVersion.setValue(new HashMap<ApkVersionBean, String>(){{
                        put(data,"Success");
                    }});
                }
            }
        });
    }

    /**
     * 是否有版本更新
     */
    public LiveData<Map<ApkVersionBean, String>> getApkVersion() {
        // Every map posted here has the value "Success", since only non-null versions are posted.
        return mApkUpdateVersion;
    }

}
