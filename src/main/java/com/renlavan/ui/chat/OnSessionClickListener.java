package com.renlavan.ui.chat;

import android.view.View;

/**
* 删除按钮的点击监听
*/
public interface OnSessionClickListener {
/**
 * 点击删除按钮的回调
 */
public void onSessionClick(View view, int position);

}
