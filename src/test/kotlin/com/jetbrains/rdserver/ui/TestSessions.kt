/*
 * Provides the session types the rdserver.ui tests use. TestProject resolves services from its
 * extra map. TestAppSession is a non-local client with its own ClientId and service map.
 * TestProjectSession ties a project to an app session and takes its client id, role flags and
 * services from it. getService casts the map entry to the requested class, so an absent entry
 * yields null.
 */
package com.jetbrains.rdserver.ui

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.project.Project

class TestProject : Project("/tmp") {
  val extra = HashMap<Class<*>, Any>()
  override fun <T> getService(serviceClass: Class<T>): T = serviceClass.cast(extra[serviceClass])
}

/**
 * guest defaults to the opposite of controller, so a session built with only an id is a guest.
 */
class TestAppSession(id: String, private val controller: Boolean = false, private val guest: Boolean = !controller) : ClientAppSession {
  private val clientId = ClientId(id)
  val services = HashMap<Class<*>, Any>()
  override fun getClientId() = clientId
  override fun isController() = controller
  override fun isGuest() = guest
  override fun isLocal() = false
  override fun <T> getService(serviceClass: Class<T>): T = serviceClass.cast(services[serviceClass])
  override fun dispose() {}
}

class TestProjectSession(private val project: Project, private val app: TestAppSession) : ClientProjectSession {
  override fun getProject() = project
  override fun getAppSession(): ClientAppSession = app
  override fun getClientId() = app.clientId
  /**
   * Role flags come from the app session, so a project session is a guest exactly when its app
   * session is.
   */
  override fun isController() = app.isController
  override fun isGuest() = app.isGuest
  override fun isLocal() = false
  override fun <T> getService(serviceClass: Class<T>): T = app.getService(serviceClass)
  override fun dispose() {}
}
