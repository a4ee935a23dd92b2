/*
 * Holds an emergency fault history reply as nested plain objects. The outer object carries a Body,
 * and the Body carries a GetEmergencyFaultHistoryResponse with an xmlns string and a
 * GetEmergencyFaultHistoryResult. That result holds a Result string plus an EmrFollowUpStatus,
 * which lists EmrFollowUp records of five string fields each. Only the EmrFollowUp list has a
 * Simple XML annotation, so it is the one place where an element name is fixed in code. Each
 * nested class has a getter and setter per field and a toString that also prints its nested
 * objects, so printing the Body shows the whole tree.
 */
package com.meltefen.api.model;

import java.util.List;

import org.simpleframework.xml.ElementList;

public class EmergencyFaultHistory {

    /**
     * The field has the same name as the nested type Body; Java reads the name as the field in
     * expressions and as the class in type positions.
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
        private GetEmergencyFaultHistoryResponse GetEmergencyFaultHistoryResponse;

        public GetEmergencyFaultHistoryResponse getGetEmergencyFaultHistoryResponse ()
        {
            return GetEmergencyFaultHistoryResponse;
        }

        public void setGetEmergencyFaultHistoryResponse (GetEmergencyFaultHistoryResponse GetEmergencyFaultHistoryResponse)
        {
            this.GetEmergencyFaultHistoryResponse = GetEmergencyFaultHistoryResponse;
        }

        @Override
        public String toString()
        {
            // Builds a one-line debug string under the fixed label ClassPojo; a null child is
            // printed as the word null instead of throwing, because string concatenation calls
            // String.valueOf.
            return "ClassPojo [GetEmergencyFaultHistoryResponse = "+GetEmergencyFaultHistoryResponse+"]";
        }

        public static class GetEmergencyFaultHistoryResponse
        {
            private GetEmergencyFaultHistoryResult GetEmergencyFaultHistoryResult;

            /**
             * The namespace text is kept as an ordinary String beside the result; it is returned
             * as set and printed by toString.
             */
            private String xmlns;

            public String getXmlns ()
            {
                return xmlns;
            }

            public void setXmlns (String xmlns)
            {
                this.xmlns = xmlns;
            }

            public GetEmergencyFaultHistoryResult getGetEmergencyFaultHistoryResult ()
            {
                return GetEmergencyFaultHistoryResult;
            }

            public void setGetEmergencyFaultHistoryResult (GetEmergencyFaultHistoryResult GetEmergencyFaultHistoryResult)
            {
                this.GetEmergencyFaultHistoryResult = GetEmergencyFaultHistoryResult;
            }

            @Override
            public String toString()
            {
                // Prints xmlns before the result object, whose own toString supplies the nested
                // text.
                return "ClassPojo [xmlns = "+xmlns+", GetEmergencyFaultHistoryResult = "+GetEmergencyFaultHistoryResult+"]";
            }

            public static class GetEmergencyFaultHistoryResult
            {
                /**
                 * Result is kept as raw text, and no code here reads or checks its value.
                 */
                private String Result;

                /**
                 * Holds the wrapper around the follow-up list; it is null until set, so callers
                 * must check it before they reach the list.
                 */
                private EmrFollowUpStatus EmrFollowUpStatus;

                public String getResult ()
                {
                    return Result;
                }

                public void setResult (String Result)
                {
                    this.Result = Result;
                }

                public EmrFollowUpStatus getEmrFollowUpStatus ()
                {
                    return EmrFollowUpStatus;
                }

                public void setEmrFollowUpStatus (EmrFollowUpStatus EmrFollowUpStatus)
                {
                    this.EmrFollowUpStatus = EmrFollowUpStatus;
                }

                @Override
                public String toString()
                {
                    return "ClassPojo [Result = "+Result+", EmrFollowUpStatus = "+EmrFollowUpStatus+"]";
                }

                public static class EmrFollowUpStatus
                {
                    /**
                     * With inline = true, the EmrFollowUp entries sit directly inside this element
                     * with no wrapping list element. Each must be named exactly "EmrFollowUp".
                     * required is false, so an element with no entries is accepted.
                     */
                    @ElementList(entry = "EmrFollowUp", inline = true, required = false)
                    private List<EmrFollowUp> EmrFollowUp;

                    /**
                     * Returns the held list reference itself, not a copy. Because required is
                     * false, the field can still be null when no entries were read, so check it
                     * before iterating.
                     */
                    public List<EmrFollowUp> getEmrFollowUp ()
                    {
                        return EmrFollowUp;
                    }

                    public void setEmrFollowUp (List<EmrFollowUp> EmrFollowUp)
                    {
                        this.EmrFollowUp = EmrFollowUp;
                    }

                    @Override
                    public String toString()
                    {
                        // The list's own toString prints each EmrFollowUp through that record's
                        // toString.
                        return "ClassPojo [EmrFollowUp = "+EmrFollowUp+"]";
                    }

                    /**
                     * One follow-up record. Every value is an unparsed String, DateCreated
                     * included, so no date parsing or status checks happen here.
                     */
                    public static class EmrFollowUp
                    {
                        private String Status;

                        private String Service;

                        private String DateCreated;

                        private String FaultType;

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

                        public String getDateCreated ()
                        {
                            return DateCreated;
                        }

                        public void setDateCreated (String DateCreated)
                        {
                            this.DateCreated = DateCreated;
                        }

                        public String getFaultType ()
                        {
                            return FaultType;
                        }

                        public void setFaultType (String FaultType)
                        {
                            this.FaultType = FaultType;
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
                            // Prints the fields in the order Status, Service, DateCreated,
                            // FaultType, ReferenceNo, which matches their declaration order.
                            return "ClassPojo [Status = "+Status+", Service = "+Service+", DateCreated = "+DateCreated+", FaultType = "+FaultType+", ReferenceNo = "+ReferenceNo+"]";
                        }
                    }

                }

            }

        }

    }
}
