/*
 * Persists one-to-one chat messages in the im_solo_msg_history table of a per-user database and
 * reads them back as IMMessage or ChartHisBean objects. A single lazily built instance, created
 * from the application context, opens the DBManager for the username stored in the eim_login_set
 * preferences, and each method takes a SQLiteTemplate over it. saveIMMessage and
 * upDataIMMessageById share one mapping from IMMessage getters to columns, and the paged readers
 * map those same columns back through setters. The paged readers also return _id, so a message
 * read here can later be passed to upDataIMMessageById or updateStatus.
 * getRecentContactsWithLastMsg builds one summary per sender and then attaches a notice count from
 * im_notice.
 */
package com.solnono.veil.global.manager;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;

import com.solnono.veil.db.dataBase.DBManager;
import com.solnono.veil.db.dataBase.SQLiteTemplate;
import com.solnono.veil.global.gloadbean.ChartHisBean;
import com.solnono.veil.global.gloadbean.IMMessage;
import com.solnono.veil.global.logger.YJLog;
import com.solnono.veil.tools.auxTools.StringUtil;

import java.util.List;

public class SoloMsgManager {
    /**
     * Cached instance, built on the first getInstance call and kept afterwards, so the context
     * passed to later calls is ignored.
     */
    private static SoloMsgManager messageManager;
    /**
     * Database handle for the username read when the instance was built; every query and write in
     * this class goes through it.
     */
    private static DBManager manager;

    /**
     * Reads the saved username, logs it, and opens the matching DBManager; a missing username
     * reaches DBManager.getInstance as null.
     */
    private SoloMsgManager(Context context) {
        SharedPreferences sp = context.getSharedPreferences("eim_login_set",
                Context.MODE_PRIVATE);
        String username = sp.getString("username", null);
        YJLog.i("info", "databaseName=============" + username);
        manager = DBManager.getInstance(context, username);
    }

    public static SoloMsgManager getInstance(Context context) {
        if (messageManager == null) {
            // Passing the application context means the context handed on to DBManager is the
            // long-lived application one rather than whichever component called first.
            messageManager = new SoloMsgManager(context.getApplicationContext());
        }

        return messageManager;
    }

    /**
     * Inserts one message row built from the IMMessage and returns the key that
     * SQLiteTemplate.insert reports for it. Unlike the group table, no msg_group column is written
     * here.
     */
    public long saveIMMessage(IMMessage msg) {
        SQLiteTemplate st = SQLiteTemplate.getInstance(manager, false);
        ContentValues cv = new ContentValues();
        // Content and sender go through the same empty check as every optional column below, so an
        // empty sender leaves msg_from without a value, and that row then matches none of the
        // sender queries.
        if (StringUtil.notEmpty(msg.getContent()))
            cv.put("content",
                    StringUtil.doEmpty(msg.getContent()));
        if (StringUtil.notEmpty(msg.getFromSubJid()))
            cv.put("msg_from",
                    StringUtil.doEmpty(msg.getFromSubJid()));


        // msg_type and msg_time are written on every call without the empty check applied to the
        // text columns.
        cv.put("msg_type", msg.getMsgType());
        cv.put("msg_time", msg.getTime());

        // Each optional column from here on is set only when its getter returns non-empty text,
        // and the stored value is the getter's result passed through StringUtil.doEmpty.
        if (StringUtil.notEmpty(msg.getFrom_person())) {
            cv.put("from_person", StringUtil.doEmpty(msg.getFrom_person()));
        }
        if (StringUtil.notEmpty(msg.getTo_person())) {
            cv.put("to_person", StringUtil.doEmpty(msg.getTo_person()));
        }
        if (StringUtil.notEmpty(msg.getMsgContent())) {
            cv.put("msgContent", StringUtil.doEmpty(msg.getMsgContent()));
        }

        if (StringUtil.notEmpty(msg.getTimestamp())) {
            cv.put("timestamp", StringUtil.doEmpty(msg.getTimestamp()));
        }
        if (StringUtil.notEmpty(msg.getFrom_headimg())) {
            cv.put("from_headimg", StringUtil.doEmpty(msg.getFrom_headimg()));
        }
        if (StringUtil.notEmpty(msg.getFrom_nickname())) {
            cv.put("from_nickname", StringUtil.doEmpty(msg.getFrom_nickname()));
        }
        if (StringUtil.notEmpty(msg.getTo_headimg())) {
            cv.put("to_headimg", StringUtil.doEmpty(msg.getTo_headimg()));
        }
        if (StringUtil.notEmpty(msg.getTo_nickname())) {
            cv.put("to_nickname", StringUtil.doEmpty(msg.getTo_nickname()));
        }
        if (StringUtil.notEmpty(msg.getMessageType())) {
            cv.put("messageType", StringUtil.doEmpty(msg.getMessageType()));
        }
        if (StringUtil.notEmpty(msg.getMsg_isburn())) {
            cv.put("msg_isburn", StringUtil.doEmpty(msg.getMsg_isburn()));
        }
        if (StringUtil.notEmpty(msg.getRecordPath())) {
            cv.put("recordPath", StringUtil.doEmpty(msg.getRecordPath()));
        }
        if (StringUtil.notEmpty(msg.getVideoPath())) {
            cv.put("videoPath", StringUtil.doEmpty(msg.getVideoPath()));
        }
        if (StringUtil.notEmpty(msg.getRecordTime())) {
            cv.put("recordTime", StringUtil.doEmpty(msg.getRecordTime()));
        }
        if (StringUtil.notEmpty(msg.getVedioTime())) {
            cv.put("vedioTime", StringUtil.doEmpty(msg.getVedioTime()));
        }
        if (StringUtil.notEmpty(msg.getCoverPath())) {
            cv.put("coverPath", StringUtil.doEmpty(msg.getCoverPath()));
        }
        if (StringUtil.notEmpty(msg.getIsFire())) {
            cv.put("isFire", StringUtil.doEmpty(msg.getIsFire()));
        }

        // The new row's _id is what the readers later expose through IMMessage.setId.
        long key = st.insert("im_solo_msg_history", cv);
        return key;
    }

