/*
 * Carries a reply for the owner-change flow as strings: a result code and message, a temporary
 * reference number and premise information. Three of the four fields are public and also have
 * accessors, while PremiseInfo can be reached only through its getter and setter.
 */
package com.meltefen.RESTProject.OWChange;

public class OwnerChangeDataModels
{
    public String RESCODE;
    public String RESMSG;
    public String TemporaryRefNo;
    private String PremiseInfo;

    public String getPremiseInfo() {
        return PremiseInfo;
    }

    public void setPremiseInfo(String premiseInfo) {
        PremiseInfo = premiseInfo;
    }

    public String getTemporaryRefNo() {
        return TemporaryRefNo;
    }

    public void setTemporaryRefNo(String temporaryRefNo) {
        TemporaryRefNo = temporaryRefNo;
    }

    public String getRESMSG() {
        return RESMSG;
    }

    public void setRESMSG(String RESMSG) {
        this.RESMSG = RESMSG;
    }

    public String getRESCODE() {
        return RESCODE;
    }

    public void setRESCODE(String RESCODE) {
        this.RESCODE = RESCODE;
    }
}
