// Stand-in for the WCH UART library (cn.wch.uartlib, a vendor AAR not served by Maven Central): only the members this app calls.
package cn.wch.uartlib.callback;

/** Bytes read from a serial port. */
public interface IDataCallback {
    void onData(int serialNumber, byte[] buffer, int length);
}