    /**
     * Overwrites the row whose _id equals msg.getId(), using the same column mapping as
     * saveIMMessage. Empty text fields are skipped, so they keep their stored values rather than
     * being cleared, while msg_type and msg_time are always replaced. The int count from
     * updateById is returned widened to long.
     */
    public long upDataIMMessageById(IMMessage msg) {
        SQLiteTemplate st = SQLiteTemplate.getInstance(manager, false);
        ContentValues cv = new ContentValues();
        if (StringUtil.notEmpty(msg.getContent()))
            cv.put("content",
                    StringUtil.doEmpty(msg.getContent()));
        if (StringUtil.notEmpty(msg.getFromSubJid()))
            cv.put("msg_from",
                    StringUtil.doEmpty(msg.getFromSubJid()));


        cv.put("msg_type", msg.getMsgType());
        cv.put("msg_time", msg.getTime());

        if (StringUtil.notEmpty(msg.getFrom_person())) {
            cv.put("from_person", StringUtil.doEmpty(msg.getFrom_person()));
        }
        if (StringUtil.notEmpty(msg.getTo_person())) {
            cv.put("to_person", StringUtil.doEmpty(msg.getTo_person()));
        }
        if (StringUtil.notEmpty(msg.getMsgContent())) {
            cv.put("msgContent", StringUtil.doEmpty(msg.getMsgContent()));
        }

        if (StringUtil.notEmpty(msg.getTimestamp())) {
            cv.put("timestamp", StringUtil.doEmpty(msg.getTimestamp()));
        }
        if (StringUtil.notEmpty(msg.getFrom_headimg())) {
            cv.put("from_headimg", StringUtil.doEmpty(msg.getFrom_headimg()));
        }
        if (StringUtil.notEmpty(msg.getFrom_nickname())) {
            cv.put("from_nickname", StringUtil.doEmpty(msg.getFrom_nickname()));
        }
        if (StringUtil.notEmpty(msg.getTo_headimg())) {
            cv.put("to_headimg", StringUtil.doEmpty(msg.getTo_headimg()));
        }
        if (StringUtil.notEmpty(msg.getTo_nickname())) {
            cv.put("to_nickname", StringUtil.doEmpty(msg.getTo_nickname()));
        }
        if (StringUtil.notEmpty(msg.getMessageType())) {
            cv.put("messageType", StringUtil.doEmpty(msg.getMessageType()));
        }
        if (StringUtil.notEmpty(msg.getMsg_isburn())) {
            cv.put("msg_isburn", StringUtil.doEmpty(msg.getMsg_isburn()));
        }
        if (StringUtil.notEmpty(msg.getRecordPath())) {
            cv.put("recordPath", StringUtil.doEmpty(msg.getRecordPath()));
        }
        if (StringUtil.notEmpty(msg.getVideoPath())) {
            cv.put("videoPath", StringUtil.doEmpty(msg.getVideoPath()));
        }
        if (StringUtil.notEmpty(msg.getRecordTime())) {
            cv.put("recordTime", StringUtil.doEmpty(msg.getRecordTime()));
        }
        if (StringUtil.notEmpty(msg.getVedioTime())) {
            cv.put("vedioTime", StringUtil.doEmpty(msg.getVedioTime()));
        }
        if (StringUtil.notEmpty(msg.getCoverPath())) {
            cv.put("coverPath", StringUtil.doEmpty(msg.getCoverPath()));
        }
        if (StringUtil.notEmpty(msg.getIsFire())) {
            cv.put("isFire", StringUtil.doEmpty(msg.getIsFire()));
        }

        // msg.getId() must hold the row _id, as set by getMessageListByFrom or
        // getNewMessageListByFrom; any other value targets a different row or none.
        int key = st.updateById("im_solo_msg_history", String.valueOf(msg.getId()), cv);
        return key;
    }


