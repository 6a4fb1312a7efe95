/*
 * Loads every level of the free and full builds into the scene and checks each level's button
 * layout. It then checks the date-driven levels, the Russian comment dialogs and the two rule
 * screens. Native graphics mode makes drawing produce real button rectangles. Levels are reached
 * by zero-based index through loadJumpLevel, and index and label need not match: index 56 is level
 * 58.
 */
package world.easysolution.pddparking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.RectF;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import world.easysolution.pddparking.utils.Settings;

/** The level data, the comments and the rule pages. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LevelDataTest {

	/**
	 * For every level index it jumps there, draws, and requires as many buttons as the first car
	 * has paths. Each button must lie inside a square the width of the scene, and no two buttons
	 * may overlap.
	 */
	private static void checkAllLevels(SceneView scene, int count) {
		assertEquals(count, Scenes.levels(scene).size());
		int w = scene.getWidth();
		for (int n = 0; n < count; n++) {
			scene.loadJumpLevel(n);
			Scenes.draw(scene);
			Level level = Scenes.level(scene);
			int buttons = level.specialButtons.size();
			assertEquals(level.levelInfo, buttons, Scenes.cars(scene).get(0).getCarPathes().size());
			for (int i = 0; i < buttons; i++) {
				RectF b = Scenes.button(scene, i);
				// The bottom is also compared with the width, so the play area is taken to be
				// square.
				assertTrue(level.levelInfo + " button " + i + " " + b, b.left >= 0 && b.top >= 0 && b.right <= w && b.bottom <= w);
				for (int j = 0; j < i; j++)
					assertFalse(level.levelInfo + " buttons " + j + ", " + i, RectF.intersects(b, Scenes.button(scene, j)));
			}
		}
	}

	@Test
	public void everyFreeAndFullLevelLoadsWithItsButtonsInTheSceneAndApart() {
		// The default start yields 42 levels; starting under the full package name yields 78.
		checkAllLevels(Scenes.scene(Scenes.startMain()), 42);
		checkAllLevels(Scenes.scene(Scenes.startMain("world.easysolution.pddparking")), 78);
	}

	@Test
	public void dateLevelsShowTodayAndTheirRightButtonFollowsTheDaysParity() {
		SceneView scene = Scenes.scene(Scenes.startMain("world.easysolution.pddparking"));
		java.util.Date now = new java.util.Date();
		// The parity of the day of the month decides the expected button result. On the 14th,
		// level 43 expects result 0 and level 58 expects result 2; on the 15th it is the other way
		// round.
		boolean even = Integer.parseInt(SceneView.dateToString(now, "dd")) % 2 == 0;
		scene.loadJumpLevel(42);
		assertEquals("level 43", Scenes.level(scene).levelInfo);
		assertEquals(SceneView.dateToString(now, "dd.MM.yyyy"), Scenes.level(scene).drawDate);
		assertEquals(even ? 0 : 2, Scenes.level(scene).specialButtons.get(0).specialButtonResult);
		scene.loadJumpLevel(56);
		assertEquals("level 58", Scenes.level(scene).levelInfo);
		assertEquals(SceneView.dateToString(now, "dd.MM.yyyy"), Scenes.level(scene).drawDate);
		assertEquals(even ? 2 : 0, Scenes.level(scene).specialButtons.get(0).specialButtonResult);
	}

	@Test
	public void russianCommentsShowTheLevelsCommentAndTheWrongExitText() {
		MainActivity english = Scenes.startMain();
		// With the default English language the comments button is hidden.
		assertEquals(View.GONE, english.findViewById(R.id.btnComments).getVisibility());

		// Saving ru before starting a new activity makes that activity run in Russian.
		new Settings(RuntimeEnvironment.getApplication()).setLanguage("ru");
		MainActivity main = Scenes.startMain();
		SceneView scene = Scenes.scene(main);
		scene.loadJumpLevel(4);
		assertEquals(View.VISIBLE, main.findViewById(R.id.btnComments).getVisibility());
		main.findViewById(R.id.btnComments).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		String text = ((TextView) dialog.findViewById(R.id.tvComment)).getText().toString();
		// The level-5 comment must begin with its level header and mention arrow 2.
		assertTrue(text, text.startsWith("Уровень 5.") && text.contains("стрелка 2"));
		dialog.dismiss();

		scene.loadJumpLevel(0);
		Scenes.draw(scene);
		// On level 1, result 1 is the wrong exit, and after 3.5 s its dialog text appears.
		Scenes.tap(scene, Scenes.buttonWithResult(scene, 1));
		Scenes.play(scene, 3500);
		text = ((TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tvComment)).getText().toString();
		assertTrue(text, text.startsWith("Так выезжать нельзя."));
	}

	@Test
	public void rulesScreenShowsTheIndexAndBackAfterALinkLoadsItAgain() {
		PDDActivity pdd = Robolectric.buildActivity(PDDActivity.class).setup().get();
		WebView web = (WebView) pdd.findViewById(R.id.wwInfo);
		assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("href=\"pdd/12.html\""));
		web.loadUrl("file:///android_asset/pdd/12.html");
		Object linkFollowed = shadowOf(web).getLastLoadDataWithBaseURL();
		// Back returns false, yet the screen stays open and reloads the index. This shows as a new
		// load call whose data again links to section 12.
		assertFalse(pdd.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertNotSame(linkFollowed, shadowOf(web).getLastLoadDataWithBaseURL());
		assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("href=\"pdd/12.html\""));
		assertFalse(pdd.isFinishing());
	}

	@Test
	public void crossingRulesScreenShowsSectionTwelve() {
		PDDCrossingActivity pdd = Robolectric.buildActivity(PDDCrossingActivity.class).setup().get();
		WebView web = (WebView) pdd.findViewById(R.id.wwInfo);
		// The crossing rules screen loads the page for section 12, checked by its heading.
		assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("<h2>12. Остановка и стоянка</h2>"));
	}
}
