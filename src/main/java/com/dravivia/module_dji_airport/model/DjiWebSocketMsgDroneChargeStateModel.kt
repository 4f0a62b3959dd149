package com.dravivia.module_dji_airport.model

import bf.c_2

/**
 * Unlike the event models this is not Serializable, so it cannot be the host of a serialized
 * DjiWebSocketMsgDataModel2.
 */
class DjiWebSocketMsgDroneChargeStateModel {
    @c_2("capacity_percent")
    var capacityPercent:Int=0
    /**
     * Only field here without a c_2 key.
     */
    var state=false
}
