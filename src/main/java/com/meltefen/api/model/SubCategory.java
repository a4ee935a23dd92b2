/*
 * Models the nested XML reply that lists request sub-categories. SubCategory holds a Body, which
 * wraps InitRequestSubCategoriesResponse, then InitRequestSubCategoriesResult with a Result string
 * and a SubCategories holder. The holder's list carries LookUpRequestSubCategory entries, each
 * with ID and Name plus a ServiceID and a CategoryID. Reaching an entry takes five getter calls,
 * from getBody() to getLookUpRequestSubCategory(), and any unset level returns null, so each step
 * needs a null check.
 */
package com.meltefen.api.model;

import java.util.List;

import org.simpleframework.xml.ElementList;

public class SubCategory {
    private Body Body;

    public Body getBody() {
        return Body;
    }

    /**
     * Here Body is the field, not the nested class: Java resolves a bare name in an expression
     * position to the variable.
     */
    public void setBody(Body body) {
        Body = body;
    }

    public static class Body {
        private InitRequestSubCategoriesResponse InitRequestSubCategoriesResponse;

        public InitRequestSubCategoriesResponse getInitRequestSubCategoriesResponse() {
            return InitRequestSubCategoriesResponse;
        }

        public void setInitRequestSubCategoriesResponse(InitRequestSubCategoriesResponse InitRequestSubCategoriesResponse) {
            this.InitRequestSubCategoriesResponse = InitRequestSubCategoriesResponse;
        }

        /**
         * Each level's toString concatenates the next one, so printing Body prints every entry,
         * with unset levels shown as null rather than throwing.
         */
        @Override
        public String toString() {
            return "ClassPojo [InitRequestSubCategoriesResponse = " + InitRequestSubCategoriesResponse + "]";
        }

        public static class InitRequestSubCategoriesResponse {
            private InitRequestSubCategoriesResult InitRequestSubCategoriesResult;

            /**
             * Namespace attribute kept as a plain string; nothing in this model reads it.
             */
            private String xmlns;

            public InitRequestSubCategoriesResult getInitRequestSubCategoriesResult() {
                return InitRequestSubCategoriesResult;
            }

            public void setInitRequestSubCategoriesResult(InitRequestSubCategoriesResult InitRequestSubCategoriesResult) {
                this.InitRequestSubCategoriesResult = InitRequestSubCategoriesResult;
            }

            public String getXmlns() {
                return xmlns;
            }

            public void setXmlns(String xmlns) {
                this.xmlns = xmlns;
            }

            @Override
            public String toString() {
                return "ClassPojo [InitRequestSubCategoriesResult = " + InitRequestSubCategoriesResult + ", xmlns = " + xmlns + "]";
            }

            public static class InitRequestSubCategoriesResult
            {
                /**
                 * Result is stored as text beside SubCategories and is not checked here; either
                 * may be null without the other.
                 */
                private String Result;

                private SubCategories SubCategories;

                public String getResult() {
                    return Result;
                }

                public void setResult(String Result) {
                    this.Result = Result;
                }

                public SubCategories getSubCategories() {
                    return SubCategories;
                }

                public void setSubCategories(SubCategories SubCategories) {
                    this.SubCategories = SubCategories;
                }

                @Override
                public String toString() {
                    return "ClassPojo [Result = " + Result + ", SubCategories = " + SubCategories + "]";
                }

                public static class SubCategories
                {
                    /**
                     * inline = true means the LookUpRequestSubCategory elements appear directly
                     * inside SubCategories with no wrapper element; entry gives the element name
                     * of each item. The getter returns the stored list itself, so edits to it
                     * change this object.
                     */
                    @ElementList(entry = "LookUpRequestSubCategory", inline = true)
                    private List<LookUpRequestSubCategory> LookUpRequestSubCategory;

                    public List<LookUpRequestSubCategory> getLookUpRequestSubCategory() {
                        return LookUpRequestSubCategory;
                    }

                    /**
                     * Stores the given list reference unchanged; passing null makes the getter
                     * return null.
                     */
                    public void setLookUpRequestSubCategory( List<LookUpRequestSubCategory> LookUpRequestSubCategory) {
                        this.LookUpRequestSubCategory = LookUpRequestSubCategory;
                    }

                    @Override
                    public String toString() {
                        return "ClassPojo [LookUpRequestSubCategory = " + LookUpRequestSubCategory + "]";
                    }

                    /**
                     * ServiceID and CategoryID are held next to ID and Name as unparsed strings;
                     * nothing here checks them against other lists.
                     */
                    public static class LookUpRequestSubCategory {
                        private String Name;

                        private String ServiceID;

                        private String CategoryID;

                        private String ID;

                        public String getName() {
                            return Name;
                        }

                        public void setName(String Name) {
                            this.Name = Name;
                        }

                        public String getServiceID() {
                            return ServiceID;
                        }

                        public void setServiceID(String ServiceID) {
                            this.ServiceID = ServiceID;
                        }

                        public String getCategoryID() {
                            return CategoryID;
                        }

                        public void setCategoryID(String CategoryID) {
                            this.CategoryID = CategoryID;
                        }

                        public String getID() {
                            return ID;
                        }

                        public void setID(String ID) {
                            this.ID = ID;
                        }

                        @Override
                        public String toString() {
                            return "ClassPojo [Name = " + Name + ", ServiceID = " + ServiceID + ", CategoryID = " + CategoryID + ", ID = " + ID + "]";
                        }
                    }
                }
            }
        }
    }
}
