/*
 * Callbacks to delete a friend given a String, or to activate one.
 */
package com.meltefen.interfaces;

public interface EventListnerFriendList
{
    public void deleteFriend(String s);
    public void activateFriend();
}
