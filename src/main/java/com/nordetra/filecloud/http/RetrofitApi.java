/*
 * Declares the HTTP endpoints of the store and device service as a Retrofit interface: public
 * catalogue reads such as recommendations, ranking, carousels, app lists, app details, label lists
 * and terms, plus device access tokens and the signed-URL and STS requests used for downloads.
 * Retrofit generates the implementation, and each method returns a Call whose body is wrapped in
 * BaseResponse. Request bodies are fastjson JSONObjects built by the caller. The two
 * download-related methods also take the whole Authorization header value. Hosts and paths are
 * constants because annotation values must be known at compile time.
 */
package com.nordetra.filecloud.http;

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
import com.nordetra.filecloud.common.http.BaseResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface RetrofitApi {

    String BASE_URL = "";

    /**
     * API hosts for development and two production regions. Every path below starts with a slash,
     * so Retrofit resolves it against the root of the base URL the client is built with, dropping
     * any path that base URL carries.
     */
    String DEV_BASE_URL = "https://dev-api.example";
    String PRO_US_BASE_URL = "https://api-na.example";
    String PRO_BASE_HK_URL = "https://api-hk.example";

    /**
     * Hosts for file downloads; BASE_DL_URL holds the same value as PRO_BASE_PUBLIC_DL_URL.
     */
    String DEV_BASE_DL_URL = "https://dev-files.example";
    String PRO_BASE_PRIVATE_DL_URL = "https://private-files.example";
    String PRO_BASE_PUBLIC_DL_URL = "https://public-files.example";
    String BASE_DL_URL = "https://public-files.example";

    String GET_RECOMMENDATIONS = "/v1/stores/public/app-info/recommendations";
    String GET_RANKING = "/v1/stores/public/app-info/ranking";
    String GET_CAROUSELS = "/v1/stores/public/carousels:all";
    String GET_APP_INFO_LIST = "/v1/stores/public/app-info:list";
    /**
     * The trailing ? lets an annotation append platformType=ANDROID directly, as getLablesList,
     * getSimulatorsList, getCombatsList and getGeneralsList do with their own constants.
     */
    String GET_APP_LABELS_LIST = "/v1/stores/public/app-labels:list?";
    String GET_SIMULATORS_LIST = "/v1/stores/public/app-labels/simulators:list?";
    /**
     * Sent with an Authorization header. requestNewSignedUrl in DownLoaderManagers posts the
     * record id, platformType ANDROID and a TOTP code here and gets back a SignedUrlBean holding a
     * fresh URL and file name.
     */
    String GET_SIGNED_URL = "/v1/stores/download/signed-url";
    String GET_COMBATS_LIST = "/v1/stores/public/app-labels/combats:list?";
    String GET_GENERALS_LIST = "/v1/stores/public/app-labels/generals:list?";
    String GET_AGREEMENTS = "/v1/devices/public/terms-agreements:list";
    String GET_APP_INFO = "/v1/stores/public/app-info?";
    String GET_TOKEN = "/v1/devices/public/access-token";
    String TOTP_TEST = "/v1/devices/public/totp:test?";
    String GET_APK_DL_URL = "/v1/stores/public/app-client?";
    String GET_STS_URL = "/v1/stores/download/sts-token";


    /**
     * 获取 签名链接
     *
     * @param jsonParams jsonParams
     */
    @POST(GET_SIGNED_URL)
    Call<BaseResponse<SignedUrlBean>> getSignedUrl(@Header("Authorization") String authorization, @Body JSONObject jsonParams);


    /**
     * 获取推荐页信息
     *
     * @param jsonParams jsonParams
     */
    @POST(GET_RECOMMENDATIONS)
    Call<BaseResponse<AppInfoBean>> getRecommend(@Body JSONObject jsonParams);

    /**
     * 获取轮播图列表
     */
    @GET(GET_CAROUSELS)
    Call<BaseResponse<CarouselImageBean>> getCarousels();

    /**
     * 获取应用列表
     *
     * @param jsonParams jsonParams
     */
    @POST(GET_APP_INFO_LIST)
    Call<BaseResponse<AppInfoBean>> getAppInfoList(@Body JSONObject jsonParams);


    /**
     * 获取apk信息
     *
     * @return apk版本信息
     */
    @GET(GET_APK_DL_URL)
    Call<BaseResponse<ApkVersionBean>> getApkVersion(@Query("platformType") String platformType);

    /**
     * 获取应用详情
     *
     * @return 应用详情
     */
    @GET(GET_APP_INFO)
    Call<BaseResponse<AppDetailsBean>> getAppInfo(@Query("id") String id);


    /**
     * 获取排行榜
     *
     * @param jsonParams jsonParams
     * @return 排行榜
     */
    @POST(GET_RANKING)
    Call<BaseResponse<AppInfoBean>> getRanking(@Body JSONObject jsonParams);

    /**
     * 获取标签列表
     *
     * @return 标签列表
     */
    @GET(GET_APP_LABELS_LIST + "platformType=ANDROID")
    Call<BaseResponse<List<LabelsBean>>> getLablesList(@Query("platformType") String platformType);


    /**
     * 获取模拟器列表
     *
     * @return 模拟器列表
     */
    @GET(GET_SIMULATORS_LIST + "platformType=ANDROID")
    Call<BaseResponse<List<SimulatorsBean>>> getSimulatorsList(@Query("platformType") String platformType);

    /**
     * 获取战斗力列表
     *
     * @return 战斗力列表
     */
    @GET(GET_COMBATS_LIST + "platformType=ANDROID")
    Call<BaseResponse<Object>> getCombatsList(@Query("platformType") String platformType);

    /**
     * 获取游戏类型列表
     *
     * @return 游戏类型列表
     */
    @GET(GET_GENERALS_LIST + "platformType=ANDROID")
    Call<BaseResponse<List<LabelsBean>>> getGeneralsList(@Query("platformType") String platformType);

    /**
     * 获取条约列表
     *
     * @return 条约列表
     */
    @GET(GET_AGREEMENTS)
    Call<BaseResponse<List<AgreementBean>>> getAgreements();


    /**
     * 获取Token
     *
     * @param jsonParams jsonParams
     * @return token
     */
    @POST(GET_TOKEN)
    Call<BaseResponse<TokenBean>> getToken(@Body JSONObject jsonParams);


    /**
     * 仅做单纯的问路测试使用。没有其他功能。
     * @param totpCode totpCode
     */
    @POST(TOTP_TEST + "token=1")
    Call<BaseResponse<Object>> testTotp(@Query("token") String totpCode);

    /**
     * 获取STS认证
     * @param jsonParams jsonParams
     */
    @POST(GET_STS_URL)
    Call<BaseResponse<STSVerifyBean>> getStsUrl(@Header("Authorization") String authorization, @Body JSONObject jsonParams);


}
