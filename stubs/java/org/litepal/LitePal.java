/*
 * Unlike LitePal, which reads its database name, version and mapped classes from litepal.xml, this
 * stub fixes the name and creates each table from the class's fields on use, with no upgrade when
 * fields change.
 */
package org.litepal;

// Stand-in for LitePal: LitePalSupport rows kept in the SQLite database mycomic.db, one table per
// class (its simple name in lower case) with id and one column per field; values as parameters.

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.litepal.crud.LitePalSupport;

public class LitePal {

    private static Context context;
    private static SQLiteDatabase database;

    public static void initialize(Context context) {
        LitePal.context = context.getApplicationContext();
        database = null;
    }

    public static synchronized SQLiteDatabase getDatabase() {
        if (database == null) {
            database = context.openOrCreateDatabase("mycomic.db", Context.MODE_PRIVATE, null);
        }
        return database;
    }

    /**
     * conditions[0] is the where clause with "?" marks, the rest are its values.
     */
    public static Query where(String... conditions) {
        return new Query(conditions[0], Arrays.copyOfRange(conditions, 1, conditions.length));
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        return new Query(null, null).find(modelClass);
    }

    /**
     * The fields stored as columns: String as TEXT, int and long as INTEGER.
     */
    public static List<Field> columns(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Field field : modelClass.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers()) && !field.isSynthetic()) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    /**
     * The class's table, made on first use.
     */
    public static String table(Class<?> modelClass) {
        String table = modelClass.getSimpleName().toLowerCase();
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + table + " (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : columns(modelClass)) {
            sql.append(", ").append(field.getName()).append(field.getType() == String.class ? " TEXT" : " INTEGER");
        }
        getDatabase().execSQL(sql.append(")").toString());
        return table;
    }

    public static class Query {

        private String where;
        private String[] args;

        Query(String where, String[] args) {
            this.where = where;
            this.args = args;
        }

        public <T> List<T> find(Class<T> modelClass) {
            List<T> list = new ArrayList<>();
            try (Cursor cursor = getDatabase().query(table(modelClass), null, where, args, null, null, "id")) {
                List<Field> fields = columns(modelClass);
                Field id = LitePalSupport.class.getDeclaredField("id");
                id.setAccessible(true);
                fields.add(id);
                while (cursor.moveToNext()) {
                    T model = modelClass.getDeclaredConstructor().newInstance();
                    for (Field field : fields) {
                        int i = cursor.getColumnIndex(field.getName());
                        if (!cursor.isNull(i)) {
                            // Only String, int and long are mapped here, and any other field type
                            // is read as long; LitePal also stores boolean, float, double and Date
                            // fields.
                            field.set(model, field.getType() == String.class ? cursor.getString(i)
                                    : field.getType() == int.class ? (Object) cursor.getInt(i) : cursor.getLong(i));
                        }
                    }
                    list.add(model);
                }
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
            return list;
        }
    }
}
