package world.easysolution.pddparking;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * A view holding one parking scene. loadLevel fills it with the background, lights, guard, special
 * buttons and the three car groups of a level, and wires what happens when each car stops.
 */
public class SceneView extends View {

    private boolean needDrawPathes = true;
    private OnSceneStateChanged onSceneStateChanged;
    private CarPlace carPlaces[] = new CarPlace[4];
    private List<Car> cars = new ArrayList<Car>();
    private List<Car> static_cars = new ArrayList<Car>(); // то есть неживые - статические
    /**
     * These cars restart themselves after a delay, with a randomly chosen type.
     */
    private List<Car> loop_cars = new ArrayList<Car>();
    private List<TrafficLight> trafficLights = new ArrayList<TrafficLight>();
    private List<SpecialButton> specialButtons = new ArrayList<SpecialButton>();
    private boolean crash = false;
    private Bitmap bmBackground;
    private Bitmap bmOverlay;
    private SoundPool mSoundPool;
    private Rect rDest;
    private TrafficGuard trafficGuard;
    private List<Level> levels = new ArrayList<Level>();
    private int mSoundId = 1;
    /**
     * Holds the id of the looping sound stream, or 0 while none has been started.
     */
    private int mStreamId = 0;
    private boolean blocked = false;
    private Level level = null;
    /**
     * Decides what a stopping main car triggers: 0, 1, or 2 to 4.
     */
    private int specialButtonResult = 0;
    private String drawDate = "";
    private Context context;

