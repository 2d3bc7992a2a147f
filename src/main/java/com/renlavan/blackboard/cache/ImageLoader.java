/*
 * Stores downloaded picture bytes, not decoded bitmaps, in a static map shared by every caller, so
 * each load(url) decodes afresh. A fetch runs on its own new thread and reports back through a
 * Handler on the main looper.
 */
package com.renlavan.blackboard.cache;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.renlavan.blackboard.callback.StateListener;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The board pictures of the class: load(url, listener) fetches a picture once and tells the
 * listener on the main thread; load(url) / getBitmap(url) give a new bitmap of a fetched picture
 * (null before), which the caller may recycle; clear() forgets them all.
 */
public class ImageLoader {
	/**
	 * Concurrent because download threads write while the main thread reads; load with a listener
	 * throws on a null url, while load(url) checks for it.
	 */
	private static final Map<String, byte[]> cache = new ConcurrentHashMap<String, byte[]>();
	private static final Handler main = new Handler(Looper.getMainLooper());

	public static void load(final String url, final StateListener listener) {
		if (cache.containsKey(url)) {
			// A hit answers at once on the caller's thread, not posted.
			listener.onUpdate(true, 0, url);
			return;
		}
		// Nothing tracks fetches in flight, so two early calls for one url both download and the
		// later put wins.
		new Thread(new Runnable() {
			@Override
			public void run() {
				boolean ok;
				try {
					InputStream in = new URL(url).openStream();
					ByteArrayOutputStream out = new ByteArrayOutputStream();
					byte[] buf = new byte[8192];
					for (int n; (n = in.read(buf)) > 0; ) {
						out.write(buf, 0, n);
					}
					in.close();
					// Stored only after the whole stream is read, so a failed fetch leaves no
					// entry and the next call retries.
					cache.put(url, out.toByteArray());
					ok = true;
				} catch (Exception e) {
					ok = false;
				}
				final boolean success = ok;
				main.post(new Runnable() {
					@Override
					public void run() {
						// The second argument is always 0.
						listener.onUpdate(success, 0, url);
					}
				});
			}
		}).start();
	}

	public static Bitmap load(String url) {
		byte[] data = url == null ? null : cache.get(url);
		return data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
	}

	public static Bitmap getBitmap(String url) {
		return load(url);
	}

	public static void clear() {
		cache.clear();
	}
}