    /**
     * Sets only the status column of the row whose id equals msgid and leaves the message fields
     * untouched.
     */
    public void updateStatus(String msgid, Integer status) {
        SQLiteTemplate st = SQLiteTemplate.getInstance(manager, false);
        ContentValues cv = new ContentValues();
        cv.put("status", status);
        st.updateById("im_solo_msg_history", msgid, cv);
    }


    /**
     * @param psize
     *            每页记录数
     * @param pageNo
     *            页码，从 1 开始
     * @return List<IMMessage>
     */
    public List<IMMessage> getMessageListByFrom(String from, int pageNo, int psize) {
        // A null or empty sender returns null rather than an empty list, so callers must check
        // before iterating.
        if (StringUtil.empty(from)) {
            return null;
        }

        SQLiteTemplate st = SQLiteTemplate.getInstance(manager, false);
        // limit ?, ? binds offset then count. For example, pageNo 2 with psize 10 gives offset 10
        // and count 10, which returns the 11th to 20th rows in descending msg_time order.
        List<IMMessage> list = st
                .queryForList(new SQLiteTemplate.RowMapper<IMMessage>() {
                    // Reads every selected column back into a fresh IMMessage, including _id as an
                    // int. A column added to the insert mapping must also be added to the select
                    // list and here, or it is never read back.
                    @Override
                    public IMMessage mapRow(Cursor rs, int rowNum) {
                        IMMessage msg = new IMMessage();
                        msg.setId(rs.getInt(rs.getColumnIndex("_id")));
                        msg.setContent(rs.getString(rs.getColumnIndex("content")));
                        msg.setFromSubJid(rs.getString(rs.getColumnIndex("msg_from")));
                        msg.setMsgType(rs.getInt(rs.getColumnIndex("msg_type")));
                        msg.setTime(rs.getString(rs.getColumnIndex("msg_time")));

                        msg.setFrom_person(rs.getString(rs.getColumnIndex("from_person")));
                        msg.setTo_person(rs.getString(rs.getColumnIndex("to_person")));
                        msg.setMsgContent(rs.getString(rs.getColumnIndex("msgContent")));
                        msg.setTimestamp(rs.getString(rs.getColumnIndex("timestamp")));
                        msg.setFrom_headimg(rs.getString(rs.getColumnIndex("from_headimg")));
                        msg.setFrom_nickname(rs.getString(rs.getColumnIndex("from_nickname")));
                        msg.setTo_headimg(rs.getString(rs.getColumnIndex("to_headimg")));
                        msg.setTo_nickname(rs.getString(rs.getColumnIndex("to_nickname")));
                        msg.setMessageType(rs.getString(rs.getColumnIndex("messageType")));
                        msg.setMsg_isburn(rs.getString(rs.getColumnIndex("msg_isburn")));
                        msg.setRecordPath(rs.getString(rs.getColumnIndex("recordPath")));
                        msg.setVideoPath(rs.getString(rs.getColumnIndex("videoPath")));
                        msg.setRecordTime(rs.getString(rs.getColumnIndex("recordTime")));
                        msg.setVedioTime(rs.getString(rs.getColumnIndex("vedioTime")));
                        msg.setCoverPath(rs.getString(rs.getColumnIndex("coverPath")));
                        msg.setIsFire(rs.getString(rs.getColumnIndex("isFire")));
                        return msg;
                    }
                },
                        "select _id,content,msg_from, msg_type,msg_time,from_person,to_person,msgContent,timestamp,from_headimg,from_nickname,to_headimg,to_nickname,messageType,msg_isburn,recordPath,videoPath,recordTime,vedioTime,coverPath,isFire "
                                + "from im_solo_msg_history where msg_from=? "
                                + "order by msg_time desc limit ? , ? ",
                        new String[]{"" + from, "" + (pageNo - 1) * psize,
                                "" + psize});
        return list;
    }

