package com.meltefen.RESTProject.RCC;

/**
 * A rate category the account can change to, in the RCC reply.
 */
public class RCCExistingClassList {

    String ClassName;
    String ClassCode;

    public String getClassName() {
        return ClassName;
    }

    public String getClassCode() {
        return ClassCode;
    }
}
