/*
 * Robolectric tests of MainActivity, with screens started through Scenes. They cover the language
 * dialog, the Unlock extra, the debug panel, the remove-ads links, the secondary screens and when
 * the rating dialog and interstitial appear. State is read through views, Settings, KeyStore,
 * Robolectric shadows and reflective reads of SceneView fields. Several checks depend on call
 * order within one test. For example, the rating dialog must appear on exactly the 20th
 * doLoadLevel call. Interstitials are counted as log lines tagged InterstitialAd, which
 * InterstitialAd.show writes.
 */
package world.easysolution.pddparking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import world.easysolution.pddparking.utils.Settings;

/** The main screen's buttons, the language, the full version, the debug panel and the ads. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenTest {

	private static int visibility(MainActivity main, int id) {
		return main.findViewById(id).getVisibility();
	}

	@Test
	public void languageDialogSavesRussianRecreatesTheScreenAndTheNextStartAppliesIt() {
		MainActivity main = Scenes.startMain();
		// The how-to button is hidden in the default language and only shown once Russian is
		// chosen.
		assertEquals(View.GONE, visibility(main, R.id.btnHowTo));
		main.findViewById(R.id.btnLanguage).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Item 1 of the dialog must be Russian. Idling the main looper lets the click's work
		// finish before Settings and Scenes.controller are read.
		shadowOf(dialog).clickOnItem(1);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("ru", new Settings(main).getLanguage());

		MainActivity recreated = Scenes.controller.get();
		assertNotSame(main, recreated);
		// Both the recreated screen and a fresh start must be in Russian, so the choice has to
		// persist through Settings and not only in the recreated activity.
		for (MainActivity screen : new MainActivity[] {recreated, Scenes.startMain()}) {
			assertTrue(Scenes.account(screen), Scenes.account(screen).startsWith("Счёт:"));
			assertEquals(View.VISIBLE, visibility(screen, R.id.btnHowTo));
			assertEquals("Как играть", ((Button) screen.findViewById(R.id.btnHowTo)).getText().toString());
			assertEquals(View.VISIBLE, visibility(screen, R.id.btnPDD));
			assertEquals(View.VISIBLE, visibility(screen, R.id.btnPDDCrossing));
		}
	}

	@Test
	public void unlockExtraStoresTheKeyForAFullVersionWithoutAds() {
		MainActivity free = Scenes.startMain();
		// The free start has 42 levels. The exact package name as Unlock turns the key on, hides
		// both ad views and gives 78 levels.
		assertEquals(42, Scenes.levels(Scenes.scene(free)).size());

		MainActivity full = Scenes.startMain("world.easysolution.pddparking");
		assertTrue(KeyStore.isKeyUnblocked(full));
		assertEquals(View.GONE, visibility(full, R.id.adView));
		assertEquals(View.GONE, visibility(full, R.id.btnRemoveAds));
		SceneView scene = Scenes.scene(full);
		assertEquals(78, Scenes.levels(scene).size());
		// After jumping to level 2, the first car in loop_cars must be one of the two
		// simpleAutoPremium types.
		scene.loadJumpLevel(2);
		int type = Scenes.<java.util.List<Car>>field(scene, "loop_cars").get(0).getCarType();
		assertTrue(type == Car.simpleAutoPremium[0] || type == Car.simpleAutoPremium[1]);
		assertTrue(Scenes.scene(full).levelMemory.isEmpty());
	}

	@Test
	public void otherUnlockValuesLeaveTheFreeVersion() {
		// Any other string, even one that differs only by a suffix, keeps the key locked, the
		// remove-ads button shown and the debug panel hidden.
		MainActivity main = Scenes.startMain("world.easysolution.pddparking.full");
		assertTrue(!KeyStore.isKeyUnblocked(main));
		assertEquals(View.VISIBLE, visibility(main, R.id.btnRemoveAds));
		assertEquals(View.GONE, visibility(main, R.id.debugContainer));
	}

	@Test
	public void debugPanelMovesThroughTheLevelsAndKeepsItsChoices() {
		// Runs any AsyncTask the screen starts on the calling thread, so its work is done before
		// the next assertion.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		// With the application marked debuggable, the debug panel shows and all 78 levels load
		// without an unlock.
		RuntimeEnvironment.getApplication().getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
		MainActivity main = Scenes.startMain();
		SceneView scene = Scenes.scene(main);
		assertEquals(View.VISIBLE, visibility(main, R.id.debugContainer));
		assertEquals(78, Scenes.levels(scene).size());

		main.findViewById(R.id.btnGoToLast).performClick();
		assertEquals("level 79", Scenes.level(scene).levelInfo);
		main.findViewById(R.id.btnGoToFirst).performClick();
		// From level 1, plus five lands on level 6, and minus five returns to level 1.
		main.findViewById(R.id.btnPlus5).performClick();
		assertEquals("level 6", Scenes.level(scene).levelInfo);
		main.findViewById(R.id.btnMinus5).performClick();
		assertEquals("level 1", Scenes.level(scene).levelInfo);

		((CheckBox) main.findViewById(R.id.showLevelInfo)).performClick();
		assertTrue(scene.drawLevelInfo);
		// Picking next order unchecks random order. Tapping the button whose result is 0 and
		// playing 3.5 s must then advance to level 2.
		main.findViewById(R.id.rbNextOrder).performClick();
		assertTrue(!((RadioButton) main.findViewById(R.id.rbRNDOrder)).isChecked());
		// The scene is drawn again after the checkbox change, before its button bounds are read.
		Scenes.draw(scene);
		Scenes.tap(scene, Scenes.buttonWithResult(scene, 0));
		Scenes.play(scene, 3500);
		assertEquals("level 2", Scenes.level(scene).levelInfo);

		// A fresh start must bring back both choices, checkbox and order.
		MainActivity again = Scenes.startMain();
		assertTrue(((CheckBox) again.findViewById(R.id.showLevelInfo)).isChecked());
		assertTrue(((RadioButton) again.findViewById(R.id.rbNextOrder)).isChecked());
		assertTrue(Scenes.scene(again).drawLevelInfo);
	}

	@Test
	public void removeAdsOpensTheStoreOrElseTheWebPage() {
		MainActivity main = Scenes.startMain();
		main.findViewById(R.id.btnRemoveAds).performClick();
		// No activity check is active yet, so the market intent is recorded even though nothing
		// resolves it.
		assertEquals(Uri.parse("market://details?id=world.easysolution.pddparking.full"),
				shadowOf(main).getNextStartedActivity().getData());

		// no store app: only a browser answers
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		Intent web = new Intent(Intent.ACTION_VIEW,
				Uri.parse("http://play.google.com/store/apps/details?id=world.easysolution.pddparking.full"));
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new android.content.pm.ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "Browser";
		shadowOf(main.getPackageManager()).addResolveInfoForIntent(web, browser);
		main.findViewById(R.id.btnRemoveAds).performClick();
		assertEquals(web.getData(), shadowOf(main).getNextStartedActivity().getData());
	}

	@Test
	public void howToRecommendedAndAboutOpenWithTheirContent() {
		// The language is stored before the start so that every screen opens in Russian.
		new Settings(RuntimeEnvironment.getApplication()).setLanguage("ru");
		MainActivity main = Scenes.startMain();
		main.findViewById(R.id.btnHowTo).performClick();
		Intent howTo = shadowOf(main).getNextStartedActivity();
		HowToActivity howToScreen = Robolectric.buildActivity(HowToActivity.class, howTo).setup().get();
		assertTrue(shadowOf((android.webkit.WebView) howToScreen.findViewById(R.id.wwInfo))
				.getLastLoadDataWithBaseURL().data.contains("Как играть"));

		main.findViewById(R.id.btnRecommended).performClick();
		RecommendedActivity recommended = Robolectric.buildActivity(RecommendedActivity.class,
				shadowOf(main).getNextStartedActivity()).setup().get();
		ListView list = findList(recommended.getWindow().getDecorView());
		// The list holds exactly one entry, and clicking it opens the full app's store page.
		assertEquals(1, list.getAdapter().getCount());
		shadowOf(list).performItemClick(0);
		assertEquals(Uri.parse("market://details?id=world.easysolution.pddparking.full"),
				shadowOf(recommended).getNextStartedActivity().getData());

		main.findViewById(R.id.btnAbout).performClick();
		AboutActivity about = Robolectric.buildActivity(AboutActivity.class,
				shadowOf(main).getNextStartedActivity()).setup().get();
		String text = findText(about.getWindow().getDecorView());
		// The about screen's text must contain both the app name and "1.0".
		assertTrue(text, text.contains(about.getString(R.string.app_name)) && text.contains("1.0"));
	}

	private static ListView findList(View view) {
		// Depth-first search that returns the first ListView found, or null when the tree has
		// none.
		if (view instanceof ListView)
			return (ListView) view;
		if (view instanceof android.view.ViewGroup)
			for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
				ListView found = findList(((android.view.ViewGroup) view).getChildAt(i));
				if (found != null)
					return found;
			}
		return null;
	}

	private static String findText(View view) {
		// Joins the text of every TextView in depth-first order, buttons included, one per line.
		StringBuilder text = new StringBuilder();
		if (view instanceof TextView)
			text.append(((TextView) view).getText()).append('\n');
		if (view instanceof android.view.ViewGroup)
			for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++)
				text.append(findText(((android.view.ViewGroup) view).getChildAt(i)));
		return text.toString();
	}

	@Test
	public void twentiethAnswerAsksForARatingAndEveryTwentyFirstLevelShowsAnInterstitial() {
		MainActivity main = Scenes.startMain();
		// Nineteen loads show no dialog. The 20th shows the English rating dialog, and the 21st
		// logs exactly one interstitial.
		for (int i = 1; i <= 19; i++)
			main.doLoadLevel(true);
		assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
		main.doLoadLevel(true);
		assertEquals("Rate the app", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		assertTrue(ShadowLog.getLogsForTag("InterstitialAd").isEmpty());
		main.doLoadLevel(true);
		assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());

		// ShadowLog keeps its lines for the whole test, so the count staying at 1 after 21 more
		// loads shows the full version shows no interstitial.
		MainActivity full = Scenes.startMain("world.easysolution.pddparking");
		for (int i = 1; i <= 21; i++)
			full.doLoadLevel(true);
		assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
	}
}
