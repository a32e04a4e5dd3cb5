/*
 * Shows a full-screen splash image with the action bar hidden, then after two seconds finishes
 * itself and starts HomePage, so Back does not return to it.
 */
package com.garsaria.easyenglish;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.ActionBarActivity;
import android.view.Window;
import android.widget.ImageView;

public class Splash extends ActionBarActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_ACTION_BAR);
		getSupportActionBar().hide();
		ImageView img = new ImageView(this);
        img.setBackgroundResource(R.drawable.splash);
        
        setContentView(img);
        creatingSplashScreen();
	}

    private void creatingSplashScreen() {
        // The timer runs 2000 ms with ticks every 1000 ms, and the ticks do nothing.
        new CountDownTimer(2000, 1000) {
            public void onTick(long millisUntilFinished) {
            }
            public void onFinish() {
                finish();
                startActivity(new Intent(Splash.this, HomePage.class));
            }
        }.start();
    }
}
