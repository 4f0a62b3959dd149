package app.net

import java.security.KeyStore
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * TLS settings shared by the OkHttp clients that set their own socket factory (downloads, web
 * sockets): the platform's trusted certificates.
 */
object SslSettings {

    class SslConfig(val sSLSocketFactory: SSLSocketFactory, val trustManager: X509TrustManager)

    private val config: SslConfig by lazy {
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        factory.init(null as KeyStore?)
        val trustManager = factory.trustManagers.filterIsInstance<X509TrustManager>().first()
        val context = SSLContext.getInstance("TLS")
        context.init(null, arrayOf(trustManager), null)
        SslConfig(context.socketFactory, trustManager)
    }

    fun defaultConfig(): SslConfig = config

    fun getSslConfig(): SslConfig = config
}
