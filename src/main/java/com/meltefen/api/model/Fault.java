/*
 * Models a fault type lookup reply as nested plain objects. Fault holds a Body, which holds an
 * InitFaultTypesResponse with an xmlns string and an InitFaultTypesResult. That result pairs a
 * Result string with a FaultTypes wrapper over a list of LookUpFaultType records, each made of
 * Name, ServiceID and ID strings. The shape matches the emergency fault history model, with lookup
 * entries in place of the follow-up records. Each nested class pairs getters and setters with a
 * toString that prints its fields and nested objects under the label ClassPojo.
 */
package com.meltefen.api.model;

import java.util.List;

import org.simpleframework.xml.ElementList;

public  class Fault {


    /**
     * The field shares its name with the nested type Body; the name means the field in expressions
     * and the class in type positions.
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
        private InitFaultTypesResponse InitFaultTypesResponse;

        public InitFaultTypesResponse getInitFaultTypesResponse ()
        {
            return InitFaultTypesResponse;
        }

        public void setInitFaultTypesResponse (InitFaultTypesResponse InitFaultTypesResponse)
        {
            this.InitFaultTypesResponse = InitFaultTypesResponse;
        }

        @Override
        public String toString()
        {
            // A null response prints as the word null, so calling toString on an empty Body does
            // not throw.
            return "ClassPojo [InitFaultTypesResponse = "+InitFaultTypesResponse+"]";
        }

        public static class InitFaultTypesResponse
        {
            private InitFaultTypesResult InitFaultTypesResult;

            private String xmlns;

            public String getXmlns ()
            {
                return xmlns;
            }

            public void setXmlns (String xmlns)
            {
                this.xmlns = xmlns;
            }

            public InitFaultTypesResult getInitFaultTypesResult ()
            {
                return InitFaultTypesResult;
            }

            public void setInitFaultTypesResult (InitFaultTypesResult InitFaultTypesResult)
            {
                this.InitFaultTypesResult = InitFaultTypesResult;
            }

            @Override
            public String toString()
            {
                return "ClassPojo [xmlns = "+xmlns+", InitFaultTypesResult = "+InitFaultTypesResult+"]";
            }

            public static class InitFaultTypesResult
            {
                /**
                 * Result is kept as raw text; nothing here interprets it.
                 */
                private String Result;

                private FaultTypes FaultTypes;

                public FaultTypes getFaultTypes ()
                {
                    return FaultTypes;
                }

                public void setFaultTypes (FaultTypes FaultTypes)
                {
                    this.FaultTypes = FaultTypes;
                }

                public String getResult ()
                {
                    return Result;
                }

                public void setResult (String Result)
                {
                    this.Result = Result;
                }

                @Override
                public String toString()
                {
                    // Prints FaultTypes before Result, which is the reverse of their declaration
                    // order.
                    return "ClassPojo [FaultTypes = "+FaultTypes+", Result = "+Result+"]";
                }

                public static class FaultTypes
                {
                    /**
                     * inline = true puts each LookUpFaultType entry directly under FaultTypes with
                     * no wrapping list element. Unlike the EmrFollowUp list, required is left at
                     * the Simple XML default of true.
                     */
                    @ElementList(entry = "LookUpFaultType", inline = true)
                    private List<LookUpFaultType> LookUpFaultType;

                    /**
                     * Returns the held list itself, so any change a caller makes to it shows up in
                     * this object.
                     */
                    public List<LookUpFaultType> getLookUpFaultType ()
                    {
                        return LookUpFaultType;
                    }

                    public void setLookUpFaultType (List<LookUpFaultType> LookUpFaultType)
                    {
                        this.LookUpFaultType = LookUpFaultType;
                    }

                    @Override
                    public String toString()
                    {
                        return "ClassPojo [LookUpFaultType = "+LookUpFaultType+"]";
                    }

                    /**
                     * One lookup entry. ID and ServiceID are kept as Strings, with no numeric
                     * conversion here.
                     */
                    public static class LookUpFaultType
                    {
                        private String Name;

                        private String ServiceID;

                        private String ID;

                        public String getName ()
                        {
                            return Name;
                        }

                        public void setName (String Name)
                        {
                            this.Name = Name;
                        }

                        public String getServiceID ()
                        {
                            return ServiceID;
                        }

                        public void setServiceID (String ServiceID)
                        {
                            this.ServiceID = ServiceID;
                        }

                        public String getID ()
                        {
                            return ID;
                        }

                        public void setID (String ID)
                        {
                            this.ID = ID;
                        }

                        @Override
                        public String toString()
                        {
                            return "ClassPojo [Name = "+Name+", ServiceID = "+ServiceID+", ID = "+ID+"]";
                        }
                    }

                }

            }

        }

    }
}
