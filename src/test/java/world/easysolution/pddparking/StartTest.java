/*
 * Checks the first launch. StartActivity with the launcher intent must fire an intent to
 * MainActivity and finish itself. The main screen must then open on level 1 with a zero account
 * shown in green, and with the scene, the banner and the remove-ads button all visible.
 */
package world.easysolution.pddparking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

	@Test
	public void launcherOpensMainScreenWithFirstLevelAndZeroAccount() {
		StartActivity start = Robolectric.buildActivity(StartActivity.class,
				new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).create().get();
		Intent next = shadowOf(start).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(start.isFinishing());

		MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		SceneView scene = Scenes.scene(main);
		// The level is read after one draw pass, as Scenes.startMain does.
		Scenes.draw(scene);
		assertEquals("level 1", Scenes.level(scene).levelInfo);
		TextView account = (TextView) main.findViewById(R.id.tvAccount);
		// Only the ending " 0 р." is checked, so the label before the amount may vary with the
		// language.
		assertTrue(account.getText().toString().endsWith(" 0 р."));
		assertEquals(Color.GREEN, account.getCurrentTextColor());
		assertEquals(View.VISIBLE, main.findViewById(R.id.btnRemoveAds).getVisibility());
		assertEquals(View.VISIBLE, main.findViewById(R.id.adView).getVisibility());
		assertEquals(View.VISIBLE, scene.getVisibility());
	}
}
