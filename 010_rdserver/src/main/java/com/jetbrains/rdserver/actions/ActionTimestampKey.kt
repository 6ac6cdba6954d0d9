package com.jetbrains.rdserver.actions

/** Names the data key that timestamps of type [T] (with models of type [M]) provide. */
data class ActionTimestampKey<T : ActionTimestamp<M>, M>(val name: String)
