// Stand-in for the AWS SDK for Android, S3 part (not served by Maven Central): only the members this app calls.
package com.amazonaws.services.s3.model;

import java.io.File;

/** Upload of a local file to bucket/key. */
public class PutObjectRequest {
    private final String bucketName;
    private final String key;
    private final File file;

    public PutObjectRequest(String bucketName, String key, File file) {
        this.bucketName = bucketName;
        this.key = key;
        this.file = file;
    }

    public String getBucketName() {
        return bucketName;
    }

    public String getKey() {
        return key;
    }

    public File getFile() {
        return file;
    }
}
