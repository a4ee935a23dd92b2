/*
 * Carries one response record as String fields plus a list of strings, with a getter and setter
 * for each and no logic beyond storing values. It implements java.io.Serializable, and every field
 * is a String or an ArrayList, so Java serialization can write an instance as long as the list
 * holds only serializable elements. No serialVersionUID is declared, so the JVM computes one from
 * the class shape. Adding or removing a field therefore makes previously serialized instances
 * unreadable.
 */
package com.meltefen.RESTProject.DataModels;

import java.io.Serializable;
import java.util.ArrayList;

public class RestResponseModel implements Serializable {



    /**
     * These five fields are package-private, while the later ones are private. Code in the same
     * package can read HEADINGORDERLIST, PERMREFNO, FORMDATA, CONTIMG and OMNIDATA directly.
     */
    String HEADINGORDERLIST;
    String PERMREFNO;
    String FORMDATA;
    String CONTIMG;
    String OMNIDATA;

    public String getOMNIDATA() {
        return OMNIDATA;
    }
    public void setOMNIDATA(String OMNIDATA) {
        this.OMNIDATA = OMNIDATA;
    }

    public String getCONTIMG() {
        return CONTIMG;
    }
    public void setCONTIMG(String CONTIMG) {
        this.CONTIMG = CONTIMG;
    }


    private String SERVICECODE;
    public String getSERVICECODE() {
        return SERVICECODE;
    }
    public void setSERVICECODE(String SERVICECODE) {
        this.SERVICECODE = SERVICECODE;
    }


    private String SERVICEUSEDBY;
    public String getSERVICEUSEDBY() {
        return SERVICEUSEDBY;
    }
    public void setSERVICEUSEDBY(String SERVICEUSEDBY) { this.SERVICEUSEDBY = SERVICEUSEDBY; }


    private String EXPECTEDTIME;
    public String getEXPECTEDTIME() {
        return EXPECTEDTIME;
    }
    public void setEXPECTEDTIME(String EXPECTEDTIME) {
        this.EXPECTEDTIME = EXPECTEDTIME;
    }


    private String SERVICEFEE;
    public String getSERVICEFEE() {
        return SERVICEFEE;
    }
    public void setSERVICEFEE(String SERVICEFEE) {
        this.SERVICEFEE = SERVICEFEE;
    }


    private String SERVICECATEGORY;
    public String getSERVICECATEGORY() { return SERVICECATEGORY; }
    public void setSERVICECATEGORY(String SERVICECATEGORY) {
        this.SERVICECATEGORY = SERVICECATEGORY;
    }


    private String SERVICECHANNEL;
    public String getSERVICECHANNEL() {
        return SERVICECHANNEL;
    }
    public void setSERVICECHANNEL(String SERVICECHANNEL) {
        this.SERVICECHANNEL = SERVICECHANNEL;
    }


    private String SERVICEGUIDE;
    public String getSERVICEGUIDE() {
        return SERVICEGUIDE;
    }
    public void setSERVICEGUIDE(String SERVICEGUIDE) {
        this.SERVICEGUIDE = SERVICEGUIDE;
    }


    private String VIDEOTUTORIAL;
    public String getVIDEOTUTORIAL() {
        return VIDEOTUTORIAL;
    }
    public void setVIDEOTUTORIAL(String VIDEOTUTORIAL) {
        this.VIDEOTUTORIAL = VIDEOTUTORIAL;
    }


    private String HAPPINNESCENTEREMAIL;
    public String getHAPPINNESCENTEREMAIL() {
        return HAPPINNESCENTEREMAIL;
    }
    public void setHAPPINNESCENTEREMAIL(String HAPPINNESCENTEREMAIL) {
        this.HAPPINNESCENTEREMAIL = HAPPINNESCENTEREMAIL;
    }


    private String HAPPINESSCENTERPHONE;
    public String getHAPPINESSCENTERPHONE() {
        return HAPPINESSCENTERPHONE;
    }
    public void setHAPPINESSCENTERPHONE(String HAPPINESSCENTERPHONE) {
        this.HAPPINESSCENTERPHONE = HAPPINESSCENTERPHONE;
    }


    /**
     * DATA starts as an empty list, so getDATA returns an empty list rather than null until
     * setDATA replaces it; a null passed to setDATA is stored as is.
     */
    private ArrayList<String> DATA = new ArrayList<String>();
    String RESCODE;
    String RESMSG;

    public String getHEADINGORDERLIST() {
        return HEADINGORDERLIST;
    }
    public void setHEADINGORDERLIST(String HEADINGORDERLIST) {
        this.HEADINGORDERLIST = HEADINGORDERLIST;
    }


    /**
     * The accessor name differs from the field: getSAREFNO reads PERMREFNO and setSAREFNO writes
     * it, so a reflective mapper keyed on field names sees PERMREFNO.
     */
    public String getSAREFNO() {
        return PERMREFNO;
    }
    public void setSAREFNO(String SAREFNO) {
        this.PERMREFNO = SAREFNO;
    }


    public String getFORMDATA() {
        return FORMDATA;
    }
    public void setFORMDATA(String FORMDATA) {
        this.FORMDATA = FORMDATA;
    }

    /**
     * getDATA and setDATA use the raw ArrayList type, so the compiler doesn't check element types.
     * Code that reads elements as String must make sure only Strings were added.
     */
    public ArrayList getDATA() {
        return DATA;
    }
    public void setDATA(ArrayList DATA) {
        this.DATA = DATA;
    }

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



}
