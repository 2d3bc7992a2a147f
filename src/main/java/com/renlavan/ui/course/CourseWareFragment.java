/*
 * Shows a classroom's courseware as a download list and opens downloaded files. onCreateView reads
 * crId and teacherId from the arguments, requests the list and registers a receiver for
 * ACTION_UPDATE and ACTION_FINISHED; the reply passes through CourseListCallback and loadHandler
 * to loadCourseWares, which builds downloads and the adapter. Clicking a row's status icon either
 * starts DownService for an undownloaded period or plays the stored file, and cwd files go through
 * overlay-permission checks and a five second wait after returning from the player, counted by
 * RetryHandler in waitedMillis.
 */
package com.renlavan.ui.course;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.renlavan.R;
import com.renlavan.buslogic.bean.BlackParam;
import com.renlavan.buslogic.bean.CourseWareInfo;
import com.renlavan.buslogic.classroom.ClassroomApi;
import com.renlavan.buslogic.classroom.PayService;
import com.renlavan.buslogic.util.ActivityNavigator;
import com.renlavan.buslogic.util.ConfirmDialog;
import com.renlavan.buslogic.util.FloatWindowChecker;
import com.renlavan.buslogic.util.FloatWindowPermissionUtil;
import com.renlavan.data.db.CourseWareDao;
import com.renlavan.data.db.CourseWareTable;
import com.renlavan.data.db.DatabaseManager;
import com.renlavan.data.db.TableId;
import com.renlavan.data.net.BaseApi;
import com.renlavan.down.DownService;
import com.renlavan.down.FileInfo2;
import com.renlavan.ui.blackboard.BlackboardActivity;

import java.util.ArrayList;
import java.util.List;

public class CourseWareFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener {

