// Stand-in for the IDE host: parameters for creating a managed cache.
package com.intellij.platform.managed.cache

data class RemoteManagedCacheBuildParams(val serDeVersion: Int)
