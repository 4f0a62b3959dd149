/*
 * Wraps an OkHttp Cookie so it can pass through Java serialization. writeObject writes its fields
 * by hand, and readObject rebuilds a new Cookie through Cookie.Builder. getCookie returns the
 * rebuilt cookie if there is one, otherwise the wrapped one.
 */
package app.cookie

import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable
import okhttp3.Cookie

class SerializableCookie(
    @Transient private val cookie: Cookie,
) : Serializable {

    companion object {
        /**
         * Fixed stream version; changing it makes previously written streams fail to deserialize.
         */
        private const val serialVersionUID = 6374381323722046732L
    }

    /**
     * Set only by readObject: deserialization does not run the constructor, so the transient
     * cookie field is left unset and this holds the result instead.
     */
    @Transient
    private var deserializedCookie: Cookie? = null

    /**
     * Reads the fields in exactly the order writeObject writes them; a change to either must be
     * mirrored in the other.
     */
    private fun readObject(stream: ObjectInputStream) {
        val name = stream.readObject() as String
        val value = stream.readObject() as String
        val expires = stream.readLong()
        val domain = stream.readObject() as String
        val path = stream.readObject() as String
        val secure = stream.readBoolean()
        val httpOnly = stream.readBoolean()
        val hostOnly = stream.readBoolean()
        // Only persistent cookies get expiresAt, since setting it marks the cookie persistent
        val persistent = stream.readBoolean()
        val builder = Cookie.Builder()
            .name(name)
            .value(value)
        if (persistent) builder.expiresAt(expires)
        // hostOnlyDomain restores a cookie matched only to that exact host, while domain lets it
        // match subdomains too.
        if (hostOnly) builder.hostOnlyDomain(domain)
        else builder.domain(domain)
        builder.path(path)
        if (secure) builder.secure()
        if (httpOnly) builder.httpOnly()
        deserializedCookie = builder.build()
    }

    private fun writeObject(stream: ObjectOutputStream) {
        stream.apply {
            writeObject(cookie.name)
            writeObject(cookie.value)
            writeLong(cookie.expiresAt)
            writeObject(cookie.domain)
            writeObject(cookie.path)
            writeBoolean(cookie.secure)
            writeBoolean(cookie.httpOnly)
            writeBoolean(cookie.hostOnly)
            writeBoolean(cookie.persistent)
        }
    }

    fun getCookie(): Cookie {
        return deserializedCookie ?: cookie
    }
}
