package org.litepal.crud;

// Stand-in for LitePal's LitePalSupport: a model whose fields are one row of its class's table.

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;

import org.litepal.LitePal;

public class LitePalSupport {

    /**
     * Row id; 0 until saved. LitePal fills it when it reads rows.
     */
    private long id;

    /**
     * Inserts the row, or updates it once saved.
     */
    public boolean save() {
        ContentValues values = new ContentValues();
        try {
            for (Field field : LitePal.columns(getClass())) {
                Object value = field.get(this);
                if (value instanceof Number) {
                    values.put(field.getName(), ((Number) value).longValue());
                } else {
                    values.put(field.getName(), (String) value);
                }
            }
        } catch (IllegalAccessException e) {
            return false;
        }
        String table = LitePal.table(getClass());
        SQLiteDatabase db = LitePal.getDatabase();
        if (id > 0) {
            return db.update(table, values, "id = ?", new String[]{String.valueOf(id)}) > 0;
        }
        id = db.insert(table, null, values);
        return id > 0;
    }

    public int delete() {
        int rows = LitePal.getDatabase().delete(LitePal.table(getClass()), "id = ?", new String[]{String.valueOf(id)});
        id = 0;
        return rows;
    }
}
