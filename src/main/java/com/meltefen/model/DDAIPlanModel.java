/*
 * Value object for one plan entry with three public string fields, reachable directly or through
 * getters and setters, and a toString that prints all three.
 */
package com.meltefen.model;

public class DDAIPlanModel {

    public String IP_PLAN;
    public String QMGRP;
    public String InstallmentPerMon;

    @Override
    public String toString() {
        // Each value is wrapped in single quotes, and a null field prints as null, e.g.
        // DDAIPlanModel{IP_PLAN='A', QMGRP='null', InstallmentPerMon='10'}.
        return "DDAIPlanModel{" +
                "IP_PLAN='" + IP_PLAN + '\'' +
                ", QMGRP='" + QMGRP + '\'' +
                ", InstallmentPerMon='" + InstallmentPerMon + '\'' +
                '}';
    }

    public DDAIPlanModel(String IP_PLAN, String QMGRP, String installmentPerMon) {
        this.IP_PLAN = IP_PLAN;
        this.QMGRP = QMGRP;
        // No this. prefix is needed because the lowercase parameter does not shadow the
        // capitalised field.
        InstallmentPerMon = installmentPerMon;
    }

    public String getIP_PLAN() {
        return IP_PLAN;
    }

    public void setIP_PLAN(String IP_PLAN) {
        this.IP_PLAN = IP_PLAN;
    }

    public String getQMGRP() {
        return QMGRP;
    }

    public void setQMGRP(String QMGRP) {
        this.QMGRP = QMGRP;
    }

    public String getInstallmentPerMon() {
        return InstallmentPerMon;
    }

    public void setInstallmentPerMon(String installmentPerMon) {
        InstallmentPerMon = installmentPerMon;
    }
}
