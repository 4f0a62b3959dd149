/*
 * Combines two Glide keys into one composite key: the disk-cache digest is fed by the source key
 * and then the signature, and equality and hashing both use the two parts.
 */
package app.cache.key

import java.security.MessageDigest
import com.bumptech.glide.load.Key

class DataCacheKey(
    val sourceKey: Key, val signature: Key
) : Key {
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        sourceKey.updateDiskCacheKey(messageDigest)
        // The order matters, because source bytes come before signature bytes, so swapping the two
        // keys gives a different digest.
        signature.updateDiskCacheKey(messageDigest)
    }

    override fun equals(o: Any?): Boolean {
        if (o is DataCacheKey) {
            val other = o
            return (sourceKey == other.sourceKey
                    && signature == other.signature)
        }
        return false
    }

    override fun hashCode(): Int {
        var result = sourceKey.hashCode()
        result = 31 * result + signature.hashCode()
        return result
    }

    override fun toString(): String {
        return "DataCacheKey{" +
                "sourceKey=" + sourceKey +
                ", signature=" + signature +
                '}'
    }
}
