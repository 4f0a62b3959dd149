// Stand-in for the WCH UART library (cn.wch.uartlib, a vendor AAR not served by Maven Central): only the members this app calls.
package cn.wch.uartlib.exception;

/** The manager or device is not set up (init not called, device not connected). */
public class RegisterException extends Exception {
    public RegisterException(String message) {
        super(message);
    }
}
