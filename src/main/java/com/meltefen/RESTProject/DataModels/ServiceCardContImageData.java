/*
 * Holds five public String values for a service card. Each starts as an empty string, so an unset
 * value reads as "" rather than null.
 */
package com.meltefen.RESTProject.DataModels;

public class ServiceCardContImageData {
    /**
     * The fields are public and also have accessors, so direct writes and setters change the same
     * state. A setter given null replaces the empty default.
     */
    public String HEADINGORDER = "";
    public String QRCODE = "";
    public String SUSTGOAL1 = "";
    public String SUSTGOAL2 = "";
    public String SUSTGOAL3 = "";

    public String getHEADINGORDER() {
        return HEADINGORDER;
    }

    public void setHEADINGORDER(String HEADINGORDER) {
        this.HEADINGORDER = HEADINGORDER;
    }

    public String getQRCODE() {
        return QRCODE;
    }

    public void setQRCODE(String QRCODE) {
        this.QRCODE = QRCODE;
    }

    public String getSUSTGOAL1() {
        return SUSTGOAL1;
    }

    public void setSUSTGOAL1(String SUSTGOAL1) {
        this.SUSTGOAL1 = SUSTGOAL1;
    }

    public String getSUSTGOAL2() {
        return SUSTGOAL2;
    }

    public void setSUSTGOAL2(String SUSTGOAL2) {
        this.SUSTGOAL2 = SUSTGOAL2;
    }

    public String getSUSTGOAL3() {
        return SUSTGOAL3;
    }

    public void setSUSTGOAL3(String SUSTGOAL3) {
        this.SUSTGOAL3 = SUSTGOAL3;
    }
}
