/*
 * Holds the decoded reply of an account-summary request for a single account: a header string and
 * a body wrapping one response. That response carries the customer's names, office, account class
 * and class code, account status, premise and address. It also carries the last payment and
 * move-out dates, charges, balances, the outstanding amount, and a response code and message.
 * Simple XML annotations on the response map each field to an optional element of the same name.
 * Unlike the account list there are no nested lists, and every value stays a raw string.
 */
package com.meltefen.api.model;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Outer holder with no annotations. Summary data is reached through getBody() and
 * getGetAccountSummaryResponse(), and either can be null.
 */
public class AccountSummary {

    /**
     * Null until setBody is called.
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
     * Holds only the one response object.
     */
    public static class Body {

        private GetAccountSummaryResponse GetAccountSummaryResponse;

        public Body.GetAccountSummaryResponse getGetAccountSummaryResponse() {
            return GetAccountSummaryResponse;
        }

        public void setGetAccountSummaryResponse(Body.GetAccountSummaryResponse GetAccountSummaryResponse) {
            this.GetAccountSummaryResponse = GetAccountSummaryResponse;
        }

        /**
         * Each of the fifteen fields is marked required = false, so any element may be missing and
         * its field simply stays null.
         */
        @Root
        public static class GetAccountSummaryResponse {
            /**
             * Field names double as element names under default naming, so their exact casing must
             * match the reply.
             */
            @Element(required = false)
            private String CustLastName;
            @Element(required = false)
            private String OfficeDesc;
            /**
             * Dates are stored as received text; nothing here parses them or checks their format.
             */
            @Element(required = false)
            private String LastPayDate;
            @Element(required = false)
            private String AccountClass;
            @Element(required = false)
            private String CustFirstName;
            /**
             * The response code and message are stored without interpretation, so the caller
             * decides whether the reply succeeded.
             */
            @Element(required = false)
            private String ResponseCode;
            /**
             * Charge and balance figures are text as well. Any arithmetic on them needs parsing by
             * the caller, who must also allow for null.
             */
            @Element(required = false)
            private String AdministrativeCharges;
            @Element(required = false)
            private String CMBalanceAmt;
            @Element(required = false)
            private String ResponseMessage;
            @Element(required = false)
            private String CurrentOutstandingAmount;
            @Element(required = false)
            private String MoveOutDate;
            @Element(required = false)
            private String PremiseID;
            @Element(required = false)
            private String Address;
            @Element(required = false)
            private String AccountClassCode;
            /**
             * Account status is text as sent in the reply; no set of allowed values is enforced.
             */
            @Element(required = false)
            private String AccountStatus;

            public String getCustLastName() {
                return CustLastName;
            }

            public void setCustLastName(String CustLastName) {
                this.CustLastName = CustLastName;
            }

            public String getOfficeDesc() {
                return OfficeDesc;
            }

            public void setOfficeDesc(String OfficeDesc) {
                this.OfficeDesc = OfficeDesc;
            }

            public String getLastPayDate() {
                return LastPayDate;
            }

            public void setLastPayDate(String LastPayDate) {
                this.LastPayDate = LastPayDate;
            }

            public String getAccountClass() {
                return AccountClass;
            }

            public void setAccountClass(String AccountClass) {
                this.AccountClass = AccountClass;
            }

            /**
             * The accessors follow a different order from the fields. This order has no bearing on
             * mapping, which goes by the annotated fields.
             */
            public String getAccountClassCode() {
                return AccountClassCode;
            }

            public void setAccountClassCode(String AccountClassCode) {
                this.AccountClassCode = AccountClassCode;
            }

            public String getCustFirstName() {
                return CustFirstName;
            }

            public void setCustFirstName(String CustFirstName) {
                this.CustFirstName = CustFirstName;
            }

            public String getResponseCode() {
                return ResponseCode;
            }

            public void setResponseCode(String ResponseCode) {
                this.ResponseCode = ResponseCode;
            }

            public String getAdministrativeCharges() {
                return AdministrativeCharges;
            }

            public void setAdministrativeCharges(String AdministrativeCharges) {
                this.AdministrativeCharges = AdministrativeCharges;
            }

            public String getCMBalanceAmt() {
                return CMBalanceAmt;
            }

            public void setCMBalanceAmt(String CMBalanceAmt) {
                this.CMBalanceAmt = CMBalanceAmt;
            }

            public String getResponseMessage() {
                return ResponseMessage;
            }

            public void setResponseMessage(String ResponseMessage) {
                this.ResponseMessage = ResponseMessage;
            }

            public String getCurrentOutstandingAmount() {
                return CurrentOutstandingAmount;
            }

            public void setCurrentOutstandingAmount(String CurrentOutstandingAmount) {
                this.CurrentOutstandingAmount = CurrentOutstandingAmount;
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

            public String getAccountStatus() {
                return AccountStatus;
            }

            public void setAccountStatus(String AccountStatus) {
                this.AccountStatus = AccountStatus;
            }

            @Override
            public String toString() {
                // Lists only nine of the fifteen fields. CurrentOutstandingAmount, MoveOutDate,
                // PremiseID, Address, AccountClassCode and AccountStatus are left out, so they
                // never appear in this string.
                return "ClassPojo [CustLastName = " + CustLastName + ", OfficeDesc = " + OfficeDesc + ", LastPayDate = " + LastPayDate + ", AccountClass = " + AccountClass + ", CustFirstName = " + CustFirstName + ", ResponseCode = " + ResponseCode + ", AdministrativeCharges = " + AdministrativeCharges + ", CMBalanceAmt = " + CMBalanceAmt + ", ResponseMessage = " + ResponseMessage + "]";
            }
        }
    }
}
