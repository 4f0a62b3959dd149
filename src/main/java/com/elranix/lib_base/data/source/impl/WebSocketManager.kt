/*
 * Keeps at most one OkHttp WebSocket per string tag and passes each socket's events to a shared
 * list of WebSocketEventListener objects. connect closes any socket under the same tag, opens a
 * new one on a lazily built shared client, and registers a WebSocketRequest that holds the socket
 * and its retry delay. ManagedWebSocketListener forwards every OkHttp callback to the dispatch
 * methods, drops the request when the server closes it, and schedules a reconnect with a doubling
 * delay on failure. closeConnection and releaseAll unregister requests before closing, so the
 * close callbacks that follow find nothing to act on.
 */
package com.elranix.lib_base.data.source.impl

import android.util.Log
import app.executor.XExecutor
import app.net.SslSettings
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString

object WebSocketManager {

    private val TAG = "WebSocketManager"
    /**
     * Registered connections; connect keeps one entry per tag, and findRequest returns the first
     * match by tag.
     */
    private val requests = CopyOnWriteArrayList<WebSocketRequest>()

    private var okHttpClient: OkHttpClient? = null

    /**
     * Builds the client on first use and reuses it for every later connection; it pings every 30
     * seconds and uses the socket factory and trust manager from SslSettings.
     */
    private fun getOkHttpClient(): OkHttpClient {
        if (okHttpClient == null) {
            val sslConfig = SslSettings.getSslConfig()
            okHttpClient =
                OkHttpClient.Builder().pingInterval(30L, TimeUnit.SECONDS)
                    .sslSocketFactory(sslConfig.sSLSocketFactory, sslConfig.trustManager)
                    .build()
        }
        return okHttpClient!!
    }

    /**
     * Copy-on-write, so dispatch iterates a snapshot and a listener may add or remove listeners
     * from inside a callback.
     */
    private var listeners: CopyOnWriteArrayList<WebSocketEventListener> =
        CopyOnWriteArrayList<WebSocketEventListener>()

    /**
     * Every method has an empty default body, so an implementer overrides only the events it
     * needs; each call also carries the WebSocketRequest the event came from.
     */
    interface WebSocketEventListener {
        fun onOpen(webSocket: WebSocket, response: Response, webSocketRequest: WebSocketRequest) {}
        fun onFailure(
            webSocket: WebSocket,
            t: Throwable,
            response: Response?,
            webSocketRequest: WebSocketRequest
        ) {
        }

        fun onClosing(webSocket: WebSocket, code: Int, reason: String, webSocketRequest: WebSocketRequest) {}
        fun onClosed(webSocket: WebSocket, code: Int, reason: String, webSocketRequest: WebSocketRequest) {}
        fun onBytesMessage(webSocket: WebSocket, bytes: ByteString, webSocketRequest: WebSocketRequest) {}
        fun onTextMessage(webSocket: WebSocket, text: String, webSocketRequest: WebSocketRequest) {}
    }

    class ManagedWebSocketListener(
        private val webSocketRequest: WebSocketRequest,
        private val tag: String,
        private val url: String
    ) : WebSocketListener() {
        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            super.onClosed(webSocket, code, reason)
            WebSocketManager.dispatchClosed(webSocket, code, reason, webSocketRequest)
            // Identity check: if the tag has since been reconnected, the newer request is left
            // alone. Removing the request here also means a server-initiated close is not followed
            // by a reconnect.
            if (WebSocketManager.findRequest(tag) === webSocketRequest) {
                WebSocketManager.closeConnection(tag)
            }
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            super.onClosing(webSocket, code, reason)
            WebSocketManager.dispatchClosing(webSocket, code, reason, webSocketRequest)
            if (WebSocketManager.findRequest(tag) === webSocketRequest) {
                WebSocketManager.closeConnection(tag)
            }
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            super.onFailure(webSocket, t, response)
            WebSocketManager.dispatchFailure(webSocket, t, response, webSocketRequest)
            // The reconnect is looked up by tag, so the delay used is that of whichever request
            // currently holds the tag.
            WebSocketManager.reconnectLater(tag, url)
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            super.onMessage(webSocket, text)
            WebSocketManager.dispatchTextMessage(webSocket, text, webSocketRequest)
        }

        override fun onOpen(webSocket: WebSocket, response: Response) {
            super.onOpen(webSocket, response)
            WebSocketManager.dispatchOpen(webSocket, response, webSocketRequest)
        }


