/*
 * Orders devices by model_name in natural order, and compareValues puts any null names first.
 */
package com.dravivia.module_work.ui.deploy_camera

import com.elranix.lib_base.data.ormlite_db.table.Device

class ModelNameComparator : Comparator<Device> {
	override fun compare(left: Device, right: Device): Int {
		return compareValues(left.model_name,right.model_name)
	}
}
