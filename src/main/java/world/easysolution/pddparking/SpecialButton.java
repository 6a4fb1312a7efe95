/*
 * Draws a button sprite centred on a given point and sized from the screen width. After each draw
 * it stores the sprite's transformed box and corners in bounds and bounds_pts for callers to test
 * against. The constructor decodes the sprite, setXY fixes position and scale, and
 * drawSpecialButton rebuilds the bounds on each call. freeResources recycles the bitmap, and setXY
 * and drawing both read it, so they need it loaded.
 */
package world.easysolution.pddparking;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.Display;
import android.view.WindowManager;

public class SpecialButton {

	final public static int SIZE_SQUARE = 1;
	final public static int SIZE_ZERO = 0;

	// Положение,размер
	private float scale = 1.0f;
	private float origdx = 0.0f;
	private float origdy = 0.0f;
	private float dx = 0.0f;
	private float dy = 0.0f;
	// Полные размеры экрана
	private float w = 0.0f;
	private float h = 0.0f;
	// Спрайт
	private Bitmap bmSprite;
	private Context context;

	//Тип действия кнопки
	final private static int SPECIAL_BUTTON_RESULT_BASE=0;
	/**
	 * Result codes a button can carry, 0 to 4; getSpecialButtonResult hands the stored one back.
	 */
	final public static int SPECIAL_BUTTON_RESULT_RIGHT=SPECIAL_BUTTON_RESULT_BASE+0;
	final public static int SPECIAL_BUTTON_RESULT_EXIT_WRONG=SPECIAL_BUTTON_RESULT_BASE+1;
	final public static int SPECIAL_BUTTON_RESULT_WRONG=SPECIAL_BUTTON_RESULT_BASE+2;
	final public static int SPECIAL_BUTTON_RESULT_WRONG2=SPECIAL_BUTTON_RESULT_BASE+3;
	final public static int SPECIAL_BUTTON_RESULT_WRONG3=SPECIAL_BUTTON_RESULT_BASE+4;
	// Текущие настройки
	private int specialButtonResult = 0;
	// положение
	public RectF bounds = new RectF();
	/**
	 * Four corners as x,y pairs in the order top-left, top-right, bottom-right, bottom-left, in
	 * screen coordinates after the draw transform.
	 */
	public float[] bounds_pts = new float[8];//Матрица четырехугольника
	//Отображаем или нет
	public boolean visible=true;
	

	private boolean needDraw = false;

	// Конструктор

	public SpecialButton(Context context, int specialButtonResult) {
		this.context = context;
		loadSpecialButton(specialButtonResult);
	}

	public void setXY(float x, float y) {

		// Узнаем начальные размеры контрола(реально нужен размер UI части
		// экрана)
		Display display = ((WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		w = display.getWidth();
		h = display.getWidth();
		// Координаты К Матрицам изображения
		origdx = x / 600.0f;
		origdy = y / 600.0f;
		// Исходные координаты
		setDx(x);
		setDy(y);

		// Вычисляем размер спрайтов, чтоб максимал уделял как 18 % от ширины
		// экрана

		int SpecialButtonWidth = (int) (2 * w * 0.09f);
		// Target width is 18% of the screen width truncated to int, divided by the sprite height;
		// a 1080 px wide screen and a 120 px high sprite give 194 / 120, a scale of about 1.62.
		scale = SpecialButtonWidth * 1.0f / bmSprite.getHeight();
	}

	// Загрузка спрайта кнопки
	private void loadSpecialButton(int specialButtonResult) {

		// Recycles any earlier sprite before decoding so two bitmaps are not held; the same
		// drawable is decoded whatever the result code.
		if (bmSprite != null) {
			if (!bmSprite.isRecycled())
				bmSprite.recycle();
			bmSprite = null;
		}

		this.specialButtonResult = specialButtonResult;

		if (bmSprite == null) {
			bmSprite = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.specialbuttonempty2);
		}

	}

	public void freeResources() {
		if (bmSprite != null) {
			bmSprite.recycle();
			bmSprite = null;
		}
	}

	public void drawSpecialButton(Canvas canvas) {

		if (visible != true)
			return;

		// Трансформация
		Matrix mxTransform = new Matrix();
		// Order matters: centring first puts the sprite's middle at the origin, so scaling grows
		// it around its centre and the last translate lands that centre on (dx, dy).
		mxTransform.postTranslate(-bmSprite.getWidth() / 2,
				-bmSprite.getHeight() / 2);
		mxTransform.postScale(scale, scale);
		mxTransform.postTranslate(getDx(), getDy());

		// The bitmap is painted only when needDraw is true; the bounds below are updated either
		// way.
		if (needDraw)
			canvas.drawBitmap(bmSprite, mxTransform, null);

		// Переносим координаты рамки объектов согласно текущим трансформациям
		// (этот текст для четырехугольника)
		bounds_pts[0] = 0.0f;
		bounds_pts[1] = 0.0f;
		bounds_pts[2] = bmSprite.getWidth();
		bounds_pts[3] = 0.0f;

		bounds_pts[4] = bmSprite.getWidth();
		bounds_pts[5] = bmSprite.getHeight();
		bounds_pts[6] = 0.0f;
		bounds_pts[7] = bmSprite.getHeight();

		bounds.left = 0.0f;
		bounds.top = 0.0f;
		bounds.right = bmSprite.getWidth();
		bounds.bottom = bmSprite.getHeight();

		// mapRect yields the axis-aligned box around the transformed sprite, while mapPoints keeps
		// the exact four corners.
		mxTransform.mapRect(bounds);
		mxTransform.mapPoints(bounds_pts);

	}

	public int getSpecialButtonResult() {
		return specialButtonResult;
	}

	private float getDx() {
		return dx;
	}

	private void setDx(float dx) {
		this.dx = dx;
	}

	private float getDy() {
		return dy;
	}

	private void setDy(float dy) {
		this.dy = dy;
	}
}
