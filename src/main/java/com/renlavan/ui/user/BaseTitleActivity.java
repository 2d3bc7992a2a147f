/*
 * Base activity for these screens that hides the soft keyboard when the user presses outside the
 * focused text field. dispatchTouchEvent sees each touch before any view does. On a press, it
 * checks whether the focused view is an EditText and whether the press lies outside that field's
 * bounds. onTouchEvent also hides the keyboard on a press that no child view consumed.
 */
package com.renlavan.ui.user;

import android.app.Activity;
import android.content.Context;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class BaseTitleActivity extends Activity {
    private void hideKeyboard(IBinder token) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, 0);
        }
    }

    /**
     * Returns true only when view is an EditText and the press falls outside its rectangle in the
     * window. The comparisons are strict, so edges count as outside. Example: a field at left 10,
     * top 100, 200 wide and 50 high spans x 10 to 210 and y 100 to 150, so a press at (220, 120)
     * returns true.
     */
    private boolean isTouchOutsideEditText(View view, MotionEvent event) {
        if (view != null && (view instanceof EditText)) {
            int[] coords = { 0, 0 };
            view.getLocationInWindow(coords);
            int left = coords[0];
            int top = coords[1];
            int bottom = top + view.getHeight();
            int right = left + view.getWidth();
            if (event.getX() > left && event.getX() < right && event.getY() > top
                    && event.getY() < bottom) {
                return false;
            }
            return true;
        }

        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 判断点击的是不是当前获得焦点的EditText
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isTouchOutsideEditText(v, ev)) {
                // 点击在EditText之外时隐藏软键盘
                hideInput(v);
            }
        }

        // The event is always passed on, so hiding the keyboard never stops the touch from
        // reaching views.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * view must not be null; dispatchTouchEvent only calls this with the focused EditText.
     */
    public void hideInput(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (this.getCurrentFocus() != null) {
                if (this.getCurrentFocus().getWindowToken() != null) {
                    hideKeyboard(this.getCurrentFocus().getWindowToken());
                }
            }
        }
        return super.onTouchEvent(event);
    }
}
