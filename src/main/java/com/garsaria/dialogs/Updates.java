package com.garsaria.dialogs;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import com.garsaria.easyenglish.R;

/**
 * Tells what is new in this version. OK marks this version's notes as read in "myPref", so
 * Common.showUpdates shows them once per version.
 */
public class Updates extends CustomAlert {

	public Updates(Context context) {
		super(context, context.getString(R.string.updates), context.getString(R.string.updates_message), "OK");
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		findViewById(R.id.inAppOK).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
					context.getSharedPreferences("myPref", Context.MODE_PRIVATE).edit()
							.putString("update_read" + versionName, "1").commit();
				} catch (PackageManager.NameNotFoundException e) {
					e.printStackTrace();
				}
				dismiss();
			}
		});
	}
}
