/*
 * Declares the same multipart POST to OthServFileUpload.cfm as OtherServFileService: one file
 * part, the same nine text fields, and an extra rejectedUpload field. The field names on the wire
 * come from the @Part strings.
 */
package com.meltefen.api;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface OtherServFileRejectedService {

    @Multipart
    @POST("OthServFileUpload.cfm")
    Call<ResponseBody> postImage(
            @Part MultipartBody.Part image,
            @Part("method") RequestBody name,
            @Part("valSecToken") RequestBody token,
            @Part("valFileType") RequestBody fileType,
            @Part("serviceId") RequestBody serviceId,
            @Part("valCustID") RequestBody custID,
            @Part("valFileFB") RequestBody valFileFB,
            @Part("valDocID") RequestBody valDocID,
            @Part("tempReferenceNum") RequestBody tempReferenceNum,
            @Part("valFile") RequestBody valFile,
            @Part("rejectedUpload") RequestBody rejectedUpload

    );
}
