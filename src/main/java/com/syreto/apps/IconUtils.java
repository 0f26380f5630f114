/*
 * Renders app icons into fixed-size bitmaps and offers small helpers for launching and checking
 * components. createIconBitmap loads the icon size from resources once, fits the drawable inside
 * that square without enlarging it and centers it on a new canvas-sized bitmap. One static Canvas
 * and Rect serve every call, so that work runs under a lock on the canvas, and the drawable's own
 * bounds are restored before returning.
 */
package com.syreto.apps;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PaintDrawable;

import java.util.List;

import com.syreto.hphtvlauncherex.R;

public class IconUtils {
	/**
	 * -1 marks sizes not yet loaded; createIconBitmap checks iconWidth against it so initIconSize
	 * runs once.
	 */
	private static int iconWidth = -1;
	private static int iconHeight = -1;
	private static int canvasWidth = -1;
	private static int canvasHeight = -1;
	private static final Paint blurPaint = new Paint();
	private static final Paint amberPaint = new Paint();
	private static final Paint orangePaint = new Paint();
	private static final Paint desaturatedPaint = new Paint();
	private static final Rect tempBounds = new Rect();
	/**
	 * Drawing surface reused for every icon and also the lock held around size initialization and
	 * drawing.
	 */
	private static final Canvas canvas = new Canvas();
	static {
		// The first argument clears the dither flag and the second sets bitmap filtering on paints
		// used with this canvas, so scaled icons are filtered.
		canvas.setDrawFilter(new PaintFlagsDrawFilter(Paint.DITHER_FLAG, Paint.FILTER_BITMAP_FLAG));
	}

	static int[] debugColors;
	static int colorIndex;
	static {
		debugColors = (new int[] { Color.RED, Color.GREEN, Color.BLUE });
		colorIndex = 0;
	}

	static Bitmap createIconBitmap(Drawable icon, Context context) {
		Bitmap bitmap;
		synchronized (canvas) {
			if (iconWidth == -1) {
				initIconSize(context);
			}

			int width = iconWidth;
			int height = iconHeight;

			if (icon instanceof PaintDrawable) {
				// PaintDrawable reports no natural size, so it is given the full icon size and is
				// drawn at that size.
				PaintDrawable painter = (PaintDrawable) icon;
				painter.setIntrinsicWidth(width);
				painter.setIntrinsicHeight(height);
			} else if (icon instanceof BitmapDrawable) {
				// Ensure the bitmap has a density.
				BitmapDrawable bitmapDrawable = (BitmapDrawable) icon;
				Bitmap bitmapx = bitmapDrawable.getBitmap();
				// A bitmap without density reports raw pixels; targeting the display density makes
				// getIntrinsicWidth return the density-scaled size used below.
				if (bitmapx.getDensity() == Bitmap.DENSITY_NONE) {
					bitmapDrawable.setTargetDensity(context.getResources().getDisplayMetrics());
				}
			}
			int sourceWidth = icon.getIntrinsicWidth();
			int sourceHeight = icon.getIntrinsicHeight();

			// Drawables with no positive intrinsic size are drawn at the full icon size.
			if (sourceWidth > 0 && sourceHeight > 0) {
				// There are intrinsic sizes.
				if (width >= sourceWidth && height >= sourceHeight) {
					// It's small enough to fit in the icon size we've allotted.
					if (sourceWidth < width && sourceHeight < height) {
						width = sourceWidth;
						height = sourceHeight;
					}
				}
				// Otherwise, we have to scale down the icon to fit in the
				// drawable.
				else {
					// With a 48 slot, a 96x64 source has ratio 1.5, so width stays 48 and height
					// becomes 32; an oversized square source keeps the full 48x48.
					float ratio = ((float) sourceWidth) / ((float) sourceHeight);
					if (sourceWidth > sourceHeight) {
						// Its width is the longer side, so we use the full width
						// and scale the height.
						height = (int) (width / ratio);
					} else if (sourceHeight > sourceWidth) {
						// Its height is the longer side, so we use the full height
						// and scale the width.
						width = (int) (height * ratio);
					}
				}
			}

			final int resizeWidth = width;
			final int resizeHeight = height;
			// The bitmap always has the canvas size, which initIconSize sets equal to the icon
			// size, so the fitted icon lies inside it.
			width = canvasWidth;
			height = canvasHeight;

			bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

			canvas.setBitmap(bitmap);
			// Center the icon on the canvas.
			int left = (width - resizeWidth) / 2;
			// Leftover space rounds down, e.g. a 31-tall icon in 48 gets top 8.
			int top = (height - resizeHeight) / 2;
			// setBounds changes the caller's drawable, so its previous bounds are saved here and
			// put back after drawing.
			tempBounds.set(icon.getBounds());
			icon.setBounds(left, top, left + resizeWidth, top + resizeHeight);
			icon.draw(canvas);
			icon.setBounds(tempBounds);
			// Detaches the bitmap so the shared canvas keeps no reference to the returned one.
			canvas.setBitmap(null);
		}
		return bitmap;
	}

	public static void startComponent(Context context, ComponentName componentName) {
		try {
			Intent intent = new Intent();
			intent.setComponent(componentName);
			// A new task is required when context is not an Activity; any exception, such as no
			// matching activity, is swallowed.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
			return;
		} catch (Exception e) {
		}
	}

	public static boolean isLauncherActivity(Context context, ComponentName componentName) {
		try {
			Intent intent = new Intent();
			intent.setClassName(componentName.getPackageName(), componentName.getClassName());
			intent.setAction(Intent.ACTION_MAIN);
			intent.addCategory(Intent.CATEGORY_LAUNCHER);
			// True only if the component answers a MAIN/LAUNCHER intent; any exception yields
			// false.
			List list = context.getPackageManager().queryIntentActivities(intent, PackageManager.GET_ACTIVITIES);
			if(list.size() > 0) {
				return true;
			} else {
				return false;
			}
		} catch (Exception e) {
		}
		return false;
	}

	static ComponentName toComponentName(ResolveInfo info) {
		// Uses activityInfo when present, otherwise serviceInfo; a ResolveInfo with neither throws
		// NullPointerException.
		return info.activityInfo != null ? new ComponentName(info.activityInfo.packageName, info.activityInfo.name) : new ComponentName(info.serviceInfo.packageName, info.serviceInfo.name);
	}

	private static void initIconSize(Context context) {
		final Resources resources = context.getResources();
		final float dimension = resources.getDisplayMetrics().density;
		// Icon and canvas are square, sized in pixels from the app_icon_size dimension, truncated
		// to an int.
		iconHeight = (iconWidth = (int) resources.getDimension(R.dimen.app_icon_size));
		canvasWidth = (canvasHeight = iconWidth);
		// Blur radius scales with density, e.g. 5 units become 10 pixels at density 2.
		blurPaint.setMaskFilter(new BlurMaskFilter(5.0f * dimension, BlurMaskFilter.Blur.NORMAL));
		amberPaint.setColor(-15616);
		orangePaint.setColor(-29184);
		final ColorMatrix colorMatrix = new ColorMatrix();
		// The desaturated paint keeps 20% saturation and draws at alpha 136 of 255.
		colorMatrix.setSaturation(0.2f);
		desaturatedPaint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
		desaturatedPaint.setAlpha(136);
	}
}
