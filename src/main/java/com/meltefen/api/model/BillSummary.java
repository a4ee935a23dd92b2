/*
 * Holds a bill summary as nested holders: BillSummary wraps a Header string and a Body, and the
 * Body wraps one GetBillSummaryResponse, a flat set of String fields with getters and setters. The
 * response mixes several kinds of data: status fields (ResponseCode, ResponseMessage), account and
 * owner details, meter reads and consumption and charge figures in parallel groups, and totals,
 * balances and last-payment data. None of these classes carries mapping annotations or computes
 * anything. Totals, dues and consumption are stored as given, so any check that they agree with
 * their parts must be done by callers.
 */
package com.meltefen.api.model;

public class BillSummary {
	/**
	 * Same Header/Body wrapper layout as BillPayment, but nothing here is annotated for XML
	 * binding.
	 */
	private Body Body;

	private String Header;

	public Body getBody() {
		return Body;
	}

	public void setBody(Body Body) {
		this.Body = Body;
	}

	public String getHeader() {
		return Header;
	}

	public void setHeader(String Header) {
		this.Header = Header;
	}

	/**
	 * Static nested, so it can be created without an enclosing BillSummary instance.
	 */
	public static class Body {
		private GetBillSummaryResponse GetBillSummaryResponse;

		public GetBillSummaryResponse getGetBillSummaryResponse() {
			return GetBillSummaryResponse;
		}

		public void setGetBillSummaryResponse(
				GetBillSummaryResponse GetBillSummaryResponse) {
			this.GetBillSummaryResponse = GetBillSummaryResponse;
		}

		public static class GetBillSummaryResponse {
			/**
			 * Much of the response comes in parallel groups that differ only by the suffix _E, _W
			 * or _WW. Previous read, current read, consumption, consumption amount, exemption and
			 * adjustments appear with all three suffixes, while meter rent and charge appear only
			 * with _E and _W.
			 */
			private String ADJUSTMENTS_W;

			/**
			 * Previous and current reads are separate strings that this class never subtracts. A
			 * previous read of 100 and a current read of 150 do not yield a consumption of 50
			 * here; BL_CONSUMPTION_W holds only what was set.
			 */
			private String BL_PREVIOUS_READ_W;

			private String BL_METER_RENT_E;

			/**
			 * Posting_Date mixes case and underscore, unlike its neighbours, and toString prints
			 * it last although it is declared fourth.
			 */
			private String Posting_Date;

			private String CHARGE_W;

			private String BL_CURR_READ_WW;

			private String BL_CONSUMPTION_E;

			private String BL_CURR_READ_E;

			/**
			 * TOTAL_ELECTRICITY is stored as given, not summed from CHARGE_E, BL_METER_RENT_E or
			 * ADJUSTMENTS_E, so it can disagree with them.
			 */
			private String TOTAL_ELECTRICITY;

			private String BL_EXEMPTED_E;

			private String CURRENT_MONTH_CHARGES;

			private String LastPayAmt;

			/**
			 * Status fields sit beside the bill values in the same object, and nothing here ties
			 * them together: bill fields may be set or null whatever ResponseCode says.
			 */
			private String ResponseMessage;

			private String ACCOUNT_CLASS;

			private String ADJUSTMENTS_E;

			private String BL_METER_RENT_W;

			private String BL_CONSUMPTION_W;

			private String ADJUSTMENTS_WW;

			private String OWNER_LAST_NAME;

			/**
			 * TOTAL_AMOUNT_DUE and DueAmt are independent fields. Neither is derived from the
			 * other, nor from CURRENT_MONTH_CHARGES, BL_LAST_BALANCE and PAYMENTS.
			 */
			private String TOTAL_AMOUNT_DUE;

			private String BL_CON_AMT_E;

			private String BL_LAST_BALANCE;

			/**
			 * Like LastPayAmt, this is free text; no date type or format is enforced.
			 */
			private String LastPayDate;

			private String BL_PREVIOUS_READ_E;

			private String OTHER_CHARGES;

			private String ResponseCode;

			private String BL_CONSUMPTION_WW;

			private String BL_CON_AMT_W;

			private String TOTAL_WW;

			private String BL_PREVIOUS_READ_WW;

			private String PAYMENTS;

			private String BL_CON_AMT_WW;

			private String BL_CURR_READ_W;

			private String OFFICE;

			private String BL_EXEMPTED_WW;

			private String DueAmt;

			private String OWNER_FIRST_NAME;

			private String BL_EXEMPTED_W;

			private String TOTAL_WATER;

			private String CHARGE_E;

