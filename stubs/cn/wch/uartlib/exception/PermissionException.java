// Stand-in for the WCH UART library (cn.wch.uartlib, a vendor AAR not served by Maven Central): only the members this app calls.
package cn.wch.uartlib.exception;

/** No USB permission for the device. */
public class PermissionException extends Exception {
    public PermissionException(String message) {
        super(message);
    }
}
