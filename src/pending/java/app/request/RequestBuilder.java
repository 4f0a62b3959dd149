/*
 * Fluent builder that creates a RequestConfig with argument 1 and stores the context and result
 * callback. Setters for pool size, buffer size, match target and scale each return the builder for
 * chaining, and build passes the accumulated config to a new Request.
 */
package app.request;

import android.content.Context;

import callback.ChipTemplate;
import callback.ResultCallback;
import request.Request;
import settings.RequestConfig;

public class RequestBuilder {
    public RequestConfig config;
    public RequestBuilder(Context context, ResultCallback chipDetector) {
        // Created with 1, whereas SecondaryRequestBuilder creates its config with 2.
        config = new RequestConfig(1);
        config.context = context;
        config.callback = chipDetector;
    }
    public RequestBuilder setPoolSize(int poolSize) {
        config.poolSize = poolSize;
        return this;
    }
    public RequestBuilder setBufferSize(int bufferSize) {
        config.bufferSize = bufferSize;
        return this;
    }
    /**
     * Match mode and chip template are always set together in one call.
     */
    public RequestBuilder setTarget(int matchMode, ChipTemplate template) {
        config.matchMode = matchMode;
        config.chipTemplate = template;
        return this;
    }
    public RequestBuilder setScale(float scale) {
        config.scale = scale;
        return this;
    }
    public <T> Request<T> build() {
        return new Request<>(config);
    }
}
