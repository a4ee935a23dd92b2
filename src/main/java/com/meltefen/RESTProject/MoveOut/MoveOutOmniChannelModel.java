/*
 * Holds string values for language, collection type and text, customer id, customer account
 * numbers, IBAN, customer name and passport in public fields, each with a getter and setter. Every
 * field starts as an empty string, so a new instance never reports null unless a setter or a
 * direct assignment puts null in.
 */
package com.meltefen.RESTProject.MoveOut;

public class MoveOutOmniChannelModel {

    /**
     * The fields are public, so code can assign them directly and skip the setters. The setters
     * add no checks, so both routes behave the same.
     */
    public String valLangId = "";
    public String valCollType = "";
    public String valCollText = "";
    public String valCustId = "";
    public String valIBANNO = "";
    public String valToCustAccNo = "";
    public String valCustAccNo = "";
    public String valCUSTNAME = "";
    public String valPassport = "";
    /**
     * An explicit no-argument constructor; every field keeps its initializer of "".
     */
    public MoveOutOmniChannelModel(){}

    public String getValLangId() {
        return valLangId;
    }

    /**
     * The argument named pStatus is stored in valLangId.
     */
    public void setValLangId(String pStatus) {
        this.valLangId = pStatus;
    }

    public String getValCollType() {
        return valCollType;
    }

    /**
     * The argument named valReason is stored in valCollType.
     */
    public void setValCollType(String valReason) {
        this.valCollType = valReason;
    }

    public String getValCustId() {
        return valCustId;
    }

    public void setValCustId(String valCustid) {
        this.valCustId = valCustid;
    }

    public String getValCustAccNo() {
        return valCustAccNo;
    }

    public void setValCustAccNo(String valCustAccNo) {
        this.valCustAccNo = valCustAccNo;
    }

    public String getValIBANNO() {
        return valIBANNO;
    }

    public void setValIBANNO(String valIBANNO) {
        this.valIBANNO = valIBANNO;
    }

    public String getValToCustAccNo() {
        return valToCustAccNo;
    }

    public void setValToCustAccNo(String valToCustAccNo) {
        this.valToCustAccNo = valToCustAccNo;
    }

    public String getValCUSTNAME() {
        return valCUSTNAME;
    }

    public void setValCUSTNAME(String valCUSTNAME) {
        this.valCUSTNAME = valCUSTNAME;
    }

    public String getValPassport() {
        return valPassport;
    }

    public void setValPassport(String valPassport) {
        this.valPassport = valPassport;
    }

    public String getValCollText() {
        return valCollText;
    }

    public void setValCollText(String valCollText) {
        this.valCollText = valCollText;
    }
}
