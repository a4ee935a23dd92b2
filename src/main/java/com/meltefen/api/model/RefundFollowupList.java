/*
 * Data holder with three public string fields and no behaviour.
 */
package com.meltefen.api.model;

public class RefundFollowupList {

    public String status;
    public String appliedDate;
    public String accountNumber;

}
