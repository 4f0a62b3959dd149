/*
 * Per-event rule holding an id, an enable flag and two optional sample rates, where the explicit
 * rate takes priority over the default one.
 */
package com.aliyun.emas.apm.settings;

public class EventRule {
    private String eventId;
    private boolean enable;

    private Double  defaultSampleRate;
    private Double  sampleRate;


    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public String getEventId() {
        return eventId;
    }


    /**
     * With sampleRate null and defaultSampleRate 0.25 the result is 0.25; if both are null the
     * result is 0, so callers never receive null.
     */
    public Double getSampleRate() {
        if (sampleRate != null) {
            return sampleRate;
        }
        if (defaultSampleRate != null) {
            return defaultSampleRate;
        }
        return 0d;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setSampleRate(Double sampleRate) {
        this.sampleRate = sampleRate;
    }

    public void setDefaultSampleRate(Double defaultSampleRate) {
        this.defaultSampleRate = defaultSampleRate;
    }
}
