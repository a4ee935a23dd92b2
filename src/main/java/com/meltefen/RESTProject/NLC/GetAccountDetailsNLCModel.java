/*
 * Holds one set of account details as public upper-case string fields, each mirrored by a getter
 * and setter. The details are a result code and message, first and last names in English and in
 * Arabic, account number, customer business partner, email, mobile, region and temporary
 * reference. All fields start as empty strings rather than null. The class performs no parsing or
 * validation itself.
 */
package com.meltefen.RESTProject.NLC;

public class GetAccountDetailsNLCModel {

   /**
    * Public and initialized to "". A missing value reads as an empty string, so callers test with
    * isEmpty() rather than a null check, unless null is set explicitly.
    */
   public  String RESMSG = "";

    public String getRESMSG() {
        return RESMSG;
    }

    public void setRESMSG(String RESMSG) {
        this.RESMSG = RESMSG;
    }

    /**
     * RESCODE and RESMSG share the object with the data fields. No logic here clears or guards the
     * data when the code reports a failure.
     */
    public String RESCODE = "";

    public String getRESCODE() {
        return RESCODE;
    }

    public void setRESCODE(String RESCODE) {
        this.RESCODE = RESCODE;
    }

    /**
     * Names are kept as four independent fields: English first and last, and Arabic first and
     * last. No field is derived from another.
     */
    public String ENGFIRSTNAME = "";

    public String getENGFIRSTNAME() {
        return ENGFIRSTNAME;
    }

    public void setENGFIRSTNAME(String ENGFIRSTNAME) {
        this.ENGFIRSTNAME = ENGFIRSTNAME;
    }

    public String ARBLASTNAME = "";

    public String getARBLASTNAME() {
        return ARBLASTNAME;
    }

    public void setARBLASTNAME(String ARBLASTNAME) {
        this.ARBLASTNAME = ARBLASTNAME;
    }

    public String ACCOUNTNUMBER = "";

    public String getACCOUNTNUMBER() {
        return ACCOUNTNUMBER;
    }

    public void setACCOUNTNUMBER(String ACCOUNTNUMBER) {
        this.ACCOUNTNUMBER = ACCOUNTNUMBER;
    }

    public String CUSTOMERBP = "";

    public String getCUSTOMERBP() {
        return CUSTOMERBP;
    }

    public void setCUSTOMERBP(String CUSTOMERBP) {
        this.CUSTOMERBP = CUSTOMERBP;
    }

    public  String ENGLASTNAME = "";

    public String getENGLASTNAME() {
        return ENGLASTNAME;
    }

    public void setENGLASTNAME(String ENGLASTNAME) {
        this.ENGLASTNAME = ENGLASTNAME;
    }

    public  String EMAIL = "";

    public String getEMAIL() {
        return EMAIL;
    }

    public void setEMAIL(String EMAIL) {
        this.EMAIL = EMAIL;
    }

    public String TEMPREFNO = "";

    public String getTEMPREFNO() {
        return TEMPREFNO;
    }

    public void setTEMPREFNO(String TEMPREFNO) {
        this.TEMPREFNO = TEMPREFNO;
    }

    public String REGION = "";

    public String getREGION() {
        return REGION;
    }

    public void setREGION(String REGION) {
        this.REGION = REGION;
    }

    public String ARBFIRSTNAME = "";

    public String getARBFIRSTNAME() {
        return ARBFIRSTNAME;
    }

    public void setARBFIRSTNAME(String ARBFIRSTNAME) {
        this.ARBFIRSTNAME = ARBFIRSTNAME;
    }

    public String MOBILE = "";

    public String getMOBILE() {
        return MOBILE;
    }

    public void setMOBILE(String MOBILE) {
        this.MOBILE = MOBILE;
    }

}
