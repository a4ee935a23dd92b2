/*
 * Holds one set of string values, such as business partner, account, premise, contact details,
 * reason, comment, region, meter value and text, and attached file data, in private fields behind
 * getter and setter pairs. Nothing here validates, converts or links the values. Each setter
 * overwrites its field with whatever it is given, including null.
 */
package com.meltefen.RESTProject.MT;

public class MTOmniChannelDataModel {


    /**
     * Every field here has no initializer, so each getter returns null until its setter has been
     * called.
     */
    private String BusinessPartner;

    public String getBusinessPartner() {
        return BusinessPartner;
    }

    /**
     * The argument is stored in BusinessPartner only. ServMeterValue is left as it was.
     */
    public void setBusinessPartner(String pServMeterValue) {
        this.BusinessPartner = pServMeterValue;
    }

    private String ServMeterText;

    public String getServMeterText() {
        return ServMeterText;
    }

    /**
     * The argument is stored in ServMeterText only. ServMeterValue is left as it was.
     */
    public void setServMeterText(String pServMeterValue) {
        this.ServMeterText = pServMeterValue;
    }

    private String AccountNumber;

    public String getAccountNumber() {
        return AccountNumber;
    }

    public void setAccountNumber(String pAccountNumber) {
        this.AccountNumber = pAccountNumber;
    }

    private String PremiseId;

    public String getPremiseId() {
        return PremiseId;
    }

    public void setPremiseId(String PremiseId) {
        this.PremiseId = PremiseId;
    }

    private String Mobile;

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String pMobile) {
        this.Mobile = pMobile;
    }

    private String ConnectionObject;

    public String getConnectionObject() {
        return ConnectionObject;
    }

    public void setConnectionObject(String pConnectionObject) {
        this.ConnectionObject = pConnectionObject;
    }

    private String ReasonText;

    public String getReasonText() {
        return ReasonText;
    }

    public void setReasonText(String pReasonText) {
        this.ReasonText = pReasonText;
    }

    private String TempRefNo;

    public String getTempRefNo() {
        return TempRefNo;
    }

    public void setTempRefNo(String pTempRefNo) {
        this.TempRefNo = pTempRefNo;
    }

    private String Region;

    public String getRegion() {
        return Region;
    }

    public void setRegion(String pRegion) {
        this.Region = pRegion;
    }

    private String CustComment;

    public String getCustComment() {
        return CustComment;
    }

    public void setCustComment(String pCustComment) {
        this.CustComment = pCustComment;
    }

    private String ReasonValue;

    public String getReasonValue() {
        return ReasonValue;
    }

    public void setReasonValue(String pReasonValue) {
        this.ReasonValue = pReasonValue;
    }

    private String Email;

    public String getEmail() {
        return Email;
    }

    public void setEmail(String pEmail) {
        this.Email = pEmail;
    }

    /**
     * ServMeterValue is kept separately from ServMeterText. Setting one never changes the other.
     */
    private String ServMeterValue;

    public String getServMeterValue() {
        return ServMeterValue;
    }

    public void setServMeterValue(String pServMeterValue) {
        this.ServMeterValue = pServMeterValue;
    }

    /**
     * fileList and fileData are plain strings. The class imposes no format, encoding or length on
     * them, so any packing of several files into one string is up to whoever fills them.
     */
    private String fileList;
    private String fileData;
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
}
