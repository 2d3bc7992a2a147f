/*
 * Marker interface that carries only the ID_USER_MSG table tag.
 */
package com.renlavan.data.db;

public interface UserMsgDao {
	TableId table = TableId.ID_USER_MSG;
}
