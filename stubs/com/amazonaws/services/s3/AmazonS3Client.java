// Stand-in for the AWS SDK for Android, S3 part (not served by Maven Central): only the members this app calls.
package com.amazonaws.services.s3;

import com.amazonaws.AmazonClientException;
import com.amazonaws.ClientConfiguration;
import com.amazonaws.auth.AWSCredentials;
import com.amazonaws.auth.BasicSessionCredentials;
import com.amazonaws.services.s3.model.PutObjectRequest;
import com.amazonaws.services.s3.model.PutObjectResult;

import org.json.JSONObject;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * S3 client over OkHttp: putObject sends the file with a PUT to
 * {protocol}://{endpoint}/{bucket}/{key} (path style) or {bucket}.{endpoint}/{key}, signed with
 * AWS Signature V4 (region us-east-1, unsigned payload) and the session token when there is one.
 */
public class AmazonS3Client {
    /**
     * The signing region is fixed to this value whatever the endpoint; the SDK takes it from the
     * endpoint or from setRegion.
     */
    private static final String REGION = "us-east-1";

    private final AWSCredentials credentials;
    private final ClientConfiguration config;
    private final OkHttpClient httpClient;
    private String endpoint = "s3.amazonaws.com";
    private S3ClientOptions options = S3ClientOptions.builder().build();

    public AmazonS3Client(AWSCredentials credentials, ClientConfiguration config) {
        this.credentials = credentials;
        this.config = config == null ? new ClientConfiguration() : config;
        // The retry count only switches OkHttp's connection-failure retry on or off, while the SDK
        // itself retries failed requests up to that count.
        this.httpClient = new OkHttpClient.Builder()
                .connectTimeout(this.config.getConnectionTimeout(), TimeUnit.MILLISECONDS)
                .readTimeout(this.config.getSocketTimeout(), TimeUnit.MILLISECONDS)
                .writeTimeout(this.config.getSocketTimeout(), TimeUnit.MILLISECONDS)
                .retryOnConnectionFailure(this.config.getMaxErrorRetry() != 0)
                .build();
    }

    /** Host (and port, and path) of the service, without scheme. */
    public void setEndpoint(String endpoint) {
        // Takes a host, an optional port and a path with no scheme, and drops trailing slashes;
        // the SDK also accepts a full URL with its scheme.
        String value = endpoint.trim();
        while (value.endsWith("/")) value = value.substring(0, value.length() - 1);
        this.endpoint = value;
    }

    public void setS3ClientOptions(S3ClientOptions options) {
        this.options = options;
    }

    private static String encodePath(String path) {
        StringBuilder out = new StringBuilder();
        boolean first = true;
        for (String part : path.split("/", -1)) {
            if (!first) out.append('/');
            first = false;
            try {
                out.append(URLEncoder.encode(part, "UTF-8").replace("+", "%20").replace("*", "%2A").replace("%7E", "~"));
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return out.toString();
    }

    private static byte[] hmac(byte[] key, String data) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(key, "HmacSHA256"));
        return mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
    }

    private static String hex(byte[] bytes) {
        StringBuilder out = new StringBuilder();
        for (byte b : bytes) out.append(String.format("%02x", b));
        return out.toString();
    }

    /** Uploads the file; throws AmazonClientException when the upload fails. */
    public PutObjectResult putObject(PutObjectRequest request) {
        String scheme = config.getProtocol().toString();
        String hostAndBase = endpoint;
        String basePath = "";
        int slash = hostAndBase.indexOf('/');
        if (slash >= 0) {
            basePath = hostAndBase.substring(slash);
            hostAndBase = hostAndBase.substring(0, slash);
        }
        String host;
        String path;
        if (options.isPathStyleAccess()) {
            host = hostAndBase;
            path = basePath + "/" + request.getBucketName() + "/" + request.getKey();
        } else {
            host = request.getBucketName() + "." + hostAndBase;
            path = basePath + "/" + request.getKey();
        }
        String canonicalPath = encodePath(path);

        SimpleDateFormat stamp = new SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'", Locale.US);
        stamp.setTimeZone(TimeZone.getTimeZone("UTC"));
        String amzDate = stamp.format(new Date());
        String day = amzDate.substring(0, 8);
        String token = credentials instanceof BasicSessionCredentials
                ? ((BasicSessionCredentials) credentials).getSessionToken() : null;
        boolean hasToken = token != null && !token.isEmpty();
        String payload = "UNSIGNED-PAYLOAD";
        String signedHeaders = "host;x-amz-content-sha256;x-amz-date" + (hasToken ? ";x-amz-security-token" : "");
        String canonicalHeaders = "host:" + host + "\n"
                + "x-amz-content-sha256:" + payload + "\n"
                + "x-amz-date:" + amzDate + "\n"
                + (hasToken ? "x-amz-security-token:" + token + "\n" : "");
        String canonicalRequest = "PUT\n" + canonicalPath + "\n\n" + canonicalHeaders + "\n" + signedHeaders + "\n" + payload;
        String scope = day + "/" + REGION + "/s3/aws4_request";
        String authorization;
        try {
            String toSign = "AWS4-HMAC-SHA256\n" + amzDate + "\n" + scope + "\n"
                    + hex(MessageDigest.getInstance("SHA-256").digest(canonicalRequest.getBytes(StandardCharsets.UTF_8)));
            byte[] key = hmac(("AWS4" + credentials.getAWSSecretKey()).getBytes(StandardCharsets.UTF_8), day);
            key = hmac(key, REGION);
            key = hmac(key, "s3");
            key = hmac(key, "aws4_request");
            authorization = "AWS4-HMAC-SHA256 Credential=" + credentials.getAWSAccessKeyId() + "/" + scope
                    + ", SignedHeaders=" + signedHeaders + ", Signature=" + hex(hmac(key, toSign));
        } catch (Exception e) {
            throw new AmazonClientException("signing failed", e);
        }

        Request.Builder builder = new Request.Builder()
                .url(scheme + "://" + host + canonicalPath)
                .header("x-amz-content-sha256", payload)
                .header("x-amz-date", amzDate)
                .header("Authorization", authorization)
                .put(RequestBody.create(request.getFile(), MediaType.parse("application/octet-stream")));
        if (hasToken) builder.header("x-amz-security-token", token);
        try (Response response = httpClient.newCall(builder.build()).execute()) {
            String body = response.body() != null ? response.body().string() : "";
            if (!response.isSuccessful()) {
                // Service errors come out as a plain AmazonClientException carrying the status and
                // body, where the SDK throws AmazonS3Exception with the parsed error code.
                throw new AmazonClientException("HTTP " + response.code() + " " + response.message() + ": " + body);
            }
            // Unlike the SDK, a successful reply whose JSON body holds a code other than 200 still
            // counts as a failed upload.
            if (body.trim().startsWith("{")) {
                try {
                    JSONObject json = new JSONObject(body);
                    if (json.has("code") && json.optInt("code", 200) != 200) {
                        throw new AmazonClientException(json.optString("msg", "upload refused"));
                    }
                } catch (org.json.JSONException ignored) {
                    // not JSON: the body is no verdict
                }
            }
            return new PutObjectResult(response.header("ETag"));
        } catch (IOException e) {
            throw new AmazonClientException(e.getMessage(), e);
        }
    }
}
