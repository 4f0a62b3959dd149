// Stand-in for the WCH UART library (cn.wch.uartlib, a vendor AAR not served by Maven Central): only the members this app calls.
package cn.wch.uartlib.exception;

/** A failure talking to the chip. */
public class ChipException extends Exception {
    public ChipException(String message) {
        super(message);
    }
}
