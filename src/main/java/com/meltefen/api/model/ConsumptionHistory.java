/*
 * Models a bill consumption history response. The outer object holds a Body and a Header string,
 * Body holds a BillConsumptionHistoryResponse, and that holds a list of per-bill rows alongside
 * optional error code and message fields. Readers walk the tree with chained getters. Setters only
 * store references, so nothing is validated or copied on the way in. Each row keeps amounts,
 * consumptions and a bill date as strings, so any sum or date ordering is left to the caller.
 */
package com.meltefen.api.model;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

public class ConsumptionHistory {

    /**
     * Null until set. Neither the outer class nor Body defines toString, so content is printed
     * only from BillConsumptionHistoryResponse down.
     */
    private Body Body;

    /**
     * Header is held as plain text only.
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
        private BillConsumptionHistoryResponse BillConsumptionHistoryResponse;

        public BillConsumptionHistoryResponse getBillConsumptionHistoryResponse ()
        {
            return BillConsumptionHistoryResponse;
        }

        public void setBillConsumptionHistoryResponse (BillConsumptionHistoryResponse BillConsumptionHistoryResponse)
        {
            this.BillConsumptionHistoryResponse = BillConsumptionHistoryResponse;
        }


        @Root
        public static class BillConsumptionHistoryResponse
        {

            /**
             * required = false lets the response parse without ErrorMessage, leaving the field
             * null; ErrorCode below works the same way.
             */
            @Element(required = false)
            private String ErrorMessage;

            /**
             * Inline list: each BillConsumptionHistory element sits directly inside this response
             * with no wrapper, and entry names those elements. Unlike the two error fields,
             * required stays at its default of true.
             */
            @ElementList(entry = "BillConsumptionHistory", inline = true)
            private List<BillConsumptionHistory> BillConsumptionHistory;

            @Element(required = false)
            private String ErrorCode;

            public String getErrorMessage ()
            {
                return ErrorMessage;
            }

            public void setErrorMessage (String ErrorMessage)
            {
                this.ErrorMessage = ErrorMessage;
            }

            /**
             * Returns the stored list itself. A caller adding up amounts reads the strings from
             * each row and parses them itself.
             */
            public List<BillConsumptionHistory> getBillConsumptionHistory ()
            {
                return BillConsumptionHistory;
            }

            public void setBillConsumptionHistory (List<BillConsumptionHistory> BillConsumptionHistory)
            {
                this.BillConsumptionHistory = BillConsumptionHistory;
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
                // The list part prints each row through BillConsumptionHistory.toString, so one
                // call shows every bill along with the error fields.
                return "ClassPojo [ErrorMessage = "+ErrorMessage+", BillConsumptionHistory = "+BillConsumptionHistory+", ErrorCode = "+ErrorCode+"]";
            }


            /**
             * One bill row. Amount and consumption values carry the suffixes E, W and WW, and
             * there is also a bill date. All of these are left as strings, so a value such as
             * 120.5 must be parsed before any arithmetic, and a non-numeric value would make that
             * parse throw.
             */
            public static class BillConsumptionHistory
            {

                private String BL_AMOUNT_E;

                private String BL_CONSUMPTION_W;

                private String BL_CONSUMPTION_E;

                private String BL_AMOUNT_W;

                private String ELEC_BL_DATE;

                private String BillConsumptionWasteWater;

                private String BL_AMOUNT_WW;

                /**
                 * The getters and setters follow a different order from the field declarations;
                 * each one still reads or writes only its own same-named field.
                 */
                public String getBL_AMOUNT_WW ()
                {
                    return BL_AMOUNT_WW;
                }

                public void setBL_AMOUNT_WW (String BL_AMOUNT_WW)
                {
                    this.BL_AMOUNT_WW = BL_AMOUNT_WW;
                }

                public String getBL_CONSUMPTION_E ()
                {
                    return BL_CONSUMPTION_E;
                }

                public void setBL_CONSUMPTION_E (String BL_CONSUMPTION_E)
                {
                    this.BL_CONSUMPTION_E = BL_CONSUMPTION_E;
                }

                public String getBL_CONSUMPTION_W ()
                {
                    return BL_CONSUMPTION_W;
                }

                public void setBL_CONSUMPTION_W (String BL_CONSUMPTION_W)
                {
                    this.BL_CONSUMPTION_W = BL_CONSUMPTION_W;
                }

                public String getBL_AMOUNT_E ()
                {
                    return BL_AMOUNT_E;
                }

                public void setBL_AMOUNT_E (String BL_AMOUNT_E)
                {
                    this.BL_AMOUNT_E = BL_AMOUNT_E;
                }

                public String getBillConsumptionWasteWater ()
                {
                    return BillConsumptionWasteWater;
                }

                public void setBillConsumptionWasteWater (String BillConsumptionWasteWater)
                {
                    this.BillConsumptionWasteWater = BillConsumptionWasteWater;
                }

                public String getELEC_BL_DATE ()
                {
                    return ELEC_BL_DATE;
                }

                public void setELEC_BL_DATE (String ELEC_BL_DATE)
                {
                    this.ELEC_BL_DATE = ELEC_BL_DATE;
                }

                public String getBL_AMOUNT_W ()
                {
                    return BL_AMOUNT_W;
                }

                public void setBL_AMOUNT_W (String BL_AMOUNT_W)
                {
                    this.BL_AMOUNT_W = BL_AMOUNT_W;
                }

                @Override
                public String toString()
                {
                    // Prints all seven fields in getter order rather than declaration order; a row
                    // with only BL_AMOUNT_E set to 120.5 shows BL_AMOUNT_E = 120.5 and null for
                    // the other six.
                    return "ClassPojo [BL_AMOUNT_WW = "+BL_AMOUNT_WW+", BL_CONSUMPTION_E = "+BL_CONSUMPTION_E+", BL_CONSUMPTION_W = "+BL_CONSUMPTION_W+", BL_AMOUNT_E = "+BL_AMOUNT_E+", BillConsumptionWasteWater = "+BillConsumptionWasteWater+", ELEC_BL_DATE = "+ELEC_BL_DATE+", BL_AMOUNT_W = "+BL_AMOUNT_W+"]";
                }
            }

        }
    }

}
