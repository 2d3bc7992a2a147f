/*
 * Client for the weakness endpoints, reached through one lazily created shared instance. Every
 * method copies its arguments into a MapParams under the key names the server expects. It then
 * calls the inherited postJson with a fixed request code and a new handler that wraps the caller's
 * callback. The handler later parses the reply and reports 0 with typed data, or -1 with the raw
 * data. The returned request handle is discarded, so callers only hear back through the callback.
 */
package com.renlavan.buslogic.weakness;

import com.renlavan.buslogic.bean.InputParameter;
import com.renlavan.buslogic.bean.TestParameter;
import com.renlavan.buslogic.callback.ResultCallback;
import com.renlavan.data.net.BaseApi;
import com.renlavan.data.net.MapParams;
import com.renlavan.data.net.Params;

/**
 * 长尾api
 */
public class WeaknessApiImpl extends BaseApi implements WeaknessApi {

    /**
     * Each endpoint has its own code. postJson passes it to the request and its error listener,
     * which echo it back in onResult. The handlers here ignore the echoed code, since each one is
     * bound to a single call.
     */
    private static final int REQUESTCODE_WEAKNESSLIST = 170001;
    private static final int REQUESTCODE_WEAKNESSTEST = 170002;
    private static final int REQUESTCODE_SOLUTIONLIST = 170006;
    private static final int REQUESTCODE_WEAKNESSSURFACE = 170008;
    private static final int REQUESTCODE_CONTENTLIST = 170007;
    private static final int REQUESTCODE_PICTURES = 170004;
    private static final int REQUESTCODE_WEAK_ADD = 170005;

    public static WeaknessApiImpl instance = null;

    protected WeaknessApiImpl() {
        super("/weakness");
    }

    /**
     * Creates the instance on the first call and returns that same object afterwards. Its base URL
     * is fixed at that moment, so later changes to BaseApi.apiBaseUrl do not reach it.
     */
    public static WeaknessApi getInstance() {
        if (instance == null) {
            instance = new WeaknessApiImpl();
        }

        return instance;
    }

    @Override
    public void getPictures(int pid, int ownerType, ResultCallback callback) {
        Params params = new MapParams();
        params.putInt("pid", pid);
        params.putInt("ownerType", ownerType);
        postJson(REQUESTCODE_PICTURES, params, new WeaknessPictureHandler(this, callback));
    }

    @Override
    public void getWeaknessList(long userId, int page, int pageSize, ResultCallback callback) {
        Params params = new MapParams();
        params.putLong("userId", userId);
        params.putInt("page", page);
        params.putInt("pageSize", pageSize);
        postJson(REQUESTCODE_WEAKNESSLIST, params, new WeaknessListHandler(this, callback));
    }

    @Override
    public void getContentList(long userId, long soId, int page, int pageSize, ResultCallback callback) {
        Params params = new MapParams();
        params.putLong("userId", userId);
        params.putLong("soId", soId);
        params.putInt("page", page);
        params.putInt("pageSize", pageSize);
        // soId is sent as a long alongside the paging fields; page and pageSize pass through
        // unchecked.
        postJson(REQUESTCODE_CONTENTLIST, params, new ContentListHandler(this, callback));
    }

    @Override
    public void addWeakness(InputParameter parameter, ResultCallback callback) {
        Params params = new MapParams();
        // parameter must be non-null, since every field is read from it; null strings or lists are
        // stored as null map values.
        params.putLong("userId", parameter.getUserId());
        params.putInt("zone", parameter.getZone());
        params.putInt("grade", parameter.getGrade());
        params.putLong("subjectId", parameter.getSibjectId());
        params.putString("weakname", parameter.getWeakname());
        params.putString("weakdescript", parameter.getWeakdescript());
        params.putInt("weakType", parameter.getWeakType());
        params.putList("weakimgUrl", parameter.getWeakimgUrl());
        postJson(REQUESTCODE_WEAK_ADD, params, new WeaknessIdHandler(this,callback));
    }

    @Override
    public void getWeaknessTests(TestParameter parameter, ResultCallback callback) {
        Params params = new MapParams();
        // Key names such as diffculty, and the getter getSibjectId, are used exactly as written,
        // so renaming a key changes the request the server receives.
        params.putInt("diffculty", parameter.getDiffculty());
        params.putLong("gradeId", parameter.getGradeId());
        params.putLong("bookVerId", parameter.getBookVerId());
        params.putLong("subjectId", parameter.getSibjectId());
        params.putLong("chapterId", parameter.getChapterId());
        params.putString("keyword", parameter.getKeyword());
        params.putInt("page", parameter.getPage());
        params.putInt("pageSize", parameter.getPageSize());
        postJson(REQUESTCODE_WEAKNESSTEST, params, new WeaknessTestListHandler(this, callback));
    }

    @Override
    public void getSolutions(long userId, int page, int pageSize, ResultCallback callback) {
        Params params = new MapParams();
        params.putLong("userId", userId);
        params.putInt("page", page);
        params.putInt("pageSize", pageSize);
        postJson(REQUESTCODE_SOLUTIONLIST, params, new SolutionListHandler(this, callback));
    }

    @Override
    public void getWeaknessSurfaces(long userId, int page, int pageSize, ResultCallback callback) {
        Params params = new MapParams();
        params.putLong("userId", userId);
        params.putInt("page", page);
        params.putInt("pageSize", pageSize);
        postJson(REQUESTCODE_WEAKNESSSURFACE, params, new WeaknessSurfaceHandler(this, callback));
    }
}
