/*
 * Plain data holder of four public string fields with no behaviour.
 */
package com.meltefen.api.model;

public class SADropdownList {

    public String ids;

    public String name;

    public String nameAr;
    public String nameEn;
}
