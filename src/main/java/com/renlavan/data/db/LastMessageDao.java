/*
 * Insert, load and delete contract for Sessions rows, tagged ID_LASTMESSAGE_DBM; DatabaseManager
 * backs it with a LastMessageDao2.
 */
package com.renlavan.data.db;

import com.renlavan.buslogic.bean.Sessions;

import java.util.List;

public interface LastMessageDao {
	
	TableId table = TableId.ID_LASTMESSAGE_DBM;
	
	int insert(Sessions sessions);
	
	void deleteAll();
	
	void loadAll(List<Sessions> sesses);

	void deleteById(int session_id);

	void deleteByGroupId(int groupid);

}
