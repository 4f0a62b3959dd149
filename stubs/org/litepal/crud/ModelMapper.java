// Stand-in for LitePal (org.litepal, not served by Maven Central): only the members this app calls.
package org.litepal.crud;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.annotation.Column;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Maps model classes to tables by reflection: the table is the lower-case simple class name, the
 * columns are the instance fields of supported types (not static, transient, synthetic or marked
 * ignore), named as the fields (quoted, so names like "desc" or "key" work), plus an
 * "id integer primary key autoincrement" column.
 */
public final class ModelMapper {

    private static final Map<Class<?>, List<Field>> COLUMNS = new ConcurrentHashMap<>();

    private static final Set<Class<?>> CHECKED = Collections.synchronizedSet(new HashSet<>());

    /** The database the checked tables are in; another one (a new process's) starts unchecked. */
    private static SQLiteDatabase checkedDatabase;

    private ModelMapper() {
    }

    public static String tableName(Class<?> modelClass) {
        return modelClass.getSimpleName().toLowerCase(Locale.ROOT);
    }

    /**
     * Creates the model's table when it is missing and adds columns for fields it lacks; done once
     * per class and database. Returns the table name.
     */
    public static String ensureTable(SQLiteDatabase db, Class<?> modelClass) {
        String table = tableName(modelClass);
        synchronized (ModelMapper.class) {
            if (db != checkedDatabase) {
                CHECKED.clear();
                checkedDatabase = db;
            }
        }
        if (CHECKED.contains(modelClass)) {
            return table;
        }
        synchronized (ModelMapper.class) {
            if (CHECKED.contains(modelClass)) {
                return table;
            }
            List<Field> fields = columns(modelClass);
            StringBuilder create = new StringBuilder("create table if not exists ")
                    .append(table).append(" (id integer primary key autoincrement");
            for (Field field : fields) {
                create.append(", \"").append(field.getName()).append("\" ").append(sqlType(field.getType()));
                Column column = field.getAnnotation(Column.class);
                if (column != null && column.unique()) {
                    create.append(" unique");
                }
            }
            db.execSQL(create.append(')').toString());

            Set<String> existing = new HashSet<>();
            Cursor info = db.rawQuery("pragma table_info(" + table + ")", null);
            try {
                int nameIndex = info.getColumnIndexOrThrow("name");
                while (info.moveToNext()) {
                    existing.add(info.getString(nameIndex).toLowerCase(Locale.ROOT));
                }
            } finally {
                info.close();
            }
            // Columns are only ever added here, and a column whose field was removed stays in the
            // table. LitePal, on a version upgrade, drops the columns of fields that are gone.
            for (Field field : fields) {
                if (!existing.contains(field.getName().toLowerCase(Locale.ROOT))) {
                    db.execSQL("alter table " + table + " add column \"" + field.getName() + "\" "
                            + sqlType(field.getType()));
                }
                Column column = field.getAnnotation(Column.class);
                if (column != null && column.index()) {
                    db.execSQL("create index if not exists " + table + "_" + field.getName()
                            + "_index on " + table + " (\"" + field.getName() + "\")");
                }
            }
            CHECKED.add(modelClass);
        }
        return table;
    }

    /** Builds one model object from the cursor's current row. */
    public static <T> T fromCursor(Cursor cursor, Class<T> modelClass) {
        T model = newInstance(modelClass);
        Map<String, Integer> indexes = new HashMap<>();
        String[] names = cursor.getColumnNames();
        for (int i = 0; i < names.length; i++) {
            indexes.put(names[i].toLowerCase(Locale.ROOT), i);
        }
        try {
            Integer idIndex = indexes.get("id");
            if (idIndex != null && model instanceof LitePalSupport && !cursor.isNull(idIndex)) {
                ((LitePalSupport) model).baseObjId = cursor.getLong(idIndex);
            }
            for (Field field : columns(modelClass)) {
                Integer index = indexes.get(field.getName().toLowerCase(Locale.ROOT));
                if (index != null) {
                    field.set(model, readValue(cursor, index, field.getType()));
                }
            }
            Field idField = idField(modelClass);
            if (idField != null && idIndex != null && !cursor.isNull(idIndex)) {
                Object id = readValue(cursor, idIndex, idField.getType());
                if (id != null) {
                    idField.set(model, id);
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("cannot fill " + modelClass.getName(), e);
        }
        return model;
    }

    /** Column fields of the class and its superclasses below LitePalSupport. */
    static List<Field> columns(Class<?> modelClass) {
        List<Field> cached = COLUMNS.get(modelClass);
        if (cached != null) {
            return cached;
        }
        List<Field> fields = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        for (Class<?> c = modelClass; c != null && c != LitePalSupport.class && c != Object.class;
                c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()) {
                    continue;
                }
                Column column = field.getAnnotation(Column.class);
                if (column != null && column.ignore()) {
                    continue;
                }
                String name = field.getName().toLowerCase(Locale.ROOT);
                // Fields of any other type, such as lists or references to other models, are left
                // out here; LitePal instead maps lists of basic types and associated models to
                // tables of their own.
                if (name.equals("id") || name.contains("$") || sqlType(field.getType()) == null
                        || !seen.add(name)) {
                    continue;
                }
                field.setAccessible(true);
                fields.add(field);
            }
        }
        List<Field> result = Collections.unmodifiableList(fields);
        COLUMNS.put(modelClass, result);
        return result;
    }

