/*
 * Runs a first-page course search for SearchFragment2: it copies the fragment's sort type, keyword
 * and three rating indexes into searchParam and calls the search service with
 * SearchRequestCallback.
 */
package com.renlavan.ui.search;

class SearchRequestRunnable implements Runnable {
    final SearchFragment2 fragment;

    SearchRequestRunnable(SearchFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Every new search starts over from page 1.
        fragment.page = 1;
        fragment.searchParam.setSearchType(fragment.sortType);
        // A null keyword is sent as an empty string.
        if (fragment.keyword == null)
            fragment.keyword = "";
        fragment.searchParam.setKeyword(fragment.keyword);
        // gradeIndex is sent as popularity, ratingIndex as evaluation and priceIndex as price.
        fragment.searchParam.setPopularity(fragment.gradeIndex);
        fragment.searchParam.setEvaluation(fragment.ratingIndex);
        fragment.searchParam.setPrice(fragment.priceIndex);
        fragment.searchParam.setPage(fragment.page);
        fragment.searchParam.setPageSize(fragment.pageSize);
        // searchParam is shared fragment state, so it is filled completely before the request is
        // made.
        fragment.searchService.searchCourses(fragment.searchParam,
                new SearchRequestCallback(this));
    }
}
