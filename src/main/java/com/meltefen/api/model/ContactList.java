/*
 * Models a contact list response. The outer object holds a Body and a Header string, Body holds a
 * GetContactListResponse, and that holds a GetContactListResult. The result carries a response
 * code, a response message and a ContactLists wrapper whose list holds one ContactInfo per entry.
 * Each level only stores and returns references, so a reader reaches the entries through chained
 * getters and must expect null wherever a level was not set. ContactInfo keeps En and Ar variants
 * of name, address and working time, plus coordinates and contact numbers, all as strings, so
 * callers parse any numeric value themselves.
 */
package com.meltefen.api.model;

import java.util.List;

import org.simpleframework.xml.ElementList;

public class ContactList {

    /**
     * Null until setBody runs. This class, Body and GetContactListResponse define no toString, so
     * printed output shows contents only from GetContactListResult down.
     */
    private Body Body;

    /**
     * Header is held as plain text, not as a nested object.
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
        private GetContactListResponse GetContactListResponse;

        public GetContactListResponse getGetContactListResponse ()
        {
            return GetContactListResponse;
        }

        public void setGetContactListResponse (GetContactListResponse GetContactListResponse)
        {
            this.GetContactListResponse = GetContactListResponse;
        }


        public static class GetContactListResponse
        {
            /**
             * Sole child of GetContactListResponse; the response code and message live one level
             * deeper, in GetContactListResult.
             */
            private GetContactListResult GetContactListResult;

            public GetContactListResult getGetContactListResult ()
            {
                return GetContactListResult;
            }

            public void setGetContactListResult (GetContactListResult GetContactListResult)
            {
                this.GetContactListResult = GetContactListResult;
            }


            public static class GetContactListResult
            {
                /**
                 * Code and message sit beside the ContactLists wrapper, so a caller can read them
                 * even when the wrapper was never set.
                 */
                private String ResponseCode;

                private String ResponseMessage;

                /**
                 * Wrapper level between the result and the actual list. If it was never set,
                 * getContactLists returns null and the caller must check that before calling
                 * getContactInfo.
                 */
                private ContactLists ContactLists;

                public ContactLists getContactLists ()
                {
                    return ContactLists;
                }

                public void setContactLists (ContactLists ContactLists)
                {
                    this.ContactLists = ContactLists;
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
                    // Concatenation writes null for unset fields and prints the list through
                    // ContactLists.toString, and from there through each ContactInfo's.
                    return "ClassPojo [ContactLists = "+ContactLists+", ResponseCode = "+ResponseCode+", ResponseMessage = "+ResponseMessage+"]";
                }


                public static class ContactLists
                {
                    /**
                     * inline = true puts each ContactInfo element straight under ContactLists with
                     * no wrapper element. entry sets their element name, and required keeps its
                     * default of true.
                     */
                    @ElementList(entry = "ContactInfo", inline = true)
                    private List<ContactInfo> ContactInfo;

                    /**
                     * Returns the stored list itself, so a caller that reorders it in place
                     * changes the order every later reader sees.
                     */
                    public List<ContactInfo> getContactInfo ()
                    {
                        return ContactInfo;
                    }

                    /**
                     * Stores the given reference without copying; a null argument makes
                     * getContactInfo return null.
                     */
                    public void setContactInfo (List<ContactInfo> ContactInfo)
                    {
                        this.ContactInfo = ContactInfo;
                    }

                    @Override
                    public String toString()
                    {
                        return "ClassPojo [ContactInfo = "+ContactInfo+"]";
                    }


                    /**
                     * One contact point, with every value held as a string. Latitude and Longitude
                     * must be parsed before use as coordinates; for example,
                     * Double.parseDouble("25.2") gives 25.2, while a non-numeric value makes that
                     * call throw NumberFormatException.
                     */
                    public static class ContactInfo
                    {
                        private String Fax;

                        private String Latitude;

                        private String WorkingTimeAr;

                        private String WorkingTimeEn;

                        private String NameAr;

                        private String Longitude;

                        private String NameEn;

                        private String AddressEn;

                        /**
                         * Lower-case id is the field read and written by getId and setId below.
                         */
                        private String id;

