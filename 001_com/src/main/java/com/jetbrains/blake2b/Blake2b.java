/*
 * Package-private final class with no members, so it cannot be subclassed.
 */
package com.jetbrains.blake2b;

final class Blake2b {
}
