/*
 * Holds six public String fields for one transaction record, without methods.
 */
package com.meltefen.api.model;

public class BrokenTransactions
{
    public String TVPCID;

    public String TAmount;

    public String TBankID;

    public String TDate;

    public String TCANo;

    public String TRefNo;

	
}
