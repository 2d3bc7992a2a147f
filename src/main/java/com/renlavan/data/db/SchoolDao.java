/*
 * List-and-save contract for school records, tagged TableId.ID_SCHOOL.
 */
package com.renlavan.data.db;

import com.renlavan.buslogic.bean.SchoolInfo;

import java.util.List;

public interface SchoolDao {
	TableId table=TableId.ID_SCHOOL;
	
	List<SchoolInfo> listAll();

	void save(SchoolInfo schoolInfo);
}
