/*
 * Handles thumbnail loading for received video rows. Every progress update and any error show the
 * chat_file placeholder in holder.leftVideo. Completion decodes the downloaded thumbnail file into
 * holder.leftVideo and sets its duration to the message's time length times 1000; for example, 12
 * becomes 12000.
 */
package com.renlavan.ui.chat;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.renlavan.R;
import com.renlavan.buslogic.bean.ChatMessage;
import com.renlavan.buslogic.chat2.NoOpLoadListener;

class ThumbLoadCallback extends NoOpLoadListener {
    final ChatMessageAdapter adapter;
    private final ChatItemViewHolder holder;
    private final ChatMessage message;

    ThumbLoadCallback(ChatMessageAdapter adapter, ChatItemViewHolder holder, ChatMessage message) {
        this.adapter = adapter;
        this.holder = holder;
        this.message = message;
    }

    @Override
    public void onProgress(long loaded, long total) {
        super.onProgress(loaded, total);
        // The placeholder resource is decoded again on every progress callback.
        Bitmap bm = BitmapFactory.decodeResource(
                adapter.activity.getResources(),
                R.drawable.chat_file);
        holder.leftVideo.setImageBitmap(bm);
    }

    @Override
    public void onError(Exception e) {
        super.onError(e);
        Bitmap bm = BitmapFactory
                .decodeResource(
                        adapter.activity.getResources(),
                        R.drawable.chat_file
                );
        holder.leftVideo.setImageBitmap(bm);
    }

    @Override
    public void onComplete(String res) {
        Bitmap b = BitmapFactory.decodeFile(res);
        holder.leftVideo
                .setImageBitmap(b);
        // 设置时间
        holder.leftVideo.setDuration(message.getTimeLen() * 1000);
    }

}
