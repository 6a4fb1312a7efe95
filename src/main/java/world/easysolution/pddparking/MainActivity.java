/*
 * Hosts the main game screen: a SceneView of a crossing plays levels, and each finished level
 * adjusts an on-screen score, waits one second on a background task, then either loads a new level
 * or restarts the same one. Menu buttons open other screens, and a language dialog saves a new
 * locale and recreates the activity. Comment dialogs render HTML text read from asset files. The
 * ad banner, the interstitial and the remove-ads store link appear only while the show_ads
 * resource is on and KeyStore reports no unlock, and onResume checks this again. A debug panel,
 * enabled by KeyStore.isDebug, offers level jumps and the level-order setting that doLoadLevel
 * reads.
 */
package world.easysolution.pddparking;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.vervolph.flurryapi.FlurryUtils;

import java.util.Locale;

import org.codechimp.apprater.AppRater;

import world.easysolution.pddparking.utils.Settings;
import world.easysolution.pddparking.utils.Utils;

public class MainActivity extends Activity {

	private Button btnHowTo;
	private Button btnPDD;
	private Button btnPDDCrossing;
	public Button btnComments;

	private Button btnRecommended;
	private Button btnAbout;

	/**
	 * Holds the pending one-second delay. While it is non-null a level result is already waiting,
	 * so further OnLevelComplete calls start no second task.
	 */
	private WaitTask     waitTask;
	/**
	 * Levels advanced in this activity instance. Every 21st one triggers the interstitial in
	 * doLoadLevel.
	 */
	private int levelCompleted=0;

	/**
	 * Score shown in tvAccount: +100 per solved level and -1000 per failure. It lives only in this
	 * instance, so it starts at 0 each time the activity is created.
	 */
	private int account=0;

	private TextView tvAccount;

	private Button btnLanguage;

	private View debugContainer;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// An Unlock extra equal to the package name sets the key status, which the ad checks below
		// and in onResume read to hide ads and the remove-ads button.
		String key=getIntent().getStringExtra("Unlock");
		if(key!=null && key.equals("world.easysolution.pddparking")){
			KeyStore.setKeyStatus(this, true);
		}
		
		setContentView(R.layout.activity_main);


		Settings sett=new Settings(this);
		sett.setInstallDateAndVersion();
		sett.applyLanguage(sett.getLanguage());

		tvAccount=(TextView)findViewById(R.id.tvAccount);
		tvAccount.setText(getString(R.string.account)+" "+account+" р.");

		// Green for zero or above, red below zero. Since account is 0 here, the label always
		// starts green.
		if (account >= 0)
			tvAccount.setTextColor(Color.GREEN);
		else
			tvAccount.setTextColor(Color.RED);

		svCrossing=(SceneView)findViewById(R.id.svCrossing);
		btnHowTo=(Button)findViewById(R.id.btnHowTo);
		btnPDDCrossing=(Button)findViewById(R.id.btnPDDCrossing);
		btnPDD=(Button)findViewById(R.id.btnPDD);
		btnRecommended=(Button)findViewById(R.id.btnRecommended);
		btnLanguage =(Button)findViewById(R.id.btnLanguage);
		btnAbout =(Button)findViewById(R.id.btnAbout);

		btnComments=(Button)findViewById(R.id.btnComments);

		// Hides the How-To and rules buttons and the comment button for any locale other than ru
		// or uk.
		checkLang();


