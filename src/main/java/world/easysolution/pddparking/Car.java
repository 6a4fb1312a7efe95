/*
 * Moves one car sprite along a measured path in 50 ms ticks posted to the main-thread Handler, and
 * draws it each frame. initCar, which the constructor also runs, resets the state and loads the
 * sprite. addCarPath appends alternative paths and setCurrentPath picks the one that is driven.
 * startAnimation or startAnimationAfterDelay starts the tick loop, which advances currStep by
 * speed up to the path's maximum step and then reports OnStop. drawCar places the sprite from
 * currStep, stores its mapped corners in bounds_pts and flashes a lamp; isPolygonsIntersecting
 * tests two such corner sets against each other.
 */
package world.easysolution.pddparking;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Один автомобиль сцены: спрайт своего типа, пути, шаг на текущем пути и состояние анимации
 * (0 ждёт, 1 ждёт запуска, 2 едет, 3 приехал).
 */
public class Car {

	// Типы машин для случайного выбора (премиум-массивы держат другие типы)
	public static final int[] simpleAuto = {2, 3};
	public static final int[] simpleAutoPremium = {6, 7};
	public static final int[] shortAuto = {10, 11};
	public static final int[] shortAutoPremium = {12, 13};
	public static final int[] boats = {400, 401};

	// Шаг пути занимает 50 мс: 60 шагов пути за 3 с при скорости 1
	private static final int TICK_MS = 50;

	/**
	 * Called from the tick loop on the main thread when a run reaches the end of the current path.
	 */
	public interface OnCarStateChanged {
		void OnStop(Car car);
	}

	private Context context;
	private int carType;
	private int priority;
	private int width;
	/**
	 * Step the car starts from; initCar copies it into currStep.
	 */
	private int minCurStep;
	/**
	 * Path steps added per 50 ms tick: with speed 2, a 60-step path from step 0 takes 30 ticks, or
	 * 1.5 s.
	 */
	private int speed;
	private List<CarPath> carPathes = new ArrayList<CarPath>();
	/**
	 * Index into carPathes of the path being driven. It must stay below the list size, because
	 * getCurrentCarPath reads the list at this index.
	 */
	private int currentPath = 0;
	private int currStep = 0;
	/**
	 * Moves from 0 through 1 and 2 to 3; initCar puts it back to 0.
	 */
	private int animState = 0;
	/**
	 * Once set, startAnimation refuses to run until initCar clears it.
	 */
	private boolean crashed = false;
	/**
	 * Default lamp state when no BlinkChange applies; left wins when both flags are set.
	 */
	private boolean blinkLeftNeeded = false;
	private boolean blinkRightNeeded = false;
	private Bitmap bmSprite;
	private OnCarStateChanged onCarStateChanged;
	/**
	 * Ticks and delayed starts are queued here, and every stop works by removing them from this
	 * queue.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Paint blinkPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public List<StartTag> starttag = new ArrayList<StartTag>();
	public int tag = 0;
	public List<BlinkChange> blinkChanges = new ArrayList<BlinkChange>();
	public boolean drawAfterArrows = false;
	// Углы спрайта после последней отрисовки (null до неё)
	public float[] bounds_pts;

	/**
	 * Each tick adds speed to currStep. At or past the maximum it clamps to the maximum, marks the
	 * car arrived and notifies the listener; otherwise it posts itself again 50 ms later. With
	 * speed 1, step 0 and a maximum of 60, the stop comes on the 60th tick, 3 s after the start.
	 */
	private final Runnable tick = new Runnable() {
		@Override
		public void run() {
			currStep += speed;
			int max = getCurrentCarPath().getMaxAnimationStep();
			if (currStep >= max) {
				currStep = max;
				animState = 3;
				if (onCarStateChanged != null)
					onCarStateChanged.OnStop(Car.this);
			} else {
				handler.postDelayed(this, TICK_MS);
			}
		}
	};

	/**
	 * Posted by startAnimationAfterDelay; startAnimation removes it, so a manual start made
	 * earlier cancels the delayed one.
	 */
	private final Runnable delayedStart = new Runnable() {
		@Override
		public void run() {
			startAnimation();
		}
	};

	public Car(Context context, int carType, int pathType, int priority, int width, int minCurStep, int speed) {
		this.context = context;
		initCar(carType, pathType, priority, width, minCurStep, speed);
	}

