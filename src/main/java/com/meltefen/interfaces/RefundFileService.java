/*
 * Retrofit service that uploads one file as a multipart POST, sending method, token, account
 * number and two file-type parts with it.
 */
package com.meltefen.interfaces;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface RefundFileService {

    /**
     * The relative path resolves against the Retrofit instance's base URL, and each RequestBody
     * becomes a named form part.
     */
    @Multipart
    @POST("CreditRefundFileUpload.cfm")
    Call<ResponseBody> postImage(@Part MultipartBody.Part image, @Part("method") RequestBody method, @Part("valSecToken") RequestBody valSecToken, @Part("acctNo") RequestBody acctNo,@Part("valFileType") RequestBody vType,@Part("fileType") RequestBody fileType);

}
