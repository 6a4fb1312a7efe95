/*
 * Builds the about screen in code as one padded TextView. It shows the app name, the installed
 * version name and the about text.
 */
package world.easysolution.pddparking;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

/**
 * О программе: название, версия и что это за игра.
 */
public class AboutActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Stays empty if the package lookup fails, so the version label then has nothing after it.
		String version = "";
		try {
			version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		TextView tvAbout = new TextView(this);
		// This is 16 dp in pixels: on a density-2 screen it is 32 px on each side.
		int padding = (int) (16 * getResources().getDisplayMetrics().density);
		tvAbout.setPadding(padding, padding, padding, padding);
		tvAbout.setText(getString(R.string.app_name) + "\n" + getString(R.string.version) + " " + version
				+ "\n\n" + getString(R.string.about_text));
		setContentView(tvAbout);
	}
}
