/*
 * Holds a static method whose body does nothing when called.
 */
package font.util;

public final class FontCompatNoOpB {
    public static void noOp() {
        //ignore
    }
}
