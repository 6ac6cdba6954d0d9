package com.jetbrains.rdclient.client

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.client.ClientSessionsManager
import com.intellij.openapi.project.Project
import com.jetbrains.rd.ide.model.Solution

/** The front end's own session of the project. */
val Project.frontendProjectSession: ClientProjectSession
  get() = ClientSessionsManager.getProjectSession(this, ClientId.localId) ?: throw IllegalStateException("No front-end session of $this")

/** The project model the session shares with the back end. */
val ClientProjectSession.protocolModel: Solution get() = getService(Solution::class.java)
