/*
 * Pairs a CITY text with an ID; the field shares the class's name.
 */
package com.meltefen.RESTProject.DataModels;

public class CITY {
    String CITY;
    String ID;

    public String getCITY() {
        return CITY;
    }

    public void setCITY(String CITY) {
        this.CITY = CITY;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }
}
