/*
 * Reply of dropDownRequestCity: just the city list, without result code.
 */
package com.meltefen.RESTProject.DataModels;

import java.util.List;

public class CityDataModel {

    List<CITY> CITY;

    public List<CITY> getCITY() {
        return CITY;
    }
}
