/*
 * Wraps any value with a mutable checked flag, initially false.
 */
package app.form

import java.io.Serializable

class CheckedValue<T>(
    var data: T
) : Serializable {
    var checked: Boolean = false
}
