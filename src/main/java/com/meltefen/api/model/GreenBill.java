/*
 * Maps an account list reply onto nested objects read with Simple XML annotations. GreenBill holds
 * a Body and a Header string, and the Body holds a GetAccountListResponse. That response carries
 * the customer's names, a response code and message, a business partner value and a list of
 * AccountInfo. Each AccountInfo holds its account and ownership details plus a list of
 * ContractInfo service records. The optional strings are marked required = false, so a reply that
 * omits them still reads and leaves those fields null. Both lists are inline, and each class below
 * the Body has getters, setters and a ClassPojo-labelled toString.
 */
package com.meltefen.api.model;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

public class GreenBill {

    /**
     * The field shares its name with the nested type Body; the name means the field in expressions
     * and the class in type positions.
     */
    private Body Body;
    /**
     * Header is a plain String, unlike Body, which is a structured type.
     */
    private String Header;

    public Body getBody ()
    {
        return Body;
    }

    public void setBody (Body Body)
    {
        this.Body = Body;
    }

    public String getHeader ()
    {
        return Header;
    }

    public void setHeader (String Header)
    {
        this.Header = Header;
    }


    /**
     * Body does not override toString, so printing it gives Object's default text, not the nested
     * response.
     */
    public static class Body {
        private GetAccountListResponse GetAccountListResponse;

        public GetAccountListResponse getGetAccountListResponse ()
        {
            return GetAccountListResponse;
        }

        public void setGetAccountListResponse (GetAccountListResponse GetAccountListResponse)
        {
            this.GetAccountListResponse = GetAccountListResponse;
        }

        @Root
        public static class GetAccountListResponse {
            /**
             * required = false lets the read succeed when ResponseCode is absent, leaving the
             * field null; the other four strings in this class follow the same rule.
             */
            @Element(required = false)
            private String ResponseCode;

            @Element(required = false)
            private String BusinessPartner;
            @Element(required = false)
            private String CustFirstName;
            @Element(required = false)
            private String ResponseMessage;
            @Element(required = false)
            private String CustLastName;

            /**
             * Inline list: each AccountInfo element sits directly inside the response. required
             * keeps its default of true, unlike the five strings above.
             */
            @ElementList(entry = "AccountInfo", inline = true)
            private List<AccountInfo> AccountInfo;

            public String getCustLastName ()
            {
                return CustLastName;
            }

            public void setCustLastName (String CustLastName)
            {
                this.CustLastName = CustLastName;
            }

            /**
             * Returns the held list itself, not a copy; the fully qualified type names the same
             * nested AccountInfo class that the field uses.
             */
            public List<com.meltefen.api.model.GreenBill.Body.GetAccountListResponse.AccountInfo> getAccountInfo ()
            {
                return AccountInfo;
            }

            public void setAccountInfo (List<com.meltefen.api.model.GreenBill.Body.GetAccountListResponse.AccountInfo> AccountInfo)
            {
                this.AccountInfo = AccountInfo;
            }

            public String getCustFirstName ()
            {
                return CustFirstName;
            }

            public void setCustFirstName (String CustFirstName)
            {
                this.CustFirstName = CustFirstName;
            }

            public String getResponseCode ()
            {
                return ResponseCode;
            }

            public void setResponseCode (String ResponseCode)
            {
                this.ResponseCode = ResponseCode;
            }

            public String getResponseMessage ()
            {
                return ResponseMessage;
            }

            public void setResponseMessage (String ResponseMessage)
            {
                this.ResponseMessage = ResponseMessage;
            }

            public String getBusinessPartner ()
            {
                return BusinessPartner;
            }

            public void setBusinessPartner (String BusinessPartner)
            {
                this.BusinessPartner = BusinessPartner;
            }

            @Override
            public String toString() {
                // AccountInfo entries are printed through the list's toString, which calls each
                // entry's own toString, so one call shows every account with its contracts.
                return "ClassPojo [CustLastName = " + CustLastName + ", AccountInfo = " + AccountInfo + ", CustFirstName = " + CustFirstName + ", ResponseCode = " + ResponseCode + ", ResponseMessage = " + ResponseMessage + ", BusinessPartner = " + BusinessPartner + "]";
            }

            /**
             * One account, with six optional strings and an inline list of ContractInfo entries.
             */
            @Root
            public static class AccountInfo {
                @Element(required = false)
                private String OwnershipDesc;

