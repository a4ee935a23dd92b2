/*
 * Single callback carrying an owner name, account number and email.
 */
package com.meltefen.interfaces;

public interface OwnerShipChangeEvent {
    public void ownerShipEventClicked(String ownerName, String accountNo, String email);
}
