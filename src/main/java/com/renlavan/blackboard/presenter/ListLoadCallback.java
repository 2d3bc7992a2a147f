/*
 * Receives the page-image list from a load request, stores it on the presenter and then switches
 * to the requested page index. A code of -1 instead shows the message as a toast and leaves the
 * presenter unchanged.
 */
package com.renlavan.blackboard.presenter;

import android.widget.Toast;

import com.renlavan.buslogic.bean.DownBitmapInfo;
import com.renlavan.buslogic.callback.ResultCallback;
import com.renlavan.buslogic.util.LoadingUtil;

import java.util.List;

class ListLoadCallback implements ResultCallback {
    final BlackboardPresenter controller;
    private final int pageIndex;

    ListLoadCallback(BlackboardPresenter controller, int pageIndex) {
        this.controller = controller;
        this.pageIndex = pageIndex;
    }

    @Override
    public void onResult(int code, String message, Object data) {
        LoadingUtil.dismiss();
        if (code == -1) {
            Toast.makeText(BlackboardPresenter.activity, message, Toast.LENGTH_SHORT).show();
            return;
        }

        controller.bitmapInfos = (List<DownBitmapInfo>) data;
        // pendingPage takes the list size before any trimming.
        controller.pendingPage = controller.bitmapInfos.size();

        if (controller.pageCount < controller.pendingPage) {
            int index = controller.pageCount;
            // Removing at the same index shifts later items down, so the loop stops when the size
            // equals pageCount. For example, 5 items with pageCount 3 keeps items 0 to 2.
            while (index < controller.bitmapInfos.size()) {
                controller.bitmapInfos.remove(index);
            }
        }

        controller.onPageChanged(pageIndex);
    }
}
