/*
 * Save contract for grade records, tagged with TableId.ID_GRADE.
 */
package com.renlavan.data.db;

import com.renlavan.buslogic.bean.GradeInfo;

public interface GradeDao {
	TableId table=TableId.ID_GRADE;

	void save(GradeInfo gradeInfo);
}
