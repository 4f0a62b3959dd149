/*
 * Checks whether one device answers a UDP heartbeat and posts the outcome to the handler as
 * message what 6, carrying an MbsFindResponse. The thread sends a JSON request to the command's IP
 * and port and waits briefly for a reply. A matching reply yields status 1 with the response time.
 * Otherwise reportMessage retries through sendAndListener, a recursive chain sharing one socket,
 * startCount and offlineReported, until the retry limit is reached or network and USB are both
 * down; it then posts status 2. The socket is closed when run returns, after the whole chain.
 */
package app.discovery

import android.os.Handler
import android.os.Message
import com.elranix.lib_base.util.JsonUtils as JsonUtil
import com.blankj.utilcode.util.NetworkUtils
import com.elranix.lib_base.util.UsbUtils
import com.dravivia.mbs.model.HeartBeatCommand
import com.dravivia.mbs.model.MbsFindResponse
import com.dravivia.mbs.model.MbsHeartRequestResponse
import com.google.gson.Gson
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.util.concurrent.atomic.AtomicInteger

class FindDeviceHeartbeat(private val handler: Handler, private val mMbsHeartBeatCommand: HeartBeatCommand) : Thread() {
    /**
     * Shared by every attempt in the retry chain and closed in run's finally block.
     */
    private val socket: DatagramSocket by lazy { DatagramSocket() }
    @JvmName("socketOf")
    private fun getSocket(): DatagramSocket {
        return socket
    }

    /**
     * With 2, the request is sent at most twice before a failure is reported. Attempt 1 sets
     * startCount to 1, and 1 < 2 retries; attempt 2 sets it to 2, and 2 >= 2 reports.
     */
    private val reTryCount: Int = 2

    private val startCount: AtomicInteger = AtomicInteger()

    /**
     * Set when sending found no network, so sendAndListener skips listening after the offline
     * result was already posted.
     */
    private var offlineReported = false

    /**
     * Each result starts as status 2 for the command's device; only a matching reply raises it to
     * 1.
     */
    private  fun buildDeviced():MbsFindResponse{
        val deviced = MbsFindResponse()
        deviced.LocalDeviceType = mMbsHeartBeatCommand.RemoteDeviceType
        deviced.statusType = 2
        deviced.address = mMbsHeartBeatCommand.addressIp
        deviced.MAC = mMbsHeartBeatCommand.MAC

        return deviced
    }

    // Reports the result once the device is offline or the retries are used up, otherwise tries again
    private fun reportMessage(data: MbsFindResponse, isUnOnline: Boolean = false){
        if((isUnOnline || (startCount.get() >= reTryCount))){
            val msg = Message.obtain()
            msg.what = 6
            msg.obj = data
            handler.sendMessage(msg)
        }else{
            sendAndListener()
        }

    }
    private fun listenMbsServer() {
        try {
            val buf = ByteArray(10240)
            val dp = DatagramPacket(buf, buf.size)
            // Waits only 50 ms per attempt; a timeout throws into the catch below and counts as no
            // reply.
            getSocket().soTimeout = 50
            getSocket().receive(dp)
            val ip = dp.address?.toString()?.replace("/", "")
            val port = dp.port
            val json = String(dp.data, 0, dp.length)

            val deviced = buildDeviced()
            val fromJson = JsonUtil.fromJson(json, MbsHeartRequestResponse::class.java)

            // A reply counts only if it comes from the target IP, carries the same MAC and has
            // message type 4; anything else is a failed attempt subject to the retry limit.
            if(ip == deviced.address && deviced.MAC == fromJson.MAC && fromJson.MessageType==4){
                deviced.statusType = 1
                val msg = Message.obtain()
                msg.what = 6
                deviced.heartBeatResponseTime = System.currentTimeMillis()
                msg.obj = deviced
                handler.sendMessage(msg)
            }else{
                reportMessage(deviced)
            }

        } catch (e: Exception) {
            // Covers the receive timeout too: the result is reported as offline only when neither
            // network nor USB is connected; otherwise the retry rule applies.
            val device = buildDeviced()
            val deviceOnLine = NetworkUtils.isConnected() ||  UsbUtils.isUsbConnected()
            reportMessage(device, !deviceOnLine)
        }
    }

    private fun sendMbsFindRequestBroadcast() {
        val deviced = buildDeviced()
        val deviceOnLine = NetworkUtils.isConnected() || UsbUtils.isUsbConnected()

        if(deviceOnLine){
            // Request carries message type 3; listenMbsServer accepts only a type 4 answer.
            val findDeviceRequest = MbsHeartRequestResponse(3,"","Heartbeat")
            val strs = Gson().toJson(findDeviceRequest)
            val address = InetAddress.getByName(mMbsHeartBeatCommand.addressIp)
            val bytes = strs!!.toByteArray()
            val sendDP = DatagramPacket(bytes, bytes.size,
                    address,
                    mMbsHeartBeatCommand.port)
            getSocket().send(sendDP)
        }else{
            offlineReported = true
            reportMessage(deviced, true)
        }


    }

    private fun sendAndListener(){
        try {
            // Counted before sending, so attempts that fail while sending also use up the retry
            // limit.
            startCount.incrementAndGet()
            sendMbsFindRequestBroadcast()
            if (!offlineReported) listenMbsServer()
        }catch (e:Exception){
            e.printStackTrace()
            reportMessage(buildDeviced(), !(NetworkUtils.isConnected() || UsbUtils.isUsbConnected()))
        }
    }
    override fun run() {
        super.run()
        try {
            sendAndListener()
        } finally {
            // Runs only after every recursive retry has finished and its result was posted.
            getSocket().close()
        }
    }
}
