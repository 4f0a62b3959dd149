package app.config

/**
 * The unit of this value is not stated in this object.
 */
object TimeoutConfig {
    // Callers reach this object as TimeoutConfig.instance.
    val instance get() = this

    val timeout = 9999
}
