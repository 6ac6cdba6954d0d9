package com.jetbrains.rdserver.session

/** Something that holds a forwarded port open on the back end. */
interface PortOwner
