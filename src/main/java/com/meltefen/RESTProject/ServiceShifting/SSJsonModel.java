/*
 * A plain mutable holder of ten String values, each reached through a getter and setter named
 * exactly after its field. No setter checks or changes its input, so a stored null or empty string
 * comes back as is. Every field is null until its setter is called.
 */
package com.meltefen.RESTProject.ServiceShifting;

public class SSJsonModel {
    /**
     * Each field keeps its upper-case spelling in the accessor names, so anything that reads or
     * writes these properties by name depends on that exact spelling.
     */
    private String RESMSG;
    private String CUSTBP;
    private String CONNECTIONOBJECT;
    private String REGION;
    private String NAME;
    private String CUSTMOBILE;
    private String CUSTEMAIL;
    private String ACCOUNTNUMBER;
    private String PREMISENUMBER;
    private String RESCODE;
    public void setRESMSG(String RESMSG) {
        this.RESMSG = RESMSG;
    }

    public String getRESMSG() {
        return RESMSG;
    }

    public void setCUSTBP(String CUSTBP) {
        this.CUSTBP = CUSTBP;
    }

    public String getCUSTBP() {
        return CUSTBP;
    }

    public void setCONNECTIONOBJECT(String CONNECTIONOBJECT) {
        this.CONNECTIONOBJECT = CONNECTIONOBJECT;
    }

    public String getCONNECTIONOBJECT() {
        return CONNECTIONOBJECT;
    }

    public void setREGION(String REGION) {
        this.REGION = REGION;
    }

    public String getREGION() {
        return REGION;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public String getNAME() {
        return NAME;
    }

    public void setCUSTMOBILE(String CUSTMOBILE) {
        this.CUSTMOBILE = CUSTMOBILE;
    }

    public String getCUSTMOBILE() {
        return CUSTMOBILE;
    }

    public void setCUSTEMAIL(String CUSTEMAIL) {
        this.CUSTEMAIL = CUSTEMAIL;
    }

    public String getCUSTEMAIL() {
        return CUSTEMAIL;
    }

    public void setACCOUNTNUMBER(String ACCOUNTNUMBER) {
        this.ACCOUNTNUMBER = ACCOUNTNUMBER;
    }

    public String getACCOUNTNUMBER() {
        return ACCOUNTNUMBER;
    }

    public void setPREMISENUMBER(String PREMISENUMBER) {
        this.PREMISENUMBER = PREMISENUMBER;
    }

    public String getPREMISENUMBER() {
        return PREMISENUMBER;
    }
    /**
     * Like every other setter here, this overwrites the previous value with no merge or check.
     */
    public void setRESCODE(String RESCODE) {
        this.RESCODE = RESCODE;
    }

    public String getRESCODE() {
        return RESCODE;
    }
}
