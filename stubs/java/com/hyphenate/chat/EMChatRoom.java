/*
 * Stand-in for the hyphenate chat SDK's EMChatRoom: a room of the in-memory chat service, with the
 * users who joined it.
 */
package com.hyphenate.chat;

import java.util.HashSet;
import java.util.Set;

public class EMChatRoom {
    private final String mId;
    final Set<String> mMembers = new HashSet<String>();

    EMChatRoom(String id) {
        mId = id;
    }

    public String getId() {
        return mId;
    }
}
