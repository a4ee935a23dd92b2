/*
 * An empty class that declares no fields or methods.
 */
package com.meltefen.firebase;

public class FirebaseIDService {
}
