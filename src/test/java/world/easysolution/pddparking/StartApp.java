/*
 * Plays the scene for 500 ms after the launcher start. It then prints the account line, the level
 * and the text of every visible button, checkbox and banner, and renders the whole window to a
 * PNG. Nothing is asserted, so the run passes unless a step throws.
 */
package world.easysolution.pddparking;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command: does the phone's part and no more. It starts StartActivity with the
 * launcher intent, follows the intent that it fires to MainActivity, prints what the main screen
 * shows and writes target/main-screen.png. Left out of the plain test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		StartActivity start = Robolectric.buildActivity(StartActivity.class,
				new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).create().get();
		Intent next = shadowOf(start).getNextStartedActivity();
		MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		View root = main.getWindow().getDecorView();
		// This runs ten 50 ms looper steps, each followed by a draw, so the picture shows the
		// scene after its first frames.
		Scenes.play(Scenes.scene(main), 500);

		System.out.println("Account line: " + ((TextView) main.findViewById(R.id.tvAccount)).getText());
		System.out.println("Level: " + Scenes.level(Scenes.scene(main)).levelInfo);
		printVisible(root);

		// The decor view is drawn rather than the scene alone, so the image includes the buttons
		// and the banner.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		// The target directory must already exist; otherwise FileNotFoundException fails the test.
		try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screen written to target/main-screen.png");
	}

	private static void printVisible(View view) {
		// A hidden view ends the walk for its whole subtree, so nothing under a hidden group is
		// printed.
		if (view.getVisibility() != View.VISIBLE)
			return;
		if (view instanceof Button || view instanceof CompoundButton || view instanceof com.google.android.gms.ads.AdView)
			System.out.println("Shown: " + ((TextView) view).getText());
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				printVisible(((ViewGroup) view).getChildAt(i));
	}
}
