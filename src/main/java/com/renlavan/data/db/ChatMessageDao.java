package com.renlavan.data.db;

import com.renlavan.buslogic.bean.ChatMessage;

import java.util.List;

/**
 * table ties this interface to ID_CHATMESSAGE_DBM.
 */
public interface ChatMessageDao {
	/** 表类型 */
	TableId table=TableId.ID_CHATMESSAGE_DBM;
	
	int insert(ChatMessage message);
	
	void deleteAll();
	
	/**
	 * 删除一条聊天信息
	 * @param lid 消息id
	 */
	void deleteById(int lid);
	
	void insertAll(List<ChatMessage> msgs);

	/**
	 * 分页获取消息
	 * @param messages	要返回的集合
	 */
	int findMessages(int currUserId, int friendId, int index, int showCount, List<ChatMessage> messages);

	boolean hasMessage(long localId);

	int count(int currUserId);

	/**
	 * 更新消息
	 * 
	 * @param msg
	 *            要更新的消息
	 */
	void update(ChatMessage msg);
}
