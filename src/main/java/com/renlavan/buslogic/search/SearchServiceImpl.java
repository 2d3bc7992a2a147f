/*
 * Builds search requests under the "/search" base path and posts them as JSON through BaseApi:
 * course searches as API 70001 and tutor searches as API 70002. Each request wraps the caller's
 * callback in a per-call adapter that parses the reply before the caller sees it.
 */
package com.renlavan.buslogic.search;

import com.renlavan.buslogic.bean.SearchParam;
import com.renlavan.buslogic.callback.ResultCallback;
import com.renlavan.data.net.BaseApi;
import com.renlavan.data.net.MapParams;
import com.renlavan.data.net.Params;

public class SearchServiceImpl extends BaseApi implements SearchService {

  private static SearchServiceImpl instance = null;

  protected SearchServiceImpl() {
    super("/search");
  }

  /**
   * Lazily creates the shared instance on the first call and returns that same instance
   * afterwards.
   */
  public static SearchService getInstance() {
    if (instance == null) {
      instance = new SearchServiceImpl();
    }
    return instance;
  }

  @Override
  public void searchCourses(SearchParam param, ResultCallback cb) {
    Params map = new MapParams();
    map.putInt("searchType", param.getSearchType());
    map.putString("keyword", param.getKeyword());
    map.putInt("popularity", param.getPopularity());
    map.putInt("evaluation", param.getEvaluation());
    map.putFloat("price", param.getPrice());
    map.putInt("pageSize", param.getPageSize());
    map.putInt("page", param.getPage());
    // The reply reaches cb through CourseListCallback, which reads its "LIST" array.
    postJson(70001, map, new CourseListCallback(this, cb));
  }

  @Override
  public void searchTutors(SearchParam param, ResultCallback cb) {
    Params map = new MapParams();
    map.putLong("gradeId", param.getGradeId());
    map.putInt("term", param.getTerm());
    map.putLong("subjectId", param.getSubjectId());
    map.putInt("type", param.getType());
    map.putInt("studentNum", param.getStudentNum());
    map.putFloat("priceMin", param.getPriceMin());
    map.putFloat("priceMax", param.getPriceMax());
    map.putInt("crType", param.getCrType());
    map.putInt("page", param.getPage());
    map.putInt("pageSize", param.getPageSize());

    // Tutor results come back under "SEARCH_LIST" instead, so this request uses
    // SearchListCallback.
    postJson(70002, map, new SearchListCallback(this, cb));
  }
}
