/*
 * Models the nested XML reply that lists sub-areas. SubArea holds a Body, which wraps
 * InitSubAreasResponse, then InitSubAreasResult with a Result string and a SubAreas holder, and
 * that holder carries the LookUpSubArea entries with Name, RegionID and ID. Reading an entry means
 * chaining getBody(), getInitSubAreasResponse(), getInitSubAreasResult(), getSubAreas() and
 * getLookUpSubArea(), each of which returns null when its level was never set.
 */
package com.meltefen.api.model;

import java.util.List;

import org.simpleframework.xml.ElementList;

public class SubArea {
    private Body Body;

    public Body getBody() {
        return Body;
    }

    /**
     * In Body = body the field is meant: in an expression position Java resolves the bare name
     * Body to the field, not to the nested class of the same name.
     */
    public void setBody(Body body) {
        Body = body;
    }

    public static class Body {
        private InitSubAreasResponse InitSubAreasResponse;

        public InitSubAreasResponse getInitSubAreasResponse() {
            return InitSubAreasResponse;
        }

        public void setInitSubAreasResponse(InitSubAreasResponse InitSubAreasResponse) {
            this.InitSubAreasResponse = InitSubAreasResponse;
        }

        /**
         * toString concatenates the next level's toString, so printing Body prints the whole tree
         * down to each entry, with unset levels shown as null.
         */
        @Override
        public String toString() {
            return "ClassPojo [InitSubAreasResponse = " + InitSubAreasResponse + "]";
        }

        public static class InitSubAreasResponse
        {
            private InitSubAreasResult InitSubAreasResult;

            /**
             * Namespace attribute kept as plain text; nothing in this model reads it.
             */
            private String xmlns;

            public InitSubAreasResult getInitSubAreasResult() {
                return InitSubAreasResult;
            }

            public void setInitSubAreasResult(InitSubAreasResult InitSubAreasResult) {
                this.InitSubAreasResult = InitSubAreasResult;
            }

            public String getXmlns() {
                return xmlns;
            }

            public void setXmlns(String xmlns) {
                this.xmlns = xmlns;
            }

            @Override
            public String toString() {
                return "ClassPojo [InitSubAreasResult = " + InitSubAreasResult + ", xmlns = " + xmlns + "]";
            }

            public static class InitSubAreasResult
            {
                /**
                 * Result and SubAreas are set independently, so either may be null without the
                 * other.
                 */
                private String Result;

                private SubAreas SubAreas;

                public String getResult() {
                    return Result;
                }

                public void setResult(String Result) {
                    this.Result = Result;
                }

                public SubAreas getSubAreas() {
                    return SubAreas;
                }

                public void setSubAreas(SubAreas SubAreas) {
                    this.SubAreas = SubAreas;
                }

                @Override
                public String toString() {
                    return "ClassPojo [Result = " + Result + ", SubAreas = " + SubAreas + "]";
                }

                public static class SubAreas
                {
                    /**
                     * inline = true puts the LookUpSubArea elements straight under the SubAreas
                     * element with no wrapper; the getter hands out the stored list itself, not a
                     * copy.
                     */
                    @ElementList(entry = "LookUpSubArea", inline = true)
                    private List<LookUpSubArea> LookUpSubArea;

                    public List<LookUpSubArea> getLookUpSubArea() {
                        return LookUpSubArea;
                    }

                    public void setLookUpSubArea( List<LookUpSubArea> LookUpSubArea) {
                        this.LookUpSubArea = LookUpSubArea;
                    }

                    @Override
                    public String toString() {
                        return "ClassPojo [LookUpSubArea = " + LookUpSubArea + "]";
                    }

                    /**
                     * Name, RegionID and ID are all strings, so any numeric use needs parsing by
                     * the caller.
                     */
                    public static class LookUpSubArea {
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
