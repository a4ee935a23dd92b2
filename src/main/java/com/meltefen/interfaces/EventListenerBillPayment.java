/*
 * Callbacks for five steps of a bill-payment flow, each step receiving one String value that the
 * implementer passes on or acts upon.
 */
package com.meltefen.interfaces;

public interface EventListenerBillPayment {

    void step0ButtonClicked(String alreadyHasToBePaid);
    void step1ButtonClicked(String alreadyHasToBePaid);
    void step2ButtonClicked(String alreadyHasToBePaid);
    void step3ButtonClicked(String alreadyHasToBePaid);
    void step4ButtonClicked(String alreadyHasToBePaid);

}