		btnHowTo.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(self(), HowToActivity.class);
				startActivity(intent);
			}
		});

		btnPDDCrossing.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(self(), PDDCrossingActivity.class);
				startActivity(intent);
			}
		});


		btnPDD.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(self(), PDDActivity.class);
				startActivity(intent);
			}
		});

		btnRecommended.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(self(), RecommendedActivity.class);
				startActivity(intent);
			}
		});

		btnLanguage =(Button)findViewById(R.id.btnLanguage);
		btnLanguage.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				showLanguageDialog();
				FlurryUtils.logEvent("optionChangeLanguage");
			}
		});


		btnAbout.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(self(), AboutActivity.class);
				startActivity(intent);
			}
		});


        // These callbacks drive the game loop: the level outcome, whether a comment exists for the
        // current level, and the wrong-exit explanation.
        svCrossing.setOnSceneStateChanged(new SceneView.OnSceneStateChanged() {
			@Override
			public void OnLevelComplete(boolean success) {
				if(success){
					// Example: from 0, one success gives 100. A following failure gives -900 and
					// turns the text red.
					account=account+100;
				}else{
					account=account-1000;
				}
				if (account >= 0)
					tvAccount.setTextColor(Color.GREEN);
				else
					tvAccount.setTextColor(Color.RED);
				tvAccount.setText(getString(R.string.account)+" "+account+" р.");


				// The null check drops a second completion that arrives during the one-second
				// wait, so only one level load is queued.
				if (waitTask == null) {
					waitTask = new WaitTask(success);
					waitTask.execute();
				}

			}

			@Override
			public void OnPrepareLevelComment(int trafficLightMode, String resCommentName) {
				// The comment button shows only when the asset text is non-null and non-empty and
				// the locale is ru or uk. The listener captures that text, prefixed with the
				// traffic-light line from getTrafficMode.
				if(resCommentName!=null){
					final String s = Utils.readTextFromAssetsFile(MainActivity.this, resCommentName);
					if(s==null || s.equals("")||!isRusLang()){
						btnComments.setVisibility(View.GONE);
					}else{
						btnComments.setVisibility(View.VISIBLE);
						btnComments.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								showCommentDialog(getTrafficMode(trafficLightMode) + s);
							}
						});
					}
				}else{
					btnComments.setVisibility(View.GONE);
				}
			}

			@Override
			public void OnShowWrongExitComment() {
				// Reads the Russian asset for ru or uk locales and the English asset otherwise.
				// The dialog's OK button restarts the level.
				if(isRusLang()){
					final String s = Utils.readTextFromAssetsFile(MainActivity.this, "comments/comment_wrong_exit.txt");
					showWrongExitDialog(s);
				}else{
					final String s = Utils.readTextFromAssetsFile(MainActivity.this, "comments/comment_wrong_exit_en.txt");
					showWrongExitDialog(s);
				}
			}

        });
		// Fires OnPrepareLevelComment right away, so the comment button matches the current level
		// from the start.
		svCrossing.performOnPrepareLevelComment();


		Button btnRemoveAds=(Button)findViewById(R.id.btnRemoveAds);
		btnRemoveAds.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Opens the full edition's page through the market scheme. If no app handles that,
				// the ActivityNotFoundException path opens the web page instead.
				try{
					Intent i = new Intent(Intent.ACTION_VIEW);
					String url = "market://details?id=world.easysolution.pddparking.full";
					if(url!=null && url.length()>0) {
						i.setData(Uri.parse(url));
						startActivity(i);
					}
				}catch(ActivityNotFoundException anf){
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=world.easysolution.pddparking.full")));
				}
			}
		});

		checkDebugContainer();

		// Если показ рекламы включен, нам нужно проверить сохраненные ключ регистрации.
		if(getResources().getBoolean(R.bool.show_ads) && !KeyStore.isKeyUnblocked(this)) {
			btnRemoveAds.setVisibility(View.VISIBLE);
		} else{
			btnRemoveAds.setVisibility(View.GONE);
		}

		AdView adView = getAdView();

		// Если показ рекламы включен, нам нужно проверить сохранненный ключ регистрации.
		if(getResources().getBoolean(R.bool.show_ads) && !KeyStore.isKeyUnblocked(this)) {
			AdRequest adRequest = new AdRequest.Builder()
					.addTestDevice("DC4AB5AE136856FEB875540DC4B53B8C").build();

			// The banner keeps its layout visibility until an ad arrives. onAdLoaded then logs an
			// event and makes it visible.
			adView.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {
					FlurryUtils.logEvent("Show Ads");
					AdView adView = getAdView();
					if (adView != null) {
						adView.setVisibility(View.VISIBLE);
					}
				}
			});


			adView.loadAd(adRequest);
			Banner.loadBanner(this, getString(R.string.adIntersitialId));
		}else{
			adView.setVisibility(View.GONE);
		}

		Banner.loadBanner(this, getString(R.string.adIntersitialId));



	}

	

	
    /**
     * Returns an HTML line for the top of the comment dialog: the no-light or yellow-mode string
     * followed by a break, or an empty string for any other mode.
     */
    public String getTrafficMode(int trafficLightMode){
    	if(trafficLightMode==SceneView.TRAFFIC_LIGHT_NO_LIGHT){
    		return getResources().getString(R.string.no_light)+"<br>\n";
    	}else if(trafficLightMode==SceneView.TRAFFIC_LIGHT_YELLOW_MODE){
    		return getResources().getString(R.string.yellow_mode)+"<br>\n";
    	}
    	return "";
    }


	/**
	 * Shows or hides the debug panel and, when it is shown, binds its controls. onResume calls
	 * this again, so the checkbox and radio states are reloaded from Settings and the listeners
	 * are set anew each time.
	 */
	private void checkDebugContainer() {
		debugContainer = findViewById(R.id.debugContainer);
		if (KeyStore.isDebug(this)) {
			debugContainer.setVisibility(View.VISIBLE);

			final CheckBox showLevelInfo = (CheckBox)findViewById(R.id.showLevelInfo);
			boolean show = Settings.isDrawLevelInfo(self());
			showLevelInfo.setChecked(show);
			// Sets the scene flag directly, so drawing follows the stored choice before the box is
			// ever toggled.
			svCrossing.drawLevelInfo = show;
			showLevelInfo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					Settings.setDrawLevelInfo(self(), isChecked);
					svCrossing.drawLevelInfo = isChecked;
				}
			});

			View btnGoToFirst = findViewById(R.id.btnGoToFirst);
			btnGoToFirst.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					svCrossing.loadJumpLevel(0);
				}
			});

			View btnGoToLast = findViewById(R.id.btnGoToLast);
			btnGoToLast.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					svCrossing.loadNextFirstJumpTo(99999);
				}
			});

			View btnPlus5 = findViewById(R.id.btnPlus5);
			btnPlus5.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					svCrossing.loadRelativeJumpLevel(5);
				}
			});

			View btnMinus5 = findViewById(R.id.btnMinus5);
			btnMinus5.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					svCrossing.loadRelativeJumpLevel(-5);
				}
			});

			// Order codes are 0 for random and 1 for sequential, the same codes doLoadLevel reads.
			// Any other stored value leaves both buttons as the layout has them.
			final RadioButton rbNextOrder = (RadioButton)findViewById(R.id.rbNextOrder);
			final RadioButton rbRndOrder = (RadioButton)findViewById(R.id.rbRNDOrder);
			int order = Settings.getOrder(self());
			if(order == 0) {
				rbRndOrder.setChecked(true);
				rbNextOrder.setChecked(false);
			}else if (order == 1){
				rbRndOrder.setChecked(false);
				rbNextOrder.setChecked(true);
			}

			rbNextOrder.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					// The two buttons are handled as a pair here: each listener unchecks the
					// other. Reacting only when isChecked is true keeps that uncheck from writing
					// the setting back.
					if (isChecked) {
						Settings.setOrder(self(), 1);
						rbRndOrder.setChecked(false);
					}
				}
			});

			rbRndOrder.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					if (isChecked) {
						Settings.setOrder(self(), 0);
						rbNextOrder.setChecked(false);
					}
				}
			});

		}else{
			debugContainer.setVisibility(View.GONE);
		}
	}

	private AdView getAdView() {
		return (AdView)findViewById(R.id.adView);
	}

    /**
     * The analytics session spans from onStart to onStop.
     */
    @Override
	protected void onStart() {
		super.onStart();
        FlurryUtils.onStartSession(this);
        FlurryUtils.logEvent("MainActivity onStart");
	}

	@Override
	protected void onStop() {
		super.onStop();
        FlurryUtils.logEvent("onStop");
        FlurryUtils.onEndSession(this);
	}    

	@Override
	protected void onResume() {
		super.onResume();

		// Repeats the ad checks from onCreate, so an unlock made while the screen was away hides
		// the button and banner on return. The banner is only hidden here, never shown.
		Button btnRemoveAds=(Button)findViewById(R.id.btnRemoveAds);
		// Если показ рекламы включен, нам нужно проверить сохраненный ключ регистрации.
		if(getResources().getBoolean(R.bool.show_ads) && !KeyStore.isKeyUnblocked(this)) {
			btnRemoveAds.setVisibility(View.VISIBLE);
		} else {
			btnRemoveAds.setVisibility(View.GONE);
		}

		AdView adView = getAdView();
		// Если показ рекламы выключен или ключ регистрации сохранен, баннер скрываем.
		if(!getResources().getBoolean(R.bool.show_ads) || KeyStore.isKeyUnblocked(this)) {
			adView.setVisibility(View.GONE);
		}

		checkDebugContainer();
	}


	public Context self() {
		return this;
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Stops scene audio while the activity is not in the foreground.
		svCrossing.pauseSound();
	}
	
	@Override
	protected void onDestroy() {
		if(svCrossing!=null){
			svCrossing.pauseSound();
		}
		if (waitTask != null) {
			// cancel(false) lets the sleep finish but keeps onPostExecute from running, so no
			// level loads after the activity is destroyed.
			waitTask.cancel(false);
		}
		super.onDestroy();
	}
	
	private SceneView svCrossing;


	/**
	 * Turns img sources in comment HTML into drawables. A src containing .png loses its first two
	 * and last seven characters, and the rest is looked up as a drawable resource name. Unknown
	 * names and other sources give null, so no image is drawn.
	 */
	private Html.ImageGetter imgGetter = new Html.ImageGetter() {
		@Override
		public Drawable getDrawable(String src) { 
			Drawable drawable = null;
			if (src.contains(".png")) { //keyword for working images
				String s = src.substring(2, src.length() - 7);
				int id = getResources().getIdentifier(s, "drawable", getPackageName());

				if (id != 0) {
					drawable = getResources().getDrawable(id); // try to find
																// resource in
																// application
																// resource folder
					drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
							drawable.getIntrinsicHeight());
				}

			}
			return drawable;
		}
	};

	public void showCommentDialog(String text) {
		FlurryUtils.logEvent("Comment");
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.comment);
		LayoutInflater inflater = getLayoutInflater();
		View dialoglayout = inflater.inflate(R.layout.comment_dialog, null);
		TextView tv = (TextView) dialoglayout.findViewById(R.id.tvComment);
		Spannable spannedText = Spannable.Factory.getInstance() .newSpannable(Html.fromHtml(text, imgGetter, null));
		tv.setText(spannedText);
		ImageView ivPicture = (ImageView) dialoglayout.findViewById(R.id.ivPicture);
	    int angle = svCrossing.getLevelAngle();
	    {
			int [] guards={12,13,14,15};
			int [] guards1={0,1,2,3};
			int [] guards2={4,5,6,7};
			int [] guards3={8,9,10,11};

			// The guard position rotated by the level angle is computed but the picture stays hidden.
			int guardPosition= svCrossing.getTrafficGuardPosition();
			int currGuard;
			// Positions fall into four groups of four (12–15, 0–3, 4–7, 8–11). Adding the angle
			// and subtracting 4 once when the sum passes the group's end keeps the result in that
			// group. Example: 14 with angle 3 gives 17, then 13.
			if(TrafficGuardInfo.checkGuard(guards, guardPosition)){
				currGuard=guardPosition+angle;
				if(currGuard>15){
					currGuard-=4;
				}
			}
			if(TrafficGuardInfo.checkGuard(guards1, guardPosition)){
				currGuard=guardPosition+angle;
				if(currGuard>3){
					currGuard-=4;
				}
			}
			if(TrafficGuardInfo.checkGuard(guards2, guardPosition)){
				currGuard=guardPosition+angle;
				if(currGuard>7){
					currGuard-=4;
				}
			}
			if(TrafficGuardInfo.checkGuard(guards3, guardPosition)){
				currGuard=guardPosition+angle;
				if(currGuard>11){
					currGuard-=4;
				}
			}
		}
		ivPicture.setVisibility(View.GONE);
		builder.setView(dialoglayout);
		builder.setCancelable(true);
		builder.setNegativeButton(android.R.string.ok, null);

		AlertDialog alertDialog = builder.create();
		alertDialog.show();

	}

	public void showWrongExitDialog(String text) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.comment);
		LayoutInflater inflater = getLayoutInflater();
		View dialoglayout = inflater.inflate(R.layout.comment_dialog, null);
		TextView tv = (TextView) dialoglayout.findViewById(R.id.tvComment);

		Spannable spannedText = Spannable.Factory.getInstance() .newSpannable(Html.fromHtml(text, imgGetter, null));
		tv.setText(spannedText);

		builder.setView(dialoglayout);
		builder.setCancelable(true);
		// OK restarts the current level through doLoadLevel(false). Dismissing with back only
		// closes the dialog and leaves the level as it is.
		builder.setNegativeButton(android.R.string.ok, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				doLoadLevel(false);
				dialog.dismiss();
			}
		});

		AlertDialog alertDialog = builder.create();
		alertDialog.show();

	}
	public void showLanguageDialog() {
		final Settings settings=new Settings(this);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.choose_language);

		final String lang_en = getResources().getString(R.string.lang_en);
		final String lang_ru = getResources().getString(R.string.lang_ru);
		
		// The array index is the choice code, 0 for English and 1 for Russian, and the switch
		// below maps it back to a language tag.
		final String[] langValues = {lang_en,lang_ru};
	    
		
		Locale currLocale = getResources().getConfiguration().locale;
        String lang = currLocale.getLanguage();
        // Preselects the current locale. Any language other than en or ru, uk included, preselects
        // English.
        int index=0;
		if (lang.equals("en")) {
			index=0;
		} else if (lang.equals("ru")) {
			index=1;
		}
		
		builder.setSingleChoiceItems(langValues, index, new DialogInterface.OnClickListener() {

			
			@TargetApi(Build.VERSION_CODES.HONEYCOMB)
			@Override
			public void onClick(DialogInterface dialog, int itemSel) {
				String lng=null;
			    switch (itemSel)
		        {
		        case 0:
		        	lng="en";
		            break;
		        case 1:
		            lng="ru";
		        	break;
		        }

			    if(lng!=null){
			    	FlurryUtils.logEvent("ChangeLanguage", lng );
			    	settings.setLanguage(lng);
			    	settings.applyLanguage(lng);
			    	
			    	// The language is saved before the restart so it survives it. Devices older
			    	// than Honeycomb start a fresh MainActivity and finish this one.
			    	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			    		recreate();
		            }else{
		            	Intent i = new Intent(MainActivity.this, MainActivity.class);
			 			startActivity(i);
			 			finish();
		            }
			    }
				dialog.dismiss();
			}
		});
		
		builder.setCancelable(true);
		builder.setNegativeButton(android.R.string.cancel, null);

		AlertDialog alertDialog = builder.create();
		alertDialog.show();

	}
	
	/**
	 * Waits one second on a background thread. Then, on the UI thread, it clears waitTask so the
	 * next completion can schedule again, and either loads a new level or restarts the current
	 * one.
	 */
	private class WaitTask extends AsyncTask<Object, Void, Void> {
		private boolean loadNextLevel;

		public WaitTask(boolean loadNextLevel) {

			this.loadNextLevel=loadNextLevel;
		}

		protected void onPreExecute() {
			super.onPreExecute();
		}

		protected Void doInBackground(Object... param) {
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			waitTask = null;

			doLoadLevel(loadNextLevel);
		}
	}

	/**
	 * True for Russian or Ukrainian locales, both of which are served the Russian comments.
	 */
	private boolean isRusLang(){
		Locale currLocale = getResources().getConfiguration().locale;
	    String lang = currLocale.getLanguage();
	    return lang.equals("ru")||lang.equals("uk"); 
	}
	
	private void checkLang(){
	

		Locale currLocale = getResources().getConfiguration().locale;
        String lang = currLocale.getLanguage();
		if (!lang.equals("ru") && !lang.equals("uk")) {
			btnHowTo.setVisibility(View.GONE);
			btnPDDCrossing.setVisibility(View.GONE);
			btnPDD.setVisibility(View.GONE);
			btnComments.setVisibility(View.GONE);
		}
	}

	/**
	 * On success, picks the next level by the stored order (0 random, 1 sequential) and counts it.
	 * It shows the interstitial and preloads another every 21st level when ads apply, and it asks
	 * for a rating when the saved answered count reaches exactly 20, 60 or 240. On failure it only
	 * restarts the same level and leaves these counters unchanged.
	 */
	public void doLoadLevel(boolean loadNextLevel) {
		if (loadNextLevel) {
			int order = Settings.getOrder(self());

			if(order == 0) {
				svCrossing.loadRND();
			}else if (order == 1){
				svCrossing.loadNext();
			}

			levelCompleted++;
			// Example: levels 21, 42 and 63 trigger it. The count restarts whenever the activity
			// is recreated, such as after a language change.
			if ((levelCompleted % 21) == 0){

				if(getResources().getBoolean(R.bool.show_ads) && !KeyStore.isKeyUnblocked(this)){
					Banner.show();
					Banner.loadBanner(this, getString(R.string.adIntersitialId));
				}
			}

			if (self() != null) {
				int questCnt = Settings.addQuestionAnsweredCount(self());

				if (questCnt == 20 || questCnt == 60 || questCnt == 240) {
					AppRater.showRateDialog(self(), true);
				}
			}
		} else {
			svCrossing.restart();
		}
	}
}
