/*
 * A plain holder of four text fields with getters and setters and no checks;
 * Common.commonFriendBillPayment keeps a list of these objects.
 */
package com.meltefen.model;

/** A friend's account that can be paid, with the amount due read from its account summary. */
public class ActiveFriendsPayment {

    String accountNumber;
    String accountStatus;
    /**
     * Held as text, as read from the summary, and not parsed or validated here.
     */
    String amount;
    String friendName;

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getAccountStatus() {
        return accountStatus;
    }

    public void setAccountStatus(String accountStatus) {
        this.accountStatus = accountStatus;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getFriendName() {
        return friendName;
    }

    public void setFriendName(String friendName) {
        this.friendName = friendName;
    }
}
