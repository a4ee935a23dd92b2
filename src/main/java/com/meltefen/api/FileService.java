/*
 * Declares a multipart POST to FileUpload.cfm with one file part and seven named text fields,
 * including tempReferenceNum, which FileReupload does not send. The form field names come from the
 * @Part strings.
 */
package com.meltefen.api;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface FileService {

    @Multipart
    @POST("FileUpload.cfm")
    Call<ResponseBody> postImage(
            @Part MultipartBody.Part image,
            @Part("method") RequestBody name,
            @Part("valSecToken") RequestBody token,
            @Part("valCustID") RequestBody custID,
            @Part("valFileType") RequestBody fileType,
            @Part("valFileFB") RequestBody valFileFB,
            @Part("valDocID") RequestBody valDocID,
            @Part("tempReferenceNum") RequestBody tempReferenceNum

    );
}
