/*
 * Keeps one token string through a plain synchronous getter and setter.
 */
package app.remote

interface TokenStore {
    fun getToken(): String
    fun setToken(token: String)
}
