/*
 * Holds one bill payment history row as public String fields that the constructor presets, so none
 * of them starts out null.
 */
package com.meltefen.api.model;

public class NewBillPaymentHistory {
    public String transDate, amountDue, paidAmount, paymentChannel, transactionNumber, electricityInvoiceAmt, waterInvoiceInvoiceAmt, electricityPaymentReceived, waterPaymentReceived;
    /**
     * Amount fields start as "0.00" and text fields as empty strings, so reading any field before
     * it is set gives text, not null.
     */
    public NewBillPaymentHistory() {
        transDate = "";
        amountDue = "0.00";
        paidAmount = "0.00";
        paymentChannel = "";
        transactionNumber = "";
        electricityInvoiceAmt = "0.00";
        waterInvoiceInvoiceAmt = "0.00";
        electricityPaymentReceived = "0.00";
        waterPaymentReceived = "0.00";
    }
}
