/*
 * Models the nested XML reply that lists service centres. ServiceCentre holds a Body and a raw
 * Header string. Body wraps InitServiceCentersResponse, which wraps InitServiceCentersResult with
 * a Result string and an InitServiceCenters holder, and that holder carries the
 * LookUpServiceCenter entries with Name, RegionID and ID. Callers reach an entry by chaining
 * getBody(), getInitServiceCentersResponse(), getInitServiceCentersResult(),
 * getInitServiceCenters() and getLookUpServiceCenter(); any level left unset returns null, so each
 * step needs a null check. Only the list carries a Simple XML annotation; every other level is a
 * plain getter and setter pair.
 */
package com.meltefen.api.model;

import java.util.List;

import org.simpleframework.xml.ElementList;

public class ServiceCentre {
    /**
     * The field shares its name with the nested type: in an expression a bare Body means this
     * field, and in a type position it means the class.
     */
    private Body Body;
    /**
     * Header is kept as unparsed text rather than a nested model, and nothing in this class reads
     * it.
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

    public static class Body
    {
        private ServiceCentre.Body.InitServiceCentersResponse InitServiceCentersResponse;

        public ServiceCentre.Body.InitServiceCentersResponse getInitServiceCentersResponse() {
            return InitServiceCentersResponse;
        }

        public void setInitServiceCentersResponse(ServiceCentre.Body.InitServiceCentersResponse InitServiceCentersResponse) {
            this.InitServiceCentersResponse = InitServiceCentersResponse;
        }

        /**
         * Each toString embeds the next level's toString through string concatenation, so printing
         * Body walks down to every entry, and an unset level prints as null instead of failing.
         */
        @Override
        public String toString()
        {
            return "ClassPojo [InitServiceCentersResponse = "+InitServiceCentersResponse+"]";
        }

        public static class InitServiceCentersResponse
        {
            private ServiceCentre.Body.InitServiceCentersResponse.InitServiceCentersResult InitServiceCentersResult;

            /**
             * Namespace attribute of the response element, held as a string; nothing in this model
             * checks or uses it.
             */
            private String xmlns;

            public String getXmlns() {
                return xmlns;
            }

            public void setXmlns(String xmlns) {
                this.xmlns = xmlns;
            }

            public InitServiceCentersResult getInitServiceCentersResult() {
                return InitServiceCentersResult;
            }

            public void setInitServiceCentersResult(InitServiceCentersResult InitServiceCentersResult) {
                this.InitServiceCentersResult = InitServiceCentersResult;
            }

            @Override
            public String toString(){
                return "ClassPojo [xmlns = "+xmlns+", InitServiceCentersResult = "+InitServiceCentersResult+"]";
            }

            public static class InitServiceCentersResult
            {
                private ServiceCentre.Body.InitServiceCentersResponse.InitServiceCentersResult.InitServiceCenters InitServiceCenters;

                /**
                 * Result is stored as plain text next to InitServiceCenters and is not checked
                 * here; either one may be null without the other.
                 */
                private String Result;

                public String getResult() {
                    return Result;
                }

                public void setResult(String Result) {
                    this.Result = Result;
                }

                public InitServiceCenters getInitServiceCenters() {
                    return InitServiceCenters;
                }

                public void setInitServiceCenters(InitServiceCenters InitServiceCenters) {
                    this.InitServiceCenters = InitServiceCenters;
                }

                @Override
                public String toString()
                {
                    return "ClassPojo [Result = "+Result+", InitServiceCenters = "+InitServiceCenters+"]";
                }

                public static class InitServiceCenters
                {
                    /**
                     * inline = true means the LookUpServiceCenter elements sit directly inside the
                     * InitServiceCenters element with no extra wrapper, and entry names the
                     * element each list item is read from. The getter returns the stored list
                     * itself, not a copy, so changes to it show in this object.
                     */
                    @ElementList(entry = "LookUpServiceCenter", inline = true)
                    private List<LookUpServiceCenter> LookUpServiceCenter;

                    public List<LookUpServiceCenter> getLookUpServiceCenter() {
                        return LookUpServiceCenter;
                    }

                    /**
                     * Stores the given list reference unchanged; passing null makes
                     * getLookUpServiceCenter() return null.
                     */
                    public void setLookUpServiceCenter( List<LookUpServiceCenter> mLookUpServiceCenter) {
                        LookUpServiceCenter = mLookUpServiceCenter;
                    }

                    @Override
                    public String toString() {
                        return "ClassPojo [LookUpServiceCenter = " + LookUpServiceCenter + "]";
                    }

                    /**
                     * One service centre entry; Name, RegionID and ID are all held as strings, so
                     * any numeric use needs parsing by the caller.
                     */
                    public static class LookUpServiceCenter {
                        private String Name;

                        private String RegionID;

                        private String ID;

                        public String getName() {
                            return Name;
                        }

                        public void setName(String Name) {
                            this.Name = Name;
                        }

                        public String getRegionID() {
                            return RegionID;
                        }

                        public void setRegionID(String RegionID) {
                            this.RegionID = RegionID;
                        }

                        public String getID() {
                            return ID;
                        }

                        public void setID(String ID) {
                            this.ID = ID;
                        }

                        @Override
                        public String toString() {
                            return "ClassPojo [Name = " + Name + ", RegionID = " + RegionID + ", ID = " + ID + "]";
                        }
                    }
                }
            }
        }
    }
}
