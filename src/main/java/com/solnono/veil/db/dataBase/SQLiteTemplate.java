package com.solnono.veil.db.dataBase;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Small helper over one DBManager's database: insert, update by _id, delete, count and list
 * queries. All values go in as bound arguments.
 */
public class SQLiteTemplate {
    private final DBManager dBManager;

    private SQLiteTemplate(DBManager dBManager) {
        this.dBManager = dBManager;
    }

    /**
     * @param isTransaction true when the caller wraps the statements in its own transaction; each
     *                      statement here runs on its own either way
     */
    public static SQLiteTemplate getInstance(DBManager dBManager, boolean isTransaction) {
        return new SQLiteTemplate(dBManager);
    }

    /**
     * @return the new row's _id, or -1 on failure
     */
    public long insert(String table, ContentValues content) {
        return dBManager.openDatabase().insert(table, null, content);
    }

    /**
     * @return the number of rows changed
     */
    public int updateById(String table, String id, ContentValues values) {
        return dBManager.openDatabase().update(table, values, "_id=?", new String[]{id});
    }

    public int deleteByCondition(String table, String whereClause, String[] whereArgs) {
        return dBManager.openDatabase().delete(table, whereClause, whereArgs);
    }

    /**
     * @return how many rows the query gives
     */
    public int getCount(String sql, String[] args) {
        Cursor cursor = dBManager.openDatabase().rawQuery(sql, args);
        try {
            return cursor.getCount();
        } finally {
            cursor.close();
        }
    }

    public <T> List<T> queryForList(RowMapper<T> rowMapper, String sql, String[] args) {
        SQLiteDatabase database = dBManager.openDatabase();
        List<T> list = new ArrayList<>();
        Cursor cursor = database.rawQuery(sql, args);
        try {
            while (cursor.moveToNext()) {
                list.add(rowMapper.mapRow(cursor, cursor.getPosition()));
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    /**
     * Turns the current row of a cursor into an object.
     */
    public interface RowMapper<T> {
        T mapRow(Cursor cursor, int index);
    }
}
