/*
 * Holds data for the RCC flow: account, premise and class details as strings, two lists of
 * entries, and a result code and message. Every field is private and has a getter and setter that
 * store and return the value as given, so each field stays null until it is set.
 */
package com.meltefen.RESTProject.RCC;

import java.util.List;

public class RCCJsonModel
{
    private String ACCOUNTNUMBER;
    private String REFNUM;
    private String TENANTOWNERFLAG;
    private String CURRECTACCCLASS;
    private String PREMISEID;
    private String REGION;
    private String ACCCLASSDESC;
    private String TEMPREFNO;

    public String getREFNUM() {
        return REFNUM;
    }

    public void setREFNUM(String REFNUM) {
        this.REFNUM = REFNUM;
    }

    public String getACCCLASSDESC() {
        return ACCCLASSDESC;
    }

    public void setACCCLASSDESC(String ACCCLASSDESC) {
        this.ACCCLASSDESC = ACCCLASSDESC;
    }

    public String getACCOUNTNUMBER() {
        return ACCOUNTNUMBER;
    }

    public void setACCOUNTNUMBER(String ACCOUNTNUMBER) {
        this.ACCOUNTNUMBER = ACCOUNTNUMBER;
    }

    public String getTENANTOWNERFLAG() {
        return TENANTOWNERFLAG;
    }

    public void setTENANTOWNERFLAG(String TENANTOWNERFLAG) {
        this.TENANTOWNERFLAG = TENANTOWNERFLAG;
    }

    public String getCURRECTACCCLASS() {
        return CURRECTACCCLASS;
    }

    public void setCURRECTACCCLASS(String CURRECTACCCLASS) {
        this.CURRECTACCCLASS = CURRECTACCCLASS;
    }

    public String getPREMISEID() {
        return PREMISEID;
    }

    public void setPREMISEID(String PREMISEID) {
        this.PREMISEID = PREMISEID;
    }

    public String getREGION() {
        return REGION;
    }

    public void setREGION(String REGION) {
        this.REGION = REGION;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it show up in this object;
     * the result is null until setAccountInfo runs.
     */
    public List<RCCAccountInfoList> getAccountInfo() {
        return AccountInfo;
    }

    public void setAccountInfo(List<RCCAccountInfoList> accountInfo) {
        AccountInfo = accountInfo;
    }

    public List<RCCExistingClassList> getExistingClass() {
        return ExistingClass;
    }

    public void setExistingClass(List<RCCExistingClassList> existingClass) {
        ExistingClass = existingClass;
    }

    /**
     * Each setter replaces the list whole and keeps the reference it was passed, so this object
     * and the caller share that list.
     */
    private List<RCCAccountInfoList> AccountInfo;
    private List<RCCExistingClassList> ExistingClass;

    /**
     * RESCODE and RESMSG are stored as plain strings, and any meaning of the code is left to the
     * caller.
     */
    private String RESCODE;
    private String RESMSG;

    public String getRESCODE() {
        return RESCODE;
    }

    public void setRESCODE(String RESCODE) {
        this.RESCODE = RESCODE;
    }

    public String getRESMSG() {
        return RESMSG;
    }

    public void setRESMSG(String RESMSG) {
        this.RESMSG = RESMSG;
    }

    public String getTEMPREFNO() {
        return TEMPREFNO;
    }

    public void setTEMPREFNO(String TEMPREFNO) {
        this.TEMPREFNO = TEMPREFNO;
    }
}
