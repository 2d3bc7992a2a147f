/*
 * A Runnable that MyGuarDianActivity starts on a new thread each time it sets up its views.
 */
package com.renlavan.ui.guar;

class GuardianLoadTask implements Runnable
{
	final MyGuarDianActivity activity; 
	
	GuardianLoadTask(MyGuarDianActivity activity) 
	{
		this.activity = activity;
	}

	@Override
	public void run()
	{
	}

}
