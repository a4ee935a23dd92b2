/*
 * Groups a HEADING and a SUBHEADING string; with no accessors, only same-package code can reach
 * them.
 */
package com.meltefen.RESTProject.DataModels;

public class ServiceCardCONTDATAModel {
    String HEADING;
    String SUBHEADING;
}
