/*
 * Plays a video from the view_url extra in a CommonVideoView. The network check comes first, then
 * the URL check. If either fails, a toast is shown and the activity finishes before any layout is
 * set.
 */
package com.renlavan.ui.course;

import android.os.Bundle;
import android.widget.Toast;

import com.renlavan.R;
import com.renlavan.buslogic.util.CommonVideoView;
import com.renlavan.buslogic.util.RenlavanApplication;
import com.renlavan.ui.user.BaseTitleActivity;

public class CommonVideoActivity extends BaseTitleActivity {

	// 播放的地址
	private String videoUrl;
	// 视频控件
	private CommonVideoView videoView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	
		if (!RenlavanApplication.isNetworkAvailable(this)) {
			Toast.makeText(this, "请检查网络连接", Toast.LENGTH_SHORT).show();
			finish();
			return;
		}
		Bundle bd = this.getIntent().getExtras();
		videoUrl = bd.getString("view_url");
		if (null == videoUrl) {
			Toast toast = Toast.makeText(getApplicationContext(),
					"当前的播放地址为空,请重新选择", Toast.LENGTH_LONG);
			toast.show();
			finish();
			return;
		}
	
		// The layout has to be set before findViewById can locate the video view.
		setContentView(2130903063);
		videoView = (CommonVideoView) findViewById(R.id.videoView);
		videoView.setVideoPath(videoUrl);
	}
}
