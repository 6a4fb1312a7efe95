/*
 * Plays levels through the main screen with Robolectric, tapping buttons by their result and
 * advancing the clock. It checks car states, the account text and its colour, dialogs, sound and
 * restarts. As the tests show, result 0 is the exit that pays 100, and on level 1 result 2 sends
 * the police and costs 1000. Result 1 there is a wrong way out that shows a comment and costs
 * nothing.
 */
package world.easysolution.pddparking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.media.SoundPool;
import android.widget.TextView;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Playing levels through the scene as the main screen joins it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlayTest {

	private MainActivity main;
	private SceneView scene;

	@Before
	public void setUp() {
		// AsyncTask work runs inline on the calling thread, so its results are ready without
		// waiting.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		main = Scenes.startMain();
		scene = Scenes.scene(main);
	}

	private int color() {
		// Colour of the account text: green after a win and red after a fine.
		return ((TextView) main.findViewById(R.id.tvAccount)).getCurrentTextColor();
	}

	@Test
	public void rightExitDrivesAddsHundredAndLoadsARandomLevel() {
		Level first = Scenes.level(scene);
		Car car = Scenes.cars(scene).get(0);
		Scenes.tap(scene, Scenes.buttonWithResult(scene, 0));
		// Half a second after the tap the car is driving; after 3 s more it has arrived and the
		// level has changed.
		Scenes.play(scene, 500);
		assertEquals(2, car.getAnimState());
		Scenes.play(scene, 3000);
		assertTrue(Scenes.account(main).endsWith(" 100 р."));
		assertEquals(Color.GREEN, color());
		assertNotSame(first, Scenes.level(scene));
		// One finished level is now in levelMemory, and the first car of the new level is waiting.
		assertEquals(1, scene.levelMemory.size());
		assertEquals(0, Scenes.cars(scene).get(0).getAnimState());
	}

	@Test
	public void wrongResultStartsPoliceWithSirenThenFailsOnceAndRestarts() {
		// level 1: the first button has result 2, the second car is a police car
		Car police = Scenes.cars(scene).get(1);
		assertEquals(100, police.getCarType());
		Scenes.tap(scene, Scenes.buttonWithResult(scene, 2));
		// After 3.2 s the police car drives and the siren has played, but the account is still 0;
		// the fine arrives within the next 3.5 s.
		Scenes.play(scene, 3200);
		assertEquals(2, police.getAnimState());
		SoundPool pool = Scenes.field(scene, "mSoundPool");
		assertTrue(shadowOf(pool).wasResourcePlayed(R.raw.siren));
		assertTrue(Scenes.account(main).endsWith(" 0 р."));
		Scenes.play(scene, 3500);
		assertTrue(Scenes.account(main), Scenes.account(main).endsWith(" -1000 р."));
		assertEquals(Color.RED, color());
		// The same level reloads with new Car objects, and 4 s later the fine has not been charged
		// a second time.
		assertEquals("level 1", Scenes.level(scene).levelInfo);
		assertNotSame(police, Scenes.cars(scene).get(1));
		Scenes.play(scene, 4000);
		assertTrue(Scenes.account(main).endsWith(" -1000 р."));
	}

	@Test
	public void wrongWayOutShowsCommentAndOkRestarts() {
		Car car = Scenes.cars(scene).get(0);
		Scenes.tap(scene, Scenes.buttonWithResult(scene, 1));
		// The scene halts on the dialog, keeping the player's car object, until the negative
		// button restarts the level with no fine.
		Scenes.play(scene, 3500);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		TextView text = (TextView) dialog.findViewById(R.id.tvComment);
		assertTrue(text.getText().toString().startsWith("You may not go this way."));
		assertSame(car, Scenes.cars(scene).get(0));
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		Scenes.play(scene, 50);
		assertNotSame(car, Scenes.cars(scene).get(0));
		assertEquals("level 1", Scenes.level(scene).levelInfo);
		assertTrue(Scenes.account(main).endsWith(" 0 р."));
	}

	@Test
	public void taggedDangerCarStartsWithPlayerAndTheirCrashFailsOnce() {
		scene.loadJumpLevel(4);
		Scenes.draw(scene);
		assertEquals("level 5", Scenes.level(scene).levelInfo);
		List<Car> cars = Scenes.cars(scene);
		Car player = cars.get(0);
		// Result 3 on level 5 starts car 2 together with the player while car 1 keeps waiting. The
		// loop then polls every 50 ms, for up to 4 s, until the crash fine shows.
		Scenes.tap(scene, Scenes.buttonWithResult(scene, 3));
		Scenes.play(scene, 100);
		assertEquals(2, cars.get(2).getAnimState());
		assertEquals(0, cars.get(1).getAnimState());
		for (int t = 0; t < 4000 && !Scenes.account(main).endsWith(" -1000 р."); t += 50)
			Scenes.play(scene, 50);
		assertTrue(Scenes.account(main), Scenes.account(main).endsWith(" -1000 р."));
		// the crashed cars stay crashed for the frames before the restart; the crash counts once
		Scenes.draw(scene);
		Scenes.draw(scene);
		assertTrue(Scenes.account(main), Scenes.account(main).endsWith(" -1000 р."));
		// The restart follows within 100 ms with a new player car, and the fine is still charged
		// only once.
		Scenes.play(scene, 100);
		assertEquals("level 5", Scenes.level(scene).levelInfo);
		assertNotSame(player, Scenes.cars(scene).get(0));
		assertTrue(Scenes.account(main), Scenes.account(main).endsWith(" -1000 р."));
	}

	@Test
	public void loopCarGoesRoundAgainWithATypeFromItsArray() {
		scene.loadJumpLevel(2);
		Scenes.draw(scene);
		Car loop = Scenes.<List<Car>>field(scene, "loop_cars").get(0);
		// By 6.3 s the loop car has finished a run and waits in state 1 with a newly drawn
		// simpleAuto type; 2 s later it drives again.
		Scenes.play(scene, 6300);
		assertEquals(1, loop.getAnimState());
		int type = loop.getCarType();
		assertTrue(type == Car.simpleAuto[0] || type == Car.simpleAuto[1]);
		Scenes.play(scene, 2000);
		assertEquals(2, loop.getAnimState());
	}

	@Test
	public void blockingTramSwallowsTapsUntilItHasPassed() {
		scene.loadJumpLevel(9);
		Scenes.draw(scene);
		assertEquals("level 10", Scenes.level(scene).levelInfo);
		Car car = Scenes.cars(scene).get(0);
		Scenes.tap(scene, Scenes.buttonWithResult(scene, 0));
		// While the tram blocks the way, the tap is ignored and the car stays in state 0; after
		// 3.7 s more, a new tap starts it.
		Scenes.play(scene, 500);
		assertEquals(0, car.getAnimState());
		Scenes.play(scene, 3700);
		Scenes.tap(scene, Scenes.buttonWithResult(scene, 0));
		Scenes.play(scene, 100);
		assertEquals(2, car.getAnimState());
	}

	@Test
	public void freedCarNeverReportsItsStop() {
		Car car = Scenes.cars(scene).get(0);
		Scenes.tap(scene, Scenes.buttonWithResult(scene, 0));
		Scenes.play(scene, 1000);
		// restart frees the old car in mid-run. Its ticks stop, it stays in state 2 and never
		// reports arriving, so nothing is paid.
		scene.restart();
		Scenes.play(scene, 4000);
		assertEquals(2, car.getAnimState());
		assertTrue(Scenes.account(main).endsWith(" 0 р."));
	}
}
