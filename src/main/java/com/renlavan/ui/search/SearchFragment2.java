/*
 * Course search screen with a keyword box, filter headers and a pull-to-refresh list. onCreateView
 * inflates the layout; initViews wires every view, creates the service and an empty SearchParam,
 * then shows loading and starts loadTask on a new thread. onClick sets filterMode and opens a
 * dropdown, and onItemPicked reads the picked row from the shared options list; grade, rating or
 * price picks reset the other two indexes and rerun loadTask. Load-more raises page and calls
 * searchCourses directly, and tapping a row opens FindCourseDetailActivity.
 */
package com.renlavan.ui.search;

import com.renlavan.R;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renlavan.buslogic.bean.SearchInfoDe;
import com.renlavan.buslogic.bean.SearchParam;
import com.renlavan.buslogic.util.ActivityNavigator;
import com.renlavan.buslogic.util.AppGlobals;
import com.renlavan.buslogic.util.DropDownAdapter;
import com.renlavan.buslogic.util.LoadingUtil;
import com.renlavan.buslogic.util.OnFilterSelectListener;
import com.renlavan.buslogic.util.OptionPopupWindow;
import com.renlavan.buslogic.util.XListView;
import com.renlavan.buslogic.util.XListViewListener;
import com.renlavan.buslogic.search.SearchService;
import com.renlavan.buslogic.search.SearchServiceImpl;

import java.util.ArrayList;
import java.util.List;

