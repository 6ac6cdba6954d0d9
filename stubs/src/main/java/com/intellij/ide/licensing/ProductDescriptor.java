// Stand-in for the IDE host: ProductDescriptor.
package com.intellij.ide.licensing;

public class ProductDescriptor {
}
