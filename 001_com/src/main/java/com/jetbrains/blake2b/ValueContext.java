/*
 * Filters FieldDescriptors through accepts; DEFAULT accepts every field it is given.
 */
package com.jetbrains.blake2b;

interface ValueContext {
  ValueContext DEFAULT = field -> true;

  boolean accepts(FieldDescriptor field);
}
