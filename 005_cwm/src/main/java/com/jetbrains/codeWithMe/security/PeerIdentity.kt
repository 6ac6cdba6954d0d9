package com.jetbrains.codeWithMe.security

// Who a peer proved to be: its client name and, when signed in, its user subject.
class PeerIdentity(val clientName: String, val userSubject: String?)
