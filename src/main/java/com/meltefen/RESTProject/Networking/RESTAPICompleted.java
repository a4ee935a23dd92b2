/*
 * Defines the callback pair through which request code reports a success flag and a response
 * string, with one method for POST and one for GET. GETRestAPIRequest calls only
 * onGETAPIRequestComplete, passing "error" as the string on failure.
 */
package com.meltefen.RESTProject.Networking;

public interface RESTAPICompleted {

    void onPOSTAPIRequestComplete(Boolean success, String json);
    void onGETAPIRequestComplete(Boolean success, String json);
}
