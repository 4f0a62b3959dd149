// Stand-in for the AWS SDK for Android, S3 part (not served by Maven Central): only the members this app calls.
package com.amazonaws.services.s3.model;

/** The service's answer to an upload. */
public class PutObjectResult {
    private final String eTag;

    public PutObjectResult(String eTag) {
        this.eTag = eTag;
    }

    public String getETag() {
        return eTag;
    }
}
