/*
 * Persists settings JSON in one file in the app's private files directory, so an earlier server
 * response can be restored at startup. readSettings returns null when the file is absent, empty,
 * unreadable or not valid JSON. It logs a warning only for a missing file or an exception.
 * writeSettings replaces the file with the object's string form and does nothing for null.
 */
package com.aliyun.emas.apm.settings;

import android.content.Context;
import android.text.TextUtils;

import com.aliyun.emas.apm.logger.Logger;
import com.aliyun.emas.apm.util.CommonUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;

import org.json.JSONObject;

public class SettingsCache {

    private final File file;

    private final Logger logger;

    public SettingsCache(Context context,Logger logger) {
        this.logger = logger;
        this.file = new File(context.getFilesDir(), "com.emas.apm.settings.json");
    }

    private File getFile() {
        return file;
    }

    /**
     * Reads the cached settings from disk.
     *
     * @return the cached settings or {@code null} if there is no cache.
     */
    public JSONObject readSettings() {
        JSONObject settings = null;
        FileInputStream inputStream = null;
        try {
            final File file = getFile();
            // The early return still passes through the finally block before leaving.
            if (!file.exists()) {
                logger.w("Settings file does not exist.");
                return null;
            }
            inputStream = new FileInputStream(file);
            final String jsonString = CommonUtils.streamToString(inputStream);
            // An empty file yields null without any warning, the same result as having no cache.
            if (!TextUtils.isEmpty(jsonString)) {
                settings = new JSONObject(jsonString);
            }
        } catch (Exception ioe) {
            logger.w("Failed to fetch cached settings", ioe);
        } finally {
            CommonUtils.closeSafely(inputStream);
        }
        return settings;
    }

    /**
     * Caches the exact schema json to disk.
     *
     * @param schema the json representation of the settings.
     */
    public void writeSettings(JSONObject schema) {
        if (null == schema) {
            return;
        }
        FileWriter fileWriter = null;
        try {
            // A FileWriter opened without append truncates the file, so each write replaces the
            // whole previous cache rather than merging with it.
            fileWriter = new FileWriter(getFile());
            fileWriter.write(schema.toString());
            fileWriter.flush();
        } catch (Exception e) {
            logger.w("Failed to cache settings", e);
        } finally {
            CommonUtils.closeSafely(fileWriter);
        }
    }
}
