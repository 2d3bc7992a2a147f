/*
 * Opens ViewPagerActivity to preview the tapped image. It passes a single-element URL array built
 * from the message at the position captured when the row was bound. The key_islocal extra is added
 * only when the adapter has not yet bound any received image, that is, while pendingImageUrl is
 * still null.
 */
package com.renlavan.ui.chat;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

class ImagePreviewClickListener implements View.OnClickListener {

    final ChatMessageAdapter adapter;
    private final int position;

    ImagePreviewClickListener(ChatMessageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.activity,
                ViewPagerActivity.class);
        List<String> list = new ArrayList<String>();

        System.out.println("cc" + adapter.messages.get(position).getContent());

        list.add(adapter.messages.get(position).getContent());

        int a = 0;
        // With one entry, a = 1 - 0 - 1 = 0, so the pager opens on its only image.
        a = list.size() - a - 1;
        String[] urls = new String[list.size()];
        System.out.println("urlq--" + list.get(0));
        System.out.println("--index---" + a);
        list.toArray(urls);
        System.out.println("url--" + urls);
        intent.putExtra("key_url", urls);
        intent.putExtra("key_postion", a);
        if (adapter.pendingImageUrl == null) {
            intent.putExtra("key_islocal", true);
        }
        adapter.activity.startActivity(intent);
    }

}
