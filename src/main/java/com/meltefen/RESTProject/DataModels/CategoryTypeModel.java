/*
 * Reply of dropDownRequestCategory: result code, message and the category list, read-only through
 * getters.
 */
package com.meltefen.RESTProject.DataModels;

import java.util.List;

public class CategoryTypeModel {

    String RESCODE;
    String RESMSG;
    List<CategoryTypeData> CATTYPE;

    public String getRESCODE() {
        return RESCODE;
    }

    public String getRESMSG() {
        return RESMSG;
    }

    public List<CategoryTypeData> getCATTYPE() {
        return CATTYPE;
    }
}
