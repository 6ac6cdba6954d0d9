// Stand-in for the remote-protocol framework's IDE layer: the panel a back-end control is shown in.
package com.jetbrains.rd.ui.bindable.views.utils

import javax.swing.JPanel

open class BeControlsAccessibleJPanel : JPanel()
