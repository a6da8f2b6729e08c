/*
 * Stand-in for the hyphenate chat SDK's EMTextMessageBody: the text of a text message.
 */
package com.hyphenate.chat;

public class EMTextMessageBody extends EMMessageBody {
    private final String mMessage;

    /**
     * The constructor is package-private in this stub, unlike the hyphenate SDK, where it is
     * public.
     */
    EMTextMessageBody(String message) {
        mMessage = message;
    }

    public String getMessage() {
        return mMessage;
    }
}
