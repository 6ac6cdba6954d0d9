/*
 * Wraps a JavaBeans PropertyDescriptor. listOf builds one wrapper for each property of a class
 * that can be both read and written, and the accessors return that property's name, type, getter
 * and setter.
 */
package com.jetbrains.blake2b;

import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

final class FieldDescriptor {
  private final PropertyDescriptor property;

  private FieldDescriptor(PropertyDescriptor property) {
    this.property = property;
  }

  // The class's properties that have both a getter and a setter.
  static List<FieldDescriptor> listOf(Class<?> type, short keyHigh, short keyMid, int keyLow) {
    List<FieldDescriptor> fields = new ArrayList<>();
    try {
      for (PropertyDescriptor property : Introspector.getBeanInfo(type).getPropertyDescriptors()) {
        // Skips read-only and write-only properties. This includes the read-only class property
        // that getClass gives every bean.
        if (property.getReadMethod() != null && property.getWriteMethod() != null) {
          fields.add(new FieldDescriptor(property));
        }
      }
    } catch (IntrospectionException e) {
      // Turns the checked IntrospectionException into an unchecked one, so callers get an
      // IllegalStateException with the original exception as its cause.
      throw new IllegalStateException(e);
    }
    return fields;
  }

  String getName(long key) {
    return property.getName();
  }

  Class<?> getType(short keyHigh, short keyMid, int keyLow) {
    return property.getPropertyType();
  }

  Method getGetter(long key) {
    return property.getReadMethod();
  }

  Method getSetter(long key) {
    return property.getWriteMethod();
  }
}
