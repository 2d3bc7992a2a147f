/*
 * Splits a sized file into byte ranges, stores each range as a ThreadInfo keyed by URL and runs
 * one DownloadWorker per range. Ranges already stored are reused, so a restarted download resumes.
 * Workers report back through checkComplete, which, once all are done, records the course ware
 * path, deletes the ranges and broadcasts ACTION_FINISHED. start must run before checkComplete,
 * because start fills the worker list.
 */
package com.renlavan.down;

import android.content.Context;
import android.content.Intent;

import com.renlavan.buslogic.bean.CourseWareInfo;
import com.renlavan.data.db.CourseWareDao;
import com.renlavan.data.db.CourseWareTable;
import com.renlavan.data.db.DatabaseManager;
import com.renlavan.data.db.TableId;

import java.util.ArrayList;
import java.util.List;

/**
 * Download task process 
 */
public class DownloadTask {
	Context context = null;
	FileInfo2 fileInfo = null;
	ThreadDao threadDao = null;
	CourseWareDao infoDao;
	int finishedCount = 0;
	/**
	 * Public so the services can set it on a stop; this class never reads it.
	 */
	public boolean paused = false;
	private int threadCount = 1;
	private List<DownloadWorker> workers = null;
	public DownloadTask(Context context, FileInfo2 fileInfo, int threadCount) {
		super();
		this.context = context;
		this.fileInfo = fileInfo;
		this.threadCount = threadCount;
		// Course ware records are saved through the DAO for the classroom table, while ranges go
		// through the thread DAO built on the given context.
		infoDao = DatabaseManager.getDao(CourseWareTable.class, TableId.ID_CLASSROOM);
		threadDao = new SqliteThreadDao(context);
	}
	/**
	 * once every worker has finished, saves the course ware record,
	 * removes the thread records and broadcasts the finish
	 */
	final synchronized void checkComplete(){
		for (DownloadWorker w : workers) {
			boolean done = w.finished;
			if(!done){
				return;
			}
		}
		CourseWareInfo info = new CourseWareInfo();
		info.setPeriod_id(fileInfo.getPeriodId());
		info.setPath(DownService.downloadDir+fileInfo.getFileName());
		System.out.println("uu"+DownService.downloadDir+fileInfo.getFileName());
		
		infoDao.save(info);
		// Deleting the ranges means a later start of the same URL splits the file afresh from
		// offset 0.
		threadDao.deleteThreadInfos(fileInfo.getUrl());
		Intent it = new Intent("ACTION_FINISHED");
		it.putExtra("fileInfo", fileInfo);
		context.sendBroadcast(it);
	}
	
	/**
	 * start download file
	 */
	public void start(){
		List<ThreadInfo> list = threadDao.queryThreadInfos(fileInfo.getUrl());
		if(list.size() == 0){
			// Uses integer division. For example, a length of 1000 with 3 threads gives a block of
			// 333 and the ranges 0-332, 333-665 and 666-998; the last end is then set to 1000, so
			// the leftover byte is also covered.
			int block = fileInfo.getLength()/threadCount;
			for(int id = 0;id < threadCount;id ++){
				ThreadInfo info = new ThreadInfo(id, fileInfo.getUrl(), (id*block), (id+1)*block-1, 0);
				if(threadCount-1 == id){
					info.setEnd(fileInfo.getLength());
				}
				list.add(info);
				threadDao.insertThreadInfo(info);
			}
		}
		workers = new ArrayList<DownloadWorker>();
		for(ThreadInfo info : list){
			DownloadWorker worker = new DownloadWorker(this, info);
			worker.start();
			workers.add(worker);
		}
	}
	
}
