/*
 * Draws one downloaded page image once its download listener reports back. The loading indicator
 * is closed first. On success, the bitmap is fetched from ImageLoader by the page URL, fitted to
 * the presenter's board size and alignment by computeFitRect, and sent to the shared activity as
 * an image shape.
 */
package com.renlavan.blackboard.presenter;

import android.graphics.Bitmap;

import com.renlavan.blackboard.callback.StateListener;
import com.renlavan.blackboard.cache.ImageLoader;
import com.renlavan.blackboard.model.ImageItem2;
import com.renlavan.buslogic.bean.DownBitmapInfo;
import com.renlavan.buslogic.util.LoadingUtil;

class BitmapDownloadCallback implements StateListener {
    final BlackboardPresenter controller;
    private final DownBitmapInfo bitmapInfo;

    BitmapDownloadCallback(BlackboardPresenter controller, DownBitmapInfo bitmapInfo) {
        this.controller = controller;
        this.bitmapInfo = bitmapInfo;
    }

    @Override
    public void onUpdate(boolean success, int code, Object data) {
        LoadingUtil.dismiss();
        // A code of 1 is treated like a failure, so nothing is drawn even when success is true.
        if (!success || code == 1) {
            return;
        }

        Bitmap bitmap = ImageLoader.getBitmap(bitmapInfo.getPage_url());
        ImageItem2 imageItem = BlackboardPresenter.computeFitRect(
                controller.param.getWidth(),
                controller.param.getHeight(),
                bitmapInfo.getAlign_type(),
                bitmap
        );

        // Only the position and size come from the fitted item; the id, narrowed to int, and the
        // URL come from the download info.
        ImageItem2 finalImage = new ImageItem2(
                (int) bitmapInfo.getImage_id(),
                imageItem.getLeft(),
                imageItem.getTop(),
                imageItem.getWidth(),
                imageItem.getHeight(),
                bitmapInfo.getPage_url()
        );
        BlackboardPresenter.activity.drawShape(finalImage);
    }
}
