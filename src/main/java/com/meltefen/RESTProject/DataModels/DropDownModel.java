/*
 * Holds a DDCODE with the CONODENAMEEN and CONODENAMEAR strings. The same three fields also appear
 * in DATA, so either type can carry this record.
 */
package com.meltefen.RESTProject.DataModels;

public class DropDownModel {
    String DDCODE;
    String CONODENAMEEN;
    String CONODENAMEAR;

    public String getDDCODE() {
        return DDCODE;
    }

    public void setDDCODE(String DDCODE) {
        this.DDCODE = DDCODE;
    }

    public String getCONODENAMEEN() {
        return CONODENAMEEN;
    }

    public void setCONODENAMEEN(String CONODENAMEEN) {
        this.CONODENAMEEN = CONODENAMEEN;
    }

    public String getCONODENAMEAR() {
        return CONODENAMEAR;
    }

    public void setCONODENAMEAR(String CONODENAMEAR) {
        this.CONODENAMEAR = CONODENAMEAR;
    }
}