    public void loadLevel(int levelNumber) {
        // In the layout editor this returns before touching the context, the sound pool or the
        // resources.
        if (isInEditMode())
            return;
        // The crash flag is cleared so that a new level does not start in a crashed state.
        crash = false;

        // This pauses any sound loop left running from the previously loaded level. A stream id of
        // 0 means none was started.
        if (mStreamId != 0)
            mSoundPool.pause(mStreamId);

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        // The rectangle is square: both sides use the display width.
        rDest = new Rect(0, 0, display.getWidth(), display.getWidth());
        int w = display.getWidth();
        // The car width is 9% of the display width, truncated to an int. For example, 1080 px
        // gives 97, and a double-width car gets 194.
        int nCarWidth = (int) (w * 0.09f);

        // levelNumber must be a valid index into levels; otherwise get throws.
        level = levels.get(levelNumber);
        // drawDate follows the loaded level.
        drawDate = level.drawDate;

        for (int i = 0; i < 4; i++) {
            carPlaces[i] = new CarPlace();
            if (carPlaces[i].bmArrow == null) {
                // Resource names use the 1-based place number. For i = 0 these are
                // special_button1, special_button1background1, special_button1background2,
                // special_button1reverse_background1, arrow_exit1 and special_button1reverse.
                // getIdentifier returns 0 for a missing name, and the bitmap is then left as it
                // was.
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
        // Path drawing is requested again because the scene is being rebuilt.
        needDrawPathes = true;

        // This method never clears bmBackground, so the picture is decoded only while it is still
        // null. The mapping is crossingType 1000+n to parking(n+1); for example, 1027 gives
        // parking28. Only 1003, 1004 and 1027 also set bmOverlay, and 1027 reuses parking5_bridge.
        // A type with no branch here, such as 1008 or 1030, leaves bmBackground unchanged.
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

        // The trafficLights, specialButtons, cars, loop_cars and static_cars lists are appended to
        // here and never cleared in this method. carPlaces, by contrast, is replaced.
        for (int i = 0; i < level.trafficLights.size(); i++) {
            TrafficLightInfo trafficLightInfo = level.trafficLights.get(i);
            TrafficLight tl = new TrafficLight(context, trafficLightInfo.trafficLightType, trafficLightInfo.dx, trafficLightInfo.dy, trafficLightInfo.needBlink);
            trafficLights.add(tl);
        }
        // When the level has no guard, trafficGuard keeps whatever value it already held.
        if (level.trafficGuard != null) {
            TrafficGuardInfo trafficGuardInfo = level.trafficGuard;
            TrafficGuard tg = new TrafficGuard(context, trafficGuardInfo.trafficGuardType, trafficGuardInfo.dx, trafficGuardInfo.dy, trafficGuardInfo.changes);
            trafficGuard = tg;
        }

        for (int i = 0; i < level.specialButtons.size(); i++) {
            SpecialButtonInfo specialButtonInfo = level.specialButtons.get(i);
            SpecialButton sb = new SpecialButton(context, specialButtonInfo.specialButtonResult);
            specialButtons.add(sb);
        }

        for (int i = 0; i < level.cars.size(); i++) {
            CarInfo carInfo = level.cars.get(i);
            Car car;
            // pathTypes must hold at least one entry. The first path goes to the constructor and
            // the rest are appended in order from index 1.
            if (carInfo.carType == 302) // double-width vehicle
                car = new Car(context, carInfo.carType, carInfo.pathTypes.get(0), carInfo.priority, 2 * nCarWidth, carInfo.minCurStep, carInfo.speed);
            else
                car = new Car(context, carInfo.carType, carInfo.pathTypes.get(0), carInfo.priority, nCarWidth, carInfo.minCurStep, carInfo.speed);

            for (int j = 1; j < carInfo.pathTypes.size(); j++)
                car.addCarPath(carInfo.pathTypes.get(j));

            // starttag and tag are copied only for the main cars, not for loop or static cars.
            car.starttag = (carInfo.starttag);
            car.tag = carInfo.tag;
            if (carInfo.blinkLeftNeeded)
                car.setBlinkLeftNeeded(true);
            if (carInfo.blinkRightNeeded)
                car.setBlinkRightNeeded(true);
            car.blinkChanges = carInfo.blinkChanges;
            car.setOnCarStateChanged(new Car.OnCarStateChanged() {
                @Override
                public void OnStop(Car car) {
                    // Any car's stop clears blocked, including a car that does not belong to the
                    // blocking loop car.
                    blocked = false;
                    if (trafficGuard != null) {
                        // Guard changes are keyed by the stopped car's priority. Every matching
                        // entry is applied in list order, so the last match wins.
                        for (int i = 0; i < trafficGuard.changes.size(); i++) {
                            if (car.getPriority() == trafficGuard.changes.get(i).step) {
                                trafficGuard.setTrafficGuardType(trafficGuard.changes.get(i).newTrafficType);

                            }
                        }

                    }

                    if (trafficLights != null && trafficLights.size() > 0)
                        for (int i = 0; i < level.trafficLightsChanges.size(); i++) {
                            Log.d("AAA", "trafficLightsChanges.size() = " + level.trafficLightsChanges.size() + "car.getPriority() = " + car.getPriority() + " trafficLightsChanges.get(i).step = " + level.trafficLightsChanges.get(i).step);
                            if (car.getPriority() == level.trafficLightsChanges.get(i).step) {
                                // switch the lights only when no other car of this step is still moving
                                boolean flag = false;
                                for (int k = 0; k < cars.size(); k++) {
                                    Car c = cars.get(k);
                                    // The lights only change when no other car with the same step
                                    // is in anim state 2. With two cars on one step, the second
                                    // one to stop performs the switch.
                                    if ((c != car) && c.getPriority() == level.trafficLightsChanges.get(i).step && (c.getAnimState() == 2)) {
                                        flag = true;
                                        break;
                                    }
                                }
                                if (!flag)
                                    for (int j = 0; j < trafficLights.size(); j++) {
                                        Log.d("AAA", "1");
                                        // The j-th light takes the j-th entry of newTrafficType,
                                        // so each change needs at least as many entries as there
                                        // are lights.
                                        trafficLights.get(j).setTrafficLightType(level.trafficLightsChanges.get(i).newTrafficType.get(j));
                                    }
                            }
                        }
                    // The looping sound is paused when a car of type 100 or 101 stops. It is
                    // resumed, not restarted, the next time a car of type 100 starts under results
                    // 2 to 4.
                    if (car.getCarType() == 100 || car.getCarType() == 101) {
                        mSoundPool.pause(mStreamId);
                    }

                    // specialButtonResult selects the outcome of a stop. 0 reports a completed
                    // level, and 1 asks for the wrong-exit comment. For 2 to 4 the values are
                    // distinct, so at most one of these branches runs.
                    if (specialButtonResult == 0) {
                        if (onSceneStateChanged != null)
                            onSceneStateChanged.OnLevelComplete(true);
                    } else if (specialButtonResult == 1) {
                        if (onSceneStateChanged != null)
                            onSceneStateChanged.OnShowWrongExitComment();
                    } else if (specialButtonResult == 2) {
                        // Results 2, 3 and 4 start the car at index 1, 2 or 3 of cars, so the
                        // level must list at least that many cars. This happens only when the car
                        // that stopped has type 1. A stop by any other car reports
                        // OnLevelComplete(false) instead.
                        if (car.getCarType() == 1) {
                            Car nextcar = cars.get(1);
                            nextcar.startAnimation();
                            if (nextcar.getCarType() == 100) {

                                // A stream id of 0 means no loop has been started yet. The loop is
                                // then started with loop count -1, which repeats it until it is
                                // paused. Otherwise the paused stream is resumed rather than
                                // played a second time. If play returns 0, the next car of type
                                // 100 tries play again.
                                if (mStreamId == 0) {
                                    AudioManager mgr = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                                    float streamVolumeCurrent = mgr.getStreamVolume(AudioManager.STREAM_MUSIC);
                                    float streamVolumeMax = mgr.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                                    // The volume is the music stream's current level divided by
                                    // its maximum, applied to both channels. For example, a level
                                    // of 7 with a maximum of 15 gives about 0.47.
                                    float volume = streamVolumeCurrent / streamVolumeMax;
                                    mStreamId = mSoundPool.play(mSoundId, volume, volume, 1, -1, 1f);
                                } else {
                                    mSoundPool.resume(mStreamId);
                                }

                            }
                        } else if (onSceneStateChanged != null)
                            onSceneStateChanged.OnLevelComplete(false);
                    }
                    if (specialButtonResult == 3) {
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
                    if (specialButtonResult == 4) {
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
            cars.add(car);
        }

        for (int i = 0; i < level.loop_cars.size(); i++) {
            CarInfo carInfo = level.loop_cars.get(i);
            Car car;
            if (carInfo.carType == 302) // double-width vehicle
                car = new Car(context, carInfo.carType, carInfo.pathTypes.get(0), carInfo.priority, 2 * nCarWidth, carInfo.minCurStep, carInfo.speed);
            else
                car = new Car(context, carInfo.carType, carInfo.pathTypes.get(0), carInfo.priority, nCarWidth, carInfo.minCurStep, carInfo.speed);

            // Only loop cars take drawAfterArrows from the level data.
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
                    blocked = false;
                    // restart the looping car with a random type after the delay
                    if (carInfo.loop_delay > 0) {
                        Random rand = new Random();
                        int randomNum = rand.nextInt(carInfo.carTypes.length);
                        car.initCar(carInfo.carTypes[randomNum], carInfo.pathTypes.get(0), carInfo.priority, nCarWidth, carInfo.minCurStep, carInfo.speed);
                        car.startAnimationAfterDelay(carInfo.loop_delay);
                    }

                }
            });
            // If any loop car marks a block situation, blocked is set before any car has run.
            if (carInfo.blockSituation)
                blocked = true;
            // Loop cars are scheduled here with their own start delay. Main cars are not started
            // in this method.
            car.startAnimationAfterDelay(carInfo.start_delay);
            loop_cars.add(car);


        }

        // Static cars get no stop listener and are not started, so they only keep their initial
        // path and blink settings.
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
        // The listener is told last, once every light, guard, button and car of the level exists.
        if (onSceneStateChanged != null)
            onSceneStateChanged.OnPrepareLevelComment(level.trafficLightMode, level.comment);

    }

}
