/*
 * Single callback fired when a service-activation save button is clicked.
 */
package com.meltefen.interfaces;

public interface ServiceActivationOMNIListner
{
    public void serviceActivtionSaveClicked();
}
