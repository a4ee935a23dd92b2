/*
 * Pairs an EMIRATES text with a DDCODE; the field shares the class's name.
 */
package com.meltefen.RESTProject.DataModels;

public class EMIRATES {
    String EMIRATES;
    String DDCODE;

    public String getEMIRATES() {
        return EMIRATES;
    }

    public void setEMIRATES(String EMIRATES) {
        this.EMIRATES = EMIRATES;
    }

    public String getDDCODE() {
        return DDCODE;
    }

    public void setDDCODE(String DDCODE) {
        this.DDCODE = DDCODE;
    }
}
