/*
 * Row of a bill summary holding a title and electricity, water and waste-water values, all
 * strings. The constructor sets every value once, and the class offers getters but no setters.
 */
package com.meltefen.model;

public class BillSummary {

    String title;
    String electricity;
    String water;
    String wasteWater;

    public BillSummary(String title, String electricity, String water, String wasteWater) {
        this.title = title;
        this.electricity = electricity;
        this.water = water;
        this.wasteWater = wasteWater;
    }

    public String getTitle() {
        return title;
    }

    public String getElectricity() {
        return electricity;
    }

    public String getWater() {
        return water;
    }

    public String getWasteWater() {
        return wasteWater;
    }
}
