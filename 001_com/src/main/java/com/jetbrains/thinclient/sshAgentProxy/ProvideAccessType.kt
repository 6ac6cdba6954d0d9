package com.jetbrains.thinclient.sshAgentProxy

/** How long an answer to an SSH request holds. */
enum class ProvideAccessType { Once, ForSession }
