// Stand-in for the IDE host: the launcher. Reads the plug-in descriptor, finds the application starter
// registered under the first argument, runs its premain and start, and exits with the result.
package com.intellij.idea

import com.intellij.openapi.application.ApplicationStarter
import com.intellij.openapi.application.ModernApplicationStarter
import kotlinx.coroutines.runBlocking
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

  /** The elements named [tag] of every META-INF/plugin.xml on the class path. */
  @JvmStatic
  fun descriptor(tag: String): List<Element> =
    Main::class.java.classLoader.getResources("META-INF/plugin.xml").toList().flatMap { url ->
      val elements = url.openStream().use { DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(it) }.getElementsByTagName(tag)
      (0 until elements.length).map { elements.item(it) as Element }
    }

  /** Makes the service registered for [serviceClass] under [tag] (or the class itself), given its [owner] if it takes one. */
  @JvmStatic
  fun createService(serviceClass: Class<*>, tag: String, owner: Any?): Any {
    val name = descriptor(tag).firstOrNull { it.getAttribute("serviceInterface") == serviceClass.name }?.getAttribute("serviceImplementation")
    val implementation = if (name.isNullOrEmpty()) serviceClass else Class.forName(name)
    val constructor = implementation.declaredConstructors.first { it.parameterCount == 0 || (owner != null && it.parameterCount == 1) }
    constructor.isAccessible = true
    return if (constructor.parameterCount == 0) constructor.newInstance() else constructor.newInstance(owner)
  }
}
