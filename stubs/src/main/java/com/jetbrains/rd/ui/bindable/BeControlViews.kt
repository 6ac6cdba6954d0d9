// Stand-in for the remote-protocol framework: the Swing view of a UI model sent by the back end.
package com.jetbrains.rd.ui.bindable

import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.rd.util.lifetime.Lifetime
import javax.swing.JComponent
import javax.swing.JPanel

/**
 * An empty panel here; the real view renders the control.
 */
fun BeControl.getView(lifetime: Lifetime): JComponent = JPanel().also { it.name = javaClass.simpleName }
