/*
 * Lists one entry, the full version, and opens its store page when it is tapped. It tries the
 * store app's market scheme first and falls back to the web store page if no app handles that.
 */
package world.easysolution.pddparking;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * Рекомендуемые приложения: полная версия игры.
 */
public class RecommendedActivity extends Activity {

	private static final String FULL_VERSION = "world.easysolution.pddparking.full";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ListView list = new ListView(this);
		list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
				new String[] {getString(R.string.full_version)}));
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				try {
					// The market scheme opens the installed store app directly at the full
					// version's details page.
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + FULL_VERSION)));
				} catch (ActivityNotFoundException anf) {
					// Reached when no activity accepts the market scheme, for example on a device
					// without the store app; a browser then opens the web page.
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + FULL_VERSION)));
				}
			}
		});
		setContentView(list);
	}
}
