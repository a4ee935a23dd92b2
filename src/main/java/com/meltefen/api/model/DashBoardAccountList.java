/*
 * Carries one account's dashboard values as twelve public String fields with no accessors, so
 * callers read and assign them directly.
 */
package com.meltefen.api.model;

public class DashBoardAccountList {

    public String AccountClassEN;
    public String AccountClassAR;
    public String AccountClassCode;
    public String PremiseID;
    public String ContractAccount;
    public String DueAmounts;
    public String CurrentOutstandingAmount;
    public String RefundStatus;
    public String AccountStatus;
    public String MoveOutDate;
    public String Address;
    public String GreenBillStatus;
}
