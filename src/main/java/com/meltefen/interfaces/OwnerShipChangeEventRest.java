package com.meltefen.interfaces;

import com.meltefen.RESTProject.OWChange.OwnerChangeDataModels;

public interface OwnerShipChangeEventRest
{
    /**
     * s1 and s2 come before the OwnerChangeDataModels instance.
     */
    public void ownerShipEventClickedRest(String s1, String s2, OwnerChangeDataModels modelOwnerChange);
}
