package com.solnono.veil.db.room;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.solnono.veil.moudle.business.message.bean.ChatMessageBean;

/**
 * 聊天消息表
 */
@Dao
public interface ChatMessageDao {

    /**
     * 插入一条聊天消息, returns the new chat_msg_id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertChatMessage(ChatMessageBean chatMessageBean);

    /**
     * 更新聊天消息, matched by chat_msg_id.
     */
    @Update
    void updateChatMessage(ChatMessageBean chatMessageBean);

    /**
     * 删除同一会话的所有消息
     */
    @Query("DELETE FROM t_chat_message WHERE chat_id = :chatId")
    void deleteMessage(String chatId);

    /**
     * 会话的所有消息设为已读
     */
    @Query("UPDATE t_chat_message SET chat_msg_un_count = 0 WHERE chat_id = :chatId")
    void setAllMessageReadByChatId(String chatId);
}
