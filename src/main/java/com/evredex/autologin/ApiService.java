/*
 * Retrofit interface for the three server endpoints used by the login flow: ad lookup, order
 * detail and order token. Every call carries timestamp, token, sign, deviceId and appType query
 * parameters, and order/token also adds loginVersion. Order detail is converted straight to
 * OrderDetailBean, while the other two return raw bodies that their callbacks parse as JSON.
 */
package com.evredex.autologin;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ApiService {

    /**
     * 接口服务器地址，可用系统属性 api.base.url 改指其他服务器
     */
    static String baseUrl() {
        // The property is read again on each call; the default ends with a slash, which Retrofit
        // needs to resolve relative paths such as "ad" and which ReportHelper relies on when it
        // appends "report".
        return System.getProperty("api.base.url", "https://api.example/");
    }

    @GET("ad")
    Call<ResponseBody> getAd(@Query("secondPosition") String secondPosition,
                             @Query("timestamp") String timestamp,
                             @Query("token") String token,
                             @Query("sign") String sign,
                             @Query("deviceId") String deviceId,
                             @Query("appType") String appType);

    @GET("order/detail")
    Call<OrderDetailBean> getOrderDetail(@Query("purchaseOrderId") String purchaseOrderId,
                                         @Query("timestamp") String timestamp,
                                         @Query("token") String token,
                                         @Query("sign") String sign,
                                         @Query("deviceId") String deviceId,
                                         @Query("appType") String appType);

    @GET("order/token")
    Call<ResponseBody> getToken(@Query("purchaseOrderId") String purchaseOrderId,
                                @Query("timestamp") String timestamp,
                                @Query("token") String token,
                                @Query("sign") String sign,
                                @Query("deviceId") String deviceId,
                                @Query("loginVersion") String loginVersion,
                                @Query("appType") String appType);
}
