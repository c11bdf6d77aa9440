/*
 * Room queries over t_contact and t_user_state: lists one owner's contacts pinned first, then most
 * recent, looks rows up by uid or char_id, writes and deletes rows, and resets unread counters.
 * The two LiveData reads re-emit when their table changes.
 */
package com.solnono.veil.db.room;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.solnono.veil.moudle.business.message.bean.ContactsBean;
import com.solnono.veil.moudle.business.message.bean.UserStateBean;

import java.util.List;

/**
 *
 *联系人表
 */
@Dao
public interface ContactsDao {

    /**
     * Substring search on nick_name: the keyword is wrapped as '%' || keyword || '%', so "an"
     * matches both "Dan" and "Anna". An empty keyword matches every non-null nick_name, and rows
     * whose nick_name is null never match. Rows with a larger the_top_time come first, and ties go
     * to the newest update_time.
     */
    @Query("SELECT * FROM t_contact WHERE my_user_id = :myUserId AND nick_name LIKE '%' || :keyword || '%'  ORDER BY the_top_time DESC ,update_time DESC")
    DataSource.Factory<Integer, ContactsBean> getAllContacts3(String myUserId, String keyword);

    /**
     * Same order as the search but with no keyword filter, returned as a plain list on the calling
     * thread.
     */
    @Query("SELECT * FROM t_contact WHERE my_user_id = :myUserId   ORDER BY the_top_time DESC ,update_time DESC")
    List<ContactsBean> getContacts(String myUserId);

    //查询是否已经添加过
    @Query("SELECT * FROM t_contact WHERE uid =:uid AND my_user_id =:myUserId")
    ContactsBean queryByCharIdandUserId(String uid,String myUserId);


    /**
     * Matches uid across every owner. Room returns null when nothing matches and the first row
     * when several owners share the uid.
     */
    @Query("SELECT * FROM t_contact WHERE uid =:char_id ")
    ContactsBean queryByCharId(String char_id);

    /**
     * char_id is the primary key of t_user_state, so this yields at most one row, or null.
     */
    @Query("SELECT * FROM t_user_state WHERE char_id = :char_id")
    UserStateBean  queryUserStateById(String char_id);

    /**
     * 插入联系人
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertContacts(ContactsBean contactsBean);

    /**
     * 插入联系人状态
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertState(UserStateBean userStateBean);
    /**
     * 更新联系人信息
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    int updateContacts(ContactsBean contactsBeans);

    /**
     * 更新联系人的状态
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    int updateUserState(UserStateBean contactsBeans);

    /**
     * 通过id删除联系人
     */
    @Query(" DELETE FROM t_contact WHERE uid = :uid")
    int deleteContacts(String uid);

    /**
     * 通过id删除联系人状态
     */
    @Query(" DELETE FROM t_user_state WHERE char_id = :uid")
    int deleteContactsStatu(String uid);

    /**
     * 清除消息内容，
     */
    @Query(" UPDATE t_contact SET msg_content = '', msg_un_count = 0 WHERE uid = :uid")
    int clearMessage(String uid);



    /**
     * 查询联系人数据库
     */
    @Query("SELECT * FROM t_contact")
    LiveData<List<ContactsBean>> getLivata();

    /**
     * 查询联系人状态数据库
     */
    @Query("SELECT * FROM t_user_state")
    LiveData<List<UserStateBean>> getLivataUserState();


    /**
     * Unlike clearMessage, this keeps msg_content. It returns the number of rows changed, which is
     * 0 when no contact has this uid.
     */
    @Query("UPDATE t_contact SET msg_un_count = 0 WHERE uid = :chatId")
    int setAllMessageReadByChatId(String chatId);

}
