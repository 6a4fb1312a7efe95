/*
 * Holds the data for one level: which crossing layout it uses, which cars are on it and in what
 * order, and its traffic lights, special buttons and an optional traffic guard. Integer codes pick
 * the crossing layout and the parking spots. Constructors set the crossing code and the car list;
 * traffic lights, buttons and the guard are then added through the setters or by writing the
 * public fields directly. The class only stores values and applies no game rules.
 */
package world.easysolution.pddparking;

import java.util.ArrayList;
import java.util.List;

public class Level {
	/**
	 * Crossing layout codes run from 0 to 6, and crossingType takes one of them.
	 */
	public static final int CROSSING_RAVN = 0;
	public static final int CROSSING_LEFT_RIGHT = 1;
	public static final int CROSSING_TOP_BOTTOM = 2;
	public static final int CROSSING_TOP_LEFT = 3;
	public static final int CROSSING_TOP_RIGHT = 4;
	public static final int CROSSING_BOTTOM_LEFT = 5;
	public static final int CROSSING_BOTTOM_RIGHT = 6;

	/**
	 * Parking codes are offsets from 1000, so they never clash with the crossing codes 0 to 6; for
	 * example PARKING1 is 1000 + 0 = 1000 and PARKING82 is 1000 + 81 = 1081.
	 */
	private static final int PARKING_BASE = 1000;
	public static final int PARKING1 = PARKING_BASE + 0;
	public static final int PARKING2 = PARKING_BASE + 1;
	public static final int PARKING3 = PARKING_BASE + 2;
	public static final int PARKING4 = PARKING_BASE + 3;
	public static final int PARKING5 = PARKING_BASE + 4;
	public static final int PARKING6 = PARKING_BASE + 5;
	public static final int PARKING7 = PARKING_BASE + 6;
	public static final int PARKING8 = PARKING_BASE + 7;
	public static final int PARKING10 = PARKING_BASE + 9;
	public static final int PARKING11 = PARKING_BASE + 10;
	public static final int PARKING12 = PARKING_BASE + 11;
	public static final int PARKING13 = PARKING_BASE + 12;
	public static final int PARKING14 = PARKING_BASE + 13;
	public static final int PARKING15 = PARKING_BASE + 14;
	public static final int PARKING16 = PARKING_BASE + 15;
	public static final int PARKING17 = PARKING_BASE + 16;
	public static final int PARKING18 = PARKING_BASE + 17;
	public static final int PARKING19 = PARKING_BASE + 18;
	public static final int PARKING20 = PARKING_BASE + 19;
	public static final int PARKING21 = PARKING_BASE + 20;
	public static final int PARKING22 = PARKING_BASE + 21;
	public static final int PARKING23 = PARKING_BASE + 22;
	public static final int PARKING24 = PARKING_BASE + 23;
	public static final int PARKING25 = PARKING_BASE + 24;
	public static final int PARKING26 = PARKING_BASE + 25;
	public static final int PARKING27 = PARKING_BASE + 26;
	public static final int PARKING28 = PARKING_BASE + 27;
	public static final int PARKING29 = PARKING_BASE + 28;
	public static final int PARKING30 = PARKING_BASE + 29;
	public static final int PARKING32 = PARKING_BASE + 31;
	public static final int PARKING33 = PARKING_BASE + 32;
	public static final int PARKING34 = PARKING_BASE + 33;
	public static final int PARKING35 = PARKING_BASE + 34;
	public static final int PARKING36 = PARKING_BASE + 35;
	public static final int PARKING37 = PARKING_BASE + 36;
	public static final int PARKING38 = PARKING_BASE + 37;
	public static final int PARKING39 = PARKING_BASE + 38;
	public static final int PARKING40 = PARKING_BASE + 39;
	public static final int PARKING41 = PARKING_BASE + 40;
	public static final int PARKING42 = PARKING_BASE + 41;
	public static final int PARKING43 = PARKING_BASE + 42;
	public static final int PARKING44 = PARKING_BASE + 43;
	public static final int PARKING45 = PARKING_BASE + 44;
	public static final int PARKING46 = PARKING_BASE + 45;
	public static final int PARKING47 = PARKING_BASE + 46;
	public static final int PARKING48 = PARKING_BASE + 47;
	public static final int PARKING49 = PARKING_BASE + 48;
	public static final int PARKING50 = PARKING_BASE + 49;
	public static final int PARKING51 = PARKING_BASE + 50;
	public static final int PARKING52 = PARKING_BASE + 51;
	public static final int PARKING53 = PARKING_BASE + 52;
	public static final int PARKING54 = PARKING_BASE + 53;
	public static final int PARKING55 = PARKING_BASE + 54;
	public static final int PARKING56 = PARKING_BASE + 55;
	public static final int PARKING57 = PARKING_BASE + 56;
	public static final int PARKING58 = PARKING_BASE + 57;
	public static final int PARKING59 = PARKING_BASE + 58;
	public static final int PARKING60 = PARKING_BASE + 59;
	public static final int PARKING61 = PARKING_BASE + 60;
	public static final int PARKING62 = PARKING_BASE + 61;
	public static final int PARKING63 = PARKING_BASE + 62;
	public static final int PARKING64 = PARKING_BASE + 63;
	public static final int PARKING65 = PARKING_BASE + 64;
	public static final int PARKING66 = PARKING_BASE + 65;
	public static final int PARKING67 = PARKING_BASE + 66;
	public static final int PARKING68 = PARKING_BASE + 67;
	public static final int PARKING69 = PARKING_BASE + 68;
	public static final int PARKING70 = PARKING_BASE + 69;
	public static final int PARKING71 = PARKING_BASE + 70;
	public static final int PARKING72 = PARKING_BASE + 71;
	public static final int PARKING73 = PARKING_BASE + 72;
	public static final int PARKING74 = PARKING_BASE + 73;
	public static final int PARKING75 = PARKING_BASE + 74;
	public static final int PARKING76 = PARKING_BASE + 75;
	public static final int PARKING77 = PARKING_BASE + 76;
	public static final int PARKING78 = PARKING_BASE + 77;
	public static final int PARKING79 = PARKING_BASE + 78;
	public static final int PARKING80 = PARKING_BASE + 79;
	public static final int PARKING81 = PARKING_BASE + 80;
	public static final int PARKING82 = PARKING_BASE + 81;

