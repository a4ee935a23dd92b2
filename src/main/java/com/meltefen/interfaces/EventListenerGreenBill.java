/*
 * Single callback that receives a customer name and email address together.
 */
package com.meltefen.interfaces;

public interface EventListenerGreenBill {

    void activeGreenBill(String customerName, String customerEmailId);

}
