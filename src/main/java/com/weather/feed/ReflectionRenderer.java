/*
 * Paints a fading mirror image of a bitmap. The bitmap is used as a shader that mirrors vertically
 * and is multiplied by a vertical gradient that runs from partly opaque to fully transparent
 * white. createReflection sizes the target to the source width and the requested height.
 */
package com.weather.feed;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Shader;

public class ReflectionRenderer {

	private static float radius = 6.0f;
	/**
	 * create a reflected image , the reflectHeight means the reflected image's
	 * height
	 */
	public static Bitmap createReflection(Bitmap originalImage,
			int reflectHeight) {
		Bitmap reflectBitmap = Bitmap.createBitmap(originalImage.getWidth(),
				reflectHeight, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(reflectBitmap);
		
		drawReflection(canvas, originalImage,0,0,reflectHeight);

		return reflectBitmap;
	}
	

	private static void drawReflection(Canvas canvas, Bitmap originalImage, int x, int y,int reflectHeight) {
		
		int reflectWidth = originalImage.getWidth();	
		//构建调色板
		BitmapShader bitmapShader = new BitmapShader(originalImage, Shader.TileMode.REPEAT, Shader.TileMode.MIRROR);
		Matrix matrix = new Matrix();
		bitmapShader.getLocalMatrix(matrix);
		// Shifting the pattern down by the image height puts a mirrored tile at the top, so row 0
		// of the reflection shows the source's bottom row.
		matrix.postTranslate(x, originalImage.getHeight() + y);
		bitmapShader.setLocalMatrix(matrix);
		
		//构建渐变色
		int gc1 = 0x50ffffff;
		int ec1 = 0xffffff;
		
		// Alpha falls from 0x50 at y to zero at y plus reflectHeight, so the reflection fades out
		// downward.
		LinearGradient gradient = new LinearGradient(x, y, x, reflectHeight + y, gc1, ec1, Shader.TileMode.REPEAT);
		//构建混合色
		Paint paint = new Paint();
		ComposeShader composeShader = new ComposeShader(bitmapShader, gradient, PorterDuff.Mode.MULTIPLY);
		paint.setShader(composeShader);
		// Only the reflectWidth by reflectHeight area at x, y is filled.
		canvas.drawRect(x, y, x + reflectWidth, y + reflectHeight, paint);
	}
}
