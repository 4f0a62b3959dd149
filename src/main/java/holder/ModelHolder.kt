/*
 * Open base class that carries one optional, replaceable TrackPoint for subclasses.
 */
package holder

import com.elranix.lib_base.data.ormlite_db.table.TrackPoint

open class ModelHolder(var item: TrackPoint? = null)
