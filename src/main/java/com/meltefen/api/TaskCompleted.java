/*
 * Callbacks for the token result, the task result and a failure; the task-result callback may
 * throw I/O or XML pull parser exceptions.
 */
package com.meltefen.api;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

public interface TaskCompleted {
    public void onTokenRequestComplete(Boolean success);
    public void onTaskComplete(String result) throws IOException, XmlPullParserException;
    public void onTaskFailure(String operation,String error);
}