			private String BillingPeriod;

			/**
			 * Getters return the stored String reference. Since String is immutable, callers can
			 * change this object's state only through the setters.
			 */
			public String getADJUSTMENTS_W() {
				return ADJUSTMENTS_W;
			}

			/**
			 * The parameter differs from the field only in the case of its first letter, and Java
			 * names are case-sensitive, so the bare assignment writes the field. If the parameter
			 * were renamed to exactly ADJUSTMENTS_W, the line would assign the parameter to itself
			 * and leave the field unchanged. Every setter in this class uses the same pattern.
			 */
			public void setADJUSTMENTS_W(String aDJUSTMENTS_W) {
				ADJUSTMENTS_W = aDJUSTMENTS_W;
			}

			public String getBL_PREVIOUS_READ_W() {
				return BL_PREVIOUS_READ_W;
			}

			public void setBL_PREVIOUS_READ_W(String bL_PREVIOUS_READ_W) {
				BL_PREVIOUS_READ_W = bL_PREVIOUS_READ_W;
			}

			public String getBL_METER_RENT_E() {
				return BL_METER_RENT_E;
			}

			public void setBL_METER_RENT_E(String bL_METER_RENT_E) {
				BL_METER_RENT_E = bL_METER_RENT_E;
			}

			public String getPosting_Date() {
				return Posting_Date;
			}

			public void setPosting_Date(String posting_Date) {
				Posting_Date = posting_Date;
			}

			public String getCHARGE_W() {
				return CHARGE_W;
			}

			public void setCHARGE_W(String cHARGE_W) {
				CHARGE_W = cHARGE_W;
			}

			public String getBL_CURR_READ_WW() {
				return BL_CURR_READ_WW;
			}

			public void setBL_CURR_READ_WW(String bL_CURR_READ_WW) {
				BL_CURR_READ_WW = bL_CURR_READ_WW;
			}

			public String getBL_CONSUMPTION_E() {
				return BL_CONSUMPTION_E;
			}

			public void setBL_CONSUMPTION_E(String bL_CONSUMPTION_E) {
				BL_CONSUMPTION_E = bL_CONSUMPTION_E;
			}

			public String getBL_CURR_READ_E() {
				return BL_CURR_READ_E;
			}

			public void setBL_CURR_READ_E(String bL_CURR_READ_E) {
				BL_CURR_READ_E = bL_CURR_READ_E;
			}

			public String getTOTAL_ELECTRICITY() {
				return TOTAL_ELECTRICITY;
			}

			public void setTOTAL_ELECTRICITY(String tOTAL_ELECTRICITY) {
				TOTAL_ELECTRICITY = tOTAL_ELECTRICITY;
			}

			public String getBL_EXEMPTED_E() {
				return BL_EXEMPTED_E;
			}

			public void setBL_EXEMPTED_E(String bL_EXEMPTED_E) {
				BL_EXEMPTED_E = bL_EXEMPTED_E;
			}

			public String getCURRENT_MONTH_CHARGES() {
				return CURRENT_MONTH_CHARGES;
			}

			public void setCURRENT_MONTH_CHARGES(String cURRENT_MONTH_CHARGES) {
				CURRENT_MONTH_CHARGES = cURRENT_MONTH_CHARGES;
			}

			public String getLastPayAmt() {
				return LastPayAmt;
			}

			public void setLastPayAmt(String lastPayAmt) {
				LastPayAmt = lastPayAmt;
			}

			public String getResponseMessage() {
				return ResponseMessage;
			}

			public void setResponseMessage(String responseMessage) {
				ResponseMessage = responseMessage;
			}

			public String getACCOUNT_CLASS() {
				return ACCOUNT_CLASS;
			}

			public void setACCOUNT_CLASS(String aCCOUNT_CLASS) {
				ACCOUNT_CLASS = aCCOUNT_CLASS;
			}

			public String getADJUSTMENTS_E() {
				return ADJUSTMENTS_E;
			}

			public void setADJUSTMENTS_E(String aDJUSTMENTS_E) {
				ADJUSTMENTS_E = aDJUSTMENTS_E;
			}

			public String getBL_METER_RENT_W() {
				return BL_METER_RENT_W;
			}

			public void setBL_METER_RENT_W(String bL_METER_RENT_W) {
				BL_METER_RENT_W = bL_METER_RENT_W;
			}

			public String getBL_CONSUMPTION_W() {
				return BL_CONSUMPTION_W;
			}

			public void setBL_CONSUMPTION_W(String bL_CONSUMPTION_W) {
				BL_CONSUMPTION_W = bL_CONSUMPTION_W;
			}

