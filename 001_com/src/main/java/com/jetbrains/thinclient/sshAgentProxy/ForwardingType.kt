package com.jetbrains.thinclient.sshAgentProxy

/** How the back end's SSH requests are answered: by the local agent or with a given key. */
enum class ForwardingType { LocalAgent, SpecifiedKey }
