package com.jetbrains.codeWithMe.model

/** The back-end process that asks for SSH access. */
class SshRequesterProcessInfo(val pid: Int, val executable: String, val fullCommandLine: String, val processTree: String?)
