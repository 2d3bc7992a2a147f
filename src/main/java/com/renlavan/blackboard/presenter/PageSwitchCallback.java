/*
 * Finishes an image load for a given page. It holds the image's id, rectangle and URL, and when
 * the listener reports success it either stores the image on the presenter's page list and
 * refreshes the board, or draws it straight onto the activity. Jump types 1 and 2, and otherwise
 * lessonType 2, take the store-and-refresh path. All other cases draw directly without recording
 * the image on any page.
 */
package com.renlavan.blackboard.presenter;

import com.renlavan.blackboard.callback.StateListener;
import com.renlavan.blackboard.model.ImageItem2;
import com.renlavan.buslogic.util.LoadingUtil;

class PageSwitchCallback implements StateListener {
    final BlackboardPresenter controller;
    private final int pageIndex;
    private final int imageId;
    private final int left;
    private final int top;
    private final int width;
    private final int height;
    private final String pageUrl;

    PageSwitchCallback(BlackboardPresenter controller, int pageIndex, int imageId, int left, int top, int width, int height, String pageUrl) {
        this.controller = controller;
        this.pageIndex = pageIndex;
        this.imageId = imageId;
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
        this.pageUrl = pageUrl;
    }

    @Override
    public void onUpdate(boolean success, int code, Object data) {
        LoadingUtil.dismiss();
        if (!success) {
            return;
        }

        if (controller.param.getJump_type() == 1 || controller.param.getJump_type() == 2) {
            // pageIndex must be a valid index into controller.pages, or get throws.
            controller.pages.get(pageIndex).addImage(new ImageItem2(imageId, left, top, width, height, pageUrl));
            BlackboardPresenter.activity.refreshBoard();
            System.out.println("当前图片的位置是--------" + pageIndex);
        } else {
            if (controller.lessonType == 2) {
                controller.pages.get(pageIndex).addImage(new ImageItem2(imageId, left, top, width, height, pageUrl));
                BlackboardPresenter.activity.refreshBoard();
            } else {
                BlackboardPresenter.activity.drawShape(new ImageItem2(imageId, left, top, width, height, pageUrl));
            }
        }
    }
}
