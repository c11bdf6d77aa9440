/*
 * Declares the app's Room database over four entity tables and hands out one shared instance,
 * built on first use, from which every DAO is obtained.
 */
package com.solnono.veil.db.room;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.solnono.veil.moudle.business.message.bean.ChatMessageBean;
import com.solnono.veil.moudle.business.message.bean.ContactsBean;
import com.solnono.veil.moudle.business.message.bean.UserStateBean;
import com.solnono.veil.moudle.business.message.systemmessage.bean.SystemMessageBean;

/**
 * Version 13 must equal the number the implementation passes to its open helper. A stored file at
 * another version with no registered migration is wiped and rebuilt.
 */
@Database(
        entities = {
                ContactsBean.class,
                SystemMessageBean.class,
                UserStateBean.class,
                ChatMessageBean.class
        },
        version = 13, exportSchema = false
)
public abstract class MainAppDatabase extends RoomDatabase {
    // volatile makes a fully built instance visible to threads that read it outside the lock.
    private static volatile MainAppDatabase INSTANCE;

    public static MainAppDatabase getInstance(Context context) {
        if (INSTANCE == null) {
            synchronized (MainAppDatabase.class) {
                if (INSTANCE == null) {
                    // Double-checked: only the first caller to get inside the lock builds the
                    // database, and using the application context keeps any Activity from being
                    // held. The destructive fallback drops every table on a version mismatch,
                    // losing stored contacts and messages. allowMainThreadQueries lets DAO calls
                    // run on the UI thread.
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(), MainAppDatabase.class, "app.db")
                            .addCallback(new Callback() {
                                @Override
                                public void onCreate(@NonNull SupportSQLiteDatabase db) {
                                    super.onCreate(db);
                                }
                            })
                            .allowMainThreadQueries()
                            .fallbackToDestructiveMigration()
                            .build();
                }
            }
        }
        return INSTANCE;
    }


    static final Migration MIGRATION_12_13 = new Migration(12, 13) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase db) {
            // 删除原来的主键，添加新的主键
            db.execSQL("ALTER TABLE t_contact drop PRIMARY KEY");
            db.execSQL("ALTER TABLE t_contact ADD COLUMN _id INTEGER PRIMARY KEY AUTOINCREMENT");
        }
    };

    public abstract ContactsDao getContacts();
    public abstract ChatMessageDao getChatMessageDao();
    public abstract SysMsgDao getSysMgDao();
}
