// Stand-in for the IDE host: the launcher. Reads the plug-in descriptors, finds the application starter
// registered under the first argument, runs its premain and start, and exits with the result. It makes what the
// descriptors register (services, extensions) when the host's stand-ins ask for it.
package com.intellij.idea

import com.intellij.ide.plugins.PluginManagerCore
import com.intellij.openapi.application.ApplicationStarter
import com.intellij.openapi.application.ModernApplicationStarter
import com.intellij.openapi.extensions.PluginAware
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import org.w3c.dom.Document
import org.w3c.dom.Element
import javax.xml.parsers.DocumentBuilderFactory
import kotlin.system.exitProcess

object Main {
  @JvmStatic
  fun main(args: Array<String>) {
    exitProcess(run(args.toList()))
  }

  fun run(args: List<String>): Int =
    try {
      val starter = ApplicationStarter.findStarter(args.firstOrNull() ?: "") ?: error("No application starter registered as '${args.firstOrNull()}'")
      starter.premain(args)
      if (starter is ModernApplicationStarter) runBlocking { starter.start(args) } else starter.main(args)
      0
    }
    catch (e: Throwable) {
      e.printStackTrace()
      1
    }

  private val descriptors: List<Document> by lazy {
    Main::class.java.classLoader.getResources("META-INF/plugin.xml").toList().map { url ->
      url.openStream().use { DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(it) }
    }
  }

  /** The elements named [tag] of every META-INF/plugin.xml on the class path. */
  @JvmStatic
  fun descriptor(tag: String): List<Element> = descriptors.flatMap { document ->
    val elements = document.getElementsByTagName(tag)
    (0 until elements.length).map { elements.item(it) as Element }
  }

  /** The extensions of the point [name]: `<extensions defaultExtensionNs="ns"><tag .../>` is point `ns.tag`; a point
   *  declared with `name=` is qualified by its plug-in's id. An extension of a `beanClass` point is a bean with the
   *  element's attributes (told its plug-in if it is [PluginAware]), any other an instance of its `implementation`/`implementationClass`. */
  @JvmStatic
  fun extensions(name: String): List<Any> {
    val point = descriptor("extensionPoint").firstOrNull {
      it.getAttribute("qualifiedName").ifEmpty { it.ownerDocument.getElementsByTagName("id").item(0).textContent.trim() + "." + it.getAttribute("name") } == name
    }
    return descriptor("extensions").flatMap { block ->
      (0 until block.childNodes.length).map { block.childNodes.item(it) }.filterIsInstance<Element>()
        .filter { block.getAttribute("defaultExtensionNs") + "." + it.tagName == name }
    }.map { element ->
      if (point != null && point.hasAttribute("beanClass")) bean(Class.forName(point.getAttribute("beanClass")), element)
      else newInstance(Class.forName(element.getAttribute("implementation").ifEmpty { element.getAttribute("implementationClass") }), null, null)
    }
  }

  private fun bean(beanClass: Class<*>, element: Element): Any {
    val bean = newInstance(beanClass, null, null)
    for (i in 0 until element.attributes.length) {
      val attribute = element.attributes.item(i)
      // Each attribute must name a field declared by the bean class itself, and is set as a
      // String. An attribute with no such field, such as order, throws NoSuchFieldException. The
      // IDE binds typed fields and handles order itself.
      val field = beanClass.getDeclaredField(attribute.nodeName)
      field.isAccessible = true
      field.set(bean, attribute.nodeValue)
    }
    if (bean is PluginAware) bean.setPluginDescriptor(PluginManagerCore.plugin(element.ownerDocument.documentElement))
    return bean
  }

  /** Whether [serviceClass] is registered under [tag] as a per-client service (`client="…"`), which each client's session makes. */
  @JvmStatic
  fun isPerClient(serviceClass: Class<*>, tag: String): Boolean = descriptor(tag).any {
    it.hasAttribute("client") && (it.getAttribute("serviceInterface").ifEmpty { it.getAttribute("serviceImplementation") }) == serviceClass.name
  }

  /** Makes the service registered for [serviceClass] under [tag] (or the class itself), given its [owner] and a scope
   *  of its own within [scope] if its constructor takes them. */
  @JvmStatic
  fun createService(serviceClass: Class<*>, tag: String, owner: Any?, scope: CoroutineScope): Any {
    val name = descriptor(tag).firstOrNull { it.getAttribute("serviceInterface") == serviceClass.name }?.getAttribute("serviceImplementation")
    val implementation = if (name.isNullOrEmpty()) serviceClass else Class.forName(name)
    return newInstance(implementation, owner, CoroutineScope(scope.coroutineContext + SupervisorJob(scope.coroutineContext.job)))
  }

  /** Makes [cls] by its constructor taking the most of: its [owner], its [scope]. */
  @JvmStatic
  fun newInstance(cls: Class<*>, owner: Any?, scope: CoroutineScope?): Any {
    val constructor = cls.declaredConstructors.filter { constructor ->
      constructor.parameterTypes.all { (owner != null && it.isInstance(owner)) || (scope != null && it == CoroutineScope::class.java) }
    }.maxByOrNull { it.parameterCount } ?: throw NoSuchMethodException("$cls has no constructor taking only its owner and its scope")
    constructor.isAccessible = true
    return constructor.newInstance(*constructor.parameterTypes.map { if (it == CoroutineScope::class.java) scope else owner }.toTypedArray())
  }
}
