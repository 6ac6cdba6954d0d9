package com.jetbrains.rdserver.vfs

/** Keeps the extras of the files shared with clients in step; the vfs jobs log under its name. */
class BackendVirtualFileExtrasSynchronizer