	/**
	 * Every constructor overwrites this default, so the default is never seen once the object is
	 * built.
	 */
	public int crossingType = CROSSING_RAVN;
	/**
	 * Field initializers run before any constructor body, so every list starts as a fresh empty
	 * ArrayList unless the first constructor replaces it.
	 */
	public List<CarInfo> cars = new ArrayList<CarInfo>();
	public List<CarInfo> static_cars = new ArrayList<CarInfo>();
	public List<CarInfo> loop_cars = new ArrayList<CarInfo>();
	public List<TrafficLightInfo> trafficLights = new ArrayList<TrafficLightInfo>();
	public List<SpecialButtonInfo> specialButtons = new ArrayList<SpecialButtonInfo>();
	public List<TrafficLightChange> trafficLightsChanges = new ArrayList<TrafficLightChange>();
	/**
	 * Stays null until setTrafficGuard is called or the field is assigned.
	 */
	public TrafficGuardInfo trafficGuard;
	/**
	 * Lists the seven crossing codes in ascending order, so each index equals its code value; for
	 * example GUARD_CROSSING[3] is CROSSING_TOP_LEFT, which is 3.
	 */
	public static final int[] GUARD_CROSSING = new int[] { CROSSING_RAVN, CROSSING_LEFT_RIGHT, CROSSING_TOP_BOTTOM,
			CROSSING_TOP_LEFT, CROSSING_TOP_RIGHT, CROSSING_BOTTOM_LEFT, CROSSING_BOTTOM_RIGHT, };
	
	/**
	 * Starts as null, while levelInfo and drawDate start as empty strings, so code that reads
	 * comment must handle null.
	 */
	public String comment = null;
	public String levelInfo = "";
	/**
	 * Starts at 0; no constructor or method here changes it.
	 */
	public int trafficLightMode = 0;
	public String drawDate = "";
	
	/**
	 * Keeps the caller's list objects instead of the fresh ones from the initializers, so later
	 * changes through either reference show up in both. A null argument leaves that field null.
	 */
	public Level(int crossingType, List<CarInfo> cars, List<CarInfo> static_cars) {
		this.crossingType = crossingType;
		this.cars = cars;
		this.static_cars = static_cars;
	}

	/**
	 * The fixed-arity constructors append cars in argument order to the fresh cars list.
	 * static_cars and loop_cars stay empty. ArrayList accepts null and repeated elements, so they
	 * are stored as given.
	 */
	public Level(int crossingType, CarInfo car1) {
		this.crossingType = crossingType;
		cars.add(car1);
	}
	
	/**
	 * Order matters: car1 ends up at index 0 and car2 at index 1.
	 */
	public Level(int crossingType, CarInfo car1, CarInfo car2) {
		this.crossingType = crossingType;
		cars.add(car1);
		cars.add(car2);
	}
	
	public Level(int crossingType, CarInfo car1, CarInfo car2, CarInfo car3) {
		this.crossingType = crossingType;
		cars.add(car1);
		cars.add(car2);
		cars.add(car3);
	}
	
	public Level(int crossingType, CarInfo car1, CarInfo car2, CarInfo car3, CarInfo car4) {
		this.crossingType = crossingType;
		cars.add(car1);
		cars.add(car2);
		cars.add(car3);
		cars.add(car4);
	}
	
	public Level(int crossingType, CarInfo car1, CarInfo car2, CarInfo car3, CarInfo car4, CarInfo car5) {
		this.crossingType = crossingType;
		cars.add(car1);
		cars.add(car2);
		cars.add(car3);
		cars.add(car4);
		cars.add(car5);
	}
	
	/**
	 * Six is the largest fixed count; more cars need the list constructor or later appends to
	 * cars.
	 */
	public Level(int crossingType, CarInfo car1, CarInfo car2, CarInfo car3, CarInfo car4, CarInfo car5, CarInfo car6) {
		this.crossingType = crossingType;
		cars.add(car1);
		cars.add(car2);
		cars.add(car3);
		cars.add(car4);
		cars.add(car5);
		cars.add(car6);
	}
	
	/**
	 * Appends without checking for duplicates, so adding the same light twice puts it in the list
	 * twice.
	 */
	public void addTrafficLight(TrafficLightInfo info) {
		trafficLights.add(info);
	}

	/**
	 * Replaces any guard set before; passing null removes it.
	 */
	public void setTrafficGuard(TrafficGuardInfo trafficGuard) {
		this.trafficGuard = trafficGuard;
	}
	
	/**
	 * Buttons keep the order they are added in, with no dedupe and no null check.
	 */
	public void addSpecialButton(SpecialButtonInfo button) {
		specialButtons.add(button);
	}
}
