/*
 * An empty public class with no declared fields or methods.
 */
package com.jetbrains.blake2b;

public class ClientModel {
}
