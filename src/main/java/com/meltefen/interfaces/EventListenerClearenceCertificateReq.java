/*
 * Callbacks for the step-two, submit and finish buttons of a request flow.
 */
package com.meltefen.interfaces;

public interface EventListenerClearenceCertificateReq {


    public void ccrStep2ButtonClicked();

    public void ccrSubmitButtonClicked();

    public void ccrfinishButtonClicked();
}
