// Stand-in for the WCH UART library (cn.wch.uartlib, a vendor AAR not served by Maven Central): only the members this app calls.
package cn.wch.uartlib.chipImpl.type;

/** The WCH USB serial chips. */
public enum ChipType {
    CHIP_CH341("CH340/CH341", 1),
    CHIP_CH342F("CH342F", 2),
    CHIP_CH342GJ("CH342G/J", 2),
    CHIP_CH342K("CH342K", 2),
    CHIP_CH343GP("CH343G/P", 1),
    CHIP_CH343G_AUTOBAUD("CH343G (auto baud)", 1),
    CHIP_CH343J("CH343J", 1),
    CHIP_CH343K("CH343K", 1),
    CHIP_CH344L("CH344L", 4),
    CHIP_CH344Q("CH344Q", 4),
    CHIP_CH347T("CH347T", 1),
    CHIP_CH9101U("CH9101U", 1),
    CHIP_CH9101H("CH9101H", 1),
    CHIP_CH9101UH("CH9101UH", 1),
    CHIP_CH9101RY("CH9101RY", 1),
    CHIP_CH9101N("CH9101N", 1),
    CHIP_CH9102F("CH9102F", 1),
    CHIP_CH9102X("CH9102X", 1),
    CHIP_CH9103M("CH9103M", 2),
    CHIP_CH9104L("CH9104L", 4),
    CHIP_CH9143("CH9143", 1);

    private final String description;
    private final int serialCount;

    ChipType(String description, int serialCount) {
        this.description = description;
        this.serialCount = serialCount;
    }

    public String getDescription() {
        return description;
    }

    public int getSerialCount() {
        return serialCount;
    }
}
