/*
 * Callbacks for a multi-step add-friend flow: three steps, back and finish.
 */
package com.meltefen.interfaces;

public interface EventListenerAddFriend {

    public void step1ButtonClicked();
    public void backButtonClicked();
    public void step2ButtonClicked();
    public void step3ButtonClicked();
    public void finishButtonClicked();

}
