/*
 * Holds the decoded reply of a statement-of-account request: a header string and a body wrapping
 * one response. That response carries the customer's names, a response code and message, and a
 * list of statement lines. Each line has a description, debit, credit, balance and transaction
 * date. Data is reached from AccountStatement to Body to StatOfAccountResponse to AccountStmt.
 * Simple XML annotations sit on the response's fields only, and every value stays a raw string in
 * a plain mutable holder.
 */
package com.meltefen.api.model;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

public class AccountStatement {

    /**
     * Null until setBody is called; getBody() supplies no default.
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

    public static class Body {

        private StatOfAccountResponse StatOfAccountResponse;

        public Body.StatOfAccountResponse getStatOfAccountResponse() {
            return StatOfAccountResponse;
        }

        public void setStatOfAccountResponse(Body.StatOfAccountResponse StatOfAccountResponse) {
            this.StatOfAccountResponse = StatOfAccountResponse;
        }

        /**
         * All four scalar fields below are optional, so a missing element leaves that field null
         * rather than failing the read.
         */
        @Root
        public static class StatOfAccountResponse {
            @Element(required = false)
            private String CustLastName;
            @Element(required = false)
            private String ResponseCode;
            /**
             * Under default naming the field name is the element name, so this exact spelling
             * decides which element fills it. The accessors getCustFIrstName and setCustFIrstName
             * use the same spelling.
             */
            @Element(required = false)
            private String CustFIrstName;
            /**
             * Inline list: each repeated AccountStmt element directly inside the response becomes
             * one entry. Unlike the scalar fields, required is left at the library default.
             */
            @ElementList(entry="AccountStmt",inline=true)
            private List<AccountStmt> AccountStmt;
            @Element(required = false)
            private String ResponseMessage;

            public String getCustLastName() {
                return CustLastName;
            }

            public void setCustLastName(String CustLastName) {
                this.CustLastName = CustLastName;
            }

            public String getResponseCode() {
                return ResponseCode;
            }

            public void setResponseCode(String ResponseCode) {
                this.ResponseCode = ResponseCode;
            }

            public String getCustFIrstName() {
                return CustFIrstName;
            }

            public void setCustFIrstName(String CustFIrstName) {
                this.CustFIrstName = CustFIrstName;
            }

            /**
             * Returns the field's own list, not a copy.
             */
            public List<Body.StatOfAccountResponse.AccountStmt> getAccountStmt() {
                return AccountStmt;
            }

            public void setAccountStmt(List<Body.StatOfAccountResponse.AccountStmt> AccountStmt) {
                this.AccountStmt = AccountStmt;
            }

            public String getResponseMessage() {
                return ResponseMessage;
            }

            public void setResponseMessage(String ResponseMessage) {
                this.ResponseMessage = ResponseMessage;
            }

            @Override
            public String toString() {
                // Prints every field; the statement lines appear through each AccountStmt's own
                // toString.
                return "ClassPojo [CustLastName = " + CustLastName + ", ResponseCode = " + ResponseCode + ", CustFIrstName = " + CustFIrstName + ", AccountStmt = " + AccountStmt + ", ResponseMessage = " + ResponseMessage + "]";
            }

            /**
             * One statement line. Unlike the response above, its fields carry no Simple XML
             * annotations, and the amounts and the date are plain text.
             */
            public static class AccountStmt {

                private String Description;
                private String DebitAcount;
                private String BalanceAmount;
                private String TransDate;
                private String CreditAmount;

                public String getDescription() {
                    return Description;
                }

                public void setDescription(String Description) {
                    this.Description = Description;
                }

                public String getDebitAcount() {
                    return DebitAcount;
                }

                public void setDebitAcount(String DebitAcount) {
                    this.DebitAcount = DebitAcount;
                }

                public String getBalanceAmount() {
                    return BalanceAmount;
                }

                public void setBalanceAmount(String BalanceAmount) {
                    this.BalanceAmount = BalanceAmount;
                }

                public String getTransDate() {
                    return TransDate;
                }

                public void setTransDate(String TransDate) {
                    this.TransDate = TransDate;
                }

                public String getCreditAmount() {
                    return CreditAmount;
                }

                public void setCreditAmount(String CreditAmount) {
                    this.CreditAmount = CreditAmount;
                }

                @Override
                public String toString() {
                    // Prints all five fields of the line, showing null for any that was never set.
                    return "ClassPojo [Description = " + Description + ", DebitAcount = " + DebitAcount + ", BalanceAmount = " + BalanceAmount + ", TransDate = " + TransDate + ", CreditAmount = " + CreditAmount + "]";
                }
            }
        }
    }
}
