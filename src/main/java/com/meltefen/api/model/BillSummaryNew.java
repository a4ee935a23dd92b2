/*
 * Holds the same bill-summary values as BillSummary's GetBillSummaryResponse, but as public String
 * fields with no accessors, no Header/Body wrapper and no behaviour. Callers read and write the
 * fields directly, and every field starts as null.
 */
package com.meltefen.api.model;

public class BillSummaryNew 
{
    public String BL_PREVIOUS_READ_W;

    public String BL_METER_RENT_E;

    public String CHARGE_W;

    public String BL_CURR_READ_WW;

    public String BL_CONSUMPTION_E;

    public String BL_CURR_READ_E;

    public String TOTAL_ELECTRICITY;

    public String BL_EXEMPTED_E;

    public String CURRENT_MONTH_CHARGES;

    public String LastPayAmt;

    public String ResponseMessage;

    public String ACCOUNT_CLASS;

    public String ADJUSTMENTS_E;

    public String BL_METER_RENT_W;

    public String BL_CONSUMPTION_W;

    public String ADJUSTMENTS_WW;

    public String OWNER_LAST_NAME;

    public String TOTAL_AMOUNT_DUE;

    public String BL_CON_AMT_E;

    public String BL_LAST_BALANCE;

    public String LastPayDate;

    public String BL_PREVIOUS_READ_E;

    public String OTHER_CHARGES;

    public String ResponseCode;

    public String BL_CONSUMPTION_WW;

    public String BL_CON_AMT_W;

    public String TOTAL_WW;

    public String BL_PREVIOUS_READ_WW;

    public String PAYMENTS;

    public String BL_CON_AMT_WW;

    public String BL_CURR_READ_W;

    public String OFFICE;

    public String BL_EXEMPTED_WW;

    public String DueAmt;

    public String OWNER_FIRST_NAME;

    public String BL_EXEMPTED_W;

    public String TOTAL_WATER;

    public String CHARGE_E;
    public String BillingPeriod;

	/**
	 * The posting date is named postingDate here but Posting_Date in BillSummary, so code that
	 * copies between the two types must map this field by hand.
	 */
	public String postingDate;
    public String ADJUSTMENTS_W;

}
