/*
 * Wraps an Android Dialog that shows a title, a message and two buttons from the work_dialog
 * layout, and sends clicks on both buttons to the one listener passed in. The constructor builds
 * the dialog at once, so show, dismiss and the resize and cancel setters work right after
 * construction. BackKeyListener reads blockBackKey to decide whether the back key is consumed.
 */
package com.renlavan.buslogic.util;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.renlavan.R;

public class ConfirmDialog {
	private Dialog dialog;
	/**
	 * Number of pixels centerAndResize subtracts from the screen width.
	 */
	private int widthMargin = 200;
	/**
	 * Package-private so BackKeyListener can read it; it starts as true, so by default the back
	 * key does not close the dialog.
	 */
	boolean blockBackKey = true;
	private View.OnClickListener clickListener;
	private Context context;

	public ConfirmDialog(Context context,View.OnClickListener clickListener,String title,String msg) {
		this.context = context;
		this.clickListener = clickListener;
		buildDialog(title,msg);
	}
	
	private void buildDialog(String title,String msg){
		View dialogView = LayoutInflater.from(context).inflate(
				R.layout.work_dialog, null);
		// Both buttons share clickListener, so the listener has to tell them apart, for example by
		// view id.
		dialogView.findViewById(R.id.fou).setOnClickListener(clickListener);
		dialogView.findViewById(R.id.shi).setOnClickListener(clickListener);
		TextView titleView = (TextView) dialogView.findViewById(R.id.title);
		TextView msgView = (TextView) dialogView.findViewById(R.id.message);
		
		titleView.setText(title);
		msgView.setText(msg);
		
		
		dialog = new Dialog(context, R.style.transparentFrameWindowStyle);
		dialog.setContentView(dialogView, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		Window dialogWindow = dialog.getWindow();
		WindowManager windowManager = dialogWindow.getWindowManager();
		Display d = windowManager.getDefaultDisplay();
		dialogWindow.setWindowAnimations(R.style.main_menu_animstyle);
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		dialogWindow.setGravity(Gravity.CENTER_HORIZONTAL);
		// Half the screen width in pixels, so 540 on a display 1080 pixels wide.
		lp.width = d.getWidth() / 2;
		lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		// Applies the changed width, height and gravity to the window.
		dialog.onWindowAttributesChanged(lp);
		dialog.setCanceledOnTouchOutside(true);
		dialog.setOnKeyListener(new BackKeyListener(this));
	}
	
	/**
	 * Centers the dialog on both axes and sets its width to the screen width minus widthMargin,
	 * for example 1080 - 200 = 880 pixels.
	 */
	public void centerAndResize(){
		Window dialogWindow = dialog.getWindow();
		WindowManager windowManager = dialogWindow.getWindowManager();
		Display d = windowManager.getDefaultDisplay();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		dialogWindow.setGravity(Gravity.CENTER);
		lp.width = d.getWidth()-widthMargin;
		lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		dialog.onWindowAttributesChanged(lp);
	}
	
	public void setTouchOutsideCancelable(boolean b){
		dialog.setCanceledOnTouchOutside(b);
	}

	public void show() {
		dialog.show();
	}
	
	public void dismiss(){
		dialog.dismiss();
	}
	
	
}
