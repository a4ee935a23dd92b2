package com.meltefen.RESTProject.DataModels;

import java.util.List;

/**
 * Reply of dropDownRequest and otherGetFileList: a drop-down list or the required documents, and
 * the temporary reference.
 */
public class CustomerTypeDataModel {

    String RESCODE;
    String RESMSG;
    String TREFNO;
    List<DATA> CUSTTYPE;

    public String getRESCODE() {
        return RESCODE;
    }

    public String getRESMSG() {
        return RESMSG;
    }

    public String getTREFNO() {
        return TREFNO;
    }

    public List<DATA> getCUSTTYPE() {
        return CUSTTYPE;
    }
}
