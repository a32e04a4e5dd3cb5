/*
 * Shows a dialog with a title, a message and one button that closes it. The constructor stores the
 * title, message and button label. onCreate, which runs when the dialog is first created, inflates
 * custom_alert and applies those values to the views.
 */
package com.garsaria.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.garsaria.commons.Common;
import com.garsaria.easyenglish.R;

public class CustomAlert extends Dialog {
	String title;
	String message;
	String button1Text;
	Context context;
	public CustomAlert(Context context,String title,String message,String button1Text) {
		
		super(context);
		this.title=title;
		this.message=message;
		this.button1Text=button1Text;
		this.context=context;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The views exist only after setContentView, so the findViewById lookups below must come
		// after this call.
		setContentView(R.layout.custom_alert);
		
		 setTitle(title);
		TextView message=(TextView)findViewById(R.id.message);
		message.setText(this.message);
		Button ok=(Button)findViewById(R.id.inAppOK);
		ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The button only closes the dialog and passes no result back to whoever opened
				// it.
				dismiss();
			}
		});
		ok.setText(button1Text);
		// The button and the message both get size 18 through Common.setFont.
		Common.setFont(context, ok, 18);
		Common.setFont(context, message, 18);
	}

}
