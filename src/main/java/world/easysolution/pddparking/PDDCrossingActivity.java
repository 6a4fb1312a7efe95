/*
 * Shows a bundled HTML page in a WebView and reports the screen's visibility to Flurry analytics.
 * onCreate renders the asset pdd/12.html. A Back press while the WebView URL is anything but
 * about:blank swaps in index.html instead of leaving, and only at about:blank does Back reach the
 * default handling. onStart opens the analytics session and onStop closes it, so the two calls
 * stay paired for each visible period.
 */
package world.easysolution.pddparking;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;

import com.vervolph.flurryapi.FlurryUtils;

import world.easysolution.pddparking.utils.Utils;

public class PDDCrossingActivity extends Activity {

	/**
	 * Returns the activity as a Context for the analytics calls.
	 */
	private Context self() {
		return this;
	}

	private WebView wwInfo;

	// Callback для "Activity"
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_info);

		// Вызываем функцию загрузки ресурсов
		wwInfo = (WebView) findViewById(R.id.wwInfo);
		String base_str = "file:///android_asset/";
		// The HTML goes in as a string with the android_asset base URL, so relative links and
		// images inside it resolve against the app's assets folder.
		wwInfo.loadDataWithBaseURL(base_str, Utils.readTextFromAssetsFile(this,
				"pdd/12.html"), "text/html", "UTF-8", null);
	}

	// Для SDK < 11 используется старая сигнатура
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
	public View onCreateView(View parent, String name, Context context,
			AttributeSet attrs) {
		// Uses the four-argument factory on API 11 and up and the older three-argument one below
		// it.
		if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			return super.onCreateView(parent, name, context, attrs);
		} else
			return super.onCreateView(name, context, attrs);
	}

	@Override
	protected void onStart() {
		super.onStart();
		FlurryUtils.onStartSession(self());
		FlurryUtils.logEvent("PDDCrossingActivity onStart");
	}

	@Override
	protected void onResume() {
		super.onResume();
		FlurryUtils.logEvent("onResume");
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Переключение на родительскую активити
		if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
			String url = wwInfo.getUrl();
			// A null URL also takes the else branch and loads index.html.
			if(url!=null && url.equals("about:blank")){
				//Закрываемся
			}
			else{	
				//Страница с текстом
				String base_str = "file:///android_asset/";
				wwInfo.loadDataWithBaseURL(base_str, Utils.readTextFromAssetsFile(this,
						"index.html"), "text/html", "UTF-8", null);
				// Returns false without calling super, so the default Back action is skipped and
				// the activity stays open on index.html.
				return false;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();

	}

	@Override
	protected void onStop() {
		super.onStop();
		FlurryUtils.logEvent("onStop");
		FlurryUtils.onEndSession(this);
	}

	/**
	 * True keeps the display awake while this window is visible; false clears that flag again.
	 */
	public void setKeepScreenFlags(boolean value) {
		if (value) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		} else {
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		}
	}

}
