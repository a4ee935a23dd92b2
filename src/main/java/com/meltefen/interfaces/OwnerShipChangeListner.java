/*
 * Callbacks for an ownership-change flow: step, back and finish buttons, plus a rejected branch
 * with its own back action and a PDF view opened from a URL string.
 */
package com.meltefen.interfaces;

public interface OwnerShipChangeListner {

    public void ownerShipChange1ButtonClicked();
    public void ownerShipChangeBackClicked();
    public void ownerShipChange2ButtonClicked();
    public void ownerShipChange3ButtonClicked();

    public void ownerShipChangeRejectBackClicked();
    public void ownerShipChangeRejectPDFView(String url);

    public void ownerShipChangefinishButtonClicked();


}
