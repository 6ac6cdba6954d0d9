/*
 * Marker interface that extends ProxyHandler and declares nothing more.
 */
package com.intellij.ide.remote;

import com.intellij.ide.async.ProxyHandler;
public interface TicketServiceBase extends ProxyHandler {
}
