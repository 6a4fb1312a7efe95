/*
 * Draws one traffic light sprite at a fixed screen point. The constructor loads the sprites light0
 * to light3, turns the fractional position into pixels and sizes the sprite to 5 % of the screen
 * width. drawTrafficLight picks the sprite for the current type and can flash it, and
 * setTrafficLightType switches the signal between draws. After freeResources recycles the sprites,
 * drawing draws nothing.
 */
package world.easysolution.pddparking;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.SystemClock;
import android.view.Display;
import android.view.WindowManager;

public class TrafficLight {

	// Спрайты сигналов 0-3
	private Bitmap bmSprite[] = new Bitmap[4];
	private float scale = 1.0f;
	private float dx = 0.0f;
	private float dy = 0.0f;
	private Context context;
	private int trafficLightType = 0;
	private boolean needBlink = false;

	public TrafficLight(Context context, int trafficLightType, float dx, float dy, boolean needBlink) {
		this.context = context;
		this.needBlink = needBlink;
		setTrafficLightType(trafficLightType);

		for (int i = 0; i < bmSprite.length; i++) {
			// Sprite i is the drawable named "light" plus i.
			int resId = context.getResources().getIdentifier("light" + i, "drawable", context.getPackageName());
			bmSprite[i] = BitmapFactory.decodeResource(context.getResources(), resId);
		}

		// Позиция задана долями ширины экрана
		Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		float w = display.getWidth();
		// Both coordinates scale by the width, so dx 0.5 and dy 0.3 on a 1080 px wide display give
		// (540, 324).
		this.dx = w * dx;
		this.dy = w * dy;
		// Светофор занимает 5 % ширины экрана
		scale = w * 0.05f / bmSprite[0].getWidth();
	}

	public void freeResources() {
		for (int i = 0; i < bmSprite.length; i++) {
			if (bmSprite[i] != null) {
				bmSprite[i].recycle();
				bmSprite[i] = null;
			}
		}
	}

	public void drawTrafficLight(Canvas canvas, boolean hidden) {
		// The type wraps around the four sprites, so type 5 draws sprite 1.
		Bitmap bm = bmSprite[trafficLightType % bmSprite.length];
		// Мигающий светофор гаснет на каждом втором полупериоде
		if (hidden || bm == null || (needBlink && (SystemClock.uptimeMillis() / 500) % 2 == 1))
			return;
		Matrix mxTransform = new Matrix();
		// The sprite is centred on (dx, dy) after scaling.
		mxTransform.postTranslate(-bm.getWidth() / 2f, -bm.getHeight() / 2f);
		mxTransform.postScale(scale, scale);
		mxTransform.postTranslate(dx, dy);
		canvas.drawBitmap(bm, mxTransform, null);
	}

	public int getTrafficLightType() {
		return trafficLightType;
	}

	public void setTrafficLightType(int trafficLightType) {
		this.trafficLightType = trafficLightType;
	}

	public boolean isBlinkNeeded() {
		return needBlink;
	}
}
