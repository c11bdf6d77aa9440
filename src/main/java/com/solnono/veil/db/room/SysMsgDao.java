/*
 * Room access to t_sys_msg, where msgType is the primary key: writes rows, reads them per userId,
 * and sums unread counts.
 */
package com.solnono.veil.db.room;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.solnono.veil.moudle.business.message.systemmessage.bean.SystemMessageBean;

import java.util.List;

@Dao
public interface SysMsgDao {

    /**
     * REPLACE on the msgType key overwrites an existing row of the same type, whichever userId it
     * held.
     */
    @Insert(onConflict= OnConflictStrategy.REPLACE)
    void insert(SystemMessageBean msg);

    @Update
    void update(SystemMessageBean msg);

   @Query("SELECT * FROM t_sys_msg WHERE userId = :userId")
  LiveData<List<SystemMessageBean>> getSysMessages(String userId);

    @Query("SELECT * FROM t_sys_msg WHERE userId = :userId")
    List<SystemMessageBean> getAllMsgByUserId(String userId);

    @Query("SELECT * FROM t_sys_msg WHERE msgType = :msgType AND  userId = :userId")
    SystemMessageBean getSysMessagebyType(String msgType, String userId);

  @Query("DELETE FROM t_sys_msg")
  void deleteAll();

    /**
     * Resets the count for this type with no userId filter.
     */
    @Query("UPDATE t_sys_msg SET msgUnCount = 0 WHERE msgType = :msgType")
  void updateCountByType(String msgType);

  /**
   * SUM over no rows gives null, so the LiveData may emit null when the user has no rows.
   */
  @Query("SELECT SUM(msgUnCount) FROM t_sys_msg WHERE userId = :userId")
  LiveData<Integer> getUnreadCount(String userId);

}
