/*
 * Save contract for class records, tagged with TableId.ID_CLASS; ClassTable implements it.
 */
package com.renlavan.data.db;

import com.renlavan.buslogic.bean.ClassInfo;

public interface ClassDao {
	TableId table = TableId.ID_CLASS;
	
	void save(ClassInfo clas);
}
