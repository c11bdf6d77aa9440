/*
 * Stores and reads chat contacts in the `t_contact` table and per-chat states in `t_user_state`,
 * by implementing `ContactsDao` on top of Room's `RoomDatabase`. The constructor builds the insert
 * and update adapters and four reusable single-statement writers. Every write runs inside its own
 * transaction on `__db`. Reads either run at once on the calling thread, or hand back a `LiveData`
 * or paging `DataSource.Factory` that re-runs its query whenever Room reports a change to the
 * tables it names. The paged contact list joins in unread counts from `t_chat_message` and state
 * from `t_user_state`, so it depends on all three tables.
 */
package com.solnono.veil.db.room;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.solnono.veil.moudle.business.message.bean.ContactsBean;
import com.solnono.veil.moudle.business.message.bean.UserStateBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ContactsDao_Impl implements ContactsDao {
  // Shared by every adapter, statement and query in this class. Transactions, invalidation
  // tracking and cursor queries all go through it.
  private final RoomDatabase __db;

  // Writes a `ContactsBean` with INSERT OR IGNORE, so a row that clashes with an existing key or
  // unique constraint is skipped rather than replacing the stored row.
  private final EntityInsertionAdapter<ContactsBean> __insertionAdapterOfContactsBean;

  // Writes a `UserStateBean` with INSERT OR IGNORE, so an insert that conflicts with an existing
  // row leaves that row as it was.
  private final EntityInsertionAdapter<UserStateBean> __insertionAdapterOfUserStateBean;

  // Rewrites all fourteen `t_contact` columns of the row whose `_id` matches the bean's `_id`.
  private final EntityDeletionOrUpdateAdapter<ContactsBean> __updateAdapterOfContactsBean;

  // Rewrites the `t_user_state` row whose `char_id` matches the bean's char id.
  private final EntityDeletionOrUpdateAdapter<UserStateBean> __updateAdapterOfUserStateBean;

  // One compiled UPDATE, borrowed with `acquire` and handed back with `release` on each call, so
  // repeated calls reuse the same SQLite statement.
  private final SharedSQLiteStatement __preparedStmtOfSetAllMessageReadByChatId;

  // Reusable UPDATE that blanks the last-message fields of one contact; it is held and reused the
  // same way as the statement above.
  private final SharedSQLiteStatement __preparedStmtOfClearMessage;

  private final SharedSQLiteStatement __preparedStmtOfDeleteContacts;

  private final SharedSQLiteStatement __preparedStmtOfDeleteContactsStatu;

  // Only builds the SQL holders. Each adapter and statement compiles its SQL lazily from
  // `createQuery` when it is first used against `__db`.
  public ContactsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfContactsBean = new EntityInsertionAdapter<ContactsBean>(__db) {
      @Override
      public String createQuery() {
        // `nullif(?, 0)` sends an `_id` of 0 as NULL instead of 0, so a new bean whose id was
        // never set does not carry a literal 0 key into the row.
        return "INSERT OR IGNORE INTO `t_contact` (`_id`,`uid`,`head_image`,`nick_name`,`remark`,`update_time`,`the_top_time`,`my_user_id`,`msg_type`,`msg_content`,`msg_extensions`,`msg_un_count`,`msg_id`,`state`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ContactsBean value) {
        // Parameter order must match the column list in `createQuery`: `_id` first, then uid
        // through state. Nullable strings bind NULL explicitly, and the primitive fields always
        // bind a number.
        stmt.bindLong(1, value.get_id());
        if (value.getUid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUid());
        }
        if (value.getHeadImg() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getHeadImg());
        }
        if (value.getNickname() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNickname());
        }
        if (value.getRemark() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRemark());
        }
        stmt.bindLong(6, value.getUpdateTime());
        stmt.bindLong(7, value.getTheTopTime());
        if (value.getMyUserid() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMyUserid());
        }
        if (value.getMsgType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMsgType());
        }
        if (value.getMsgContent() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getMsgContent());
        }
        if (value.getMsgExtensions() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getMsgExtensions());
        }
        stmt.bindLong(12, value.getMsgUnCount());
        stmt.bindLong(13, value.getMsg_id());
        stmt.bindLong(14, value.getState());
      }
    };
    this.__insertionAdapterOfUserStateBean = new EntityInsertionAdapter<UserStateBean>(__db) {
      @Override
      public String createQuery() {
        // `char_id` is the only lookup column used by the update and delete statements for this
        // table. A null char id is stored as NULL.
        return "INSERT OR IGNORE INTO `t_user_state` (`char_id`,`state`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserStateBean value) {
        if (value.getCharId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCharId());
        }
        stmt.bindLong(2, value.getState());
      }
    };
    this.__updateAdapterOfContactsBean = new EntityDeletionOrUpdateAdapter<ContactsBean>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT undoes just this statement and raises an error if it breaks a
        // constraint, for example if it sets a `uid` another row must not share.
        return "UPDATE OR ABORT `t_contact` SET `_id` = ?,`uid` = ?,`head_image` = ?,`nick_name` = ?,`remark` = ?,`update_time` = ?,`the_top_time` = ?,`my_user_id` = ?,`msg_type` = ?,`msg_content` = ?,`msg_extensions` = ?,`msg_un_count` = ?,`msg_id` = ?,`state` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ContactsBean value) {
        stmt.bindLong(1, value.get_id());
        if (value.getUid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUid());
        }
        if (value.getHeadImg() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getHeadImg());
        }
        if (value.getNickname() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNickname());
        }
        if (value.getRemark() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRemark());
        }
        stmt.bindLong(6, value.getUpdateTime());
        stmt.bindLong(7, value.getTheTopTime());
        if (value.getMyUserid() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMyUserid());
        }
        if (value.getMsgType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMsgType());
        }
        if (value.getMsgContent() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getMsgContent());
        }
        if (value.getMsgExtensions() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getMsgExtensions());
        }
        stmt.bindLong(12, value.getMsgUnCount());
        stmt.bindLong(13, value.getMsg_id());
        stmt.bindLong(14, value.getState());
        // The fifteenth parameter is the WHERE key. The bean's own `_id` is bound both as the new
        // value and as the match, so the row keeps its id.
        stmt.bindLong(15, value.get_id());
      }
    };
    this.__updateAdapterOfUserStateBean = new EntityDeletionOrUpdateAdapter<UserStateBean>(__db) {
      @Override
      public String createQuery() {
        // `char_id` is both set and matched, so this statement can change only `state`, never move
        // a row to another key.
        return "UPDATE OR ABORT `t_user_state` SET `char_id` = ?,`state` = ? WHERE `char_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserStateBean value) {
        if (value.getCharId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCharId());
        }
        stmt.bindLong(2, value.getState());
        // With a null char id, `char_id = NULL` is never true in SQL, so the update matches no row
        // and `handle` reports 0.
        if (value.getCharId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCharId());
        }
      }
    };
    this.__preparedStmtOfSetAllMessageReadByChatId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Zeroes the unread counter stored on the contact row. The paged list query recomputes its
        // own count from `t_chat_message` and ignores this column.
        final String _query = "update t_contact set msg_un_count = 0 where uid=?";
        return _query;
      }
    };
    this.__preparedStmtOfClearMessage = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Resets the pin time, message id and last-message text and type, but leaves
        // `msg_un_count`, `msg_extensions` and the profile fields alone.
        final String _query = "update t_contact set the_top_time = 0 ,msg_id = 0,msg_content = null,msg_type = null where uid= ? ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteContacts = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every `t_contact` row with this uid, across all owning `my_user_id` values,
        // because the owner is not part of the filter.
        final String _query = "delete from t_contact where uid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteContactsStatu = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes the state row for one chat. It does not touch `t_contact`, so callers that drop
        // a contact and its state call both delete methods.
        final String _query = "delete from t_user_state where char_id = ?";
        return _query;
      }
    };
  }

  // Returns the new row id from `insertAndReturnId`. When OR IGNORE skips the row, Room reports -1
  // instead of an id. The transaction commits only if the insert throws nothing.
  @Override
  public long insertContacts(ContactsBean friends) {
    // Fails fast if the caller is inside a suspending Room transaction, where a blocking
    // transaction on this thread is not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfContactsBean.insertAndReturnId(friends);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Same pattern as `insertContacts`: one insert in its own transaction, returning the row id, or
  // -1 when an existing row causes the insert to be ignored.
  @Override
  public long insertState(UserStateBean friends) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfUserStateBean.insertAndReturnId(friends);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the number of rows that `handle` changed. That is 0 when no row has the bean's `_id`,
  // and otherwise 1, because `_id` picks out a single row.
  @Override
  public int updateContacts(ContactsBean friends) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If `handle` throws, for example on an ABORT conflict, `setTransactionSuccessful` is
      // skipped and `endTransaction` rolls the write back.
      _total +=__updateAdapterOfContactsBean.handle(friends);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns how many `t_user_state` rows were rewritten. A missing or null char id gives 0, and no
  // new row is created, so a first-time state needs `insertState`.
  @Override
  public int updateUserState(UserStateBean friends) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfUserStateBean.handle(friends);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the number of contact rows whose counter was reset. For example, if two owners both
  // hold contact uid "u1", passing "u1" updates 2 rows. A null id matches nothing and returns 0.
  @Override
  public int setAllMessageReadByChatId(String id) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is bound before the transaction begins, and its argument is replaced on
    // each call, so no binding from an earlier caller leaks into this one.
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetAllMessageReadByChatId.acquire();
    int _argIndex = 1;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Release must come after `endTransaction` and must run even on failure; otherwise the
      // shared statement stays checked out and later calls compile a fresh one.
      __preparedStmtOfSetAllMessageReadByChatId.release(_stmt);
    }
  }

  // Returns how many rows were cleared. The chat id is matched against `uid`, so it clears the
  // preview for every owner holding that contact.
  @Override
  public int clearMessage(String chatId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearMessage.acquire();
    int _argIndex = 1;
    if (chatId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, chatId);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearMessage.release(_stmt);
    }
  }

  // Returns how many contact rows were deleted. Passing null deletes nothing, because `uid = NULL`
  // is never true.
  @Override
  public int deleteContacts(String chatId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteContacts.acquire();
    int _argIndex = 1;
    if (chatId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, chatId);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteContacts.release(_stmt);
    }
  }

  // Returns 0 or the number of state rows removed for this chat id. Like the other deletes, it
  // commits only after `executeUpdateDelete` finishes without error.
  @Override
  public int deleteContactsStatu(String chatId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteContactsStatu.acquire();
    int _argIndex = 1;
    if (chatId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, chatId);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteContactsStatu.release(_stmt);
    }
  }

  // Builds a paging source for one owner's contacts whose nickname contains `key`. Both arguments
  // are bound once here, and every data source the factory creates reuses that same bound query.
  @Override
  public DataSource.Factory<Integer, ContactsBean> getAllContacts3(String userId, String key) {
    // `msg_un_count` is the sum of `chat_msg_un_count` over this contact's `t_chat_message` rows,
    // and is NULL when none exist. `state` is the first matching `t_user_state` row's value.
    // Pinned rows come first, for example (top, update) pairs (0,9), (5,1), (0,3) sort as (5,1),
    // (0,9), (0,3). A null `key` makes the LIKE pattern NULL and matches nothing, while an empty
    // `key` matches any non-null nickname.
    final String _sql = "select cnt._id,cnt.uid,cnt.head_image,cnt.nick_name,cnt.msg_type,cnt.msg_content,cnt.msg_extensions,cnt.msg_id,cnt.remark,cnt.the_top_time,cnt.update_time,cnt.my_user_id,(select sum(tc.chat_msg_un_count) from t_chat_message as tc  where tc.chat_id = cnt.uid ) as msg_un_count ,(select state from t_user_state as stat where cnt.uid = stat.char_id ) as state from t_contact as cnt where cnt.my_user_id=? and cnt.nick_name like '%' || ? || '%'  order by cnt.the_top_time desc , cnt.update_time desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    // Each call to `create` returns a new data source. The paging library calls it again after an
    // invalidation, so the list refreshes with current data.
    return new DataSource.Factory<Integer, ContactsBean>() {
      @Override
      public LimitOffsetDataSource<ContactsBean> create() {
        // Listing all three tables makes a write to any of them invalidate the pages, including
        // unread-count changes in `t_chat_message`. `LimitOffsetDataSource` adds LIMIT and OFFSET
        // to page through the query.
        return new LimitOffsetDataSource<ContactsBean>(__db, _statement, false, "t_chat_message", "t_user_state", "t_contact") {
          @Override
          protected List<ContactsBean> convertRows(Cursor cursor) {
            // Columns are looked up by name rather than position. This works because the SELECT
            // aliases its two subqueries to the same names the entity uses.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            final int _cursorIndexOfHeadImg = CursorUtil.getColumnIndexOrThrow(cursor, "head_image");
            final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(cursor, "nick_name");
            final int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(cursor, "msg_type");
            final int _cursorIndexOfMsgContent = CursorUtil.getColumnIndexOrThrow(cursor, "msg_content");
            final int _cursorIndexOfMsgExtensions = CursorUtil.getColumnIndexOrThrow(cursor, "msg_extensions");
            final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(cursor, "msg_id");
            final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(cursor, "remark");
            final int _cursorIndexOfTheTopTime = CursorUtil.getColumnIndexOrThrow(cursor, "the_top_time");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(cursor, "update_time");
            final int _cursorIndexOfMyUserid = CursorUtil.getColumnIndexOrThrow(cursor, "my_user_id");
            final int _cursorIndexOfMsgUnCount = CursorUtil.getColumnIndexOrThrow(cursor, "msg_un_count");
            final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(cursor, "state");
            // Converts only the rows in the current page cursor, not the whole result, so the list
            // is sized to the page.
            final List<ContactsBean> _result = new ArrayList<ContactsBean>(cursor.getCount());
            while(cursor.moveToNext()) {
              final ContactsBean _item;
              _item = new ContactsBean();
              final long _tmp;
              _tmp = cursor.getLong(_cursorIndexOfId);
              _item.set_id(_tmp);
              final String _tmp_1;
              _tmp_1 = cursor.getString(_cursorIndexOfUid);
              _item.setUid(_tmp_1);
              final String _tmp_2;
              _tmp_2 = cursor.getString(_cursorIndexOfHeadImg);
              _item.setHeadImg(_tmp_2);
              final String _tmp_3;
              _tmp_3 = cursor.getString(_cursorIndexOfNickname);
              _item.setNickname(_tmp_3);
              final String _tmp_4;
              _tmp_4 = cursor.getString(_cursorIndexOfMsgType);
              _item.setMsgType(_tmp_4);
              final String _tmp_5;
              _tmp_5 = cursor.getString(_cursorIndexOfMsgContent);
              _item.setMsgContent(_tmp_5);
              final String _tmp_6;
              _tmp_6 = cursor.getString(_cursorIndexOfMsgExtensions);
              _item.setMsgExtensions(_tmp_6);
              final long _tmp_7;
              _tmp_7 = cursor.getLong(_cursorIndexOfMsgId);
              _item.setMsg_id(_tmp_7);
              final String _tmp_8;
              _tmp_8 = cursor.getString(_cursorIndexOfRemark);
              _item.setRemark(_tmp_8);
              final long _tmp_9;
              _tmp_9 = cursor.getLong(_cursorIndexOfTheTopTime);
              _item.setTheTopTime(_tmp_9);
              final long _tmp_10;
              _tmp_10 = cursor.getLong(_cursorIndexOfUpdateTime);
              _item.setUpdateTime(_tmp_10);
              final String _tmp_11;
              _tmp_11 = cursor.getString(_cursorIndexOfMyUserid);
              _item.setMyUserid(_tmp_11);
              final int _tmp_12;
              // This value comes from the summed subquery, not from the stored
              // `t_contact.msg_un_count`, so `setAllMessageReadByChatId` does not affect what this
              // list shows.
              _tmp_12 = cursor.getInt(_cursorIndexOfMsgUnCount);
              _item.setMsgUnCount(_tmp_12);
              final int _tmp_13;
              _tmp_13 = cursor.getInt(_cursorIndexOfState);
              _item.setState(_tmp_13);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  // Emits the full `t_contact` table, for every owner, and re-emits after any change to that table
  // while the `LiveData` has active observers.
  @Override
  public LiveData<List<ContactsBean>> getLivata() {
    final String _sql = "select * from t_contact";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room runs the callable on its query executor, never on the calling thread. The `false` means
    // the read is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_contact"}, false, new Callable<List<ContactsBean>>() {
      @Override
      public List<ContactsBean> call() throws Exception {
        // The statement is reused on every re-run of the callable, so it is never released here,
        // only the cursor is closed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfHeadImg = CursorUtil.getColumnIndexOrThrow(_cursor, "head_image");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nick_name");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
          final int _cursorIndexOfTheTopTime = CursorUtil.getColumnIndexOrThrow(_cursor, "the_top_time");
          final int _cursorIndexOfMyUserid = CursorUtil.getColumnIndexOrThrow(_cursor, "my_user_id");
          final int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_type");
          final int _cursorIndexOfMsgContent = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_content");
          final int _cursorIndexOfMsgExtensions = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_extensions");
          final int _cursorIndexOfMsgUnCount = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_un_count");
          final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_id");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final List<ContactsBean> _result = new ArrayList<ContactsBean>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ContactsBean _item;
            _item = new ContactsBean();
            final long _tmp;
            _tmp = _cursor.getLong(_cursorIndexOfId);
            _item.set_id(_tmp);
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfUid);
            _item.setUid(_tmp_1);
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfHeadImg);
            _item.setHeadImg(_tmp_2);
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfNickname);
            _item.setNickname(_tmp_3);
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfRemark);
            _item.setRemark(_tmp_4);
            final long _tmp_5;
            _tmp_5 = _cursor.getLong(_cursorIndexOfUpdateTime);
            _item.setUpdateTime(_tmp_5);
            final long _tmp_6;
            _tmp_6 = _cursor.getLong(_cursorIndexOfTheTopTime);
            _item.setTheTopTime(_tmp_6);
            final String _tmp_7;
            _tmp_7 = _cursor.getString(_cursorIndexOfMyUserid);
            _item.setMyUserid(_tmp_7);
            final String _tmp_8;
            _tmp_8 = _cursor.getString(_cursorIndexOfMsgType);
            _item.setMsgType(_tmp_8);
            final String _tmp_9;
            _tmp_9 = _cursor.getString(_cursorIndexOfMsgContent);
            _item.setMsgContent(_tmp_9);
            final String _tmp_10;
            _tmp_10 = _cursor.getString(_cursorIndexOfMsgExtensions);
            _item.setMsgExtensions(_tmp_10);
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfMsgUnCount);
            _item.setMsgUnCount(_tmp_11);
            final long _tmp_12;
            _tmp_12 = _cursor.getLong(_cursorIndexOfMsgId);
            _item.setMsg_id(_tmp_12);
            final int _tmp_13;
            _tmp_13 = _cursor.getInt(_cursorIndexOfState);
            _item.setState(_tmp_13);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement outlives each query run, so it is handed back to Room's pool only when the
      // callable object is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Runs at once on the calling thread and returns every contact owned by `userId`, as an empty
  // list if there are none. A null `userId` also gives an empty list.
  @Override
  public List<ContactsBean> getContacts(String userId) {
    final String _sql = "select * from t_contact where my_user_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    // The `false` argument means the query is not wrapped in a transaction. The null means there
    // is no cancellation signal, so the query runs to completion.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfHeadImg = CursorUtil.getColumnIndexOrThrow(_cursor, "head_image");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nick_name");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfTheTopTime = CursorUtil.getColumnIndexOrThrow(_cursor, "the_top_time");
      final int _cursorIndexOfMyUserid = CursorUtil.getColumnIndexOrThrow(_cursor, "my_user_id");
      final int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_type");
      final int _cursorIndexOfMsgContent = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_content");
      final int _cursorIndexOfMsgExtensions = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_extensions");
      final int _cursorIndexOfMsgUnCount = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_un_count");
      // Unlike the paged query, this reads the stored `msg_un_count` and `state` columns of
      // `t_contact` itself.
      final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_id");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final List<ContactsBean> _result = new ArrayList<ContactsBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ContactsBean _item;
        _item = new ContactsBean();
        final long _tmp;
        _tmp = _cursor.getLong(_cursorIndexOfId);
        _item.set_id(_tmp);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfUid);
        _item.setUid(_tmp_1);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfHeadImg);
        _item.setHeadImg(_tmp_2);
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfNickname);
        _item.setNickname(_tmp_3);
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfRemark);
        _item.setRemark(_tmp_4);
        final long _tmp_5;
        _tmp_5 = _cursor.getLong(_cursorIndexOfUpdateTime);
        _item.setUpdateTime(_tmp_5);
        final long _tmp_6;
        _tmp_6 = _cursor.getLong(_cursorIndexOfTheTopTime);
        _item.setTheTopTime(_tmp_6);
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfMyUserid);
        _item.setMyUserid(_tmp_7);
        final String _tmp_8;
        _tmp_8 = _cursor.getString(_cursorIndexOfMsgType);
        _item.setMsgType(_tmp_8);
        final String _tmp_9;
        _tmp_9 = _cursor.getString(_cursorIndexOfMsgContent);
        _item.setMsgContent(_tmp_9);
        final String _tmp_10;
        _tmp_10 = _cursor.getString(_cursorIndexOfMsgExtensions);
        _item.setMsgExtensions(_tmp_10);
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfMsgUnCount);
        _item.setMsgUnCount(_tmp_11);
        final long _tmp_12;
        _tmp_12 = _cursor.getLong(_cursorIndexOfMsgId);
        _item.setMsg_id(_tmp_12);
        final int _tmp_13;
        _tmp_13 = _cursor.getInt(_cursorIndexOfState);
        _item.setState(_tmp_13);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Closing the cursor before releasing the statement returns the statement to Room's pool
      // only after all rows are read.
      _statement.release();
    }
  }

  // Returns the first contact whose uid matches, or null when none does. With no owner filter and
  // no ORDER BY, which row comes first among several owners' copies is left to SQLite.
  @Override
  public ContactsBean queryByCharId(String uid) {
    final String _sql = "select * from t_contact where t_contact.uid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfHeadImg = CursorUtil.getColumnIndexOrThrow(_cursor, "head_image");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nick_name");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfTheTopTime = CursorUtil.getColumnIndexOrThrow(_cursor, "the_top_time");
      final int _cursorIndexOfMyUserid = CursorUtil.getColumnIndexOrThrow(_cursor, "my_user_id");
      final int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_type");
      final int _cursorIndexOfMsgContent = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_content");
      final int _cursorIndexOfMsgExtensions = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_extensions");
      final int _cursorIndexOfMsgUnCount = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_un_count");
      final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_id");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final ContactsBean _result;
      // `moveToFirst` being false means no match, which is reported as null rather than an empty
      // bean.
      if(_cursor.moveToFirst()) {
        _result = new ContactsBean();
        final long _tmp;
        _tmp = _cursor.getLong(_cursorIndexOfId);
        _result.set_id(_tmp);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfUid);
        _result.setUid(_tmp_1);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfHeadImg);
        _result.setHeadImg(_tmp_2);
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfNickname);
        _result.setNickname(_tmp_3);
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfRemark);
        _result.setRemark(_tmp_4);
        final long _tmp_5;
        _tmp_5 = _cursor.getLong(_cursorIndexOfUpdateTime);
        _result.setUpdateTime(_tmp_5);
        final long _tmp_6;
        _tmp_6 = _cursor.getLong(_cursorIndexOfTheTopTime);
        _result.setTheTopTime(_tmp_6);
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfMyUserid);
        _result.setMyUserid(_tmp_7);
        final String _tmp_8;
        _tmp_8 = _cursor.getString(_cursorIndexOfMsgType);
        _result.setMsgType(_tmp_8);
        final String _tmp_9;
        _tmp_9 = _cursor.getString(_cursorIndexOfMsgContent);
        _result.setMsgContent(_tmp_9);
        final String _tmp_10;
        _tmp_10 = _cursor.getString(_cursorIndexOfMsgExtensions);
        _result.setMsgExtensions(_tmp_10);
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfMsgUnCount);
        _result.setMsgUnCount(_tmp_11);
        final long _tmp_12;
        _tmp_12 = _cursor.getLong(_cursorIndexOfMsgId);
        _result.setMsg_id(_tmp_12);
        final int _tmp_13;
        _tmp_13 = _cursor.getInt(_cursorIndexOfState);
        _result.setState(_tmp_13);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Narrows the lookup to one owner, so a contact uid shared by several owners yields this owner's
  // row, or null if this owner has none.
  @Override
  public ContactsBean queryByCharIdandUserId(String uid, String user_id) {
    final String _sql = "select * from t_contact where t_contact.uid = ? and t_contact.my_user_id = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 2;
    if (user_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, user_id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfHeadImg = CursorUtil.getColumnIndexOrThrow(_cursor, "head_image");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nick_name");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfTheTopTime = CursorUtil.getColumnIndexOrThrow(_cursor, "the_top_time");
      final int _cursorIndexOfMyUserid = CursorUtil.getColumnIndexOrThrow(_cursor, "my_user_id");
      final int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_type");
      final int _cursorIndexOfMsgContent = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_content");
      final int _cursorIndexOfMsgExtensions = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_extensions");
      final int _cursorIndexOfMsgUnCount = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_un_count");
      final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_id");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final ContactsBean _result;
      if(_cursor.moveToFirst()) {
        _result = new ContactsBean();
        final long _tmp;
        _tmp = _cursor.getLong(_cursorIndexOfId);
        _result.set_id(_tmp);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfUid);
        _result.setUid(_tmp_1);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfHeadImg);
        _result.setHeadImg(_tmp_2);
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfNickname);
        _result.setNickname(_tmp_3);
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfRemark);
        _result.setRemark(_tmp_4);
        final long _tmp_5;
        _tmp_5 = _cursor.getLong(_cursorIndexOfUpdateTime);
        _result.setUpdateTime(_tmp_5);
        final long _tmp_6;
        _tmp_6 = _cursor.getLong(_cursorIndexOfTheTopTime);
        _result.setTheTopTime(_tmp_6);
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfMyUserid);
        _result.setMyUserid(_tmp_7);
        final String _tmp_8;
        _tmp_8 = _cursor.getString(_cursorIndexOfMsgType);
        _result.setMsgType(_tmp_8);
        final String _tmp_9;
        _tmp_9 = _cursor.getString(_cursorIndexOfMsgContent);
        _result.setMsgContent(_tmp_9);
        final String _tmp_10;
        _tmp_10 = _cursor.getString(_cursorIndexOfMsgExtensions);
        _result.setMsgExtensions(_tmp_10);
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfMsgUnCount);
        _result.setMsgUnCount(_tmp_11);
        final long _tmp_12;
        _tmp_12 = _cursor.getLong(_cursorIndexOfMsgId);
        _result.setMsg_id(_tmp_12);
        final int _tmp_13;
        _tmp_13 = _cursor.getInt(_cursorIndexOfState);
        _result.setState(_tmp_13);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the single stored state for a chat id, or null if no row exists. Callers can use that
  // null to choose between `insertState` and `updateUserState`.
  @Override
  public UserStateBean queryUserStateById(String chatId) {
    final String _sql = "select * from t_user_state where char_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (chatId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, chatId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCharId = CursorUtil.getColumnIndexOrThrow(_cursor, "char_id");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final UserStateBean _result;
      // Only the first row is read. `char_id` is the match key of the update and delete
      // statements, so at most one row is expected per id.
      if(_cursor.moveToFirst()) {
        _result = new UserStateBean();
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfCharId);
        _result.setCharId(_tmp);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfState);
        _result.setState(_tmp_1);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Emits every `t_user_state` row and re-queries on each change to that table while observed.
  // Changes to `t_contact` do not trigger it.
  @Override
  public LiveData<List<UserStateBean>> getLivataUserState() {
    final String _sql = "select * from t_user_state";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_user_state"}, false, new Callable<List<UserStateBean>>() {
      @Override
      public List<UserStateBean> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCharId = CursorUtil.getColumnIndexOrThrow(_cursor, "char_id");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final List<UserStateBean> _result = new ArrayList<UserStateBean>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final UserStateBean _item;
            _item = new UserStateBean();
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfCharId);
            _item.setCharId(_tmp);
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfState);
            _item.setState(_tmp_1);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the long-lived statement to Room's pool once the callable is garbage collected,
      // mirroring `getLivata`.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
