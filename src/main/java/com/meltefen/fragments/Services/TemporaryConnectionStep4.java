/*
 * Declares an empty class with no fields, methods or behaviour.
 */
package com.meltefen.fragments.Services;

public class TemporaryConnectionStep4 {
}
