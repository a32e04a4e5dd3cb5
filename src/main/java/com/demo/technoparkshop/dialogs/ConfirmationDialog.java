/*
 * Shows a title-less confirmation dialog built from the confirmation_alert layout, filling its
 * message and two button labels from values passed to the constructor. Each button's click handler
 * only forwards to the matching listener method and does not dismiss the dialog.
 */
package com.demo.technoparkshop.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.garsaria.easyenglish.R;
import com.garsaria.interfaces.MyConfirmationOnClickListener;

public class ConfirmationDialog extends Dialog {
	
	/**
	 * Receives both button clicks; it is called without a null check, so it must be non-null
	 * before either button is pressed.
	 */
	MyConfirmationOnClickListener myListener;
	String title, message, button1Text, button2Text;
	Context context;

	public ConfirmationDialog(Context context, 
			String title, String message,
			String button1Text, String button2Text, MyConfirmationOnClickListener myListener) {

	    super(context);
	    this.myListener = myListener;
	    this.title = title;
	    this.message = message;
	    this.button1Text = button1Text;
	    this.button2Text = button2Text;
	    this.context = context;

	    
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
	    // Must come before setContentView, since Android rejects window features requested after
	    // content has been added.
	    requestWindowFeature(Window.FEATURE_NO_TITLE);
	    this.setContentView(R.layout.confirmation_alert);
	    
	    TextView text = (TextView) findViewById(R.id.message);
	    text.setText(message);

	    Button ok = (Button) findViewById(R.id.OK);
	    ok.setOnClickListener(new View.OnClickListener() {
	        @Override
	        public void onClick(View arg0) {
	        	myListener.onOKButtonClick();
	        	
	        }
	    });

	    Button cancel = (Button) findViewById(R.id.Cancel);

	    cancel.setOnClickListener(new View.OnClickListener() {
	        @Override
	        public void onClick(View arg0) {
	        	myListener.onCancelButtonClick();
	        }
	    });
	    
	    // button1Text labels the OK button and button2Text labels the Cancel button.
	    ok.setText(button1Text);
	    cancel.setText(button2Text);
		     
	}

}
