/*
 * Stand-in for the hyphenate chat SDK's EMClient (the SDK is served by no registry, and its chat
 * server cannot be reached). It is the entry point of a small in-memory chat service in this
 * process: login with any non-empty user name and password signs that user in (this is no account
 * check) and tells the connection listeners it is connected; logout signs out and leaves every
 * chat room. The managers keep the rooms and deliver the messages. Every callback and listener runs
 * on the main thread, after the call has returned.
 */
package com.hyphenate.chat;

import android.os.Handler;
import android.os.Looper;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMClient {
    // Error codes this stand-in reports.
    static final int ERROR_INVALID_USER_NAME = 101;
    static final int ERROR_INVALID_PASSWORD = 102;
    static final int ERROR_USER_NOT_LOGIN = 201;
    static final int ERROR_NOT_IN_CHATROOM = 703;

    private static EMClient sInstance;

    private final EMChatManager mChatManager = new EMChatManager(this);
    private final EMChatRoomManager mChatRoomManager = new EMChatRoomManager(this);
    private final EMGroupManager mGroupManager = new EMGroupManager();
    private final List<EMConnectionListener> mConnectionListeners = new CopyOnWriteArrayList<EMConnectionListener>();
    private String mCurrentUser;

    private EMClient() {
    }

    public static synchronized EMClient getInstance() {
        if (sInstance == null) {
            sInstance = new EMClient();
        }
        return sInstance;
    }

    public void login(String userName, String password, final EMCallBack callBack) {
        if (userName == null || userName.trim().length() == 0) {
            postError(callBack, ERROR_INVALID_USER_NAME, "user name is empty");
            return;
        }
        if (password == null || password.length() == 0) {
            postError(callBack, ERROR_INVALID_PASSWORD, "password is empty");
            return;
        }
        final boolean connecting;
        synchronized (this) {
            connecting = mCurrentUser == null;
            mCurrentUser = userName;
        }
        post(new Runnable() {
            @Override
            public void run() {
                callBack.onSuccess();
                if (connecting) {
                    for (EMConnectionListener listener : mConnectionListeners) {
                        listener.onConnected();
                    }
                }
            }
        });
    }

    /**
     * unbindToken is ignored in this stub, unlike the hyphenate SDK, where it decides whether the
     * device's push token is unbound on logout.
     */
    public void logout(boolean unbindToken) {
        String user;
        synchronized (this) {
            user = mCurrentUser;
            mCurrentUser = null;
        }
        if (user != null) {
            mChatRoomManager.leaveAll(user);
        }
    }

    public void addConnectionListener(EMConnectionListener listener) {
        if (listener != null && !mConnectionListeners.contains(listener)) {
            mConnectionListeners.add(listener);
        }
    }

    public void removeConnectionListener(EMConnectionListener listener) {
        mConnectionListeners.remove(listener);
    }

    public EMChatManager chatManager() {
        return mChatManager;
    }

    public EMChatRoomManager chatroomManager() {
        return mChatRoomManager;
    }

    public EMGroupManager groupManager() {
        return mGroupManager;
    }

    synchronized String currentUser() {
        return mCurrentUser;
    }

    /**
     * Callbacks and listeners always run on the main thread in this stub, unlike the hyphenate
     * SDK, which calls them on its own worker threads, so UI code in a callback that works here
     * may not work there.
     */
    void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    void postError(final EMCallBack callBack, final int code, final String message) {
        post(new Runnable() {
            @Override
            public void run() {
                if (callBack != null) {
                    callBack.onError(code, message);
                }
            }
        });
    }
}
