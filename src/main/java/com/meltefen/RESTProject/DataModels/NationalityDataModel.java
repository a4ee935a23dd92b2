/*
 * Reply of dropDownRequestNationality: just the country list, without result code.
 */
package com.meltefen.RESTProject.DataModels;

import java.util.List;

public class NationalityDataModel {

    List<COUNTRY> COUNTRY;

    public List<COUNTRY> getCOUNTRY() {
        return COUNTRY;
    }
}
