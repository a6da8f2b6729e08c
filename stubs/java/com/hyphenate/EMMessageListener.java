/*
 * Stand-in for the hyphenate chat SDK's EMMessageListener: receives the messages the in-memory
 * chat service delivers: other users' messages to onMessageReceived, the user's own sent messages
 * to onMessageChanged (the other methods are never called by the stand-in).
 */
package com.hyphenate;

import com.hyphenate.chat.EMMessage;

import java.util.List;

public interface EMMessageListener {
    void onMessageReceived(List<EMMessage> messages);

    void onCmdMessageReceived(List<EMMessage> messages);

    void onMessageReadAckReceived(List<EMMessage> messages);

    void onMessageDeliveryAckReceived(List<EMMessage> messages);

    void onMessageChanged(EMMessage message, Object change);
}
