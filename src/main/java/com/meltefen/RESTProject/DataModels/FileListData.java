/*
 * Lists one document entry with five string fields: DOCID, DOCLABLE, DOCLABLEAR, DOCSIZE and
 * DISPORD. The fields are public, so they can be read directly or through the accessors. DISPORD
 * is kept as a string, so sorting by it compares text unless it is parsed first.
 */
package com.meltefen.RESTProject.DataModels;

public class FileListData {
    public String DOCID;
    public String DOCLABLE;
    public String DOCLABLEAR;
    public String DOCSIZE;
    public String DISPORD;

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
