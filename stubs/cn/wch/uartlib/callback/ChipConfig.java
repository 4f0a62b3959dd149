// Stand-in for the WCH UART library (cn.wch.uartlib, a vendor AAR not served by Maven Central): only the members this app calls.
package cn.wch.uartlib.callback;

/** Status events of a chip's serial ports. */
public interface ChipConfig {
    /** A port's serial event (status 0x02). */
    void onSerialEvent(int serialNumber);

    /** A port's modem lines changed. */
    void onModemStatusChanged(int serialNumber, boolean isDCDRaised, boolean isDSRRaised, boolean isCTSRaised, boolean isRINGRaised);

    /** A port's serial warning (status 0x04). */
    void onSerialWarning(int serialNumber);

    /** A port's serial error (status 0x44). */
    void onSerialError(int serialNumber);
}
