// Stand-in for the AWS SDK for Android, S3 part (not served by Maven Central): only the members this app calls.
package com.amazonaws.auth;

/** A key pair. */
public interface AWSCredentials {
    String getAWSAccessKeyId();

    String getAWSSecretKey();
}
