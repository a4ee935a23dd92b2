/*
 * Holds a payment history response as nested holders: a Body with a PaymentHistoryResponse inside
 * it, next to a plain Header string. The response carries an optional ErrorCode and ErrorMessage
 * plus a list of PaymentHistory entries. Each entry records electricity and water dates, invoice
 * and received amounts, a transaction number, a payment mode and a channel, all as strings. Simple
 * XML annotations sit only on the response level, and both the response and entry types give
 * readable toString output.
 */
package com.meltefen.api.model;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

public class PaymentHistories {

	private Body Body;

	/**
	 * The header is kept as one string, and no structure is parsed out of it.
	 */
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

	public static class Body {
		private PaymentHistoryResponse PaymentHistoryResponse;

		public PaymentHistoryResponse getPaymentHistoryResponse() {
			return PaymentHistoryResponse;
		}

		public void setPaymentHistoryResponse(PaymentHistoryResponse paymentHistoryResponse) {
			PaymentHistoryResponse = paymentHistoryResponse;
		}

		@Root
		public static class PaymentHistoryResponse {

			/**
			 * required = false means a response without ErrorCode or ErrorMessage still loads,
			 * leaving that field null.
			 */
			@Element(required = false)
			private String ErrorCode;

			@Element(required = false)
			private String ErrorMessage;

			/**
			 * inline = true means PaymentHistory elements sit straight inside the response with no
			 * wrapper, giving one list entry each in document order. Unlike the error fields, this
			 * list keeps Simple XML's default required setting.
			 */
			@ElementList(inline = true, entry = "PaymentHistory")
			private List<PaymentHistory> PaymentHistory;

			public String getErrorMessage() {
				return ErrorMessage;
			}

			public void setErrorMessage(String ErrorMessage) {
				this.ErrorMessage = ErrorMessage;
			}

			public List<PaymentHistory> getPaymentHistory() {
				return PaymentHistory;
			}

			public void setPaymentHistory(List<PaymentHistory> PaymentHistory) {
				this.PaymentHistory = PaymentHistory;
			}

			public String getErrorCode() {
				return ErrorCode;
			}

			public void setErrorCode(String ErrorCode) {
				this.ErrorCode = ErrorCode;
			}

			@Override
			public String toString() {
				// The list prints through List.toString, which calls each entry's toString below,
				// so the output nests one ClassPojo [...] per payment. The label reads
				// PaymentHistories even though the field is named PaymentHistory.
				return "ClassPojo [ErrorMessage = " + ErrorMessage + ", PaymentHistories = " + PaymentHistory + ", ErrorCode = " + ErrorCode + "]";
			}

			public static class PaymentHistory {
				/**
				 * Amounts and dates are raw strings, and nothing here parses, sums or formats
				 * them.
				 */
				private String ElectricityEarnDate;

				private String PaymentMode;

				private String TransactionNo;

				private String WaterEarnDate;

				private String ElectricityInvoice;

				private String WaterInvoiceAmt;

				private String ElectricityPaymentReceived;

				private String WaterPaymentReceived;

				private String PaymentChannel;

				public String getElectricityEarnDate() {
					return ElectricityEarnDate;
				}

				public void setElectricityEarnDate(String ElectricityEarnDate) {
					this.ElectricityEarnDate = ElectricityEarnDate;
				}

				public String getPaymentMode() {
					return PaymentMode;
				}

				public void setPaymentMode(String PaymentMode) {
					this.PaymentMode = PaymentMode;
				}

				public String getTransactionNo() {
					return TransactionNo;
				}

				public void setTransactionNo(String TransactionNo) {
					this.TransactionNo = TransactionNo;
				}

				public String getWaterEarnDate() {
					return WaterEarnDate;
				}

				public void setWaterEarnDate(String WaterEarnDate) {
					this.WaterEarnDate = WaterEarnDate;
				}

				public String getElectricityInvoice() {
					return ElectricityInvoice;
				}

				public void setElectricityInvoice(String ElectricityInvoice) {
					this.ElectricityInvoice = ElectricityInvoice;
				}

				public String getWaterInvoiceAmt() {
					return WaterInvoiceAmt;
				}

				public void setWaterInvoiceAmt(String WaterInvoiceAmt) {
					this.WaterInvoiceAmt = WaterInvoiceAmt;
				}

				public String getElectricityPaymentReceived() {
					return ElectricityPaymentReceived;
				}

				public void setElectricityPaymentReceived(String ElectricityPaymentReceived) {
					this.ElectricityPaymentReceived = ElectricityPaymentReceived;
				}

				public String getWaterPaymentReceived() {
					return WaterPaymentReceived;
				}

				public void setWaterPaymentReceived(String WaterPaymentReceived) {
					this.WaterPaymentReceived = WaterPaymentReceived;
				}

				public String getPaymentChannel() {
					return PaymentChannel;
				}

				public void setPaymentChannel(String PaymentChannel) {
					this.PaymentChannel = PaymentChannel;
				}

				@Override
				public String toString() {
					return "ClassPojo [ElectricityEarnDate = " + ElectricityEarnDate + ", PaymentMode = " + PaymentMode + ", TransactionNo = " + TransactionNo + ", WaterEarnDate = " + WaterEarnDate + ", ElectricityInvoice = " + ElectricityInvoice + ", WaterInvoiceAmt = " + WaterInvoiceAmt + ", ElectricityPaymentReceived = " + ElectricityPaymentReceived + ", WaterPaymentReceived = " + WaterPaymentReceived + ", PaymentChannel = " + PaymentChannel + "]";
				}
			}
		}
	}
}