                        private String AddressAr;

                        /**
                         * The accessors for electricity and water sit before their fields. Java
                         * resolves field names across the whole class body, so this order compiles
                         * and behaves the same as declaring the fields first.
                         */
                        public String getElectricity() {
                            return electricity;
                        }

                        public void setElectricity(String electricity) {
                            this.electricity = electricity;
                        }

                        /**
                         * Holds whatever string setElectricity stores; no code here interprets it,
                         * and the same holds for water.
                         */
                        private String electricity;

                        private String water;

                        public String getWater() {
                            return water;
                        }

                        public void setWater(String water) {
                            this.water = water;
                        }

                        /**
                         * Mobile is kept as a string, and Fax likewise, so leading zeros and a
                         * plus sign stay exactly as given.
                         */
                        private String Mobile;

                        private String Email;

                        public String getId ()
                        {
                            return id;
                        }

                        public void setId (String id)
                        {
                            this.id = id;
                        }

                        public String getEmail ()
                        {
                            return Email;
                        }

                        public void setEmail (String Email)
                        {
                            this.Email = Email;
                        }

                        public String getAddressEn ()
                        {
                            return AddressEn;
                        }

                        public void setAddressEn (String AddressEn)
                        {
                            this.AddressEn = AddressEn;
                        }

                        public String getNameAr ()
                        {
                            return NameAr;
                        }

                        public void setNameAr (String NameAr)
                        {
                            this.NameAr = NameAr;
                        }

                        public String getNameEn ()
                        {
                            return NameEn;
                        }

                        public void setNameEn (String NameEn)
                        {
                            this.NameEn = NameEn;
                        }

                        public String getFax ()
                        {
                            return Fax;
                        }

                        public void setFax (String Fax)
                        {
                            this.Fax = Fax;
                        }

                        public String getAddressAr ()
                        {
                            return AddressAr;
                        }

                        public void setAddressAr (String AddressAr)
                        {
                            this.AddressAr = AddressAr;
                        }

                        public String getMobile ()
                        {
                            return Mobile;
                        }

                        public void setMobile (String Mobile)
                        {
                            this.Mobile = Mobile;
                        }

                        /**
                         * Returned unparsed, in the same form it was set, as is Longitude; see the
                         * class note on parsing.
                         */
                        public String getLatitude ()
                        {
                            return Latitude;
                        }

                        public void setLatitude (String Latitude)
                        {
                            this.Latitude = Latitude;
                        }

                        /**
                         * The Ar and En working-time values are stored independently; setting one
                         * never fills in the other.
                         */
                        public String getWorkingTimeAr ()
                        {
                            return WorkingTimeAr;
                        }

                        public void setWorkingTimeAr (String WorkingTimeAr)
                        {
                            this.WorkingTimeAr = WorkingTimeAr;
                        }

                        public String getLongitude ()
                        {
                            return Longitude;
                        }

                        public void setLongitude (String Longitude)
                        {
                            this.Longitude = Longitude;
                        }

                        public String getWorkingTimeEn ()
                        {
                            return WorkingTimeEn;
                        }

                        public void setWorkingTimeEn (String WorkingTimeEn)
                        {
                            this.WorkingTimeEn = WorkingTimeEn;
                        }

                        @Override
                        public String toString()
                        {
                            // Fields print in the order id, Email, AddressEn, NameAr, NameEn, Fax,
                            // AddressAr, Mobile, Latitude, WorkingTimeAr, Longitude,
                            // WorkingTimeEn. A contact with only NameEn set to Head Office shows
                            // NameEn = Head Office and null for every other field listed.
                            return "ClassPojo [id = "+id+", Email = "+Email+", AddressEn = "+AddressEn+", NameAr = "+NameAr+", NameEn = "+NameEn+", Fax = "+Fax+", AddressAr = "+AddressAr+", Mobile = "+Mobile+", Latitude = "+Latitude+", WorkingTimeAr = "+WorkingTimeAr+", Longitude = "+Longitude+", WorkingTimeEn = "+WorkingTimeEn+"]";
                        }
                    }
                }
            }
        }
    }

}
