/*
 * Implements ChatMessageDao on a Room database: the constructor prepares an insert adapter, an
 * update adapter and two reusable statements for t_chat_message, and each DAO method uses one of
 * them. Insert and update bind all sixteen columns from a ChatMessageBean in the same order,
 * turning null strings into SQL NULL. Each write is wrapped as begin, mark successful, end, so an
 * exception before the mark makes endTransaction roll back. The shared statements are acquired,
 * bound, run and then released in finally, so the next call can reuse them.
 */
package com.solnono.veil.db.room;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.solnono.veil.moudle.business.message.bean.ChatMessageBean;

/**
 * Room-backed ChatMessageDao over t_chat_message. Each write runs in its own transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ChatMessageDao_Impl implements ChatMessageDao {
  private final RoomDatabase __db;

  // Builds and binds the INSERT OR REPLACE statement; a row with the same chat_msg_id is deleted
  // and replaced, not merged.
  private final EntityInsertionAdapter<ChatMessageBean> __insertionAdapterOfChatMessageBean;

  // Builds and binds the single-row UPDATE keyed on chat_msg_id.
  private final EntityDeletionOrUpdateAdapter<ChatMessageBean> __updateAdapterOfChatMessageBean;

  // Reusable compiled statement; acquire hands it out and release returns it for the next call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteMessage;

  private final SharedSQLiteStatement __preparedStmtOfSetAllMessageReadByChatId;

  public ChatMessageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChatMessageBean = new EntityInsertionAdapter<ChatMessageBean>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a chat_msg_id of 0 into NULL, so SQLite assigns the next key.
        return "INSERT OR REPLACE INTO `t_chat_message` (`chat_msg_id`,`chat_id`,`chat_send_type`,`chat_count`,`chat_hide`,`chat_msg_from`,`chat_msg_to`,`chat_msg_from_nick_name`,`chat_msg_from_head_img`,`chat_msg_to_nick_name`,`chat_msg_to_head_img`,`chat_msg_type`,`chat_msg_content`,`chat_msg_extensions`,`chat_msg_un_count`,`chat_msg_time`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatMessageBean value) {
        // Position 1 is the key: with the nullif in the query, a bean whose chat_msg_id is 0 gets
        // a fresh key, while one holding 42 replaces row 42.
        stmt.bindLong(1, value.getChat_msg_id());
        // Each nullable string is bound as NULL when missing, because bindString does not accept a
        // null value.
        if (value.getChatId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getChatId());
        }
        // Int and long fields are bound directly, so an unset one is stored as 0.
        stmt.bindLong(3, value.getChatSendType());
        stmt.bindLong(4, value.getChatCount());
        stmt.bindLong(5, value.getChatHide());
        if (value.getChatMsgFrom() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getChatMsgFrom());
        }
        if (value.getChatMsgTo() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getChatMsgTo());
        }
        if (value.getChatMsgFromNickname() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getChatMsgFromNickname());
        }
        if (value.getChatMsgFromHeadimg() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getChatMsgFromHeadimg());
        }
        if (value.getChatMsgToNickname() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getChatMsgToNickname());
        }
        if (value.getChatMsgToHeadimg() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getChatMsgToHeadimg());
        }
        if (value.getChatMsgType() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getChatMsgType());
        }
        if (value.getChatMsgContent() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getChatMsgContent());
        }
        if (value.getChatMsgExtensions() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getChatMsgExtensions());
        }
        stmt.bindLong(15, value.getChatMsgUnCount());
        stmt.bindLong(16, value.getChatMsgTime());
      }
    };
    this.__updateAdapterOfChatMessageBean = new EntityDeletionOrUpdateAdapter<ChatMessageBean>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT stops this statement on a constraint failure, and the exception then
        // skips setTransactionSuccessful, so the whole update is rolled back.
        return "UPDATE OR ABORT `t_chat_message` SET `chat_msg_id` = ?,`chat_id` = ?,`chat_send_type` = ?,`chat_count` = ?,`chat_hide` = ?,`chat_msg_from` = ?,`chat_msg_to` = ?,`chat_msg_from_nick_name` = ?,`chat_msg_from_head_img` = ?,`chat_msg_to_nick_name` = ?,`chat_msg_to_head_img` = ?,`chat_msg_type` = ?,`chat_msg_content` = ?,`chat_msg_extensions` = ?,`chat_msg_un_count` = ?,`chat_msg_time` = ? WHERE `chat_msg_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatMessageBean value) {
        // Position 1 rewrites chat_msg_id with the same value that position 17 matches in WHERE,
        // so the key never changes through this path.
        stmt.bindLong(1, value.getChat_msg_id());
        if (value.getChatId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getChatId());
        }
        stmt.bindLong(3, value.getChatSendType());
        stmt.bindLong(4, value.getChatCount());
        stmt.bindLong(5, value.getChatHide());
        if (value.getChatMsgFrom() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getChatMsgFrom());
        }
        if (value.getChatMsgTo() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getChatMsgTo());
        }
        if (value.getChatMsgFromNickname() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getChatMsgFromNickname());
        }
        if (value.getChatMsgFromHeadimg() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getChatMsgFromHeadimg());
        }
        if (value.getChatMsgToNickname() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getChatMsgToNickname());
        }
        if (value.getChatMsgToHeadimg() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getChatMsgToHeadimg());
        }
        if (value.getChatMsgType() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getChatMsgType());
        }
        if (value.getChatMsgContent() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getChatMsgContent());
        }
        if (value.getChatMsgExtensions() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getChatMsgExtensions());
        }
        stmt.bindLong(15, value.getChatMsgUnCount());
        stmt.bindLong(16, value.getChatMsgTime());
        // Binds the WHERE key; if no row has this chat_msg_id the statement changes nothing and
        // raises no error.
        stmt.bindLong(17, value.getChat_msg_id());
      }
    };
    this.__preparedStmtOfDeleteMessage = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM t_chat_message WHERE chat_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetAllMessageReadByChatId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE t_chat_message SET chat_msg_un_count = 0 WHERE chat_id = ?";
        return _query;
      }
    };
  }

  @Override
  public long insertChatMessage(final ChatMessageBean chatMessageBean) {
    // Guards against being called from inside a coroutine-based Room transaction, which blocking
    // DAO calls may not join.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId gives the SQLite rowid of the new row, or -1 if the insert failed.
      long _result = __insertionAdapterOfChatMessageBean.insertAndReturnId(chatMessageBean);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateChatMessage(final ChatMessageBean chatMessageBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds and runs the update for this one bean; its count of changed rows is not
      // passed back.
      __updateAdapterOfChatMessageBean.handle(chatMessageBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteMessage(final String chatId) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired and bound before the transaction begins, and released only
    // after it ends.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMessage.acquire();
    int _argIndex = 1;
    // A null chatId binds NULL, and chat_id = NULL is never true in SQL, so nothing is deleted.
    if (chatId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, chatId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release sits in finally so the statement is returned even when the delete throws.
      __preparedStmtOfDeleteMessage.release(_stmt);
    }
  }

  @Override
  public void setAllMessageReadByChatId(final String chatId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetAllMessageReadByChatId.acquire();
    int _argIndex = 1;
    if (chatId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, chatId);
    }
    __db.beginTransaction();
    try {
      // Sets chat_msg_un_count to 0 on every row of the chat in one statement; three rows holding
      // 2, 1 and 5 all end at 0.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetAllMessageReadByChatId.release(_stmt);
    }
  }
}
