/*
 * Models a drop-down values response. The outer object holds a Body, Body a
 * CustSADropDownValResponse, that a ReturnObj, and that a Response with an error code, an error
 * message and a DDValues wrapper; the wrapper holds a list of Entity items. Each Entity carries
 * DDVALUE, VALUE_AR and VALUE_EN as strings. Holders only store and return references, so a reader
 * chains getters from getBody() down to getEntity() and must check for null at each level that may
 * be unset.
 */
package com.meltefen.api.model;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;

public class DropDownValue {

    /**
     * Null until setBody is called; no toString is defined at this level or in Body.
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
        private CustSADropDownValResponse CustSADropDownValResponse;

        public CustSADropDownValResponse getCustSADropDownValResponse ()
        {
            return CustSADropDownValResponse;
        }

        public void setCustSADropDownValResponse (CustSADropDownValResponse CustSADropDownValResponse)
        {
            this.CustSADropDownValResponse = CustSADropDownValResponse;
        }

        public static class CustSADropDownValResponse
        {
            /**
             * The element is named return, which is a Java keyword and cannot be a field name, so
             * name = "return" maps it onto the field Return.
             */
            @Element(name = "return")
            private ReturnObj Return;

            public ReturnObj getReturn ()
            {
                return Return;
            }

            public void setReturn (ReturnObj Return)
            {
                this.Return = Return;
            }


            /**
             * Printing starts to show contents here: ReturnObj and every level below it define
             * toString, while Body and CustSADropDownValResponse do not.
             */
            public static class ReturnObj
            {
                private Response Response;

                public Response getResponse ()
                {
                    return Response;
                }

                public void setResponse (Response Response)
                {
                    this.Response = Response;
                }

                @Override
                public String toString()
                {
                    return "ClassPojo [Response = "+Response+"]";
                }


                public static class Response
                {
                    /**
                     * ErrorMessage and ErrorCode sit beside DDValues, so a caller can read them
                     * even when no values were returned.
                     */
                    private String ErrorMessage;

                    private DDValues DDValues;

                    private String ErrorCode;

                    public String getErrorMessage ()
                    {
                        return ErrorMessage;
                    }

                    public void setErrorMessage (String ErrorMessage)
                    {
                        this.ErrorMessage = ErrorMessage;
                    }

                    public DDValues getDDValues ()
                    {
                        return DDValues;
                    }

                    public void setDDValues (DDValues DDValues)
                    {
                        this.DDValues = DDValues;
                    }

                    public String getErrorCode ()
                    {
                        return ErrorCode;
                    }

                    public void setErrorCode (String ErrorCode)
                    {
                        this.ErrorCode = ErrorCode;
                    }

                    @Override
                    public String toString()
                    {
                        // The DDValues part prints through DDValues.toString and then through each
                        // Entity's, so one call shows the whole list.
                        return "ClassPojo [ErrorMessage = "+ErrorMessage+", DDValues = "+DDValues+", ErrorCode = "+ErrorCode+"]";
                    }


                    public static class DDValues
                    {
                        /**
                         * inline = true places each Entity element directly under DDValues with no
                         * wrapping list element. entry names those elements, and required keeps
                         * its default of true.
                         */
                        @ElementList(entry = "Entity", inline = true)
                        private List<Entity> Entity;

                        /**
                         * Returns the stored list itself, so anything built over it shares the
                         * same list object and sees later changes.
                         */
                        public List<Entity> getEntity ()
                        {
                            return Entity;
                        }

                        public void setEntity (List<Entity> Entity)
                        {
                            this.Entity = Entity;
                        }

                        @Override
                        public String toString()
                        {
                            return "ClassPojo [Entity = "+Entity+"]";
                        }

                        /**
                         * One item holding three strings. Nothing here links DDVALUE to the two
                         * text fields beyond their sharing an object, so callers keep them
                         * together by keeping the Entity.
                         */
                        public static class Entity
                        {
                            private String VALUE_AR;

                            private String VALUE_EN;

                            private String DDVALUE;

                            public String getVALUE_AR ()
                            {
                                return VALUE_AR;
                            }

                            public void setVALUE_AR (String VALUE_AR)
                            {
                                this.VALUE_AR = VALUE_AR;
                            }

                            public String getVALUE_EN ()
                            {
                                return VALUE_EN;
                            }

                            public void setVALUE_EN (String VALUE_EN)
                            {
                                this.VALUE_EN = VALUE_EN;
                            }

                            public String getDDVALUE ()
                            {
                                return DDVALUE;
                            }

                            public void setDDVALUE (String DDVALUE)
                            {
                                this.DDVALUE = DDVALUE;
                            }

                            @Override
                            public String toString()
                            {
                                // Prints all three fields in declaration order; an Entity with
                                // only DDVALUE set to 01 prints "ClassPojo [VALUE_AR = null,
                                // VALUE_EN = null, DDVALUE = 01]".
                                return "ClassPojo [VALUE_AR = "+VALUE_AR+", VALUE_EN = "+VALUE_EN+", DDVALUE = "+DDVALUE+"]";
                            }
                        }
                    }
                }
            }
        }
    }


}
