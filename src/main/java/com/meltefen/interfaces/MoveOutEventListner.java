/*
 * Single callback carrying emirate, dob, eId, expiry and account number strings.
 */
package com.meltefen.interfaces;

public interface MoveOutEventListner {
    public void step1MoveOut(String emirate, String dob, String eId, String expiry, String accountNo);
}
