// Stand-in for the Aliyun OSS Android SDK (not served by Maven Central): only the members this app calls.
package com.alibaba.sdk.android.oss;

/** A failure the server answered with. */
public class ServiceException extends Exception {
    private final int statusCode;
    private final String errorCode;
    private final String rawMessage;

    public ServiceException(int statusCode, String message, String errorCode, String rawMessage) {
        super(message);
        this.statusCode = statusCode;
        this.errorCode = errorCode;
        this.rawMessage = rawMessage;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getRawMessage() {
        return rawMessage;
    }
}
