// Stand-in for the AWS SDK for Android, S3 part (not served by Maven Central): only the members this app calls.
package com.amazonaws;

/** The scheme requests are sent with. */
public enum Protocol {
    HTTP("http"), HTTPS("https");

    private final String scheme;

    Protocol(String scheme) {
        this.scheme = scheme;
    }

    @Override
    public String toString() {
        return scheme;
    }
}
