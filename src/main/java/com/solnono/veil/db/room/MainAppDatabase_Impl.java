/*
 * Implements MainAppDatabase: builds the SQLite open helper whose delegate creates, drops and
 * validates the four tables, registers those tables for change tracking, and lazily creates one
 * instance of each DAO implementation. A new file goes through createAllTables and then onCreate.
 * A version change goes through onPreMigrate, migrations and validation, or through dropAllTables
 * and createAllTables when falling back, and then onPostMigrate. onOpen runs last and stores the
 * connection that the base class, the tracker and the DAOs share.
 */
package com.solnono.veil.db.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class MainAppDatabase_Impl extends MainAppDatabase {
	/**
	 * Each DAO field is volatile so that an instance created under the lock on one thread is seen
	 * fully built by threads reading it without the lock.
	 */
	private volatile SysMsgDao _sysMsgDao;

	private volatile ContactsDao _contactsDao;

	private volatile ChatMessageDao _chatMessageDao;

	@Override
	protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
		// The delegate's version 13 must match the @Database version. The two strings passed after
		// the delegate are the schema identity hashes the helper compares with room_master_table,
		// and they must change together with the table definitions below.
		final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(13) {
			@Override
			public void createAllTables(SupportSQLiteDatabase _db) {
				// msgType, not _id, is the primary key, so the table holds at most one row per
				// message type across all users.
				_db.execSQL("CREATE TABLE IF NOT EXISTS `t_sys_msg` (`_id` INTEGER NOT NULL, `msgType` TEXT NOT NULL, `msgInfo` TEXT, `imgHeadId` TEXT, `msgUnCount` INTEGER NOT NULL, `msgCreateTime` INTEGER NOT NULL, `userId` TEXT, PRIMARY KEY(`msgType`))");
				// _id is an auto-assigned key while uid is nullable and not unique, so several
				// rows can share a uid, for example one per my_user_id. Primitive fields map to
				// NOT NULL columns.
				_db.execSQL("CREATE TABLE IF NOT EXISTS `t_contact` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uid` TEXT, `head_image` TEXT, `nick_name` TEXT, `remark` TEXT, `update_time` INTEGER NOT NULL, `the_top_time` INTEGER NOT NULL, `my_user_id` TEXT, `msg_type` TEXT, `msg_content` TEXT, `msg_extensions` TEXT, `msg_un_count` INTEGER NOT NULL, `msg_id` INTEGER NOT NULL, `state` INTEGER NOT NULL)");
				// One state row per char_id.
				_db.execSQL("CREATE TABLE IF NOT EXISTS `t_user_state` (`char_id` TEXT NOT NULL, `state` INTEGER NOT NULL, PRIMARY KEY(`char_id`))");
				_db.execSQL("CREATE TABLE IF NOT EXISTS `t_chat_message` (`chat_msg_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `chat_id` TEXT, `chat_send_type` INTEGER NOT NULL, `chat_count` INTEGER NOT NULL, `chat_hide` INTEGER NOT NULL, `chat_msg_from` TEXT, `chat_msg_to` TEXT, `chat_msg_from_nick_name` TEXT, `chat_msg_from_head_img` TEXT, `chat_msg_to_nick_name` TEXT, `chat_msg_to_head_img` TEXT, `chat_msg_type` TEXT, `chat_msg_content` TEXT, `chat_msg_extensions` TEXT, `chat_msg_un_count` INTEGER NOT NULL, `chat_msg_time` INTEGER NOT NULL)");
				// room_master_table keeps a single row at a fixed id holding the identity hash,
				// which is read back on later opens to detect a schema that no longer matches.
				_db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
				_db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd3e179877865ecde25f0510f2bcff363')");
			}

			// Drops only the four entity tables. room_master_table stays, and createAllTables
			// rewrites its row afterwards.
			@Override
			public void dropAllTables(SupportSQLiteDatabase _db) {
				_db.execSQL("DROP TABLE IF EXISTS `t_sys_msg`");
				_db.execSQL("DROP TABLE IF EXISTS `t_contact`");
				_db.execSQL("DROP TABLE IF EXISTS `t_user_state`");
				_db.execSQL("DROP TABLE IF EXISTS `t_chat_message`");
				// mCallbacks holds the callbacks given to the builder, including the one added in
				// getInstance. Each is told the data was wiped.
				if (mCallbacks != null) {
					for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
						mCallbacks.get(_i).onDestructiveMigration(_db);
					}
				}
			}

			// Runs only for a newly created file, after createAllTables, and forwards to every
			// builder callback.
			@Override
			protected void onCreate(SupportSQLiteDatabase _db) {
				if (mCallbacks != null) {
					for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
						mCallbacks.get(_i).onCreate(_db);
					}
				}
			}

			@Override
			public void onOpen(SupportSQLiteDatabase _db) {
				// Stores the handle the base class queries through. It is set before the tracker
				// and the callbacks run so that they act on this same connection.
				mDatabase = _db;
				// Installs the change-tracking table and triggers for the four tables. This is
				// what makes LiveData queries such as getLivata, getSysMessages and getUnreadCount
				// re-run after writes.
				internalInitInvalidationTracker(_db);
				if (mCallbacks != null) {
					for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
						mCallbacks.get(_i).onOpen(_db);
					}
				}
			}

			// Removes full-text-search sync triggers before migrating. None of the four tables
			// here is a full-text-search table.
			@Override
			public void onPreMigrate(SupportSQLiteDatabase _db) {
				DBUtil.dropFtsSyncTriggers(_db);
			}

			@Override
			public void onPostMigrate(SupportSQLiteDatabase _db) {
			}

			// Builds the expected TableInfo for each table in turn and compares it with what
			// TableInfo.read finds in the file. The first mismatch returns failure with an
			// expected-versus-found text, which the open helper turns into an exception.
			@Override
			protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
				final HashMap<String, TableInfo.Column> _columnsTSysMsg = new HashMap<String, TableInfo.Column>(7);
				// Column arguments: name, type affinity, not-null flag, position in the primary
				// key (0 means not part of it), default value (none), and origin.
				_columnsTSysMsg.put("_id", new TableInfo.Column("_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				// Position 1 marks msgType as the only primary key column, matching the CREATE
				// TABLE above.
				_columnsTSysMsg.put("msgType", new TableInfo.Column("msgType", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsTSysMsg.put("msgInfo", new TableInfo.Column("msgInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsTSysMsg.put("imgHeadId", new TableInfo.Column("imgHeadId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsTSysMsg.put("msgUnCount", new TableInfo.Column("msgUnCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsTSysMsg.put("msgCreateTime", new TableInfo.Column("msgCreateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsTSysMsg.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				final HashSet<TableInfo.ForeignKey> _foreignKeysTSysMsg = new HashSet<TableInfo.ForeignKey>(0);
				final HashSet<TableInfo.Index> _indicesTSysMsg = new HashSet<TableInfo.Index>(0);
				final TableInfo _infoTSysMsg = new TableInfo("t_sys_msg", _columnsTSysMsg, _foreignKeysTSysMsg, _indicesTSysMsg);
				final TableInfo _existingTSysMsg = TableInfo.read(_db, "t_sys_msg");
				// TableInfo equality compares columns, foreign keys and indices. If the stored
				// t_sys_msg lacked userId, for example, the column maps would differ and this
				// branch would report SystemMessageBean.
				if (! _infoTSysMsg.equals(_existingTSysMsg)) {
					return new RoomOpenHelper.ValidationResult(false, "t_sys_msg(com.solnono.veil.moudle.business.message.systemmessage.bean.SystemMessageBean).\n"
							+ " Expected:\n" + _infoTSysMsg + "\n"
							+ " Found:\n" + _existingTSysMsg);
				}
				final HashMap<String, TableInfo.Column> _columnsTContact = new HashMap<String, TableInfo.Column>(14);
				// _id is the only key column and is not null, as in the AUTOINCREMENT declaration.
				_columnsTContact.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsTContact.put("uid", new TableInfo.Column("uid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsTContact.put("head_image", new TableInfo.Column("head_image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsTContact.put("nick_name", new TableInfo.Column("nick_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsTContact.put("remark", new TableInfo.Column("remark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsTContact.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsTContact.put("the_top_time", new TableInfo.Column("the_top_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsTContact.put("my_user_id", new TableInfo.Column("my_user_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsTContact.put("msg_type", new TableInfo.Column("msg_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsTContact.put("msg_content", new TableInfo.Column("msg_content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsTContact.put("msg_extensions", new TableInfo.Column("msg_extensions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsTContact.put("msg_un_count", new TableInfo.Column("msg_un_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsTContact.put("msg_id", new TableInfo.Column("msg_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsTContact.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				final HashSet<TableInfo.ForeignKey> _foreignKeysTContact = new HashSet<TableInfo.ForeignKey>(0);
				final HashSet<TableInfo.Index> _indicesTContact = new HashSet<TableInfo.Index>(0);
				final TableInfo _infoTContact = new TableInfo("t_contact", _columnsTContact, _foreignKeysTContact, _indicesTContact);
				final TableInfo _existingTContact = TableInfo.read(_db, "t_contact");
				if (! _infoTContact.equals(_existingTContact)) {
					return new RoomOpenHelper.ValidationResult(false, "t_contact(com.solnono.veil.moudle.business.message.bean.ContactsBean).\n"
							+ " Expected:\n" + _infoTContact + "\n"
							+ " Found:\n" + _existingTContact);
				}
				final HashMap<String, TableInfo.Column> _columnsTUserState = new HashMap<String, TableInfo.Column>(2);
				// char_id is both the not-null key column and the lookup used by the contact DAO.
				_columnsTUserState.put("char_id", new TableInfo.Column("char_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsTUserState.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				final HashSet<TableInfo.ForeignKey> _foreignKeysTUserState = new HashSet<TableInfo.ForeignKey>(0);
				final HashSet<TableInfo.Index> _indicesTUserState = new HashSet<TableInfo.Index>(0);
				final TableInfo _infoTUserState = new TableInfo("t_user_state", _columnsTUserState, _foreignKeysTUserState, _indicesTUserState);
				final TableInfo _existingTUserState = TableInfo.read(_db, "t_user_state");
				if (! _infoTUserState.equals(_existingTUserState)) {
					return new RoomOpenHelper.ValidationResult(false, "t_user_state(com.solnono.veil.moudle.business.message.bean.UserStateBean).\n"
							+ " Expected:\n" + _infoTUserState + "\n"
							+ " Found:\n" + _existingTUserState);
				}
				final HashMap<String, TableInfo.Column> _columnsTChatMessage = new HashMap<String, TableInfo.Column>(16);
				// chat_msg_id is the auto-assigned key, and every other column is non-key.
				_columnsTChatMessage.put("chat_msg_id", new TableInfo.Column("chat_msg_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsTChatMessage.put("chat_id", new TableInfo.Column("chat_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsTChatMessage.put("chat_send_type", new TableInfo.Column("chat_send_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsTChatMessage.put("chat_count", new TableInfo.Column("chat_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsTChatMessage.put("chat_hide", new TableInfo.Column("chat_hide", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsTChatMessage.put("chat_msg_from", new TableInfo.Column("chat_msg_from", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsTChatMessage.put("chat_msg_to", new TableInfo.Column("chat_msg_to", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsTChatMessage.put("chat_msg_from_nick_name", new TableInfo.Column("chat_msg_from_nick_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsTChatMessage.put("chat_msg_from_head_img", new TableInfo.Column("chat_msg_from_head_img", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsTChatMessage.put("chat_msg_to_nick_name", new TableInfo.Column("chat_msg_to_nick_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsTChatMessage.put("chat_msg_to_head_img", new TableInfo.Column("chat_msg_to_head_img", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsTChatMessage.put("chat_msg_type", new TableInfo.Column("chat_msg_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsTChatMessage.put("chat_msg_content", new TableInfo.Column("chat_msg_content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsTChatMessage.put("chat_msg_extensions", new TableInfo.Column("chat_msg_extensions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsTChatMessage.put("chat_msg_un_count", new TableInfo.Column("chat_msg_un_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsTChatMessage.put("chat_msg_time", new TableInfo.Column("chat_msg_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				final HashSet<TableInfo.ForeignKey> _foreignKeysTChatMessage = new HashSet<TableInfo.ForeignKey>(0);
				final HashSet<TableInfo.Index> _indicesTChatMessage = new HashSet<TableInfo.Index>(0);
				final TableInfo _infoTChatMessage = new TableInfo("t_chat_message", _columnsTChatMessage, _foreignKeysTChatMessage, _indicesTChatMessage);
				final TableInfo _existingTChatMessage = TableInfo.read(_db, "t_chat_message");
				if (! _infoTChatMessage.equals(_existingTChatMessage)) {
					return new RoomOpenHelper.ValidationResult(false, "t_chat_message(com.solnono.veil.moudle.business.message.bean.ChatMessageBean).\n"
							+ " Expected:\n" + _infoTChatMessage + "\n"
							+ " Found:\n" + _existingTChatMessage);
				}
				// Reached only after all four tables matched.
				return new RoomOpenHelper.ValidationResult(true, null);
			}
		}, "d3e179877865ecde25f0510f2bcff363", "4150887df29bf9549bf93a9e743bb4e3");
		// Combines the file name from the builder ("app.db") with the callback above. The factory
		// from the configuration then creates the actual helper.
		final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
				.name(configuration.name)
				.callback(_openCallback)
				.build();
		final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
		return _helper;
	}

	/**
	 * There are no shadow tables and no views, so only the four named tables are observed. Those
	 * names must match the table names used in DAO queries, or observers will not be notified.
	 */
	@Override
	protected InvalidationTracker createInvalidationTracker() {
		final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
		final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
		return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "t_sys_msg","t_contact","t_user_state","t_chat_message");
	}

	@Override
	public void clearAllTables() {
		// The base class check for main-thread calls honours the builder's allowMainThreadQueries
		// setting.
		super.assertNotMainThread();
		final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
		try {
			// All four deletes share one transaction, so either every table is emptied or, if one
			// statement throws, none is.
			super.beginTransaction();
			_db.execSQL("DELETE FROM `t_sys_msg`");
			_db.execSQL("DELETE FROM `t_contact`");
			_db.execSQL("DELETE FROM `t_user_state`");
			_db.execSQL("DELETE FROM `t_chat_message`");
			super.setTransactionSuccessful();
		} finally {
			// Ending the transaction in finally commits on success and rolls back otherwise. The
			// checkpoint then copies the write-ahead log into the main file.
			super.endTransaction();
			_db.query("PRAGMA wal_checkpoint(FULL)").close();
			// SQLite refuses VACUUM inside a transaction, so space is compacted only when the
			// caller holds no outer transaction.
			if (!_db.inTransaction()) {
				_db.execSQL("VACUUM");
			}
		}
	}

	/**
	 * Lazily creates the DAO once: the unlocked read serves the common case, and the second check
	 * under the lock stops two racing threads from each building one.
	 */
	@Override
	public SysMsgDao getSysMgDao() {
		if (_sysMsgDao != null) {
			return _sysMsgDao;
		} else {
			synchronized(this) {
				if(_sysMsgDao == null) {
					_sysMsgDao = new SysMsgDao_Impl(this);
				}
				return _sysMsgDao;
			}
		}
	}

	/**
	 * Same lazy single-instance pattern, holding the contacts DAO bound to this database.
	 */
	@Override
	public ContactsDao getContacts() {
		if (_contactsDao != null) {
			return _contactsDao;
		} else {
			synchronized(this) {
				if(_contactsDao == null) {
					_contactsDao = new ContactsDao_Impl(this);
				}
				return _contactsDao;
			}
		}
	}

	/**
	 * Same lazy single-instance pattern for the chat message DAO.
	 */
	@Override
	public ChatMessageDao getChatMessageDao() {
		if (_chatMessageDao != null) {
			return _chatMessageDao;
		} else {
			synchronized(this) {
				if(_chatMessageDao == null) {
					_chatMessageDao = new ChatMessageDao_Impl(this);
				}
				return _chatMessageDao;
			}
		}
	}
}
