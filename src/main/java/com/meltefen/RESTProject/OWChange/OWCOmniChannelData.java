/*
 * Holds the fields of one owner-change request as plain strings, each with a getter and a setter,
 * so a caller can fill it in one place and read it back in another. No setter checks or converts
 * its argument: null, empty or malformed text is stored and returned unchanged, and nothing ties
 * one field to another. Four fields are also public, so code may write them directly instead of
 * through their setters, with the same effect.
 */
package com.meltefen.RESTProject.OWChange;

public class OWCOmniChannelData
{
    /**
     * Kept as text, not a number, so any ordering of steps is up to the code that reads it; a new
     * object returns null here until setStep runs.
     */
    private String step;
    private String PremiseId;
    /**
     * PremiseNumber, Name, Address and Region are public, unlike the rest; writing one of them
     * directly and calling its setter give the same result, since each setter only assigns.
     */
    public String PremiseNumber;
    public String Name;
    public String Address;
    public String Region;
    private String firstNameEn;
    private String lastNameEn;
    private String firstNameAr;
    private String lastNameAr;
    private String mobileNumber;
    private String emailAdd;
    /**
     * The identity type's ID and value are two separate strings, and setting one leaves the other
     * as it was, so a caller changing the selection must set both to keep them matching; the same
     * holds for the nationality, property type and requested-change pairs.
     */
    private String idTypeID;
    private String idTypeValue;
    private String idNumber;
    private String nationalityValue;
    private String nationalityID;
    private String PropertyTypeVal;
    private String PropertyTypeTxt;
    private String TempRefNo;
    /**
     * fileData and fileList are single strings with no parsing or size limit here, so any encoding
     * or list format is set by whoever fills them.
     */
    private String fileData;
    private String fileList;
    private String RequestingChangeValue;
    private String RequestingChangeID;

    public String getPremiseNumber() {
        return PremiseNumber;
    }

    public void setPremiseNumber(String premiseNumber) {
        PremiseNumber = premiseNumber;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getRegion() {
        return Region;
    }

    public void setRegion(String region) {
        Region = region;
    }

    public String getTempRefNo() {
        return TempRefNo;
    }

    public void setTempRefNo(String tempRefNo) {
        TempRefNo = tempRefNo;
    }

    public String getPremiseId() {
        return PremiseId;
    }

    public void setPremiseId(String premiseId) {
        PremiseId = premiseId;
    }

    public String getPropertyTypeVal() {
        return PropertyTypeVal;
    }

    public void setPropertyTypeVal(String propertyTypeVal) {
        PropertyTypeVal = propertyTypeVal;
    }

    public String getPropertyTypeTxt() {
        return PropertyTypeTxt;
    }

    public void setPropertyTypeTxt(String propertyTypeTxt) {
        PropertyTypeTxt = propertyTypeTxt;
    }

    public String getIdTypeValue() {
        return idTypeValue;
    }

    public void setIdTypeValue(String idTypeValue) {
        this.idTypeValue = idTypeValue;
    }

    public String getIdTypeID() {
        return idTypeID;
    }

    public void setIdTypeID(String idTypeID) {
        this.idTypeID = idTypeID;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public String getNationalityValue() {
        return nationalityValue;
    }

    public void setNationalityValue(String nationalityValue) {
        this.nationalityValue = nationalityValue;
    }

    public String getNationalityID() {
        return nationalityID;
    }

    public void setNationalityID(String nationalityID) {
        this.nationalityID = nationalityID;
    }

    public String getFirstNameEn() {
        return firstNameEn;
    }

    public void setFirstNameEn(String firstNameEn) {
        this.firstNameEn = firstNameEn;
    }

    public String getLastNameEn() {
        return lastNameEn;
    }

    public void setLastNameEn(String lastNameEn) {
        this.lastNameEn = lastNameEn;
    }

    public String getFirstNameAr() {
        return firstNameAr;
    }

    public void setFirstNameAr(String firstNameAr) {
        this.firstNameAr = firstNameAr;
    }

    public String getLastNameAr() {
        return lastNameAr;
    }

    public void setLastNameAr(String lastNameAr) {
        this.lastNameAr = lastNameAr;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getEmailAdd() {
        return emailAdd;
    }

    public void setEmailAdd(String emailAdd) {
        this.emailAdd = emailAdd;
    }

    public String getRequestingChangeValue() {
        return RequestingChangeValue;
    }

    public void setRequestingChangeValue(String requestingChangeValue) {
        RequestingChangeValue = requestingChangeValue;
    }

    public String getRequestingChangeID() {
        return RequestingChangeID;
    }

    public void setRequestingChangeID(String requestingChangeID) {
        RequestingChangeID = requestingChangeID;
    }

    public String getFileList() {
        return fileList;
    }

    public void setFileList(String fileList) {
        this.fileList = fileList;
    }

    public String getFileData() {
        return fileData;
    }

    public void setFileData(String fileData) {
        this.fileData = fileData;
    }

    public String getStep() {
        return step;
    }

    public void setStep(String step) {
        this.step = step;
    }
}
