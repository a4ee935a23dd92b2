/*
 * Callbacks for the activate, register and finish buttons, each receiving one String.
 */
package com.meltefen.interfaces;

public interface EventListenerRegister
{
    public void registerActivateButtonClicked(String s);
    public void registerButtonClicked(String s);
    public void registerFinishButtonClicked(String s);
}