			public String getADJUSTMENTS_WW() {
				return ADJUSTMENTS_WW;
			}

			public void setADJUSTMENTS_WW(String aDJUSTMENTS_WW) {
				ADJUSTMENTS_WW = aDJUSTMENTS_WW;
			}

			public String getOWNER_LAST_NAME() {
				return OWNER_LAST_NAME;
			}

			public void setOWNER_LAST_NAME(String oWNER_LAST_NAME) {
				OWNER_LAST_NAME = oWNER_LAST_NAME;
			}

			public String getTOTAL_AMOUNT_DUE() {
				return TOTAL_AMOUNT_DUE;
			}

			public void setTOTAL_AMOUNT_DUE(String tOTAL_AMOUNT_DUE) {
				TOTAL_AMOUNT_DUE = tOTAL_AMOUNT_DUE;
			}

			public String getBL_CON_AMT_E() {
				return BL_CON_AMT_E;
			}

			public void setBL_CON_AMT_E(String bL_CON_AMT_E) {
				BL_CON_AMT_E = bL_CON_AMT_E;
			}

			public String getBL_LAST_BALANCE() {
				return BL_LAST_BALANCE;
			}

			public void setBL_LAST_BALANCE(String bL_LAST_BALANCE) {
				BL_LAST_BALANCE = bL_LAST_BALANCE;
			}

			public String getLastPayDate() {
				return LastPayDate;
			}

			public void setLastPayDate(String lastPayDate) {
				LastPayDate = lastPayDate;
			}

			public String getBL_PREVIOUS_READ_E() {
				return BL_PREVIOUS_READ_E;
			}

			public void setBL_PREVIOUS_READ_E(String bL_PREVIOUS_READ_E) {
				BL_PREVIOUS_READ_E = bL_PREVIOUS_READ_E;
			}

			public String getOTHER_CHARGES() {
				return OTHER_CHARGES;
			}

			public void setOTHER_CHARGES(String oTHER_CHARGES) {
				OTHER_CHARGES = oTHER_CHARGES;
			}

			public String getResponseCode() {
				return ResponseCode;
			}

			/**
			 * No validation is done, so any string, including null or an empty one, is accepted as
			 * the code.
			 */
			public void setResponseCode(String responseCode) {
				ResponseCode = responseCode;
			}

			public String getBL_CONSUMPTION_WW() {
				return BL_CONSUMPTION_WW;
			}

			public void setBL_CONSUMPTION_WW(String bL_CONSUMPTION_WW) {
				BL_CONSUMPTION_WW = bL_CONSUMPTION_WW;
			}

			public String getBL_CON_AMT_W() {
				return BL_CON_AMT_W;
			}

			public void setBL_CON_AMT_W(String bL_CON_AMT_W) {
				BL_CON_AMT_W = bL_CON_AMT_W;
			}

			public String getTOTAL_WW() {
				return TOTAL_WW;
			}

			public void setTOTAL_WW(String tOTAL_WW) {
				TOTAL_WW = tOTAL_WW;
			}

			public String getBL_PREVIOUS_READ_WW() {
				return BL_PREVIOUS_READ_WW;
			}

			public void setBL_PREVIOUS_READ_WW(String bL_PREVIOUS_READ_WW) {
				BL_PREVIOUS_READ_WW = bL_PREVIOUS_READ_WW;
			}

			public String getPAYMENTS() {
				return PAYMENTS;
			}

			public void setPAYMENTS(String pAYMENTS) {
				PAYMENTS = pAYMENTS;
			}

			public String getBL_CON_AMT_WW() {
				return BL_CON_AMT_WW;
			}

			public void setBL_CON_AMT_WW(String bL_CON_AMT_WW) {
				BL_CON_AMT_WW = bL_CON_AMT_WW;
			}

			public String getBL_CURR_READ_W() {
				return BL_CURR_READ_W;
			}

			public void setBL_CURR_READ_W(String bL_CURR_READ_W) {
				BL_CURR_READ_W = bL_CURR_READ_W;
			}

			/**
			 * OFFICE, like ACCOUNT_CLASS, is plain text with no set of allowed values enforced
			 * here.
			 */
			public String getOFFICE() {
				return OFFICE;
			}

			public void setOFFICE(String oFFICE) {
				OFFICE = oFFICE;
			}

			public String getBL_EXEMPTED_WW() {
				return BL_EXEMPTED_WW;
			}

			public void setBL_EXEMPTED_WW(String bL_EXEMPTED_WW) {
				BL_EXEMPTED_WW = bL_EXEMPTED_WW;
			}

