/*
 * Routes start and stop intents the same way DownService does, but is wired to
 * DownloadServiceThread and DownloadServiceHandler, so failed size checks also reach the handler.
 * Tasks are kept in this service's own map, keyed by file id.
 */
package com.renlavan.down;

import android.app.Service;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Same flow as DownService but downloads under a lowercase "renlavan" directory and shows a toast on
 * failure.
 */
public class DownloadService extends Service {
	public static final String downloadDir = Environment.getExternalStorageDirectory().getAbsolutePath()+"/renlavan/downloads/";
	String tag = DownloadService.class.getSimpleName();
	Map<Integer, DownloadTask> tasks = new LinkedHashMap<Integer, DownloadTask>();
	/**
	 * Bound to the main looper because the service is constructed there, so handler callbacks and
	 * onStartCommand both touch tasks on one thread.
	 */
	Handler handler = new DownloadServiceHandler(this);
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if(intent == null){
			// A null intent, which the system passes when it restarts a sticky service, starts
			// nothing and returns 0.
			return 0;
		}
		if("ACTION_START".equals(intent.getAction())){
			FileInfo2 fileinfo = (FileInfo2) intent.getSerializableExtra("fileInfo");
			Log.i(tag, "Start:"+fileinfo.toString());
			new DownloadServiceThread(this, fileinfo).start();
		}else if("ACTION_STOP".equals(intent.getAction())){
			FileInfo2 fileinfo = (FileInfo2) intent.getSerializableExtra("fileInfo");
			Log.i(tag, "Stop:"+fileinfo.toString());
			// The task is missing until the size check posts message 0, so an early stop is
			// dropped; a task that is found is only flagged, and its map entry stays.
			DownloadTask task = tasks.get(fileinfo.getFileId());
			if(task!=null){
				task.paused = true;
			}
		}
		
		return super.onStartCommand(intent, flags, startId);
	}
	
	
	
}
