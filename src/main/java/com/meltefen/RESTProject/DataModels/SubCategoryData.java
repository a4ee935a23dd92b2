/*
 * Holds three String values read and written through plain getters and setters with no checks.
 * Unset fields stay null, and because the fields are package-private, code in the same package can
 * also set them directly, bypassing the setters.
 */
package com.meltefen.RESTProject.DataModels;

public class SubCategoryData {
    String DDVALUE;

    String PREMISENAME1;
    String PREMISENAME2;
    public String getDDVALUE() {
        return DDVALUE;
    }

    public void setDDVALUE(String DDVALUE) {
        this.DDVALUE = DDVALUE;
    }

    public String getPREMISENAME1() {
        return PREMISENAME1;
    }

    public void setPREMISENAME1(String PREMISENAME1) {
        this.PREMISENAME1 = PREMISENAME1;
    }

    public String getPREMISENAME2() {
        return PREMISENAME2;
    }

    public void setPREMISENAME2(String PREMISENAME2) {
        this.PREMISENAME2 = PREMISENAME2;
    }
}
