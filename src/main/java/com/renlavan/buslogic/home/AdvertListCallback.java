/*
 * Turns the advert-list reply into a list of AdvertInfo for the business callback, and fills extra
 * ids on each entry from the JSON held in its link URL.
 */
package com.renlavan.buslogic.home;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.renlavan.buslogic.bean.AdvertInfo;
import com.renlavan.data.net.ResultCallback;

import java.util.List;

class AdvertListCallback implements ResultCallback {
	final HomeService service;
	private final com.renlavan.buslogic.callback.ResultCallback callback;

	AdvertListCallback(HomeService service, com.renlavan.buslogic.callback.ResultCallback callback) {
		this.service = service;
		this.callback = callback;
	}

	@Override
	public void onResult(int requestId, int code, String message, String data) {
		if (code != 0 || data == null) {
			callback.onResult(-1, message, data);
		} else {
			JSONObject rjo = JSON.parseObject(data);
			// The adverts are read as a JSON array from the "LIST" key of the reply object.
			String temp = rjo.getString("LIST");
			List<AdvertInfo> aiList = JSON.parseArray(temp, AdvertInfo.class);
			if (aiList != null && aiList.size() >= 0) {
				for (AdvertInfo ai : aiList) {
					int ad_type = ai.getAd_type();
					// Type 3 entries read crId and teacherId from link_url, and type 4 entries
					// read actId. Other types are left as parsed. With fastjson, a missing key
					// reads as 0 through getLongValue and getIntValue.
					if (ad_type == 3) {
						JSONObject json = JSON.parseObject(ai.getLink_url());
						ai.setCrId(json.getLongValue("crId"));
						ai.setTeacherId(json.getLongValue("teacherId"));
					} else if (ad_type == 4) {
						JSONObject json = JSON.parseObject(ai.getLink_url());
						ai.setActId(json.getIntValue("actId"));
					}
				}

			}
			callback.onResult(0, message, aiList);
		}
	}
}
