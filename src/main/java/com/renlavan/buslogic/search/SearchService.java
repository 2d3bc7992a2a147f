/*
 * Declares the two search calls; each delivers its result asynchronously through the given
 * callback instead of returning it.
 */
package com.renlavan.buslogic.search;

import com.renlavan.buslogic.bean.SearchParam;
import com.renlavan.buslogic.callback.ResultCallback;

public interface SearchService {
  void searchCourses(SearchParam param, ResultCallback cb);

  void searchTutors(SearchParam param, ResultCallback cb);
}
