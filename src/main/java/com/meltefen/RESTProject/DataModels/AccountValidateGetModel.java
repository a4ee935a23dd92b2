/*
 * Plain holder for the validateSAPremise reply: fifteen package-private String fields, each with a
 * getter and a setter, so the object can be read from the reply and also filled or changed in
 * code.
 */
package com.meltefen.RESTProject.DataModels;

/**
 * Reply of validateSAPremise: the result code and the customer registered on the premise.
 */
public class AccountValidateGetModel {

    /**
     * No field has a default, so any key the reply leaves out stays null and its getter returns
     * null.
     */
    String RESCODE;
    String RESMSG;
    /**
     * Arabic names (AR prefix) and English names (EN prefix) are separate fields; only the Arabic
     * side has a full-name field, so an English full name must be built from ENFirstName and
     * ENLastName.
     */
    String ARFirstName;
    String ARLastName;
    String ARFullName;
    String ENFirstName;
    String ENLastName;
    /**
     * The date of birth is kept as the reply's text; nothing here parses or checks its format.
     */
    String DOB;
    String Gender;
    /**
     * IDType and IDNumber arrive as two independent strings, both unparsed text.
     */
    String IDType;
    String IDNumber;
    String Nationality;
    String Title;
    /**
     * PrefLang is kept as text as received; nothing here maps it to a locale.
     */
    String PrefLang;
    String POBox;

    public String getRESCODE() {
        return RESCODE;
    }

    /**
     * Setters only assign, with no checks, so null or empty values pass through unchanged.
     */
    public void setRESCODE(String RESCODE) {
        this.RESCODE = RESCODE;
    }

    public String getRESMSG() {
        return RESMSG;
    }

    public void setRESMSG(String RESMSG) {
        this.RESMSG = RESMSG;
    }

    public String getARFirstName() {
        return ARFirstName;
    }

    public void setARFirstName(String ARFirstName) {
        this.ARFirstName = ARFirstName;
    }

    public String getARLastName() {
        return ARLastName;
    }

    public void setARLastName(String ARLastName) {
        this.ARLastName = ARLastName;
    }

    public String getARFullName() {
        return ARFullName;
    }

    public void setARFullName(String ARFullName) {
        this.ARFullName = ARFullName;
    }

    public String getENFirstName() {
        return ENFirstName;
    }

    public void setENFirstName(String ENFirstName) {
        this.ENFirstName = ENFirstName;
    }

    public String getENLastName() {
        return ENLastName;
    }

    public void setENLastName(String ENLastName) {
        this.ENLastName = ENLastName;
    }

    public String getDOB() {
        return DOB;
    }

    public void setDOB(String DOB) {
        this.DOB = DOB;
    }

    public String getGender() {
        return Gender;
    }

    public void setGender(String Gender) {
        this.Gender = Gender;
    }

    public String getIDType() {
        return IDType;
    }

    public void setIDType(String IDType) {
        this.IDType = IDType;
    }

    public String getIDNumber() {
        return IDNumber;
    }

    public void setIDNumber(String IDNumber) {
        this.IDNumber = IDNumber;
    }

    public String getNationality() {
        return Nationality;
    }

    public void setNationality(String Nationality) {
        this.Nationality = Nationality;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getPrefLang() {
        return PrefLang;
    }

    public void setPrefLang(String PrefLang) {
        this.PrefLang = PrefLang;
    }

    public String getPOBox() {
        return POBox;
    }

    public void setPOBox(String POBox) {
        this.POBox = POBox;
    }
}
