/*
 * Models a response as nested holders. BillPayment carries a Header string and a Body, the Body
 * carries one GetBillPaymentResponse, and that response carries a list of BillDetails entries plus
 * a response code and message. Only GetBillPaymentResponse and BillDetails are marked with Simple
 * XML annotations; the two outer levels are plain getter/setter holders. Every value, amounts and
 * dates included, is kept as a String, so parsing and arithmetic are left to callers.
 */
package com.meltefen.api.model;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

public class BillPayment {
	/**
	 * Header is a single String rather than a nested type, so whatever it holds passes through
	 * unparsed.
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
	 * Declared static so it can be created on its own, without an enclosing BillPayment instance.
	 */
	public static class Body {
		private GetBillPaymentResponse GetBillPaymentResponse;

		public GetBillPaymentResponse getGetBillPaymentResponse() {
			return GetBillPaymentResponse;
		}

		public void setGetBillPaymentResponse(
				GetBillPaymentResponse GetBillPaymentResponse) {
			this.GetBillPaymentResponse = GetBillPaymentResponse;
		}

		@Root
		public static class GetBillPaymentResponse {
			/**
			 * With inline set, each entry appears directly inside the response element as its own
			 * BillDetails element, with no wrapping list element around the entries. Unlike the
			 * optional fields below, required is left at Simple XML's default of true.
			 */
			@ElementList(inline = true, entry = "BillDetails")
			private List<BillDetails> BillDetails;

			/**
			 * Optional: if the element is absent, the field stays null, so callers must null-check
			 * before comparing the code.
			 */
			@Element(required = false)
			private String ResponseCode;

			@Element(required = false)
			private String ResponseMessage;

			public List<BillDetails> getBillDetails() {
				return BillDetails;
			}

			public void setBillDetails(List<BillDetails> BillDetails) {
				this.BillDetails = BillDetails;
			}

			public String getResponseCode() {
				return ResponseCode;
			}

			public void setResponseCode(String ResponseCode) {
				this.ResponseCode = ResponseCode;
			}

			public String getResponseMessage() {
				return ResponseMessage;
			}

			public void setResponseMessage(String ResponseMessage) {
				this.ResponseMessage = ResponseMessage;
			}

			@Override
			public String toString() {
				// The prefix is the fixed text ClassPojo rather than the class name. Nested
				// entries print through their own toString, and a null list prints as BillDetails
				// = null.
				return "ClassPojo [BillDetails = " + BillDetails
						+ ", ResponseCode = " + ResponseCode
						+ ", ResponseMessage = " + ResponseMessage + "]";
			}

			public static class BillDetails {
				/**
				 * With no explicit name, Simple XML binds each field to the element spelled
				 * exactly like the field, so renaming AccountNumber or Security_Amount changes
				 * which element it reads. Every field here is optional, so an entry that lacks
				 * some of them still binds, with nulls in those fields.
				 */
				@Element(required = false)
				private String AccountNumber;
				@Element(required = false)
				private String Address;
				@Element(required = false)
				private String BillingMonth;
				@Element(required = false)
				private String CurrentOutstandingAmount;
				@Element(required = false)
				private String DueAmount;
				@Element(required = false)
				private String MoveOutDate;
				@Element(required = false)
				private String Security_Amount;
				@Element(required = false)
				private String PremiseID;
				@Element(required = false)
				private String StatusCode;
				@Element(required = false)
				private String StatusMessage;

				public String getBillingMonth() {
					return BillingMonth;
				}

				public void setBillingMonth(String BillingMonth) {
					this.BillingMonth = BillingMonth;
				}

				public String getAccountNumber() {
					return AccountNumber;
				}

				public void setAccountNumber(String AccountNumber) {
					this.AccountNumber = AccountNumber;
				}

				public String getDueAmount() {
					return DueAmount;
				}

				public void setDueAmount(String DueAmount) {
					this.DueAmount = DueAmount;
				}

				public String getCurrentOutstandingAmount() {
					return CurrentOutstandingAmount;
				}

				public void setCurrentOutstandingAmount(
						String CurrentOutstandingAmount) {
					this.CurrentOutstandingAmount = CurrentOutstandingAmount;
				}

				public String getSecurity_Amount() {
					return Security_Amount;
				}

				public void setSecurity_Amount(String Security_Amount) {
					this.Security_Amount = Security_Amount;
				}

				public String getMoveOutDate() {
					return MoveOutDate;
				}

				public void setMoveOutDate(String MoveOutDate) {
					this.MoveOutDate = MoveOutDate;
				}

				public String getPremiseID() {
					return PremiseID;
				}

				public void setPremiseID(String PremiseID) {
					this.PremiseID = PremiseID;
				}

				public String getAddress() {
					return Address;
				}

				public void setAddress(String Address) {
					this.Address = Address;
				}

				public String getStatusCode() {
					return StatusCode;
				}

				public void setStatusCode(String StatusCode) {
					this.StatusCode = StatusCode;
				}

				public String getStatusMessage() {
					return StatusMessage;
				}

				public void setStatusMessage(String StatusMessage) {
					this.StatusMessage = StatusMessage;
				}

				@Override
				public String toString() {
					// Null fields are concatenated as the text null, so an entry with only
					// AccountNumber set to A1 prints ClassPojo [BillingMonth = null, AccountNumber
					// = A1, DueAmount = null, ...].
					return "ClassPojo [BillingMonth = " + BillingMonth
							+ ", AccountNumber = " + AccountNumber
							+ ", DueAmount = " + DueAmount
							+ " , CurrentOutstandingAmount = "
							+ CurrentOutstandingAmount
							+ " , Security_Amount = " + Security_Amount
							+ "  , MoveOutDate = " + MoveOutDate
							+ "  , PremiseID = " + PremiseID
							+ "  , Address = " + Address + "]";
				}

			}
		}
	}
}
