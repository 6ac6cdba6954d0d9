package com.jetbrains.rdserver.vfs

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.components.service
import com.intellij.openapi.vfs.VirtualFile
import com.jetbrains.rd.ide.model.RdFileId
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

/** The ids under which files are shared with one client. */
class BackendFileBindings(private val session: ClientAppSession) {
  private val ids = ConcurrentHashMap<VirtualFile, RdFileId>()
  private val nextId = AtomicInteger()

  /**
   * computeIfAbsent gives a file one id even under concurrent calls; new files take 1, 2, 3 and so
   * on. An invalid file gets null, and no id is taken for it.
   */
  fun bind(file: VirtualFile): RdFileId? =
    if (!file.isValid) null else ids.computeIfAbsent(file) { RdFileId(nextId.incrementAndGet()) }
}

/** Shares the file with the client of [session]: the id the client knows it under, or null for a file that is gone. */
fun VirtualFile.bind(session: ClientAppSession): RdFileId? = session.service<BackendFileBindings>().bind(this)
