package com.intellij.ide.remote.proxy;

public class SessionException extends RuntimeException {
}
