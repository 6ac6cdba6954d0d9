/*
 * Declares Utility, a class whose private constructor blocks instantiation from outside it.
 */
package com.jetbrains.thinclient.fingerprint

class Utility private constructor()
