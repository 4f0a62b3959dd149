// Stand-in for LitePal (org.litepal, not served by Maven Central): only the members this app calls.
package org.litepal;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.crud.ModelMapper;

import java.util.ArrayList;
import java.util.List;

/**
 * A query built by LitePal.where: the where clause and its bound values.
 */
public class FluentQuery {

    String whereClause;

    String[] whereArgs;

    FluentQuery() {
    }

    /** Every matching row of the model's table, in table order; an empty list when none match. */
    public <T> List<T> find(Class<T> modelClass) {
        return query(modelClass, null, null);
    }

    /** The matching row with the lowest id, or null. */
    public <T> T findFirst(Class<T> modelClass) {
        List<T> list = query(modelClass, "id asc", "1");
        return list.isEmpty() ? null : list.get(0);
    }

    private <T> List<T> query(Class<T> modelClass, String orderBy, String limit) {
        SQLiteDatabase db = LitePal.getDatabase();
        String table = ModelMapper.ensureTable(db, modelClass);
        List<T> result = new ArrayList<>();
        Cursor cursor = db.query(table, null, whereClause, whereArgs, null, null, orderBy, limit);
        try {
            while (cursor.moveToNext()) {
                result.add(ModelMapper.fromCursor(cursor, modelClass));
            }
        } finally {
            cursor.close();
        }
        return result;
    }
}
