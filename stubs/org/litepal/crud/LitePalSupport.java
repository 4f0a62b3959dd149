// Stand-in for LitePal (org.litepal, not served by Maven Central): only the members this app calls.
package org.litepal.crud;

import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;

/**
 * Base class of the models. Each subclass is one table named after the class; baseObjId is the
 * row id once the object has been read from (or stored in) its table.
 */
public class LitePalSupport {

    /** Row id of this object in its table; 0 while it has none. Not a column of the model. */
    transient long baseObjId;

    public LitePalSupport() {
    }

    /** Deletes this object's row; returns the number of rows deleted (0 when it has no row). */
    public int delete() {
        if (baseObjId <= 0) {
            return 0;
        }
        SQLiteDatabase db = LitePal.getDatabase();
        String table = ModelMapper.ensureTable(db, getClass());
        int rows = db.delete(table, "id = ?", new String[]{String.valueOf(baseObjId)});
        baseObjId = 0;
        return rows;
    }
}
