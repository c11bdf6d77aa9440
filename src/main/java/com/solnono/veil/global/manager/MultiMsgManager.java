/*
 * Stores and reads group-chat message rows in the im_multi_msg_his table of a per-user database. A
 * single lazily built instance picks that database from the username saved in the eim_login_set
 * preferences. Every method then takes a SQLiteTemplate over the same DBManager, builds
 * ContentValues or bound string arguments, and hands them to it. Rows are written by saveIMMessage
 * and patched by updateStatus. They are read back paged by sender, counted or deleted by sender,
 * or summarized as one row per sender together with a count of matching im_notice rows.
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
import com.solnono.veil.tools.auxTools.StringUtil;

import java.util.List;

public class MultiMsgManager {

    /**
     * Cached instance, built on the first getInstance call and then kept, so the context passed to
     * later calls is not used.
     */
    private static MultiMsgManager messageManager;
    /**
     * Database handle bound to the username that was read when the instance was built; a username
     * saved later does not change it while the instance exists.
     */
    private static DBManager manager;

    private MultiMsgManager(Context context) {
        SharedPreferences sp = context.getSharedPreferences("eim_login_set", Context.MODE_PRIVATE);
        // Null when no username has been saved, and that null is passed on to
        // DBManager.getInstance as is.
        String username = sp.getString("username", null);
        manager = DBManager.getInstance(context, username);
    }

    public static MultiMsgManager getInstance(Context context) {
        if (messageManager == null) {
            messageManager = new MultiMsgManager(context);
        }
        return messageManager;
    }

    /**
     * Writes one row and returns whatever SQLiteTemplate.insert reports as its key. Content,
     * sender and group are put only when non-empty, so those columns get no value from this call,
     * while msg_type and msg_time are written every time.
     */
    public long saveIMMessage(IMMessage msg) {
        SQLiteTemplate st = SQLiteTemplate.getInstance(manager, false);
        ContentValues cv = new ContentValues();
        if (StringUtil.notEmpty(msg.getContent()))
            cv.put("content", StringUtil.doEmpty(msg.getContent()));
        if (StringUtil.notEmpty(msg.getFromSubJid()))
            cv.put("msg_from", StringUtil.doEmpty(msg.getFromSubJid()));
        if (StringUtil.notEmpty(msg.getGroup()))
            cv.put("msg_group", StringUtil.doEmpty(msg.getGroup()));
        cv.put("msg_type", msg.getMsgType());
        cv.put("msg_time", msg.getTime());

        long key = st.insert("im_multi_msg_his", cv);

        return key;
    }


    /**
     * Sets only the status column of the row whose id equals msgid and leaves the other columns as
     * they are.
     */
    public void updateStatus(String msgid, Integer status) {
        SQLiteTemplate st = SQLiteTemplate.getInstance(manager, false);
        ContentValues cv = new ContentValues();
        cv.put("status", status);
        st.updateById("im_multi_msg_his", msgid, cv);
    }


    /**
     * @param pageNo 页码，从 1 开始
     * @param psize  每页记录数
     * @return List<IMMessage>
     */
    public List<IMMessage> getMessageListByFrom(String from, int pageNo,
                                                int psize) {
        // A null or empty sender returns null rather than an empty list, so callers must check for
        // null before iterating.
        if (StringUtil.empty(from)) {
            return null;
        }

        SQLiteTemplate st = SQLiteTemplate.getInstance(manager, false);
        // SQLite reads limit ?, ? as offset and then count. For example, pageNo 3 with psize 20
        // binds offset 40 and count 20, which returns the 41st to 60th rows in descending msg_time
        // order.
        List<IMMessage> list = st
                .queryForList(
                        new SQLiteTemplate.RowMapper<IMMessage>() {

                            // Copies one cursor row into a new IMMessage; _id is not selected, so
                            // these messages carry no row id for a later update.
                            @Override
                            public IMMessage mapRow(Cursor rs, int rowNum) {
                                IMMessage msg = new IMMessage();
                                msg.setContent(rs.getString(rs.getColumnIndex("content")));
                                msg.setFromSubJid(rs.getString(rs.getColumnIndex("msg_from")));
                                msg.setGroup(rs.getString(rs.getColumnIndex("msg_group")));
                                msg.setMsgType(rs.getInt(rs.getColumnIndex("msg_type")));
                                msg.setTime(rs.getString(rs.getColumnIndex("msg_time")));
                                return msg;
                            }

                        },
                        "select content,msg_from,msg_group, msg_type, msg_time "
                                + "from im_multi_msg_his where msg_from=? "
                                + "order by msg_time desc limit ? , ? ",
                        new String[]{"" + from, "" + (pageNo - 1) * psize,
                                "" + psize});
        return list;
    }

    /**
     * Returns 0 for an empty sender; otherwise it returns SQLiteTemplate.getCount for the rows
     * whose msg_from matches, and the selected columns do not affect that number.
     */
    public int getChatCountWithSb(String from) {
        if (StringUtil.empty(from)) {
            return 0;
        }

        SQLiteTemplate st = SQLiteTemplate.getInstance(manager, false);
        return st
                .getCount(
                        "select _id,content,msg_from,msg_group, msg_type  from im_multi_msg_his where msg_from=?",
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
        return st.deleteByCondition("im_multi_msg_his", whereClause, new String[]{"" + from});
    }


    /**
     * 取出最近联系人列表和最近聊天记录
     *
     * @return 最近联系人列表对象
     */
    public List<ChartHisBean> getRecentContactsWithLastMsg() {
        SQLiteTemplate st = SQLiteTemplate.getInstance(manager, false);
        // Grouping by msg_from yields one row per sender, and SQLite takes the other selected
        // columns from one row of that group. Groups are then ordered by that row's _id
        // descending, and at most 100 senders come back.
        String sql = "select _id,content,msg_time,msg_from ,msg_group from im_multi_msg_his group by msg_from order by _id desc limit 100";
        List<ChartHisBean> contacterList = st
                .queryForList(
                        new SQLiteTemplate.RowMapper<ChartHisBean>() {
                            @Override
                            public ChartHisBean mapRow(Cursor rs, int rowNum) {
                                ChartHisBean ch = new ChartHisBean();
                                ch.setId(rs.getString(rs.getColumnIndex("_id")));
                                ch.setContent(rs.getString(rs.getColumnIndex("content")));
                                ch.setFrom(rs.getString(rs.getColumnIndex("msg_from")));
                                ch.setGroup(rs.getString(rs.getColumnIndex("msg_group")));
                                ch.setNoticeTime(rs.getString(rs.getColumnIndex("msg_time")));
                                return ch;
                            }
                        }, sql, null);

        // Runs one extra count query per sender, so up to 100 in all. Each counts the im_notice
        // rows with status 1, type 3 and notice_from equal to that sender, and the result is
        // stored as noticeSum.
        for (ChartHisBean ch : contacterList) {
            String msql = "select _id from im_notice where status=? and type=? and notice_from=?";
            String[] selectionArgs = new String[]{"" + 1, "" + 3, ch.getFrom()};
            Integer noticeNum = st.getCount(msql, selectionArgs);
            ch.setNoticeSum(noticeNum);
        }
        return contacterList;

    }

}
