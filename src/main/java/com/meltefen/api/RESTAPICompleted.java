/*
 * Receives the outcome of a POST or a GET task; on failure the response is "error".
 */
package com.meltefen.api;

public interface RESTAPICompleted {
    public void onPOSTAPIRequestComplete(Boolean success, String response);
    public void onGETAPIRequestComplete(Boolean success, String response);
}
