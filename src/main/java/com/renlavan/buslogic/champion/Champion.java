/*
 * Singleton client for the /Champion service built on BaseApi. Each ChampionApi method copies its
 * inputs into a MapParams under fixed keys, then calls postJson with a numeric request code and a
 * callback adapter from this package. That adapter checks the status, parses the reply JSON into a
 * typed result and hands it to the caller's ResultCallback, so results arrive through the callback
 * rather than a return value.
 */
package com.renlavan.buslogic.champion;

import com.renlavan.buslogic.bean.ChamParam;
import com.renlavan.buslogic.bean.PkParam;
import com.renlavan.buslogic.callback.ResultCallback;
import com.renlavan.data.net.BaseApi;
import com.renlavan.data.net.MapParams;
import com.renlavan.data.net.Params;

public class Champion extends BaseApi implements ChampionApi {

    /**
     * Created on the first getInstance call and reused by later calls.
     */
    public static Champion instance = null;

    protected Champion() {
        // Passes the /Champion path to BaseApi; the constructor is protected so outside callers go
        // through getInstance.
        super("/Champion");
    }

    /**
     * Returns the interface type, so callers see only the ChampionApi methods.
     */
    public static ChampionApi getInstance() {
        if (null == instance) {
            instance = new Champion();
        }
        return instance;
    }

    @Override
    public void getWpId(int gradeId, int subjectId, ResultCallback callback) {
        Params params = new MapParams();
        params.putInt("gradeId", gradeId);
        params.putInt("subjectId", subjectId);
        // The reply goes to WpIdCallback, which forwards its WP_ID value as an int.
        this.postJson(190004, params, new WpIdCallback(this, callback));
    }

    @Override
    public void getPkRecord(int userId, ResultCallback callback) {
        Params params = new MapParams();
        params.putInt("userId", userId);
        this.postJson(190006, params, new PkRecordCallback(this, callback));
    }

    @Override
    public void listChampions(ChamParam param, ResultCallback callback) {
        Params params = new MapParams();
        params.putInt("type", param.getType());
        params.putString("keyword", param.getKeyword());
        params.putInt("gradeId", param.getGradeId());
        params.putInt("subjectId", param.getSubjectId());
        params.putLong("time", param.getTime());
        params.putInt("page", param.getPage());
        params.putInt("pageSize", param.getPageSize());
        // Sends every ChamParam field, keyword and time included; ChampionListCallback parses the
        // reply's LIST array into ChampionInfo objects.
        this.postJson(190001, params, new ChampionListCallback(this, callback));
    }

    @Override
    public void listPkRecords(PkParam param, ResultCallback callback) {
        Params params = new MapParams();
        params.putInt("userId", param.getUserId());
        params.putInt("page", param.getPage());
        params.putInt("pageSize", param.getPageSize());
        // Unlike the other methods here, grade and subject go out under the snake_case keys
        // subject_id and grade_id.
        params.putInt("subject_id", param.getSubjectId());
        params.putInt("grade_id", param.getGradeId());
        this.postJson(190007, params, new PkListCallback(this, callback));
    }

    @Override
    public void getChamHall(ChamParam param, ResultCallback callback) {
        Params params = new MapParams();
        params.putString("keyword", param.getKeyword());
        params.putInt("gradeId", param.getGradeId());
        params.putInt("subjectId", param.getSubjectId());
        params.putLong("time", param.getTime());
        params.putInt("page", param.getPage());
        params.putInt("pageSize", param.getPageSize());
        // Uses the same keys as listChampions except type; ChamHallCallback parses the whole reply
        // into one ChamHallInfo rather than a list.
        this.postJson(190002, params, new ChamHallCallback(this, callback));
    }

    @Override
    public void listChampionsByType(ChamParam param, ResultCallback callback) {
        Params params = new MapParams();
        params.putInt("type", param.getType());
        params.putInt("gradeId", param.getGradeId());
        params.putInt("subjectId", param.getSubjectId());
        params.putInt("page", param.getPage());
        params.putInt("pageSize", param.getPageSize());
        // Sends neither keyword nor time, only type, grade, subject and paging;
        // ChampionTypeCallback parses the LIST array.
        this.postJson(190003, params, new ChampionTypeCallback(this, callback));
    }
}
