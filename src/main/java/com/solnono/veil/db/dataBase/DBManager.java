/*
 * Keeps one SQLiteOpenHelper per database file, one file per user, and hands out its writable
 * database. getInstance builds the file name from the user name and caches the manager in a static
 * map, so repeated calls for the same user return the same object. The helper creates three
 * tables, one-to-one message history, group message history and notices, when a file is first
 * opened.
 */
package com.solnono.veil.db.dataBase;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * 每个用户一个 SQLite 数据库（聊天记录与通知）。The file is named after the user, and one
 * manager is kept per file.
 */
public class DBManager {
    private static final int VERSION = 1;
    /**
     * Static cache keyed by file name and shared by the whole process; only the synchronized
     * getInstance touches it.
     */
    private static final Map<String, DBManager> managers = new HashMap<>();

    private final SQLiteOpenHelper helper;

    private DBManager(Context context, String databaseName) {
        // Uses the application context because the helper lives as long as the static map, which
        // would otherwise keep an Activity alive.
        helper = new SQLiteOpenHelper(context.getApplicationContext(), databaseName, null, VERSION) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // onCreate runs only when the file does not yet exist, so edits to these
                // statements never reach a database already on the device.
                db.execSQL("CREATE TABLE im_solo_msg_history (_id INTEGER PRIMARY KEY AUTOINCREMENT, content TEXT,"
                        + " msg_from TEXT, msg_type INTEGER, msg_time TEXT, status INTEGER, from_person TEXT,"
                        + " to_person TEXT, msgContent TEXT, timestamp TEXT, from_headimg TEXT, from_nickname TEXT,"
                        + " to_headimg TEXT, to_nickname TEXT, messageType TEXT, msg_isburn TEXT, recordPath TEXT,"
                        + " videoPath TEXT, recordTime TEXT, vedioTime TEXT, coverPath TEXT, isFire TEXT)");
                db.execSQL("CREATE TABLE im_multi_msg_his (_id INTEGER PRIMARY KEY AUTOINCREMENT, content TEXT,"
                        + " msg_from TEXT, msg_group TEXT, msg_type INTEGER, msg_time TEXT, status INTEGER)");
                db.execSQL("CREATE TABLE im_notice (_id INTEGER PRIMARY KEY AUTOINCREMENT, type INTEGER, title TEXT,"
                        + " content TEXT, notice_from TEXT, notice_to TEXT, notice_time TEXT, status INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /**
     * @param userName 当前用户，数据库以此命名；为空时用默认库
     */
    public static synchronized DBManager getInstance(Context context, String userName) {
        // For userName "1001" this gives eim_1001.db and for null eim_default.db; a user literally
        // named default therefore shares the null case's file.
        String databaseName = "eim_" + (userName == null ? "default" : userName) + ".db";
        DBManager manager = managers.get(databaseName);
        if (manager == null) {
            manager = new DBManager(context, databaseName);
            managers.put(databaseName, manager);
        }
        return manager;
    }

    public SQLiteDatabase openDatabase() {
        return helper.getWritableDatabase();
    }

    public void closeDatabase(SQLiteDatabase database) {
        // The helper keeps one shared connection open for the process; closing it here would end
        // every other caller's access.
    }
}
