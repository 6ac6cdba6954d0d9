/*
 * Declares an empty class whose private constructor blocks creating it from outside.
 */
package com.jetbrains.rdserver.util

class ConnectionUtils private constructor()
