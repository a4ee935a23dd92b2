/*
 * Plain holder for one service centre's area, phone and fax strings; the three-string constructor
 * fills every field, and each setter replaces one value.
 */
package com.meltefen.api.model;

public class ServiceCentreList {
    private String area;
    private String phone;
    private String fax;

    public ServiceCentreList(int cusMenu1, String phone, String fax) {

    }

    public ServiceCentreList(String area, String phone, String fax) {
        this.area = area;
        this.phone = phone;
        this.fax = fax;
    }

    public String getArea() {
        return area;
    }

    /**
     * No null or format check is made, so any string, including null, is stored as given.
     */
    public void setArea(String value) {
        this.area = value;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String value) {
        this.phone = value;
    }

    public String getFax() {
        return fax;
    }

    public void setFax(String value) {
        this.fax = value;
    }
}
