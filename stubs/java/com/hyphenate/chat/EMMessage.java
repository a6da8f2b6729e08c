/*
 * Stand-in for the hyphenate chat SDK's EMMessage: a text message from the signed-in user to a user
 * or chat room, with string attributes and the callback that EMChatManager.sendMessage reports its
 * status to.
 */
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;

import java.util.HashMap;
import java.util.Map;

public class EMMessage {

    public enum ChatType {
        Chat, GroupChat, ChatRoom
    }

    private final String mFrom;
    private final String mTo;
    private final EMMessageBody mBody;
    private final Map<String, String> mAttributes = new HashMap<String, String>();
    private ChatType mChatType = ChatType.Chat;
    private EMCallBack mStatusCallback;

    private EMMessage(String from, String to, EMMessageBody body) {
        mFrom = from;
        mTo = to;
        mBody = body;
    }

    public static EMMessage createTxtSendMessage(String content, String to) {
        return new EMMessage(EMClient.getInstance().currentUser(), to, new EMTextMessageBody(content));
    }

    public void setChatType(ChatType chatType) {
        mChatType = chatType;
    }

    public void setAttribute(String name, String value) {
        mAttributes.put(name, value);
    }

    public String getStringAttribute(String name, String defaultValue) {
        String value = mAttributes.get(name);
        return value != null ? value : defaultValue;
    }

    public String getFrom() {
        return mFrom;
    }

    public void setMessageStatusCallback(EMCallBack callBack) {
        mStatusCallback = callBack;
    }

    public EMMessageBody getBody() {
        return mBody;
    }

    /**
     * getChatType and getTo are package-private in this stub, unlike the hyphenate SDK's
     * EMMessage, where both are public, so app code cannot call them here.
     */
    ChatType getChatType() {
        return mChatType;
    }

    String getTo() {
        return mTo;
    }

    EMCallBack getMessageStatusCallback() {
        return mStatusCallback;
    }
}
