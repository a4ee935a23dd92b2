package com.meltefen.RESTProject.RCC;

/**
 * An active account of the customer in the RCC reply.
 */
public class RCCAccountInfoList {

    String AccountNumber;

    public String getAccountNumber() {
        return AccountNumber;
    }
}
