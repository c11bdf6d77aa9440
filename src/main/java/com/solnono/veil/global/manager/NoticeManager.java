package com.solnono.veil.global.manager;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;

import com.solnono.veil.db.dataBase.DBManager;
import com.solnono.veil.db.dataBase.SQLiteTemplate;
import com.solnono.veil.global.gloadbean.Notice;
import com.solnono.veil.tools.auxTools.StringUtil;

/**
 * Stores notices in im_notice of the per-user database. Status 1 marks a notice unread; the
 * recent-chat lists count those per sender (type 3 is a chat notice).
 */
public class NoticeManager {
    private static NoticeManager noticeManager;
    private static DBManager manager;

    /**
     * Picks the database by the username saved under eim_login_set, as SoloMsgManager does.
     */
    private NoticeManager(Context context) {
        SharedPreferences sp = context.getSharedPreferences("eim_login_set",
                Context.MODE_PRIVATE);
        String username = sp.getString("username", null);
        manager = DBManager.getInstance(context, username);
    }

    public static NoticeManager getInstance(Context context) {
        if (noticeManager == null) {
            noticeManager = new NoticeManager(context.getApplicationContext());
        }
        return noticeManager;
    }

    /**
     * Empty text fields are left out of the row; type and status are always written. Returns the
     * key reported by insert.
     */
    public long saveNotice(Notice notice) {
        SQLiteTemplate st = SQLiteTemplate.getInstance(manager, false);
        ContentValues cv = new ContentValues();
        cv.put("type", notice.getNoticeType());
        if (StringUtil.notEmpty(notice.getTitle())) {
            cv.put("title", StringUtil.doEmpty(notice.getTitle()));
        }
        if (StringUtil.notEmpty(notice.getContent())) {
            cv.put("content", StringUtil.doEmpty(notice.getContent()));
        }
        if (StringUtil.notEmpty(notice.getFrom())) {
            cv.put("notice_from", StringUtil.doEmpty(notice.getFrom()));
        }
        if (StringUtil.notEmpty(notice.getNoticeTime())) {
            cv.put("notice_time", StringUtil.doEmpty(notice.getNoticeTime()));
        }
        cv.put("status", notice.getStatus());
        return st.insert("im_notice", cv);
    }

    /**
     * Sets the status of every notice from this sender, e.g. 0 once its chat is opened. An empty
     * sender changes nothing.
     */
    public void updateStatusByFrom(String from, int status) {
        if (StringUtil.empty(from)) {
            return;
        }
        ContentValues cv = new ContentValues();
        cv.put("status", status);
        manager.openDatabase().update("im_notice", cv, "notice_from=?", new String[]{from});
    }
}
