/*
 * Stand-in for the hyphenate chat SDK's group manager. The in-memory chat service keeps no groups,
 * so there are none to load.
 */
package com.hyphenate.chat;

public class EMGroupManager {

    EMGroupManager() {
    }

    public void loadAllGroups() {
        // No groups are kept.
    }
}
