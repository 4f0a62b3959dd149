/*
 * Delegates each draw to the Random that implStorage.get() returns.
 */
package random.impl

import java.util.Random

internal class ThreadLocalPlatformRandom : PlatformRandom() {

    private val implStorage = ImplStorage()

    override fun getRandom(): Random = implStorage.get()
}
