/*
 * Retrofit declarations of two WeChat Pay calls: each posts a prebuilt request body to a path
 * relative to the base URL and maps the reply to a typed response.
 */
package com.zenviren.bestpay.model.wxpay;

import com.zenviren.bestpay.model.wxpay.response.WxPayRefundResponse;
import com.zenviren.bestpay.model.wxpay.response.WxPaySyncResponse;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface WxPayApi {

    /**
     * 统一下单
     *
     * @param body
     */
    @POST("/pay/unifiedorder")
    Call<WxPaySyncResponse> unifiedorder(@Body RequestBody body);

    /**
     * 申请退款
     *
     * @param body
     */
    @POST("/secapi/pay/refund")
    Call<WxPayRefundResponse> refund(@Body RequestBody body);


}
