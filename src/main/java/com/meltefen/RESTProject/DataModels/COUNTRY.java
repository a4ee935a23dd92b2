/*
 * Pairs a COUNTRY text with an ID; the field shares the class's name.
 */
package com.meltefen.RESTProject.DataModels;

public class COUNTRY {
    String COUNTRY;
    String ID;

    public String getCOUNTRY() {
        return COUNTRY;
    }

    public void setCOUNTRY(String COUNTRY) {
        this.COUNTRY = COUNTRY;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }
}
