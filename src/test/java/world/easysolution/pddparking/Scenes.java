/*
 * Drives the app in Robolectric tests. startMain launches StartActivity with an optional "Unlock"
 * extra, follows the intent it fires to MainActivity, keeps that activity's controller in a shared
 * static field and draws the scene once. The other helpers read private SceneView fields by
 * reflection, render views to an off-screen bitmap, advance the main looper in 50 ms steps and
 * press the centre of a special button. buttonWithResult returns an index that tap then uses in
 * the scene's specialButtons list.
 */
package world.easysolution.pddparking;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Test helper: starts the main screen and drives its scene as a player would. */
class Scenes {

	static MainActivity startMain() {
		// Passes a null Unlock value; ScreenTest uses this start for the free version.
		return startMain(null);
	}

	/**
	 * Holds the most recent MainActivity controller and is overwritten by each startMain, so a
	 * test can reach an activity recreated after startMain returned.
	 */
	static ActivityController<MainActivity> controller;

	static MainActivity startMain(String unlock) {
		ActivityController<StartActivity> start = Robolectric.buildActivity(StartActivity.class,
				new android.content.Intent(android.content.Intent.ACTION_MAIN).putExtra("Unlock", unlock)).create();
		// StartActivity only gets create(): the test needs just the intent it fires, which the
		// shadow records instead of starting it.
		android.content.Intent next = shadowOf(start.get()).getNextStartedActivity();
		// setup() brings MainActivity to resumed and visible, so the scene has a size when draw
		// builds its bitmap.
		controller = Robolectric.buildActivity(MainActivity.class, next).setup();
		MainActivity main = controller.get();
		draw(scene(main));
		return main;
	}

	static SceneView scene(Activity main) {
		return (SceneView) main.findViewById(R.id.svCrossing);
	}

	static String account(Activity main) {
		return ((TextView) main.findViewById(R.id.tvAccount)).getText().toString();
	}

	/**
	 * Finds the field only on the owner's runtime class, not on superclasses. Any reflection
	 * failure becomes an AssertionError, so the test fails without declaring checked exceptions. A
	 * wrong T shows up as a ClassCastException at the caller.
	 */
	@SuppressWarnings("unchecked")
	static <T> T field(Object owner, String name) {
		try {
			Field f = owner.getClass().getDeclaredField(name);
			f.setAccessible(true);
			return (T) f.get(owner);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	static Level level(SceneView scene) {
		return field(scene, "level");
	}

	static List<Car> cars(SceneView scene) {
		return field(scene, "cars");
	}

	static List<Level> levels(SceneView scene) {
		return field(scene, "levels");
	}

	static void draw(View view) {
		// createBitmap throws when the width or height is zero, so the view must already be laid
		// out.
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		bitmap.recycle();
	}

	/** Runs the main looper for the given time, drawing the scene every 50 ms. */
	static void play(View view, long millis) {
		// Time is rounded up to whole 50 ms steps: play(v, 120) idles three times, 150 ms in all,
		// and millis of 0 or less does nothing.
		for (long t = 0; t < millis; t += 50) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			draw(view);
		}
	}

	static RectF button(SceneView scene, int index) {
		List<SpecialButton> buttons = field(scene, "specialButtons");
		// index must be below the list size, or get throws.
		return buttons.get(index).bounds;
	}

	static void tap(SceneView scene, int index) {
		RectF b = button(scene, index);
		long now = SystemClock.uptimeMillis();
		// Only ACTION_DOWN is sent, with down and event time both set to now; no ACTION_UP
		// follows.
		MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, b.centerX(), b.centerY(), 0);
		scene.dispatchTouchEvent(down);
		down.recycle();
	}

	/** Index of the first button of the current level with this result. */
	static int buttonWithResult(SceneView scene, int result) {
		// tap indexes specialButtons with the returned value, so this list and that one are taken
		// to be in the same order.
		List<SpecialButtonInfo> infos = level(scene).specialButtons;
		for (int i = 0; i < infos.size(); i++)
			if (infos.get(i).specialButtonResult == result)
				return i;
		throw new AssertionError("no button with result " + result);
	}
}
