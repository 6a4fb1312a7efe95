/*
 * Holds one level car's description: the chosen type and the array it came from, the path types in
 * order, priority, blink flags, and start and loop timing. Every constructor leads into the array
 * form, which picks the type at random and records the first path type.
 */
package world.easysolution.pddparking;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Описание автомобиля уровня, по которому SceneView строит Car.
 */
public class CarInfo {

	public int carType;
	// Типы, из которых выбирается машина (кольцевая машина выбирает снова на каждом круге)
	public int[] carTypes;
	public List<Integer> pathTypes = new ArrayList<Integer>();
	public int priority;
	public boolean blinkLeftNeeded;
	public boolean blinkRightNeeded;
	/**
	 * Starting path step, default 0; the six-argument constructor sets it.
	 */
	public int minCurStep = 0;
	/**
	 * Path steps per tick, default 1.
	 */
	public int speed = 1;
	public int tag = 0;
	public List<StartTag> starttag = new ArrayList<StartTag>();
	public List<BlinkChange> blinkChanges = new ArrayList<BlinkChange>();
	// Задержка запуска, с
	public int start_delay = 0;
	// Через сколько секунд кольцевая машина едет снова (0 - один раз)
	public int loop_delay = 2;
	public boolean blockSituation = false;
	public boolean drawAfterArrows = false;

	public CarInfo(int carType, int pathType, int priority, boolean blinkLeftNeeded, boolean blinkRightNeeded) {
		// A single type becomes a one-element array, so the random pick always returns that type.
		this(new int[] {carType}, pathType, priority, blinkLeftNeeded, blinkRightNeeded);
	}

	public CarInfo(int carType, int pathType, int priority, boolean blinkLeftNeeded, boolean blinkRightNeeded, int minCurStep) {
		this(carType, pathType, priority, blinkLeftNeeded, blinkRightNeeded);
		this.minCurStep = minCurStep;
	}

	public CarInfo(int[] carTypes, int pathType, int priority, boolean blinkLeftNeeded, boolean blinkRightNeeded) {
		this.carTypes = carTypes;
		// The pick from {2, 3} yields 2 or 3; an empty array makes nextInt throw
		// IllegalArgumentException.
		this.carType = carTypes[new Random().nextInt(carTypes.length)];
		this.priority = priority;
		this.blinkLeftNeeded = blinkLeftNeeded;
		this.blinkRightNeeded = blinkRightNeeded;
		addCarPath(pathType);
	}

	public void addCarPath(int pathType) {
		pathTypes.add(pathType);
	}
}
