// Stand-in for the Aliyun OSS Android SDK (not served by Maven Central): only the members this app calls.
package com.alibaba.sdk.android.oss;

import android.content.Context;
import android.util.Base64;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;

/**
 * Object storage client over OkHttp. Objects live at {endpoint}/{bucket}/{key} (path style, so an
 * endpoint may carry a path); requests are signed with the key pair (HMAC-SHA1 over verb, type,
 * date, x-oss headers and /bucket/key) and carry the STS token in x-oss-security-token.
 */
public class OSSClient {
    private final String endpoint;
    private final ClientConfiguration conf;
    private final OkHttpClient httpClient;
    private volatile OSSCredentialProvider credentialProvider;

    public OSSClient(Context context, String endpoint, OSSCredentialProvider credentialProvider, ClientConfiguration conf) {
        String base = endpoint == null ? "" : endpoint.trim();
        if (!base.startsWith("http://") && !base.startsWith("https://")) base = "https://" + base;
        while (base.endsWith("/")) base = base.substring(0, base.length() - 1);
        this.endpoint = base;
        this.conf = conf == null ? new ClientConfiguration() : conf;
        this.credentialProvider = credentialProvider;
        OkHttpClient.Builder builder = this.conf.getOkHttpClient() != null
                ? this.conf.getOkHttpClient().newBuilder() : new OkHttpClient.Builder();
        this.httpClient = builder
                .connectTimeout(this.conf.getConnectionTimeout(), TimeUnit.MILLISECONDS)
                .readTimeout(this.conf.getSocketTimeout(), TimeUnit.MILLISECONDS)
                .writeTimeout(this.conf.getSocketTimeout(), TimeUnit.MILLISECONDS)
                .retryOnConnectionFailure(this.conf.getMaxErrorRetry() > 0)
                .build();
        this.httpClient.dispatcher().setMaxRequests(Math.max(1, this.conf.getMaxConcurrentRequest()));
    }

    public void updateCredentialProvider(OSSCredentialProvider credentialProvider) {
        this.credentialProvider = credentialProvider;
    }

