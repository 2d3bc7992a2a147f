/*
 * Declares the evaluation operations: listing evaluations, listing comparisons for a course by
 * type, and publishing a comparison, with every result returned through the listener.
 */
package com.renlavan.buslogic.evaluate;

import com.renlavan.buslogic.bean.CompareParam;
import com.renlavan.buslogic.callback.ResultCallback;

public interface EvaluateService {
	/**
	 * 课堂评价列表
	 * */
	void listEvaluations(long userId, int page, int pageSize, ResultCallback listener);

	/**
	 * 课堂点评列表
	 * */
	void listComparisons(long userId, long crId, int type, int page, int pageSize, ResultCallback listener);

    /**
     * 发布课堂点评
     * */
    void publishEvaluation(CompareParam compareParam, ResultCallback listener);
}
