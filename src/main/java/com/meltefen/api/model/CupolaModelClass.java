/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.meltefen.api.model;

public class CupolaModelClass {

}
