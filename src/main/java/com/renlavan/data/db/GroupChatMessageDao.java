package com.renlavan.data.db;

import com.renlavan.buslogic.bean.ChatMessage;

import java.util.List;

/**
 * table ties this interface to ID_GROUPCHATMESSAGE_DBM.
 */
public interface GroupChatMessageDao {
	/** 表类型 */
	TableId table=TableId.ID_GROUPCHATMESSAGE_DBM;

	int insert(ChatMessage chatMessage);
	
	void deleteAll();

	void deleteById(int longId);

	/**
	 * 分页获取消息
	 * @param messages	要返回的集合
	 */
	void findMessages(int currUserId, int friendId, int index, int showCount, List<ChatMessage> messages);

	/**
	 * 查询用户未读消息有多少条
	 * @param currUserId 用户ID
	 * @return 返回未读消息数量
	 */
	int count(int currUserId);

	/**
	 * 查询一条消息是否存在
	 * @param msg 要查询的消息
	 * @return 如果存在返回true,反之false
	 */
	boolean exists(ChatMessage msg);

	/**
	 * 更新消息
	 *
	 * @param msg
	 *            要更新的消息
	 */
	void update(ChatMessage msg);
}
