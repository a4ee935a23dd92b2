/*
 * Carries six string fields of one customer entry with plain getters and setters. Setters store
 * any value, including null, without validation. Getters return exactly what was set, or null if
 * nothing was set.
 */
package com.meltefen.RESTProject.DataModels;

/**
 * Object model for the data from the "data" array.
 */
public class BpListModel  {

    /**
     * The upper-case field names match the accessor names one for one, such as CUSTBPNO with
     * getCUSTBPNO.
     */
    private String CUSTBPNO;
    private String CUSTID;
    private String CUSTNAME1;
    private String CUSTNAME2;
    private String IDTYPE;
    private String IDNO;

    public void setCUSTBPNO(String CUSTBPNO) {
        this.CUSTBPNO = CUSTBPNO;
    }
    public String getCUSTBPNO() {
        return CUSTBPNO;
    }

    public void setCUSTID(String CUSTID) {
        this.CUSTID = CUSTID;
    }
    public String getCUSTID() {
        return CUSTID;
    }

    public void setCUSTNAME1(String CUSTNAME1) {
        this.CUSTNAME1 = CUSTNAME1;
    }
    public String getCUSTNAME1() {
        return CUSTNAME1;
    }

    public void setCUSTNAME2(String CUSTNAME2) {
        this.CUSTNAME2 = CUSTNAME2;
    }
    public String getCUSTNAME2() {
        return CUSTNAME2;
    }

    public void setIDTYPE(String IDTYPE) {
        this.IDTYPE = IDTYPE;
    }
    public String getIDTYPE() {
        return IDTYPE;
    }

    public void setIDNO(String IDNO) {
        this.IDNO = IDNO;
    }
    public String getIDNO() {
        return IDNO;
    }

}
