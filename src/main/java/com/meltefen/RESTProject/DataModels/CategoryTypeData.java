/*
 * Holds a CONNCATID with two name strings, CATNAME1 and CATNAME2. Nothing links the names, and
 * each may be null.
 */
package com.meltefen.RESTProject.DataModels;

public class CategoryTypeData {
    String CONNCATID;
    String CATNAME1;
    String CATNAME2;


    public String getCONNCATID() {
        return CONNCATID;
    }

    public void setCONNCATID(String CONNCATID) {
        this.CONNCATID = CONNCATID;
    }

    public String getCATNAME1() {
        return CATNAME1;
    }

    public void setCATNAME1(String CATNAME1) {
        this.CATNAME1 = CATNAME1;
    }

    public String getCATNAME2() {
        return CATNAME2;
    }

    public void setCATNAME2(String CATNAME2) {
        this.CATNAME2 = CATNAME2;
    }
}
