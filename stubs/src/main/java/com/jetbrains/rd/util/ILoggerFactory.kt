// Stand-in for the remote-protocol framework: a source of the framework's loggers.
package com.jetbrains.rd.util

interface ILoggerFactory
