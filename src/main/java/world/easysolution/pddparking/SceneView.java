/*
 * Runs a square Android view that shows one parking scene at a time, taken from a list of levels
 * built in code, and judges the player's choice of path. initLevels fills the list with 42
 * entries, or 78 when KeyStore reports an unblocked key or debug mode; loadLevel turns one entry
 * into live cars, lights, guard, answer buttons and bitmaps and wires each car's stop callback.
 * Each navigation method first frees and clears what the previous load created, because loadLevel
 * only appends to its lists and decodes the background only when it is null. drawScene paints
 * every frame in a fixed layer order, places the buttons at the ends of the steered car's paths,
 * tests for crashes and calls invalidate so drawing continues. A tap stores the chosen button's
 * result and starts the first car on the matching path; when cars stop, that stored result decides
 * whether the listener hears success or failure, gets the wrong-exit comment, or whether another
 * car is started with a looping siren.
 */
package world.easysolution.pddparking;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

/**
 * A View that holds the level list and the paints, font and sound used with it. initLevels builds
 * all of these, so it has to run before the list is read.
 *
 * A view holding one parking scene. loadLevel fills it with the background, lights, guard, special
 * buttons and the three car groups of a level, and wires what happens when each car stops.
 */
public class SceneView extends View {

    /* Используется для загрузки и воспроизведения звука */
    private SoundPool mSoundPool;
    /**
     * Built in loadLevel only when the level defines one, and set back to null by every teardown
     * method. While it is non-null, any button tap sets blocked, and each main car's stop callback
     * may change its type through the guard's change list. getTrafficGuardPosition reports -1 when
     * it is null.
     */
    private TrafficGuard trafficGuard;
    /**
     * Receives level results and comment requests. Every call site checks it for null, so the view
     * runs without a listener. The constructors call loadLevel before any setter can run, so the
     * first level's comment request goes nowhere; performOnPrepareLevelComment exists to send it
     * again once a listener is attached.
     */
    private OnSceneStateChanged onSceneStateChanged;
    // The Main Bitmap that we will draw the scene images into
    private Bitmap bmBackground;
    /**
     * Drawn on top of the background, the guard and the loop cars that are not marked
     * drawAfterArrows, but under the paths, main cars, buttons, static cars and lights. loadLevel
     * decodes it for only three background values; teardown recycles it if still live and nulls
     * it, which is why drawScene checks both null and isRecycled.
     */
    private Bitmap bmOverlay;
    // Rect objects to use for clearing and positioning of the graphics
    private Rect rSrc, rDest;
    /**
     * Used only for the date text. drawScene rewrites its text size on every frame while fitting
     * the date to the view, so any size set elsewhere is lost; its typeface is the digital font
     * loaded in initLevels.
     */
    private Paint textPaint;
    /* Отображает нарисованное, а также используется для
     * работы с виртуальным Canvas */
    private Paint paint;
    //для печати цифрового времени на табло времени
    private Typeface displayDigitalTypeface;
    /* Нужно ли каждый раз рисовать пути */
    private boolean needDrawPathes = true;
    /* Число мест расставления автомобилей */
    private static final int MAX_CAR_PLACES = 4;
    /**
     * One slot per possible path of the steered car: drawScene uses slot i for the arrows of path
     * i, so a level's first car can have at most four paths. loadLevel fills every slot with a
     * fresh CarPlace and its decoded bitmaps, and recycleCarPlaces releases them again.
     */
    private CarPlace[] carPlaces = new CarPlace[MAX_CAR_PLACES];
    /**
     * Cars that take part in the level, in the order the level lists them. Index 0 is the car the
     * player steers: taps set its path, the arrows come from its paths, and only it is tested for
     * crashes against the others. The stop callback starts cars by fixed index 1, 2 or 3, so the
     * order given in initLevels matters.
     */
    private List<Car> cars = new ArrayList<Car>();
    /**
     * Cars that loadLevel creates without a callback and never starts; drawScene draws them after
     * the buttons, and they take no part in the crash test.
     */
    private List<Car> static_cars = new ArrayList<Car>();
    /**
     * Background traffic started after a delay in loadLevel rather than by a tap. Their stop
     * callback may rebuild them with a random type and restart them, and drawScene draws each
     * either before the overlay or after the path arrows, depending on drawAfterArrows.
     */
    private List<Car> loop_cars= new ArrayList<Car>();
    /**
     * Live lights built from the level's TrafficLightInfo list. Stop callbacks switch all of them
     * at once from a per-step list of new types indexed by light position, and a tap sets blocked
     * when some light has a type outside 0 to 3 and is not blinking.
     */
    private List<TrafficLight> trafficLights = new ArrayList<TrafficLight>();
    /**
     * Answer buttons, one per path of the steered car. drawScene places button i at the arrow of
     * path i, and tapping button i sends the steered car down path i. Each carries the result code
     * that onTouchEvent copies into specialButtonResult.
     */
    private List<SpecialButton> specialButtons = new ArrayList<SpecialButton>();
    //произошла ли авария
    private boolean crash = false;
    //текущий уровень
    private int currLevel = 0;
    // Здесь хранятся все возможные уровни, каждый из которых обладает своими набором исходных данных,
    // данных об автомобилях, их цветами и стратегиями движения на сцене.
    private List<Level> levels = new ArrayList<Level>();
    //Звуки
    private int mSoundId = 1; // Идентификатор звука
    /**
     * Zero means no siren stream has been started yet; the stop callbacks test for 0 to choose
     * between play and resume, and loadLevel and pauseSound use it to pause the running loop.
     */
    private int mStreamId = 0; // Идентификатор потока

    /**
     * Indices of recently chosen random levels, read by loadRND to avoid repeats. It is public,
     * and loadRND trims it to the newest 20 entries each time it adds one; the other navigation
     * methods leave it as it is.
     */
    public List<Integer> levelMemory = new ArrayList<Integer>();
    /**
     * Set by save() and consumed by the next drawScene, which clears it before rendering the
     * snapshot so that the nested drawScene call inside drawSaved does not save again.
     */
    private boolean needSave = false;
    /**
     * While true, onTouchEvent swallows taps. A tap sets it when a guard exists or a light calls
     * for it, a loop car with blockSituation sets it in loadLevel, and any main or loop car's stop
     * callback clears it. Every navigation method also clears it before loading.
     */
    private boolean blocked = false;
    /**
     * The Level entry currently shown, taken from levels by loadLevel. The stop callbacks and
     * performOnPrepareLevelComment read its comment, trafficLightMode and trafficLightsChanges;
     * after initLevels rebuilds the list it still points at the old entry until loadLevel runs.
     */
    private Level level = null;
    /**
     * Number of quarter turns applied to the whole scene: 1, 2 and 3 rotate by 90, 180 and 270
     * degrees in drawScene, and onTouchEvent undoes the same turn on touch points. Within this
     * class it is only ever set to 0.
     */
    private int levelAngle = 0;
    /**
     * Result code of the last tapped button. It is read when a main car stops, so it decides
     * whether that stop ends the level well, shows the wrong-exit comment, starts the car at index
     * 1, 2 or 3, or reports failure.
     */
    private int specialButtonResult = 0;
    /**
     * Return values of setTrafficLights: no lights added, four lights added with needBlink false,
     * or four lights added with needBlink true.
     */
    public static final int TRAFFIC_LIGHT_DISSAPEAR = 0,
            TRAFFIC_LIGHT_NO_LIGHT = 1,
            TRAFFIC_LIGHT_YELLOW_MODE = 2;

    /**
     * Kept for asset, resource, system-service and key lookups. The constructors assign it before
     * initLevels because that method already reads assets, the key state and the siren resource
     * through it.
     */
    private Context context;
    /**
     * When true, drawScene writes the loaded level's levelInfo label at (40, 40) with paint, after
     * restoring the canvas so the label is never rotated with the scene.
     */
    public boolean drawLevelInfo = false;
    /**
     * Text drawn at the bottom right when non-empty. initLevels assigns it while building the
     * date-dependent levels, but loadLevel overwrites it with the loaded level's own drawDate, so
     * what is shown depends only on the level being played.
     */
    private String drawDate = "";

    /* Конструктор данного класса*/
    public SceneView(Context context) {
        super(context);
        // The context is stored before initLevels because that method reads assets, the key state
        // and the siren through it; loadLevel(0) then shows the first entry. In the layout editor
        // loadLevel returns at once and drawScene draws nothing.
        this.context = context;
        initLevels();
        loadLevel(currLevel);
    }

