/*
 * Wraps an EMIRATES list with successCode, successMessage and secToken strings. All four stay null
 * until set.
 */
package com.meltefen.RESTProject.DataModels;

import java.util.List;

public class EmiratesDataModel {
    String successCode;
    String successMessage;
    String secToken;
    /**
     * In type positions EMIRATES still names the class, so this field can share the name without
     * breaking List<EMIRATES>.
     */
    private List<EMIRATES> EMIRATES;

    public List<EMIRATES> getEMIRATES() {
        return EMIRATES;
    }

    public void setEMIRATES(List<EMIRATES> EMIRATES) {
        this.EMIRATES = EMIRATES;
    }






    public String getSuccessCode() {
        return successCode;
    }

    public void setSuccessCode(String successCode) {
        this.successCode = successCode;
    }

    public String getSecToken() {
        return secToken;
    }

    public void setSecToken(String secToken) {
        this.secToken = secToken;
    }

    public String getSuccessMessage() {
        return successMessage;
    }

    public void setSuccessMessage(String successMessage) {
        this.successMessage = successMessage;
    }
}
