package com.meltefen.interfaces;

import com.meltefen.RESTProject.OWChange.OwnerChangeDataModels;

public interface OwnerShipChangeEventRest
{
    /**
     * The account number and premise type come before the OwnerChangeDataModels instance.
     */
    public void ownerShipEventClickedRest(String accountNumber, String premiseType, OwnerChangeDataModels modelOwnerChange);
}
