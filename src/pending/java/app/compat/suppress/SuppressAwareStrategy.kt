/*
 * Supplies a PlatformStrategy whose suppressed-exception handling depends on the Android SDK
 * level, read once by reflection when BuildInfo initializes.
 */
package app.compat.suppress

import qi.PlatformStrategy

/**
 * Android 侧对 [PlatformStrategy.addSuppressed] 的覆写：
 * SDK 版本不低于 19（或无法读取版本）时直接调用 addSuppressed，否则交给父类处理。
 */
open class SuppressAwareStrategy : PlatformStrategy() {
    override fun addSuppressed(cause: Throwable, exception: Throwable) {
        if (supportsSuppressed(minSdk = 19)) {
            cause.addSuppressed(exception)
        } else {
            super.addSuppressed(cause, exception)
        }
    }

    fun supportsSuppressed(minSdk: Int): Boolean {
        val sdkInt = BuildInfo.sdkInt
        // Reflection failure, a non-Int value or a non-positive version all give null, which
        // counts as supported; e.g. SDK 16 with minSdk 19 falls back to super.
        return sdkInt == null || sdkInt >= minSdk
    }

    object BuildInfo {
        @JvmField
        val sdkInt: Int? = runCatching {
            Class.forName("android.os.Build\$VERSION")
                .getField("SDK_INT")
                .get(null) as? Int
        }.getOrNull()?.takeIf { it > 0 }
    }
}
