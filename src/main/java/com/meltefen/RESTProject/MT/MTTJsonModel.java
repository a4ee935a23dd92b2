/*
 * Carries upper-case string fields for connection object, mobile, region, business partner,
 * account, premise, a temporary reference, and a result code with its message, each behind a
 * getter and setter pair. The class has no logic. Fields start as null and keep whatever the
 * setters pass in.
 */
package com.meltefen.RESTProject.MT;

public class MTTJsonModel {

    /**
     * Under Gson's default naming, a field binds only to a JSON key with exactly the same spelling
     * and case. Renaming any of these fields therefore changes which key it reads and writes.
     */
    private String CONNECTIONOBJECT;

    public String getCONNECTIONOBJECT() {
        return CONNECTIONOBJECT;
    }

    public void setCONNECTIONOBJECT(String CONNECTIONOBJECT) {
        this.CONNECTIONOBJECT = CONNECTIONOBJECT;
    }

    private String MOBILE;

    public String getMOBILE() {
        return MOBILE;
    }

    public void setMOBILE(String MOBILE) {
        this.MOBILE = MOBILE;
    }

    private String REGION;

    public String getREGION() {
        return REGION;
    }

    public void setREGION(String REGION) {
        this.REGION = REGION;
    }

    private String BUSINESSPARTNER;

    public String getBUSINESSPARTNER() {
        return BUSINESSPARTNER;
    }

    public void setBUSINESSPARTNER(String BUSINESSPARTNER) {
        this.BUSINESSPARTNER = BUSINESSPARTNER;
    }

    private String ACCOUNTNUMBER;

    public String getACCOUNTNUMBER() {
        return ACCOUNTNUMBER;
    }

    public void setACCOUNTNUMBER(String ACCOUNTNUMBER) {
        this.ACCOUNTNUMBER = ACCOUNTNUMBER;
    }

    private String PREMISENUMBER;

    public String getPREMISENUMBER() {
        return PREMISENUMBER;
    }

    public void setPREMISENUMBER(String PREMISENUMBER) {
        this.PREMISENUMBER = PREMISENUMBER;
    }

    /**
     * RESCODE and RESMSG travel on the same object as the data fields. A reader has to check them
     * itself, because nothing here ties the other fields' validity to them.
     */
    private String RESCODE;

    public String getRESCODE() {
        return RESCODE;
    }

    public void setRESCODE(String RESCODE) {
        this.RESCODE = RESCODE;
    }

    private String RESMSG;

    public String getRESMSG() {
        return RESMSG;
    }

    public void setRESMSG(String RESMSG) {
        this.RESMSG = RESMSG;
    }

    private String TEMPREFNO;

    public String getTEMPREFNO() {
        return TEMPREFNO;
    }

    public void setTEMPREFNO(String TEMPREFNO) {
        this.TEMPREFNO = TEMPREFNO;
    }

}
