/*
 * Declares an empty class with no fields or methods.
 */
package com.meltefen;

public class DataBindingTriggerClass {
}
