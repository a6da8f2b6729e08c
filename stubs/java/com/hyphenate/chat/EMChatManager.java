/*
 * Stand-in for the hyphenate chat SDK's chat manager: sends messages through the in-memory chat
 * service. A sent message first gets its status callback (onSuccess, or onError when the sender is
 * signed out or, for a room message, not in the room). Then, as in the SDK, the sender's own
 * listeners get it as a changed message (onMessageChanged), not as a received one; onMessageReceived
 * carries another user's message when the signed-in user is in that room (or is the addressee of a
 * one-to-one message). Conversations are kept nowhere else, so there are none to load.
 */
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
    private final EMClient mClient;
    private final List<EMMessageListener> mListeners = new CopyOnWriteArrayList<EMMessageListener>();

    EMChatManager(EMClient client) {
        mClient = client;
    }

    public void addMessageListener(EMMessageListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeMessageListener(EMMessageListener listener) {
        mListeners.remove(listener);
    }

    public void loadAllConversations() {
        // Nothing is stored between runs.
    }

    public void sendMessage(final EMMessage message) {
        final String sender = mClient.currentUser();
        // The status callback may be set after this call returns, so it is read when the send runs.
        mClient.post(new Runnable() {
            @Override
            public void run() {
                EMCallBack status = message.getMessageStatusCallback();
                if (sender == null) {
                    if (status != null) {
                        status.onError(EMClient.ERROR_USER_NOT_LOGIN, "user is not logged in");
                    }
                    return;
                }
                if (!canReceive(message, sender)) {
                    if (status != null) {
                        status.onError(EMClient.ERROR_NOT_IN_CHATROOM, "not a member of chat room " + message.getTo());
                    }
                    return;
                }
                if (status != null) {
                    status.onSuccess();
                }
                String me = mClient.currentUser();
                if (sender.equals(me)) {
                    for (EMMessageListener listener : mListeners) {
                        listener.onMessageChanged(message, null);
                    }
                } else if (me != null && (message.getChatType() == EMMessage.ChatType.ChatRoom
                        ? canReceive(message, me) : me.equals(message.getTo()))) {
                    List<EMMessage> received = new ArrayList<EMMessage>();
                    received.add(message);
                    for (EMMessageListener listener : mListeners) {
                        listener.onMessageReceived(received);
                    }
                }
            }
        });
    }

    // A room message needs its user in the room; other messages go to any user.
    private boolean canReceive(EMMessage message, String user) {
        return message.getChatType() != EMMessage.ChatType.ChatRoom
                || mClient.chatroomManager().isMember(message.getTo(), user);
    }
}
