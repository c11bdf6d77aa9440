/*
 * Implements SysMsgDao on a Room database over t_sys_msg, whose rows carry a message type, text,
 * avatar id, unread count, time and owning userId. Writes go through an insert-or-replace adapter,
 * an update adapter matched on msgType and two reusable statements, each wrapped in its own
 * transaction that rolls back if the statement throws. Reads either run at once on the caller's
 * thread and map cursor rows into SystemMessageBean, or return LiveData that reruns the query
 * whenever Room sees t_sys_msg change. One-shot queries release their RoomSQLiteQuery in finally,
 * while the LiveData queries keep theirs for reuse across reruns.
 */
package com.solnono.veil.db.room;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.solnono.veil.moudle.business.message.systemmessage.bean.SystemMessageBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room-backed SysMsgDao over t_sys_msg, whose key is msgType. Each write runs in its own
 * transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SysMsgDao_Impl implements SysMsgDao {
  private final RoomDatabase __db;

  // INSERT OR REPLACE: a new row that clashes with an existing key or unique column removes that
  // row first, so the stored row is exactly the one passed in.
  private final EntityInsertionAdapter<SystemMessageBean> __insertionAdapterOfSystemMessageBean;

  // Matches rows by msgType, not _id, so one update rewrites every row of that type whatever its
  // userId.
  private final EntityDeletionOrUpdateAdapter<SystemMessageBean> __updateAdapterOfSystemMessageBean;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfUpdateCountByType;

  public SysMsgDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSystemMessageBean = new EntityInsertionAdapter<SystemMessageBean>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `t_sys_msg` (`_id`,`msgType`,`msgInfo`,`imgHeadId`,`msgUnCount`,`msgCreateTime`,`userId`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SystemMessageBean value) {
        // Unlike the chat table's insert, _id is bound as given with no nullif, so the value 0 is
        // written as 0.
        stmt.bindLong(1, value.get_id());
        if (value.getMsgType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMsgType());
        }
        if (value.getMsgInfo() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMsgInfo());
        }
        if (value.getImgHeadId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImgHeadId());
        }
        // Unread count and creation time are plain numbers, so an unset one is written as 0.
        stmt.bindLong(5, value.getMsgUnCount());
        stmt.bindLong(6, value.getMsgCreateTime());
        if (value.getUserId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUserId());
        }
      }
    };
    this.__updateAdapterOfSystemMessageBean = new EntityDeletionOrUpdateAdapter<SystemMessageBean>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `t_sys_msg` SET `_id` = ?,`msgType` = ?,`msgInfo` = ?,`imgHeadId` = ?,`msgUnCount` = ?,`msgCreateTime` = ?,`userId` = ? WHERE `msgType` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SystemMessageBean value) {
        // Every column including _id is overwritten from the bean, so fields left unset in it
        // replace stored values with 0 or NULL.
        stmt.bindLong(1, value.get_id());
        if (value.getMsgType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMsgType());
        }
        if (value.getMsgInfo() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMsgInfo());
        }
        if (value.getImgHeadId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImgHeadId());
        }
        stmt.bindLong(5, value.getMsgUnCount());
        stmt.bindLong(6, value.getMsgCreateTime());
        if (value.getUserId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUserId());
        }
        // Position 8 is the WHERE key; a null msgType binds NULL, which matches no row.
        if (value.getMsgType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMsgType());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so this clears rows of every user, not only the current one.
        final String _query = "DELETE FROM t_sys_msg";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCountByType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE t_sys_msg SET msgUnCount = 0 WHERE msgType = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final SystemMessageBean msg) {
    // Guards against calls from inside a coroutine-based Room transaction, as in the chat DAO.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insert discards the new rowid, unlike the chat DAO's insertChatMessage.
      __insertionAdapterOfSystemMessageBean.insert(msg);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final SystemMessageBean msg) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the msgType-matched update; the number of rows changed is not reported.
      __updateAdapterOfSystemMessageBean.handle(msg);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // This shared statement has no arguments, so it is only acquired, run and released.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void updateCountByType(final String msgType) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCountByType.acquire();
    int _argIndex = 1;
    // A null msgType binds NULL, and msgType = NULL is never true, so no count is reset.
    if (msgType == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, msgType);
    }
    __db.beginTransaction();
    try {
      // The reset applies to every userId holding this msgType.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateCountByType.release(_stmt);
    }
  }

  @Override
  public LiveData<List<SystemMessageBean>> getSysMessages(final String userId) {
    final String _sql = "SELECT * FROM t_sys_msg WHERE userId = ?";
    // acquire takes a pooled query object sized for one argument; it is released in finalize below
    // rather than after use, because the LiveData may rerun it many times.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (userId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, userId);
    }
    // Room runs the callable on its query executor whenever the LiveData is active and a write to
    // t_sys_msg is reported; false means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_sys_msg"}, false, new Callable<List<SystemMessageBean>>() {
      @Override
      public List<SystemMessageBean> call() throws Exception {
        // The cursor is neither copied nor cancellable here, so it must be closed in finally.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run; a missing column throws rather
          // than reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "msgType");
          final int _cursorIndexOfMsgInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "msgInfo");
          final int _cursorIndexOfImgHeadId = CursorUtil.getColumnIndexOrThrow(_cursor, "imgHeadId");
          final int _cursorIndexOfMsgUnCount = CursorUtil.getColumnIndexOrThrow(_cursor, "msgUnCount");
          final int _cursorIndexOfMsgCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "msgCreateTime");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          // Sized to the row count; an empty result gives an empty list, never null.
          final List<SystemMessageBean> _result = new ArrayList<SystemMessageBean>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SystemMessageBean _item = new SystemMessageBean();
            _item.set_id(_cursor.getInt(_cursorIndexOfId));
            _item.setMsgType(_cursor.getString(_cursorIndexOfMsgType));
            _item.setMsgInfo(_cursor.getString(_cursorIndexOfMsgInfo));
            _item.setImgHeadId(_cursor.getString(_cursorIndexOfImgHeadId));
            _item.setMsgUnCount(_cursor.getInt(_cursorIndexOfMsgUnCount));
            _item.setMsgCreateTime(_cursor.getLong(_cursorIndexOfMsgCreateTime));
            _item.setUserId(_cursor.getString(_cursorIndexOfUserId));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query when the callable is garbage-collected, since the LiveData can
        // rerun it until then.
        _statement.release();
      }
    });
  }

  @Override
  public List<SystemMessageBean> getAllMsgByUserId(final String userId) {
    // Same query as getSysMessages, but run once on the caller's thread and returned as a plain
    // list.
    final String _sql = "SELECT * FROM t_sys_msg WHERE userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (userId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "msgType");
      final int _cursorIndexOfMsgInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "msgInfo");
      final int _cursorIndexOfImgHeadId = CursorUtil.getColumnIndexOrThrow(_cursor, "imgHeadId");
      final int _cursorIndexOfMsgUnCount = CursorUtil.getColumnIndexOrThrow(_cursor, "msgUnCount");
      final int _cursorIndexOfMsgCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "msgCreateTime");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final List<SystemMessageBean> _result = new ArrayList<SystemMessageBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SystemMessageBean _item = new SystemMessageBean();
        _item.set_id(_cursor.getInt(_cursorIndexOfId));
        _item.setMsgType(_cursor.getString(_cursorIndexOfMsgType));
        _item.setMsgInfo(_cursor.getString(_cursorIndexOfMsgInfo));
        _item.setImgHeadId(_cursor.getString(_cursorIndexOfImgHeadId));
        _item.setMsgUnCount(_cursor.getInt(_cursorIndexOfMsgUnCount));
        _item.setMsgCreateTime(_cursor.getLong(_cursorIndexOfMsgCreateTime));
        _item.setUserId(_cursor.getString(_cursorIndexOfUserId));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Release comes after the cursor closes, returning the query object to Room's pool.
      _statement.release();
    }
  }

  @Override
  public SystemMessageBean getSysMessagebyType(final String msgType, final String userId) {
    final String _sql = "SELECT * FROM t_sys_msg WHERE msgType = ? AND  userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    if (msgType == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, msgType);
    }
    if (userId == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "msgType");
      final int _cursorIndexOfMsgInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "msgInfo");
      final int _cursorIndexOfImgHeadId = CursorUtil.getColumnIndexOrThrow(_cursor, "imgHeadId");
      final int _cursorIndexOfMsgUnCount = CursorUtil.getColumnIndexOrThrow(_cursor, "msgUnCount");
      final int _cursorIndexOfMsgCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "msgCreateTime");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final SystemMessageBean _result;
      // moveToFirst maps only the first row if several match; no match returns null, so callers
      // must check for it.
      if(_cursor.moveToFirst()) {
        _result = new SystemMessageBean();
        _result.set_id(_cursor.getInt(_cursorIndexOfId));
        _result.setMsgType(_cursor.getString(_cursorIndexOfMsgType));
        _result.setMsgInfo(_cursor.getString(_cursorIndexOfMsgInfo));
        _result.setImgHeadId(_cursor.getString(_cursorIndexOfImgHeadId));
        _result.setMsgUnCount(_cursor.getInt(_cursorIndexOfMsgUnCount));
        _result.setMsgCreateTime(_cursor.getLong(_cursorIndexOfMsgCreateTime));
        _result.setUserId(_cursor.getString(_cursorIndexOfUserId));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<Integer> getUnreadCount(final String userId) {
    // SUM over no matching rows gives NULL, not 0.
    final String _sql = "SELECT SUM(msgUnCount) FROM t_sys_msg WHERE userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (userId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, userId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_sys_msg"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // Rows holding 2 and 3 unread give 5; a user with no rows yields NULL from SUM, passed
          // on as a null Integer rather than 0.
          if(_cursor.moveToFirst() && !_cursor.isNull(0)) {
            _result = _cursor.getInt(0);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Same release-on-collection as in getSysMessages.
        _statement.release();
      }
    });
  }
}