    /**
     * Same paging and mapping as getMessageListByFrom, but a row must also have a matching
     * from_person. Only from is checked for emptiness, and from_person is bound exactly as given.
     */
    public List<IMMessage> getNewMessageListByFrom(String from, String from_person, int pageNo, int psize) {
        if (StringUtil.empty(from)) {
            return null;
        }

        SQLiteTemplate st = SQLiteTemplate.getInstance(manager, false);
        // For example, pageNo 1 with psize 15 binds offset 0 and count 15, returning the fifteen
        // matching rows with the highest msg_time.
        List<IMMessage> list = st
                .queryForList(new SQLiteTemplate.RowMapper<IMMessage>() {
                    @Override
                    public IMMessage mapRow(Cursor rs, int rowNum) {
                        IMMessage msg = new IMMessage();
                        msg.setId(rs.getInt(rs.getColumnIndex("_id")));
                        msg.setContent(rs.getString(rs.getColumnIndex("content")));
                        msg.setFromSubJid(rs.getString(rs.getColumnIndex("msg_from")));
                        msg.setMsgType(rs.getInt(rs.getColumnIndex("msg_type")));
                        msg.setTime(rs.getString(rs.getColumnIndex("msg_time")));

                        msg.setFrom_person(rs.getString(rs.getColumnIndex("from_person")));
                        msg.setTo_person(rs.getString(rs.getColumnIndex("to_person")));
                        msg.setMsgContent(rs.getString(rs.getColumnIndex("msgContent")));
                        msg.setTimestamp(rs.getString(rs.getColumnIndex("timestamp")));
                        msg.setFrom_headimg(rs.getString(rs.getColumnIndex("from_headimg")));
                        msg.setFrom_nickname(rs.getString(rs.getColumnIndex("from_nickname")));
                        msg.setTo_headimg(rs.getString(rs.getColumnIndex("to_headimg")));
                        msg.setTo_nickname(rs.getString(rs.getColumnIndex("to_nickname")));
                        msg.setMessageType(rs.getString(rs.getColumnIndex("messageType")));
                        msg.setMsg_isburn(rs.getString(rs.getColumnIndex("msg_isburn")));
                        msg.setRecordPath(rs.getString(rs.getColumnIndex("recordPath")));
                        msg.setVideoPath(rs.getString(rs.getColumnIndex("videoPath")));
                        msg.setRecordTime(rs.getString(rs.getColumnIndex("recordTime")));
                        msg.setVedioTime(rs.getString(rs.getColumnIndex("vedioTime")));
                        msg.setCoverPath(rs.getString(rs.getColumnIndex("coverPath")));
                        msg.setIsFire(rs.getString(rs.getColumnIndex("isFire")));
                        return msg;
                    }
                },
                        "select _id,content,msg_from, msg_type,msg_time,from_person,to_person,msgContent,timestamp,from_headimg,from_nickname,to_headimg,to_nickname,messageType,msg_isburn,recordPath,videoPath,recordTime,vedioTime,coverPath,isFire "
                                + "from im_solo_msg_history where msg_from=? and from_person =? "
                                + "order by msg_time desc limit ? , ? ",
                        new String[]{from, from_person, "" + (pageNo - 1) * psize,
                                "" + psize});
        return list;
    }

    /**
     * Returns 0 for an empty sender; otherwise it returns getCount over the rows whose msg_from
     * matches.
     */
    public int getChatCountWithSb(String from) {
        if (StringUtil.empty(from)) {
            return 0;
        }
        SQLiteTemplate st = SQLiteTemplate.getInstance(manager, false);

        // The count depends only on the msg_from filter, not on which columns the select list
        // names.
        return st
                .getCount(
                        "select _id,content,msg_from msg_type  from im_solo_msg_history where msg_from=?",
                        new String[]{"" + from});
    }