	private ListView listView;
	private View rootView;
	private LinearLayout emptyView;
	private LinearLayout layoutA, layoutB;//需要显示的编辑按钮
	CourseWareAdapter adapter;
	/**
	 * Passed to the adapter as its items, so positions here, in the adapter and in download
	 * broadcasts refer to the same entries.
	 */
	List<FileInfo2> downloads = null;//下载的文件列表
	List<CourseWareInfo> courseWares;//fragment的数据集合
	private Bundle args;
	private long crId;//课程id
	private long teacherId;//老师id
	private CourseWareDao courseDb;
	/**
	 * Registered in onCreateView and unregistered in onDestroyView, so those two calls must stay
	 * paired.
	 */
	BroadcastReceiver receiver = new DownloadReceiver(this);
	private ConfirmDialog dialog;
	private int pendingPosition = -1;
    Handler loadHandler = new CourseLoadHandler(this);

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.activity_course_ware, null);
		listView = (ListView) rootView.findViewById(R.id.downloaded_list_view);
		layoutA = (LinearLayout) rootView.findViewById(R.id.downloaded_edit);
		layoutB = (LinearLayout) rootView.findViewById(R.id.delete_selected);
		emptyView = (LinearLayout)rootView.findViewById(R.id.no_course);
		//获取课程id等课程信息
		args = getArguments();
		// Missing ids default to 0; getArguments must not return null here.
		crId = args.getLong("crId", 0);
		teacherId = args.getLong("teacherId", 0);
		courseDb = DatabaseManager.getDao(CourseWareTable.class, TableId.ID_CLASSROOM);

		PayService payService = ClassroomApi.getInstance();
		//请求课件列表
		downloads = new ArrayList<>();
		// The reply is handled by CourseListCallback, which stores courseWares and triggers
		// loadCourseWares.
		payService.listCourseWares(BaseApi.getUserId(), crId, 1, 20, new CourseListCallback(this));
		listView.setOnItemClickListener(this);
		layoutB.setOnClickListener(this);
		layoutA.setOnClickListener(this);
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("ACTION_UPDATE");
		intentFilter.addAction("ACTION_FINISHED");
		// Registration happens before the list loads, so broadcasts arriving early find adapter
		// null, which DownloadReceiver checks for ACTION_UPDATE.
		getActivity().registerReceiver(receiver, intentFilter);

		return rootView;
	}

	/**
	 * 将课件数据转化为下载列表并显示
	 */
	void loadCourseWares() {

		// A null courseWares leaves downloads empty, so the empty view is shown.
		if (courseWares != null) {
			//将courseWare的数据转化为downloads
			for (int i = 0; i < courseWares.size(); i++) {
				//下载文件的后缀名
				String res_url = courseWares.get(i).getRes_url();
				String fileSuffix = null;
				if (!TextUtils.isEmpty(res_url)) {
					// The suffix keeps the dot, e.g. a URL ending in lesson.mp4 with period_id 12
					// gives the file name 12.mp4.
					fileSuffix = res_url.substring(res_url.lastIndexOf("."),res_url.length());
				}
				// The loop index i is the first constructor argument; DownloadReceiver uses the
				// file id from broadcasts as a position in downloads.
				FileInfo2 fileInfo = new FileInfo2(i, courseWares.get(i).getRes_url(),
						courseWares.get(i).getPeriod_id() + fileSuffix, 0, 0);
				fileInfo.setPeriodId(courseWares.get(i).getPeriod_id());
				// The FileInfo2 fields are reused: downloaded holds period_num, savePath the name,
				// checksum the URL and status the size.
				fileInfo.setDownloaded(courseWares.get(i).getPeriod_num());
				fileInfo.setSavePath(courseWares.get(i).getPeriod_name());
				fileInfo.setChecksum(courseWares.get(i).getRes_url());
				fileInfo.setStatus(courseWares.get(i).getCw_file_size());
				downloads.add(fileInfo);
			}
		}
		// The adapter, and with it the row click handling, exists only when at least one entry is
		// present.
		if (downloads != null && downloads.size() > 0) {
			emptyView.setVisibility(View.GONE);
			adapter = new CourseWareAdapter(getActivity(), downloads, this);
			listView.setAdapter(adapter);
		} else {
			emptyView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 11 is the one used when starting BlackboardActivity, so its return resets
		// waitedMillis and starts RetryHandler counting back up to 5000.
		switch (requestCode) {
			case 11:
				waitedMillis = 0;
				Message m = retryHandler.obtainMessage(100);
				retryHandler.sendMessageDelayed(m, retryDelay);
				break;
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		getActivity().unregisterReceiver(receiver);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.downloaded_edit:
				// Edit mode is only entered here; it is left by deleteSelected or by starting a
				// download.
				if (!adapter.isEditMode()) {
					adapter.setEditMode(true);
				}
				break;
			case R.id.delete_selected:
				adapter.deleteSelected();
				break;
			case R.id.file_status:
				//播放文件
				FileInfo2 fileInfo = downloads.get((int)view.getTag());//选中项
				//检查本地数据库中数据
				CourseWareInfo courseWare = courseDb.findByPeriodId((int)fileInfo.getPeriodId());
				// No local record means the period is not downloaded, so the click starts the
				// download instead of playback.
				if (courseWare == null) {
					if (adapter != null) {
						adapter.showProgress();
					}
					Intent intent = new Intent(getActivity(), DownService.class);
					intent.setAction("ACTION_START");
					intent.putExtra("fileInfo", fileInfo);
					getActivity().startService(intent);
					adapter.setEditMode(false);
				} else {
					// In edit mode a click on a downloaded row does nothing, leaving the checkbox
					// for selection.
					if (!adapter.isEditMode()) {
						String videoPath = courseWare.getPath();//获取的课件的路径
						// Unlike the download name, this suffix drops the dot, e.g. a path ending
						// x.cwd gives cwd.
						String fileSuffix = videoPath.substring(videoPath.lastIndexOf(".") + 1,videoPath.length());
						if (fileSuffix.equals("cwd")) {
							//浮窗授权
							if (FloatWindowChecker.check(getActivity())) {
								if (!FloatWindowPermissionUtil.hasPermission(getActivity())) {
									dialog = new ConfirmDialog(getActivity(), this,"提示","请打开显示悬浮窗口！否则将无法移动视频窗口");
									dialog.centerAndResize();
									dialog.setTouchOutsideCancelable(false);
									dialog.show();
								} else {
									if (FloatWindowPermissionUtil.needsManualGrant()) {
										if (!FloatWindowPermissionUtil.hasPermission(getActivity())) {
											dialog = new ConfirmDialog(getActivity(), this, "提示", "请在该应用的权限管理中打开悬浮窗口,否则将无法移动视频窗口");
											dialog.centerAndResize();
											dialog.setTouchOutsideCancelable(false);
											dialog.show();
										} else {
											//启动视频播放
											if (waitedMillis == 5000) {
												Bundle bundle = new Bundle();
												BlackParam blackParam = new BlackParam();
												// crId is given the period id, not the course id,
												// and the room name is the period name held in
												// savePath.
												blackParam.setCrId((int) fileInfo.getPeriodId());
												blackParam.setTeacherId((int) teacherId);
												blackParam.setRoom_name(fileInfo.getSavePath());
												blackParam.setJump_type(2);
												blackParam.setCwd(videoPath);
												bundle.putSerializable("blackParam", blackParam);
												ActivityNavigator.startActivity(getActivity(), BlackboardActivity.class, bundle, 11);
											} else {
												Toast.makeText(getActivity(), "课件准备中请稍后再试", Toast.LENGTH_SHORT).show();
											}
										}
									} else {
										//启动视频播放
										if (waitedMillis == 5000) {
											Bundle bundle = new Bundle();
											BlackParam blackParam = new BlackParam();
											blackParam.setCrId((int) fileInfo.getPeriodId());
											blackParam.setTeacherId((int) teacherId);
											blackParam.setRoom_name(fileInfo.getSavePath());
											blackParam.setJump_type(2);
											blackParam.setCwd(videoPath);
											bundle.putSerializable("blackParam", blackParam);
											ActivityNavigator.startActivity(getActivity(), BlackboardActivity.class, bundle, 11);
										} else {
											Toast.makeText(getActivity(), "课件准备中请稍后再试", Toast.LENGTH_SHORT).show();
										}
									}
								}
							} else {
								// When the checker fails, a dialog appears only if manual grant is
								// needed and permission is missing; otherwise the same waited
								// playback runs.
								if (FloatWindowPermissionUtil.needsManualGrant() && !FloatWindowPermissionUtil.hasPermission(getActivity())) {
									dialog = new ConfirmDialog(getActivity(), this, "提示", "请在该应用的权限管理中打开悬浮窗口,否则将无法移动视频窗口");
									dialog.centerAndResize();
									dialog.setTouchOutsideCancelable(false);
									dialog.show();
								} else if (waitedMillis == 5000) {
									Bundle bundle = new Bundle();
									BlackParam blackParam = new BlackParam();
									blackParam.setCrId((int) fileInfo.getPeriodId());
									blackParam.setTeacherId((int) teacherId);
									blackParam.setRoom_name(fileInfo.getSavePath());
									blackParam.setJump_type(2);
									blackParam.setCwd(videoPath);
									bundle.putSerializable("blackParam", blackParam);
									ActivityNavigator.startActivity(getActivity(), BlackboardActivity.class, bundle, 11);
								} else {
									Toast.makeText(getActivity(), "课件准备中请稍后再试", Toast.LENGTH_SHORT).show();
								}
							}
						} else {
							// Any other file type opens CommonVideoActivity with the stored path
							// as view_url, without the wait.
							Bundle bundle = new Bundle();
							bundle.putString("view_url", videoPath);
							//播放非cwd文件
							ActivityNavigator.startActivity(getActivity(), CommonVideoActivity.class, bundle);
						}
					}
				}
				break;
			// Cancel only closes the dialog, while confirm opens the overlay permission settings.
			case R.id.fou:
				dialog.dismiss();
				break;
			case R.id.shi:
				dialog.dismiss();
				FloatWindowPermissionUtil.openPermissionSettings(getActivity());
				break;
			default:
				break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
	}

    /**
     * Starts at 5000 so the first cwd playback is allowed at once; onActivityResult resets it to 0
     * and RetryHandler adds 1000 per retryDelay until 5000.
     */
    public int waitedMillis = 5000;
    /**
     * Milliseconds between RetryHandler ticks; with 1000 the wait from 0 to 5000 takes about five
     * seconds.
     */
    int retryDelay = 1000;
    Handler retryHandler = new RetryHandler(this);
}