    /** A numeric field named id, which mirrors the row id; null when the model has none. */
    private static Field idField(Class<?> modelClass) {
        for (Class<?> c = modelClass; c != null && c != LitePalSupport.class && c != Object.class;
                c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                Class<?> type = field.getType();
                if (field.getName().equalsIgnoreCase("id") && !Modifier.isStatic(field.getModifiers())
                        && (type == long.class || type == Long.class || type == int.class || type == Integer.class)) {
                    field.setAccessible(true);
                    return field;
                }
            }
        }
        return null;
    }

    private static String sqlType(Class<?> type) {
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == short.class || type == Short.class || type == byte.class || type == Byte.class
                || type == boolean.class || type == Boolean.class || type == Date.class) {
            return "integer";
        }
        if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
            return "real";
        }
        if (type == String.class || type == char.class || type == Character.class) {
            return "text";
        }
        if (type == byte[].class) {
            return "blob";
        }
        return null;
    }

    private static Object readValue(Cursor cursor, int index, Class<?> type) {
        if (cursor.isNull(index)) {
            if (!type.isPrimitive()) {
                return null;
            }
            return type == boolean.class ? Boolean.FALSE : type == char.class ? Character.valueOf('\0')
                    : defaultNumber(type);
        }
        if (type == String.class) {
            return cursor.getString(index);
        }
        if (type == int.class || type == Integer.class) {
            return cursor.getInt(index);
        }
        if (type == long.class || type == Long.class) {
            return cursor.getLong(index);
        }
        if (type == short.class || type == Short.class) {
            return cursor.getShort(index);
        }
        if (type == byte.class || type == Byte.class) {
            return (byte) cursor.getInt(index);
        }
        if (type == float.class || type == Float.class) {
            return cursor.getFloat(index);
        }
        if (type == double.class || type == Double.class) {
            return cursor.getDouble(index);
        }
        if (type == boolean.class || type == Boolean.class) {
            return cursor.getInt(index) != 0;
        }
        if (type == char.class || type == Character.class) {
            String s = cursor.getString(index);
            return s == null || s.isEmpty() ? Character.valueOf('\0') : Character.valueOf(s.charAt(0));
        }
        if (type == Date.class) {
            return new Date(cursor.getLong(index));
        }
        if (type == byte[].class) {
            return cursor.getBlob(index);
        }
        return null;
    }

    private static Object defaultNumber(Class<?> type) {
        if (type == int.class) return 0;
        if (type == long.class) return 0L;
        if (type == short.class) return (short) 0;
        if (type == byte.class) return (byte) 0;
        if (type == float.class) return 0f;
        return 0d;
    }

    /**
     * Models need not have a no-argument constructor (Kotlin data classes): the constructors are
     * tried from the fewest parameters up, with empty or zero values for the arguments. The fields
     * are then overwritten from the row.
     */
    private static <T> T newInstance(Class<T> modelClass) {
        Constructor<?>[] constructors = modelClass.getDeclaredConstructors();
        List<Constructor<?>> candidates = new ArrayList<>();
        for (Constructor<?> constructor : constructors) {
            if (!constructor.isSynthetic()) {
                candidates.add(constructor);
            }
        }
        Collections.sort(candidates, new Comparator<Constructor<?>>() {
            @Override
            public int compare(Constructor<?> a, Constructor<?> b) {
                return a.getParameterTypes().length - b.getParameterTypes().length;
            }
        });
        Exception last = null;
        for (Constructor<?> constructor : candidates) {
            Class<?>[] types = constructor.getParameterTypes();
            Object[] args = new Object[types.length];
            for (int i = 0; i < types.length; i++) {
                args[i] = defaultArgument(types[i]);
            }
            try {
                constructor.setAccessible(true);
                return modelClass.cast(constructor.newInstance(args));
            } catch (Exception e) {
                last = e;
            }
        }
        throw new IllegalStateException("cannot create " + modelClass.getName() + " from "
                + Arrays.toString(constructors), last);
    }

    private static Object defaultArgument(Class<?> type) {
        if (type.isPrimitive()) {
            return type == boolean.class ? Boolean.FALSE : type == char.class ? Character.valueOf('\0')
                    : defaultNumber(type);
        }
        if (type == String.class) return "";
        if (type == Integer.class) return 0;
        if (type == Long.class) return 0L;
        if (type == Short.class) return (short) 0;
        if (type == Byte.class) return (byte) 0;
        if (type == Float.class) return 0f;
        if (type == Double.class) return 0d;
        if (type == Boolean.class) return Boolean.FALSE;
        if (type == Character.class) return Character.valueOf('\0');
        if (type == List.class || type == ArrayList.class || type == java.util.Collection.class) {
            return new ArrayList<>();
        }
        if (type == Map.class || type == HashMap.class) return new HashMap<>();
        if (type == Set.class || type == HashSet.class) return new HashSet<>();
        return null;
    }
}
