package com.jetbrains.rd.platform.codeWithMe.portForwarding

/** A port that the back end suggests forwarding. */
class Suggestion(val suggestedHostPort: Int)
