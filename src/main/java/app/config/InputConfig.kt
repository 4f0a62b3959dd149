/*
 * Holds the string that marks a record as manually entered.
 */
package app.config

object InputConfig {
    //手动录入
    val inputType = "INPUT"
}
