/*
 * Turns chat text into a SpannableString in which emotion names are replaced by scaled face
 * images. Each call to buildEmotionText first reloads the shared static tables: faceNames from a
 * string array resource, faceResIds by looking up drawable fields by name, and faceList as
 * one-entry name-to-id maps. The i-th name pairs with the i-th drawable id.
 */
package com.renlavan.ui.chat;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;

import com.renlavan.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EmotionUtil {
	public static String[] faceNames = null;
	public static int[] faceResIds = null;

	public static List<Map<String, Integer>> faceList = null;

	// 解析会话内容中的表情
	public static SpannableString buildEmotionText(Activity activity,
			String text) {
		// Null text returns null. Otherwise every occurrence of every name is spanned, and each
		// name is searched again from the end of its previous match, so matches of the same name
		// never overlap.
		if (text != null) {
			loadFaceResources(activity);// 初始化表情资源列表
			SpannableString spannableString = new SpannableString(text);

			for (int i = 0; i < faceNames.length; i++) { // 获取表情
				int beginPos = 0;
				while (true) {
					int pos = text.indexOf(faceNames[i], beginPos);
					if (pos == -1)
						break;
					beginPos = pos + faceNames[i].length();

					Bitmap src = BitmapFactory.decodeResource(
							activity.getResources(), faceResIds[i]);
					Matrix matrix = new Matrix();
					// The face bitmap is decoded again for every match and scaled to 0.67 of its
					// size, so a 60-pixel face becomes about 40 pixels.
					matrix.postScale(0.67f, 0.67f);
					Bitmap bitmap = Bitmap.createBitmap(src, 0, 0,
							src.getWidth(), src.getHeight(), matrix, true);

					ImageSpan span = new ImageSpan(activity, bitmap);
					// The span covers exactly the matched name, from pos up to beginPos.
					spannableString.setSpan(span, pos, beginPos,
							Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
				}
			}
			return spannableString;
		}
		return null;
	}

	// 初始化表情图片
	private static void loadFaceResources(Activity activity) {
		Map<String, Integer> map = null;

		faceList = new ArrayList<Map<String, Integer>>();

		// Exactly 85 faces are expected. R.array.emotion_array needs at least 85 entries, or
		// faceNames[i] below throws.
		faceResIds = new int[85];
		faceNames = activity.getResources().getStringArray(R.array.emotion_array);

		for (int i = 0; i < 85; i++) {
			try {
				// Field names are zero-padded to three digits: index 7 looks up face007, and index
				// 42 looks up face042. The third branch would apply only from 100, beyond the 85
				// faces.
				if (i < 10) {
					faceResIds[i] = Integer.parseInt(R.drawable.class
							.getDeclaredField("face00" + i).get(null)
							.toString());
				} else if (i < 100) {
					faceResIds[i] = Integer.parseInt(R.drawable.class
							.getDeclaredField("face0" + i).get(null).toString());
				} else {
					faceResIds[i] = Integer.parseInt(R.drawable.class
							.getDeclaredField("face" + i).get(null).toString());
				}

			} catch (NumberFormatException e) {
				e.printStackTrace();
			} catch (SecurityException e) {
				e.printStackTrace();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (NoSuchFieldException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}

			map = new HashMap<String, Integer>();
			map.put(faceNames[i], faceResIds[i]);
			faceList.add(map);
		}
	}
}
