/*
 * Supplies event rules from settings that come from a local cache, from a remote endpoint, or from
 * built-in defaults. A single TaskSource in settingsTask is completed by whichever source first
 * yields settings, and asynchronous lookups wait on it. currentSettings holds the latest parsed
 * settings for synchronous lookups. init creates the cache, restores cached settings, subscribes
 * to lifecycle events and starts a fetch. A fetch reruns when the app returns to the foreground
 * after at least thirty minutes in the background, and fetches and rule resolution run on the
 * executor passed to setExecutor.
 */
package com.aliyun.emas.apm.settings;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.SystemClock;

import com.aliyun.emas.apm.ApmOptions;
import com.aliyun.emas.apm.lifecycle.AppLifecycleSubject;
import com.aliyun.emas.apm.lifecycle.LifecycleObserver;
import com.aliyun.emas.apm.logger.Logger;
import com.aliyun.emas.apm.util.CommonUtils;
import com.aliyun.emas.apm.util.HmacUtils;
import com.aliyun.emas.apm.util.ProcessUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONException;
import org.json.JSONObject;

import tasks.Task;
import tasks.TaskSource;

public class SettingsController implements SettingProvider, LifecycleObserver {

    /**
     * Latest Settings for synchronous reads; it stays null until the cache, a fetch or the
     * defaults supply one. Readers cast the value to Settings because the reference is declared
     * without a type argument.
     */
    private final AtomicReference currentSettings = new AtomicReference<>();
    /**
     * Nothing shown replaces this source, so every caller of getSettingsTask and getEventRuleAsync
     * waits on this one TaskSource.
     */
    private final AtomicReference<TaskSource<Settings>> settingsTask =
            new AtomicReference<>(new TaskSource<Settings>());
    private final Application application;
    private final ApmOptions options;
    private final Logger logger;
    /**
     * Fallback holding an enabled rule for the crash event, applied only while no other settings
     * exist.
     */
    private final Settings defaultSettings;

    private SettingsCache cache;
    private Executor executor;

    /**
     * Zero means the app has not gone to the background since creation, so onForeground skips the
     * interval check.
     */
    private long backgroundTimestamp = 0;

    /**
     * Thirty minutes in milliseconds: 30 * 60 * 1000 = 1,800,000.
     */
    private static final long INTERVAL = 30 * 60 * 1000;

    public SettingsController(Context context, ApmOptions options, Logger logger) {
        // Accepts either an Application or any other context, in which case its application
        // context is cast and kept instead of the context itself.
        if (context instanceof Application) {
            this.application = (Application) context;
        } else {
            this.application = (Application) context.getApplicationContext();
        }
        this.options = options;
        this.logger = logger;
        defaultSettings = new Settings();
        EventRule crashRule = new EventRule();
        crashRule.setEventId("crash");
        crashRule.setEnable(true);
        defaultSettings.putEventRule("crash", crashRule);
    }

    @Override
    public Task<EventRule> getEventRuleAsync(String eventId) {
        // The returned task completes only after settingsTask has a result, so a lookup made
        // before any settings arrive waits rather than failing. The listener runs on executor.
        final TaskSource<EventRule> task = new TaskSource<>();
        settingsTask
                .get()
                .getTask()
                .addOnSuccessListener(
                        executor,
                        settings -> resolveEventRule(task, eventId, settings)
                );
        return task.getTask();
    }

    @Override
    public EventRule getEventRuleSync(String eventId) {
        // Returns null until some settings have been set, unlike the async variant, which waits.
        if (currentSettings.get()!=null) {
            return ((Settings) currentSettings.get()).getEventRule(eventId);
        } else {
            return null;
        }
    }

    public Map<String, EventRule> getEventRules() {
        // Reads currentSettings directly, so settings must already be set when this is called.
        return ((Settings)currentSettings.get()).getEventRules();
    }

    /**
     * Returns a {@link Task}, completed once settings are available from the cache,
     * the server or the defaults.
     */
    public Task<Settings> getSettingsTask() {
        return settingsTask.get().getTask();
    }

    public void init() {
        // The cache must exist before loadCachedSettings reads it and before a fetch writes to it.
        // refreshSettings also uses the executor, so setExecutor has to be called before init.
        cache = new SettingsCache(application.getApplicationContext(), logger);
        // Loading from disk first lets waiting lookups complete before the network answers.
        loadCachedSettings();
        AppLifecycleSubject.getInstance().addObserver(this);
        refreshSettings();
    }


    @Override
    public void onBackground(Activity activity) {
        // SystemClock.elapsedRealtime is monotonic and counts deep sleep, so wall-clock changes
        // cannot distort the measured gap.
        backgroundTimestamp = SystemClock.elapsedRealtime();
    }

    @Override
    public void onForeground(Activity activity) {
        if (backgroundTimestamp != 0) {
            long now = SystemClock.elapsedRealtime();
            // Backgrounded at elapsed 1,000,000 ms and foregrounded at 2,900,000 ms gives a gap of
            // 1,900,000 ≥ 1,800,000, so settings are fetched again. Foregrounding at 2,500,000
            // gives a gap of 1,500,000 and skips the fetch.
            if (now - backgroundTimestamp >= INTERVAL) {
                refreshSettings();
            }
        }
    }

