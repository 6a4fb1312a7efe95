package world.easysolution.pddparking;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.media.SoundPool;
import android.util.AttributeSet;
import android.view.View;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

public class SceneView extends View {

    /* Используется для загрузки и воспроизведения звука */
    private SoundPool mSoundPool;
    private TrafficGuard trafficGuard;
    private OnSceneStateChanged onSceneStateChanged;
    // The Main Bitmap that we will draw the scene images into
    private Bitmap bmBackground;
    private Bitmap bmOverlay;
    // Rect objects to use for clearing and positioning of the graphics
    private Rect rSrc, rDest;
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
     * Fixed number of slots; each one stays null until it is assigned.
     */
    private CarPlace[] carPlaces = new CarPlace[MAX_CAR_PLACES];
    private List<Car> cars = new ArrayList<Car>();
    private List<Car> static_cars = new ArrayList<Car>();
    private List<Car> loop_cars= new ArrayList<Car>();
    private List<TrafficLight> trafficLights = new ArrayList<TrafficLight>();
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
    private int mStreamId = 0; // Идентификатор потока

    public List<Integer> levelMemory = new ArrayList<Integer>();
    private boolean needSave = false;
    private boolean blocked = false;
    private Level level = null;
    private int levelAngle = 0;
    private int specialButtonResult = 0;
    /**
     * Values returned by setTrafficLights.
     */
    public static final int TRAFFIC_LIGHT_DISSAPEAR = 0,
            TRAFFIC_LIGHT_NO_LIGHT = 1,
            TRAFFIC_LIGHT_YELLOW_MODE = 2;

    private Context context;
    public boolean drawLevelInfo = false;
    private String drawDate = "";

    /* Конструктор данного класса*/
    public SceneView(Context context) {
        super(context);
        this.context = context;
        // The level list must be filled before loadLevel, which reads it by index; currLevel is
        // still 0 here, so the first level is loaded.
        initLevels();
        loadLevel(currLevel);
    }

    public SceneView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initLevels();
        loadLevel(currLevel);
    }

    public SceneView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initLevels();
        loadLevel(currLevel);
    }

    /**
     * Only one listener is kept; a new call replaces the old one, and null removes it.
     */
    public void setOnSceneStateChanged(OnSceneStateChanged onSceneStateChanged) {
        this.onSceneStateChanged = onSceneStateChanged;
    }

    /**
     * Rolls 0..4 on a new Random each call, so the outcome cannot be replayed: 0 gives blinking
     * lights, 1 gives lights with no signal, and 2..4 add nothing and return 0, which equals
     * TRAFFIC_LIGHT_DISSAPEAR.
     */
    public int setTrafficLights(Level level, int crossingType) {
        Random rand = new Random();
        int res = 0;
        //Задаем цвета светофоров и инициализируем их начальное состояние
        int rnd = rand.nextInt(5);
        //1 шанс из 5, что светофоры будут мигать
        if (rnd == 0) {
            // Crossing types other than 0, 1, 4, 5 and 6 add no lights and return 0 even on a roll
            // of 0 or 1.
            if (crossingType==0){
                // The same four lights are added in every case, with ids 0, 1, 3, 2 in that order;
                // only the last flag changes.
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
            else if ((crossingType==5)||(crossingType==6)||(crossingType==1)||(crossingType==4)){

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
            if (crossingType==0){
                // Here the flag is false, while in yellow mode it is true.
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

            else if ((crossingType==5)||(crossingType==6)||(crossingType==1)||(crossingType==4)){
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
        return res;
    }


    /**
     * A new formatter is built on every call because SimpleDateFormat is not thread-safe and must
     * not be shared. It uses the default locale. A null format throws NullPointerException, and an
     * invalid pattern throws IllegalArgumentException.
     */
    public static String dateToString(Date date, String format) {
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        return formatter.format(date);
    }


    public interface OnSceneStateChanged{
        void OnLevelComplete(boolean success);
        void OnPrepareLevelComment(int start_delay, String levelNameId);
        void OnShowWrongExitComment();
    }
}
