/*
 * Unchecked exception with only the default constructor, so it carries no message and no cause.
 */
package com.intellij.jba.util.reflect;

public class ReflectionException extends RuntimeException {
}
