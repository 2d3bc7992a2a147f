/*
 * Builds evaluation requests: each method packs its arguments into a MapParams and posts them with
 * a fixed request code and a callback that turns the reply into a list or a message for the
 * listener. One lazily created instance is shared through the EvaluateService interface.
 */
package com.renlavan.buslogic.evaluate;

import com.renlavan.buslogic.bean.CompareParam;
import com.renlavan.buslogic.callback.ResultCallback;
import com.renlavan.data.net.BaseApi;
import com.renlavan.data.net.MapParams;
import com.renlavan.data.net.Params;

public class EvaluateApi extends BaseApi implements EvaluateService {
	protected EvaluateApi() {
		super("/evaluate");
	}

	/**
	 * Creates the instance on the first call and returns the same object afterwards; the
	 * constructor is protected, so this is the usual way to get one.
	 */
	public static EvaluateService getInstance() {
		if (instance == null) {
			instance = new EvaluateApi();
		}
		return instance;
	}

	/* ============ 课堂评价与点评 ============ */

	/**
	 * 课堂评价列表
	 * */
	@Override
	public void listEvaluations(long userId, int page, int pageSize, ResultCallback listener) {
		Params params = new MapParams();
		params.putLong("userId", userId);
		params.putInt("page", page);
		params.putInt("pageSize", pageSize);
		postJson(60001, params, new EvaluateListCallback(this, listener));
	}

	/**
	 * 课堂点评列表
	 * */
	@Override
	public void listComparisons(long userId, long crId, int type, int page, int pageSize, ResultCallback listener) {
		Params params = new MapParams();
		params.putLong("userId", userId);
		params.putLong("crId", crId);
		params.putInt("type", type);
		params.putInt("page", page);
		params.putInt("pageSize", pageSize);
		// type is sent as given, along with the page and page size, and CompareListCallback reads
		// the reply's COMPARESLIST array.
		postJson(60003, params, new CompareListCallback(this, listener));
	}
    @Override
    public void publishEvaluation(CompareParam compare, ResultCallback listener) {
        Params params = new MapParams();
        params.putLong("userId", compare.getUserId());
        params.putLong("crId", compare.getCrId());
        params.putString("contentTxt", compare.getContentTxt());
        params.putLong("addTime", compare.getAddTime());
        // Each of these four values is narrowed to int by its cast before it is added.
        params.putInt("crType", (int) compare.getCrType());
        params.putInt("stength", (int) compare.getStength());
        params.putInt("attitude", (int) compare.getAttitude());
        params.putInt("fbSpeed", (int) compare.getFbSpeed());
        params.putInt("tpnum", compare.getTpnum());
        // The id goes under the key Id, with an upper-case I.
        params.putInt("Id", compare.getId());
        // PublishEvaluateCallback reports a fixed success message rather than any reply data.
        postJson(60002, params, new PublishEvaluateCallback(this, listener));
    }
    
	private static EvaluateApi instance = null;
}