	public void initCar(int carType, int pathType, int priority, int width, int minCurStep, int speed) {
		// Cancelling pending callbacks first keeps a previous run from advancing or reporting on
		// the reused car.
		handler.removeCallbacks(tick);
		handler.removeCallbacks(delayedStart);
		this.carType = carType;
		this.priority = priority;
		this.width = width;
		this.minCurStep = minCurStep;
		this.speed = speed;
		carPathes.clear();
		// The car always restarts with a single path, so extra paths must be added again after
		// each initCar.
		carPathes.add(new CarPath(context, pathType));
		currentPath = 0;
		currStep = minCurStep;
		animState = 0;
		crashed = false;
		// The previous sprite is recycled before the new one loads, so no earlier reference to it
		// may be drawn afterwards.
		if (bmSprite != null)
			bmSprite.recycle();
		// The sprite is the drawable named "car" plus the type, for example car2 for type 2.
		int resId = context.getResources().getIdentifier("car" + carType, "drawable", context.getPackageName());
		bmSprite = BitmapFactory.decodeResource(context.getResources(), resId);
	}

	public void addCarPath(int pathType) {
		carPathes.add(new CarPath(context, pathType));
	}

	public List<CarPath> getCarPathes() {
		return carPathes;
	}

	public void setCurrentPath(int index) {
		currentPath = index;
	}

	private CarPath getCurrentCarPath() {
		return carPathes.get(currentPath);
	}

	public void startAnimation() {
		// Only states 0 and 1 can start, and a crashed car never starts.
		if (crashed || animState == 2 || animState == 3)
			return;
		// Drops a pending delayed start so it does not stay queued; startAnimation would refuse it
		// anyway once the state is 2.
		handler.removeCallbacks(delayedStart);
		animState = 2;
		// The first step comes one tick after the start, not at once.
		handler.postDelayed(tick, TICK_MS);
	}

	public void startAnimationAfterDelay(int seconds) {
		animState = 1;
		// The seconds are widened to long before multiplying, so 3 gives 3000 ms.
		handler.postDelayed(delayedStart, seconds * 1000L);
	}

	public void setOnCarStateChanged(OnCarStateChanged onCarStateChanged) {
		this.onCarStateChanged = onCarStateChanged;
	}

	public void setCrashState() {
		// Freezes the car where it is and leaves animState unchanged, so a car stopped while
		// driving stays in state 2.
		crashed = true;
		handler.removeCallbacks(tick);
		handler.removeCallbacks(delayedStart);
	}

	public void freeResources() {
		// The listener is cleared first so that a freed car can never report a stop.
		onCarStateChanged = null;
		setCrashState();
		if (bmSprite != null) {
			bmSprite.recycle();
			bmSprite = null;
		}
	}

	public void setBlinkLeftNeeded(boolean blinkLeftNeeded) {
		this.blinkLeftNeeded = blinkLeftNeeded;
	}

	public void setBlinkRightNeeded(boolean blinkRightNeeded) {
		this.blinkRightNeeded = blinkRightNeeded;
	}

	public int getPriority() {
		return priority;
	}

	public int getCarType() {
		return carType;
	}

	public int getAnimState() {
		return animState;
	}

	// Поворотник на текущем шаге: 0 нет, 1 левый, 2 правый
	private int getBlink() {
		// Starts from the flags, then applies the latest BlinkChange that is on the current path
		// (paths numbered from 1) and whose step has been reached. On equal steps the later list
		// entry wins. For example, changes at step 10 (left) and step 30 (none) give left at step
		// 20 and none at step 35.
		int blink = blinkLeftNeeded ? 1 : (blinkRightNeeded ? 2 : 0);
		int fromStep = -1;
		for (BlinkChange change : blinkChanges) {
			if (change.path == currentPath + 1 && change.step <= currStep && change.step >= fromStep) {
				blink = change.blink;
				fromStep = change.step;
			}
		}
		return blink;
	}

