/*
 * Draws a drawable resource at an offset into a w by h bitmap, passes it to
 * ReflectionRenderer.createReflection, and stores the result as a PNG in the app's private pic
 * directory so later calls decode that file instead.
 */
package com.syreto.hphtv.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.weather.feed.ReflectionRenderer;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 生成带倒影的资源图片，并缓存到文件
 */
class BitmapCache {

	private Context mContext;

	public BitmapCache(Context context) {

		mContext = context;

		return;
	}

	/**
	 * 优先从缓存文件读取，否则生成图片并写入缓存文件
	 */
	public Bitmap getCachedBitmap(int resID, Rect rect, int w, int h, int xOffset, int yOffset) {
		String key = mContext.getResources().getResourceEntryName(resID);
		// The file name is the resource entry name plus the rect's four edges, e.g.
		// name_0_0_100_50; w, h and the offsets are not part of it.
		key = key + "_" + rect.left + "_" + rect.top + "_" + rect.right + "_" + rect.bottom;
		File folder = mContext.getDir("pic", Context.MODE_PRIVATE);
		File f = new File(folder, key);
		if (f.exists()) {
			Bitmap b = BitmapFactory.decodeFile(f.getAbsolutePath());
			if (b != null) {
				return b;
			} else {
				// A file that no longer decodes is removed and then regenerated.
				f.delete();
			}
		}
		Bitmap dstBmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		Bitmap srcBmp = BitmapFactory.decodeResource(mContext.getResources(), resID);
		Canvas canvas = new Canvas(dstBmp);
		canvas.drawBitmap(srcBmp, xOffset, yOffset, new Paint());

		Bitmap result = ReflectionRenderer.createReflection(dstBmp, h);

		boolean isSuccess = false;

		FileOutputStream os = null;

		try {

			os = new FileOutputStream(f);
			result.compress(Bitmap.CompressFormat.PNG, 90, os);
			isSuccess = true;
		} catch (Exception e) {
		} finally {
			if (os != null) {

				try {

					os.close();
				} catch (Exception e) {
					isSuccess = false;
				}
			}
		}
		// Only result leaves this method, so both intermediate bitmaps are recycled.
		dstBmp.recycle();
		srcBmp.recycle();

		// If writing or closing failed, the caller gets null and any partial file is deleted.
		if (!isSuccess) {
			result.recycle();
			result = null;
			if (f.exists()) {
				f.delete();
			}
		}

		return result;
	}

}
