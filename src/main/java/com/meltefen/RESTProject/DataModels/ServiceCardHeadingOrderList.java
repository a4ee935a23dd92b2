/*
 * Pairs a public HEADING and SUBHEADING, both defaulting to an empty string.
 */
package com.meltefen.RESTProject.DataModels;

public class ServiceCardHeadingOrderList {
    public String HEADING = "";
    public String SUBHEADING = "";
}
