/*
 * Implements every PlayerLogger method with an empty body, so all messages and arguments are
 * discarded. It can be passed wherever a PlayerLogger is required but no output is wanted, and
 * callers need no null checks on the logger.
 */
package app.player;

public class NoOpLogger implements PlayerLogger {
    /**
     * The varargs array is still built at each call site even though the body ignores it.
     */
    @Override public void logInfo(String msg, Object... args) {}
    @Override public void logVerbose(String msg, Object... args) {}
    @Override public void logWarn(String msg, Object... args) {}
    @Override public void logError(String msg, Object... args) {}
    @Override public void logAssert(String msg, Object... args) {}
    @Override public void logObject(String msg, Object... args) {}
    @Override public void logJson(String msg, Object... args) {}
    @Override public void logXml(String msg, Object... args) {}
	/**
	 * Because nothing is formatted here, a malformed format string never raises an error through
	 * this logger.
	 */
	@Override
	public void logFatal(String fmt, Object... args) {
		
	}
	@Override
	public void logGroup(String fmt, Object... args) {
		
	}
	@Override
	public void logHint(String fmt, Object... args) {
		
	}
	@Override
	public void logKey(String fmt, Object... args) {
		
	}
	@Override
	public void logMessage(String fmt, Object... args) {
		
	}
	@Override
	public void logNotice(String fmt, Object... args) {
		
	}
	@Override
	public void logPrint(String fmt, Object... args) {
		
	}
	@Override
	public void logQuiet(String fmt, Object... args) {
		
	}
	@Override
	public void logRaw(String fmt, Object... args) {
		
	}
	@Override
	public void logStatus(String fmt, Object... args) {
		
	}
	@Override
	public void logTrace(String fmt, Object... args) {
		
	}
	@Override
	public void logUnit(String fmt, Object... args) {
		
	}
	@Override
	public void logYield(String fmt, Object... args) {
		
	}
	@Override
	public void logZero(String fmt, Object... args) {
		
	}
	@Override
	public void logBlock(String fmt, Object... args) {
		
	}
}
