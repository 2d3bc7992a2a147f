/*
 * Runs bridge work about leaving the page. A true flag only sets dbCleanupPending on the activity,
 * while false shows a dialog asking whether to leave.
 */
package com.renlavan.ui.analyse;

import com.renlavan.buslogic.util.ConfirmDialog;

class LeavePageRunnable implements Runnable{

	final AnalystListJsBridge parent;
	private final boolean is;
	
	LeavePageRunnable(AnalystListJsBridge parent, boolean is) {
		this.parent = parent;
		this.is = is;
	}

	@Override
	public void run() {
		if(is){
			parent.activity.dbCleanupPending = is;			
		}else{
			// The dialog is built once and kept in testHelper, so later calls only show it again.
			if(parent.activity.testHelper == null){
				parent.activity.testHelper = new ConfirmDialog(parent.activity,parent.activity, "提示", "是否离开当前页面");
				parent.activity.testHelper.setTouchOutsideCancelable(false);
				parent.activity.testHelper.centerAndResize();
			}
			parent.activity.testHelper.show();
		}
	}
	
}
