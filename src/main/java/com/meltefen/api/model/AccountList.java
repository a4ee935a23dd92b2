/*
 * Holds the decoded reply of an account-list request: a header string and a body that wraps one
 * response. That response carries the customer's names, a response code and message, a business
 * partner value, and a list of accounts, and each account has its own list of contracts. The
 * nested classes mirror how the reply's elements nest, so data is reached from AccountList to Body
 * to GetAccountListResponse to AccountInfo to ContractInfo. Simple XML annotations on the response
 * and its nested classes tie each field to an element of the same name. Every value stays a raw
 * string, and all the classes are plain mutable holders with no validation.
 */
package com.meltefen.api.model;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * Outer holder with no Simple XML annotations of its own. Account data is reached through
 * getBody() and then getGetAccountListResponse(), and either can return null if it was never set.
 */
public class AccountList {

    /**
     * Null until setBody is called; nothing here creates a default Body.
     */
    private Body Body;
    /**
     * The header is kept as one plain string and is not parsed into parts.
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

    /**
     * Middle layer that only holds the response object, matching the body element that wraps it.
     */
    public static class Body {

        private GetAccountListResponse GetAccountListResponse;

        public Body.GetAccountListResponse getGetAccountListResponse() {
            return GetAccountListResponse;
        }

        public void setGetAccountListResponse(Body.GetAccountListResponse GetAccountListResponse) {
            this.GetAccountListResponse = GetAccountListResponse;
        }

        /**
         * Every scalar field below is marked required = false, so a missing element leaves that
         * field null instead of making the read fail.
         */
        @Root
        public static class GetAccountListResponse {
            /**
             * Under Simple XML's default naming, each field name is also the name of the element
             * it reads. The capitalised names must therefore match the reply exactly, and renaming
             * a field changes which element is mapped.
             */
            @Element(required = false)
            private String CustLastName;
            /**
             * Inline list: each repeated AccountInfo element sitting directly in the response
             * becomes one entry, with no wrapper element around them. Unlike the scalar fields, it
             * is not marked required = false, so the library's default for required applies.
             */
            @ElementList(entry="AccountInfo",inline=true)
            private List<AccountInfo> AccountInfo;
            @Element(required = false)
            private String CustFirstName;
            /**
             * The response code and message are stored as text only. Nothing in this class checks
             * them, so callers decide whether the reply succeeded.
             */
            @Element(required = false)
            private String ResponseCode;
            @Element(required = false)
            private String ResponseMessage;
            @Element(required = false)
            private String BusinessPartner;

            public String getCustLastName() {
                return CustLastName;
            }

            public void setCustLastName(String CustLastName) {
                this.CustLastName = CustLastName;
            }

            /**
             * Returns the field's own list, not a copy, so changes a caller makes are seen by
             * every other holder of this object.
             */
            public List<Body.GetAccountListResponse.AccountInfo> getAccountInfo() {
                return AccountInfo;
            }

