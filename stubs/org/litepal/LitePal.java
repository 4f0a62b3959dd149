// Stand-in for LitePal (org.litepal, not served by Maven Central): only the members this app calls.
package org.litepal;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.Arrays;

/**
 * Entry point of the ORM: one SQLite database (erange.db) in the app's database folder, whose
 * tables are built from the model classes on first use.
 */
public final class LitePal {

    /** Name of the database file the models live in. */
    static final String DB_NAME = "erange.db";

    private static Context appContext;

    private static SQLiteDatabase database;

    private LitePal() {
    }

    public static void initialize(Context context) {
        synchronized (LitePal.class) {
            Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            // Another application (a new process) has its own database file.
            if (database != null && app != appContext) {
                database.close();
                database = null;
            }
            appContext = app;
        }
    }

    /**
     * Opens the database on first call. No version is kept: tables and missing columns are added
     * when a model is first used, so an existing file of any version opens as it is.
     */
    public static synchronized SQLiteDatabase getDatabase() {
        if (database == null || !database.isOpen()) {
            if (appContext == null) {
                throw new IllegalStateException("LitePal.initialize(context) has not been called");
            }
            database = appContext.openOrCreateDatabase(DB_NAME, Context.MODE_PRIVATE, null);
        }
        return database;
    }

    /**
     * conditions[0] is the where clause with ? placeholders, the rest are the values bound to them.
     */
    public static FluentQuery where(String... conditions) {
        FluentQuery query = new FluentQuery();
        if (conditions != null && conditions.length > 0) {
            query.whereClause = conditions[0];
            query.whereArgs = Arrays.copyOfRange(conditions, 1, conditions.length);
        }
        return query;
    }

    /**
     * sql[0] is the statement, the rest are the values bound to its ? placeholders. The caller
     * closes the cursor.
     */
    public static Cursor findBySQL(String... sql) {
        if (sql == null || sql.length == 0) {
            return null;
        }
        String[] args = Arrays.copyOfRange(sql, 1, sql.length);
        return getDatabase().rawQuery(sql[0], args);
    }
}
