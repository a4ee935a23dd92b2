/*
 * Wraps a response list of BpListModel entries together with RESCODE and RESMSG. Each field stays
 * null until its setter runs.
 */
package com.meltefen.RESTProject.DataModels;

import java.io.Serializable;
import java.util.List;

public class BpListDataModel implements Serializable {

    /**
     * Exposed directly by getDATA, so a caller that changes the returned list changes this model
     * too.
     */
    private List<BpListModel> DATA;
    private String RESCODE;
    private String RESMSG;
    public void setRESCODE(String RESCODE) {
        this.RESCODE = RESCODE;
    }
    public String getRESCODE() {
        return RESCODE;
    }

    public void setRESMSG(String RESMSG) {
        this.RESMSG = RESMSG;
    }
    public String getRESMSG() {
        return RESMSG;
    }

    public void setDATA(List<BpListModel> DATA) {
        this.DATA = DATA;
    }
    public List<BpListModel> getDATA() {
        return DATA;
    }
}
