/*
 * Stand-in for the hyphenate chat SDK's EMConnectionListener: told when the client connects to
 * (logs in to) the in-memory chat service.
 */
package com.hyphenate;

public interface EMConnectionListener {
    void onConnected();

    void onDisconnected(int error);
}
