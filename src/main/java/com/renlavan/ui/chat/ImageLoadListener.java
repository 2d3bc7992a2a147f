/*
 * Receives Universal Image Loader callbacks for received image rows and writes the results into
 * holder.leftImage. The default_image_bg placeholder is shown when loading starts, fails or is
 * cancelled. On completion the loaded bitmap replaces it. The holder is the one captured when the
 * row was bound.
 */
package com.renlavan.ui.chat;

import android.graphics.Bitmap;
import android.view.View;

import com.renlavan.R;

class ImageLoadListener implements com.nostra13.universalimageloader.core.listener.ImageLoadingListener {

    final ChatMessageAdapter adapter;
    private final ChatItemViewHolder holder;

    ImageLoadListener(ChatMessageAdapter adapter, ChatItemViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        holder.leftImage
                .setImageResource(R.drawable.default_image_bg);
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // The bitmap goes to the captured holder rather than the view argument, so it lands
        // wherever that holder is displayed at callback time.
        holder.leftImage.setImageBitmap(loadedImage);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view,
                  com.nostra13.universalimageloader.core.assist.FailReason failReason) {
        holder.leftImage
                .setImageResource(R.drawable.default_image_bg);
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
        holder.leftImage
                .setImageResource(R.drawable.default_image_bg);
    }

}
