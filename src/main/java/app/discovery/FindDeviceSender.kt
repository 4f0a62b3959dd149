/*
 * Runs UDP device discovery. Callers queue a find command, and this thread takes it and sends it
 * as JSON to the broadcast address and port. An inner listener thread, started with the first
 * send, reads replies from that same socket. Replies become MbsFindResponse objects with the
 * sender's IP and port filled in and reach the handler as what 2. Queued commands are echoed as
 * what 1, send errors as what 3, and receive errors, timeouts and link-local replies as what 4.
 * release sets the volatile stop flag checked by both loops, closes and interrupts the listener,
 * and closes the socket.
 */
package app.discovery

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log
import com.elranix.lib_base.util.JsonUtils as JsonUtil
import com.dravivia.mbs.model.FindDeviceCommand
import com.dravivia.mbs.model.MbsFindResponse
import com.google.gson.Gson
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.Semaphore

class FindDeviceSender(
    private val handler: Handler,
    private val mBroadcastAddress: String,
    private val deviceRequestPort: Int
) : Thread() {
    /**
     * Created by run on the first dequeued command; later commands reuse it until release clears
     * it.
     */
    private var replyListener: ReplyListener? = null

    @Volatile
    private var stopFlag: Boolean = false
    private val TAG = FindDeviceSender::class.java.simpleName

    /**
     * Used for sending and, by ReplyListener, for receiving, so answers addressed to the sending
     * port are read. The 5 s timeout lets receive return and recheck stopFlag.
     */
    private val socket: DatagramSocket = DatagramSocket()

    private val sem: Semaphore = Semaphore(1)

    private val mMbsHeartBeatCommandList: LinkedBlockingQueue<FindDeviceCommand> = LinkedBlockingQueue()

    init {
        socket.soTimeout = 5000
    }

    fun sendMbsHeartBeatCommand(local: FindDeviceCommand) {
        // Only queue a command when none is pending
        try {
            if (mMbsHeartBeatCommandList.isEmpty()) {
                mMbsHeartBeatCommandList.add(local)
                // The handler gets what 1 with the command as JSON only when the command was
                // actually queued.
                val msg = Message.obtain()
                msg.what = 1
                msg.obj = Gson().toJson(local)
                handler.sendMessage(msg)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun send(mbsFindCommand: FindDeviceCommand) {
        // Returns silently without a broadcast address, so the command is consumed with no error
        // message.
        if (TextUtils.isEmpty(mBroadcastAddress)) return
        val strs = Gson().toJson(mbsFindCommand)
        // Lookup and send failures propagate to run, which reports them as what 3.
        val address = InetAddress.getByName(mBroadcastAddress)
        val bytes = strs!!.toByteArray()
        val sendDp = DatagramPacket(
            bytes,
            bytes.size,
            address,
            deviceRequestPort
        )
        socket.send(sendDp)
    }

    fun release() {
        // Set first so both loops stop once their current blocking call returns.
        stopFlag = true
        try {
            replyListener?.close()
            replyListener?.interrupt()
            replyListener = null
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(TAG, "====release==Thread.interrupt==" + e.message)
        }
        try {
            socket.close()
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(TAG, "====release==Socket.close==" + e.message)
        }
    }

    override fun run() {
        while (!stopFlag) {
            try {
                val sendCmd = mMbsHeartBeatCommandList.take()
                // Started once, on the first command, so replies are read only after something has
                // been sent.
                if (replyListener == null) {
                    replyListener = ReplyListener()
                    replyListener!!.start()
                }
                send(sendCmd)

            } catch (e: Exception) {
                e.printStackTrace()
                val msg = Message.obtain()
                msg.what = 3
                msg.obj = "send Exception " + e.message
                handler.sendMessage(msg)
            }
        }
    }

    inner class ReplyListener : Thread() {
        val socket: DatagramSocket = DatagramSocket()

        var lastIp: String = ""

        init {
            socket.soTimeout = 5000
        }

        @SuppressLint("MissingPermission")
        override fun run() {
            super.run()
            while (!stopFlag) {
                try {
                    // A fresh 1024-byte buffer on each pass; longer datagrams are truncated to it.
                    val byteArray = ByteArray(1024)
                    val packet = DatagramPacket(byteArray, byteArray.size)
                    // Replies arrive on the sender's socket
                    this@FindDeviceSender.socket.receive(packet)
                    val ip = packet.address?.toString()?.replace("/", "") ?: ""
                    // Skip link-local addresses
                    if (ip.startsWith("169.254")) {
                        // Reported as what 4 with only a text payload, and the loop moves on to
                        // the next packet.
                        val msg = Message.obtain()
                        msg.what = 4
                        msg.obj = "only start now "
                        handler.sendMessage(msg)
                        continue
                    }
                    val port = packet.port
                    val json = String(packet.data, 0, packet.length)

                    // Gson can return null here, and the null is still posted as what 2, so the
                    // handler must accept a null obj; malformed JSON throws and becomes what 4.
                    val mbsFindResponse = Gson().fromJson(json, MbsFindResponse::class.java)
                    if (mbsFindResponse != null) {
                        // The datagram's source port and address overwrite whatever the JSON
                        // carried.
                        mbsFindResponse.port = port
                        mbsFindResponse.address = ip
                        val toJson = JsonUtil.toJson(mbsFindResponse)
                        Log.e(TAG, "===========$toJson")
                    }
                    val msg = Message.obtain()
                    msg.what = 2
                    msg.obj = mbsFindResponse
                    handler.sendMessage(msg)
                } catch (e: Exception) {
                    Log.e(TAG, "===========" + e.message)
                    val msg = Message.obtain()
                    msg.what = 4
                    msg.obj = "receive Exception " + e.message
                    handler.sendMessage(msg)
                }
            }
        }

        fun close() {
            socket.close()
        }
    }
}
