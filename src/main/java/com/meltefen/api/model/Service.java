/*
 * Object tree for an InitServicesRequests response read with the Simple XML framework. Service
 * holds a string Header and a Body, and Body holds InitServicesRequestsResponse with an xmlns
 * string and an InitServicesRequestsResult. That result pairs a Result string with a Services list
 * of LookUpField name and id pairs. Callers reach the entries by chaining getBody,
 * getInitServicesRequestsResponse, getInitServicesRequestsResult, getServices and getLookUpField;
 * each getter returns the stored field as is.
 */
package com.meltefen.api.model;

import java.util.List;

import org.simpleframework.xml.ElementList;

public class Service {

    private Body Body;
    /**
     * Header is typed as a String, not a nested class.
     */
    private String Header;

    public Body getBody() {
        return this.Body;
    }

    public void setBody(Body Body) {
        this.Body = Body;
    }

    public String getHeader() {
        return this.Header;
    }

    public void setHeader(String Header) {
        this.Header = Header;
    }

    public static class Body {

        private InitServicesRequestsResponse InitServicesRequestsResponse;

        public InitServicesRequestsResponse getInitServicesRequestsResponse() {
            return this.InitServicesRequestsResponse;
        }

        public void setInitServicesRequestsResponse(InitServicesRequestsResponse InitServicesRequestsResponse) {
            this.InitServicesRequestsResponse = InitServicesRequestsResponse;
        }

        /**
         * toString calls down through every level below it, so printing a Body shows the nested
         * result and each LookUpField in ClassPojo [...] form; Service itself keeps Object's
         * default.
         */
        @Override
        public String toString() {
            return "ClassPojo [InitServicesRequestsResponse = " + InitServicesRequestsResponse + "]";
        }

        public static class InitServicesRequestsResponse {

            private InitServicesRequestsResult InitServicesRequestsResult;
            private String xmlns;

            public InitServicesRequestsResult getInitServicesRequestsResult() {
                return this.InitServicesRequestsResult;
            }

            public void setInitServicesRequestsResult(InitServicesRequestsResult InitServicesRequestsResult) {
                this.InitServicesRequestsResult = InitServicesRequestsResult;
            }

            public String getXmlns() {
                return this.xmlns;
            }

            public void setXmlns(String xmlns) {
                this.xmlns = xmlns;
            }

            @Override
            public String toString() {
                return "ClassPojo [InitServicesRequestsResult = " + InitServicesRequestsResult + ", xmlns = " + xmlns + "]";
            }

            /**
             * Result is held as text; nothing here checks it before Services is read.
             */
            public static class InitServicesRequestsResult {

                private String Result;
                private Services Services;

                public String getResult() {
                    return this.Result;
                }

                public void setResult(String Result) {
                    this.Result = Result;
                }

                public Services getServices() {
                    return this.Services;
                }

                public void setServices(Services Services) {
                    this.Services = Services;
                }

                @Override
                public String toString() {
                    return "ClassPojo [Result = " + Result + ", Services = " + Services + "]";
                }

                public static class Services {

                    /**
                     * inline = true tells Simple XML that the LookUpField elements sit directly
                     * inside Services with no wrapping list element, and entry names the repeated
                     * element.
                     */
                    @ElementList(entry = "LookUpField", inline = true)
                    private List<LookUpField> LookUpField;

                    public List<LookUpField> getLookUpField() {
                        return this.LookUpField;
                    }

                    /**
                     * The setter stores the caller's list itself, so later changes to that list
                     * show through getLookUpField.
                     */
                    public void setLookUpField(List<LookUpField> LookUpField) {
                        this.LookUpField = LookUpField;
                    }

                    @Override
                    public String toString() {
                        return "ClassPojo [LookUpField = " + LookUpField + "]";
                    }

                    /**
                     * Both Name and ID are strings; ID is not parsed as a number.
                     */
                    public static class LookUpField {

                        private String Name;
                        private String ID;

                        public String getName() {
                            return this.Name;
                        }

                        public void setName(String Name) {
                            this.Name = Name;
                        }

                        public String getID() {
                            return this.ID;
                        }

                        public void setID(String ID) {
                            this.ID = ID;
                        }

                        @Override
                        public String toString() {
                            return "ClassPojo [Name = " + Name + ", ID = " + ID + "]";
                        }
                    }
                }
            }
        }
    }
}
