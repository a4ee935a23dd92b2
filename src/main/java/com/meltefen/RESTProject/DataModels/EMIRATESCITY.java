/*
 * Pairs a CITYCODE with a CITYNAME string, the same two fields that DATA also carries.
 */
package com.meltefen.RESTProject.DataModels;

public class EMIRATESCITY {
    String CITYCODE;
    String CITYNAME;

    public String getCITYNAME() {
        return CITYNAME;
    }

    public void setCITYNAME(String CITYNAME) {
        this.CITYNAME = CITYNAME;
    }

    public String getCITYCODE() {
        return CITYCODE;
    }

    public void setCITYCODE(String CITYCODE) {
        this.CITYCODE = CITYCODE;
    }


}
