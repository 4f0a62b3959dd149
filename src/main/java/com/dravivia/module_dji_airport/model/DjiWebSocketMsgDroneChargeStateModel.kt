package com.dravivia.module_dji_airport.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Like the event models this is Serializable, so it can be the host of a serialized
 * DjiMbsWebSocketMsgDataModel.
 */
class DjiWebSocketMsgDroneChargeStateModel : Serializable {
    @SerializedName("capacity_percent")
    var capacityPercent:Int=0
    /**
     * Only field here without a SerializedName key.
     */
    var state=false
}
