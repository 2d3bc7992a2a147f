/*
 * Handles taps in one emoji grid page by editing the adapter's input field. A tap whose id equals
 * pageItemCount deletes the emoji name or single character before the cursor. Any other tap
 * inserts the tapped emoji's name at the cursor, covered by a scaled image span.
 */
package com.renlavan.ui.chat;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.AdapterView;

class EmojiClickListener implements AdapterView.OnItemClickListener {
	
	final EmojiPagerAdapter adapter;
	
	private final int page;

	EmojiClickListener(EmojiPagerAdapter adapter,
			  int page) {
	    this.adapter = adapter;
	    this.page = page;
	  }
	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// pageItemCount is shared adapter state, reassigned each time instantiateItem builds a
		// page.
		if (id == this.adapter.pageItemCount) {
	        String text = adapter.inputField.getText().toString();
	        if ((text != null) && (text.length() > 0)) {
	          int selectionStart = adapter.inputField.getSelectionStart();
	          int length = adapter.emojiLengthBefore(text, selectionStart);
	          // Removes length characters ending at the cursor, e.g. a cursor at 7 after a
	          // 4-character emoji name deletes the range 3 to 7.
	          adapter.inputField.getText().delete(selectionStart - length, selectionStart);
	          adapter.inputField.invalidate();
	        }
	        return;
	      }
	      // Pages hold 20 emojis, so position 5 on page 2 maps to global index 45 in both
	      // emojiResIds and emojiNames.
	      int index = position + 20 * this.page;
	      Bitmap bitmap = BitmapFactory.decodeResource(adapter.context.getResources(), adapter.emojiResIds[index]);
	      Matrix matrix = new Matrix();
	      // Shrinks the bitmap to 0.67 of its width and height before it becomes the span image.
	      matrix.postScale(0.67F, 0.67F);
	      Bitmap scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
	      ImageSpan imageSpan = new ImageSpan(adapter.context, scaledBitmap);
	      String name = adapter.emojiNames[index];
	      SpannableString spannableString = new SpannableString(name);
	      // The span covers the whole name, so the field's text still holds the name while the
	      // image is displayed over it.
	      spannableString.setSpan(imageSpan, 0, spannableString.length(), 33);
	      if (adapter.inputField != null) {
	        int selectionStart = adapter.inputField.getSelectionStart();
	        adapter.inputField.getText().insert(selectionStart, spannableString);
	      }
	}

}
