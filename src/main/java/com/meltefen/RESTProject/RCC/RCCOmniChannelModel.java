/*
 * Gathers the input for an RCC request as plain strings: account and premise identifiers, the
 * current and requested category each as a value and an ID, a tenant/owner flag, a start date, a
 * temporary reference number and file fields. Each field has a getter and a setter that only
 * return or assign it, so no field is checked, converted or derived from another.
 */
package com.meltefen.RESTProject.RCC;

public class RCCOmniChannelModel
{
    private String AccountNumber;
    private String PremiseId;
    /**
     * Each category is kept as a value string and an ID string that are set independently, so
     * changing one does not update its partner.
     */
    private String CurrentCategoryValue;
    private String CurrentCategoryId;
    private String RequestingCategoryValue;
    private String RequestingCategoryID;
    private String tenantOwnerFlag;
    /**
     * Held as text with no parsing, so the date format is whatever the caller supplies, and an
     * invalid date is stored as it is.
     */
    private String startDate;
    private String TempRefNo;
    /**
     * fileList and fileData are single strings, not collections, so splitting or decoding them is
     * left to the code that reads them.
     */
    private String fileList;
    private String fileData;

    public String getTempRefNo() {
        return TempRefNo;
    }

    public void setTempRefNo(String tempRefNo) {
        TempRefNo = tempRefNo;
    }

    public String getAccountNumber() {
        return AccountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        AccountNumber = accountNumber;
    }

    public String getPremiseId() {
        return PremiseId;
    }

    public void setPremiseId(String premiseId) {
        PremiseId = premiseId;
    }

    public String getCurrentCategoryValue() {
        return CurrentCategoryValue;
    }

    public void setCurrentCategoryValue(String currentCategoryValue) {
        CurrentCategoryValue = currentCategoryValue;
    }

    public String getCurrentCategoryId() {
        return CurrentCategoryId;
    }

    public void setCurrentCategoryId(String currentCategoryId) {
        CurrentCategoryId = currentCategoryId;
    }

    public String getRequestingCategoryValue() {
        return RequestingCategoryValue;
    }

    public void setRequestingCategoryValue(String requestingCategoryValue) {
        RequestingCategoryValue = requestingCategoryValue;
    }

    public String getRequestingCategoryID() {
        return RequestingCategoryID;
    }

    public void setRequestingCategoryID(String requestingCategoryID) {
        RequestingCategoryID = requestingCategoryID;
    }

    public String getTenantOwnerFlag() {
        return tenantOwnerFlag;
    }

    public void setTenantOwnerFlag(String tenantOwnerFlag) {
        this.tenantOwnerFlag = tenantOwnerFlag;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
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
}
