/*
 * Holds a token, a success code, a success message and a reference number as private Strings
 * behind getters and setters. It is Serializable, so instances can be passed as serialized
 * objects.
 */
package com.meltefen.RESTProject.DataModels;

import java.io.Serializable;

public class ServiceActivationGetModel implements Serializable {
    private  String secToken;

    public String getSecToken() {
        return secToken;
    }

    public void setSecToken(String secToken) {
        this.secToken = secToken;
    }

    public String getSuccessCode() {
        return SuccessCode;
    }

    /**
     * The setter parameter is lower-case while the field is capitalised, so the plain assignment
     * reaches the field without needing this.
     */
    public void setSuccessCode(String successCode) {
        SuccessCode = successCode;
    }

    public String getSuccessMessage() {
        return SuccessMessage;
    }

    public void setSuccessMessage(String successMessage) {
        SuccessMessage = successMessage;
    }

    private String SuccessCode;
    private String SuccessMessage;


    public String getReferenceNumber() {
        return ReferenceNumber;
    }

    public void setReferenceNumber(String referenceNumber) {
        ReferenceNumber = referenceNumber;
    }

    private String ReferenceNumber;
}
