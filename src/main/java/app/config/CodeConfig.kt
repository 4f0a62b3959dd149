/*
 * Holds one mutable code value, 9801 until it is reassigned.
 */
package app.config

object CodeConfig {
    var code: Int = 9801
}
