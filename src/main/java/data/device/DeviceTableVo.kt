/*
 * Pairs a possibly null Device row with a possibly null Contact held as receivedUser.
 */
package data.device

import com.elranix.lib_base.data.ormlite_db.table.Contact
import com.elranix.lib_base.data.ormlite_db.table.Device

data class DeviceTableVo(val table: Device?, val receivedUser: Contact?)
