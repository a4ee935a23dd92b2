/*
 * Declares the backend endpoints; each path is resolved against BASE_URL and its response is
 * decoded by the XML converter that ApiClient registers. getToken posts the given string as its
 * body with a SOAPAction header, and the other calls are POSTs without a body that return the
 * listed model types.
 */
package com.meltefen.api;

import com.meltefen.api.model.AccountList;
import com.meltefen.api.model.AccountStatement;
import com.meltefen.api.model.AccountSummary;
import com.meltefen.api.model.BillSummary;
import com.meltefen.api.model.ConsumptionHistory;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface ApiService {

    String BASE_URL = "https://backend.example/app/";

    @Headers("SOAPAction: urn:TOKENRequest")
    @POST("secToken.cfc")
    Call<String> getToken(@Body String params);

    @POST("account_list.txt")
    Call<AccountList> getAccountList();

    @POST("account_statement.txt")
    Call<AccountStatement> getAccountStatement();

    @POST("account_summary.txt")
    Call<AccountSummary> getAccountSummary();

    @POST("bill_summary.txt")
    Call<BillSummary> getBillSummary();

    @POST("consumption_history.txt")
    Call<ConsumptionHistory> getConsumptionHistory();
}
