package com.garsaria.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.garsaria.commons.Common;
import com.garsaria.easyenglish.R;

/**
 * Tells what is new in this version. OK marks this version's notes as read in "myPref", so
 * Common.showUpdates shows them once per version.
 */
public class Updates extends Dialog {
	Context context;

	public Updates(Context context) {
		super(context);
		this.context = context;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.custom_alert);
		setTitle(R.string.updates);
		TextView message = (TextView) findViewById(R.id.message);
		message.setText(R.string.updates_message);
		Button ok = (Button) findViewById(R.id.inAppOK);
		ok.setOnClickListener(new View.OnClickListener() {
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
		Common.setFont(context, ok, 18);
		Common.setFont(context, message, 18);
	}
}
