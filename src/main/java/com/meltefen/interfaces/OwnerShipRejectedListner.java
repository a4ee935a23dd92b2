/*
 * Single callback for the back action of a rejected-ownership screen.
 */
package com.meltefen.interfaces;

public interface OwnerShipRejectedListner {

    public void ownerShipRejectedBackClicked();

}