    /**
     * Deletes every history row from this sender and returns what deleteByCondition reports; an
     * empty sender deletes nothing and returns 0.
     */
    public int delChatHisWithSb(String from) {
        if (StringUtil.empty(from)) {
            return 0;
        }
        SQLiteTemplate st = SQLiteTemplate.getInstance(manager, false);

        String whereClause = "msg_from" + "=?";
        return st.deleteByCondition("im_solo_msg_history", whereClause,
                new String[]{"" + from});
    }

    /**
     * @return 最近聊天记录对象，包括联系人信息和最后一条消息内容
     */
    public List<ChartHisBean> getRecentContactsWithLastMsg() {
        SQLiteTemplate st = SQLiteTemplate.getInstance(manager, false);
        // Grouping by msg_from gives one row per sender, and SQLite fills the other columns from
        // one row of that group. Groups are ordered by that row's _id descending, and the list is
        // capped at 100 senders.
        String sql = "select _id,content,msg_time,msg_from,from_person,to_person,msgContent,timestamp,from_headimg,from_nickname,to_headimg,to_nickname,messageType,msg_isburn,recordPath,videoPath,recordTime,vedioTime,coverPath,isFire from im_solo_msg_history group by msg_from order by _id desc limit 100";

        // 第一步 按 msg_from 分组，查找消息列表。
        List<ChartHisBean> contacterList = st
                .queryForList(
                        new SQLiteTemplate.RowMapper<ChartHisBean>() {
                            // Copies one grouped row into a ChartHisBean. Here _id is read as a
                            // string, while the paged readers read it as an int.
                            @Override
                            public ChartHisBean mapRow(Cursor rs, int rowNum) {
                                ChartHisBean ch = new ChartHisBean();

                                ch.setId(rs.getString(rs.getColumnIndex("_id")));
                                ch.setContent(rs.getString(rs.getColumnIndex("content")));
                                ch.setFrom(rs.getString(rs.getColumnIndex("msg_from")));
                                ch.setNoticeTime(rs.getString(rs.getColumnIndex("msg_time")));
                                ch.setFromPerson(rs.getString(rs.getColumnIndex("from_person")));
                                ch.setToPerson(rs.getString(rs.getColumnIndex("to_person")));
                                ch.setMsgContent(rs.getString(rs.getColumnIndex("msgContent")));
                                ch.setTimestamp(rs.getString(rs.getColumnIndex("timestamp")));
                                ch.setFrom_headimg(rs.getString(rs.getColumnIndex("from_headimg")));
                                ch.setFrom_nickname(rs.getString(rs.getColumnIndex("from_nickname")));
                                ch.setTo_headimg(rs.getString(rs.getColumnIndex("to_headimg")));
                                ch.setTo_nickname(rs.getString(rs.getColumnIndex("to_nickname")));
                                ch.setMessageType(rs.getString(rs.getColumnIndex("messageType")));
                                ch.setMsg_isburn(rs.getString(rs.getColumnIndex("msg_isburn")));
                                ch.setRecordPath(rs.getString(rs.getColumnIndex("recordPath")));
                                ch.setVideoPath(rs.getString(rs.getColumnIndex("videoPath")));
                                ch.setRecordTime(rs.getString(rs.getColumnIndex("recordTime")));
                                ch.setVedioTime(rs.getString(rs.getColumnIndex("vedioTime")));
                                ch.setCoverPath(rs.getString(rs.getColumnIndex("coverPath")));
                                ch.setIsFire(rs.getString(rs.getColumnIndex("isFire")));

                                return ch;
                            }
                        }, sql, null);

        // 第二步 查找未读通知数，然后赋值给消息列表。
        for (ChartHisBean ch : contacterList) {

            // One count query runs per sender, so up to 100 run after the grouped select.
            String msql = "select _id from im_notice where status=? and type=? and notice_from=?";
            // The literals 1 and 3 are joined to empty strings because every bind argument is
            // passed as text, alongside the sender's msg_from value.
            String[] selectionArgs = {1 + "", 3 + "", ch.getFrom()};

            Integer noticeNum = st.getCount(msql, selectionArgs);

            ch.setNoticeSum(noticeNum);
        }
        return contacterList;

    }

}
