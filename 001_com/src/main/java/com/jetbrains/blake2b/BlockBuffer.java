/*
 * Package-private final class that declares no fields or methods.
 */
package com.jetbrains.blake2b;

final class BlockBuffer {
}