public class SearchFragment2 extends android.support.v4.app.Fragment implements
		android.view.View.OnClickListener, AdapterView.OnItemClickListener,
		OnFilterSelectListener, XListViewListener {
	public TextView categoryText;
	public TextView sortText;
	public TextView gradeText;
	public TextView ratingText;
	public TextView priceText;
	public ImageView cityButton;
	String keyword;
	EditText searchEdit;
	public ImageView clearButton;
	XListView listView;
	/**
	 * Rebuilt each time a dropdown opens; picks come back through onItemPicked because each popup
	 * gets this fragment as its listener.
	 */
	private DropDownAdapter popupAdapter;
	private OptionPopupWindow dropdownPopup;
	/**
	 * 年级，评分，价格
	 */
	private ImageView gradeArrow;
	private ImageView ratingArrow;
	private LinearLayout sortLayout;
	private LinearLayout priceLayout;
	private ImageView anchorView;
	SearchResultAdapter resultAdapter;
	SearchParam searchParam;
	List<SearchInfoDe> results;
	SearchService searchService;
	/**
	 * Shared by both popup builders, which clear and refill it; onItemPicked indexes into it, so
	 * it holds the entries of the popup shown last.
	 */
	private List<String> options = new ArrayList<String>();
	/**
	 * At most one of these three indexes is nonzero after a pick, because choosing a grade, rating
	 * or price resets the other two to 0.
	 */
	int gradeIndex = 0; // 年级
	int ratingIndex = 0; // 评分
	int priceIndex = 0; // 价格
	/**
	 * Starts at 2; a category pick sets it to 2 for the first entry and to 1 for any other entry.
	 */
	int sortType = 2;
	private View rootView;
	/**
	 * Says which dropdown is open: 0 category, 1 sort, 2 grade, 3 rating, 4 price. onClick sets it
	 * and onItemPicked reads it, and for 2 to 4 it is also the type passed to showOptionPopup.
	 */
	private int filterMode = 0;
	private int startMode;
	boolean isRefreshing = false;
	/**
	 * Page counter written into searchParam; it starts at 1 and onLoadMore increments it before
	 * each request.
	 */
	int page = 1;
	int pageSize = 10;
	/**
	 * One Runnable instance reused by every new Thread the fragment starts for a full load.
	 */
	Runnable loadTask = new SearchRequestRunnable(this);
	Handler uiHandler = new SearchUiHandler(this);

	/**
	 * Requires rootView to be inflated already, which onCreateView ensures by calling this right
	 * after inflate.
	 */
	private void initViews() {
		categoryText = (TextView) rootView.findViewById(R.id.nodeOptionText);
		sortText = (TextView) rootView.findViewById(R.id.sortOptionText);
		gradeText = (TextView) rootView.findViewById(R.id.gradeOptionText);
		ratingText = (TextView) rootView.findViewById(R.id.ratingOptionText);
		priceText = (TextView) rootView.findViewById(R.id.priceOptionText);
		cityButton = (ImageView) rootView.findViewById(R.id.cityButton);
		searchEdit = (EditText) rootView.findViewById(R.id.searchEdit);
		clearButton = (ImageView) rootView.findViewById(R.id.clearButton);
		listView = (XListView) rootView.findViewById(R.id.dataList);

		priceLayout = (LinearLayout) rootView.findViewById(R.id.priceLayout);
		gradeArrow = (ImageView) rootView.findViewById(R.id.gradeOptionArrow);
		ratingArrow = (ImageView) rootView
				.findViewById(R.id.ratingOptionArrow);
		sortLayout = (LinearLayout) rootView.findViewById(R.id.sortLayout2);
		anchorView = (ImageView) rootView.findViewById(R.id.anchorView);

		cityButton.setOnClickListener(this);
		sortText.setOnClickListener(this);
		ratingText.setOnClickListener(this);
		priceText.setOnClickListener(this);
		categoryText.setOnClickListener(this);
		clearButton.setOnClickListener(this);

		priceLayout.setOnClickListener(this);
		gradeArrow.setOnClickListener(this);
		ratingArrow.setOnClickListener(this);
		gradeText.setOnClickListener(this);
		gradeArrow.setOnClickListener(this);
		listView.setOnItemClickListener(this);
		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(this);
		// DateFormat "hh" is a 12-hour field, so a refresh at 14:05 shows 02:05.
		listView.setRefreshTime("" + DateFormat.format(
				"hh:mm", System.currentTimeMillis()));

		// The adapter is attached here only when startMode is 1; otherwise this method sets no
		// adapter on the list.
		if (startMode == 1) {
			setupResultAdapter();
		}

		searchService = SearchServiceImpl.getInstance();
		searchParam = new SearchParam();
		searchEdit.setOnEditorActionListener(new SearchEditorActionListener(
				this));
		listView.setOnTouchListener(new DismissTouchListener(this));
		searchEdit.addTextChangedListener(new SearchTextWatcher(this));
		searchEdit.setOnTouchListener(new ShowPanelTouchListener(this));
		// Loading is shown before the thread starts, so the indicator is already up when a result
		// arrives.
		LoadingUtil.show(getActivity());
		(new Thread(loadTask)).start();
	}

	/**
	 * The adapter keeps the results reference, so rows added to that same list appear after
	 * notifyDataSetChanged, while assigning a new list to results requires calling this again.
	 */
	final void setupResultAdapter() {
		resultAdapter = new SearchResultAdapter(getActivity(), results);
		listView.setAdapter(resultAdapter);
	}

	/**
	 * Builds the category dropdown from studentNodeArray, sized to categoryText's width and
	 * dropped under it, with adapter mode 1 rather than the 2 used by the other popups.
	 */
	private void showRegionPopup() {
		String[] optionArray = getResources().getStringArray(
				R.array.studentNodeArray);
		this.options.clear();
		for (int i = 0; i < optionArray.length; i++) {
			this.options.add(optionArray[i]);
		}
		this.popupAdapter = new DropDownAdapter(getActivity(), this.options, 1);
		this.popupAdapter.replaceItems(this.options, 0);
		this.dropdownPopup = new OptionPopupWindow(getActivity());
		this.dropdownPopup.setWidth(this.categoryText.getWidth());
		this.dropdownPopup.setAdapter(this.popupAdapter);
		this.dropdownPopup.showAsDropDown(this.categoryText);
		this.dropdownPopup.setListener(this);
	}

	/**
	 * 显示排序,评价,价格
	 * 
	 * @param type
	 *            传入不同的值展示不同类别下的popupWindow
	 */
	private void showOptionPopup(int type) {
		// A type of 2 takes the grade array and 3 takes the star array; anything else, which from
		// onClick means 4, takes the price array.
		String[] optionArray;
		if (type == 2) {
			optionArray = getResources().getStringArray(
					R.array.studentGradeArray);
		} else if (type == 3) {
			optionArray = getResources().getStringArray(
					R.array.studentStarArray);
		} else {
			optionArray = getResources().getStringArray(
					R.array.studentPriceArray);
		}
		this.options.clear();
		for (int i = 0; i < optionArray.length; i++) {
			this.options.add(optionArray[i]);
		}
		this.popupAdapter = new DropDownAdapter(getActivity(), this.options, 2);
		this.popupAdapter.replaceItems(this.options, 0);
		// The previous dropdown is closed before its replacement opens.
		if (this.dropdownPopup != null) {
			this.dropdownPopup.dismiss();
		}
		this.dropdownPopup = new OptionPopupWindow(getActivity());
		this.dropdownPopup.setWidth(-1);
		this.dropdownPopup.setAdapter(this.popupAdapter);
		this.dropdownPopup.showAsDropDown(this.anchorView);
		this.dropdownPopup.setListener(this);
	}

	/**
	 * Hides the category label and the clear button; most click branches call this first, and a
	 * category or clear click shows them again.
	 */
	public void hideFilters() {
		categoryText.setVisibility(View.GONE);
		clearButton.setVisibility(View.GONE);
	}

	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		this.rootView = inflater.inflate(
				R.layout.fragment_search_filter, null);
		// initViews reads rootView, so inflation has to come first.
		initViews();
		return this.rootView;
	}

	/**
	 * Dispatches on filterMode. For example, with filterMode 3 and position 2, gradeIndex and
	 * priceIndex become 0, their labels reset, ratingIndex becomes 2, ratingText shows
	 * options.get(2), and loadTask runs on a new thread.
	 */
	@Override
	public void onItemPicked(int position) {
		System.out.println("pos" + position);
		// A category pick changes only the label and sortType and does not start a new load.
		if (filterMode == 0) { // 教育阶段
			if ((position >= 0) && (position <= options.size())) {
				// 更换索引所对应的value
				String str = options.get(position);
				categoryText.setText(str.toString());
				if (position == 0) {
					sortType = 2;
				} else {
					sortType = 1;
				}
			}
		} else if (filterMode == 1) { // sort
			// Sort picks are ignored.
			return;
		} else if (filterMode == 2) { // 年级
			ratingIndex = 0;
			ratingText.setText("评价");
			priceIndex = 0;
			priceText.setText("价格");

			if ((position >= 0) && (position <= options.size())) {
				String str1 = options.get(position);
				gradeIndex = position;

				gradeText.setText(str1.toString());

				// The reload starts only after the indexes are updated, because the request reads
				// them.
				LoadingUtil.show(getActivity());
				(new Thread(loadTask)).start();
			}
		} else if (filterMode == 3) { // 评价
			gradeIndex = 0;
			gradeText.setText("人气");
			priceIndex = 0;
			priceText.setText("价格");

			if ((position >= 0) && (position <= options.size())) {
				String str2 = options.get(position);
				ratingIndex = position;

				ratingText.setText(str2.toString());

				LoadingUtil.show(getActivity());
				(new Thread(loadTask)).start();
			}
		} else if (filterMode == 4) { // 价格
			gradeIndex = 0;
			gradeText.setText("人气");
			ratingIndex = 0;
			ratingText.setText("评价");

			if ((position >= 0) && (position <= options.size())) {
				String str3 = options.get(position);
				priceIndex = position;

				priceText.setText(str3.toString());

				LoadingUtil.show(getActivity());
				(new Thread(loadTask)).start();
			}
		}
	}

	@Override
	public void onRefresh() {
		// Marks the load as a refresh and reruns loadTask; page is not reset here.
		isRefreshing = true;
		LoadingUtil.show(getActivity());
		(new Thread(loadTask)).start();
	}

	@Override
	public void onLoadMore() {
		// page is incremented before the request, so the first load-more asks for page 2.
		page++;
		searchParam.setPage(page);
		SearchService service = searchService;
		SearchParam param = searchParam;
		LoadMoreCallback callback = new LoadMoreCallback(this);
		// Called directly on the caller's thread instead of through a new Thread, with
		// LoadMoreCallback receiving the page.
		service.searchCourses(param, callback);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Redraws the rows on return, and each getView re-reads the purchased-course table.
		if (resultAdapter != null) {
			resultAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onClick(View view) {
		// Apart from the category and clear branch, every branch does nothing beyond hideFilters
		// while AppGlobals.isDebug is true.
		switch (view.getId()) {
		case R.id.cityButton:
			hideFilters();
			if (!AppGlobals.isDebug) {
				ActivityNavigator.startActivity(getActivity(), ChooseActivity.class);
				return;
			}
			break;
		case R.id.nodeOptionText:
		case R.id.clearButton:
			filterMode = 0;
			showRegionPopup();
			// This branch clears AppGlobals.isDebug, so later clicks on the other headers open
			// their popups.
			AppGlobals.isDebug = false;
			categoryText.setVisibility(View.VISIBLE);
			clearButton.setVisibility(View.VISIBLE);
			break;
		case R.id.sortOptionText:
			hideFilters();
			if (!AppGlobals.isDebug) {
				// Sort only records filterMode 1 and opens no popup.
				filterMode = 1;
				hideFilters();
				return;
			}
			break;
		case R.id.gradeOptionArrow:
		case R.id.gradeOptionText:
			hideFilters();
			if (!AppGlobals.isDebug) {
				filterMode = 2;
				showOptionPopup(filterMode);
				hideFilters();
				return;
			}
			break;
		case R.id.ratingOptionArrow:
		case R.id.ratingOptionText:
			hideFilters();
			if (!AppGlobals.isDebug) {
				filterMode = 3;
				showOptionPopup(filterMode);
				hideFilters();
				return;
			}
			break;
		case R.id.priceLayout:
		case R.id.priceOptionText:
			hideFilters();
			if (!AppGlobals.isDebug) {
				filterMode = 4;
				showOptionPopup(filterMode);
			}
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		hideFilters();
		if (!AppGlobals.isDebug) {
			Bundle bundle = new Bundle();
			// List positions are one ahead of results, so position 1 reads results.get(0).
			bundle.putLong("crId", results.get(position - 1).getCr_id());
			bundle.putLong("teacherId", results.get(position - 1)
					.getTeacher_id());
			ActivityNavigator.startActivity(getActivity(), FindCourseDetailActivity.class,
					bundle);
		}
	}
}
