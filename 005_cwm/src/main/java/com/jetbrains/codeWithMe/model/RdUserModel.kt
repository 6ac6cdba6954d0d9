/*
 * User model that wraps a user id holding a client-id string.
 */
package com.jetbrains.codeWithMe.model

class RdUserId(val clientIdValue: String)

class RdUserModel(val userId: RdUserId)
