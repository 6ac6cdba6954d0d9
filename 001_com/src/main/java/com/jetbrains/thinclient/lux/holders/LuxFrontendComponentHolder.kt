package com.jetbrains.thinclient.lux.holders

import com.jetbrains.thinclient.lux.swing.LuxFrontendPanel

/** Holds the front-end panel of one host component. */
class LuxFrontendComponentHolder(val panel: LuxFrontendPanel)
