/*
 * Callbacks for a service-activation flow: three step buttons, a submit button and a finish
 * button.
 */
package com.meltefen.interfaces;

public interface EventlistenerServiceActivation {

    void saStep1ButtonClicked();

    void saStep2ButtonClicked();

    void saStep3ButtonClicked();

    void saSubmitButtonClicked();

    void safinishButtonClicked();

}
