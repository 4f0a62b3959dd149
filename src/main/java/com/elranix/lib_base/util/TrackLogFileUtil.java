/*
 * Writes track log lines to files under the StoragePaths track directory and lists the logs found
 * there. writeTrackLog builds a path from a time and an sn through formatTrackLogName and
 * joinPaths, then appendLine adds one line. appendLine creates missing folders and the file, opens
 * it in append mode, and closes it after each line, so every call is a separate write. Errors
 * while writing are printed and swallowed, so callers get no failure signal.
 */
package com.elranix.lib_base.util;

import app.config.StoragePaths;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;

public class TrackLogFileUtil {

    /**
     * Null or blank parts are skipped, and adjacent parts get one separator between them. "a" plus
     * "b" gives "a/b", "a/" plus "/b" gives "a/b", and "a" plus "/b" gives "a/b"; only one leading
     * separator is stripped, so "a/" plus "//b" gives "a//b".
     */
    public static String joinPaths(String... p) {
        StringBuilder sb = new StringBuilder();
        String lastPath = null;
        for (String path : p) {
            if (path != null && path.trim().length() >= 1) {
                if (lastPath != null) {
                    if (lastPath.endsWith(File.separator)) {
                        if (!path.startsWith(File.separator)) {
                            sb.append(path);
                        } else {
                            sb.append(path.substring(1));
                        }
                    } else {
                        if (!path.startsWith(File.separator)) {
                            sb.append(File.separator);
                        }
                        sb.append(path);
                    }
                } else {
                    sb.append(path);
                }
                lastPath = path;
            }
        }

        return sb.toString();
    }

    public static String formatTrackLogName(String time,String sn){
        // For time "T1" and sn "S9" this gives "track-T1.S9"; the sn comes last, so it forms the
        // name's ending.
        return String.format("track-%s.%s", time, sn);
    }

    public static String buildTrackLogPath(String time, String sn) {
        return joinPaths(StoragePaths.INSTANCE.getTrackPath(), formatTrackLogName(time, sn));
    }

    public static List<String> listTrackLogFiles() {
        List<String> files = new ArrayList<>();
        String logDir = StoragePaths.INSTANCE.getTrackPath();
        File _logDir = new File(logDir);
        // A missing directory, or a null result from listFiles, gives an empty list rather than an
        // error.
        if (_logDir.exists() && _logDir.isDirectory()) {
            File[] fs = _logDir.listFiles();
            if (fs != null) {
                for (File f : fs) {
                    // Matches any name ending in "log", with or without a dot before it; for
                    // example both "a.log" and "catalog" match.
                    if (f.getName().endsWith("log")) {
                        files.add(f.getAbsolutePath());
                    }
                }
            }
        }
        return files;
    }

    public static void appendLine(String file, String encode) {
        BufferedWriter writer = null;
        try {
            // getParentFile is null for a bare file name; the NullPointerException that follows is
            // caught below and nothing is written.
            if (!new File(file).getParentFile().exists()) {
                new File(file).getParentFile().mkdirs();
            }
            if (!new File(file).exists()) {
                new File(file).createNewFile();
            }

            // Append mode keeps earlier lines, and no charset is given, so the platform default
            // encoding is used.
            writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file, true)));
            writer.write(encode);
            writer.newLine();//换行


        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (writer != null) {
                try {
                    // Closing flushes the buffered line; without it the text could stay unwritten.
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static void writeTrackLog(String time, String log, String sn) {
        String logPath = buildTrackLogPath(time,sn);
        appendLine(logPath, log);
    }

}
