// Stand-in for the IDE host: walks a tree of components.
package com.intellij.util.containers

import java.awt.Component
import java.awt.Container

class JBTreeTraverser(private val root: Component) {
  fun preOrderDfsTraversal(): JBIterable<Component> {
    val result = ArrayList<Component>()
    fun visit(component: Component) {
      result.add(component)
      (component as? Container)?.components?.forEach(::visit)
    }
    visit(root)
    return JBIterable(result)
  }
}