            public void setAccountInfo(List<Body.GetAccountListResponse.AccountInfo> AccountInfo) {
                this.AccountInfo = AccountInfo;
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

            public String getResponseMessage() {
                return ResponseMessage;
            }

            public void setResponseMessage(String ResponseMessage) {
                this.ResponseMessage = ResponseMessage;
            }

            public String getBusinessPartner() {
                return BusinessPartner;
            }

            public void setBusinessPartner(String BusinessPartner) {
                this.BusinessPartner = BusinessPartner;
            }

            @Override
            public String toString() {
                // List fields print through List.toString, which calls each AccountInfo's
                // toString, so the whole tree of accounts and contracts appears in one string.
                return "ClassPojo [CustLastName = " + CustLastName + ", AccountInfo = " + AccountInfo + ", CustFirstName = " + CustFirstName + ", ResponseCode = " + ResponseCode + ", ResponseMessage = " + ResponseMessage + ", BusinessPartner = " + BusinessPartner + "]";
            }

            /**
             * One account in the reply, with its ownership, billing status, class, amounts,
             * premise, address and refund status, plus its own inline list of contracts.
             */
            public static class AccountInfo {
                @Element(required = false)
                private String OwnershipDesc;
                @Element(required = false)
                private String GreenBillStatus;
                @Element(required = false)
                private String OwnershipCode;
                @Element(required = false)
                private String AccountClassCode;
                /**
                 * Amounts stay text as received. Callers must parse them themselves and handle
                 * null when the element was absent.
                 */
                @Element(required = false)
                private String CurrentOutstandingAmount;
                /**
                 * Kept as the reply's raw date text; no format is applied or checked here.
                 */
                @Element(required = false)
                private String MoveOutDate;
                @Element(required = false)
                private String PremiseID;
                @Element(required = false)
                private String Address;
                /**
                 * Inline list of repeated ContractInfo elements inside one AccountInfo. Like the
                 * outer list, it keeps the library's default for required.
                 */
                @ElementList(entry="ContractInfo",inline=true)
                private List<ContractInfo> ContractInfo;
                @Element(required = false)
                private String ContractAccount;
                @Element(required = false)
                private String AccountClassAR;
                @Element(required = false)
                private String AccountClassEN;
                @Element(required = false)
                private String RefundStatus;
                @Element(required = false)
                private String DueAmount;

                public String getOwnershipDesc() {
                    return OwnershipDesc;
                }

                public void setOwnershipDesc(String OwnershipDesc) {
                    this.OwnershipDesc = OwnershipDesc;
                }

                public String getGreenBillStatus() {
                    return GreenBillStatus;
                }

                public void setGreenBillStatus(String GreenBillStatus) {
                    this.GreenBillStatus = GreenBillStatus;
                }

                public String getOwnershipCode() {
                    return OwnershipCode;
                }

                public void setOwnershipCode(String OwnershipCode) {
                    this.OwnershipCode = OwnershipCode;
                }

                public String getAccountClassCode() {
                    return AccountClassCode;
                }

                public void setAccountClassCode(String AccountClassCode) {
                    this.AccountClassCode = AccountClassCode;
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

                /**
                 * Returns the field's own list, so edits made through it change this account.
                 */
                public List<Body.GetAccountListResponse.AccountInfo.ContractInfo> getContractInfo() {
                    return ContractInfo;
                }

                public void setContractInfo(List<Body.GetAccountListResponse.AccountInfo.ContractInfo> ContractInfo) {
                    this.ContractInfo = ContractInfo;
                }

                public String getContractAccount() {
                    return ContractAccount;
                }

                public void setContractAccount(String ContractAccount) {
                    this.ContractAccount = ContractAccount;
                }

                public String getAccountClassAR() {
                    return AccountClassAR;
                }

                public void setAccountClassAR(String AccountClassAR) {
                    this.AccountClassAR = AccountClassAR;
                }

                public String getAccountClassEN() {
                    return AccountClassEN;
                }

                public void setAccountClassEN(String AccountClassEN) {
                    this.AccountClassEN = AccountClassEN;
                }

                public String getRefundStatus() {
                    return RefundStatus;
                }

                public void setRefundStatus(String RefundStatus) {
                    this.RefundStatus = RefundStatus;
                }

                public String getDueAmount() {
                    return DueAmount;
                }

                public void setDueAmount(String DueAmount) {
                    this.DueAmount = DueAmount;
                }

                @Override
                public String toString() {
                    // Leaves out MoveOutDate, PremiseID, Address and AccountClassCode, so those
                    // values never show in this string even when they are set.
                    return "ClassPojo [OwnershipDesc = " + OwnershipDesc + ", GreenBillStatus = " + GreenBillStatus + ", OwnershipCode = " + OwnershipCode + ", ContractInfo = " + ContractInfo + ", ContractAccount = " + ContractAccount + ", AccountClassAR = " + AccountClassAR + ", AccountClassEN = " + AccountClassEN + ", CurrentOutstandingAmount = " + CurrentOutstandingAmount + ", RefundStatus = " + RefundStatus + ", DueAmount = " + DueAmount + "]";
                }

                /**
                 * One contract under an account: four optional text fields and no nested data.
                 */
                public static class ContractInfo {

                    @Element(required = false)
                    private String AccountStatus;
                    @Element(required = false)
                    private String ServiceDesc;
                    @Element(required = false)
                    private String ServiceCode;
                    @Element(required = false)
                    private String ActivationDate;

                    public String getAccountStatus() {
                        return AccountStatus;
                    }

                    public void setAccountStatus(String AccountStatus) {
                        this.AccountStatus = AccountStatus;
                    }

                    public String getServiceDesc() {
                        return ServiceDesc;
                    }

                    public void setServiceDesc(String ServiceDesc) {
                        this.ServiceDesc = ServiceDesc;
                    }

                    public String getServiceCode() {
                        return ServiceCode;
                    }

                    public void setServiceCode(String ServiceCode) {
                        this.ServiceCode = ServiceCode;
                    }

                    public String getActivationDate() {
                        return ActivationDate;
                    }

                    public void setActivationDate(String ActivationDate) {
                        this.ActivationDate = ActivationDate;
                    }

                    @Override
                    public String toString() {
                        // Prints all four fields, each as null when its element was missing.
                        return "ClassPojo [AccountStatus = " + AccountStatus + ", ServiceDesc = " + ServiceDesc + ", ServiceCode = " + ServiceCode + ", ActivationDate = " + ActivationDate + "]";
                    }
                }
            }
        }
    }
}
