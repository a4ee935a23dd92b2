/*
 * Plain holder with a single public, mutable Amount string and no behaviour.
 */
package com.meltefen.widget;

public class WidgetJsonData {
    public String Amount;
}
