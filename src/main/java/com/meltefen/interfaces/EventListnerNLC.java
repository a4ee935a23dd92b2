/*
 * Single callback passing a customer number, email, electricity, water and waste strings, plus the
 * loaded account details model.
 */
package com.meltefen.interfaces;

import com.meltefen.RESTProject.NLC.GetAccountDetailsNLCModel;

public interface EventListnerNLC
{
    public void step1NLClicked(String customerNumber, String email, String electricity, String water, String waste, GetAccountDetailsNLCModel acc);
}
