/*
 * Sends the three base-info requests as JSON posts through BaseApi under the "/baseInfo" path,
 * each tagged with its own numeric code. Each reply goes to a per-request callback that parses its
 * "LIST" field and reports to the caller's ResultCallback, so every method returns at once and the
 * outcome arrives only through that callback.
 */
package com.renlavan.buslogic.baseinfo;

import com.renlavan.buslogic.callback.ResultCallback;
import com.renlavan.data.net.BaseApi;
import com.renlavan.data.net.MapParams;
import com.renlavan.data.net.Params;

public class BaseInfoClient extends BaseApi implements BaseInfoService {
    public static BaseInfoClient instance = null;

    /**
     * 构造方法
     */
    protected BaseInfoClient() {
        super("/baseInfo");
    }

    /**
     * Creates the client lazily on the first call; later calls return the same object, which the
     * public static field also exposes.
     */
    public static BaseInfoService getInstance() {
        if (instance == null) {
            instance = new BaseInfoClient();
        }
        return instance;
    }

    @Override
    public void listChapters(int subjectId, int gradeId, ResultCallback callback) {
        Params params = new MapParams();
        params.putInt("subjectId", subjectId);
        params.putInt("gradeId", gradeId);
        postJson(180003, params, new ChapterCallback(this, callback));
    }

    @Override
    public void listTextbooks(ResultCallback callback) {
        Params params = new MapParams();
        postJson(180001, params, new TextbookCallback(this, callback));
    }

    @Override
    public void listGradeSubjects(ResultCallback callback) {
        Params params = new MapParams();
        postJson(180002, params, new GradeSubjectCallback(this, callback));
    }

}
