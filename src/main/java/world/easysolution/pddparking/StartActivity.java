/*
 * Launch step: it records the unlock state when the intent's Unlock extra equals the package name,
 * then opens MainActivity.
 */
package world.easysolution.pddparking;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class StartActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Проверяем, передан ли ключ разблокировки

		Intent intentguidemaillaunch = getIntent();
		String unlock = intentguidemaillaunch.getStringExtra("Unlock");
		if (unlock != null && unlock.equals("world.easysolution.pddparking")) {

			// Запоминаем что установлен
			KeyStore.setKeyStatus(this,true);

		}

		Intent mainIntent = new Intent(StartActivity.this,
				MainActivity.class);
		startActivity(mainIntent);

		// Finishing here keeps this screen off the back stack, so Back from MainActivity does not
		// return to it.
		this.finish();
	}
}
