/*
 * Holds a nested response tree for request follow-up records. The outer object keeps a Body and a
 * Header string, Body keeps a GetReqFollowUpResponse, and that keeps a list of RequestStatus
 * entries plus an optional response code and message. Each level is a plain holder: its setters
 * store the given reference and its getters return it unchanged, so a caller fills the tree
 * top-down and readers walk it with chained getters. Every leaf value is a String, so no number or
 * date is parsed at any level.
 */
package com.meltefen.api.model;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;

public class ClearenceCertificateList {

    /**
     * Null until setBody is called. Neither this class nor Body defines toString, so printing the
     * outer object shows Object's default form rather than the nested contents.
     */
    private Body Body;

    /**
     * Header is kept only as raw text, not as a nested object like Body.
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



    public static class Body
    {
        private GetReqFollowUpResponse GetReqFollowUpResponse;

        public GetReqFollowUpResponse getGetReqFollowUpResponse ()
        {
            return GetReqFollowUpResponse;
        }

        public void setGetReqFollowUpResponse (GetReqFollowUpResponse GetReqFollowUpResponse)
        {
            this.GetReqFollowUpResponse = GetReqFollowUpResponse;
        }

        public static class GetReqFollowUpResponse
        {
            /**
             * inline = true makes each RequestStatus element sit directly under this response
             * element with no wrapping list element, and entry names those elements. required is
             * left at its default of true, unlike the two String fields below.
             */
            @ElementList(entry = "RequestStatus", inline = true)
            private List<RequestStatus> RequestStatus;

            /**
             * required = false lets parsing go on when ResponseCode is absent, leaving this field
             * null; ResponseMessage below works the same way.
             */
            @Element(required = false)
            private String ResponseCode;

            @Element(required = false)
            private String ResponseMessage;

            /**
             * Returns the stored list itself, not a copy, so changes the caller makes to it are
             * seen by every later reader.
             */
            public List<RequestStatus> getRequestStatus ()
            {
                return RequestStatus;
            }

            public void setRequestStatus (List<RequestStatus> RequestStatus)
            {
                this.RequestStatus = RequestStatus;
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

            @Override
            public String toString()
            {
                // String concatenation writes null for any unset field, and the list part prints
                // each RequestStatus through its own toString, so one call shows every record.
                return "ClassPojo [RequestStatus = "+RequestStatus+", ResponseCode = "+ResponseCode+", ResponseMessage = "+ResponseMessage+"]";
            }


            /**
             * One follow-up record. All six values stay the raw strings they were set with, so
             * AppliedOn and CompletedOn need parsing before any date comparison.
             */
            public static class RequestStatus
            {
                private String CompletedOn;

                private String RequestNo;

                private String AppliedOn;

                private String ReqDesc;

                private String ReqStatus;

                private String CANo;

                public String getCompletedOn ()
                {
                    return CompletedOn;
                }

                public void setCompletedOn (String CompletedOn)
                {
                    this.CompletedOn = CompletedOn;
                }

                public String getRequestNo ()
                {
                    return RequestNo;
                }

                public void setRequestNo (String RequestNo)
                {
                    this.RequestNo = RequestNo;
                }

                public String getAppliedOn ()
                {
                    return AppliedOn;
                }

                public void setAppliedOn (String AppliedOn)
                {
                    this.AppliedOn = AppliedOn;
                }

                public String getReqDesc ()
                {
                    return ReqDesc;
                }

                public void setReqDesc (String ReqDesc)
                {
                    this.ReqDesc = ReqDesc;
                }

                public String getReqStatus ()
                {
                    return ReqStatus;
                }

                public void setReqStatus (String ReqStatus)
                {
                    this.ReqStatus = ReqStatus;
                }

                public String getCANo ()
                {
                    return CANo;
                }

                public void setCANo (String CANo)
                {
                    this.CANo = CANo;
                }

                @Override
                public String toString()
                {
                    // Prints all six fields in declaration order; a record with only RequestNo set
                    // to R1 shows "ClassPojo [CompletedOn = null, RequestNo = R1, AppliedOn =
                    // null, ...]".
                    return "ClassPojo [CompletedOn = "+CompletedOn+", RequestNo = "+RequestNo+", AppliedOn = "+AppliedOn+", ReqDesc = "+ReqDesc+", ReqStatus = "+ReqStatus+", CANo = "+CANo+"]";
                }
            }



        }
    }

}
