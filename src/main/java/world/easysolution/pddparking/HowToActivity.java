/*
 * Shows the how-to-play page. The HTML read from the assets is loaded into the WebView with the
 * assets folder as its base, so relative links and images inside it resolve there.
 */
package world.easysolution.pddparking;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import world.easysolution.pddparking.utils.Utils;

/**
 * Как играть.
 */
public class HowToActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_info);
		WebView wwInfo = (WebView) findViewById(R.id.wwInfo);
		wwInfo.loadDataWithBaseURL("file:///android_asset/", Utils.readTextFromAssetsFile(this, "howto.html"),
				"text/html", "UTF-8", null);
	}
}
