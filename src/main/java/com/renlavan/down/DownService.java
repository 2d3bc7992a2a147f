/*
 * Runs downloads requested by intents. An ACTION_START intent hands its FileInfo2 extra to a
 * DownServiceThread, which checks the size and posts back to the handler so that a DownloadTask is
 * created. An ACTION_STOP intent looks that task up by file id and sets its paused flag.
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

public class DownService extends Service {
	/**
	 * Resolved once, when the class loads; DownloadTask also builds the path it saves from this
	 * constant.
	 */
	public static final String downloadDir = Environment.getExternalStorageDirectory().getAbsolutePath()+"/RENLAVAN/downloads/";
	String tag = DownService.class.getSimpleName();
	/**
	 * Written by DownServiceHandler and read in onStartCommand, both on the main thread; starting
	 * the same file id again replaces the earlier entry.
	 */
	Map<Integer, DownloadTask> tasks = new LinkedHashMap<Integer, DownloadTask>();
	/**
	 * Created during field initialization, so it is bound to the looper of the thread that
	 * constructs the service, which is the main thread.
	 */
	Handler handler = new DownServiceHandler(this);
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if(intent == null){
			return 0;
		}
		if("ACTION_START".equals(intent.getAction())){
			FileInfo2 fileinfo = (FileInfo2) intent.getSerializableExtra("fileInfo");
			Log.i(tag, "Start:"+fileinfo.toString());
			new DownServiceThread(this, fileinfo).start();
		}else if("ACTION_STOP".equals(intent.getAction())){
			FileInfo2 fileinfo = (FileInfo2) intent.getSerializableExtra("fileInfo");
			Log.i(tag, "Stop:"+fileinfo.toString());
			// Stays null until the size-check thread has posted its result, so a stop sent right
			// after a start is ignored.
			DownloadTask task = tasks.get(fileinfo.getFileId());
			if(task!=null){
				task.paused = true;
			}
		}
		
		return super.onStartCommand(intent, flags, startId);
	}
	
	
	
}
