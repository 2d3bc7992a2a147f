package com.renlavan.data.db;

import com.renlavan.buslogic.bean.FriendInfo;

import java.util.List;

/**
 * table is the TableId key for friend storage.
 */
public interface FriendDao {

	TableId table = TableId.ID_FRIENDS_DBM;

	/**
	 * 按id查找好友
	 * 
	 * @param id
	 *            好友的id
	 * @return 好友信息
	 */
	FriendInfo findById(int id);

	/**
	 * 查询所有好友
	 * 
	 * @return 好友列表
	 */
	List<FriendInfo> listAll();

	/**
	 * 保存一个集合到数据库去
	 */
	void saveAll(List<FriendInfo> friends);

	/**
	 * 删除所有好友数据
	 */
	void deleteAll();

}
