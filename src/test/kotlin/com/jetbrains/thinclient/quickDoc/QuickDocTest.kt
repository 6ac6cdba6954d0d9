/*
 * Checks that editor documentation targets take their content from a quick-doc session on the back
 * end. The constructor registers an application session for the local client id that wraps a test
 * host session holding the Solution and reports one project session for the test project. Each
 * test installs its own handler on startQuickDocSession to play the back end. Editors are dynamic
 * proxies that carry a text-control id. html runs a target's documentation computation, expects it
 * to be asynchronous, and returns its HTML or null.
 */
package com.jetbrains.thinclient.quickDoc

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.client.ClientSessionsManager
import com.intellij.openapi.editor.Editor
import com.intellij.platform.backend.documentation.DocumentationResult
import com.intellij.platform.backend.documentation.DocumentationTarget
import com.intellij.psi.PsiFile
import com.jetbrains.rd.ide.model.QuickDocElementInfo
import com.jetbrains.rd.ide.model.QuickDocSession
import com.jetbrains.rd.ide.model.SessionRequest
import com.jetbrains.rd.ide.model.Solution
import com.jetbrains.rd.ide.model.TextControlId
import com.jetbrains.rd.ide.model.quickDocHostModel
import com.jetbrains.rdserver.ui.TestAppSession
import com.jetbrains.rdserver.ui.TestProject
import com.jetbrains.rdserver.ui.TestProjectSession
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class QuickDocTest {
  private val project = TestProject()
  private val solution = Solution()
  private val requests = mutableListOf<SessionRequest>()
  private val file = proxy<PsiFile> { null }

  init {
    val app = TestAppSession("Host", controller = true).apply { services[Solution::class.java] = solution }
    ClientSessionsManager.registerAppSession(ClientId.localId, object : ClientAppSession by app {
      // Only the project sessions are overridden, and everything else is delegated to the test
      // session, so lookups by project find the test project's session.
      override fun getProjectSessions() = listOf<ClientProjectSession>(TestProjectSession(project, app))
    })
  }

  @AfterEach
  fun cleanUp() = ClientSessionsManager.registerAppSession(ClientId.localId, null)

  private inline fun <reified T> proxy(crossinline answer: (String) -> Any?): T =
    Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, _ -> answer(method.name) } as T

  /**
   * getUserData answers the id whatever key is asked for. A null id stands for an editor without
   * one.
   */
  private fun editor(id: TextControlId?) = proxy<Editor> { if (it == "getUserData") id else null }

  private fun html(target: DocumentationTarget): String? = runBlocking {
    (target.computeDocumentation() as DocumentationResult.AsyncDocumentation).supplier()?.html
  }

  @Test
  fun `documentation and links come from the back end's session of the editor`() {
    // Plays the back end: it records each request and answers with a session whose link handler
    // wraps the URL in italic tags.
    solution.quickDocHostModel.startQuickDocSession.set { request: SessionRequest ->
      requests += request
      QuickDocSession(QuickDocElementInfo("Foo.kt", null, "<b>foo</b>")).apply {
        fetchInfoByLink.set { url: String -> QuickDocElementInfo(null, null, "<i>$url</i>") }
      }
    }
    val provider = ThinClientEditorDocumentationTargetProvider(project)
    val target = provider.documentationTargets(editor(TextControlId("e1")), file, 7).single()

    assertEquals("<b>foo</b>", html(target))
    // The request must carry the editor's id and the offset 7 that was passed to
    // documentationTargets.
    assertEquals("e1", requests.single().textControlId.id)
    assertEquals(7, requests.single().offset)
    assertEquals("Foo.kt", target.computePresentation().locationText)
    val link = runBlocking { (target as ThinClientDocumentationTarget).resolveLink("psi://bar") }!!
    assertEquals("<i>psi://bar</i>", html(link.target))
    // Resolving the link and reading its HTML opened no second session, so both went through the
    // first session's fetchInfoByLink.
    assertEquals(1, requests.size)
  }

  @Test
  fun `no documentation without an editor id, a session or a text`() {
    val provider = ThinClientEditorDocumentationTargetProvider(project)
    // An editor without an id gives no targets at all, even before any back-end handler is
    // installed.
    assertTrue(provider.documentationTargets(editor(null), file, 0).isEmpty())

    solution.quickDocHostModel.startQuickDocSession.set { _: SessionRequest -> null }
    // When the back end answers with no session, a target is still made, but its HTML is null.
    assertNull(html(provider.documentationTargets(editor(TextControlId("e2")), file, 0).single()))

    // A text that is only whitespace counts as no documentation. The null first field, which gave
    // "Foo.kt" as location text above, gives a null location text.
    solution.quickDocHostModel.startQuickDocSession.set { _: SessionRequest -> QuickDocSession(QuickDocElementInfo(null, null, " ")) }
    val target = provider.documentationTargets(editor(TextControlId("e3")), file, 0).single()
    assertNull(html(target))
    assertNull(target.computePresentation().locationText)
  }
}