    /**
     * Executor used to fetch settings and to resolve event rules.
     * @param executor
     */
    public void setExecutor(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void setTransform(String event, EventRuleTransform transform) {
        // Registration goes through SettingsParser's static method rather than being stored in
        // this controller.
        SettingsParser.registerTransform(event,transform);
    }

    /*-----------------------------------------private method------------------------------------------------------*/
    private static void resolveEventRule(TaskSource<EventRule> task, String event,
                                      Settings settings) {
        task.setResult(settings.getEventRule(event));
    }

    private void loadCachedSettings() {
        final JSONObject cachedData = cache.readSettings();
        if (cachedData == null) {
            // There was no cached settings on the disk.
            return;
        }
        Settings settings = null;
        try {
            settings = SettingsParser.parse(cachedData);
        } catch (JSONException e) {
            logger.e("cache setting data parse error. errorMsg="+e.getMessage(),e);
        }
        if (null!=settings) {
            // Store the settings and return them from the getter.
            currentSettings.set(settings);
            settingsTask.get().setResult(settings);
        }
    }

    private void refreshSettings() {
        // Processes other than the main one return here, so they get settings only from the cache
        // loaded in init.
        if (!ProcessUtils.isMainProcess(application)) {
            return;
        }
        final Runnable fetchRunnable =
                new Runnable() {
                    public void run() {
                        fetchSettings();
                    }
                };
        // The network request runs on the executor, off the caller's thread.
        executor.execute(fetchRunnable);
    }


    private void fetchSettings() {
        try {
            // requestSettings returns null for a non-200 status or a response whose success flag
            // is false.
            final JSONObject dataJSON = requestSettings();
            final Settings settings = SettingsParser.parse(dataJSON);
            if (null != settings) {
                // Store the parsed settings and return them from the getter
                currentSettings.set(settings);
                // Complete the pending settings task
                final TaskSource<Settings> newTask = settingsTask.get();
                newTask.setResult(settings);
            } else {
                // A null parse result leaves existing settings in place; defaults are applied only
                // if nothing has been set yet.
                useDefaultSettings();
            }
            // The raw data object is cached even when parsing gave null. writeSettings ignores
            // null, so a failed request leaves the previous file as it was.
            cache.writeSettings(dataJSON);
        } catch (JSONException | IOException e) {
            logger.w("fetch settings error.",e);
            useDefaultSettings();
        }
    }

    private void useDefaultSettings() {
        // The null check stops the defaults from overriding cached or fetched settings, and the
        // task is completed only when nothing has completed it yet.
        if (currentSettings.get() == null) {
            currentSettings.set(defaultSettings);
            settingsTask.get().setResult(defaultSettings);
        }
    }

    private String buildSettingsUrl() {
        String baseUrl = "https://setting-emas.aliyuncs.com/api/v1/sample";
        // Options that are not online switch to the pre-release host; the path stays the same.
        if (!options.isOnline()) {
            baseUrl = "https://pre-setting-emas.aliyuncs.com/api/v1/sample";
        }
        // appId=<CLIENT_KEY> @ SOURCE_TYPE & timestamp=<EPOCH> & sign=<HASH-VALUE>
        String appId = options.getAppKey();
        long ts = System.currentTimeMillis();
        // For key abc at ts 1000 the query is appId=abc@android&timestamp=1000&sign=HMAC(that
        // content, app secret). Because of the timestamp, the signature changes on every request.
        String content = "appId="+appId+"@android&timestamp="+ts;
        String appSecret = options.getAppSecret();
        // The app secret serves only as the HMAC key and never appears in the query; only the
        // content and its signature are sent.
        String sign = HmacUtils.getHmac(content, appSecret);
        baseUrl = baseUrl + "?"+content+"&sign="+sign;
        return baseUrl;
    }

    private JSONObject requestSettings() throws IOException, JSONException {
        HttpURLConnection urlConnection = null;
        InputStream inputStream = null;
        try {
            urlConnection = (HttpURLConnection) new URL(buildSettingsUrl()).openConnection();
            // Ten-second limits apply to connecting and to each read. A stalled server therefore
            // raises an IOException, which fetchSettings catches before applying defaults.
            urlConnection.setReadTimeout(10000);
            urlConnection.setConnectTimeout(10000);
            urlConnection.connect();
            if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                inputStream = urlConnection.getInputStream();
                String content = CommonUtils.streamToString(inputStream);
                JSONObject json = new JSONObject(content);
                // getBoolean throws JSONException if success is absent, which fetchSettings also
                // catches and turns into defaults.
                final boolean isSuccess = json.getBoolean("success");
                if (isSuccess) {
                    return json.getJSONObject("data");
                } else {
                    return null;
                }
            } else {
                // On a non-200 status the error body is read only for the log, and the method
                // falls through to return null.
                inputStream = urlConnection.getErrorStream();
                String content = CommonUtils.streamToString(inputStream);
                logger.w("settings request fail. responseCode="+urlConnection.getResponseCode()+", msg="+content);
            }
        } finally {
            // Disconnecting and closing the stream also run after the early returns inside the
            // try.
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
            CommonUtils.closeSafely(inputStream);
        }
        return null;
    }
}
