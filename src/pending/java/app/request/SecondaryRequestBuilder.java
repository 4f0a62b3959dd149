/*
 * Fluent builder that creates a RequestConfig with argument 2 and stores the context and report
 * callback. Setters for the enabled flag, buffer size, scale and mask each return the builder for
 * chaining, and build hands the config to a new SecondaryRequest.
 */
package app.request;

import android.content.Context;

import callback.ReportCallback;
import request.SecondaryRequest;
import settings.RequestConfig;

public class SecondaryRequestBuilder {
    public RequestConfig config;
    public SecondaryRequestBuilder(Context context, ReportCallback impl) {
        config = new RequestConfig(2);
        config.context = context;
        config.reportImpl = impl;
    }
    public SecondaryRequestBuilder setEnabled(boolean isEnabled) {
        config.enabled = isEnabled;
        return this;
    }
    public SecondaryRequestBuilder setBufferSize(int bufferSize) {
        config.bufferSize = bufferSize;
        return this;
    }
    public SecondaryRequestBuilder setScale(float scale) {
        config.scale = scale;
        return this;
    }
    /**
     * Stores the caller's array reference, so later changes to that array show through
     * config.mask.
     */
    public SecondaryRequestBuilder setMask(boolean[] mask ) {
        config.mask = mask;
        return this;
    }
    public SecondaryRequest build() {
        return new SecondaryRequest(config);
    }
}
