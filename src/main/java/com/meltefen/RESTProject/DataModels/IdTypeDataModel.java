/*
 * Bundles a list of IDTYPE entries with a success code, a token and a success message, each stored
 * and returned unchanged through plain accessors.
 */
package com.meltefen.RESTProject.DataModels;

import java.util.List;

public class IdTypeDataModel {

    /**
     * The list has no initializer, so getIDTYPE returns null until setIDTYPE or a mapper assigns
     * it; callers must check before iterating.
     */
    List<IDTYPE> IDTYPE;
    String successCode;
    String secToken;
    String successMessage;

    public List<IDTYPE> getIDTYPE() { return IDTYPE; }

    public void setIDTYPE(List<IDTYPE> IDTYPE) { this.IDTYPE = IDTYPE; }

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

    public void setSuccessMessage(String successMessage) { this.successMessage = successMessage; }

}
