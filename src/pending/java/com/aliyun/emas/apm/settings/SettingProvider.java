/*
 * Contract for looking up event rules by id, either asynchronously or immediately, and for
 * registering per-event rule transforms.
 */
package com.aliyun.emas.apm.settings;

import tasks.Task;

public interface SettingProvider {


    public Task<EventRule> getEventRuleAsync(String eventId);

    public EventRule getEventRuleSync(String eventId);

    public void setTransform(String event,EventRuleTransform transform);
}
