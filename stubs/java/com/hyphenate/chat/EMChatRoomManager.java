/*
 * Stand-in for the hyphenate chat SDK's chat room manager: the in-memory chat service's rooms, by
 * id. Joining needs a signed-in user and makes the room when it does not exist yet; leaving takes
 * the user out of it.
 */
package com.hyphenate.chat;

import com.hyphenate.EMValueCallBack;

import java.util.HashMap;
import java.util.Map;

public class EMChatRoomManager {
    private final EMClient mClient;
    private final Map<String, EMChatRoom> mRooms = new HashMap<String, EMChatRoom>();

    EMChatRoomManager(EMClient client) {
        mClient = client;
    }

    public void joinChatRoom(String roomId, final EMValueCallBack<EMChatRoom> callBack) {
        final String user = mClient.currentUser();
        final EMChatRoom room;
        if (user != null) {
            synchronized (mRooms) {
                EMChatRoom existing = mRooms.get(roomId);
                // A room id that no one has joined yet is created on join in this stub, unlike the
                // hyphenate SDK, where rooms are kept on its server and a join cannot create one.
                if (existing == null) {
                    existing = new EMChatRoom(roomId);
                    mRooms.put(roomId, existing);
                }
                existing.mMembers.add(user);
                room = existing;
            }
        } else {
            room = null;
        }
        mClient.post(new Runnable() {
            @Override
            public void run() {
                if (room == null) {
                    callBack.onError(EMClient.ERROR_USER_NOT_LOGIN, "user is not logged in");
                } else {
                    callBack.onSuccess(room);
                }
            }
        });
    }

    public void leaveChatRoom(String roomId) {
        String user = mClient.currentUser();
        synchronized (mRooms) {
            EMChatRoom room = mRooms.get(roomId);
            if (user != null && room != null) {
                room.mMembers.remove(user);
            }
        }
    }

    boolean isMember(String roomId, String user) {
        synchronized (mRooms) {
            EMChatRoom room = mRooms.get(roomId);
            return room != null && room.mMembers.contains(user);
        }
    }

    void leaveAll(String user) {
        synchronized (mRooms) {
            for (EMChatRoom room : mRooms.values()) {
                room.mMembers.remove(user);
            }
        }
    }
}