    /**
     * Layout inflation constructor; it follows the same start-up order: store the context, build
     * the level list, load index 0.
     */
    public SceneView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initLevels();
        loadLevel(currLevel);
    }

    /**
     * Styled inflation constructor with the same start-up order as the other two.
     */
    public SceneView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initLevels();
        loadLevel(currLevel);
    }

    /**
     * The constructors have already loaded level 0 when this can first be called, so that level's
     * comment request reached no listener; call performOnPrepareLevelComment afterwards to deliver
     * it.
     */
    public void setOnSceneStateChanged(OnSceneStateChanged onSceneStateChanged) {
        this.onSceneStateChanged = onSceneStateChanged;
    }

    /**
     * Adds four TrafficLightInfo entries to the given level with probability 2 in 5 and reports
     * which mode it chose. rand.nextInt(5) gives 0 to 4: 0 adds blinking lights and returns
     * TRAFFIC_LIGHT_YELLOW_MODE, 1 adds non-blinking ones and returns TRAFFIC_LIGHT_NO_LIGHT, and
     * 2 to 4 add nothing. A crossingType outside the five listed values also adds nothing. The
     * parameter hides the level field, so the lights appear only the next time loadLevel builds
     * from that Level object.
     */
    public int setTrafficLights(Level level, int crossingType) {
        Random rand = new Random();
        int res = TRAFFIC_LIGHT_DISSAPEAR;
        //Задаем цвета светофоров и инициализируем их начальное состояние
        int rnd = rand.nextInt(5);
        //1 шанс из 5, что светофоры будут мигать
        if (rnd == 0) {
            // CROSSING_RAVN and the group of four other crossing types below build the same four
            // lights with the same types and positions; only the needBlink flag differs between
            // the two random outcomes.
            if (crossingType==Level.CROSSING_RAVN){
                TrafficLightInfo trafficLight1 = new TrafficLightInfo(0, 0.8f, 0.75f, true);
                level.addTrafficLight(trafficLight1);

                TrafficLightInfo trafficLight2 = new TrafficLightInfo(1, 0.25f, 0.8f, true);
                level.addTrafficLight(trafficLight2);

                TrafficLightInfo trafficLight3 = new TrafficLightInfo(3, 0.75f, 0.17f, true);
                level.addTrafficLight(trafficLight3);

                TrafficLightInfo trafficLight4 = new TrafficLightInfo(2, 0.17f, 0.2f, true);
                level.addTrafficLight(trafficLight4);

                res = TRAFFIC_LIGHT_YELLOW_MODE;
            }
            else if ((crossingType==Level.CROSSING_BOTTOM_LEFT)||(crossingType==Level.CROSSING_BOTTOM_RIGHT)||(crossingType==Level.CROSSING_LEFT_RIGHT)||(crossingType==Level.CROSSING_TOP_RIGHT)){

                TrafficLightInfo trafficLight1 = new TrafficLightInfo(0, 0.8f, 0.75f, true);
                level.addTrafficLight(trafficLight1);

                TrafficLightInfo trafficLight2 = new TrafficLightInfo(1, 0.25f, 0.8f, true);
                level.addTrafficLight(trafficLight2);

                TrafficLightInfo trafficLight3 = new TrafficLightInfo(3, 0.75f, 0.17f, true);
                level.addTrafficLight(trafficLight3);

                TrafficLightInfo trafficLight4 = new TrafficLightInfo(2, 0.17f, 0.2f, true);
                level.addTrafficLight(trafficLight4);

                res = TRAFFIC_LIGHT_YELLOW_MODE;
            }
        }
        //1 шанс из 5, что светофоры уберутся
        else if (rnd ==1){
            if (crossingType==Level.CROSSING_RAVN){
                TrafficLightInfo trafficLight1 = new TrafficLightInfo(0, 0.8f, 0.75f, false);
                level.addTrafficLight(trafficLight1);

                TrafficLightInfo trafficLight2 = new TrafficLightInfo(1, 0.25f, 0.8f, false);
                level.addTrafficLight(trafficLight2);

                TrafficLightInfo trafficLight3 = new TrafficLightInfo(3, 0.75f, 0.17f, false);
                level.addTrafficLight(trafficLight3);

                TrafficLightInfo trafficLight4 = new TrafficLightInfo(2, 0.17f, 0.2f, false);
                level.addTrafficLight(trafficLight4);

                res = TRAFFIC_LIGHT_NO_LIGHT;
            }

            else if ((crossingType==Level.CROSSING_BOTTOM_LEFT)||(crossingType==Level.CROSSING_BOTTOM_RIGHT)||(crossingType==Level.CROSSING_LEFT_RIGHT)||(crossingType==Level.CROSSING_TOP_RIGHT)){
                TrafficLightInfo trafficLight1 = new TrafficLightInfo(0, 0.8f, 0.75f, false);
                level.addTrafficLight(trafficLight1);

                TrafficLightInfo trafficLight2 = new TrafficLightInfo(1, 0.25f, 0.8f, false);
                level.addTrafficLight(trafficLight2);

                TrafficLightInfo trafficLight3 = new TrafficLightInfo(3, 0.75f, 0.17f, false);
                level.addTrafficLight(trafficLight3);

                TrafficLightInfo trafficLight4 = new TrafficLightInfo(2, 0.17f, 0.2f, false);
                level.addTrafficLight(trafficLight4);
                res = TRAFFIC_LIGHT_NO_LIGHT;
            }
        }
        // res keeps TRAFFIC_LIGHT_DISSAPEAR whenever no light was added, so the return value alone
        // tells the caller whether the level was changed.
        return res;
    }


    /**
     * Formats with a fresh SimpleDateFormat on every call, in the default locale and time zone, so
     * no formatter state is shared between calls. initLevels uses "dd.MM.yyyy" for the displayed
     * date and "dd" for the day parity test; on the 7th of a month the latter gives "07".
     */
    public static String dateToString(Date date, String format) {
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        return formatter.format(date);
    }


    /**
     * Rebuilds the paints, the font, the sound pool if missing, and the whole level list from
     * scratch. Every navigation method except restart calls it before loadLevel, so date-dependent
     * entries and the key state are read again then. In every entry built here the first car is
     * the steered one and it gets exactly as many special buttons as paths, added in the same
     * order, because drawScene and onTouchEvent tie button i to path i.
     */
    public void initLevels() {
        // paint is used only for the levelInfo label, drawn at size 30 in black.
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(1f);
        paint.setTextSize(30f);
        paint.setColor(Color.rgb(0, 0, 0));
        textPaint = new Paint();

        // The font is read from assets and textPaint recreated on every call, so each list rebuild
        // also resets the date paint.
        displayDigitalTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/font5by7_regular.ttf");
        textPaint.setTypeface(displayDigitalTypeface);

        // Sound is skipped in the layout editor, and the pool is created once per view even though
        // this method runs on each level change, so the siren is loaded a single time and mSoundId
        // keeps pointing at it. The pool allows up to four streams on the music stream.
        if (!isInEditMode()) {
            if (mSoundPool == null) {
                mSoundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 100);
                mSoundId = mSoundPool.load(context, R.raw.siren, 1);
            }
        }


        // These arrays supply the choices for cars built from a whole array of types; when the key
        // is unblocked the two car arrays switch to their premium versions, while the boat array
        // stays the same.
        int cartypesplus[] = Car.shortAuto;
        int cartypes[] = Car.simpleAuto;
        int cartypesboat[] = Car.boats;

        if (KeyStore.isKeyUnblocked(context)){
            cartypesplus = Car.shortAutoPremium;
            cartypes = Car.simpleAutoPremium;
        }

        // Cleared first because this method runs again on each navigation; without it the list
        // would grow by a full set every time and indices would land on stale copies.
        levels.clear();

        // The first car of each level uses the six-argument constructor with a trailing 1. The
        // fourth and fifth arguments are false for every car built in this method.
        CarInfo ci01 = new CarInfo(1, CarPath.PATH_TYPE_PARKING_1_A, 1, false, false, 1);
        // The first car of each level gets one to three addCarPath calls after its constructor
        // path.
        ci01.addCarPath(CarPath.PATH_TYPE_PARKING_2_B);
        ci01.addCarPath(CarPath.PATH_TYPE_PARKING_1_C);
        // Throughout this method blink changes come in pairs: one change with some second and
        // third value, followed by one for the same first value with 60 and 0. loadLevel assigns
        // this list to the Car by reference, so the Car and this CarInfo share it.
        ci01.blinkChanges.add(new BlinkChange(1, 2, 1));
        ci01.blinkChanges.add(new BlinkChange(1, 60, 0));
        ci01.blinkChanges.add(new BlinkChange(2, 10, 2));
        ci01.blinkChanges.add(new BlinkChange(2, 60, 0));
        ci01.blinkChanges.add(new BlinkChange(3, 2, 2));
        ci01.blinkChanges.add(new BlinkChange(3, 60, 0));
        // Second and later cars use the five-argument constructor and get minCurStep = 0. This car
        // has no addCarPath calls.
        CarInfo ci02 = new CarInfo(100, CarPath.PATH_TYPE_PARKING_2_DPS, 1, false, false);
        ci02.minCurStep = 0;
        ci02.blinkChanges.add(new BlinkChange(1, 30, 1));
        ci02.blinkChanges.add(new BlinkChange(1, 60, 0));
        // loadLevel builds its cars list from level.cars and treats index 0 as the steered car;
        // every entry in this method passes the steered car as the first car argument.
        Level level = new Level(1000, ci01, ci02);
        // Asset path of the level's comment text; loadLevel hands it, together with
        // trafficLightMode, to OnPrepareLevelComment.
        level.comment = "comments/comment01.txt";
        // Up to the entry labeled level 44 these labels equal list index plus one; drawScene shows
        // the label only while drawLevelInfo is set.
        level.levelInfo = "level 1";
        // The first button added answers for the first path of the steered car, the second for the
        // second, and so on. loadLevel builds each SpecialButton from the info's
        // specialButtonResult, which a tap copies into specialButtonResult.
        SpecialButtonInfo sbi = new SpecialButtonInfo(2);
        level.addSpecialButton(sbi);
        SpecialButtonInfo sbi1 = new SpecialButtonInfo(1);
        level.addSpecialButton(sbi1);
        SpecialButtonInfo sbi2 = new SpecialButtonInfo(0);
        level.addSpecialButton(sbi2);
        levels.add(level);

        // Same path types as the first entry except PARKING_1_B in place of PARKING_2_B, and no
        // second car.
        CarInfo ci11 = new CarInfo(1, CarPath.PATH_TYPE_PARKING_1_A, 1, false, false, 1);
        ci11.addCarPath(CarPath.PATH_TYPE_PARKING_1_B);
        ci11.addCarPath(CarPath.PATH_TYPE_PARKING_1_C);
        ci11.blinkChanges.add(new BlinkChange(1, 2, 1));
        ci11.blinkChanges.add(new BlinkChange(1, 60, 0));
        ci11.blinkChanges.add(new BlinkChange(3, 2, 2));
        ci11.blinkChanges.add(new BlinkChange(3, 60, 0));
        // With a single car, the crash test in drawScene has no other car to compare the steered
        // one against.
        Level level1 = new Level(1001, ci11);
        level1.comment = "comments/comment02.txt";
        level1.levelInfo = "level 2";
        SpecialButtonInfo sbi3 = new SpecialButtonInfo(0);
        level1.addSpecialButton(sbi3);
        SpecialButtonInfo sbi4 = new SpecialButtonInfo(1);
        level1.addSpecialButton(sbi4);
        SpecialButtonInfo sbi5 = new SpecialButtonInfo(0);
        level1.addSpecialButton(sbi5);
        levels.add(level1);

        // Level 6 builds the same two cars.
        CarInfo ci21 = new CarInfo(1, CarPath.PATH_TYPE_PARKING_3_A, 1, false, false, 1);
        ci21.addCarPath(CarPath.PATH_TYPE_PARKING_1_B);
        ci21.blinkChanges.add(new BlinkChange(1, 2, 2));
        ci21.blinkChanges.add(new BlinkChange(1, 60, 0));
        CarInfo ci22 = new CarInfo(100, CarPath.PATH_TYPE_PARKING_3_DPS, 1, false, false);
        ci22.minCurStep = 0;
        // speed is passed as the last argument of the Car constructor in loadLevel; cars without
        // this assignment keep whatever CarInfo starts with.
        ci22.speed = 2;
        ci22.blinkChanges.add(new BlinkChange(1,2,2));
        ci22.blinkChanges.add(new BlinkChange(1, 60, 0));

        Level level2 = new Level(1002, ci21, ci22);
        level2.comment = "comments/comment03.txt";
        level2.levelInfo = "level 3";

        // Loop cars take a whole array of car types instead of a single number, and go into
        // loop_cars rather than the constructor.
        CarInfo c6 = new CarInfo(cartypes, CarPath.PATH_TYPE_PARKING3_LOOP, 1, false, false);

        c6.minCurStep = 0;
        // This loop car's first type comes from the constructor; when its loop_delay is positive,
        // the loop stop callback picks each later type at random from this cartypes array with
        // rand.nextInt(length).
        level2.loop_cars.add(c6);
        SpecialButtonInfo sbi6 = new SpecialButtonInfo(2);
        level2.addSpecialButton(sbi6);
        SpecialButtonInfo sbi7 = new SpecialButtonInfo(0);
        level2.addSpecialButton(sbi7);
        levels.add(level2);

        // Three main cars: after the steered car come two type-100 cars on different path types,
        // and a boat loop car is added further down.
        CarInfo ci31 = new CarInfo(1, CarPath.PATH_TYPE_PARKING_4_A, 1, false, false, 1);
        ci31.addCarPath(CarPath.PATH_TYPE_PARKING_4_B);
        ci31.addCarPath(CarPath.PATH_TYPE_PARKING_4_C);
        ci31.blinkChanges.add(new BlinkChange(1, 2, 1));
        ci31.blinkChanges.add(new BlinkChange(1, 60, 0));
        ci31.blinkChanges.add(new BlinkChange(2, 10, 2));
        ci31.blinkChanges.add(new BlinkChange(2, 60, 0));
        ci31.blinkChanges.add(new BlinkChange(3, 2, 2));
        ci31.blinkChanges.add(new BlinkChange(3, 60, 0));
        CarInfo ci32 = new CarInfo(100, CarPath.PATH_TYPE_PARKING_4_DPS, 1, false, false);
        ci32.minCurStep = 0;
        ci32.blinkChanges.add(new BlinkChange(1, 30, 1));
        ci32.blinkChanges.add(new BlinkChange(1, 60, 0));

        CarInfo c7 = new CarInfo(100, CarPath.PATH_TYPE_PARKING_4_DPS2, 1, false, false);
        c7.minCurStep = 0;

        // The two extra cars sit at indices 1 and 2, which are the indices the stop callback may
        // start after a wrong answer.
        Level level3 = new Level(1003, ci31, ci32, c7);
        level3.comment = "comments/comment04.txt";
        level3.levelInfo = "level 4";

        // Boat loop cars always use cartypesboat, whatever the key state.
        CarInfo c8 = new CarInfo(cartypesboat, CarPath.PATH_TYPE_BOAT, 1, false, false);
        c8.minCurStep = 0;
        // Loop cars go into loop_cars rather than the constructor, so they never count in cars:
        // not for crash tests, isTramIncluded, checkLevelComplete or getLastPrepareCar.
        level3.loop_cars.add(c8);
        SpecialButtonInfo sbi8 = new SpecialButtonInfo(2);
        level3.addSpecialButton(sbi8);
        SpecialButtonInfo sbi9 = new SpecialButtonInfo(1);
        level3.addSpecialButton(sbi9);
        SpecialButtonInfo sbi10 = new SpecialButtonInfo(0);
        level3.addSpecialButton(sbi10);
        levels.add(level3);

        CarInfo ci41 = new CarInfo(1, CarPath.PATH_TYPE_PARKING_5_A, 1, false, false, 1);
        ci41.addCarPath(CarPath.PATH_TYPE_PARKING_5_B);
        ci41.addCarPath(CarPath.PATH_TYPE_PARKING_5_C);
        ci41.blinkChanges.add(new BlinkChange(1, 2, 2));
        ci41.blinkChanges.add(new BlinkChange(1, 60, 0));
        ci41.blinkChanges.add(new BlinkChange(3, 2, 1));
        ci41.blinkChanges.add(new BlinkChange(3, 60, 0));
        CarInfo ci42 = new CarInfo(100, CarPath.PATH_TYPE_PARKING_5_DPS, 1, false, false);
        ci42.minCurStep = 0;
        ci42.blinkChanges.add(new BlinkChange(1, 20, 2));
        ci42.blinkChanges.add(new BlinkChange(1, 60, 0));

        CarInfo ci43 = new CarInfo(22, CarPath.PATH_TYPE_PARKING_5_CAR_DANGER, 1, false, false);
        ci43.minCurStep = 0;
        // tag 1 ties this car to the StartTag added to the steered car on the next line:
        // onTouchEvent starts every car whose tag equals a StartTag's startFromTag when the tapped
        // result equals that tag's startWithResult.
        ci43.tag = 1;
        // Nothing reads the start tags until a tap, so it does not matter that this one is added
        // after ci43 is built.
        ci41.starttag.add(new StartTag(1,3));

        Level level4 = new Level(1004, ci41, ci42, ci43);
        level4.comment = "comments/comment05.txt";
        level4.levelInfo = "level 5";

        CarInfo c9 = new CarInfo(cartypesboat, CarPath.PATH_TYPE_BOAT, 1, false, false);
        c9.minCurStep = 0;
        level4.loop_cars.add(c9);
        SpecialButtonInfo sbi11 = new SpecialButtonInfo(2);
        level4.addSpecialButton(sbi11);
        SpecialButtonInfo sbi12 = new SpecialButtonInfo(0);
        level4.addSpecialButton(sbi12);
        SpecialButtonInfo sbi13 = new SpecialButtonInfo(3);
        level4.addSpecialButton(sbi13);
        levels.add(level4);

        // Matches the entry labeled level 3 except for the first argument, the comment file and
        // the second car's first blink change, which has 1 where that entry has 2.
        CarInfo ci51 = new CarInfo(1, CarPath.PATH_TYPE_PARKING_3_A, 1, false, false, 1);
        ci51.addCarPath(CarPath.PATH_TYPE_PARKING_1_B);
        ci51.blinkChanges.add(new BlinkChange(1, 2, 2));
        ci51.blinkChanges.add(new BlinkChange(1, 60, 0));
        CarInfo ci52 = new CarInfo(100, CarPath.PATH_TYPE_PARKING_3_DPS, 1, false, false);
        ci52.minCurStep = 0;
        ci52.speed = 2;
        ci52.blinkChanges.add(new BlinkChange(1,1,2));
        ci52.blinkChanges.add(new BlinkChange(1, 60, 0));

        Level level5 = new Level(1005, ci51, ci52);
        level5.comment = "comments/comment06.txt";
        level5.levelInfo = "level 6";

        CarInfo c10 = new CarInfo(cartypes, CarPath.PATH_TYPE_PARKING3_LOOP, 1, false, false);
        c10.minCurStep = 0;
        level5.loop_cars.add(c10);
        SpecialButtonInfo sbi14 = new SpecialButtonInfo(2);
        level5.addSpecialButton(sbi14);
        SpecialButtonInfo sbi15 = new SpecialButtonInfo(0);
        level5.addSpecialButton(sbi15);
        levels.add(level5);

        CarInfo ci61 = new CarInfo(1, CarPath.PATH_TYPE_PARKING_7_A, 1, false, false, 1);
        ci61.addCarPath(CarPath.PATH_TYPE_PARKING_7_B);
        ci61.addCarPath(CarPath.PATH_TYPE_PARKING_7_C);
        ci61.blinkChanges.add(new BlinkChange(1, 2, 1));
        ci61.blinkChanges.add(new BlinkChange(1, 60, 0));
        ci61.blinkChanges.add(new BlinkChange(3, 2, 2));
        ci61.blinkChanges.add(new BlinkChange(3, 60, 0));
        // Both extra cars are built from the same arguments.
        CarInfo ci62 = new CarInfo(202, CarPath.PATH_TYPE_TRAIN2_FROM_LEFT_FORWARD2, 1, false, false);
        ci62.minCurStep = 0;
        CarInfo ci63 = new CarInfo(202, CarPath.PATH_TYPE_TRAIN2_FROM_LEFT_FORWARD2, 1, false, false);
        ci63.minCurStep = 0;

        // Two cars built from identical arguments follow the steered one, so whichever of index 1
        // or 2 a wrong answer starts, it has the same type and path.
        Level level6 = new Level(1006, ci61, ci62, ci63);
        level6.comment = "comments/comment07.txt";
        level6.levelInfo = "level 7";
        SpecialButtonInfo sbi16 = new SpecialButtonInfo(2);
        level6.addSpecialButton(sbi16);
        SpecialButtonInfo sbi17 = new SpecialButtonInfo(0);
        level6.addSpecialButton(sbi17);
        SpecialButtonInfo sbi18 = new SpecialButtonInfo(3);
        level6.addSpecialButton(sbi18);
        levels.add(level6);

        // The steered car's blink changes here start at first value 2, not 1; the second car uses
        // the PARKING20_DPS path that the entry labeled level 20 also uses.
        CarInfo ci71 = new CarInfo(1, CarPath.PATH_TYPE_PARKING_8_A, 1, false, false, 1);
        ci71.addCarPath(CarPath.PATH_TYPE_PARKING_8_B);
        ci71.blinkChanges.add(new BlinkChange(2, 1, 2));
        ci71.blinkChanges.add(new BlinkChange(2, 60, 0));
        CarInfo ci72 = new CarInfo(100, CarPath.PATH_TYPE_PARKING20_DPS, 1, false, false);
        ci72.minCurStep = 0;
        ci72.blinkChanges.add(new BlinkChange(1, 8, 2));
        ci72.blinkChanges.add(new BlinkChange(1, 60, 0));
        Level level7 = new Level(1007, ci71, ci72);
        level7.comment = "comments/comment08.txt";
        level7.levelInfo = "level 8";

        CarInfo c7l = new CarInfo(cartypes, CarPath.PATH_TYPE_PARKING3_LOOP, 1, false, false);
        c7l.minCurStep = 0;
        level7.loop_cars.add(c7l);
        SpecialButtonInfo sbi19 = new SpecialButtonInfo(1);
        level7.addSpecialButton(sbi19);
        SpecialButtonInfo sbi20 = new SpecialButtonInfo(0);
        level7.addSpecialButton(sbi20);
        levels.add(level7);

        // Same as level 8 except for the first car's second path and the second car's path.
        CarInfo ci81 = new CarInfo(1, CarPath.PATH_TYPE_PARKING_8_A, 1, false, false, 1);
        ci81.addCarPath(CarPath.PATH_TYPE_PARKING_9_B);
        ci81.blinkChanges.add(new BlinkChange(2, 1, 2));
        ci81.blinkChanges.add(new BlinkChange(2, 60, 0));
        CarInfo ci82 = new CarInfo(100, CarPath.PATH_TYPE_PARKING_9_DPS, 1, false, false);
        ci82.minCurStep = 0;
        ci82.blinkChanges.add(new BlinkChange(1, 8, 2));
        ci82.blinkChanges.add(new BlinkChange(1, 60, 0));
        // Passes 1007 as its first argument, the same value as the entry labeled level 8;
        // loadLevel picks the background by comparing level.crossingType with such values.
        Level level8 = new Level(1007, ci81, ci82);
        level8.comment = "comments/comment09.txt";
        level8.levelInfo = "level 9";

        CarInfo c8l = new CarInfo(cartypes, CarPath.PATH_TYPE_PARKING3_LOOP, 1, false, false);
        c8l.minCurStep = 0;
        level8.loop_cars.add(c8l);
        SpecialButtonInfo sbi21 = new SpecialButtonInfo(0);
        level8.addSpecialButton(sbi21);
        SpecialButtonInfo sbi22 = new SpecialButtonInfo(2);
        level8.addSpecialButton(sbi22);
        levels.add(level8);

        // Three paths and three buttons; the tram added below is a loop car, not a main car.
        CarInfo ci91 = new CarInfo(1, CarPath.PATH_TYPE_PARKING_10_A, 1, false, false, 1);
        ci91.addCarPath(CarPath.PATH_TYPE_PARKING_10_B);
        ci91.addCarPath(CarPath.PATH_TYPE_PARKING_10_C);
        ci91.blinkChanges.add(new BlinkChange(1, 2, 1));
        ci91.blinkChanges.add(new BlinkChange(1, 60, 0));
        ci91.blinkChanges.add(new BlinkChange(3, 2, 2));
        ci91.blinkChanges.add(new BlinkChange(3, 60, 0));
        CarInfo ci92 = new CarInfo(100, CarPath.PATH_TYPE_PARKING_10_DPS, 1, false, false);
        ci92.minCurStep = 0;
        ci92.blinkChanges.add(new BlinkChange(1,1,1));
        ci92.blinkChanges.add(new BlinkChange(1, 60, 0));

        Level level9 = new Level(1009, ci91, ci92);
        level9.comment = "comments/comment10.txt";
        level9.levelInfo = "level 10";
        CarInfo c10l = new CarInfo( 200,CarPath.PATH_TYPE_PARKING_10_TRAM, 1, false, false);
        c10l.minCurStep = 0;
        // With loop_delay 0 the loop stop callback skips the rebuild, so this tram runs once after
        // its start delay and stays stopped.
        c10l.loop_delay = 0;
        c10l.start_delay = 1;
        // blockSituation makes loadLevel set blocked, so taps are ignored from load until some
        // main or loop car stops; the tram's own stop is what normally releases them here.
        c10l.blockSituation = true;
        // drawAfterArrows makes drawScene paint this car after the path arrows instead of under
        // the overlay.
        c10l.drawAfterArrows = true;
        level9.loop_cars.add(c10l);
        SpecialButtonInfo sbi23 = new SpecialButtonInfo(2);
        level9.addSpecialButton(sbi23);
        SpecialButtonInfo sbi24 = new SpecialButtonInfo(1);
        level9.addSpecialButton(sbi24);
        SpecialButtonInfo sbi25 = new SpecialButtonInfo(0);
        level9.addSpecialButton(sbi25);
        levels.add(level9);

        CarInfo ci101 = new CarInfo(1, CarPath.PATH_TYPE_PARKING_11_A, 1, false, false, 1);
        ci101.addCarPath(CarPath.PATH_TYPE_PARKING_11_B);
        ci101.addCarPath(CarPath.PATH_TYPE_PARKING_11_C);
        ci101.blinkChanges.add(new BlinkChange(1, 2, 1));
        ci101.blinkChanges.add(new BlinkChange(1, 60, 0));
        ci101.blinkChanges.add(new BlinkChange(2, 2, 1));
        ci101.blinkChanges.add(new BlinkChange(2, 60, 0));
        CarInfo ci102 = new CarInfo(100, CarPath.PATH_TYPE_PARKING_11_DPS, 1, false, false);
        ci102.minCurStep = 0;
        ci102.blinkChanges.add(new BlinkChange(1,1,1));
        ci102.blinkChanges.add(new BlinkChange(1, 60, 0));

        Level level10 = new Level(1010, ci101, ci102);
        level10.comment = "comments/comment11.txt";
        level10.levelInfo = "level 11";
        CarInfo c11l = new CarInfo(200, CarPath.PATH_TYPE_PARKING_10_TRAM, 1, false, false);
        c11l.minCurStep = 0;
        c11l.loop_delay = 0;
        c11l.start_delay = 1;
        c11l.blockSituation = true;
        c11l.drawAfterArrows = true;
        level10.loop_cars.add(c11l);
        SpecialButtonInfo sbi26 = new SpecialButtonInfo(0);
        level10.addSpecialButton(sbi26);
        SpecialButtonInfo sbi27 = new SpecialButtonInfo(2);
        level10.addSpecialButton(sbi27);
        SpecialButtonInfo sbi28 = new SpecialButtonInfo(1);
        level10.addSpecialButton(sbi28);
        levels.add(level10);

        CarInfo ci111 = new CarInfo(1, CarPath.PATH_TYPE_PARKING_12_A, 1, false, false, 1);
        ci111.addCarPath(CarPath.PATH_TYPE_PARKING_12_B);
        ci111.blinkChanges.add(new BlinkChange(1, 10, 2));
        ci111.blinkChanges.add(new BlinkChange(1, 60, 0));
        ci111.blinkChanges.add(new BlinkChange(2, 2, 2));
        ci111.blinkChanges.add(new BlinkChange(2, 60, 0));
        CarInfo ci112 = new CarInfo(100, CarPath.PATH_TYPE_PARKING_3_DPS, 1, false, false);
        ci112.minCurStep = 0;
        ci112.blinkChanges.add(new BlinkChange(1,1,2));
        ci112.blinkChanges.add(new BlinkChange(1, 60, 0));

        Level level11 = new Level(1011, ci111, ci112);
        level11.comment = "comments/comment12.txt";
        level11.levelInfo = "level 12";
        CarInfo c12l = new CarInfo(cartypes, CarPath.PATH_TYPE_PARKING3_LOOP, 1, false, false);
        c12l.minCurStep = 0;
        level11.loop_cars.add(c12l);
        SpecialButtonInfo sbi29 = new SpecialButtonInfo(0);
        level11.addSpecialButton(sbi29);
        SpecialButtonInfo sbi30 = new SpecialButtonInfo(2);
        level11.addSpecialButton(sbi30);
        levels.add(level11);

        CarInfo ci121 = new CarInfo(1, CarPath.PATH_TYPE_PARKING_13_A, 1, false, false, 1);
        ci121.addCarPath(CarPath.PATH_TYPE_PARKING_13_B);
        ci121.addCarPath(CarPath.PATH_TYPE_PARKING_13_C);
        ci121.blinkChanges.add(new BlinkChange(1, 2, 1));
        ci121.blinkChanges.add(new BlinkChange(1, 60, 0));
        ci121.blinkChanges.add(new BlinkChange(3, 2, 2));
        ci121.blinkChanges.add(new BlinkChange(3, 60, 0));
        // A type-200 car placed among the main cars, which makes isTramIncluded return true for
        // this entry; in the two entries before it the tram is a loop car and does not count.
        CarInfo ci122 = new CarInfo(200, CarPath.PATH_TYPE_PARKING_13_TRAM, 1, false, false);
        ci122.minCurStep = 0;
        Level level12 = new Level(1012, ci121, ci122);
        level12.comment = "comments/comment13.txt";
        level12.levelInfo = "level 13";
        SpecialButtonInfo sbi31 = new SpecialButtonInfo(0);
        level12.addSpecialButton(sbi31);
        SpecialButtonInfo sbi32 = new SpecialButtonInfo(1);
        level12.addSpecialButton(sbi32);
        SpecialButtonInfo sbi33 = new SpecialButtonInfo(2);
        level12.addSpecialButton(sbi33);
        levels.add(level12);

        CarInfo ci131 = new CarInfo(1, CarPath.PATH_TYPE_PARKING_14_A, 1, false, false, 1);
        ci131.addCarPath(CarPath.PATH_TYPE_PARKING_14_B);
        ci131.addCarPath(CarPath.PATH_TYPE_PARKING_14_C);
        ci131.blinkChanges.add(new BlinkChange(1, 2, 1));
        ci131.blinkChanges.add(new BlinkChange(1, 60, 0));
        ci131.blinkChanges.add(new BlinkChange(2, 10, 1));
        ci131.blinkChanges.add(new BlinkChange(2, 60, 0));
        CarInfo ci132 = new CarInfo(100, CarPath.PATH_TYPE_PARKING_4_DPS, 1, false, false);
        ci132.minCurStep = 0;
        ci132.blinkChanges.add(new BlinkChange(1,1,1));
        ci132.blinkChanges.add(new BlinkChange(1, 60, 0));
        CarInfo ci133 = new CarInfo(cartypes, CarPath.PATH_TYPE_PARKING_14_CAR_DANGER, 1, false, false);
        ci133.minCurStep = 0;
        // The danger car is built from the whole cartypes array and is started through the steered
        // car's start tag, not by the stop callback.
        ci133.tag = 1;

        ci131.starttag.add(new StartTag(1,2));
        Level level13 = new Level(1013, ci131, ci132,ci133);
        level13.comment = "comments/comment14.txt";
        level13.levelInfo = "level 14";
        SpecialButtonInfo sbi34 = new SpecialButtonInfo(2);
        level13.addSpecialButton(sbi34);
        SpecialButtonInfo sbi35 = new SpecialButtonInfo(0);
        level13.addSpecialButton(sbi35);
        SpecialButtonInfo sbi36 = new SpecialButtonInfo(1);
        level13.addSpecialButton(sbi36);
        levels.add(level13);

        // Reuses the first and third paths of level 14 but skips the second.
        CarInfo ci141 = new CarInfo(1, CarPath.PATH_TYPE_PARKING_14_A, 1, false, false, 1);
        ci141.addCarPath(CarPath.PATH_TYPE_PARKING_14_C);
        ci141.blinkChanges.add(new BlinkChange(1, 2, 1));
        ci141.blinkChanges.add(new BlinkChange(1, 60, 0));
        CarInfo ci142 = new CarInfo(cartypes, CarPath.PATH_TYPE_PARKING_14_CAR_DANGER, 1, false, false);
        ci142.minCurStep = 0;
        // Here the tagged car is at index 1, so it is also the car the stop callback would start
        // at index 1.
        ci142.tag = 1;
        ci141.starttag.add(new StartTag(1,2));
        Level level14 = new Level(1014, ci141, ci142);
        level14.comment = "comments/comment15.txt";
        level14.levelInfo = "level 15";

        SpecialButtonInfo sbi37 = new SpecialButtonInfo(2);
        level14.addSpecialButton(sbi37);
        SpecialButtonInfo sbi38 = new SpecialButtonInfo(0);
        level14.addSpecialButton(sbi38);

        levels.add(level14);

        // Neither extra car gets blink changes; the second one uses the same PARKING_4_DPS2 path
        // as the extra car of the entry labeled level 4.
        CarInfo ci151 = new CarInfo(1, CarPath.PATH_TYPE_PARKING_16_A, 1, false, false, 1);
        ci151.addCarPath(CarPath.PATH_TYPE_PARKING_16_B);
        ci151.addCarPath(CarPath.PATH_TYPE_PARKING_16_C);
        ci151.blinkChanges.add(new BlinkChange(1, 2, 2));
        ci151.blinkChanges.add(new BlinkChange(1, 60, 0));
        ci151.blinkChanges.add(new BlinkChange(3, 2, 1));
        ci151.blinkChanges.add(new BlinkChange(3, 60, 0));
        CarInfo ci152 = new CarInfo(100, CarPath.PATH_TYPE_PARKING_4_DPS, 1, false, false);
        ci152.minCurStep = 0;

        CarInfo ci153 = new CarInfo(100, CarPath.PATH_TYPE_PARKING_4_DPS2, 1, false, false);
        ci153.minCurStep = 0;
        Level level15 = new Level(1015, ci151, ci152, ci153);
        level15.comment = "comments/comment16.txt";
        level15.levelInfo = "level 16";

        SpecialButtonInfo sbi39 = new SpecialButtonInfo(0);
        level15.addSpecialButton(sbi39);
        SpecialButtonInfo sbi40 = new SpecialButtonInfo(1);
        level15.addSpecialButton(sbi40);
        SpecialButtonInfo sbi41 = new SpecialButtonInfo(0);
        level15.addSpecialButton(sbi41);
        levels.add(level15);

        CarInfo ci161 = new CarInfo(1, CarPath.PATH_TYPE_PARKING_17_A, 1, false, false, 1);
        ci161.addCarPath(CarPath.PATH_TYPE_PARKING_17_B);
        ci161.addCarPath(CarPath.PATH_TYPE_PARKING_17_C);
        ci161.blinkChanges.add(new BlinkChange(1, 2, 1));
        ci161.blinkChanges.add(new BlinkChange(1, 60, 0));
        ci161.blinkChanges.add(new BlinkChange(3, 2, 2));
        ci161.blinkChanges.add(new BlinkChange(3, 60, 0));
        CarInfo ci162 = new CarInfo(100, CarPath.PATH_TYPE_PARKING_17_DPS, 1, false, false);
        ci162.minCurStep = 0;
        ci162.blinkChanges.add(new BlinkChange(1,1,1));
        ci162.blinkChanges.add(new BlinkChange(1, 60, 0));

        CarInfo ci163 = new CarInfo(100, CarPath.PATH_TYPE_PARKING_17_DPS2, 1, false, false);
        ci163.minCurStep = 0;
        ci163.blinkChanges.add(new BlinkChange(1,1,2));
        ci163.blinkChanges.add(new BlinkChange(1, 60, 0));
        Level level16 = new Level(1016, ci161, ci162, ci163);
        level16.comment = "comments/comment17.txt";
        level16.levelInfo = "level 17";

        SpecialButtonInfo sbi42 = new SpecialButtonInfo(2);
        level16.addSpecialButton(sbi42);
        SpecialButtonInfo sbi43 = new SpecialButtonInfo(0);
        level16.addSpecialButton(sbi43);
        SpecialButtonInfo sbi44 = new SpecialButtonInfo(3);
        level16.addSpecialButton(sbi44);
        levels.add(level16);

        CarInfo ci171 = new CarInfo(1, CarPath.PATH_TYPE_PARKING_18_A, 1, false, false, 1);
        ci171.addCarPath(CarPath.PATH_TYPE_PARKING_18_B);
        ci171.addCarPath(CarPath.PATH_TYPE_PARKING_18_C);
        ci171.blinkChanges.add(new BlinkChange(1, 2, 1));
        ci171.blinkChanges.add(new BlinkChange(1, 60, 0));
        ci171.blinkChanges.add(new BlinkChange(3, 2, 2));
        ci171.blinkChanges.add(new BlinkChange(3, 60, 0));
        CarInfo ci172 = new CarInfo(cartypes, CarPath.PATH_TYPE_PARKING_18_CAR_DANGER, 1, false, false);
        ci172.minCurStep = 0;
        // The tagged car sits at index 1 and the type-100 car at index 2, so the order of the
        // constructor arguments below decides which one the stop callback starts for each wrong
        // result.
        ci172.tag = 1;

        CarInfo ci173 = new CarInfo(100, CarPath.PATH_TYPE_PARKING_18_DPS, 1, false, false);
        ci173.minCurStep = 0;
        ci173.blinkChanges.add(new BlinkChange(1,1,2));
        ci173.blinkChanges.add(new BlinkChange(1, 60, 0));

        ci171.starttag.add(new StartTag(1,2));

        Level level17 = new Level(1017, ci171, ci172, ci173);
        level17.comment = "comments/comment18.txt";
        level17.levelInfo = "level 18";

        SpecialButtonInfo sbi45 = new SpecialButtonInfo(2);
        level17.addSpecialButton(sbi45);
        SpecialButtonInfo sbi46 = new SpecialButtonInfo(0);
        level17.addSpecialButton(sbi46);
        SpecialButtonInfo sbi47 = new SpecialButtonInfo(3);
        level17.addSpecialButton(sbi47);
        levels.add(level17);

        CarInfo ci181 = new CarInfo(1, CarPath.PATH_TYPE_PARKING_19_A, 1, false, false, 1);
        ci181.addCarPath(CarPath.PATH_TYPE_PARKING_19_B);
        ci181.addCarPath(CarPath.PATH_TYPE_PARKING_19_C);
        ci181.blinkChanges.add(new BlinkChange(1, 5, 2));
        ci181.blinkChanges.add(new BlinkChange(1, 60, 0));
        ci181.blinkChanges.add(new BlinkChange(2, 2, 2));
        ci181.blinkChanges.add(new BlinkChange(2, 60, 0));
        ci181.blinkChanges.add(new BlinkChange(3, 2, 1));
        ci181.blinkChanges.add(new BlinkChange(3, 60, 0));
        CarInfo ci182 = new CarInfo(100, CarPath.PATH_TYPE_PARKING_19_DPS, 1, false, false);
        ci182.minCurStep = 0;
        // speed 2 for this second car, as in the entries labeled level 3 and 6.
        ci182.speed = 2;
        ci182.blinkChanges.add(new BlinkChange(1, 1, 2));
        ci182.blinkChanges.add(new BlinkChange(1, 60, 0));

        CarInfo ci183 = new CarInfo(100, CarPath.PATH_TYPE_PARKING_19_DPS2, 1, false, false);
        ci183.minCurStep = 0;
        ci183.blinkChanges.add(new BlinkChange(1,1,1));
        ci183.blinkChanges.add(new BlinkChange(1, 60, 0));


        Level level18 = new Level(1018, ci181, ci182, ci183);
        level18.comment = "comments/comment19.txt";
        level18.levelInfo = "level 19";

        SpecialButtonInfo sbi48 = new SpecialButtonInfo(0);
        level18.addSpecialButton(sbi48);
        SpecialButtonInfo sbi49 = new SpecialButtonInfo(2);
        level18.addSpecialButton(sbi49);
        SpecialButtonInfo sbi50 = new SpecialButtonInfo(3);
        level18.addSpecialButton(sbi50);
        levels.add(level18);

        CarInfo ci191 = new CarInfo(1, CarPath.PATH_TYPE_PARKING20_A, 1, false, false, 1);
        ci191.addCarPath(CarPath.PATH_TYPE_PARKING20_B);
        ci191.blinkChanges.add(new BlinkChange(2, 1, 2));
        ci191.blinkChanges.add(new BlinkChange(2, 60, 0));
        CarInfo ci192 = new CarInfo(100, CarPath.PATH_TYPE_PARKING20_DPS, 1, false, false);
        ci192.minCurStep = 0;
        ci192.blinkChanges.add(new BlinkChange(1, 8, 2));
        ci192.blinkChanges.add(new BlinkChange(1, 60, 0));
        Level level19 = new Level(1019, ci191, ci192);
        level19.comment = "comments/comment20.txt";
        level19.levelInfo = "level 20";
        CarInfo c20 = new CarInfo(cartypes, CarPath.PATH_TYPE_PARKING20_LOOP, 1, false, false);
        c20.minCurStep = 0;
        // The only entry using PARKING20_LOOP for its loop car; the others with car-type loop cars
        // use PARKING3_LOOP, PARKING3_LOOP2 or PARKING57_LOOP.
        level19.loop_cars.add(c20);

        SpecialButtonInfo sbi53 = new SpecialButtonInfo(0);
        level19.addSpecialButton(sbi53);
        SpecialButtonInfo sbi54 = new SpecialButtonInfo(2);
        level19.addSpecialButton(sbi54);
        levels.add(level19);

        CarInfo ci20101 = new CarInfo(1, CarPath.PATH_TYPE_PARKING_21_A, 1, false, false, 1);
        ci20101.addCarPath(CarPath.PATH_TYPE_PARKING_21_B);
        ci20101.blinkChanges.add(new BlinkChange(1, 2, 2));
        ci20101.blinkChanges.add(new BlinkChange(1, 60, 0));
        CarInfo ci20102 = new CarInfo(100, CarPath.PATH_TYPE_PARKING_4_DPS, 1, false, false);
        ci20102.minCurStep = 0;

        Level level20 = new Level(1020, ci20101, ci20102);
        level20.comment = "comments/comment21.txt";
        level20.levelInfo = "level 21";

        SpecialButtonInfo sbi55 = new SpecialButtonInfo(0);
        level20.addSpecialButton(sbi55);
        SpecialButtonInfo sbi56 = new SpecialButtonInfo(1);
        level20.addSpecialButton(sbi56);
        levels.add(level20);

        // The steered car repeats the path types and blink changes of the entry labeled level 2;
        // the entries labeled level 32 and 34 later build these same two cars and three buttons
        // again.
        CarInfo ci21101 = new CarInfo(1, CarPath.PATH_TYPE_PARKING_1_A, 1, false, false, 1);
        ci21101.addCarPath(CarPath.PATH_TYPE_PARKING_1_B);
        ci21101.addCarPath(CarPath.PATH_TYPE_PARKING_1_C);
        ci21101.blinkChanges.add(new BlinkChange(1, 2, 1));
        ci21101.blinkChanges.add(new BlinkChange(1, 60, 0));
        ci21101.blinkChanges.add(new BlinkChange(3, 2, 2));
        ci21101.blinkChanges.add(new BlinkChange(3, 60, 0));
        CarInfo ci21102 = new CarInfo(100, CarPath.PATH_TYPE_PARKING_22_DPS, 1, false, false);
        ci21102.minCurStep = 0;
        ci21102.blinkChanges.add(new BlinkChange(1,1,2));
        ci21102.blinkChanges.add(new BlinkChange(1, 60, 0));

        Level level21 = new Level(1021, ci21101, ci21102);
        level21.comment = "comments/comment22.txt";
        level21.levelInfo = "level 22";
        SpecialButtonInfo sbi57 = new SpecialButtonInfo(0);
        level21.addSpecialButton(sbi57);
        SpecialButtonInfo sbi58 = new SpecialButtonInfo(1);
        level21.addSpecialButton(sbi58);

        SpecialButtonInfo sbi59 = new SpecialButtonInfo(2);
        level21.addSpecialButton(sbi59);
        levels.add(level21);

        CarInfo ci22101 = new CarInfo(1, CarPath.PATH_TYPE_PARKING_23_A, 1, false, false, 1);
        ci22101.addCarPath(CarPath.PATH_TYPE_PARKING_23_B);
        ci22101.addCarPath(CarPath.PATH_TYPE_PARKING_23_C);
        ci22101.blinkChanges.add(new BlinkChange(1, 2, 1));
        ci22101.blinkChanges.add(new BlinkChange(1, 60, 0));
        ci22101.blinkChanges.add(new BlinkChange(3, 2, 2));
        ci22101.blinkChanges.add(new BlinkChange(3, 60, 0));
        CarInfo ci22102 = new CarInfo(100, CarPath.PATH_TYPE_PARKING_19_DPS2, 1, false, false);
        ci22102.minCurStep = 0;
        ci22102.blinkChanges.add(new BlinkChange(1,1,1));
        ci22102.blinkChanges.add(new BlinkChange(1, 60, 0));

        CarInfo ci22103 = new CarInfo(100, CarPath.PATH_TYPE_PARKING_22_DPS, 1, false, false);
        ci22103.minCurStep = 0;
        ci22103.blinkChanges.add(new BlinkChange(1,1,2));
        ci22103.blinkChanges.add(new BlinkChange(1, 60, 0));

        Level level22 = new Level(1022, ci22101, ci22102, ci22103);
        level22.comment = "comments/comment23.txt";
        level22.levelInfo = "level 23";
        SpecialButtonInfo sbi60 = new SpecialButtonInfo(2);
        level22.addSpecialButton(sbi60);
        SpecialButtonInfo sbi61 = new SpecialButtonInfo(0);
        level22.addSpecialButton(sbi61);

        SpecialButtonInfo sbi62 = new SpecialButtonInfo(3);
        level22.addSpecialButton(sbi62);
        levels.add(level22);

        // The entry labeled level 26 builds identical cars and buttons; only the first argument,
        // the comment file and the label differ.
        CarInfo ci23101 = new CarInfo(1, CarPath.PATH_TYPE_PARKING_33_A, 1, false, false, 1);
        ci23101.addCarPath(CarPath.PATH_TYPE_PARKING_33_B);
        ci23101.blinkChanges.add(new BlinkChange(1, 1, 2));
        ci23101.blinkChanges.add(new BlinkChange(1, 60, 0));
        CarInfo ci23102 = new CarInfo(100, CarPath.PATH_TYPE_PARKING_33_A_DPS, 1, false, false);
        ci23102.minCurStep = 0;
        ci23102.blinkChanges.add(new BlinkChange(1,1,2));
        ci23102.blinkChanges.add(new BlinkChange(1, 60, 0));

        Level level23 = new Level(1023, ci23101, ci23102);
        level23.comment = "comments/comment33b.txt";
        level23.levelInfo = "level 24";
        SpecialButtonInfo sbi63 = new SpecialButtonInfo(2);
        level23.addSpecialButton(sbi63);
        SpecialButtonInfo sbi64 = new SpecialButtonInfo(0);
        level23.addSpecialButton(sbi64);

        levels.add(level23);

        CarInfo ci24101 = new CarInfo(1, CarPath.PATH_TYPE_PARKING_25_A, 1, false, false, 1);
        ci24101.addCarPath(CarPath.PATH_TYPE_PARKING_25_B);
        ci24101.blinkChanges.add(new BlinkChange(1, 2, 2));
        ci24101.blinkChanges.add(new BlinkChange(1, 60, 0));
        ci24101.blinkChanges.add(new BlinkChange(2, 10, 2));
        ci24101.blinkChanges.add(new BlinkChange(2, 60, 0));
        CarInfo ci24102 = new CarInfo(100, CarPath.PATH_TYPE_PARKING_25_DPS, 1, false, false);
        ci24102.minCurStep = 0;
        ci24102.blinkChanges.add(new BlinkChange(1,1,2));
        ci24102.blinkChanges.add(new BlinkChange(1, 60, 0));

        Level level24 = new Level(1024, ci24101, ci24102);
        level24.comment = "comments/comment25.txt";
        level24.levelInfo = "level 25";
        SpecialButtonInfo sbi65 = new SpecialButtonInfo(2);
        level24.addSpecialButton(sbi65);
        SpecialButtonInfo sbi66 = new SpecialButtonInfo(0);
        level24.addSpecialButton(sbi66);
        levels.add(level24);


        // Same cars and buttons as the entry labeled level 24, with first argument 1025 and
        // comment file comment33a.
        CarInfo ci25101 = new CarInfo(1, CarPath.PATH_TYPE_PARKING_33_A, 1, false, false, 1);
        ci25101.addCarPath(CarPath.PATH_TYPE_PARKING_33_B);
        ci25101.blinkChanges.add(new BlinkChange(1, 1, 2));
        ci25101.blinkChanges.add(new BlinkChange(1, 60, 0));
        CarInfo ci25102 = new CarInfo(100, CarPath.PATH_TYPE_PARKING_33_A_DPS, 1, false, false);
        ci25102.minCurStep = 0;
        ci25102.blinkChanges.add(new BlinkChange(1,1,2));
        ci25102.blinkChanges.add(new BlinkChange(1, 60, 0));

        Level level25 = new Level(1025, ci25101, ci25102);
        level25.comment = "comments/comment33a.txt";
        level25.levelInfo = "level 26";
        SpecialButtonInfo sbi67 = new SpecialButtonInfo(2);
        level25.addSpecialButton(sbi67);
        SpecialButtonInfo sbi68 = new SpecialButtonInfo(0);
        level25.addSpecialButton(sbi68);

        levels.add(level25);

        CarInfo ci26101 = new CarInfo(1, CarPath.PATH_TYPE_PARKING_27_A, 1, false, false, 1);
        ci26101.addCarPath(CarPath.PATH_TYPE_PARKING_27_B);
        ci26101.blinkChanges.add(new BlinkChange(1, 2, 2));
        ci26101.blinkChanges.add(new BlinkChange(1, 60, 0));
        CarInfo ci26102 = new CarInfo(100, CarPath.PATH_TYPE_PARKING_4_DPS, 1, false, false);
        ci26102.minCurStep = 0;
        Level level26 = new Level(1026, ci26101, ci26102);
        level26.comment = "comments/comment27.txt";
        level26.levelInfo = "level 27";
        CarInfo c27 = new CarInfo(cartypes, CarPath.PATH_TYPE_PARKING3_LOOP, 1, false, false);
        c27.minCurStep = 0;
        level26.loop_cars.add(c27);
        SpecialButtonInfo sbi69 = new SpecialButtonInfo(0);
        level26.addSpecialButton(sbi69);
        SpecialButtonInfo sbi70 = new SpecialButtonInfo(1);
        level26.addSpecialButton(sbi70);
        levels.add(level26);

        CarInfo ci27101 = new CarInfo(1, CarPath.PATH_TYPE_PARKING_28_A, 1, false, false, 1);
        ci27101.addCarPath(CarPath.PATH_TYPE_PARKING_28_B);
        ci27101.addCarPath(CarPath.PATH_TYPE_PARKING_28_C);
        ci27101.blinkChanges.add(new BlinkChange(1, 2, 2));
        ci27101.blinkChanges.add(new BlinkChange(1, 60, 0));
        ci27101.blinkChanges.add(new BlinkChange(3, 2, 1));
        ci27101.blinkChanges.add(new BlinkChange(3, 60, 0));
        CarInfo ci27102 = new CarInfo(100, CarPath.PATH_TYPE_PARKING_5_DPS, 1, false, false);
        ci27102.minCurStep = 0;
        ci27102.blinkChanges.add(new BlinkChange(1,1,2));
        ci27102.blinkChanges.add(new BlinkChange(1, 60, 0));

        CarInfo ci27103 = new CarInfo(22, CarPath.PATH_TYPE_PARKING_28_CAR_DANGER, 1, false, false);
        ci27103.minCurStep = 0;
        ci27103.tag = 1;
        ci27101.starttag.add(new StartTag(1,3));
        Level level27 = new Level(1027, ci27101, ci27102, ci27103);
        level27.comment = "comments/comment28.txt";
        level27.levelInfo = "level 28";

        CarInfo c28 = new CarInfo(cartypesboat, CarPath.PATH_TYPE_BOAT, 1, false, false);
        c28.minCurStep = 0;
        level27.loop_cars.add(c28);
        SpecialButtonInfo sbi71 = new SpecialButtonInfo(2);
        level27.addSpecialButton(sbi71);
        SpecialButtonInfo sbi72 = new SpecialButtonInfo(0);
        level27.addSpecialButton(sbi72);
        SpecialButtonInfo sbi73 = new SpecialButtonInfo(3);
        level27.addSpecialButton(sbi73);
        levels.add(level27);

        CarInfo ci28101 = new CarInfo(1, CarPath.PATH_TYPE_PARKING_29_A, 1, false, false, 1);
        ci28101.addCarPath(CarPath.PATH_TYPE_PARKING_29_B);
        ci28101.addCarPath(CarPath.PATH_TYPE_PARKING_29_C);
        ci28101.blinkChanges.add(new BlinkChange(1, 2, 1));
        ci28101.blinkChanges.add(new BlinkChange(1, 60, 0));
        ci28101.blinkChanges.add(new BlinkChange(3, 5, 2));
        ci28101.blinkChanges.add(new BlinkChange(3, 60, 0));
        CarInfo ci28102 = new CarInfo(100, CarPath.PATH_TYPE_PARKING_29_DPS, 1, false, false);
        ci28102.minCurStep = 0;
        ci28102.blinkChanges.add(new BlinkChange(1,1,1));
        ci28102.blinkChanges.add(new BlinkChange(1, 60, 0));


        Level level28 = new Level(1028, ci28101, ci28102);
        level28.comment = "comments/comment29.txt";
        level28.levelInfo = "level 29";


        SpecialButtonInfo sbi774 = new SpecialButtonInfo(2);
        level28.addSpecialButton(sbi774);
        SpecialButtonInfo sbi75 = new SpecialButtonInfo(1);
        level28.addSpecialButton(sbi75);
        SpecialButtonInfo sbi76 = new SpecialButtonInfo(0);
        level28.addSpecialButton(sbi76);
        levels.add(level28);

        CarInfo ci29101 = new CarInfo(1, CarPath.PATH_TYPE_PARKING_30_A, 1, false, false, 1);
        ci29101.addCarPath(CarPath.PATH_TYPE_PARKING_30_B);
        ci29101.blinkChanges.add(new BlinkChange(1, 5, 2));
        ci29101.blinkChanges.add(new BlinkChange(1, 60, 0));
        ci29101.blinkChanges.add(new BlinkChange(2, 10, 2));
        ci29101.blinkChanges.add(new BlinkChange(2, 60, 0));
        CarInfo ci29102 = new CarInfo(100, CarPath.PATH_TYPE_PARKING_30_DPS, 1, false, false);
        ci29102.minCurStep = 0;
        ci29102.blinkChanges.add(new BlinkChange(1,1,2));
        ci29102.blinkChanges.add(new BlinkChange(1, 60, 0));


        Level level29 = new Level(1029, ci29101, ci29102);
        level29.comment = "comments/comment30.txt";
        level29.levelInfo = "level 30";

        CarInfo c29 = new CarInfo(cartypes, CarPath.PATH_TYPE_PARKING3_LOOP, 1, false, false);
        c29.minCurStep = 0;
        level29.loop_cars.add(c29);

        SpecialButtonInfo sbi778 = new SpecialButtonInfo(0);
        level29.addSpecialButton(sbi778);
        SpecialButtonInfo sbi77 = new SpecialButtonInfo(2);
        level29.addSpecialButton(sbi77);
        levels.add(level29);

        CarInfo ci31101 = new CarInfo(1, CarPath.PATH_TYPE_PARKING_23_A, 1, false, false, 1);
        ci31101.addCarPath(CarPath.PATH_TYPE_PARKING_23_B);
        ci31101.addCarPath(CarPath.PATH_TYPE_PARKING_30_B);
        ci31101.blinkChanges.add(new BlinkChange(1, 1, 1));
        ci31101.blinkChanges.add(new BlinkChange(1, 60, 0));
        ci31101.blinkChanges.add(new BlinkChange(3, 1, 2));
        ci31101.blinkChanges.add(new BlinkChange(3, 60, 0));
        CarInfo ci31102 = new CarInfo(100, CarPath.PATH_TYPE_PARKING_30_DPS, 1, false, false);
        ci31102.minCurStep = 0;
        ci31102.blinkChanges.add(new BlinkChange(1,1,2));
        ci31102.blinkChanges.add(new BlinkChange(1, 60, 0));


        // Passes 1029, the same first argument as the entry labeled level 30, while its steered
        // car mixes PARKING_23 paths with PARKING_30_B.
        Level level31 = new Level(1029, ci31101, ci31102);
        level31.comment = "comments/comment31.txt";
        level31.levelInfo = "level 31";

        SpecialButtonInfo sbi818 = new SpecialButtonInfo(0);
        level31.addSpecialButton(sbi818);
        SpecialButtonInfo sbi83 = new SpecialButtonInfo(1);
        level31.addSpecialButton(sbi83);
        SpecialButtonInfo sbi84 = new SpecialButtonInfo(2);
        level31.addSpecialButton(sbi84);
        levels.add(level31);

        // Same two cars and buttons as the entries labeled level 22 and level 34; only the first
        // argument, comment file and label change.
        CarInfo ci32001 = new CarInfo(1, CarPath.PATH_TYPE_PARKING_1_A, 1, false, false, 1);
        ci32001.addCarPath(CarPath.PATH_TYPE_PARKING_1_B);
        ci32001.addCarPath(CarPath.PATH_TYPE_PARKING_1_C);
        ci32001.blinkChanges.add(new BlinkChange(1, 2, 1));
        ci32001.blinkChanges.add(new BlinkChange(1, 60, 0));
        ci32001.blinkChanges.add(new BlinkChange(3, 2, 2));
        ci32001.blinkChanges.add(new BlinkChange(3, 60, 0));
        CarInfo ci32002 = new CarInfo(100, CarPath.PATH_TYPE_PARKING_22_DPS, 1, false, false);
        ci32002.minCurStep = 0;
        ci32002.blinkChanges.add(new BlinkChange(1, 1, 2));
        ci32002.blinkChanges.add(new BlinkChange(1, 60, 0));

        Level level32a = new Level(1031, ci32001, ci32002);
        level32a.comment = "comments/comment32.txt";
        level32a.levelInfo = "level 32";

        SpecialButtonInfo sbi820 = new SpecialButtonInfo(0);
        level32a.addSpecialButton(sbi820);
        SpecialButtonInfo sbi820b = new SpecialButtonInfo(1);
        level32a.addSpecialButton(sbi820b);
        SpecialButtonInfo sbi820c = new SpecialButtonInfo(2);
        level32a.addSpecialButton(sbi820c);
        levels.add(level32a);

        CarInfo ci32101 = new CarInfo(1, CarPath.PATH_TYPE_PARKING_33_A, 1, false, false, 1);
        ci32101.addCarPath(CarPath.PATH_TYPE_PARKING_33_B);
        ci32101.blinkChanges.add(new BlinkChange(1, 1, 2));
        ci32101.blinkChanges.add(new BlinkChange(1, 60, 0));
        CarInfo ci32103 = new CarInfo(500, CarPath.PATH_TYPE_PARKING_33_PEDIASTRIAN_FROM_TOP_FORWARD, 1, false, false);
        ci32103.minCurStep = 0;
        ci32103.tag = 1;

        ci32101.starttag.add(new StartTag(1,2));


        Level level32 = new Level(1032, ci32101, ci32103);
        level32.comment = "comments/comment33.txt";
        level32.levelInfo = "level 33";

        SpecialButtonInfo sbi819 = new SpecialButtonInfo(0);
        level32.addSpecialButton(sbi819);
        SpecialButtonInfo sbi85 = new SpecialButtonInfo(2);
        level32.addSpecialButton(sbi85);
        levels.add(level32);

        CarInfo ci33101 = new CarInfo(1, CarPath.PATH_TYPE_PARKING_1_A, 1, false, false, 1);
        ci33101.addCarPath(CarPath.PATH_TYPE_PARKING_1_B);
        ci33101.addCarPath(CarPath.PATH_TYPE_PARKING_1_C);
        ci33101.blinkChanges.add(new BlinkChange(1, 2, 1));
        ci33101.blinkChanges.add(new BlinkChange(1, 60, 0));
        ci33101.blinkChanges.add(new BlinkChange(3, 2, 2));
        ci33101.blinkChanges.add(new BlinkChange(3, 60, 0));
        CarInfo ci33102 = new CarInfo(100, CarPath.PATH_TYPE_PARKING_22_DPS, 1, false, false);
        ci33102.minCurStep = 0;
        ci33102.blinkChanges.add(new BlinkChange(1, 1, 2));
        ci33102.blinkChanges.add(new BlinkChange(1, 60, 0));


        Level level33 = new Level(1033, ci33101, ci33102);
        level33.comment = "comments/comment34.txt";
        level33.levelInfo = "level 34";

        SpecialButtonInfo sbi821 = new SpecialButtonInfo(0);
        level33.addSpecialButton(sbi821);
        SpecialButtonInfo sbi86 = new SpecialButtonInfo(1);
        level33.addSpecialButton(sbi86);
         SpecialButtonInfo sbi87 = new SpecialButtonInfo(2);
          level33.addSpecialButton(sbi87);
        levels.add(level33);

        CarInfo ci34101 = new CarInfo(1, CarPath.PATH_TYPE_PARKING_35_A, 1, false, false, 1);
         ci34101.addCarPath(CarPath.PATH_TYPE_PARKING_35_B);
         ci34101.addCarPath(CarPath.PATH_TYPE_PARKING_35_C);
        ci34101.blinkChanges.add(new BlinkChange(1, 2, 2));
        ci34101.blinkChanges.add(new BlinkChange(1, 60, 0));
        ci34101.blinkChanges.add(new BlinkChange(3, 2, 1));
        ci34101.blinkChanges.add(new BlinkChange(3, 60, 0));
        CarInfo ci34102 = new CarInfo(100, CarPath.PATH_TYPE_PARKING_30_DPS, 1, false, false);
        ci34102.minCurStep = 0;
        ci34102.blinkChanges.add(new BlinkChange(1, 1, 2));
        ci34102.blinkChanges.add(new BlinkChange(1, 60, 0));

        CarInfo ci34103 = new CarInfo(100, CarPath.PATH_TYPE_PARKING_19_DPS2, 1, false, false);
        ci34103.minCurStep = 0;
        ci34103.blinkChanges.add(new BlinkChange(1, 1, 1));
        ci34103.blinkChanges.add(new BlinkChange(1, 60, 0));

        Level level34 = new Level(1034, ci34101, ci34102, ci34103);
        level34.comment = "comments/comment35.txt";
        level34.levelInfo = "level 35";

        SpecialButtonInfo sbi822 = new SpecialButtonInfo(2);
        level34.addSpecialButton(sbi822);
        SpecialButtonInfo sbi88 = new SpecialButtonInfo(0);
        level34.addSpecialButton(sbi88);
        SpecialButtonInfo sbi88b = new SpecialButtonInfo(3);
        level34.addSpecialButton(sbi88b);
        levels.add(level34);

        CarInfo ci35101 = new CarInfo(1, CarPath.PATH_TYPE_PARKING_36_A, 1, false, false, 1);
        ci35101.addCarPath(CarPath.PATH_TYPE_PARKING_35_B);
        ci35101.blinkChanges.add(new BlinkChange(1, 2, 2));
        ci35101.blinkChanges.add(new BlinkChange(1, 60, 0));
        CarInfo ci35102 = new CarInfo(100, CarPath.PATH_TYPE_PARKING_36_DPS, 1, false, false);
        ci35102.minCurStep = 0;
       ci35102.blinkChanges.add(new BlinkChange(1, 1, 2));
        ci35102.blinkChanges.add(new BlinkChange(1, 60, 0));

        Level level35 = new Level(1035, ci35101, ci35102);
        level35.comment = "comments/comment36.txt";
        level35.levelInfo = "level 36";

        CarInfo c35 = new CarInfo(cartypes, CarPath.PATH_TYPE_PARKING3_LOOP, 1, false, false);
        c35.minCurStep = 0;
        level35.loop_cars.add(c35);

        SpecialButtonInfo sbi823 = new SpecialButtonInfo(2);
        level35.addSpecialButton(sbi823);
        SpecialButtonInfo sbi89 = new SpecialButtonInfo(0);
        level35.addSpecialButton(sbi89);
        levels.add(level35);

        CarInfo ci36101 = new CarInfo(1, CarPath.PATH_TYPE_PARKING_37_A, 1, false, false, 1);
        ci36101.addCarPath(CarPath.PATH_TYPE_PARKING_35_B);
        ci36101.blinkChanges.add(new BlinkChange(1, 2, 1));
        ci36101.blinkChanges.add(new BlinkChange(1, 60, 0));
        CarInfo ci36102 = new CarInfo(100, CarPath.PATH_TYPE_PARKING_37_DPS, 1, false, false);
        ci36102.minCurStep = 0;
        ci36102.blinkChanges.add(new BlinkChange(1, 1, 2));
        ci36102.blinkChanges.add(new BlinkChange(1, 60, 0));

        Level level36 = new Level(1036, ci36101, ci36102);
        level36.comment = "comments/comment37.txt";
        level36.levelInfo = "level 37";

        SpecialButtonInfo sbi824 = new SpecialButtonInfo(2);
        level36.addSpecialButton(sbi824);
        SpecialButtonInfo sbi90 = new SpecialButtonInfo(0);
        level36.addSpecialButton(sbi90);
        levels.add(level36);

        CarInfo ci37101 = new CarInfo(1, CarPath.PATH_TYPE_PARKING_35_A, 1, false, false, 1);
        ci37101.addCarPath(CarPath.PATH_TYPE_PARKING_35_B);
        ci37101.blinkChanges.add(new BlinkChange(1, 2, 2));
        ci37101.blinkChanges.add(new BlinkChange(1, 60, 0));
        CarInfo ci37102 = new CarInfo(100, CarPath.PATH_TYPE_PARKING_30_DPS, 1, false, false);
        ci37102.minCurStep = 0;
        ci37102.blinkChanges.add(new BlinkChange(1, 1, 2));
        ci37102.blinkChanges.add(new BlinkChange(1, 60, 0));

        Level level37 = new Level(1037, ci37101, ci37102);
        level37.comment = "comments/comment38.txt";
        level37.levelInfo = "level 38";

        CarInfo ci37103 = new CarInfo(35, CarPath.PATH_TYPE_REPAIR_CAR20, 0, false, false);
        // Goes into static_cars, so loadLevel creates it with no callback and never starts it;
        // drawScene only draws it, after the buttons.
        level37.static_cars.add(ci37103);

        SpecialButtonInfo sbi825 = new SpecialButtonInfo(2);
        level37.addSpecialButton(sbi825);
        SpecialButtonInfo sbi91 = new SpecialButtonInfo(0);
        level37.addSpecialButton(sbi91);
        levels.add(level37);

        CarInfo ci38101 = new CarInfo(1, CarPath.PATH_TYPE_PARKING_39_A, 1, false, false, 1);
         ci38101.addCarPath(CarPath.PATH_TYPE_PARKING_39_B);
        ci38101.addCarPath(CarPath.PATH_TYPE_PARKING_39_C);
        ci38101.blinkChanges.add(new BlinkChange(1, 2, 1));
        ci38101.blinkChanges.add(new BlinkChange(1, 60, 0));
        ci38101.blinkChanges.add(new BlinkChange(2, 2, 1));
        ci38101.blinkChanges.add(new BlinkChange(2, 60, 0));
        CarInfo ci38102 = new CarInfo(100, CarPath.PATH_TYPE_PARKING_39_DPS, 1, false, false);
        ci38102.minCurStep = 0;
        ci38102.blinkChanges.add(new BlinkChange(1, 30, 2));
        ci38102.blinkChanges.add(new BlinkChange(1, 60, 0));

        Level level38 = new Level(1038, ci38101, ci38102);
        level38.comment = "comments/comment39.txt";
        level38.levelInfo = "level 39";

        SpecialButtonInfo sbi826 = new SpecialButtonInfo(0);
        level38.addSpecialButton(sbi826);
        SpecialButtonInfo sbi92 = new SpecialButtonInfo(2);
        level38.addSpecialButton(sbi92);
        SpecialButtonInfo sbi93 = new SpecialButtonInfo(1);
        level38.addSpecialButton(sbi93);
        levels.add(level38);

        CarInfo ci39101 = new CarInfo(1, CarPath.PATH_TYPE_PARKING_39_A, 1, false, false, 1);
        ci39101.addCarPath(CarPath.PATH_TYPE_PARKING_39_B);
        ci39101.addCarPath(CarPath.PATH_TYPE_PARKING_39_C);
        ci39101.addCarPath(CarPath.PATH_TYPE_PARKING_40_D);
        ci39101.blinkChanges.add(new BlinkChange(1, 2, 1));
        ci39101.blinkChanges.add(new BlinkChange(1, 60, 0));
        ci39101.blinkChanges.add(new BlinkChange(2, 2, 1));
        ci39101.blinkChanges.add(new BlinkChange(2, 60, 0));
        ci39101.blinkChanges.add(new BlinkChange(4, 2, 2));
        ci39101.blinkChanges.add(new BlinkChange(4, 60, 0));
        CarInfo ci39102 = new CarInfo(100, CarPath.PATH_TYPE_PARKING_40_DPS, 1, false, false);
        ci39102.minCurStep = 0;
        ci39102.blinkChanges.add(new BlinkChange(1, 30, 2));
        ci39102.blinkChanges.add(new BlinkChange(1, 60, 0));

        CarInfo ci39103 = new CarInfo(100, CarPath.PATH_TYPE_PARKING_39_DPS, 1, false, false);
        ci39103.minCurStep = 0;
        ci39103.blinkChanges.add(new BlinkChange(1, 30, 2));
        ci39103.blinkChanges.add(new BlinkChange(1, 60, 0));

        CarInfo ci39104 = new CarInfo(100, CarPath.PATH_TYPE_PARKING_40_DPS2, 1, false, false);
        ci39104.minCurStep = 0;
        ci39104.blinkChanges.add(new BlinkChange(1, 30, 2));
        ci39104.blinkChanges.add(new BlinkChange(1, 60, 0));

        // Four main cars and four paths, so this entry uses every carPlaces slot and needs all
        // four buttons added below.
        Level level39 = new Level(1039, ci39101, ci39102, ci39103, ci39104);
        level39.comment = "comments/comment40.txt";
        level39.levelInfo = "level 40";

        SpecialButtonInfo sbi827 = new SpecialButtonInfo(2);
        level39.addSpecialButton(sbi827);
        SpecialButtonInfo sbi94 = new SpecialButtonInfo(3);
        level39.addSpecialButton(sbi94);
        SpecialButtonInfo sbi95 = new SpecialButtonInfo(0);
        level39.addSpecialButton(sbi95);
        SpecialButtonInfo sbi951 = new SpecialButtonInfo(4);
        level39.addSpecialButton(sbi951);
        levels.add(level39);

        CarInfo ci40101 = new CarInfo(1, CarPath.PATH_TYPE_PARKING_41_A, 1, false, false, 1);
        ci40101.addCarPath(CarPath.PATH_TYPE_PARKING_39_C);
        ci40101.addCarPath(CarPath.PATH_TYPE_PARKING_41_C);
        ci40101.blinkChanges.add(new BlinkChange(1, 2, 2));
        ci40101.blinkChanges.add(new BlinkChange(1, 60, 0));
        ci40101.blinkChanges.add(new BlinkChange(3, 2, 1));
        ci40101.blinkChanges.add(new BlinkChange(3, 60, 0));
        CarInfo ci40102 = new CarInfo(100, CarPath.PATH_TYPE_PARKING_41_DPS1, 1, false, false);
        ci40102.minCurStep = 0;
        ci40102.blinkChanges.add(new BlinkChange(1, 1, 2));
        ci40102.blinkChanges.add(new BlinkChange(1, 60, 0));

        CarInfo ci40103 = new CarInfo(100, CarPath.PATH_TYPE_PARKING_41_DPS2, 1, false, false);
        ci40103.minCurStep = 0;
        ci40103.blinkChanges.add(new BlinkChange(1, 1, 2));
        ci40103.blinkChanges.add(new BlinkChange(1, 60, 0));

        Level level40 = new Level(1040, ci40101, ci40102, ci40103);
        level40.comment = "comments/comment41.txt";
        level40.levelInfo = "level 41";

        SpecialButtonInfo sbi828 = new SpecialButtonInfo(2);
        level40.addSpecialButton(sbi828);
        SpecialButtonInfo sbi96 = new SpecialButtonInfo(0);
        level40.addSpecialButton(sbi96);
        SpecialButtonInfo sbi97 = new SpecialButtonInfo(3);
        level40.addSpecialButton(sbi97);
        levels.add(level40);

        CarInfo ci41101 = new CarInfo(1, CarPath.PATH_TYPE_PARKING_42_A, 1, false, false, 1);
        ci41101.addCarPath(CarPath.PATH_TYPE_PARKING_39_C);
        ci41101.blinkChanges.add(new BlinkChange(1, 2, 2));
        ci41101.blinkChanges.add(new BlinkChange(1, 60, 0));
        ci41101.blinkChanges.add(new BlinkChange(3, 2, 1));
        ci41101.blinkChanges.add(new BlinkChange(3, 60, 0));
        CarInfo ci41102 = new CarInfo(100, CarPath.PATH_TYPE_PARKING_42_DPS, 1, false, false);
        ci41102.minCurStep = 0;
        ci41102.blinkChanges.add(new BlinkChange(1, 1, 2));
        ci41102.blinkChanges.add(new BlinkChange(1, 60, 0));

        Level level41 = new Level(1041, ci41101, ci41102);
        level41.comment = "comments/comment42.txt";
        level41.levelInfo = "level 42";

        CarInfo c41l = new CarInfo(cartypes, CarPath.PATH_TYPE_PARKING3_LOOP, 1, false, false);
        c41l.minCurStep = 0;
        level41.loop_cars.add(c41l);

        SpecialButtonInfo sbi991 = new SpecialButtonInfo(2);
        level41.addSpecialButton(sbi991);
        SpecialButtonInfo sbi992 = new SpecialButtonInfo(0);
        level41.addSpecialButton(sbi992);

        levels.add(level41);

        // the remaining levels are available only with an unlocked key or in debug mode
        if (KeyStore.isKeyUnblocked(context) || KeyStore.isDebug(context)) {

        // Entries from here on sit at index 42 and above. Navigation clamps against levels.size(),
        // so without the key or debug mode these indices cannot be reached.
        CarInfo ci42101 = new CarInfo(1, CarPath.PATH_TYPE_PARKING_41_A, 1, false, false, 1);
        ci42101.addCarPath(CarPath.PATH_TYPE_PARKING_39_C);
        ci42101.addCarPath(CarPath.PATH_TYPE_PARKING_41_C);
        ci42101.blinkChanges.add(new BlinkChange(1, 2, 2));
        ci42101.blinkChanges.add(new BlinkChange(1, 60, 0));
        ci42101.blinkChanges.add(new BlinkChange(3, 2, 1));
        ci42101.blinkChanges.add(new BlinkChange(3, 60, 0));
        CarInfo ci42102 = new CarInfo(100, CarPath.PATH_TYPE_PARKING_41_DPS1, 1, false, false);
        ci42102.minCurStep = 0;
        ci42102.blinkChanges.add(new BlinkChange(1, 1, 2));
        ci42102.blinkChanges.add(new BlinkChange(1, 60, 0));
        CarInfo ci42103 = new CarInfo(100, CarPath.PATH_TYPE_PARKING_41_DPS2, 1, false, false);
        ci42103.minCurStep = 0;
        ci42103.blinkChanges.add(new BlinkChange(1, 1, 2));
        ci42103.blinkChanges.add(new BlinkChange(1, 60, 0));

        Level level42 = new Level(1042, ci42101, ci42102);
        level42.comment = "comments/comment43.txt";
        level42.levelInfo = "level 43";

             // the correct button depends on whether today's day of the month is even
             Date date = new Date();
             drawDate = dateToString(date, "dd.MM.yyyy");
             String day = dateToString(date, "dd");
             boolean evenDay = false;
             // The last digit of the two-digit day string gives the parity: "14" ends in 4 and
             // counts as even, "07" ends in 7 and does not.
             if ((day.endsWith("0")) || (day.endsWith("2")) || (day.endsWith("4")) ||
                     (day.endsWith("6")) || (day.endsWith("8"))) {
                 evenDay = true;
             }


        // The date string is stored in the Level, and loadLevel copies level.drawDate into the
        // field that drawScene draws. It is fixed when the list is built, so restart, which does
        // not rebuild the list, keeps showing the build day.
        level42.drawDate = drawDate;

        SpecialButtonInfo sbi100 = null;
        // On an even day the first path's button carries result 0, on an odd day result 2; the
        // second and third buttons are the same either way.
        if (evenDay) sbi100 = new SpecialButtonInfo(0);
        else sbi100 = new SpecialButtonInfo(2);
        level42.addSpecialButton(sbi100);

             SpecialButtonInfo sbi999 = new SpecialButtonInfo(1);
        level42.addSpecialButton(sbi999);
             SpecialButtonInfo sbi1000 = new SpecialButtonInfo(0);
        level42.addSpecialButton(sbi1000);
             levels.add(level42);

        // Level 70 reuses these three paths.
        CarInfo ci43101 = new CarInfo(1,CarPath.PATH_TYPE_PARKING_44_A, 1, false, false, 1);
        ci43101.addCarPath(CarPath.PATH_TYPE_PARKING_44_B);
        ci43101.addCarPath(CarPath.PATH_TYPE_PARKING_44_C);
        ci43101.blinkChanges.add(new BlinkChange(2, 2, 2));
        ci43101.blinkChanges.add(new BlinkChange(2, 60, 0));
         ci43101.blinkChanges.add(new BlinkChange(3, 2, 2));
        ci43101.blinkChanges.add(new BlinkChange(3, 60, 0));
        CarInfo ci43102 = new CarInfo(100, CarPath.PATH_TYPE_PARKING_44_DPS, 1, false, false);
        ci43102.minCurStep = 0;
        ci43102.blinkChanges.add(new BlinkChange(1, 1, 2));
        ci43102.blinkChanges.add(new BlinkChange(1, 60, 0));

        Level level43 = new Level(1043, ci43101, ci43102);
        level43.comment = "comments/comment44.txt";
        level43.levelInfo = "level 44";

        CarInfo c43l = new CarInfo(cartypes, CarPath.PATH_TYPE_PARKING3_LOOP, 1, false, false);
        c43l.minCurStep = 0;
        level43.loop_cars.add(c43l);

             SpecialButtonInfo sbi101 = new SpecialButtonInfo(1);
        level43.addSpecialButton(sbi101);

             SpecialButtonInfo sbi102 = new SpecialButtonInfo(2);
        level43.addSpecialButton(sbi102);

             SpecialButtonInfo sbi103 = new SpecialButtonInfo(0);
        level43.addSpecialButton(sbi103);
             levels.add(level43);

        CarInfo ci50101 = new CarInfo(1, CarPath.PATH_TYPE_PARKING_46_A, 1, false, false, 1);
        ci50101.addCarPath(CarPath.PATH_TYPE_PARKING_46_B);
        ci50101.blinkChanges.add(new BlinkChange(2, 2, 2));
        ci50101.blinkChanges.add(new BlinkChange(2, 60, 0));
        CarInfo ci50102 = new CarInfo(500, CarPath.PATH_TYPE_PARKING_46_PEDIASTRIAN_FROM_RIGHT_LEFT, 1, false, false);
        ci50102.minCurStep = 0;
        // tag 1 lets the steered car's start tag set this car moving for one particular answer.
        ci50102.tag = 1;
       ci50101.starttag.add(new StartTag(1,2));

        // From this entry the labels skip 45: it sits at index 44 but is labeled level 46, so
        // later labels run two ahead of the list index.
        Level level50 = new Level(1045, ci50101, ci50102);
        level50.comment = "comments/comment46.txt";
        level50.levelInfo = "level 46";

        CarInfo c50l = new CarInfo(cartypes, CarPath.PATH_TYPE_PARKING3_LOOP, 1, false, false);
        c50l.minCurStep = 0;
        level50.loop_cars.add(c50l);

             SpecialButtonInfo sbi290 = new SpecialButtonInfo(0);
        level50.addSpecialButton(sbi290);
             SpecialButtonInfo sbi300 = new SpecialButtonInfo(2);
        level50.addSpecialButton(sbi300);
             levels.add(level50);

        // Level 49 starts from the same two paths.
        CarInfo ci45101 = new CarInfo(1, CarPath.PATH_TYPE_PARKING_47_A, 1, false, false, 1);
        ci45101.addCarPath(CarPath.PATH_TYPE_PARKING_47_B);
        ci45101.blinkChanges.add(new BlinkChange(2, 2, 2));
        ci45101.blinkChanges.add(new BlinkChange(2, 60, 0));
        CarInfo ci45102 = new CarInfo(202, CarPath.PATH_TYPE_TRAIN_FROM_LEFT_FORWARD2, 1, false, false);
        ci45102.minCurStep = 0;
        // The train takes tag 1 and is started through the steered car's start tag rather than by
        // the stop callback.
        ci45102.tag = 1;
        ci45101.starttag.add(new StartTag(1,2));

        Level level45 = new Level(1046, ci45101, ci45102);
        level45.comment = "comments/comment47.txt";
        level45.levelInfo = "level 47";

        SpecialButtonInfo sbi45a = new SpecialButtonInfo(0);
        level45.addSpecialButton(sbi45a);
        SpecialButtonInfo sbi45b = new SpecialButtonInfo(2);
        level45.addSpecialButton(sbi45b);
        levels.add(level45);

        CarInfo ci46101 = new CarInfo(1, CarPath.PATH_TYPE_PARKING_48_A, 1, false, false, 1);
        ci46101.addCarPath(CarPath.PATH_TYPE_PARKING_48_B);
        ci46101.blinkChanges.add(new BlinkChange(1, 2, 2));
        ci46101.blinkChanges.add(new BlinkChange(1, 60, 0));
        ci46101.blinkChanges.add(new BlinkChange(2, 2, 2));
        ci46101.blinkChanges.add(new BlinkChange(2, 60, 0));
        CarInfo ci46102 = new CarInfo(100, CarPath.PATH_TYPE_PARKING_48_DPS, 1, false, false);
        ci46102.minCurStep = 0;
        ci46102.blinkChanges.add(new BlinkChange(1, 1, 2));
        ci46102.blinkChanges.add(new BlinkChange(1, 60, 0));

        Level level46 = new Level(1047, ci46101, ci46102);
        level46.comment = "comments/comment48.txt";
        level46.levelInfo = "level 48";

        CarInfo c48l = new CarInfo(cartypes, CarPath.PATH_TYPE_PARKING3_LOOP, 1, false, false);
        c48l.minCurStep = 0;
        level46.loop_cars.add(c48l);

        SpecialButtonInfo sbi46a = new SpecialButtonInfo(2);
        level46.addSpecialButton(sbi46a);
        SpecialButtonInfo sbi46b = new SpecialButtonInfo(0);
        level46.addSpecialButton(sbi46b);
        levels.add(level46);

        CarInfo ci47101 = new CarInfo(1, CarPath.PATH_TYPE_PARKING_47_A, 1, false, false, 1);
        ci47101.addCarPath(CarPath.PATH_TYPE_PARKING_47_B);
        ci47101.blinkChanges.add(new BlinkChange(2, 2, 2));
        ci47101.blinkChanges.add(new BlinkChange(2, 60, 0));
        CarInfo ci47102 = new CarInfo(100, CarPath.PATH_TYPE_PARKING_42_DPS, 1, false, false);
        ci47102.minCurStep = 0;
        ci47102.blinkChanges.add(new BlinkChange(1, 1, 2));
        ci47102.blinkChanges.add(new BlinkChange(1, 60, 0));

        Level level47 = new Level(1048, ci47101, ci47102);
        level47.comment = "comments/comment49.txt";
        level47.levelInfo = "level 49";

        CarInfo c49l = new CarInfo(cartypes, CarPath.PATH_TYPE_PARKING3_LOOP2, 1, false, false);
        c49l.minCurStep = 0;
        // The only loop car built with PARKING3_LOOP2.
        level47.loop_cars.add(c49l);

        SpecialButtonInfo sbi47a = new SpecialButtonInfo(1);
        level47.addSpecialButton(sbi47a);
        SpecialButtonInfo sbi47b = new SpecialButtonInfo(0);
        level47.addSpecialButton(sbi47b);
        levels.add(level47);

        CarInfo ci48101 = new CarInfo(1, CarPath.PATH_TYPE_PARKING_50_A, 1, false, false, 1);
        ci48101.addCarPath(CarPath.PATH_TYPE_PARKING_50_B);
        ci48101.addCarPath(CarPath.PATH_TYPE_PARKING_50_C);
        ci48101.blinkChanges.add(new BlinkChange(1, 2, 1));
        ci48101.blinkChanges.add(new BlinkChange(1, 60, 0));
        ci48101.blinkChanges.add(new BlinkChange(3, 2, 2));
        ci48101.blinkChanges.add(new BlinkChange(3, 60, 0));
        CarInfo ci48102 = new CarInfo(100, CarPath.PATH_TYPE_PARKING_29_DPS, 1, false, false);
        ci48102.minCurStep = 0;
        ci48102.blinkChanges.add(new BlinkChange(1, 1, 1));
        ci48102.blinkChanges.add(new BlinkChange(1, 60, 0));
        CarInfo ci48103 = new CarInfo(500, CarPath.PATH_TYPE_PARKING_50_PEDIASTRIAN, 1, false, false);
        ci48103.minCurStep = 0;
        ci48103.tag = 1;
        ci48101.starttag.add(new StartTag(1,3));

        Level level48 = new Level(1049, ci48101, ci48102, ci48103);
        level48.comment = "comments/comment50.txt";
        level48.levelInfo = "level 50";

        // Static car of type 32, with 0 as third argument.
        CarInfo c50s = new CarInfo(32, CarPath.PATH_TYPE_BUS_STOP, 0, false, false);
        // Like the repair car in the entry labeled level 38, this bus is only drawn and never
        // started or tested for crashes.
        level48.static_cars.add(c50s);

        SpecialButtonInfo sbi48a = new SpecialButtonInfo(2);
        level48.addSpecialButton(sbi48a);
        SpecialButtonInfo sbi48b = new SpecialButtonInfo(0);
        level48.addSpecialButton(sbi48b);
        SpecialButtonInfo sbi48c = new SpecialButtonInfo(3);
        level48.addSpecialButton(sbi48c);
        levels.add(level48);

        CarInfo ci49101 = new CarInfo(1, CarPath.PATH_TYPE_PARKING_51_A, 1, false, false, 1);
        ci49101.addCarPath(CarPath.PATH_TYPE_PARKING_51_B);
        ci49101.addCarPath(CarPath.PATH_TYPE_PARKING_51_C);
        ci49101.blinkChanges.add(new BlinkChange(2, 2, 1));
        ci49101.blinkChanges.add(new BlinkChange(2, 60, 0));
        ci49101.blinkChanges.add(new BlinkChange(3, 2, 2));
        ci49101.blinkChanges.add(new BlinkChange(3, 60, 0));
        CarInfo ci49102 = new CarInfo(100, CarPath.PATH_TYPE_PARKING_51_DPS2, 1, false, false);
        ci49102.minCurStep = 0;
        ci49102.blinkChanges.add(new BlinkChange(1, 20, 1));
        ci49102.blinkChanges.add(new BlinkChange(1, 60, 0));
        CarInfo ci49103 = new CarInfo(100, CarPath.PATH_TYPE_PARKING_51_DPS, 1, false, false);
        ci49103.minCurStep = 0;
        ci49103.blinkChanges.add(new BlinkChange(1, 2, 2));
        ci49103.blinkChanges.add(new BlinkChange(1, 60, 0));

        // Passes 1004, the first argument of the entry labeled level 5; the two entries after it
        // likewise reuse 1003 from the entry labeled level 4, together with a boat loop car.
        Level level49 = new Level(1004, ci49101, ci49102, ci49103);
        level49.comment = "comments/comment51.txt";
        level49.levelInfo = "level 51";

        CarInfo c51l = new CarInfo(cartypesboat, CarPath.PATH_TYPE_BOAT, 1, false, false);
        c51l.minCurStep = 0;
        level49.loop_cars.add(c51l);

        SpecialButtonInfo sbi49a = new SpecialButtonInfo(0);
        level49.addSpecialButton(sbi49a);
        SpecialButtonInfo sbi49b = new SpecialButtonInfo(2);
        level49.addSpecialButton(sbi49b);
        SpecialButtonInfo sbi49c = new SpecialButtonInfo(3);
        level49.addSpecialButton(sbi49c);
        levels.add(level49);

        CarInfo ci53101 = new CarInfo(1, CarPath.PATH_TYPE_PARKING_52_A, 1, false, false, 1);
        ci53101.addCarPath(CarPath.PATH_TYPE_PARKING_52_B);
        ci53101.blinkChanges.add(new BlinkChange(2, 2, 2));
        ci53101.blinkChanges.add(new BlinkChange(2, 60, 0));
        CarInfo ci53102 = new CarInfo(100, CarPath.PATH_TYPE_PARKING_52_DPS, 1, false, false);
        ci53102.minCurStep = 0;
        ci53102.blinkChanges.add(new BlinkChange(1, 2, 2));
        ci53102.blinkChanges.add(new BlinkChange(1, 60, 0));

        CarInfo ci53103 = new CarInfo(100, CarPath.PATH_TYPE_PARKING_4_DPS2, 1, false, false);
        ci53103.minCurStep = 0;

        Level level53 = new Level(1003, ci53101, ci53102, ci53103);
        level53.comment = "comments/comment52.txt";
        level53.levelInfo = "level 52";

        CarInfo boat1 = new CarInfo(cartypesboat, CarPath.PATH_TYPE_BOAT, 1, false, false);
        boat1.minCurStep = 0;
        level53.loop_cars.add(boat1);

             SpecialButtonInfo sbi2901 = new SpecialButtonInfo(0);
        level53.addSpecialButton(sbi2901);
             SpecialButtonInfo sbi3001 = new SpecialButtonInfo(2);
        level53.addSpecialButton(sbi3001);
             levels.add(level53);

        CarInfo ci52101 = new CarInfo(1, CarPath.PATH_TYPE_PARKING_53_A, 1, false, false, 1);
        ci52101.addCarPath(CarPath.PATH_TYPE_PARKING_53_B);
        ci52101.blinkChanges.add(new BlinkChange(2, 2, 2));
        ci52101.blinkChanges.add(new BlinkChange(2, 60, 0));
        CarInfo ci52102 = new CarInfo(100, CarPath.PATH_TYPE_PARKING_52_DPS, 1, false, false);
        ci52102.minCurStep = 0;
        ci52102.blinkChanges.add(new BlinkChange(1, 2, 2));
        ci52102.blinkChanges.add(new BlinkChange(1, 60, 0));

        CarInfo ci52103 = new CarInfo(100, CarPath.PATH_TYPE_PARKING_4_DPS2, 1, false, false);
        ci52103.minCurStep = 0;

        Level level52 = new Level(1003, ci52101, ci52102, ci52103);
        level52.comment = "comments/comment53.txt";
        level52.levelInfo = "level 53";

        CarInfo c52l = new CarInfo(cartypesboat, CarPath.PATH_TYPE_BOAT, 1, false, false);
        c52l.minCurStep = 0;
        level52.loop_cars.add(c52l);

             SpecialButtonInfo sbi29510 = new SpecialButtonInfo(0);
        level52.addSpecialButton(sbi29510);
             SpecialButtonInfo sbi30510 = new SpecialButtonInfo(2);
        level52.addSpecialButton(sbi30510);
             levels.add(level52);

        CarInfo ci54101 = new CarInfo(1, CarPath.PATH_TYPE_PARKING_54_A, 1, false, false, 1);
        ci54101.addCarPath(CarPath.PATH_TYPE_PARKING_54_B);
        ci54101.addCarPath(CarPath.PATH_TYPE_PARKING_54_C);
        ci54101.blinkChanges.add(new BlinkChange(2, 30, 2));
        ci54101.blinkChanges.add(new BlinkChange(2, 60, 0));
         ci54101.blinkChanges.add(new BlinkChange(3, 2, 2));
        ci54101.blinkChanges.add(new BlinkChange(3, 60, 0));
        CarInfo ci54102 = new CarInfo(100, CarPath.PATH_TYPE_PARKING_42_DPS, 1, false, false);
        ci54102.minCurStep = 0;
        ci54102.blinkChanges.add(new BlinkChange(1, 1, 2));
        ci54102.blinkChanges.add(new BlinkChange(1, 60, 0));

        Level level54 = new Level(1053, ci54101, ci54102);
        level54.comment = "comments/comment54.txt";
        level54.levelInfo = "level 54";

             // The three buttons here carry results 1, 0 and 0, so two of the paths give the same
             // result.
             SpecialButtonInfo sbi310 = new SpecialButtonInfo(1);
        level54.addSpecialButton(sbi310);

             SpecialButtonInfo sbi311 = new SpecialButtonInfo(0);
        level54.addSpecialButton(sbi311);

            SpecialButtonInfo sbi312 = new SpecialButtonInfo(0);
        level54.addSpecialButton(sbi312);

             levels.add(level54);

        CarInfo ci55101 = new CarInfo(1, CarPath.PATH_TYPE_PARKING_55_A, 1, false, false, 1);
        ci55101.addCarPath(CarPath.PATH_TYPE_PARKING_55_B);
        ci55101.addCarPath(CarPath.PATH_TYPE_PARKING_55_C);
        ci55101.blinkChanges.add(new BlinkChange(2, 2, 1));
        ci55101.blinkChanges.add(new BlinkChange(2, 60, 0));
        ci55101.blinkChanges.add(new BlinkChange(3, 2, 2));
        ci55101.blinkChanges.add(new BlinkChange(3, 60, 0));
        CarInfo ci55102 = new CarInfo(100, CarPath.PATH_TYPE_PARKING_55_DPS, 1, false, false);
        ci55102.minCurStep = 0;
        ci55102.blinkChanges.add(new BlinkChange(1, 1, 1));
        ci55102.blinkChanges.add(new BlinkChange(1, 60, 0));
        CarInfo ci55103 = new CarInfo(100, CarPath.PATH_TYPE_PARKING_55_DPS2, 1, false, false);
        ci55103.minCurStep = 0;
        ci55103.blinkChanges.add(new BlinkChange(1, 1, 1));
        ci55103.blinkChanges.add(new BlinkChange(1, 60, 0));

        Level level55 = new Level(1054, ci55101, ci55102, ci55103);
        level55.comment = "comments/comment55.txt";
        level55.levelInfo = "level 55";

        SpecialButtonInfo sbi313 = new SpecialButtonInfo(0);
        level55.addSpecialButton(sbi313);
        SpecialButtonInfo sbi314 = new SpecialButtonInfo(2);
        level55.addSpecialButton(sbi314);
        SpecialButtonInfo sbi315 = new SpecialButtonInfo(3);
        level55.addSpecialButton(sbi315);
        levels.add(level55);

        CarInfo ci56101 = new CarInfo(1,CarPath.PATH_TYPE_PARKING_47_A, 1, false, false, 1);
        ci56101.addCarPath(CarPath.PATH_TYPE_PARKING_47_B);
        ci56101.blinkChanges.add(new BlinkChange(2, 2, 2));
        ci56101.blinkChanges.add(new BlinkChange(2, 60, 0));
        CarInfo ci56102 = new CarInfo(cartypes, CarPath.PATH_TYPE_PARKING_56_DANGER_CAR, 1, false, false);
        ci56102.minCurStep = 0;
        ci56102.tag = 1;
        ci56101.starttag.add(new StartTag(1,2));

        Level level56 = new Level(1055, ci56101, ci56102);
        level56.comment = "comments/comment56.txt";
        level56.levelInfo = "level 56";

        CarInfo c56l = new CarInfo(cartypes, CarPath.PATH_TYPE_PARKING3_LOOP, 1, false, false);
        c56l.minCurStep = 0;
        level56.loop_cars.add(c56l);

             SpecialButtonInfo sbi999q = new SpecialButtonInfo(0);
        level56.addSpecialButton(sbi999q);
             SpecialButtonInfo sbi1000q = new SpecialButtonInfo(2);
        level56.addSpecialButton(sbi1000q);
             levels.add(level56);

        CarInfo ci57101 = new CarInfo(1,CarPath.PATH_TYPE_PARKING_57_A, 1, false, false, 1);
        ci57101.addCarPath(CarPath.PATH_TYPE_PARKING_57_B);
        ci57101.blinkChanges.add(new BlinkChange(2, 2, 2));
        ci57101.blinkChanges.add(new BlinkChange(2, 60, 0));
        CarInfo ci57102 = new CarInfo(cartypes, CarPath.PATH_TYPE_PARKING_57_DANGER_CAR, 1, false, false);
        ci57102.minCurStep = 0;
        ci57102.tag = 1;

        ci57101.starttag.add(new StartTag(1,2));

        Level level57 = new Level(1056, ci57101, ci57102);
        level57.comment = "comments/comment57.txt";
        level57.levelInfo = "level 57";

        CarInfo c57l = new CarInfo(cartypes, CarPath.PATH_TYPE_PARKING57_LOOP, 1, false, false);
        c57l.minCurStep = 0;
        level57.loop_cars.add(c57l);

             SpecialButtonInfo sbi9992 = new SpecialButtonInfo(0);
        level57.addSpecialButton(sbi9992);
             SpecialButtonInfo sbi10002 = new SpecialButtonInfo(2);
        level57.addSpecialButton(sbi10002);
             levels.add(level57);

        CarInfo ci58101 = new CarInfo(1,CarPath.PATH_TYPE_PARKING_41_A, 1, false, false, 1);
        ci58101.addCarPath(CarPath.PATH_TYPE_PARKING_39_C);
        ci58101.blinkChanges.add(new BlinkChange(1, 2, 2));
        ci58101.blinkChanges.add(new BlinkChange(1, 60, 0));
        CarInfo ci58102 = new CarInfo(100, CarPath.PATH_TYPE_PARKING_41_DPS1, 1, false, false);
        ci58102.minCurStep = 0;
       ci58102.blinkChanges.add(new BlinkChange(1, 1, 2));
        ci58102.blinkChanges.add(new BlinkChange(1, 60, 0));
        CarInfo ci58103 = new CarInfo(100, CarPath.PATH_TYPE_PARKING_41_DPS2, 1, false, false);
         ci58103.minCurStep = 0;
        ci58103.blinkChanges.add(new BlinkChange(1, 1, 2));
        ci58103.blinkChanges.add(new BlinkChange(1, 60, 0));

        Level level58 = new Level(1057, ci58101, ci58102);
        level58.comment = "comments/comment58.txt";
        level58.levelInfo = "level 58";

             // the correct buttons depend on whether today's day of the month is even
             Date date1 = new Date();
             // Reassigns day and evenDay, which were declared for level 43 above, so this block
             // depends on that one coming first inside the same branch. Each block reads the clock
             // separately, so a build that crosses midnight can give the two levels different
             // days.
             drawDate = dateToString(date1, "dd.MM.yyyy");
             day = dateToString(date1, "dd");
             evenDay = false;
             if ((day.endsWith("0")) || (day.endsWith("2")) || (day.endsWith("4")) ||
                     (day.endsWith("6")) || (day.endsWith("8"))) {
                 evenDay = true;
             }
        level58.drawDate = drawDate;

             SpecialButtonInfo sbi999z;
             SpecialButtonInfo sbi1000z;
             // Odd days give results 0 then 1 for the two buttons in path order, even days 2 then
             // 0.
             if (!evenDay) {
                 sbi999z = new SpecialButtonInfo(0);
                 sbi1000z = new SpecialButtonInfo(1);
             } else {
                 sbi999z = new SpecialButtonInfo(2);
                 sbi1000z = new SpecialButtonInfo(0);
             }
        level58.addSpecialButton(sbi999z);
        level58.addSpecialButton(sbi1000z);
             levels.add(level58);

        // Builds the same three cars and buttons as the entries labeled level 42 and level 67;
        // only the first argument, comment file and label differ.
        CarInfo ci58a101 = new CarInfo(1,CarPath.PATH_TYPE_PARKING_41_A, 1, false, false, 1);
        ci58a101.addCarPath(CarPath.PATH_TYPE_PARKING_39_C);
        ci58a101.addCarPath(CarPath.PATH_TYPE_PARKING_41_C);
        ci58a101.blinkChanges.add(new BlinkChange(1, 2, 2));
        ci58a101.blinkChanges.add(new BlinkChange(1, 60, 0));
        ci58a101.blinkChanges.add(new BlinkChange(3, 2, 1));
        ci58a101.blinkChanges.add(new BlinkChange(3, 60, 0));
        CarInfo ci58a102 = new CarInfo(100, CarPath.PATH_TYPE_PARKING_41_DPS1, 1, false, false);
        ci58a102.minCurStep = 0;
        ci58a102.blinkChanges.add(new BlinkChange(1, 1, 2));
        ci58a102.blinkChanges.add(new BlinkChange(1, 60, 0));

        CarInfo ci58a103 = new CarInfo(100, CarPath.PATH_TYPE_PARKING_41_DPS2, 1, false, false);
        ci58a103.minCurStep = 0;
        ci58a103.blinkChanges.add(new BlinkChange(1, 1, 2));
        ci58a103.blinkChanges.add(new BlinkChange(1, 60, 0));

        Level level58a = new Level(1058, ci58a101, ci58a102, ci58a103);
        level58a.comment = "comments/comment59.txt";
        level58a.levelInfo = "level 59";

             SpecialButtonInfo sbi999a = new SpecialButtonInfo(2);
        level58a.addSpecialButton(sbi999a);
             SpecialButtonInfo sbi1000a = new SpecialButtonInfo(0);
        level58a.addSpecialButton(sbi1000a);
             SpecialButtonInfo sbi1a = new SpecialButtonInfo(3);
             level58a.addSpecialButton(sbi1a);
             levels.add(level58a);

        CarInfo ci58c101 = new CarInfo(1, CarPath.PATH_TYPE_PARKING_60_A, 1, false, false, 1);
        ci58c101.addCarPath(CarPath.PATH_TYPE_PARKING_60_B);
        ci58c101.addCarPath(CarPath.PATH_TYPE_PARKING_60_C);
        ci58c101.blinkChanges.add(new BlinkChange(1, 2, 2));
        ci58c101.blinkChanges.add(new BlinkChange(1, 60, 0));
        ci58c101.blinkChanges.add(new BlinkChange(3, 2, 1));
        ci58c101.blinkChanges.add(new BlinkChange(3, 60, 0));
        CarInfo ci58c102 = new CarInfo(100, CarPath.PATH_TYPE_PARKING_60_DPS1, 1, false, false);
        ci58c102.minCurStep = 0;
        ci58c102.blinkChanges.add(new BlinkChange(1, 1, 2));
        ci58c102.blinkChanges.add(new BlinkChange(1, 60, 0));
        CarInfo ci58c103 = new CarInfo(cartypes, CarPath.PATH_TYPE_PARKING_60_DANGER_CAR, 1, false, false);
        ci58c103.minCurStep = 0;
        ci58c103.tag = 1;
        ci58c101.starttag.add(new StartTag(1,3));

        Level level58c = new Level(1059, ci58c101, ci58c102, ci58c103);
        level58c.comment = "comments/comment60.txt";
        level58c.levelInfo = "level 60";

        CarInfo c58cl = new CarInfo(cartypes, CarPath.PATH_TYPE_PARKING57_LOOP, 1, false, false);
        c58cl.minCurStep = 0;
        level58c.loop_cars.add(c58cl);

             SpecialButtonInfo sbi999c = new SpecialButtonInfo(2);
        level58c.addSpecialButton(sbi999c);
             SpecialButtonInfo sbi1000c = new SpecialButtonInfo(0);
        level58c.addSpecialButton(sbi1000c);
             SpecialButtonInfo sbi1c = new SpecialButtonInfo(3);
             level58c.addSpecialButton(sbi1c);
             levels.add(level58c);

        // The steered car and the type-100 car repeat those of the entry labeled level 50, without
        // its pedestrian and bus stop; the next entry builds the same cars again with different
        // button results.
        CarInfo ci59101 = new CarInfo(1, CarPath.PATH_TYPE_PARKING_50_A, 1, false, false, 1);
        ci59101.addCarPath(CarPath.PATH_TYPE_PARKING_50_B);
        ci59101.addCarPath(CarPath.PATH_TYPE_PARKING_50_C);
        ci59101.blinkChanges.add(new BlinkChange(1, 2, 1));
        ci59101.blinkChanges.add(new BlinkChange(1, 60, 0));
        ci59101.blinkChanges.add(new BlinkChange(3, 2, 2));
        ci59101.blinkChanges.add(new BlinkChange(3, 60, 0));
        CarInfo ci59102 = new CarInfo(100, CarPath.PATH_TYPE_PARKING_29_DPS, 1, false, false);
        ci59102.minCurStep = 0;
        ci59102.blinkChanges.add(new BlinkChange(1, 1, 1));
        ci59102.blinkChanges.add(new BlinkChange(1, 60, 0));

        ci59101.starttag.add(new StartTag(1,3));

        Level level59 = new Level(1060, ci59101, ci59102);
        level59.comment = "comments/comment61.txt";
        level59.levelInfo = "level 61";

        SpecialButtonInfo sbi999q59 = new SpecialButtonInfo(2);
        level59.addSpecialButton(sbi999q59);
        SpecialButtonInfo sbi1000q59 = new SpecialButtonInfo(1);
        level59.addSpecialButton(sbi1000q59);
             SpecialButtonInfo sbi1000qp59 = new SpecialButtonInfo(0);
        level59.addSpecialButton(sbi1000qp59);
             levels.add(level59);

        // Identical cars to the entry labeled level 61; the buttons carry 0, 1, 0 instead of 2, 1,
        // 0.
        CarInfo ci60101 = new CarInfo(1,CarPath.PATH_TYPE_PARKING_50_A, 1, false, false, 1);
        ci60101.addCarPath(CarPath.PATH_TYPE_PARKING_50_B);
        ci60101.addCarPath(CarPath.PATH_TYPE_PARKING_50_C);
        ci60101.blinkChanges.add(new BlinkChange(1, 2, 1));
        ci60101.blinkChanges.add(new BlinkChange(1, 60, 0));
        ci60101.blinkChanges.add(new BlinkChange(3, 2, 2));
        ci60101.blinkChanges.add(new BlinkChange(3, 60, 0));
        CarInfo ci60102 = new CarInfo(100, CarPath.PATH_TYPE_PARKING_29_DPS, 1, false, false);
        ci60102.minCurStep = 0;
        ci60102.blinkChanges.add(new BlinkChange(1, 1, 1));
        ci60102.blinkChanges.add(new BlinkChange(1, 60, 0));

             ci60101.starttag.add(new StartTag(1,3));

        Level level60 = new Level(1061, ci60101, ci60102);
        level60.comment = "comments/comment62.txt";
        level60.levelInfo = "level 62";

        SpecialButtonInfo sbi999q60 = new SpecialButtonInfo(0);
        level60.addSpecialButton(sbi999q60);
        SpecialButtonInfo sbi1000q60 = new SpecialButtonInfo(1);
        level60.addSpecialButton(sbi1000q60);
        SpecialButtonInfo sbi1000qp60 = new SpecialButtonInfo(0);
        level60.addSpecialButton(sbi1000qp60);
             levels.add(level60);

              // The second path is PARKING_63_B, where level 40 goes through PARKING_39_B.
              CarInfo ci61101 = new CarInfo(1, CarPath.PATH_TYPE_PARKING_39_A, 1, false, false, 1);
              ci61101.addCarPath(CarPath.PATH_TYPE_PARKING_63_B);
        ci61101.addCarPath(CarPath.PATH_TYPE_PARKING_39_C);
        ci61101.addCarPath(CarPath.PATH_TYPE_PARKING_40_D);
              ci61101.blinkChanges.add(new BlinkChange(1, 2, 1));
              ci61101.blinkChanges.add(new BlinkChange(1, 60, 0));
            ci61101.blinkChanges.add(new BlinkChange(2, 2, 1));
             ci61101.blinkChanges.add(new BlinkChange(2, 60, 0));
        ci61101.blinkChanges.add(new BlinkChange(4, 2, 2));
        ci61101.blinkChanges.add(new BlinkChange(4, 60, 0));
        CarInfo ci61102 = new CarInfo(100, CarPath.PATH_TYPE_PARKING_40_DPS, 1, false, false);
              ci61102.minCurStep = 0;
              ci61102.blinkChanges.add(new BlinkChange(1, 30, 2));
              ci61102.blinkChanges.add(new BlinkChange(1, 60, 0));
        CarInfo ci61103 = new CarInfo(100, CarPath.PATH_TYPE_PARKING_39_DPS, 1, false, false);
        ci61103.minCurStep = 0;
        ci61103.blinkChanges.add(new BlinkChange(1, 30, 2));
        ci61103.blinkChanges.add(new BlinkChange(1, 60, 0));

        CarInfo ci61104 = new CarInfo(100, CarPath.PATH_TYPE_PARKING_40_DPS2, 1, false, false);
        ci61104.minCurStep = 0;
        ci61104.blinkChanges.add(new BlinkChange(1, 30, 2));
        ci61104.blinkChanges.add(new BlinkChange(1, 60, 0));
              Level level61 = new Level(1062, ci61101, ci61102, ci61103, ci61104);
        level61.comment = "comments/comment63.txt";
        level61.levelInfo = "level 63";
              SpecialButtonInfo sbi1000z61a = new SpecialButtonInfo(2);
              level61.addSpecialButton(sbi1000z61a);
              SpecialButtonInfo sbi1000z61b = new SpecialButtonInfo(0);
               level61.addSpecialButton(sbi1000z61b);
              SpecialButtonInfo sbi999z61c = new SpecialButtonInfo(1);
              level61.addSpecialButton(sbi999z61c);
        SpecialButtonInfo sbi999z61d = new SpecialButtonInfo(4);
        level61.addSpecialButton(sbi999z61d);

              levels.add(level61);

        // The entry labeled level 65 builds identical cars and buttons; only the first argument,
        // comment file and label differ.
        CarInfo ci62101 = new CarInfo(1,CarPath.PATH_TYPE_PARKING_39_A, 1, false, false, 1);
        ci62101.addCarPath(CarPath.PATH_TYPE_PARKING_63_B);
        ci62101.addCarPath(CarPath.PATH_TYPE_PARKING_39_C);
        ci62101.addCarPath(CarPath.PATH_TYPE_PARKING_40_D);
        ci62101.blinkChanges.add(new BlinkChange(1, 2, 1));
        ci62101.blinkChanges.add(new BlinkChange(1, 60, 0));
        ci62101.blinkChanges.add(new BlinkChange(2, 2, 1));
        ci62101.blinkChanges.add(new BlinkChange(2, 60, 0));
        ci62101.blinkChanges.add(new BlinkChange(4, 2, 2));
        ci62101.blinkChanges.add(new BlinkChange(4, 60, 0));
        CarInfo ci62102 = new CarInfo(100, CarPath.PATH_TYPE_PARKING_40_DPS, 1, false, false);
        ci62102.minCurStep = 0;
        ci62102.blinkChanges.add(new BlinkChange(1, 30, 2));
        ci62102.blinkChanges.add(new BlinkChange(1, 60, 0));
        CarInfo ci62103 = new CarInfo(100, CarPath.PATH_TYPE_PARKING_63_DPS, 1, false, false);
        ci62103.minCurStep = 0;
        ci62103.blinkChanges.add(new BlinkChange(1, 30, 2));
        ci62103.blinkChanges.add(new BlinkChange(1, 60, 0));

        CarInfo ci62104 = new CarInfo(100, CarPath.PATH_TYPE_PARKING_40_DPS2, 1, false, false);
        ci62104.minCurStep = 0;
        ci62104.blinkChanges.add(new BlinkChange(1, 30, 2));
        ci62104.blinkChanges.add(new BlinkChange(1, 60, 0));
        Level level62 = new Level(1063, ci62101, ci62102, ci62103, ci62104);
        level62.comment = "comments/comment64.txt";
        level62.levelInfo = "level 64";
              SpecialButtonInfo sbi1000z62a = new SpecialButtonInfo(0);
              level62.addSpecialButton(sbi1000z62a);

             SpecialButtonInfo sbi1000z62c = new SpecialButtonInfo(3);
              level62.addSpecialButton(sbi1000z62c);
        SpecialButtonInfo sbi1000z62b = new SpecialButtonInfo(1);
        level62.addSpecialButton(sbi1000z62b);

        SpecialButtonInfo sbi999z62d = new SpecialButtonInfo(0);
              level62.addSpecialButton(sbi999z62d);

              levels.add(level62);

        // Same as the entry labeled level 64 except the first argument 1064, the comment file and
        // the label.
        CarInfo ci63101 = new CarInfo(1,CarPath.PATH_TYPE_PARKING_39_A, 1, false, false, 1);
        ci63101.addCarPath(CarPath.PATH_TYPE_PARKING_63_B);
        ci63101.addCarPath(CarPath.PATH_TYPE_PARKING_39_C);
        ci63101.addCarPath(CarPath.PATH_TYPE_PARKING_40_D);
        ci63101.blinkChanges.add(new BlinkChange(1, 2, 1));
        ci63101.blinkChanges.add(new BlinkChange(1, 60, 0));
        ci63101.blinkChanges.add(new BlinkChange(2, 2, 1));
        ci63101.blinkChanges.add(new BlinkChange(2, 60, 0));
        ci63101.blinkChanges.add(new BlinkChange(4, 2, 2));
        ci63101.blinkChanges.add(new BlinkChange(4, 60, 0));
        CarInfo ci63102 = new CarInfo(100, CarPath.PATH_TYPE_PARKING_40_DPS, 1, false, false);
        ci63102.minCurStep = 0;
        ci63102.blinkChanges.add(new BlinkChange(1, 30, 2));
        ci63102.blinkChanges.add(new BlinkChange(1, 60, 0));
        CarInfo ci63103 = new CarInfo(100, CarPath.PATH_TYPE_PARKING_63_DPS, 1, false, false);
        ci63103.minCurStep = 0;
        ci63103.blinkChanges.add(new BlinkChange(1, 30, 2));
        ci63103.blinkChanges.add(new BlinkChange(1, 60, 0));

        CarInfo ci63104 = new CarInfo(100, CarPath.PATH_TYPE_PARKING_40_DPS2, 1, false, false);
        ci63104.minCurStep = 0;
        ci63104.blinkChanges.add(new BlinkChange(1, 30, 2));
        ci63104.blinkChanges.add(new BlinkChange(1, 60, 0));
        Level level63 = new Level(1064, ci63101, ci63102, ci63103, ci63104);
        level63.comment = "comments/comment65.txt";
        level63.levelInfo = "level 65";
              SpecialButtonInfo sbi1000z63a = new SpecialButtonInfo(0);
              level63.addSpecialButton(sbi1000z63a);

             SpecialButtonInfo sbi1000z63c = new SpecialButtonInfo(3);
              level63.addSpecialButton(sbi1000z63c);
        SpecialButtonInfo sbi1000z63b = new SpecialButtonInfo(1);
        level63.addSpecialButton(sbi1000z63b);

        SpecialButtonInfo sbi999z63d = new SpecialButtonInfo(0);
              level63.addSpecialButton(sbi999z63d);

              levels.add(level63);

        // Starts with the path that level 41 ends with.
        CarInfo ci64101 = new CarInfo(1, CarPath.PATH_TYPE_PARKING_41_C, 1, false, false, 1);
        ci64101.addCarPath(CarPath.PATH_TYPE_PARKING_39_C);
        ci64101.blinkChanges.add(new BlinkChange(1, 2, 1));
        ci64101.blinkChanges.add(new BlinkChange(1, 60, 0));
        CarInfo ci64102 = new CarInfo(100, CarPath.PATH_TYPE_PARKING_41_DPS1, 1, false, false);
         ci64102.minCurStep = 0;
        ci64102.blinkChanges.add(new BlinkChange(1, 1, 2));
        ci64102.blinkChanges.add(new BlinkChange(1, 60, 0));
        CarInfo ci64103 = new CarInfo(100, CarPath.PATH_TYPE_PARKING_41_DPS2, 1, false, false);
        ci64103.minCurStep = 0;
        ci64103.blinkChanges.add(new BlinkChange(1, 1, 2));
        ci64103.blinkChanges.add(new BlinkChange(1, 60, 0));


        Level level64 = new Level(1065, ci64101, ci64102, ci64103);
        level64.comment = "comments/comment66.txt";
        level64.levelInfo = "level 66";
        SpecialButtonInfo sbi74 = new SpecialButtonInfo(3);
        level64.addSpecialButton(sbi74);
        SpecialButtonInfo sbi75b = new SpecialButtonInfo(0);
        level64.addSpecialButton(sbi75b);


        levels.add(level64);

        // Same cars and buttons as the entry labeled level 42, down to the 2, 0, 3 button results,
        // with first argument 1066.
        CarInfo ci65101 = new CarInfo(1,CarPath.PATH_TYPE_PARKING_41_A, 1, false, false, 1);
        ci65101.addCarPath(CarPath.PATH_TYPE_PARKING_39_C);
        ci65101.addCarPath(CarPath.PATH_TYPE_PARKING_41_C);
        ci65101.blinkChanges.add(new BlinkChange(1, 2, 2));
        ci65101.blinkChanges.add(new BlinkChange(1, 60, 0));
        ci65101.blinkChanges.add(new BlinkChange(3, 2, 1));
        ci65101.blinkChanges.add(new BlinkChange(3, 60, 0));
        CarInfo ci65102 = new CarInfo(100, CarPath.PATH_TYPE_PARKING_41_DPS1, 1, false, false);
        ci65102.minCurStep = 0;
        ci65102.blinkChanges.add(new BlinkChange(1, 1, 2));
        ci65102.blinkChanges.add(new BlinkChange(1, 60, 0));
        CarInfo ci65103 = new CarInfo(100, CarPath.PATH_TYPE_PARKING_41_DPS2, 1, false, false);
        ci65103.minCurStep = 0;
        ci65103.blinkChanges.add(new BlinkChange(1, 1, 2));
        ci65103.blinkChanges.add(new BlinkChange(1, 60, 0));

        Level level65 = new Level(1066, ci65101, ci65102, ci65103);
        level65.comment = "comments/comment67.txt";
        level65.levelInfo = "level 67";
        SpecialButtonInfo sbi1000z65a = new SpecialButtonInfo(2);
        level65.addSpecialButton(sbi1000z65a);

        SpecialButtonInfo sbi1000z65b = new SpecialButtonInfo(0);
        level65.addSpecialButton(sbi1000z65b);
        SpecialButtonInfo sbi1000z65c = new SpecialButtonInfo(3);
        level65.addSpecialButton(sbi1000z65c);

        levels.add(level65);

        CarInfo ci66101 = new CarInfo(1, CarPath.PATH_TYPE_PARKING_68_A, 1, false, false, 1);
        ci66101.addCarPath(CarPath.PATH_TYPE_PARKING_41_C);
        ci66101.blinkChanges.add(new BlinkChange(1, 2, 2));
        ci66101.blinkChanges.add(new BlinkChange(1, 60, 0));
        ci66101.blinkChanges.add(new BlinkChange(3, 2, 1));
        ci66101.blinkChanges.add(new BlinkChange(3, 60, 0));
        CarInfo ci66102 = new CarInfo(100, CarPath.PATH_TYPE_PARKING_68_DPS1, 1, false, false);
        ci66102.minCurStep = 0;
        ci66102.blinkChanges.add(new BlinkChange(1, 1, 2));
        ci66102.blinkChanges.add(new BlinkChange(1, 60, 0));
        CarInfo ci66103 = new CarInfo(100, CarPath.PATH_TYPE_PARKING_41_DPS2, 1, false, false);
        ci66103.minCurStep = 0;
        ci66103.blinkChanges.add(new BlinkChange(1, 1, 2));
        ci66103.blinkChanges.add(new BlinkChange(1, 60, 0));


        Level level66 = new Level(1067, ci66101, ci66102, ci66103);
        level66.comment = "comments/comment68.txt";
        level66.levelInfo = "level 68";
        SpecialButtonInfo sbi743 = new SpecialButtonInfo(2);
        level66.addSpecialButton(sbi743);
        SpecialButtonInfo sbi752 = new SpecialButtonInfo(0);
        level66.addSpecialButton(sbi752);


        levels.add(level66);

        CarInfo ci67101 = new CarInfo(1, CarPath.PATH_TYPE_PARKING_41_A, 1, false, false, 1);
        ci67101.addCarPath(CarPath.PATH_TYPE_PARKING_41_C);
        ci67101.blinkChanges.add(new BlinkChange(1, 2, 2));
        ci67101.blinkChanges.add(new BlinkChange(1, 60, 0));
        ci67101.blinkChanges.add(new BlinkChange(3, 2, 1));
        ci67101.blinkChanges.add(new BlinkChange(3, 60, 0));
        CarInfo ci67102 = new CarInfo(100, CarPath.PATH_TYPE_PARKING_41_DPS1, 1, false, false);
        ci67102.minCurStep = 0;
        ci67102.blinkChanges.add(new BlinkChange(1, 1, 2));
        ci67102.blinkChanges.add(new BlinkChange(1, 60, 0));
        CarInfo ci67103 = new CarInfo(100, CarPath.PATH_TYPE_PARKING_41_DPS2, 1, false, false);
        ci67103.minCurStep = 0;
        ci67103.blinkChanges.add(new BlinkChange(1, 1, 2));
        ci67103.blinkChanges.add(new BlinkChange(1, 60, 0));


        Level level67 = new Level(1068, ci67101, ci67102, ci67103);
        level67.comment = "comments/comment69.txt";
        level67.levelInfo = "level 69";
        SpecialButtonInfo sbi744 = new SpecialButtonInfo(0);
        level67.addSpecialButton(sbi744);
        // Both buttons carry result 0, so either path leads to the same outcome when the steered
        // car stops.
        SpecialButtonInfo sbi753 = new SpecialButtonInfo(0);
        level67.addSpecialButton(sbi753);


        levels.add(level67);

        CarInfo ci68101 = new CarInfo(1, CarPath.PATH_TYPE_PARKING_44_A, 1, false, false, 1);
        ci68101.addCarPath(CarPath.PATH_TYPE_PARKING_44_B);
        ci68101.addCarPath(CarPath.PATH_TYPE_PARKING_44_C);
        ci68101.blinkChanges.add(new BlinkChange(2, 2, 2));
        ci68101.blinkChanges.add(new BlinkChange(2, 60, 0));
        ci68101.blinkChanges.add(new BlinkChange(3, 2, 2));
        ci68101.blinkChanges.add(new BlinkChange(3, 60, 0));
        CarInfo ci68102 = new CarInfo(100, CarPath.PATH_TYPE_PARKING_44_DPS, 1, false, false);
        ci68102.minCurStep = 0;
        ci68102.blinkChanges.add(new BlinkChange(1, 1, 2));
        ci68102.blinkChanges.add(new BlinkChange(1, 60, 0));
        CarInfo ci68103 = new CarInfo(100, CarPath.PATH_TYPE_PARKING_70_DPS2, 1, false, false);
        ci68103.minCurStep = 0;
        ci68103.blinkChanges.add(new BlinkChange(1, 1, 2));
        ci68103.blinkChanges.add(new BlinkChange(1, 60, 0));


        Level level68 = new Level(1069, ci68101, ci68102, ci68103);
        level68.comment = "comments/comment70.txt";
        level68.levelInfo = "level 70";

        CarInfo c68l = new CarInfo(cartypes, CarPath.PATH_TYPE_PARKING3_LOOP, 1, false, false);
        c68l.minCurStep = 0;
        level68.loop_cars.add(c68l);

        SpecialButtonInfo sbi854 = new SpecialButtonInfo(0);
        level68.addSpecialButton(sbi854);

        SpecialButtonInfo sbi864 = new SpecialButtonInfo(2);
        level68.addSpecialButton(sbi864);

        SpecialButtonInfo sbi865 = new SpecialButtonInfo(3);
        level68.addSpecialButton(sbi865);


        levels.add(level68);

        // Rebuilds the cars, loop car and buttons of the entry labeled level 30 under first
        // argument 1070.
        CarInfo ci69101 = new CarInfo(1, CarPath.PATH_TYPE_PARKING_30_A, 1, false, false, 1);
            ci69101.addCarPath(CarPath.PATH_TYPE_PARKING_30_B);
            ci69101.blinkChanges.add(new BlinkChange(1, 5, 2));
            ci69101.blinkChanges.add(new BlinkChange(1, 60, 0));
            ci69101.blinkChanges.add(new BlinkChange(2, 10, 2));
            ci69101.blinkChanges.add(new BlinkChange(2, 60, 0));
            CarInfo ci69102 = new CarInfo(100, CarPath.PATH_TYPE_PARKING_30_DPS, 1, false, false);
            ci69102.minCurStep = 0;
            ci69102.blinkChanges.add(new BlinkChange(1, 1, 2));
            ci69102.blinkChanges.add(new BlinkChange(1, 60, 0));

        Level level69 = new Level(1070, ci69101, ci69102);
        level69.comment = "comments/comment71.txt";
        level69.levelInfo = "level 71";

        CarInfo c69l = new CarInfo(cartypes, CarPath.PATH_TYPE_PARKING3_LOOP, 1, false, false);
        c69l.minCurStep = 0;
        level69.loop_cars.add(c69l);

        SpecialButtonInfo sbi76a = new SpecialButtonInfo(0);
        level69.addSpecialButton(sbi76a);

        SpecialButtonInfo sbi76b = new SpecialButtonInfo(2);
        level69.addSpecialButton(sbi76b);

        levels.add(level69);

        // Same steered car as the entries labeled level 64 and 65, but the third car uses
        // PARKING_39_DPS instead of PARKING_63_DPS and the buttons carry 0, 0, 1, 0.
        CarInfo ci70101 = new CarInfo(1, CarPath.PATH_TYPE_PARKING_39_A, 1, false, false, 1);
        ci70101.addCarPath(CarPath.PATH_TYPE_PARKING_63_B);
        ci70101.addCarPath(CarPath.PATH_TYPE_PARKING_39_C);
        ci70101.addCarPath(CarPath.PATH_TYPE_PARKING_40_D);
        ci70101.blinkChanges.add(new BlinkChange(1, 2, 1));
        ci70101.blinkChanges.add(new BlinkChange(1, 60, 0));
        ci70101.blinkChanges.add(new BlinkChange(2, 2, 1));
        ci70101.blinkChanges.add(new BlinkChange(2, 60, 0));
        ci70101.blinkChanges.add(new BlinkChange(4, 2, 2));
        ci70101.blinkChanges.add(new BlinkChange(4, 60, 0));
        CarInfo ci70102 = new CarInfo(100, CarPath.PATH_TYPE_PARKING_40_DPS, 1, false, false);
        ci70102.minCurStep = 0;
        ci70102.blinkChanges.add(new BlinkChange(1, 30, 2));
        ci70102.blinkChanges.add(new BlinkChange(1, 60, 0));
        CarInfo ci70103 = new CarInfo(100, CarPath.PATH_TYPE_PARKING_39_DPS, 1, false, false);
        ci70103.minCurStep = 0;
        ci70103.blinkChanges.add(new BlinkChange(1, 30, 2));
        ci70103.blinkChanges.add(new BlinkChange(1, 60, 0));
        CarInfo ci70104 = new CarInfo(100, CarPath.PATH_TYPE_PARKING_40_DPS2, 1, false, false);
        ci70104.minCurStep = 0;
        ci70104.blinkChanges.add(new BlinkChange(1, 30, 2));
        ci70104.blinkChanges.add(new BlinkChange(1, 60, 0));


        Level level70 = new Level(1071, ci70101, ci70102, ci70103, ci70104);
        level70.comment = "comments/comment72.txt";
        level70.levelInfo = "level 72";
        SpecialButtonInfo sbi77a = new SpecialButtonInfo(0);
        level70.addSpecialButton(sbi77a);

        SpecialButtonInfo sbi78b = new SpecialButtonInfo(0);
        level70.addSpecialButton(sbi78b);
        SpecialButtonInfo sbi78c = new SpecialButtonInfo(1);
        level70.addSpecialButton(sbi78c);
        SpecialButtonInfo sbi78d = new SpecialButtonInfo(0);
        level70.addSpecialButton(sbi78d);

        levels.add(level70);

        CarInfo ci71101 = new CarInfo(1, CarPath.PATH_TYPE_PARKING_18_B, 1, false, false, 1);
        ci71101.addCarPath(CarPath.PATH_TYPE_PARKING_18_C);
        ci71101.blinkChanges.add(new BlinkChange(2, 2, 2));
        ci71101.blinkChanges.add(new BlinkChange(2, 60, 0));
        CarInfo ci71102 = new CarInfo(100, CarPath.PATH_TYPE_PARKING_18_DPS, 1, false, false);
        ci71102.minCurStep = 0;
        ci71102.blinkChanges.add(new BlinkChange(1, 1, 2));
        ci71102.blinkChanges.add(new BlinkChange(1, 60, 0));

        Level level71 = new Level(1072, ci71101, ci71102);
        level71.comment = "comments/comment73.txt";
        level71.levelInfo = "level 73";
        SpecialButtonInfo sbi79a = new SpecialButtonInfo(0);
        level71.addSpecialButton(sbi79a);
        SpecialButtonInfo sbi79b = new SpecialButtonInfo(2);
        level71.addSpecialButton(sbi79b);

        levels.add(level71);

        // The steered car starts from PARKING_1_B, the second path of the entry labeled level 2;
        // the next entry builds exactly the same cars and buttons.
        CarInfo ci72101 = new CarInfo(1, CarPath.PATH_TYPE_PARKING_1_B, 1, false, false, 1);
        ci72101.addCarPath(CarPath.PATH_TYPE_PARKING_1_C);
        ci72101.blinkChanges.add(new BlinkChange(2, 2, 2));
        ci72101.blinkChanges.add(new BlinkChange(2, 60, 0));
        CarInfo ci72102 = new CarInfo(100, CarPath.PATH_TYPE_PARKING_22_DPS, 1, false, false);
        ci72102.minCurStep = 0;
        ci72102.blinkChanges.add(new BlinkChange(1, 1, 2));
        ci72102.blinkChanges.add(new BlinkChange(1, 60, 0));


        Level level72 = new Level(1073, ci72101, ci72102);
        level72.comment = "comments/comment74.txt";
        level72.levelInfo = "level 74";
        SpecialButtonInfo sbi854a = new SpecialButtonInfo(1);
        level72.addSpecialButton(sbi854a);

        SpecialButtonInfo sbi864a = new SpecialButtonInfo(0);
        level72.addSpecialButton(sbi864a);


        levels.add(level72);

        // Identical to the entry labeled level 74 apart from the first argument, the comment file
        // and the label.
        CarInfo ci73101 = new CarInfo(1, CarPath.PATH_TYPE_PARKING_1_B, 1, false, false, 1);
            ci73101.addCarPath(CarPath.PATH_TYPE_PARKING_1_C);
        ci73101.blinkChanges.add(new BlinkChange(2, 2, 2));
        ci73101.blinkChanges.add(new BlinkChange(2, 60, 0));
        CarInfo ci73102 = new CarInfo(100, CarPath.PATH_TYPE_PARKING_22_DPS, 1, false, false);
        ci73102.minCurStep = 0;
        ci73102.blinkChanges.add(new BlinkChange(1, 1, 2));
        ci73102.blinkChanges.add(new BlinkChange(1, 60, 0));


        Level level73 = new Level(1074, ci73101, ci73102);
        level73.comment = "comments/comment75.txt";
        level73.levelInfo = "level 75";
        SpecialButtonInfo sbi854b = new SpecialButtonInfo(1);
        level73.addSpecialButton(sbi854b);

        SpecialButtonInfo sbi10033 = new SpecialButtonInfo(0);
        level73.addSpecialButton(sbi10033);


        levels.add(level73);

        // Same route as level 39, combined with the four cars of level 40.
        CarInfo ci74101 = new CarInfo(1, CarPath.PATH_TYPE_PARKING_39_A, 1, false, false, 1);
        ci74101.addCarPath(CarPath.PATH_TYPE_PARKING_39_B);
        ci74101.addCarPath(CarPath.PATH_TYPE_PARKING_39_C);
        ci74101.blinkChanges.add(new BlinkChange(1, 2, 1));
        ci74101.blinkChanges.add(new BlinkChange(1, 60, 0));
        ci74101.blinkChanges.add(new BlinkChange(2, 2, 1));
        ci74101.blinkChanges.add(new BlinkChange(2, 60, 0));
        ci74101.blinkChanges.add(new BlinkChange(4, 2, 2));
        ci74101.blinkChanges.add(new BlinkChange(4, 60, 0));
        CarInfo ci74102 = new CarInfo(100, CarPath.PATH_TYPE_PARKING_40_DPS, 1, false, false);
        ci74102.minCurStep = 0;
        ci74102.blinkChanges.add(new BlinkChange(1, 30, 2));
        ci74102.blinkChanges.add(new BlinkChange(1, 60, 0));
        CarInfo ci74103 = new CarInfo(100, CarPath.PATH_TYPE_PARKING_39_DPS, 1, false, false);
        ci74103.minCurStep = 0;
        ci74103.blinkChanges.add(new BlinkChange(1, 30, 2));
        ci74103.blinkChanges.add(new BlinkChange(1, 60, 0));

        CarInfo ci74104 = new CarInfo(100, CarPath.PATH_TYPE_PARKING_40_DPS2, 1, false, false);
        ci74104.minCurStep = 0;
        ci74104.blinkChanges.add(new BlinkChange(1, 30, 2));
        ci74104.blinkChanges.add(new BlinkChange(1, 60, 0));


        Level level74 = new Level(1075, ci74101, ci74102, ci74103, ci74104);
        level74.comment = "comments/comment76.txt";
        level74.levelInfo = "level 76";
        SpecialButtonInfo sbi10043 = new SpecialButtonInfo(0);
        level74.addSpecialButton(sbi10043);

        SpecialButtonInfo sbi10044 = new SpecialButtonInfo(3);
        level74.addSpecialButton(sbi10044);

        SpecialButtonInfo sbi10044a = new SpecialButtonInfo(1);
        level74.addSpecialButton(sbi10044a);


        levels.add(level74);

        CarInfo ci75101 = new CarInfo(1, CarPath.PATH_TYPE_PARKING_77_A, 1, false, false, 1);
        ci75101.addCarPath(CarPath.PATH_TYPE_PARKING_77_B);
        ci75101.blinkChanges.add(new BlinkChange(2, 1, 2));
        ci75101.blinkChanges.add(new BlinkChange(2, 60, 0));
        CarInfo ci75102 = new CarInfo(100, CarPath.PATH_TYPE_PARKING_33_A_DPS, 1, false, false);
        ci75102.minCurStep = 0;
        ci75102.blinkChanges.add(new BlinkChange(1, 1, 2));
        ci75102.blinkChanges.add(new BlinkChange(1, 60, 0));


        Level level75 = new Level(1076, ci75101, ci75102);
        level75.comment = "comments/comment77.txt";
        level75.levelInfo = "level 77";
        SpecialButtonInfo sbi10045 = new SpecialButtonInfo(0);
        level75.addSpecialButton(sbi10045);

        SpecialButtonInfo sbi10046 = new SpecialButtonInfo(2);
        level75.addSpecialButton(sbi10046);


        levels.add(level75);

        // Same cars and buttons as the entries labeled level 24 and 26.
        CarInfo ci76101 = new CarInfo(1, CarPath.PATH_TYPE_PARKING_33_A, 1, false, false, 1);
        ci76101.addCarPath(CarPath.PATH_TYPE_PARKING_33_B);
        ci76101.blinkChanges.add(new BlinkChange(1, 1, 2));
        ci76101.blinkChanges.add(new BlinkChange(1, 60, 0));
        CarInfo ci76102 = new CarInfo(100, CarPath.PATH_TYPE_PARKING_33_A_DPS, 1, false, false);
        ci76102.minCurStep = 0;
        ci76102.blinkChanges.add(new BlinkChange(1, 1, 2));
        ci76102.blinkChanges.add(new BlinkChange(1, 60, 0));


        Level level76 = new Level(1077, ci76101, ci76102);
        level76.comment = "comments/comment78.txt";
        level76.levelInfo = "level 78";
        SpecialButtonInfo sbi854a6 = new SpecialButtonInfo(2);
        level76.addSpecialButton(sbi854a6);

        SpecialButtonInfo sbi864a6 = new SpecialButtonInfo(0);
        level76.addSpecialButton(sbi864a6);


        levels.add(level76);

        CarInfo ci77101 = new CarInfo(1, CarPath.PATH_TYPE_PARKING_79_A, 1, false, false, 1);
        ci77101.addCarPath(CarPath.PATH_TYPE_PARKING_79_B);
        ci77101.blinkChanges.add(new BlinkChange(2, 1, 1));
        ci77101.blinkChanges.add(new BlinkChange(2, 60, 0));
        CarInfo ci77102 = new CarInfo(100, CarPath.PATH_TYPE_PARKING_79_DPS, 1, false, false);
        ci77102.minCurStep = 0;
        ci77102.blinkChanges.add(new BlinkChange(1, 1, 2));
        ci77102.blinkChanges.add(new BlinkChange(1, 60, 0));


        Level level77 = new Level(1078, ci77101, ci77102);
        level77.comment = "comments/comment79.txt";
        level77.levelInfo = "level 79";
        SpecialButtonInfo sbi854a7 = new SpecialButtonInfo(0);
        level77.addSpecialButton(sbi854a7);

        SpecialButtonInfo sbi864a7 = new SpecialButtonInfo(2);
        level77.addSpecialButton(sbi864a7);


        levels.add(level77);
        }
        // Logs 42 or 78, depending on whether the key or debug branch above ran.
        Log.d("levels", "levels count = " + levels.size());

    }

    /**
     * Re-sends the comment request for the level already loaded, for a listener attached after the
     * constructors ran. It reads the level field, which stays null in edit mode because loadLevel
     * returns before assigning it.
     */
    public void performOnPrepareLevelComment() {
        if (onSceneStateChanged != null) {
            onSceneStateChanged.OnPrepareLevelComment(
                    level.trafficLightMode,
                    level.comment
            );
        }
    }

    /**
     * Turns levels[levelNumber] into live objects: slot bitmaps, background and overlay, lights,
     * guard, buttons, then main, loop and static cars, and finally asks the listener for the level
     * comment. It only appends to the object lists and decodes the background only when
     * bmBackground is null, so every caller except the constructors runs a teardown first that
     * recycles and clears them.
     */
    public void loadLevel(int levelNumber) {
        if (isInEditMode())
            return;
        // Cleared so that drawScene can report one crash per attempt again.
        crash = false;

        // Pauses the siren still looping from the previous attempt. mStreamId is kept, so a later
        // wrong answer resumes this stream instead of starting a new one.
        if (mStreamId != 0)
            mSoundPool.pause(mStreamId);

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        // Destination square for the background and overlay, display width by display width,
        // matching the square size onMeasure reports; drawSaved sizes its snapshot from it too.
        rDest = new Rect(0, 0, display.getWidth(), display.getWidth());
        int w = display.getWidth();
        // Car width is 9% of the display width, truncated to an int: 1080 px gives 97. Cars of
        // type 302 get twice that.
        int nCarWidth = (int) (w * 0.09f);

        // levels.get throws IndexOutOfBoundsException for an index outside the list; the
        // navigation methods clamp currLevel against levels.size() before calling here.
        level = levels.get(levelNumber);
        drawDate = level.drawDate;

        // Fresh CarPlace objects on every load, each filled from drawables named after the slot
        // number: slot 0 looks up special_button1, special_button1background1,
        // special_button1background2, special_button1reverse_background1, arrow_exit1 and
        // special_button1reverse. getIdentifier returns 0 when no drawable has that name, and that
        // bitmap is then left unset.
        for (int i = 0; i < MAX_CAR_PLACES; i++) {
            carPlaces[i] = new CarPlace();
            if (carPlaces[i].bmArrow == null) {
                int resId = getResources().getIdentifier("special_button" + (i + 1), "drawable", context.getPackageName());
                if (resId != 0)
                    carPlaces[i].bmArrow = BitmapFactory.decodeResource(getResources(), resId);
            }
            if (carPlaces[i].bmArrowBackground1 == null) {
                int resId = getResources().getIdentifier("special_button" + (i + 1) + "background1", "drawable", context.getPackageName());
                if (resId != 0)
                    carPlaces[i].bmArrowBackground1 = BitmapFactory.decodeResource(getResources(), resId);
            }
            if (carPlaces[i].bmArrowBackground2 == null) {
                int resId = getResources().getIdentifier("special_button" + (i + 1) + "background2", "drawable", context.getPackageName());
                if (resId != 0)
                    carPlaces[i].bmArrowBackground2 = BitmapFactory.decodeResource(getResources(), resId);
            }
            if (carPlaces[i].bmArrowReverseBackground == null) {
                int resId = getResources().getIdentifier("special_button" + (i + 1) + "reverse_background1", "drawable", context.getPackageName());
                if (resId != 0)
                    carPlaces[i].bmArrowReverseBackground = BitmapFactory.decodeResource(getResources(), resId);
            }
            if (carPlaces[i].bmArrowExit == null) {
                int resId = getResources().getIdentifier("arrow_exit" + (i + 1), "drawable", context.getPackageName());
                if (resId != 0)
                    carPlaces[i].bmArrowExit = BitmapFactory.decodeResource(getResources(), resId);
            }
            if (carPlaces[i].bmArrowReverse == null) {
                int resId = getResources().getIdentifier("special_button" + (i + 1) + "reverse", "drawable", context.getPackageName());
                if (resId != 0)
                    carPlaces[i].bmArrowReverse = BitmapFactory.decodeResource(getResources(), resId);
            }
        }
        // Paths and arrows are shown again for the new attempt; a tap turns them off.
        needDrawPathes = true;

        // Runs on the first load and after teardown has nulled the bitmap. Each crossingType value
        // maps to its own drawable; 1003, 1004 and 1027 also load a bridge overlay, with 1027
        // reusing the parking5 bridge. The checks are separate ifs, but no two test the same
        // value, so at most one matches.
        if (bmBackground == null) {
            if (level.crossingType == 1000) {
                bmBackground = BitmapFactory.decodeResource(getResources(), R.drawable.parking1);
            }
            if (level.crossingType == 1001) {
                bmBackground = BitmapFactory.decodeResource(getResources(), R.drawable.parking2);
            }
            if (level.crossingType == 1002) {
                bmBackground = BitmapFactory.decodeResource(getResources(), R.drawable.parking3);
            }
            if (level.crossingType == 1003) {
                bmBackground = BitmapFactory.decodeResource(getResources(), R.drawable.parking4);
                bmOverlay = BitmapFactory.decodeResource(getResources(), R.drawable.parking4_bridge);
            }
            if (level.crossingType == 1004) {
                bmBackground = BitmapFactory.decodeResource(getResources(), R.drawable.parking5);
                bmOverlay = BitmapFactory.decodeResource(getResources(), R.drawable.parking5_bridge);
            }
            if (level.crossingType == 1005) {
                bmBackground = BitmapFactory.decodeResource(getResources(), R.drawable.parking6);
            }
            if (level.crossingType == 1006) {
                bmBackground = BitmapFactory.decodeResource(getResources(), R.drawable.parking7);
            }
            if (level.crossingType == 1007) {
                bmBackground = BitmapFactory.decodeResource(getResources(), R.drawable.parking8);
            }
            if (level.crossingType == 1009) {
                bmBackground = BitmapFactory.decodeResource(getResources(), R.drawable.parking10);
            }
            if (level.crossingType == 1010) {
                bmBackground = BitmapFactory.decodeResource(getResources(), R.drawable.parking11);
            }
            if (level.crossingType == 1011) {
                bmBackground = BitmapFactory.decodeResource(getResources(), R.drawable.parking12);
            }
            if (level.crossingType == 1012) {
                bmBackground = BitmapFactory.decodeResource(getResources(), R.drawable.parking13);
            }
            if (level.crossingType == 1013) {
                bmBackground = BitmapFactory.decodeResource(getResources(), R.drawable.parking14);
            }
            if (level.crossingType == 1014) {
                bmBackground = BitmapFactory.decodeResource(getResources(), R.drawable.parking15);
            }
            if (level.crossingType == 1015) {
                bmBackground = BitmapFactory.decodeResource(getResources(), R.drawable.parking16);
            }
            if (level.crossingType == 1016) {
                bmBackground = BitmapFactory.decodeResource(getResources(), R.drawable.parking17);
            }
            if (level.crossingType == 1017) {
                bmBackground = BitmapFactory.decodeResource(getResources(), R.drawable.parking18);
            }
            if (level.crossingType == 1018) {
                bmBackground = BitmapFactory.decodeResource(getResources(), R.drawable.parking19);
            }
            if (level.crossingType == 1019) {
                bmBackground = BitmapFactory.decodeResource(getResources(), R.drawable.parking20);
            }
            if (level.crossingType == 1020) {
                bmBackground = BitmapFactory.decodeResource(getResources(), R.drawable.parking21);
            }
            if (level.crossingType == 1021) {
                bmBackground = BitmapFactory.decodeResource(getResources(), R.drawable.parking22);
            }
            if (level.crossingType == 1022) {
                bmBackground = BitmapFactory.decodeResource(getResources(), R.drawable.parking23);
            }
            if (level.crossingType == 1023) {
                bmBackground = BitmapFactory.decodeResource(getResources(), R.drawable.parking24);
            }
            if (level.crossingType == 1024) {
                bmBackground = BitmapFactory.decodeResource(getResources(), R.drawable.parking25);
            }
            if (level.crossingType == 1025) {
                bmBackground = BitmapFactory.decodeResource(getResources(), R.drawable.parking26);
            }
            if (level.crossingType == 1026) {
                bmBackground = BitmapFactory.decodeResource(getResources(), R.drawable.parking27);
            }
            if (level.crossingType == 1027) {
                bmBackground = BitmapFactory.decodeResource(getResources(), R.drawable.parking28);
                bmOverlay = BitmapFactory.decodeResource(getResources(), R.drawable.parking5_bridge);
            }
            if (level.crossingType == 1028) {
                bmBackground = BitmapFactory.decodeResource(getResources(), R.drawable.parking29);
            }
            if (level.crossingType == 1029) {
                bmBackground = BitmapFactory.decodeResource(getResources(), R.drawable.parking30);
            }
            if (level.crossingType == 1031) {
                bmBackground = BitmapFactory.decodeResource(getResources(), R.drawable.parking32);
            }
            if (level.crossingType == 1032) {
                bmBackground = BitmapFactory.decodeResource(getResources(), R.drawable.parking33);
            }
            if (level.crossingType == 1033) {
                bmBackground = BitmapFactory.decodeResource(getResources(), R.drawable.parking34);
            }
            if (level.crossingType == 1034) {
                bmBackground = BitmapFactory.decodeResource(getResources(), R.drawable.parking35);
            }
            if (level.crossingType == 1035) {
                bmBackground = BitmapFactory.decodeResource(getResources(), R.drawable.parking36);
            }
            if (level.crossingType == 1036) {
                bmBackground = BitmapFactory.decodeResource(getResources(), R.drawable.parking37);
            }
            if (level.crossingType == 1037) {
                bmBackground = BitmapFactory.decodeResource(getResources(), R.drawable.parking38);
            }
            if (level.crossingType == 1038) {
                bmBackground = BitmapFactory.decodeResource(getResources(), R.drawable.parking39);
            }
            if (level.crossingType == 1039) {
                bmBackground = BitmapFactory.decodeResource(getResources(), R.drawable.parking40);
            }
            if (level.crossingType == 1040) {
                bmBackground = BitmapFactory.decodeResource(getResources(), R.drawable.parking41);
            }
            if (level.crossingType == 1041) {
                bmBackground = BitmapFactory.decodeResource(getResources(), R.drawable.parking42);
            }
            if (level.crossingType == 1042) {
                bmBackground = BitmapFactory.decodeResource(getResources(), R.drawable.parking43);
            }
            if (level.crossingType == 1043) {
                bmBackground = BitmapFactory.decodeResource(getResources(), R.drawable.parking44);
            }
            if (level.crossingType == 1044) {
                bmBackground = BitmapFactory.decodeResource(getResources(), R.drawable.parking45);
            }
            if (level.crossingType == 1045) {
                bmBackground = BitmapFactory.decodeResource(getResources(), R.drawable.parking46);
            }
            if (level.crossingType == 1046) {
                bmBackground = BitmapFactory.decodeResource(getResources(), R.drawable.parking47);
            }
            if (level.crossingType == 1047) {
                bmBackground = BitmapFactory.decodeResource(getResources(), R.drawable.parking48);
            }
            if (level.crossingType == 1048) {
                bmBackground = BitmapFactory.decodeResource(getResources(), R.drawable.parking49);
            }
            if (level.crossingType == 1049) {
                bmBackground = BitmapFactory.decodeResource(getResources(), R.drawable.parking50);
            }
            if (level.crossingType == 1053) {
                bmBackground = BitmapFactory.decodeResource(getResources(), R.drawable.parking54);
            }
            if (level.crossingType == 1054) {
                bmBackground = BitmapFactory.decodeResource(getResources(), R.drawable.parking55);
            }
            if (level.crossingType == 1055) {
                bmBackground = BitmapFactory.decodeResource(getResources(), R.drawable.parking56);
            }
            if (level.crossingType == 1056) {
                bmBackground = BitmapFactory.decodeResource(getResources(), R.drawable.parking57);
            }
            if (level.crossingType == 1057) {
                bmBackground = BitmapFactory.decodeResource(getResources(), R.drawable.parking58);
            }
            if (level.crossingType == 1058) {
                bmBackground = BitmapFactory.decodeResource(getResources(), R.drawable.parking59);
            }
            if (level.crossingType == 1059) {
                bmBackground = BitmapFactory.decodeResource(getResources(), R.drawable.parking60);
            }
            if (level.crossingType == 1060) {
                bmBackground = BitmapFactory.decodeResource(getResources(), R.drawable.parking61);
            }
            if (level.crossingType == 1061) {
                bmBackground = BitmapFactory.decodeResource(getResources(), R.drawable.parking62);
            }
            if (level.crossingType == 1062) {
                bmBackground = BitmapFactory.decodeResource(getResources(), R.drawable.parking63);
            }
            if (level.crossingType == 1063) {
                bmBackground = BitmapFactory.decodeResource(getResources(), R.drawable.parking64);
            }
            if (level.crossingType == 1064) {
                bmBackground = BitmapFactory.decodeResource(getResources(), R.drawable.parking65);
            }
            if (level.crossingType == 1065) {
                bmBackground = BitmapFactory.decodeResource(getResources(), R.drawable.parking66);
            }
            if (level.crossingType == 1066) {
                bmBackground = BitmapFactory.decodeResource(getResources(), R.drawable.parking67);
            }
            if (level.crossingType == 1067) {
                bmBackground = BitmapFactory.decodeResource(getResources(), R.drawable.parking68);
            }
            if (level.crossingType == 1068) {
                bmBackground = BitmapFactory.decodeResource(getResources(), R.drawable.parking69);
            }
            if (level.crossingType == 1069) {
                bmBackground = BitmapFactory.decodeResource(getResources(), R.drawable.parking70);
            }
            if (level.crossingType == 1070) {
                bmBackground = BitmapFactory.decodeResource(getResources(), R.drawable.parking71);
            }
            if (level.crossingType == 1071) {
                bmBackground = BitmapFactory.decodeResource(getResources(), R.drawable.parking72);
            }
            if (level.crossingType == 1072) {
                bmBackground = BitmapFactory.decodeResource(getResources(), R.drawable.parking73);
            }
            if (level.crossingType == 1073) {
                bmBackground = BitmapFactory.decodeResource(getResources(), R.drawable.parking74);
            }
            if (level.crossingType == 1074) {
                bmBackground = BitmapFactory.decodeResource(getResources(), R.drawable.parking75);
            }
            if (level.crossingType == 1075) {
                bmBackground = BitmapFactory.decodeResource(getResources(), R.drawable.parking76);
            }
            if (level.crossingType == 1076) {
                bmBackground = BitmapFactory.decodeResource(getResources(), R.drawable.parking77);
            }
            if (level.crossingType == 1077) {
                bmBackground = BitmapFactory.decodeResource(getResources(), R.drawable.parking78);
            }
            if (level.crossingType == 1078) {
                bmBackground = BitmapFactory.decodeResource(getResources(), R.drawable.parking79);
            }
            if (level.crossingType == 1079) {
                bmBackground = BitmapFactory.decodeResource(getResources(), R.drawable.parking80);
            }
            if (level.crossingType == 1080) {
                bmBackground = BitmapFactory.decodeResource(getResources(), R.drawable.parking81);
            }
            if (level.crossingType == 1081) {
                bmBackground = BitmapFactory.decodeResource(getResources(), R.drawable.parking82);
            }
        }

        // Lights are appended in the level's order, and that order is the index j into each
        // newTrafficType list the stop callback applies, so every change entry needs one type per
        // light in this order.
        for (int i = 0; i < level.trafficLights.size(); i++) {
            TrafficLightInfo trafficLightInfo = level.trafficLights.get(i);
            TrafficLight tl = new TrafficLight(context, trafficLightInfo.trafficLightType, trafficLightInfo.dx, trafficLightInfo.dy, trafficLightInfo.needBlink);
            trafficLights.add(tl);
        }
        // The guard exists only when the level defines one; its changes list is what the stop
        // callback scans. This method never clears an old guard, so teardown must null it.
        if (level.trafficGuard != null) {
            TrafficGuardInfo trafficGuardInfo = level.trafficGuard;
            trafficGuard = new TrafficGuard(context, trafficGuardInfo.trafficGuardType, trafficGuardInfo.dx, trafficGuardInfo.dy, trafficGuardInfo.changes);
        }

        // Buttons are built in the order of the level's button infos, which is the path order
        // drawScene uses to position them.
        for (int i = 0; i < level.specialButtons.size(); i++) {
            SpecialButtonInfo specialButtonInfo = level.specialButtons.get(i);
            SpecialButton sb = new SpecialButton(context, specialButtonInfo.specialButtonResult);
            specialButtons.add(sb);
        }

        for (int i = 0; i < level.cars.size(); i++) {
            CarInfo carInfo = level.cars.get(i);
            Car car;
            if (carInfo.carType == 302) // double-width vehicle
                car = new Car(context, carInfo.carType, carInfo.pathTypes.get(0), carInfo.priority, 2 * nCarWidth, carInfo.minCurStep, carInfo.speed);
            else
                car = new Car(context, carInfo.carType, carInfo.pathTypes.get(0), carInfo.priority, nCarWidth, carInfo.minCurStep, carInfo.speed);

            // Paths after the first are appended in order, so the index i used by
            // setCurrentPath(i) in onTouchEvent is the i-th path type listed for this car in
            // initLevels.
            for (int j = 1; j < carInfo.pathTypes.size(); j++)
                car.addCarPath(carInfo.pathTypes.get(j));

            // starttag and blinkChanges are handed over by reference, so Car and CarInfo share
            // these lists; restart keeps the same CarInfo objects and gives the new Car the same
            // lists again.
            car.starttag = carInfo.starttag;
            car.tag = carInfo.tag;
            if (carInfo.blinkLeftNeeded)
                car.setBlinkLeftNeeded(true);
            if (carInfo.blinkRightNeeded)
                car.setBlinkRightNeeded(true);
            car.blinkChanges = carInfo.blinkChanges;
            // Runs when any main car stops, and is where the round is judged. It clears blocked,
            // applies guard and light changes keyed on the stopping car's priority, silences the
            // siren when a type 100 or 101 car stops, then acts on specialButtonResult, which
            // decides between success, the wrong-exit comment, failure, or starting another car.
            car.setOnCarStateChanged(new Car.OnCarStateChanged() {
                @Override
                public void OnStop(Car car) {
                    blocked = false;
                    if (trafficGuard != null) {
                        // Every guard change whose step equals the stopped car's priority is
                        // applied in list order, so when several match, the last one wins.
                        for (int i = 0; i < trafficGuard.changes.size(); i++) {
                            if (car.getPriority() == trafficGuard.changes.get(i).step) {
                                trafficGuard.setTrafficGuardType(trafficGuard.changes.get(i).newTrafficType);

                            }
                        }

                    }

                    // Example for the check below: with two cars of priority 1, one stopping while
                    // the other is still in state 2, the lights keep their types until the second
                    // one stops too. newTrafficType is read by light index j, so it needs an entry
                    // for every light.
                    if (trafficLights != null && trafficLights.size() > 0)
                        for (int i = 0; i < level.trafficLightsChanges.size(); i++) {
                            Log.d("AAA", "trafficLightsChanges.size() = " + level.trafficLightsChanges.size() + "car.getPriority() = " + car.getPriority() + " trafficLightsChanges.get(i).step = " + level.trafficLightsChanges.get(i).step);
                            if (car.getPriority() == level.trafficLightsChanges.get(i).step) {
                                // switch the lights only when no other car of this step is still moving
                                boolean flag = false;
                                for (int k = 0; k < cars.size(); k++) {
                                    Car c = cars.get(k);
                                    if ((c != car) && c.getPriority() == level.trafficLightsChanges.get(i).step && (c.getAnimState() == 2)) {
                                        flag = true;
                                        break;
                                    }
                                }
                                if (!flag)
                                    for (int j = 0; j < trafficLights.size(); j++) {
                                        Log.d("AAA", "1");
                                        trafficLights.get(j).setTrafficLightType(level.trafficLightsChanges.get(i).newTrafficType.get(j));
                                    }
                            }
                        }
                    // Types 100 and 101 pause the siren when they stop; the stream is only paused,
                    // so a later wrong answer can resume it.
                    if (car.getCarType() == 100 || car.getCarType() == 101) {
                        mSoundPool.pause(mStreamId);
                    }

                    // With the success result any main car's stop reports OnLevelComplete(true),
                    // and with the wrong-exit result it shows the wrong-exit comment; in both
                    // cases the steered car's own stop normally triggers it.
                    if (specialButtonResult == SpecialButton.SPECIAL_BUTTON_RESULT_RIGHT) {
                        if (onSceneStateChanged != null)
                            onSceneStateChanged.OnLevelComplete(true);
                    } else if (specialButtonResult == SpecialButton.SPECIAL_BUTTON_RESULT_EXIT_WRONG) {
                        // The listener decides what the wrong-exit comment looks like; this view
                        // only forwards the event.
                        if (onSceneStateChanged != null)
                            onSceneStateChanged.OnShowWrongExitComment();
                    } else if (specialButtonResult == SpecialButton.SPECIAL_BUTTON_RESULT_WRONG) {
                        // Every steered car in initLevels has type 1. When it stops after a WRONG
                        // tap, the car at index 1 is started, with a looping siren if that car is
                        // type 100; when any other car stops afterwards, the listener gets
                        // OnLevelComplete(false). A wrong answer therefore ends after two stops:
                        // the steered car's, then the second car's.
                        if (car.getCarType() == 1) {
                            Car nextcar = cars.get(1);
                            nextcar.startAnimation();
                            if (nextcar.getCarType() == 100) {

                                // Volume is the music stream's current level over its maximum, for
                                // example 6 of 15 gives 0.4 on both channels; loop -1 repeats
                                // until paused. SoundPool.play returns 0 on failure, which leaves
                                // mStreamId at 0 so the next wrong answer tries play again.
                                if (mStreamId == 0) {
                                    AudioManager mgr = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                                    float streamVolumeCurrent = mgr.getStreamVolume(AudioManager.STREAM_MUSIC);
                                    float streamVolumeMax = mgr.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                                    float volume = streamVolumeCurrent / streamVolumeMax;
                                    mStreamId = mSoundPool.play(mSoundId, volume, volume, 1, -1, 1f);
                                } else {
                                    mSoundPool.resume(mStreamId);
                                }

                            }
                        } else if (onSceneStateChanged != null)
                            onSceneStateChanged.OnLevelComplete(false);
                    }
                    // Same pattern as the WRONG branch, but the car started is at index 2, and at
                    // index 3 in the branch below; a level whose buttons can yield these results
                    // must list at least that many cars.
                    if (specialButtonResult == SpecialButton.SPECIAL_BUTTON_RESULT_WRONG2) {
                        if (car.getCarType() == 1) {
                            Car nextcar = cars.get(2);
                            nextcar.startAnimation();

                            if (nextcar.getCarType() == 100) {
                                if (mStreamId == 0) {
                                    AudioManager mgr = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                                    float streamVolumeCurrent = mgr.getStreamVolume(AudioManager.STREAM_MUSIC);
                                    float streamVolumeMax = mgr.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                                    float volume = streamVolumeCurrent / streamVolumeMax;
                                    mStreamId = mSoundPool.play(mSoundId, volume, volume, 1, -1, 1f);
                                } else {
                                    mSoundPool.resume(mStreamId);
                                }
                            }
                        } else if (onSceneStateChanged != null)
                            onSceneStateChanged.OnLevelComplete(false);
                    }
                    if (specialButtonResult == SpecialButton.SPECIAL_BUTTON_RESULT_WRONG3) {
                        if (car.getCarType() == 1) {
                            Car nextcar = cars.get(3);
                            nextcar.startAnimation();

                            if (nextcar.getCarType() == 100) {
                                if (mStreamId == 0) {
                                    AudioManager mgr = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                                    float streamVolumeCurrent = mgr.getStreamVolume(AudioManager.STREAM_MUSIC);
                                    float streamVolumeMax = mgr.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                                    float volume = streamVolumeCurrent / streamVolumeMax;
                                    mStreamId = mSoundPool.play(mSoundId, volume, volume, 1, -1, 1f);
                                } else {
                                    mSoundPool.resume(mStreamId);
                                }
                            }
                        } else if (onSceneStateChanged != null)
                            onSceneStateChanged.OnLevelComplete(false);
                    }

                }
            });
            // Added only after its callback is wired, so the car at this index is complete before
            // any tap can reach it.
            cars.add(car);
        }

        // Loop cars are started here by start_delay rather than by a tap. Their callback captures
        // carInfo and nCarWidth from this iteration and rebuilds the same Car object instead of
        // creating a new one.
        for (int i = 0; i < level.loop_cars.size(); i++) {
            CarInfo carInfo = level.loop_cars.get(i);
            Car car;
            if (carInfo.carType == 302) // double-width vehicle
                car = new Car(context, carInfo.carType, carInfo.pathTypes.get(0), carInfo.priority, 2 * nCarWidth, carInfo.minCurStep, carInfo.speed);
            else
                car = new Car(context, carInfo.carType, carInfo.pathTypes.get(0), carInfo.priority, nCarWidth, carInfo.minCurStep, carInfo.speed);

            // Only loop cars copy drawAfterArrows, and drawScene reads it only on loop cars.
            car.drawAfterArrows = carInfo.drawAfterArrows;
            for (int j = 1; j < carInfo.pathTypes.size(); j++)
                car.addCarPath(carInfo.pathTypes.get(j));
            if (carInfo.blinkLeftNeeded)
                car.setBlinkLeftNeeded(true);
            if (carInfo.blinkRightNeeded)
                car.setBlinkRightNeeded(true);
            car.setOnCarStateChanged(new Car.OnCarStateChanged() {
                @Override
                public void OnStop(final Car car) {
                    // A loop car's stop also releases the tap block, which is how a blockSituation
                    // tram lets taps through once it has passed.
                    blocked = false;
                    // restart the looping car with a random type after the delay
                    if (carInfo.loop_delay > 0) {
                        Random rand = new Random();
                        // nextInt(length) gives an index from 0 to length-1, so a five-entry array
                        // yields 0 to 4. The width follows the newly chosen type, doubled for 302,
                        // and the car restarts after loop_delay.
                        int randomNum = rand.nextInt(carInfo.carTypes.length);
                        car.initCar(carInfo.carTypes[randomNum], carInfo.pathTypes.get(0), carInfo.priority, carInfo.carTypes[randomNum] == 302 ? 2 * nCarWidth : nCarWidth, carInfo.minCurStep, carInfo.speed);
                        car.startAnimationAfterDelay(carInfo.loop_delay);
                    }

                }
            });
            // A blockSituation car blocks taps from the moment the level loads until some car
            // stops.
            if (carInfo.blockSituation)
                blocked = true;
            car.startAnimationAfterDelay(carInfo.start_delay);
            loop_cars.add(car);


        }

        // Static cars get no callback, no start and no drawAfterArrows copy; they are only drawn.
        for (int i = 0; i < level.static_cars.size(); i++) {
            CarInfo carInfo = level.static_cars.get(i);
            Car car;
            if (carInfo.carType == 302) // double-width vehicle
                car = new Car(context, carInfo.carType, carInfo.pathTypes.get(0), carInfo.priority, 2 * nCarWidth, carInfo.minCurStep, carInfo.speed);
            else
                car = new Car(context, carInfo.carType, carInfo.pathTypes.get(0), carInfo.priority, nCarWidth, carInfo.minCurStep, carInfo.speed);

            for (int j = 1; j < carInfo.pathTypes.size(); j++)
                car.addCarPath(carInfo.pathTypes.get(j));
            if (carInfo.blinkLeftNeeded)
                car.setBlinkLeftNeeded(true);
            if (carInfo.blinkRightNeeded)
                car.setBlinkRightNeeded(true);

            static_cars.add(car);
        }
        // The listener is told last, once every object exists, with the level's traffic light mode
        // and comment asset path.
        if (onSceneStateChanged != null)
            onSceneStateChanged.OnPrepareLevelComment(level.trafficLightMode, level.comment);

    }


	/**
	 * Returns the single car in state 2 when every other car is in state 0, otherwise null. It
	 * counts cars in state 0 and keeps the last one seen in state 2; the count must equal size
	 * minus one. States [0, 2, 0] return the middle car; [2, 2, 0] return null since only one is
	 * in state 0; [0, 3, 0] return null since none is in state 2.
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
	 * Looks only at main cars. The trams of the entries labeled level 10 and 11 are loop cars, so
	 * it returns false there, while the type-200 main car of the entry labeled level 13 makes it
	 * true.
	 */
	public boolean isTramIncluded() {
		boolean isTramIncluded = false;
		for (int i = 0; i < cars.size(); i++) {
			if (cars.get(i).getCarType() == 200) {
				isTramIncluded = true;
				break;
			}
		}
		return isTramIncluded;
	}

	/**
	 * Scans cars in order and stops at the first one in state 1, 2 or 3: state 3 gives true, 1 or
	 * 2 give false. Cars in any other state are skipped, so an empty list, or one with only such
	 * cars, gives true. States [0, 3, 2] give true because the scan stops at the car in state 3
	 * before reaching the one in state 2.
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

	/**
	 * Pauses the siren without releasing it; the two checks skip the call when no stream has
	 * started or the pool does not exist.
	 */
	public void pauseSound() {
		if (mStreamId != 0) {
			if (mSoundPool != null) {
				mSoundPool.pause(mStreamId);
			}
		}
	}

	/**
	 * Frees the pixel memory of all six arrow bitmaps in every slot and nulls the fields. Every
	 * teardown also sets needDrawPathes false, so drawScene skips these bitmaps until loadLevel
	 * has decoded new ones and set it back.
	 */
	private void recycleCarPlaces() {
		for (int i = 0; i < MAX_CAR_PLACES; i++) {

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
	 * Reloads the same index without rebuilding the list, so it reuses the current Level objects,
	 * including their date strings, blink lists and light change lists. levelAngle is left as it
	 * is.
	 */
	public void restart() {

		blocked = false;

		// Recycling and nulling the background is what makes loadLevel decode a background again;
		// a non-null bitmap would be kept as it is.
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

		// freeResources runs on each object before clear, because clear alone would only drop the
		// references.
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

		// Dropping the guard matters because loadLevel creates one only when the new level defines
		// it; otherwise the old guard would carry over.
		if (trafficGuard != null) {
			trafficGuard = null;
		}

		loadLevel(currLevel);
	}

	/**
	 * Resets the scene rotation to none; every navigation method calls it first except restart.
	 */
	private void changeLevelAngle() {

		levelAngle = 0;
	}

	/**
	 * Tears the scene down like restart, empties the old level's light change list, rebuilds the
	 * level list, then steps back one index; from index 0 it reloads index 0.
	 */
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

		// The stop callbacks read light changes from the current Level object, so its list is
		// emptied before initLevels replaces the entries.
		if (level != null) {
			level.trafficLightsChanges.clear();
		}

		if (trafficGuard != null) {
			trafficGuard = null;
		}

		// The list is rebuilt before the index moves, so the bounds use the new list's size.
		initLevels();

		currLevel -= 1;
		if (currLevel < 0) {
			currLevel = 0;
		}

		loadLevel(currLevel);
	}

	/**
	 * Same teardown, then a random index that is not among the last 20 random picks. The retry
	 * loop draws again whenever the pick is in levelMemory and rescans from the start, so it ends
	 * once an unremembered index comes up; with 42 or 78 levels and at most 20 remembered one
	 * always exists, as long as levelMemory is changed only here.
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

		// The cars list is freed here but cleared further down, and the lights are cleared after
		// the guard is dropped; all lists are empty by the time loadLevel appends.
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

		{

			initLevels();

			// nextInt(size) gives 0 to size-1, so with 78 levels any index from 0 to 77 can come
			// up.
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

		// The pick is remembered and the oldest entries dropped from the front until 20 remain, so
		// a level becomes eligible again after 20 further random picks.
		levelMemory.add(currLevel);
		while (levelMemory.size() > 20) {
			levelMemory.remove(0);
		}

		loadLevel(currLevel);
	}

	/**
	 * Advances one index and wraps to 0 past the end: with 42 levels, index 41 goes to 0.
	 */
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

		currLevel += 1;
		if (currLevel >= levels.size()) {
			currLevel = 0;
		}

		loadLevel(currLevel);
	}

	/**
	 * Moves forward to at least jumpTo: currLevel plus one is raised to jumpTo when smaller, then
	 * clamped to the last index. With 42 levels, from 3 with jumpTo 10 it loads 10, from 12 with
	 * jumpTo 10 it loads 13, and from 41 it stays at 41.
	 */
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

		currLevel += 1;

		if (currLevel < jumpTo) {
			currLevel = jumpTo;
		}

		if (currLevel >= levels.size()) {
			currLevel = levels.size() - 1;
		}

		loadLevel(currLevel);
	}

	/**
	 * Loads index jumpTo, clamped only from above: 100 loads index 41 when there are 42 levels.
	 * jumpTo must not be negative, because levels.get would then throw.
	 */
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

		if (currLevel >= levels.size()) {
			currLevel = levels.size() - 1;
		}

		loadLevel(currLevel);
	}

	/**
	 * Moves by jump in either direction and clamps to the list: with 42 levels, from 40 with jump
	 * 5 it loads 41, and from 2 with jump -5 it loads 0.
	 */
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
	 * Only sets a flag; the snapshot is taken inside the next drawScene, after the live frame has
	 * been drawn.
	 */
	public void save() {

		needSave = true;
	}

	/**
	 * Renders the scene into an offscreen ARGB bitmap the size of rDest and writes it as PNG to
	 * path, where the quality value 100 has no effect. The bitmap is recycled after writing. A
	 * file that cannot be opened or written only prints a stack trace. The nested drawScene call
	 * also runs the crash test and invalidate.
	 */
	private void drawSaved(String path) {
		try {
			Bitmap bitmap = Bitmap.createBitmap(rDest.width(), rDest.height(), Bitmap.Config.ARGB_8888);
			Canvas c = new Canvas(bitmap);
			drawScene(c);
			OutputStream fOut = new FileOutputStream(path);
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

	/**
	 * Samples the path at up to 60 points evenly spaced by length, starting at its beginning. A
	 * path of length 600 gives gap 10 and points at distances 0, 10, up to 590, so the last sample
	 * lies one gap before the end. The index check keeps float build-up from writing a 61st point.
	 * A path of length 0 never enters the loop, and every entry stays null.
	 */
	private PointF[] getCurvePoints(Path ptArc){
		PointF[] ptCurve = new PointF[60];
		PathMeasure pathMeasure = new PathMeasure(ptArc,false);
		float length = pathMeasure.getLength();
		float gap = length / 60;
		int index = 0;
		float[] pos = new float[2];
		for (float distance = 0; distance < length && index < 60; distance += gap) {
			pathMeasure.getPosTan(distance, pos,null);
			ptCurve[index++] = new PointF(pos[0],pos[1]);
		}
		return ptCurve;
	}
	
	/**
	 * Paints one frame in a fixed layer order, then handles side effects: places the special
	 * buttons at the path arrows, tests the steered car against the others for a crash, takes a
	 * pending snapshot, and ends with invalidate so another frame follows. Everything before
	 * restore is drawn in the rotated space; the level label after it is not.
	 */
	private void drawScene(final Canvas canvas) {
		if(isInEditMode()) return;
		canvas.save();
	    // Rotation is about the view centre; since the view is square, a quarter turn keeps the
	    // scene inside its bounds.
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

		// rSrc is not assigned anywhere in this class, so it is null here and drawBitmap scales
		// the whole background into rDest.
		canvas.drawBitmap(bmBackground, rSrc, rDest, null);
		
		// Loop cars without drawAfterArrows are drawn before the guard and the overlay, so a
		// bridge overlay hides them where it covers their path.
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
			// Same null source rectangle as the background, so the overlay is scaled into exactly
			// the same square.
			canvas.drawBitmap(bmOverlay, rSrc, rDest, null);
		}
		
		if(!drawDate.equals("")){
			// Fit the date text to about 23% of the view width
			float size = 40;
			textPaint.setTextSize(size);
			float toWidth = 0.23f*getWidth();
			float textWidth = textPaint.measureText(drawDate);
			// Starting from size 40, the size moves one step at a time: down while the text is too
			// wide, stopping below 5, or up while it is too narrow, stopping above 150. On a 1080
			// px view the target is 248.4 px; text measuring 300 px at 40 ends near size 33.
			// Growing stops at the first size that is not narrower, so it can end slightly wider
			// than the target.
			if (textWidth > toWidth) {
				while (textWidth > toWidth) {
					size -= 1;
					textPaint.setTextSize(size);
					textWidth = textPaint.measureText(drawDate);
					if (size < 5) break;
				}
			} else if (textWidth < toWidth) {
				while (textWidth < toWidth) {
					size += 1;
					textPaint.setTextSize(size);
					textWidth = textPaint.measureText(drawDate);
					if (size > 150) break;
				}
			}
			// Right-aligned with a 2% margin from the right edge; the baseline sits one text size
			// above the bottom of the view.
			canvas.drawText(drawDate, getWidth()-textWidth - 0.02f*getWidth(), getHeight() - textPaint.getTextSize(), textPaint);
		}
		
		//Draw Pathes and exit arrows
		if(needDrawPathes){
			// Paths come from the steered car only, and path i uses carPlaces slot i for its
			// arrows.
			List<CarPath> pathes = cars.get(0).getCarPathes();		
			for(int i = 0; i < pathes.size(); i++){		
				pathes.get(i).drawCarPath(canvas, pathes.get(i).getReverse());
			}
			for(int i = 0; i < pathes.size(); i++){	
				Bitmap bmArrow = carPlaces[0].bmArrow;
				Bitmap bmArrowExit = carPlaces[0].bmArrowExit;
				// For slots 1 to 3 a reversed path swaps in that slot's reverse arrow; each slot
				// also supplies its own exit arrow.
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
				
				// backgroundColor 1 or 2 replaces the arrow with the slot's first or second
				// background arrow, and a reversed path uses the slot's reverse background in
				// either case.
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
				// iArrowStep starts at the last sample, 59. When the last sample lies within 9% of
				// the width from the top, it becomes the last sample whose y is beyond that band,
				// and the exit arrow goes there; the right edge works the same way on x. On a 1000
				// px view the band is 90 px, so a path whose samples have y above 90 up to index
				// 52 puts its exit arrow at 52.
				int iArrowStep = 60-1;
				if(ptCurve[ptCurve.length-1].y < 0.09*getWidth()){
					for(int f = 0; f < ptCurve.length; f++){
						if(ptCurve[f].y > 0.09*getWidth()) iArrowStep = f;
					}
					mCar = Car.getMatrixForPath(iArrowStep, pathes.get(i), bmArrowExit, getWidth());
					canvas.drawBitmap(bmArrowExit,mCar,null);
				} else 
				if(ptCurve[ptCurve.length-1].x > getWidth()-(0.09*getWidth())){
					for(int f = 0; f < ptCurve.length; f++){
						if(ptCurve[f].x < getWidth() - (0.09*getWidth())) iArrowStep = f;
					}
					mCar = Car.getMatrixForPath(iArrowStep, pathes.get(i), bmArrowExit, getWidth());
					canvas.drawBitmap(bmArrowExit,mCar,null);
				} else {
					// A path that ends away from those two edges gets the plain or background
					// arrow at the path's maximum animation step, and its button stays at sample
					// 59.
					mCar = Car.getMatrixForPath(pathes.get(i).getMaxAnimationStep(), pathes.get(i), bmArrow, getWidth());
					canvas.drawBitmap(bmArrow,mCar,null);
				}
				
				// Buttons are positioned from their path's samples, so specialButtons needs at
				// least as many entries as the steered car has paths. Positions are refreshed on
				// every frame while paths are shown and keep their last value once paths are
				// hidden.
				specialButtons.get(i).setXY(ptCurve[iArrowStep].x, ptCurve[iArrowStep].y);
			}
		}

		for(int i = 0; i < loop_cars.size(); i++){
			if(loop_cars.get(i).drawAfterArrows){
				loop_cars.get(i).drawCar(canvas, false);
			}
		}
		
		// Main cars are drawn after the arrows and the late loop cars, so they cover both.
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
			
		// Lights are drawn last within the rotated space, over every car and button.
		for(int i = 0; i < trafficLights.size(); i++){
			trafficLights.get(i).drawTrafficLight(canvas, false);
		}	
			
		//Test crashing
		Car car1 = cars.get(0);
		// Only pairs that include the steered car are tested, and cars of type 100 are left out,
		// so they can overlap it without ending the level. A car whose bounds_pts is not set yet
		// is skipped; otherwise both point arrays are turned into lists and checked with
		// Car.isPolygonsIntersecting.
		for(int i = 1; i < cars.size(); i++){
			Car car2 = cars.get(i);
			if(car1.bounds_pts != null && car2.getCarType() != 100 && car2.bounds_pts != null){
				if(Car.isPolygonsIntersecting(Car.arrToList(car1.bounds_pts), Car.arrToList(car2.bounds_pts))){
					Log.d("AAA", "crash");	
					// A crash is reported once; loadLevel clears the flag for the next try.
					if(!crash && onSceneStateChanged != null){
						onSceneStateChanged.OnLevelComplete(false);
					}
					// crash stays true, so later frames keep marking both cars as crashed but
					// report nothing more.
					crash = true;
					car1.setCrashState();
					car2.setCrashState();
				}
			}
		}
		
		//Test needSave
		if(needSave){
			// Snapshots go to a fixed external-storage folder, one PNG per list index: index 5
			// writes 5.png and replaces an earlier one. mkdirs creates the folder if needed. The
			// flag is cleared before drawSaved because that call runs drawScene again, which would
			// otherwise save again and recurse.
			String path = "/storage/emulated/0/PDDCrossing/";
			String filename = path+currLevel + ".png";
			File file = new File(path);
			file.mkdirs();
			needSave = false;
			drawSaved(filename);
		}
		
		// Undoes the rotation saved at the top before the level label is drawn.
		canvas.restore();
		
		//Draw level info
		if(drawLevelInfo){
			canvas.drawText(""+level.levelInfo, 40, 40, paint);
		}
		
		// Requesting a redraw at the end of every frame keeps onDraw running again and again;
		// apart from touches, this class has no other redraw trigger.
		invalidate();
	}

	/**
	 * All drawing goes through drawScene so that drawSaved can reuse the same code for a snapshot.
	 */
	@Override
	protected void onDraw(final Canvas canvas) {
		drawScene(canvas);
	}

	/**
	 * Consumes only ACTION_DOWN and returns false for every other action. A tap while blocked is
	 * swallowed. Otherwise each visible button is tested against the touch point mapped back
	 * through levelAngle, and a hit sends the steered car down that button's path, starts any
	 * tagged cars, hides every button and turns off path drawing.
	 */
	@Override
	public boolean onTouchEvent(final MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			if(blocked) return true;
			for (int i = 0; i < specialButtons.size(); i++) {
				if (specialButtons.get(i).visible) {
					RectF bt = specialButtons.get(i).bounds;
					float x = event.getX();
					float y = event.getY();
					
					// The mapping undoes the canvas rotation, using the width as the side of the
					// square view. On a 1000 px view with levelAngle 1, a touch at (200, 300) is
					// tested at (300, 800).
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
						// A traffic guard always blocks further taps until some car stops.
						if(trafficGuard != null){
							blocked = true; 
						}
						if(trafficLights != null){
							if(trafficLights.size() > 0){
								boolean needblock = false;
								// A light whose type is outside 0 to 3 and which is not blinking
								// blocks further taps; lights of types 0 to 3, or blinking ones,
								// never do.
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
						// Button index i is the path index: the first button sends the car down
						// the first path type listed for it in initLevels.
						cars.get(0).setCurrentPath(i);
						cars.get(0).startAnimation();
						// Each start tag whose result equals the tapped result starts every car
						// whose tag matches, which is how the extra tag-1 cars in initLevels move
						// only for one particular answer.
						for(int s = 0; s < cars.get(0).starttag.size(); s++){
							StartTag tag = cars.get(0).starttag.get(s);
							if(tag.startFromTag != 0 && tag.startWithResult == specialButtonResult){
								for(int f = 0; f < cars.size(); f++){
									if(cars.get(f).tag == tag.startFromTag) cars.get(f).startAnimation();
								}
							}
						}
						// Hiding every button also makes the remaining iterations of the outer
						// loop skip, so a single touch selects at most one button.
						for (int j = 0; j < specialButtons.size(); j++) {
							specialButtons.get(j).visible = false;
						}
						needDrawPathes = false;
					}
				}
			}
			// A redraw is requested for any ACTION_DOWN, whether or not a button was hit.
			invalidate();
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * Reports a square of display width by display width whatever the parent's measure specs are;
	 * setMeasuredDimension replaces the size the super call set. rDest in loadLevel uses the same
	 * square, so the scene fills the view exactly.
	 */
	@Override
	protected void onMeasure(final int widthMeasureSpec,
			final int heightMeasureSpec) {		
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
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
	
	/**
	 * Returns -1 when the level has no guard, otherwise the guard's current type, which stop
	 * callbacks may have changed since the level loaded.
	 */
	public int getTrafficGuardPosition(){
		if(trafficGuard == null){ 
			return -1;
		} else {
			return trafficGuard.getTrafficGuardType();
		}
	}
	
    /**
     * Callbacks into the host: OnLevelComplete comes from a main car's stop callback or from the
     * first crash of an attempt, OnPrepareLevelComment from the end of loadLevel or from
     * performOnPrepareLevelComment, and OnShowWrongExitComment from a stop after a wrong-exit tap.
     */
    public interface OnSceneStateChanged{
        void OnLevelComplete(boolean success);
        void OnPrepareLevelComment(int trafficLightMode, String resCommentName);
        void OnShowWrongExitComment();
    }
}
