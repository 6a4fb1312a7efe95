package world.easysolution.pddparking;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SceneView extends View {

	private Context context;
	private Bitmap bmBackground;
	private Bitmap bmOverlay;
	private Rect rSrc;
	private Rect rDest;
	private boolean needDrawPathes = true;
	private CarPlace[] carPlaces = new CarPlace[4];
	private List<Car> cars = new ArrayList<Car>();
	private List<Car> static_cars = new ArrayList<Car>();
	private List<Car> loop_cars = new ArrayList<Car>();
	private List<TrafficLight> trafficLights = new ArrayList<TrafficLight>();
	private List<SpecialButton> specialButtons = new ArrayList<SpecialButton>();
	private TrafficGuard trafficGuard;
	private Paint paint;
	private Paint textPaint;
	private boolean crash = false;
	private int currLevel = 0;
	private boolean needSave = false;
	private OnSceneStateChanged onSceneStateChanged;
	private boolean blocked = false;
	private Level level = null;
	private int levelAngle = 0;
	private int specialButtonResult = 0;
	public boolean drawLevelInfo = false;
	//Drawing date
	private String drawDate = "";
	
	private PointF[] getCurvePoints(Path ptArc){
		PointF[] ptCurve = new PointF[60];
		PathMeasure pathMeasure = new PathMeasure(ptArc,false);
		float length = pathMeasure.getLength();
		// Samples 60 evenly spaced points along the path. For example, a path 300 px long gives a
		// gap of 5, so points fall at 0, 5, … 295. A zero-length path runs no iterations and
		// leaves every entry null.
		float gap = length / 60;
		int index = 0;
		float[] pos = new float[2];
		for (float distance = 0; distance < length && index < 60; distance += gap) {
			pathMeasure.getPosTan(distance, pos,null);
			ptCurve[index++] = new PointF(pos[0],pos[1]);
		}
		return ptCurve;
	}
	
	private void drawScene(final Canvas canvas) {
		if(isInEditMode()) return;
		canvas.save();
	    // Turns the scene by levelAngle quarter turns about the centre. onTouchEvent applies the
	    // inverse mapping, so the two must change together.
	    if(levelAngle != 0){
			if(levelAngle == 1){
				canvas.rotate(90, getWidth()/2, getHeight()/2);	
			} else 
			if(levelAngle == 2){
				canvas.rotate(180, getWidth()/2, getHeight()/2);
			} else 
			if(levelAngle == 3){
				canvas.rotate(270, getWidth()/2, getHeight()/2);
			}
	    }

		canvas.drawBitmap(bmBackground, rSrc, rDest, null);
		
		for(int i = 0; i < loop_cars.size(); i++){
			if(!loop_cars.get(i).drawAfterArrows){
				loop_cars.get(i).drawCar(canvas, false);
			}
		}
		
		if(trafficGuard != null){
			trafficGuard.drawTrafficGuard(canvas);
		}
		
		//Draw overlay bitmap
		if(bmOverlay != null && !bmOverlay.isRecycled()){
			canvas.drawBitmap(bmOverlay, rSrc, rDest, null);
		}
		
		if(!drawDate.equals("")){
			// Fit the date text to about 23% of the view width
			float size = 40;
			textPaint.setTextSize(size);
			float toWidth = 0.23f*getWidth();
			String text = drawDate;
			float textWidth = textPaint.measureText(text);
			if (textWidth > toWidth) {
				while (true) {
					if (!(textWidth > toWidth)) break;
					size -= 1;
					textPaint.setTextSize(size);
					textWidth = textPaint.measureText(text);
					if (size < 5) break;
				}
			} else if (textWidth < toWidth) {
				while (true) {
					if (!(textWidth < toWidth)) break;
					size += 1;
					textPaint.setTextSize(size);
					textWidth = textPaint.measureText(text);
					if (size > 150) break;
				}
			}
			canvas.drawText(drawDate, getWidth()-textWidth - 0.02f*getWidth(), getHeight() - textPaint.getTextSize(), textPaint);
		}
		
		//Draw Pathes and exit arrows
		if(needDrawPathes){
			// Only the first car's paths are drawn, and each path i needs carPlaces[i] and
			// specialButtons.get(i). Paths beyond index 3 fall back to the carPlaces[0] arrows.
			List<CarPath> pathes = cars.get(0).getCarPathes();		
			for(int i = 0; i < pathes.size(); i++){		
				pathes.get(i).drawCarPath(canvas, pathes.get(i).getReverse());
			}
			for(int i = 0; i < pathes.size(); i++){	
				Bitmap bmArrow = carPlaces[0].bmArrow;
				Bitmap bmArrowExit = carPlaces[0].bmArrowExit;
				if(i == 1){
					bmArrow = carPlaces[1].bmArrow;
					if(pathes.get(i).getReverse()) bmArrow = carPlaces[1].bmArrowReverse;
					bmArrowExit = carPlaces[1].bmArrowExit;
				} else
				if(i == 2){
					bmArrow = carPlaces[2].bmArrow;
					if(pathes.get(i).getReverse()) bmArrow = carPlaces[2].bmArrowReverse;
					bmArrowExit = carPlaces[2].bmArrowExit;
				} else
				if(i == 3){
					bmArrow = carPlaces[3].bmArrow;
					if(pathes.get(i).getReverse()) bmArrow = carPlaces[3].bmArrowReverse;
					bmArrowExit = carPlaces[3].bmArrowExit;
				}
				
				if(pathes.get(i).backgroundColor == 1){
					if(i == 0){
						bmArrow = carPlaces[0].bmArrowBackground1;
						if(pathes.get(i).getReverse()) bmArrow = carPlaces[0].bmArrowReverseBackground;
					} else 
					if(i == 1){
						bmArrow = carPlaces[1].bmArrowBackground1;
						if(pathes.get(i).getReverse()) bmArrow = carPlaces[1].bmArrowReverseBackground;
					} else 
					if(i == 2){
						bmArrow = carPlaces[2].bmArrowBackground1;
						if(pathes.get(i).getReverse()) bmArrow = carPlaces[2].bmArrowReverseBackground;
					} else 
					if(i == 3){
						bmArrow = carPlaces[3].bmArrowBackground1;
						if(pathes.get(i).getReverse()) bmArrow = carPlaces[3].bmArrowReverseBackground;
					}
				}
				
				if(pathes.get(i).backgroundColor == 2){
					if(i == 0){
						bmArrow = carPlaces[0].bmArrowBackground2;
						if(pathes.get(i).getReverse()) bmArrow = carPlaces[0].bmArrowReverseBackground;
					} else 
					if(i == 1){
						bmArrow = carPlaces[1].bmArrowBackground2;
						if(pathes.get(i).getReverse()) bmArrow = carPlaces[1].bmArrowReverseBackground;
					} else 
					if(i == 2){
						bmArrow = carPlaces[2].bmArrowBackground2;
						if(pathes.get(i).getReverse()) bmArrow = carPlaces[2].bmArrowReverseBackground;
					} else 
					if(i == 3){
						bmArrow = carPlaces[3].bmArrowBackground2;
						if(pathes.get(i).getReverse()) bmArrow = carPlaces[3].bmArrowReverseBackground;
					}
				}
				
				Matrix mCar;
				Path ptArc = pathes.get(i).getPath();
				PointF[] ptCurve = getCurvePoints(ptArc);
				// Defaults to the last sample. For a path ending in the top or right 9% band (90
				// px when the width is 1000), it becomes the last sample outside that band, where
				// the exit arrow and button sit.
				int iStepandled = 60-1;
				if(ptCurve[ptCurve.length-1].y < 0.09*getWidth()){
					for(int f = 0; f < ptCurve.length; f++){
						if(ptCurve[f].y > 0.09*getWidth()) iStepandled = f;
					}
					mCar = Car.getMatrixForPath(iStepandled, pathes.get(i), bmArrowExit, getWidth());
					canvas.drawBitmap(bmArrowExit,mCar,null);
				} else 
				if(ptCurve[ptCurve.length-1].x > getWidth()-(0.09*getWidth())){
					for(int f = 0; f < ptCurve.length; f++){
						if(ptCurve[f].x < getWidth() - (0.09*getWidth())) iStepandled = f;
					}
					mCar = Car.getMatrixForPath(iStepandled, pathes.get(i), bmArrowExit, getWidth());
					canvas.drawBitmap(bmArrowExit,mCar,null);
				} else {
					mCar = Car.getMatrixForPath(pathes.get(i).getMaxAnimationStep(), pathes.get(i), bmArrow, getWidth());
					canvas.drawBitmap(bmArrow,mCar,null);
				}
				
				specialButtons.get(i).setXY(ptCurve[iStepandled].x, ptCurve[iStepandled].y);
			}
		}

		for(int i = 0; i < loop_cars.size(); i++){
			if(loop_cars.get(i).drawAfterArrows){
				loop_cars.get(i).drawCar(canvas, false);
			}
		}
		
		for(int i = 0; i < cars.size(); i++){
			cars.get(i).drawCar(canvas, false);
		}
		
		//Draw buttons
		for(int i = 0; i < specialButtons.size(); i++){
			specialButtons.get(i).drawSpecialButton(canvas);
		}
		
		//Draw fixed cars
		for(int i = 0; i < static_cars.size(); i++){
			static_cars.get(i).drawCar(canvas, false);
		}
			
		for(int i = 0; i < trafficLights.size(); i++){
			trafficLights.get(i).drawTrafficLight(canvas, false);
		}	
			
		//Test crashing
		Car car1 = cars.get(0);
		for(int i = 1; i < cars.size(); i++){
			Car car2 = cars.get(i);
			if(car1.bounds_pts != null && car2.getCarType() != 100 && car2.bounds_pts != null){
				if(Car.isPolygonsIntersecting(Car.arrToList(car1.bounds_pts), Car.arrToList(car2.bounds_pts))){
					Log.d("AAA", "crash");	
					crash = true;
					car1.setCrashState();
					car2.setCrashState();
				}
			}
		}
		
		if(crash && onSceneStateChanged != null){
			onSceneStateChanged.OnLevelComplete(false);
		}
		
		//Test needSave
		if(needSave){
			String path = "/storage/emulated/0/PDDCrossing/";
			String filename = path+currLevel + ".png";
			File file = new File(path);
			file.mkdirs();
			needSave = false;
			drawSaved(filename);
		}
		
		// Restored before the level info is drawn, so that text is never rotated.
		canvas.restore();
		
		//Draw level info
		if(drawLevelInfo){
			canvas.drawText(""+level.levelInfo, 40, 40, paint);
		}
		
		// Requests another frame at once, so the scene redraws continuously.
		invalidate();
	}

	@Override
	protected void onDraw(final Canvas canvas) {
		drawScene(canvas);
	}

	@Override
	public boolean onTouchEvent(final MotionEvent event) {
		// Only ACTION_DOWN is consumed. While blocked, taps are swallowed without effect.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			if(blocked) return true;
			for (int i = 0; i < specialButtons.size(); i++) {
				if (specialButtons.get(i).visible) {
					RectF bt = specialButtons.get(i).bounds;
					float x = event.getX();
					float y = event.getY();
					
					// Maps the touch back into unrotated scene coordinates. This uses getWidth for
					// both axes because the view is measured square. For example, at angle 1, a
					// touch at (x, y) becomes (y, width − x).
					if(levelAngle == 1){
						x = event.getY();
						y = getWidth() - event.getX();
					} else 
					if(levelAngle == 2){	
						x = getWidth()-event.getX();
						y = getWidth()-event.getY();
					} else 
					if(levelAngle == 3){
						x = getWidth()-event.getY();
						y = event.getX();
					}
					
					if (bt != null && bt.contains(x,y) && !blocked) {
						// Further taps are blocked when a traffic guard exists, or when a light of
						// a type other than 0–3 needs no blinking.
						if(trafficGuard != null){
							blocked = true; 
						}
						if(trafficLights != null){
							if(trafficLights.size() > 0){
								boolean needblock = false;
								for(int f = 0; f < trafficLights.size(); f++){
									int type = trafficLights.get(f).getTrafficLightType();
									if(type != 0 && type != 1 && type != 2 && type != 3){
										if(!trafficLights.get(f).isBlinkNeeded()) needblock = true;
									}
								}
								if(needblock) blocked = true;
							}
						}
						specialButtonResult = specialButtons.get(i).getSpecialButtonResult();
						// Button i chooses path i for the first car. Cars whose tag matches a
						// start tag with a nonzero startFromTag and the same result start with it.
						cars.get(0).setCurrentPath(i);
						cars.get(0).startAnimation();
						for(int s = 0; s < cars.get(0).starttag.size(); s++){
							StartTag tag = cars.get(0).starttag.get(s);
							if(tag.startFromTag != 0 && tag.startWithResult == specialButtonResult){
								for(int f = 0; f < cars.size(); f++){
									if(cars.get(f).tag == tag.startFromTag) cars.get(f).startAnimation();
								}
							}
						}
						// Hiding every button and the paths allows one choice per level.
						for (int j = 0; j < specialButtons.size(); j++) {
							specialButtons.get(j).visible = false;
						}
						needDrawPathes = false;
					}
				}
			}
			invalidate();
			return true;
		} else {
			return false;
		}
	}
	
	@Override
	protected void onMeasure(final int widthMeasureSpec,
			final int heightMeasureSpec) {		
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Both sides come from the display width, so the view is always square.
		WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		@SuppressWarnings("deprecation")
		int width = display.getWidth();
		@SuppressWarnings("deprecation")
		int height = display.getWidth();
		setMeasuredDimension(width, height);
	}
	
	public int getLevelAngle(){
		return levelAngle;
	}
	
	public int getTrafficGuardPosition(){
		// Returns -1 when the level has no traffic guard.
		if(trafficGuard == null){ 
			return -1;
		} else {
			return trafficGuard.getTrafficGuardType();
		}
	}
	
	public interface OnSceneStateChanged {
		public void OnLevelComplete(boolean result);
		public void OnShowWrongExitComment();
		public void OnPrepareLevelComment(int Type, String message);
	}
}