    private static String encodeKey(String key) {
        StringBuilder path = new StringBuilder();
        boolean first = true;
        for (String part : key.split("/", -1)) {
            if (!first) path.append('/');
            first = false;
            try {
                path.append(URLEncoder.encode(part, "UTF-8").replace("+", "%20"));
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return path.toString();
    }

    private String objectUrl(String bucket, String key) {
        return endpoint + "/" + bucket + "/" + encodeKey(key);
    }

    /** The object's URL for public reading. */
    public String presignPublicObjectURL(String bucketName, String objectKey) {
        return objectUrl(bucketName, objectKey);
    }

    private Request.Builder signed(String verb, String contentType, String bucket, String key) throws ClientException {
        OSSCredentialProvider provider = credentialProvider;
        if (provider == null) throw new ClientException("no credential provider");
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        String date = format.format(new Date());
        String token = provider.getSecurityToken();
        StringBuilder toSign = new StringBuilder()
                .append(verb).append('\n')
                .append('\n')
                .append(contentType == null ? "" : contentType).append('\n')
                .append(date).append('\n');
        if (token != null && !token.isEmpty()) toSign.append("x-oss-security-token:").append(token).append('\n');
        toSign.append('/').append(bucket).append('/').append(key);
        String signature;
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(String.valueOf(provider.getAccessKeySecret()).getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            signature = Base64.encodeToString(mac.doFinal(toSign.toString().getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            throw new ClientException("signing failed", e);
        }
        Request.Builder builder = new Request.Builder()
                .url(objectUrl(bucket, key))
                .header("Date", date)
                .header("Authorization", "OSS " + provider.getAccessKeyId() + ":" + signature);
        if (token != null && !token.isEmpty()) builder.header("x-oss-security-token", token);
        return builder;
    }

    /** A failure the server reported, by status or by a JSON envelope whose code is not 200. */
    private static ServiceException failureOf(Response response, String body) {
        String requestId = response.header("x-oss-request-id");
        if (!response.isSuccessful()) {
            return new ServiceException(response.code(), "HTTP " + response.code() + " " + response.message(),
                    String.valueOf(response.code()), body);
        }
        // The real SDK judges an upload by its HTTP status; this stub also fails a 2xx answer
        // whose JSON body has a code other than 200, as {"code":403,"msg":"denied"}.
        if (body != null && body.trim().startsWith("{")) {
            try {
                JSONObject json = new JSONObject(body);
                if (json.has("code") && json.optInt("code", 200) != 200) {
                    return new ServiceException(response.code(), json.optString("msg", "upload refused"),
                            String.valueOf(json.optInt("code")), body);
                }
            } catch (Exception ignored) {
                // not JSON: the body is no verdict
            }
        }
        return null;
    }

    /** True when the object exists (HEAD answers 200), false on 404. */
    public boolean doesObjectExist(String bucketName, String objectKey) throws ClientException, ServiceException {
        Request request = signed("HEAD", null, bucketName, objectKey).head().build();
        try (Response response = httpClient.newCall(request).execute()) {
            if (response.code() == 404) return false;
            ServiceException failure = failureOf(response, null);
            if (failure != null) throw failure;
            return true;
        } catch (IOException e) {
            throw new ClientException(e.getMessage(), e);
        }
    }

    /** Sends the file with PUT; callbacks come on an OkHttp thread. */
    public OSSAsyncTask<PutObjectResult> asyncPutObject(final PutObjectRequest request,
            final OSSCompletedCallback<PutObjectRequest, PutObjectResult> completedCallback) {
        final OSSAsyncTask<PutObjectResult> task = new OSSAsyncTask<>();
        final File file = new File(String.valueOf(request.getUploadFilePath()));
        if (!file.isFile()) {
            task.finish(null);
            if (completedCallback != null) {
                completedCallback.onFailure(request, new ClientException("file not found: " + file), null);
            }
            return task;
        }
        String contentType = "application/octet-stream";
        Request httpRequest;
        try {
            httpRequest = signed("PUT", contentType, request.getBucketName(), request.getObjectKey())
                    .put(new FileBody(file, MediaType.parse(contentType), request))
                    .build();
        } catch (ClientException e) {
            task.finish(null);
            if (completedCallback != null) completedCallback.onFailure(request, e, null);
            return task;
        }
        Call call = httpClient.newCall(httpRequest);
        task.setCall(call);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                task.finish(null);
                if (completedCallback != null) {
                    completedCallback.onFailure(request, new ClientException(e.getMessage(), e, c.isCanceled()), null);
                }
            }

            @Override
            public void onResponse(Call c, Response response) {
                String body;
                try {
                    body = response.body() != null ? response.body().string() : "";
                } catch (IOException e) {
                    response.close();
                    onFailure(c, e);
                    return;
                }
                ServiceException failure = failureOf(response, body);
                if (failure != null) {
                    task.finish(null);
                    if (completedCallback != null) completedCallback.onFailure(request, null, failure);
                    return;
                }
                PutObjectResult result = new PutObjectResult(response.code(), response.header("ETag"), body);
                task.finish(result);
                if (completedCallback != null) completedCallback.onSuccess(request, result);
            }
        });
        return task;
    }

    /** The file as request body, telling the progress callback as it is written. */
    private static final class FileBody extends RequestBody {
        private final File file;
        private final MediaType type;
        private final PutObjectRequest request;

        FileBody(File file, MediaType type, PutObjectRequest request) {
            this.file = file;
            this.type = type;
            this.request = request;
        }

        @Override
        public MediaType contentType() {
            return type;
        }

        @Override
        public long contentLength() {
            return file.length();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            long total = file.length();
            long sent = 0;
            byte[] buffer = new byte[8192];
            OSSProgressCallback<PutObjectRequest> progress = request.getProgressCallback();
            try (InputStream in = new FileInputStream(file)) {
                int read;
                while ((read = in.read(buffer)) != -1) {
                    sink.write(buffer, 0, read);
                    sent += read;
                    if (progress != null) progress.onProgress(request, sent, total);
                }
            }
        }
    }
}
