package app.config

/**
 * The unit of this value is not stated in this object.
 */
object TimeoutConfig {
    val timeout = 9999
}