	public void drawCar(Canvas canvas, boolean drawPath) {
		if (bmSprite == null)
			return;
		CarPath path = getCurrentCarPath();
		if (drawPath)
			path.drawCarPath(canvas, true);
		// The scale maps the sprite's height to the car width, because the sprite faces +x and its
		// height lies across the car.
		Matrix mx = getMatrixForPath(currStep, path, bmSprite, width * 1.0f / bmSprite.getHeight());
		canvas.drawBitmap(bmSprite, mx, null);

		float bw = bmSprite.getWidth();
		float bh = bmSprite.getHeight();
		// Sprite corners in the order top-left, top-right, bottom-right, bottom-left, mapped to
		// screen points for collision tests.
		bounds_pts = new float[] {0, 0, bw, 0, bw, bh, 0, bh};
		mx.mapPoints(bounds_pts);

		int blink = getBlink();
		// The lamp is lit for 300 ms and dark for 300 ms, chosen by the parity of the uptime.
		if (blink != 0 && (SystemClock.uptimeMillis() / 300) % 2 == 0) {
			// The lamp sits at 85 % of the length, toward the front. It is at 15 % of the height
			// for left and 85 % for right, with a radius of 15 % of the car width.
			float[] lamp = {bw * 0.85f, blink == 1 ? bh * 0.15f : bh * 0.85f};
			mx.mapPoints(lamp);
			blinkPaint.setColor(Color.rgb(255, 170, 0));
			canvas.drawCircle(lamp[0], lamp[1], width * 0.15f, blinkPaint);
		}
	}

	// Спрайт смотрит вправо (+x); он центрируется на точке пути и поворачивается по касательной
	private static Matrix getMatrixForPath(int step, CarPath path, Bitmap bitmap, float scale) {
		float[] pos = new float[2];
		float[] tan = new float[2];
		// The distance along the path is step times segment length, and the tangent gives the
		// heading.
		path.getPathMeasure().getPosTan(step * path.getSegmentLen(), pos, tan);
		float angle = (float) Math.toDegrees(Math.atan2(tan[1], tan[0]));
		// Reversed paths are driven backwards, so the sprite is turned to face the other way.
		if (path.getReverse())
			angle += 180;
		Matrix mx = new Matrix();
		// The order matters: centre the sprite on the origin, scale, rotate, then move to the path
		// point. This way the rotation turns about the sprite's centre.
		mx.postTranslate(-bitmap.getWidth() / 2f, -bitmap.getHeight() / 2f);
		mx.postScale(scale, scale);
		mx.postRotate(angle);
		mx.postTranslate(pos[0], pos[1]);
		return mx;
	}

	public static Matrix getMatrixForPath(int step, CarPath path, Bitmap bitmap, int screenWidth) {
		// The car width is 9 % of the screen width, cut to whole pixels. A 1080 px screen gives 97
		// px, so a 194 px high sprite is drawn at scale 0.5.
		return getMatrixForPath(step, path, bitmap, (int) (screenWidth * 0.09f) * 1.0f / bitmap.getHeight());
	}

	public static List<PointF> arrToList(float[] pts) {
		List<PointF> list = new ArrayList<PointF>();
		// Reads x,y pairs; an odd trailing value is ignored.
		for (int i = 0; i + 1 < pts.length; i += 2)
			list.add(new PointF(pts[i], pts[i + 1]));
		return list;
	}

	// Теорема о разделяющей оси для выпуклых многоугольников
	public static boolean isPolygonsIntersecting(List<PointF> a, List<PointF> b) {
		// For each edge of both polygons, both are projected onto the edge normal (dy, -dx), and
		// any gap between the ranges proves they are apart. The comparison is strict, so shapes
		// that only touch count as intersecting. The result holds for convex polygons such as the
		// four mapped sprite corners.
		for (List<PointF> polygon : Arrays.asList(a, b)) {
			for (int i = 0; i < polygon.size(); i++) {
				PointF p1 = polygon.get(i);
				PointF p2 = polygon.get((i + 1) % polygon.size());
				float[] projA = project(a, p2.y - p1.y, p1.x - p2.x);
				float[] projB = project(b, p2.y - p1.y, p1.x - p2.x);
				if (projA[1] < projB[0] || projB[1] < projA[0])
					return false;
			}
		}
		return true;
	}

	// Наименьшая и наибольшая проекции точек на ось (nx, ny)
	private static float[] project(List<PointF> polygon, float nx, float ny) {
		// Starting at the extremes lets the first point set both bounds; an empty list returns
		// them unchanged.
		float min = Float.MAX_VALUE, max = -Float.MAX_VALUE;
		for (PointF p : polygon) {
			float proj = nx * p.x + ny * p.y;
			min = Math.min(min, proj);
			max = Math.max(max, proj);
		}
		return new float[] {min, max};
	}
}