                @Element(required = false)
                private String GreenBillStatus;

                @Element(required = false)
                private String AccountClassEN;

                @Element(required = false)
                private String OwnershipCode;

                /**
                 * ContractInfo entries appear directly inside each AccountInfo with no wrapping
                 * element; required keeps its default of true.
                 */
                @ElementList(entry = "ContractInfo", inline = true)
                private List<ContractInfo> ContractInfo;

                @Element(required = false)
                private String ContractAccount;

                @Element(required = false)
                private String AccountClassAR;

                public String getOwnershipDesc() {
                    return OwnershipDesc;
                }

                /**
                 * The parameter name starts lower-case, so the plain assignment still reaches the
                 * field without this.
                 */
                public void setOwnershipDesc(String ownershipDesc) {
                    OwnershipDesc = ownershipDesc;
                }

                public String getGreenBillStatus ()
                {
                    return GreenBillStatus;
                }

                public void setGreenBillStatus (String GreenBillStatus)
                {
                    this.GreenBillStatus = GreenBillStatus;
                }

                public String getOwnershipCode ()
                {
                    return OwnershipCode;
                }

                public void setOwnershipCode (String OwnershipCode)
                {
                    this.OwnershipCode = OwnershipCode;
                }

                /**
                 * Returns the live contract list, so a change made by a caller shows up in this
                 * account.
                 */
                public List<com.meltefen.api.model.GreenBill.Body.GetAccountListResponse.AccountInfo.ContractInfo> getContractInfo ()
                {
                    return ContractInfo;
                }

                public void setContractInfo (List<com.meltefen.api.model.GreenBill.Body.GetAccountListResponse.AccountInfo.ContractInfo> ContractInfo)
                {
                    this.ContractInfo = ContractInfo;
                }

                public String getContractAccount ()
                {
                    return ContractAccount;
                }

                public void setContractAccount (String ContractAccount)
                {
                    this.ContractAccount = ContractAccount;
                }

                public String getAccountClassAR ()
                {
                    return AccountClassAR;
                }

                public void setAccountClassAR (String AccountClassAR)
                {
                    this.AccountClassAR = AccountClassAR;
                }

                public String getAccountClassEN ()
                {
                    return AccountClassEN;
                }

                public void setAccountClassEN (String AccountClassEN)
                {
                    this.AccountClassEN = AccountClassEN;
                }

                @Override
                public String toString() {
                    // Prints OwnershipDesc first and the two AccountClass strings last; each
                    // ContractInfo in the list prints through its own toString.
                    return "ClassPojo [OwnershipDesc = " + OwnershipDesc+ ", GreenBillStatus = " + GreenBillStatus + ", OwnershipCode = " + OwnershipCode + ", ContractInfo = " + ContractInfo + ", ContractAccount = " + ContractAccount + ", AccountClassAR = " + AccountClassAR + ", AccountClassEN = " + AccountClassEN + "]";
                }

                /**
                 * One contract or service record. Its four fields carry no annotations here and
                 * are all kept as text, ActivationDate included.
                 */
                public static class ContractInfo {
                    private String ActivationDate;
                    private String ServiceCode;
                    private String ServiceDesc;
                    private String AccountStatus;

                    public String getAccountStatus ()
                    {
                        return AccountStatus;
                    }

                    public void setAccountStatus (String AccountStatus)
                    {
                        this.AccountStatus = AccountStatus;
                    }

                    public String getServiceDesc ()
                    {
                        return ServiceDesc;
                    }

                    public void setServiceDesc (String ServiceDesc)
                    {
                        this.ServiceDesc = ServiceDesc;
                    }

                    public String getServiceCode ()
                    {
                        return ServiceCode;
                    }

                    public void setServiceCode (String ServiceCode)
                    {
                        this.ServiceCode = ServiceCode;
                    }

                    public String getActivationDate ()
                    {
                        return ActivationDate;
                    }

                    public void setActivationDate (String ActivationDate)
                    {
                        this.ActivationDate = ActivationDate;
                    }

                    @Override
                    public String toString() {
                        // Prints AccountStatus first, in the reverse of the order the fields are
                        // declared.
                        return "ClassPojo [AccountStatus = " + AccountStatus + ", ServiceDesc = " + ServiceDesc + ", ServiceCode = " + ServiceCode + ", ActivationDate = " + ActivationDate + "]";
                    }
                }


            }


        }
    }

}
