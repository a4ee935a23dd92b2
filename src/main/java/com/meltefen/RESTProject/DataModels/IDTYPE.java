/*
 * Holds one ID and its type as two Strings; IdTypeDataModel keeps a list of these.
 */
package com.meltefen.RESTProject.DataModels;

public class IDTYPE {
    String ID;
    String IDTYPE;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getIDTYPE() {
        return IDTYPE;
    }

    public void setIDTYPE(String IDTYPE) {
        this.IDTYPE = IDTYPE;
    }
}
