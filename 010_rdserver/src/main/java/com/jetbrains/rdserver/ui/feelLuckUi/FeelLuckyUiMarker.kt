package com.jetbrains.rdserver.ui.feelLuckUi

/** What a marked UI interaction was started for. */
interface FeelLuckyUiMarker

/**
 * Has no state; instances compare by identity.
 */
class BeControlsFeelLuckyUiMarker : FeelLuckyUiMarker
