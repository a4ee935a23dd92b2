/*
 * Reply of dropDownRequestSubCategory: result code, message and the sub-category list, read-only
 * through getters with no setters.
 */
package com.meltefen.RESTProject.DataModels;

import java.util.List;

public class SubCategoryTypeModel {

    String RESCODE;
    String RESMSG;
    List<SubCategoryData> SUBCATTYPE;

    public String getRESCODE() {
        return RESCODE;
    }

    public String getRESMSG() {
        return RESMSG;
    }

    public List<SubCategoryData> getSUBCATTYPE() {
        return SUBCATTYPE;
    }
}
