// Stand-in for the Aliyun OSS Android SDK (not served by Maven Central): only the members this app calls.
package com.alibaba.sdk.android.oss.common.auth;

/** Hands out the key pair (and security token) requests are signed with. */
public interface OSSCredentialProvider {
    String getAccessKeyId();

    String getAccessKeySecret();

    /** The STS security token, or null for a plain key pair. */
    String getSecurityToken();
}