			public String getDueAmt() {
				return DueAmt;
			}

			public void setDueAmt(String dueAmt) {
				DueAmt = dueAmt;
			}

			public String getOWNER_FIRST_NAME() {
				return OWNER_FIRST_NAME;
			}

			public void setOWNER_FIRST_NAME(String oWNER_FIRST_NAME) {
				OWNER_FIRST_NAME = oWNER_FIRST_NAME;
			}

			public String getBL_EXEMPTED_W() {
				return BL_EXEMPTED_W;
			}

			public void setBL_EXEMPTED_W(String bL_EXEMPTED_W) {
				BL_EXEMPTED_W = bL_EXEMPTED_W;
			}

			public String getTOTAL_WATER() {
				return TOTAL_WATER;
			}

			public void setTOTAL_WATER(String tOTAL_WATER) {
				TOTAL_WATER = tOTAL_WATER;
			}

			public String getCHARGE_E() {
				return CHARGE_E;
			}

			public void setCHARGE_E(String cHARGE_E) {
				CHARGE_E = cHARGE_E;
			}

			@Override
			public String toString() {
				// Null fields appear as the text null, so a fresh instance prints ClassPojo
				// [ADJUSTMENTS_W = null, BL_PREVIOUS_READ_W = null, ..., Posting_Date = null].
				// Fields are listed in a fixed order of their own rather than in declaration
				// order.
				return "ClassPojo [ADJUSTMENTS_W = " + ADJUSTMENTS_W
						+ ", BL_PREVIOUS_READ_W = " + BL_PREVIOUS_READ_W
						+ ", BL_METER_RENT_E = " + BL_METER_RENT_E
						+ ", CHARGE_W = " + CHARGE_W + ", BL_CURR_READ_WW = "
						+ BL_CURR_READ_WW + ", BL_CONSUMPTION_E = "
						+ BL_CONSUMPTION_E + ", BL_CURR_READ_E = "
						+ BL_CURR_READ_E + ", TOTAL_ELECTRICITY = "
						+ TOTAL_ELECTRICITY + ", BL_EXEMPTED_E = "
						+ BL_EXEMPTED_E + ", CURRENT_MONTH_CHARGES = "
						+ CURRENT_MONTH_CHARGES + ", LastPayAmt = "
						+ LastPayAmt + ", ResponseMessage = "
						+ ResponseMessage + ", ACCOUNT_CLASS = "
						+ ACCOUNT_CLASS + ", ADJUSTMENTS_E = " + ADJUSTMENTS_E
						+ ", BL_METER_RENT_W = " + BL_METER_RENT_W
						+ ", BL_CONSUMPTION_W = " + BL_CONSUMPTION_W
						+ ", ADJUSTMENTS_WW = " + ADJUSTMENTS_WW
						+ ", OWNER_LAST_NAME = " + OWNER_LAST_NAME
						+ ", TOTAL_AMOUNT_DUE = " + TOTAL_AMOUNT_DUE
						+ ", BL_CON_AMT_E = " + BL_CON_AMT_E
						+ ", BL_LAST_BALANCE = " + BL_LAST_BALANCE
						+ ", LastPayDate = " + LastPayDate
						+ ", BL_PREVIOUS_READ_E = " + BL_PREVIOUS_READ_E
						+ ", OTHER_CHARGES = " + OTHER_CHARGES
						+ ", ResponseCode = " + ResponseCode
						+ ", BL_CONSUMPTION_WW = " + BL_CONSUMPTION_WW
						+ ", BL_CON_AMT_W = " + BL_CON_AMT_W + ", TOTAL_WW = "
						+ TOTAL_WW + ", BL_PREVIOUS_READ_WW = "
						+ BL_PREVIOUS_READ_WW + ", PAYMENTS = " + PAYMENTS
						+ ", BL_CON_AMT_WW = " + BL_CON_AMT_WW
						+ ", BL_CURR_READ_W = " + BL_CURR_READ_W + ", OFFICE = "
						+ OFFICE + ", BL_EXEMPTED_WW = " + BL_EXEMPTED_WW
						+ ", DueAmt = " + DueAmt + ", OWNER_FIRST_NAME = "
						+ OWNER_FIRST_NAME + ", BL_EXEMPTED_W = "
						+ BL_EXEMPTED_W + ", TOTAL_WATER = " + TOTAL_WATER
						+ ", CHARGE_E = " + CHARGE_E + ", Posting_Date = "
						+ Posting_Date + "]";
			}

		}
	}

}
