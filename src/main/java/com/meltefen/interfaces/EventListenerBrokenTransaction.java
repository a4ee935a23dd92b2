/*
 * Single callback for a retry button press, handing one String over.
 */
package com.meltefen.interfaces;

public interface EventListenerBrokenTransaction {

    public void retryButtonClicked(String s);

}
