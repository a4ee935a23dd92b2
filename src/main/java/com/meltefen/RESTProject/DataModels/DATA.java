/*
 * Combines the fields of several list models in one type. CITYCODE and CITYNAME mirror
 * EMIRATESCITY, DDCODE and the CONODENAME pair mirror DropDownModel, and the DOC fields mirror
 * FileListData. A record of any of those shapes fits here, and the fields it lacks stay null.
 */
package com.meltefen.RESTProject.DataModels;

public class DATA {
    /**
     * These six fields are package-private and reachable through the accessors below.
     */
    String ID;
    String CITYCODE;
    String CITYNAME;
    String CONODENAMEEN;
    String CONODENAMEAR;
    String DDCODE;

    /**
     * Unlike the fields above, these five are public, so code can read or write them directly as
     * well as through the accessors.
     */
    public String DOCID;
    public String DOCLABLE;
    public String DOCLABLEAR;
    public String DOCSIZE;
    public String DISPORD;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getCITYCODE() {
        return CITYCODE;
    }

    public void setCITYCODE(String CITYCODE) {
        this.CITYCODE = CITYCODE;
    }

    public String getCITYNAME() {
        return CITYNAME;
    }

    public void setCITYNAME(String CITYNAME) {
        this.CITYNAME = CITYNAME;
    }

    public String getCONODENAMEEN() {
        return CONODENAMEEN;
    }

    public void setCONODENAMEEN(String CONODENAMEEN) {
        this.CONODENAMEEN = CONODENAMEEN;
    }

    public String getDDCODE() {
        return DDCODE;
    }

    public void setDDCODE(String DDCODE) {
        this.DDCODE = DDCODE;
    }

    public String getCONODENAMEAR() {
        return CONODENAMEAR;
    }

    public void setCONODENAMEAR(String CONODENAMEAR) {
        this.CONODENAMEAR = CONODENAMEAR;
    }

    public String getDOCID() {
        return DOCID;
    }

    public void setDOCID(String DOCID) {
        this.DOCID = DOCID;
    }

    public String getDOCLABLE() {
        return DOCLABLE;
    }

    public void setDOCLABLE(String DOCLABLE) {
        this.DOCLABLE = DOCLABLE;
    }

    public String getDOCLABLEAR() {
        return DOCLABLEAR;
    }

    public void setDOCLABLEAR(String DOCLABLEAR) {
        this.DOCLABLEAR = DOCLABLEAR;
    }

    public String getDOCSIZE() {
        return DOCSIZE;
    }

    public void setDOCSIZE(String DOCSIZE) {
        this.DOCSIZE = DOCSIZE;
    }

    public String getDISPORD() {
        return DISPORD;
    }

    public void setDISPORD(String DISPORD) {
        this.DISPORD = DISPORD;
    }
}
