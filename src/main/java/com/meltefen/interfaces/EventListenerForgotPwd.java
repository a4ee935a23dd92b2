/*
 * Callbacks for a password-recovery flow; three receive a String, while the step-two proceed
 * callback takes no argument.
 */
package com.meltefen.interfaces;

public interface EventListenerForgotPwd
{
    public void forgotPwdActivateButtonClicked(String s);
    public void forgotPwdSubmitButtonClicked(String s);
    public void forgotPwdFinishButtonClicked(String s);
    public void reacticationStep2Proceed();
}
