/*
 * Contract for the local course cache, tagged ID_GROUP_SHUJ: lookup by id, loading all courses
 * into a caller's list, and wholesale replacement.
 */
package com.renlavan.data.db;

import com.renlavan.buslogic.bean.Mycourse;

import java.util.List;

public interface MycourseDao {
	TableId table = TableId.ID_GROUP_SHUJ;

	Mycourse findById(int id);

	/**
	 * 本地的全部课程读入列表
	 */
	void loadAll(List<Mycourse> courseInfos);

	/**
	 * 用列表中的数据替换本地缓存
	 *
	 * @param remoteList
	 *            新的数据
	 */
	void replaceAll(List<Mycourse> remoteList);
}
