// Small working replacement for the AppRater library, which no registry here serves: only the
// one member that the app calls. The dialog asks to rate the app; its rate button opens the app's
// store page (the web page where no store app is installed), the others close it.
package org.codechimp.apprater;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import java.util.Locale;

public class AppRater {

	public static void showRateDialog(final Context context, boolean showNeverButton) {
		boolean ru = Locale.getDefault().getLanguage().equals("ru");
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(ru ? "Оцените приложение" : "Rate the app");
		builder.setMessage(ru ? "Если вам нравится игра, поставьте ей оценку." : "If you enjoy the game, please rate it.");
		builder.setPositiveButton(ru ? "Оценить" : "Rate", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				String id = context.getPackageName();
				try {
					context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + id)));
				} catch (ActivityNotFoundException e) {
					context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + id)));
				}
			}
		});
		builder.setNeutralButton(ru ? "Позже" : "Later", null);
		if (showNeverButton)
			builder.setNegativeButton(ru ? "Нет, спасибо" : "No, thanks", null);
		builder.show();
	}
}
