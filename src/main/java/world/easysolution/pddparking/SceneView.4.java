package world.easysolution.pddparking;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.media.SoundPool;
import android.view.View;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class SceneView extends View {

	private Rect rDest;

	private Bitmap bmBackground;

	private Bitmap bmOverlay;

	private SoundPool mSoundPool;

	private TrafficGuard trafficGuard;

	/**
	 * Recent random picks from loadRND, capped at 20 entries.
	 */
	public List<Integer> levelMemory = new ArrayList<Integer>();

	private boolean needDrawPathes = true;

	/**
	 * Fixed at four slots, matching the loop in recycleCarPlaces.
	 */
	private CarPlace[] carPlaces = new CarPlace[4];

	private boolean needSave = false;

	private boolean blocked = false;

	private int levelAngle = 0;

	/**
	 * Returns the car in anim state 2 only when every other car is in state 0. An empty list gives
	 * null, since the count of 0 never equals -1. Two cars in state 2 also give null.
	 */
	public Car getLastPrepareCar() {
		Car currCar = null;

		int count_stop = 0;

		for (int i = 0; i < cars.size(); i++) {
			if (cars.get(i).getAnimState() == 0) {
				count_stop++;
			}
			if (cars.get(i).getAnimState() == 2) {
				currCar = cars.get(i);
			}
		}

		if (count_stop != cars.size() - 1) {
			return null;
		}

		return currCar;

	}

	/**
	 * True as soon as any car has type 200. An empty list gives false.
	 */
	public boolean isTramIncluded() {
		boolean isTramInculded = false;
		for (int i = 0; i < cars.size(); i++) {
			if (cars.get(i).getCarType() == 200) {
				isTramInculded = true;
				break;
			}
		}
		return isTramInculded;
	}

	private List<Car> cars = new ArrayList<Car>();
	/**
	 * The first car in state 1, 2 or 3 decides the result: 3 means true, 1 or 2 means false. Cars
	 * in any other state are skipped, so an empty list counts as complete.
	 */
	public boolean checkLevelComplete() {
		boolean retVal = true;
		for (int i = 0; i < cars.size(); i++) {
			if (cars.get(i).getAnimState() == 3) {
				retVal = true;
				break;
			}
			if (cars.get(i).getAnimState() == 1) {
				retVal = false;
				break;
			}
			if (cars.get(i).getAnimState() == 2) {
				retVal = false;
				break;
			}
		}
		return retVal;
	}

	private List<Car> static_cars = new ArrayList<Car>();
	private List<Car> loop_cars = new ArrayList<Car>();

	private List<TrafficLight> trafficLights = new ArrayList<TrafficLight>();
	private List<SpecialButton> specialButtons = new ArrayList<SpecialButton>();

	private int currLevel = 0;
	private List<Level> levels = new ArrayList<Level>();
	private Level level = null;

	public void pauseSound() {
		// A stream id of 0 is treated as no active stream.
		if (mStreamId != 0) {
			if (mSoundPool != null) {
				mSoundPool.pause(mStreamId);
			}
		}
	}

	private int mStreamId = 0;

	/**
	 * Assumes all four slots and all six arrow bitmaps in each are set. Any null here throws
	 * before the loader finishes tearing down.
	 */
	private void recycleCarPlaces() {
		for (int i = 0; i < 4; i++) {

			carPlaces[i].bmArrow.recycle();
			carPlaces[i].bmArrow = null;

			carPlaces[i].bmArrowReverseBackground.recycle();
			carPlaces[i].bmArrowReverseBackground = null;

			carPlaces[i].bmArrowBackground1.recycle();
			carPlaces[i].bmArrowBackground1 = null;

			carPlaces[i].bmArrowBackground2.recycle();
			carPlaces[i].bmArrowBackground2 = null;

			carPlaces[i].bmArrowExit.recycle();
			carPlaces[i].bmArrowExit = null;

			carPlaces[i].bmArrowReverse.recycle();
			carPlaces[i].bmArrowReverse = null;
		}
	}

	/**
	 * Unlike the other loaders, this neither re-runs initLevels nor clears
	 * level.trafficLightsChanges. It also keeps levelAngle, and reloads the same index.
	 */
	public void restart() {

		blocked = false;

		// bmBackground is recycled without a null check, so a scene must already be loaded before
		// any reload.
		bmBackground.recycle();
		bmBackground = null;

		recycleCarPlaces();

		// Path drawing stays off while the scene is being rebuilt.
		needDrawPathes = false;

		// The overlay is optional, so it is the only bitmap checked for null and for a prior
		// recycle.
		if (bmOverlay != null) {
			if (!bmOverlay.isRecycled()) {
				bmOverlay.recycle();
			}
			bmOverlay = null;
		}

		for (int i = 0; i < cars.size(); i++) {
			cars.get(i).freeResources();
		}
		cars.clear();

		for (int i = 0; i < static_cars.size(); i++) {
			static_cars.get(i).freeResources();
		}
		static_cars.clear();

		for (int i = 0; i < loop_cars.size(); i++) {
			loop_cars.get(i).freeResources();
		}
		loop_cars.clear();

		for (int i = 0; i < trafficLights.size(); i++) {
			trafficLights.get(i).freeResources();
		}
		trafficLights.clear();

		for (int i = 0; i < specialButtons.size(); i++) {
			specialButtons.get(i).freeResources();
		}
		specialButtons.clear();

		if (trafficGuard != null) {
			trafficGuard = null;
		}

		loadLevel(currLevel);
	}

	/**
	 * Always resets the angle to 0, whatever its previous value.
	 */
	private void changeLevelAngle() {

		levelAngle = 0;
	}

	public void loadPrev() {

		changeLevelAngle();

		blocked = false;

		bmBackground.recycle();
		bmBackground = null;

		recycleCarPlaces();

		needDrawPathes = false;

		if (bmOverlay != null) {
			if (!bmOverlay.isRecycled()) {
				bmOverlay.recycle();
			}
			bmOverlay = null;
		}

		for (int i = 0; i < cars.size(); i++) {
			cars.get(i).freeResources();
		}
		cars.clear();

		for (int i = 0; i < static_cars.size(); i++) {
			static_cars.get(i).freeResources();
		}
		static_cars.clear();

		for (int i = 0; i < loop_cars.size(); i++) {
			loop_cars.get(i).freeResources();
		}
		loop_cars.clear();

		for (int i = 0; i < trafficLights.size(); i++) {
			trafficLights.get(i).freeResources();
		}
		trafficLights.clear();

		for (int i = 0; i < specialButtons.size(); i++) {
			specialButtons.get(i).freeResources();
		}
		specialButtons.clear();

		if (level != null) {
			level.trafficLightsChanges.clear();
		}

		if (trafficGuard != null) {
			trafficGuard = null;
		}

		initLevels();

		// Stops at the first level instead of wrapping.
		currLevel -= 1;
		if (currLevel < 0) {
			currLevel = 0;
		}

		loadLevel(currLevel);
	}

	/**
	 * Picks a random level that is not in levelMemory, then records it.
	 */
	public void loadRND() {

		changeLevelAngle();

		blocked = false;

		bmBackground.recycle();
		bmBackground = null;

		recycleCarPlaces();

		needDrawPathes = false;

		if (bmOverlay != null) {
			if (!bmOverlay.isRecycled()) {
				bmOverlay.recycle();
			}
			bmOverlay = null;
		}

		for (int i = 0; i < cars.size(); i++) {
			cars.get(i).freeResources();
		}

		for (int i = 0; i < static_cars.size(); i++) {
			static_cars.get(i).freeResources();
		}
		static_cars.clear();

		for (int i = 0; i < loop_cars.size(); i++) {
			loop_cars.get(i).freeResources();
		}
		loop_cars.clear();

		cars.clear();

		for (int i = 0; i < trafficLights.size(); i++) {
			trafficLights.get(i).freeResources();
		}

		for (int i = 0; i < specialButtons.size(); i++) {
			specialButtons.get(i).freeResources();
		}
		specialButtons.clear();

		if (trafficGuard != null) {
			trafficGuard = null;
		}

		trafficLights.clear();
		if (level != null) {
			level.trafficLightsChanges.clear();
		}

		Random rand = new Random();

		int prevLevel = currLevel;
		{

			initLevels();

			// nextInt needs a positive bound, so initLevels must leave levels non-empty.
			currLevel = rand.nextInt(levels.size());

			// pick again while the level is among the recently played ones
			boolean found = true;
			while (found) {
				found = false;
				for (int i = 0; i < levelMemory.size(); i++) {
					int old = levelMemory.get(i);
					if (old == currLevel) {
						found = true;
						currLevel = rand.nextInt(levels.size());
						break;
					}
				}
			}
		}

		if (currLevel >= levels.size()) {
			currLevel = levels.size() - 1;
		}

		levelMemory.add(currLevel);
		// Keeps only the 20 most recent random picks; the oldest is dropped first.
		while (levelMemory.size() > 20) {
			levelMemory.remove(0);
		}

		loadLevel(currLevel);
	}

	public void loadNext() {

		changeLevelAngle();

		blocked = false;

		bmBackground.recycle();
		bmBackground = null;

		recycleCarPlaces();

		needDrawPathes = false;

		if (bmOverlay != null) {
			if (!bmOverlay.isRecycled()) {
				bmOverlay.recycle();
			}
			bmOverlay = null;
		}

		for (int i = 0; i < cars.size(); i++) {
			cars.get(i).freeResources();
		}
		cars.clear();

		for (int i = 0; i < static_cars.size(); i++) {
			static_cars.get(i).freeResources();
		}
		static_cars.clear();

		for (int i = 0; i < loop_cars.size(); i++) {
			loop_cars.get(i).freeResources();
		}
		loop_cars.clear();

		for (int i = 0; i < trafficLights.size(); i++) {
			trafficLights.get(i).freeResources();
		}
		trafficLights.clear();

		for (int i = 0; i < specialButtons.size(); i++) {
			specialButtons.get(i).freeResources();
		}
		specialButtons.clear();

		if (level != null) {
			level.trafficLightsChanges.clear();
		}

		if (trafficGuard != null) {
			trafficGuard = null;
		}

		initLevels();

		// Wraps from the last level back to 0.
		currLevel += 1;
		if (currLevel >= levels.size()) {
			currLevel = 0;
		}

		loadLevel(currLevel);
	}

	public void loadNextFirstJumpTo(int jumpTo) {

		changeLevelAngle();

		blocked = false;

		bmBackground.recycle();
		bmBackground = null;

		recycleCarPlaces();

		needDrawPathes = false;

		if (bmOverlay != null) {
			if (!bmOverlay.isRecycled()) {
				bmOverlay.recycle();
			}
			bmOverlay = null;
		}

		for (int i = 0; i < cars.size(); i++) {
			cars.get(i).freeResources();
		}
		cars.clear();

		for (int i = 0; i < static_cars.size(); i++) {
			static_cars.get(i).freeResources();
		}
		static_cars.clear();

		for (int i = 0; i < loop_cars.size(); i++) {
			loop_cars.get(i).freeResources();
		}
		loop_cars.clear();

		for (int i = 0; i < trafficLights.size(); i++) {
			trafficLights.get(i).freeResources();
		}
		trafficLights.clear();

		for (int i = 0; i < specialButtons.size(); i++) {
			specialButtons.get(i).freeResources();
		}
		specialButtons.clear();

		if (level != null) {
			level.trafficLightsChanges.clear();
		}

		if (trafficGuard != null) {
			trafficGuard = null;
		}

		initLevels();

		// Moves forward but never lands below jumpTo, and never wraps. With currLevel 2 and jumpTo
		// 5 the result is 5. With currLevel 7 it is 8, clamped to 5 if there are six levels.
		currLevel += 1;

		if (currLevel < jumpTo) {
			currLevel = jumpTo;
		}

		if (currLevel >= levels.size()) {
			currLevel = levels.size() - 1;
		}

		loadLevel(currLevel);
	}

	public void loadJumpLevel(int jumpTo) {

		changeLevelAngle();

		blocked = false;

		bmBackground.recycle();
		bmBackground = null;

		recycleCarPlaces();

		needDrawPathes = false;

		if (bmOverlay != null) {
			if (!bmOverlay.isRecycled()) {
				bmOverlay.recycle();
			}
			bmOverlay = null;
		}

		for (int i = 0; i < cars.size(); i++) {
			cars.get(i).freeResources();
		}
		cars.clear();

		for (int i = 0; i < static_cars.size(); i++) {
			static_cars.get(i).freeResources();
		}
		static_cars.clear();

		for (int i = 0; i < loop_cars.size(); i++) {
			loop_cars.get(i).freeResources();
		}
		loop_cars.clear();

		for (int i = 0; i < trafficLights.size(); i++) {
			trafficLights.get(i).freeResources();
		}
		trafficLights.clear();

		for (int i = 0; i < specialButtons.size(); i++) {
			specialButtons.get(i).freeResources();
		}
		specialButtons.clear();

		if (level != null) {
			level.trafficLightsChanges.clear();
		}

		if (trafficGuard != null) {
			trafficGuard = null;
		}

		initLevels();

		currLevel += 1;

		currLevel = jumpTo;

		// Only the upper end is clamped here.
		if (currLevel >= levels.size()) {
			currLevel = levels.size() - 1;
		}

		loadLevel(currLevel);
	}

	public void loadRelativeJumpLevel(int jump) {

		changeLevelAngle();

		blocked = false;

		bmBackground.recycle();
		bmBackground = null;

		recycleCarPlaces();

		needDrawPathes = false;

		if (bmOverlay != null) {
			if (!bmOverlay.isRecycled()) {
				bmOverlay.recycle();
			}
			bmOverlay = null;
		}

		for (int i = 0; i < cars.size(); i++) {
			cars.get(i).freeResources();
		}
		cars.clear();

		for (int i = 0; i < static_cars.size(); i++) {
			static_cars.get(i).freeResources();
		}
		static_cars.clear();

		for (int i = 0; i < loop_cars.size(); i++) {
			loop_cars.get(i).freeResources();
		}
		loop_cars.clear();

		for (int i = 0; i < trafficLights.size(); i++) {
			trafficLights.get(i).freeResources();
		}
		trafficLights.clear();

		for (int i = 0; i < specialButtons.size(); i++) {
			specialButtons.get(i).freeResources();
		}
		specialButtons.clear();

		if (level != null) {
			level.trafficLightsChanges.clear();
		}

		if (trafficGuard != null) {
			trafficGuard = null;
		}

		initLevels();

		// Clamped at both ends. With ten levels, 8 + 4 gives 9 and 3 - 5 gives 0. The upper check
		// runs first, so an empty level list also ends at 0.
		currLevel += jump;

		if (currLevel >= levels.size()) {
			currLevel = levels.size() - 1;
		}

		if (currLevel < 0) {
			currLevel = 0;
		}

		loadLevel(currLevel);
	}

	/**
	 * Only raises needSave; this call writes no file.
	 */
	public void save() {

		needSave = true;
	}

	/**
	 * Renders the scene off-screen at the size of rDest and writes it as PNG to the given path.
	 */
	private void drawSaved(String adress) {
		try {
			// rDest must be non-null with a positive width and height, or createBitmap throws.
			Bitmap bitmap = Bitmap.createBitmap(rDest.width(), rDest.height(), Bitmap.Config.ARGB_8888);
			Canvas c = new Canvas(bitmap);
			drawScene(c);
			OutputStream fOut = null;
			String path = adress;
			fOut = new FileOutputStream(path);
			// PNG is lossless, so the quality argument of 100 has no effect on the output.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
			fOut.flush();
			fOut.close();

			if (bitmap != null) {
				if (!bitmap.isRecycled()) {
					bitmap.recycle();
				}
			}

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
