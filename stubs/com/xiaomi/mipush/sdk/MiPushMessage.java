// Stand-in for the Xiaomi push SDK (not served by Maven Central): only the members this app calls. There is no push channel here.
package com.xiaomi.mipush.sdk;

/** A pushed message. */
public class MiPushMessage {
    private String messageId;
    private String title;
    private String content;

    public String getMessageId() {
        return messageId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    @Override
    public String toString() {
        return "MiPushMessage{messageId=" + messageId + ", title=" + title + ", content=" + content + "}";
    }
}
