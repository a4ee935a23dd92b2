/*
 * Declares an empty public class with no fields or methods.
 */
package com.meltefen.fragments;

public class SyntheticMarker {

}
