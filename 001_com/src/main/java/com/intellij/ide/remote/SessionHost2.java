package com.intellij.ide.remote;

public class SessionHost2 {
}
