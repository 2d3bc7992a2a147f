/*
 * Lookup, save and delete contract for courseware paths keyed by period id, tagged ID_CLASSROOM.
 */
package com.renlavan.data.db;

import com.renlavan.buslogic.bean.CourseWareInfo;

public interface CourseWareDao {
	TableId table = TableId.ID_CLASSROOM;
	CourseWareInfo findByPeriodId(int period_id);
	
	void deleteAll();
	
	void save(CourseWareInfo courseWare);
	
	//删除功能
	public abstract void deleteByPeriodId(int period_id);


}
