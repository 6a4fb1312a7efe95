/*
 * Shows the bundled HTML page index.html from assets in a WebView, using the asset folder as base
 * URL so that relative links and images inside it resolve. The back key reloads that index page
 * instead of leaving, unless the WebView reports about:blank. Analytics sessions wrap onStart to
 * onStop.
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

public class PDDActivity extends Activity {


	private WebView wwInfo;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_info);
		wwInfo= (WebView) findViewById(R.id.wwInfo);


		String baseUrl ="file:///android_asset/";
		String introHtml = Utils.readTextFromAssetsFile(this, "index.html");
		wwInfo.loadDataWithBaseURL(baseUrl, introHtml,"text/html","UTF-8", null);
        
	}
	
	/**
	 * The four-argument onCreateView exists only from Honeycomb on. Older devices are routed to
	 * the three-argument form.
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
	public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            return super.onCreateView(parent, name, context, attrs);
        }else{
           return super.onCreateView(name, context, attrs);
        }

	}
	
	@Override
	protected void onStart() {
		super.onStart();
        FlurryUtils.onStartSession(this);
        FlurryUtils.logEvent("InfoActivity onStart");
	}
	
	@Override
	protected void onResume() {
		super.onResume();  
        FlurryUtils.logEvent("onResume");
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
    	// On a null URL or any page other than about:blank, this reloads the index and returns
    	// false. The default back handling, which would close the screen, is then never reached.
    	if (keyCode == KeyEvent.KEYCODE_BACK) {
    		String url=wwInfo.getUrl();
    		if (url==null || !url.equals("about:blank")) {
    			String baseUrl ="file:///android_asset/";
    			String introHtml = Utils.readTextFromAssetsFile(this, "index.html");
    			wwInfo.loadDataWithBaseURL(baseUrl, introHtml,"text/html","UTF-8", null);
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
	
	@SuppressWarnings("unused") 
	public void setKeepScreenFlags(boolean keepScreenOn) {
		if (keepScreenOn) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		} else {
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		}
	}
	
	private Context self(){
		return this;
	}
}
