/*
 * Logging contract of 23 methods named by level or kind, each taking a format string and varargs
 * arguments; NoOpLogger implements all of them by ignoring input.
 */
package app.player;

public interface PlayerLogger {
    /**
     * Each method gets the string and its arguments unformatted, and combining them is left to the
     * implementation.
     */
    void logInfo(String fmt, Object... args);
    void logVerbose(String fmt, Object... args);
    void logWarn(String fmt, Object... args);
    void logError(String fmt, Object... args);
    void logAssert(String fmt, Object... args);
    void logObject(String fmt, Object... args);
    void logJson(String fmt, Object... args);
    void logXml(String fmt, Object... args);
	void logFatal(String fmt, Object... args);
	void logGroup(String fmt, Object... args);
	void logHint(String fmt, Object... args);
	void logKey(String fmt, Object... args);
	void logMessage(String fmt, Object... args);
	void logNotice(String fmt, Object... args);
	void logPrint(String fmt, Object... args);
	void logQuiet(String fmt, Object... args);
	void logRaw(String fmt, Object... args);
	void logStatus(String fmt, Object... args);
	void logTrace(String fmt, Object... args);
	void logUnit(String fmt, Object... args);
	void logYield(String fmt, Object... args);
	void logZero(String fmt, Object... args);
	void logBlock(String fmt, Object... args);
}
