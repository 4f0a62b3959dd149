// Stand-in for the AWS SDK for Android, S3 part (not served by Maven Central): only the members this app calls.
package com.amazonaws.services.s3;

/** S3 addressing options. */
public class S3ClientOptions {
    private final boolean pathStyleAccess;

    private S3ClientOptions(boolean pathStyleAccess) {
        this.pathStyleAccess = pathStyleAccess;
    }

    public static Builder builder() {
        return new Builder();
    }

    public boolean isPathStyleAccess() {
        return pathStyleAccess;
    }

    public static class Builder {
        private boolean pathStyleAccess = false;

        /** Buckets as the first path part instead of a host name prefix. */
        public Builder setPathStyleAccess(boolean pathStyleAccess) {
            this.pathStyleAccess = pathStyleAccess;
            return this;
        }

        public S3ClientOptions build() {
            return new S3ClientOptions(pathStyleAccess);
        }
    }
}
