/*
 * Serializable holder for one account's identifiers, its En and Ar class labels, and a list of
 * chart bar data. Only the account number is set at construction; the other fields are filled in
 * through setters.
 */
package com.meltefen.model;

import com.github.mikephil.charting.data.BarData;
import java.io.Serializable;
import java.util.ArrayList;

public class Account implements Serializable {

    String businessPartNumber;
    String accountNumber;
    String accountClassEn;
    String accountClassAr;

    /**
     * Java serialization of an Account writes this list, so when it is non-null every element must
     * itself be serializable.
     */
    ArrayList<BarData> barData;

    /**
     * Business partner number, class labels and bar data stay null until their setters are called.
     */
    public Account(String accountNumber)
    {
        this.accountNumber = accountNumber;
    }

    public String getBusinessPartNumber() {
        return businessPartNumber;
    }

    public void setBusinessPartNumber(String businessPartNumber) {
        this.businessPartNumber = businessPartNumber;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getAccountClassEn() {
        return accountClassEn;
    }

    public void setAccountClassEn(String accountClassEn) {
        this.accountClassEn = accountClassEn;
    }

    public String getAccountClassAr() {
        return accountClassAr;
    }

    public void setAccountClassAr(String accountClassAr) {
        this.accountClassAr = accountClassAr;
    }

    public ArrayList<BarData> getBarData() {
        return barData;
    }

    public void setBarData(ArrayList<BarData> barData) {
        this.barData = barData;
    }




}
