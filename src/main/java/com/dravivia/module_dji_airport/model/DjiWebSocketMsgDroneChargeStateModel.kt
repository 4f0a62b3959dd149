package com.dravivia.module_dji_airport.model

import com.google.gson.annotations.SerializedName

/**
 * Unlike the event models this is not Serializable, so it cannot be the host of a serialized
 * DjiMbsWebSocketMsgDataModel.
 */
class DjiWebSocketMsgDroneChargeStateModel {
    @SerializedName("capacity_percent")
    var capacityPercent:Int=0
    /**
     * Only field here without a SerializedName key.
     */
    var state=false
}
