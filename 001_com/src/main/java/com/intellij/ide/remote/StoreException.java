package com.intellij.ide.remote;

public class StoreException extends RuntimeException {
}
