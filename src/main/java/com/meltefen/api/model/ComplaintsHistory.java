/*
 * Models a complaint history response as a chain of single-child holders: ComplaintsHistory keeps
 * a Body, Body a GetComplaintHistoryResponse, that a GetComplaintHistoryResult, that a
 * ReqFollowUpStatus, and that a list of RequestFollowUp records. Unlike the other response models
 * in this package, the outermost object keeps no Header. Each holder only stores and returns
 * references. A reader therefore reaches the records through
 * getBody().getGetComplaintHistoryResponse().getGetComplaintHistoryResult().getReqFollowUpStatus().getRequestFollowUp()
 * and must expect null at any step that was never set. Every toString from Body down calls the
 * next level's toString, so printing Body prints the whole tree.
 */
package com.meltefen.api.model;

import java.util.List;

import org.simpleframework.xml.ElementList;

public class ComplaintsHistory {

    /**
     * Stays null until setBody runs. This class has no toString, so the tree is printed only from
     * Body down.
     */
    private Body Body;

    public Body getBody ()
    {
        return Body;
    }

    public void setBody (Body Body)
    {
        this.Body = Body;
    }


    public static class Body
    {
        private GetComplaintHistoryResponse GetComplaintHistoryResponse;

        public GetComplaintHistoryResponse getGetComplaintHistoryResponse ()
        {
            return GetComplaintHistoryResponse;
        }

        public void setGetComplaintHistoryResponse (GetComplaintHistoryResponse GetComplaintHistoryResponse)
        {
            this.GetComplaintHistoryResponse = GetComplaintHistoryResponse;
        }

        @Override
        public String toString()
        {
            // Concatenation calls the nested object's toString, or writes null when it is unset,
            // so this one call renders the full chain down to each RequestFollowUp.
            return "ClassPojo [GetComplaintHistoryResponse = "+GetComplaintHistoryResponse+"]";
        }


        public static class GetComplaintHistoryResponse
        {
            /**
             * Holds whatever string is set under the name xmlns; no code here reads or checks it.
             */
            private String xmlns;

            private GetComplaintHistoryResult GetComplaintHistoryResult;

            public String getXmlns ()
            {
                return xmlns;
            }

            public void setXmlns (String xmlns)
            {
                this.xmlns = xmlns;
            }

            public GetComplaintHistoryResult getGetComplaintHistoryResult ()
            {
                return GetComplaintHistoryResult;
            }

            public void setGetComplaintHistoryResult (GetComplaintHistoryResult GetComplaintHistoryResult)
            {
                this.GetComplaintHistoryResult = GetComplaintHistoryResult;
            }

            @Override
            public String toString()
            {
                // Prints xmlns and then the nested result through its own toString.
                return "ClassPojo [xmlns = "+xmlns+", GetComplaintHistoryResult = "+ GetComplaintHistoryResult +"]";
            }


            public static class GetComplaintHistoryResult
            {
                /**
                 * Result is a plain string kept beside the follow-up list; nothing here ties its
                 * value to whether the list holds entries.
                 */
                private String Result;

                private ReqFollowUpStatus ReqFollowUpStatus;

                public String getResult ()
                {
                    return Result;
                }

                public void setResult (String Result)
                {
                    this.Result = Result;
                }

                public ReqFollowUpStatus getReqFollowUpStatus ()
                {
                    return ReqFollowUpStatus;
                }

                public void setReqFollowUpStatus (ReqFollowUpStatus ReqFollowUpStatus)
                {
                    this.ReqFollowUpStatus = ReqFollowUpStatus;
                }

                @Override
                public String toString()
                {
                    // The ReqFollowUpStatus part expands through its own toString, and from there
                    // through each record's.
                    return "ClassPojo [Result = "+Result+", ReqFollowUpStatus = "+ReqFollowUpStatus+"]";
                }


                public static class ReqFollowUpStatus
                {
                    /**
                     * inline = true means each RequestFollowUp element appears directly under
                     * ReqFollowUpStatus with no wrapper element, and entry gives that element's
                     * name. required keeps its default of true.
                     */
                    @ElementList(entry = "RequestFollowUp", inline = true)
                    private List<RequestFollowUp> RequestFollowUp;

                    /**
                     * Returns the stored list itself, so a caller that sorts or filters it in
                     * place changes what later readers see.
                     */
                    public List<RequestFollowUp> getRequestFollowUp ()
                    {
                        return RequestFollowUp;
                    }

                    /**
                     * Stores the given list reference as is; passing null leaves the getter
                     * returning null.
                     */
                    public void setRequestFollowUp (List<RequestFollowUp> RequestFollowUp)
                    {
                        this.RequestFollowUp = RequestFollowUp;
                    }

                    @Override
                    public String toString()
                    {
                        return "ClassPojo [RequestFollowUp = "+RequestFollowUp+"]";
                    }

                    /**
                     * One complaint row. All six values are strings, so DateCreated must be parsed
                     * by the caller before any date ordering. ReferenceNo keeps any leading zeros
                     * because it is never turned into a number.
                     */
                    public static class RequestFollowUp
                    {
                        private String Status;

                        private String Service;

                        private String Category;

                        private String SubCategory;

                        private String DateCreated;

                        private String ReferenceNo;

                        public String getStatus ()
                        {
                            return Status;
                        }

                        public void setStatus (String Status)
                        {
                            this.Status = Status;
                        }

                        public String getService ()
                        {
                            return Service;
                        }

                        public void setService (String Service)
                        {
                            this.Service = Service;
                        }

                        public String getCategory ()
                        {
                            return Category;
                        }

                        public void setCategory (String Category)
                        {
                            this.Category = Category;
                        }

                        public String getSubCategory ()
                        {
                            return SubCategory;
                        }

                        public void setSubCategory (String SubCategory)
                        {
                            this.SubCategory = SubCategory;
                        }

                        public String getDateCreated ()
                        {
                            return DateCreated;
                        }

                        public void setDateCreated (String DateCreated)
                        {
                            this.DateCreated = DateCreated;
                        }

                        public String getReferenceNo ()
                        {
                            return ReferenceNo;
                        }

                        public void setReferenceNo (String ReferenceNo)
                        {
                            this.ReferenceNo = ReferenceNo;
                        }

                        @Override
                        public String toString()
                        {
                            // Fields print in declaration order; a row with only Status set to
                            // Open prints "ClassPojo [Status = Open, Service = null, Category =
                            // null, ...]".
                            return "ClassPojo [Status = "+Status+", Service = "+Service+", Category = "+Category+", SubCategory = "+SubCategory+", DateCreated = "+DateCreated+", ReferenceNo = "+ReferenceNo+"]";
                        }
                    }


                }
            }
        }
    }


}
