/*
 * Ends an evaluation submit. It re-enables the submit view and shows the server message. On
 * success it returns result code 100 with the row position to the caller and closes the activity.
 */
package com.renlavan.ui.account;

import android.content.Intent;
import android.widget.Toast;

import com.renlavan.buslogic.callback.ResultCallback;
import com.renlavan.buslogic.util.LoadingUtil;

final class EvaluateSubmitCallback implements ResultCallback {

	private final EvaluateActivity evaluateActivity;

	EvaluateSubmitCallback(EvaluateActivity evaluateActivity) {
		this.evaluateActivity = evaluateActivity;
	}

	@Override
	public void onResult(int state, String strResult, Object result) {
		LoadingUtil.dismiss();
		// Done before state is checked, so a failed submit can be retried.
		evaluateActivity.submitView.setClickable(true);
		if (state == 0) {
			Toast.makeText(evaluateActivity, strResult, Toast.LENGTH_SHORT).show();
			
			Intent intent = new Intent(evaluateActivity, MyEvaluateActivity.class);
			intent.putExtra("position", evaluateActivity.position);
			evaluateActivity.setResult(100, intent);
			evaluateActivity.finish();
			
		} else {
			Toast.makeText(evaluateActivity, strResult, Toast.LENGTH_SHORT).show();
		}
		
	}
}
