/*
 * Holds the restored draft as package-private strings, exposed only through getters; there are no
 * setters. Because Gson matches keys to field names, the draft's keys must equal these field
 * names, not the getter names.
 */
package com.meltefen.RESTProject.NLC;

/**
 * The saved draft (FORMDATA) of the no-liability certificate request, read with Gson. Keys absent
 * from the draft stay "".
 */
public class NLCOmniChannelData {

    /**
     * Selector choices come in pairs of an id field and a Value field; emirates and emiaratesValue
     * follow the same pattern without the ID suffix.
     */
    String existingCustomerFlagID = "";
    String existingCustomerFlagValue = "";
    String idTypeID = "";
    String idTypeValue = "";
    String custIdentificationNum = "";
    String accountNumber = "";
    String firstNameEn = "";
    String lastNameEn = "";
    String firstNameAr = "";
    String lastNameAr = "";
    String fullNameAr = "";
    String email = "";
    String mobile = "";
    String emirates = "";
    String emiaratesValue = "";
    /**
     * TempRefNo starts with a capital letter, unlike the other fields, and Gson matches that exact
     * spelling.
     */
    String TempRefNo = "";
    String step = "";
    String fileData = "";

    /**
     * The getter drops the ID suffix, so the draft key is existingCustomerFlagID although the
     * getter reads getExistingCustomerFlag; the same holds for getIdType and idTypeID.
     */
    public String getExistingCustomerFlag() {
        return existingCustomerFlagID;
    }

    public String getExistingCustomerFlagValue() {
        return existingCustomerFlagValue;
    }

    public String getIdType() {
        return idTypeID;
    }

    public String getIdTypeValue() {
        return idTypeValue;
    }

    public String getCustIdentificationNum() {
        return custIdentificationNum;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getFirstNameEn() {
        return firstNameEn;
    }

    public String getLastNameEn() {
        return lastNameEn;
    }

    public String getFirstNameAr() {
        return firstNameAr;
    }

    public String getLastNameAr() {
        return lastNameAr;
    }

    public String getFullNameAr() {
        return fullNameAr;
    }

    public String getEmail() {
        return email;
    }

    public String getMobile() {
        return mobile;
    }

    public String getEmirates() {
        return emirates;
    }

    public String getEmiaratesValue() {
        return emiaratesValue;
    }

    public String getTempRefNo() {
        return TempRefNo;
    }

    public String getStep() {
        return step;
    }

    public String getFileData() {
        return fileData;
    }
}
