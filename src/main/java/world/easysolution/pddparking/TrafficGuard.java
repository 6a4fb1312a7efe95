package world.easysolution.pddparking;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.Display;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.List;

public class TrafficGuard {
	
	//Спрайты
	private Bitmap bmSpriteGuard[] = new Bitmap[16];
	// Положение
	private float scale = 1.0f;
	private float dx = 0.0f;
	private float dy = 0.0f;
	// Полные размеры экрана
	private float w = 0.0f;
	private float h = 0.0f;
	//для трансформации координат
	private float sizeWidth;
	private float sizeHeight;

	private Context context;
	//Конфигурация
	private int trafficGuardType=0;
	public List<TrafficGuardChange> changes=new ArrayList<TrafficGuardChange>();
	

	// Конструктор

	public TrafficGuard(Context context, int trafficGuardType,float dx,float dy,List<TrafficGuardChange> changes) {
		this.context = context;
		setTrafficGuardType(trafficGuardType);
		this.changes=changes;
		
		// Загружаем спрайты
		loadTrafficGuard();

		// Очень странно по сравнению как на SDK11 так и меньше
		// вычисляется "разрешение" устройства
		// Получаем размер дисплея
		Display display = ((WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		w = display.getWidth();
		h = display.getWidth();

		// Сразу позиционируем по фиксированным значениям исходя из размеров экрана
		this.dx=w*dx;
		this.dy=h*dy;
		
		// Вычисляем размер спрайтов, чтоб максимал уделял как 20 % от ширины
		// экрана
		int TrafficGuardWidth = (int) (w * 0.2f);
		scale = TrafficGuardWidth * 1.0f / bmSpriteGuard[0].getHeight();

	}

	// Загрузка спрайтов всех положений регулировщика
	private void loadTrafficGuard() {

		//Загружаем					
		for(int i=0;i<16;i++){
			if (bmSpriteGuard[i] == null) {
				int resId=context.getResources().getIdentifier("guard"+i, "drawable", context.getPackageName());
				bmSpriteGuard[i] = BitmapFactory.decodeResource(
						context.getResources(), resId);
			}
		}

		//Для трансформации координат вынужден сделать размеры
		sizeWidth = bmSpriteGuard[0].getWidth()/2;
		sizeHeight = bmSpriteGuard[0].getHeight()/2;

	}

	public void freeResources() {
		//Освобождаем
		for(int i=0;i<16;i++){
			if (bmSpriteGuard[i] != null) {
				bmSpriteGuard[i].recycle();
				bmSpriteGuard[i] = null;
			}
		}
	}

	public void drawTrafficGuard(Canvas canvas) {
		
		//Здесь важно трансформация координат (Т.к. уже трансформированы в битмапах то приходится пересчитать координаты
		Matrix mxTransform = new Matrix();
		mxTransform.preScale(scale, scale);
		mxTransform.preTranslate(dx*(1.0f/scale)-sizeWidth,dy*(1.0f/scale)-sizeHeight);
		
		
		canvas.drawBitmap(bmSpriteGuard[getTrafficGuardType()],mxTransform,null);
	}

	public int getTrafficGuardType() {
		return trafficGuardType;
	}

	public void setTrafficGuardType(int trafficGuardType) {
		this.trafficGuardType = trafficGuardType;
	}

}