        override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
            super.onMessage(webSocket, bytes)
            WebSocketManager.dispatchBytesMessage(webSocket, bytes, webSocketRequest)
        }
    }


    /**
     * Each dispatch method calls the matching callback on every registered listener, in the order
     * they were added.
     */
    private fun dispatchClosed(
        webSocket: WebSocket,
        code: Int,
        reason: String,
        webSocketRequest: WebSocketRequest
    ) {
        listeners.forEach {
            it.onClosed(webSocket, code, reason, webSocketRequest)
        }
    }

    private fun dispatchClosing(
        webSocket: WebSocket,
        code: Int,
        reason: String,
        webSocketRequest: WebSocketRequest
    ) {
        listeners.forEach {
            it.onClosing(webSocket, code, reason, webSocketRequest)

        }
    }

    private fun dispatchFailure(
        webSocket: WebSocket,
        t: Throwable,
        response: Response?,
        webSocketRequest: WebSocketRequest
    ) {
        listeners.forEach {
            it.onFailure(webSocket, t, response, webSocketRequest)

        }
    }

    private fun dispatchTextMessage(
        webSocket: WebSocket,
        text: String,
        webSocketRequest: WebSocketRequest
    ) {
        listeners.forEach {
            it.onTextMessage(webSocket, text, webSocketRequest)
        }
    }

    private fun dispatchBytesMessage(
        webSocket: WebSocket,
        bytes: ByteString,
        webSocketRequest: WebSocketRequest
    ) {
        listeners.forEach {
            it.onBytesMessage(webSocket, bytes, webSocketRequest)
        }
    }

    private fun dispatchOpen(
        webSocket: WebSocket,
        response: Response,
        webSocketRequest: WebSocketRequest
    ) {
        listeners.forEach {
            it.onOpen(webSocket, response, webSocketRequest)
        }
    }

    fun closeConnection(tag: String) {
        val request = findRequest(tag)
        try {
            if (request != null) {
                // Removed before closing, so the onClosing and onClosed callbacks this close
                // triggers fail their identity check, and a failure during close finds no request
                // to reconnect. 1000 is the normal-closure code of the WebSocket protocol.
                requests.remove(request)
                request.websocket?.close(1000, "Goodbye!")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(TAG, "===closeWebSocket=Exception==" + e.message)
        }
    }

    private fun reconnectLater(tag: String, url: String) {
        val request = findRequest(tag)
        if (request != null) {
            var reconnectDelay = request.reconnectDelay
            // The wait is capped at 20 seconds: starting from 1000 ms the waits are 1, 2, 4, 8 and
            // 16 seconds, then 20 seconds for every later attempt, while the stored delay settles
            // at 40000.
            if (reconnectDelay > 20000) {
                reconnectDelay = 20000
            }
            // reconnect only if the request is still registered, doubling the delay for the next attempt
            XExecutor.mainHandler.postDelayed({
                // A closeConnection or releaseAll during the wait removes the request and so
                // cancels this retry.
                if (findRequest(tag) != null) {
                    closeConnection(tag)
                    connect(tag, url, reconnectDelay * 2)
                }
            }, reconnectDelay)
        }
    }

    fun connect(tag: String, url: String, reconnectDelay: Long = 1000) {
        closeConnection(tag)
        val request = Request.Builder().url(url).build()
        val webSocketRequest = WebSocketRequest(tag, null, reconnectDelay, url)
        val webSocket = getOkHttpClient().newWebSocket(
            request,
            ManagedWebSocketListener(webSocketRequest, tag, url)
        )
        // The socket is only known once newWebSocket returns, so it is stored afterwards on the
        // request the listener already holds.
        webSocketRequest.websocket = webSocket
        requests.add(webSocketRequest)
    }

    fun findRequest(tag: String): WebSocketRequest? {
        requests.forEach {
            if (it.tag == tag) {
                return it
            }
        }
        return null
    }

    fun addListener(webSocketListener: WebSocketEventListener) {
        // Compared with equals, so a listener equal to one already registered is not added twice.
        var contain = false
        listeners.forEach {
            if (webSocketListener == it) {
                contain = true
            }
        }
        if (!contain) {
            listeners.add(webSocketListener)
        }
    }

    fun removeListener(webSocketListener: WebSocketEventListener) {
        listeners.remove(webSocketListener)
    }

    fun releaseAll() {
        requests.forEach {
            try {
                it?.websocket?.close(1000, "Goodbye!")
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e(TAG, "===releaseWebSocket=Exception==" + e.message)
            }
        }
        // Cleared after every socket is closed; the close and failure callbacks that follow find
        // no request, so nothing reconnects.
        requests.clear()
    }

}
