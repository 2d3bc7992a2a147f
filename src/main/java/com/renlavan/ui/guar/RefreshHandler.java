/*
 * Handler owned by MyGuarDianActivity: message code 0 makes it call refreshList, and other codes
 * are ignored.
 */
package com.renlavan.ui.guar;

import android.os.Handler;
import android.os.Message;

class RefreshHandler extends Handler
{
	final MyGuarDianActivity activity;

	RefreshHandler(MyGuarDianActivity activity)
	{
		this.activity = activity;
	}

	public void handleMessage(Message msg)
	{
		switch (msg.what) 
		{
			case 0:
				activity.refreshList();
				break;
			default:
				break;
		}
	}
}
