/*
 * Manages AdMob banner and interstitial ads for one Context, with AppFlood as the fallback.
 * initBannerAd adds a smart banner to a container that stays hidden until an ad loads, and the
 * pause, resume and destroy hooks act on that banner. initInterstitialsAd rolls a random number to
 * choose between loading an AdMob interstitial and scheduling an AppFlood panel, and either path
 * shows its ad after a countdown. AppFlood calls do nothing until initAppFloodKeys has supplied
 * both keys, and they cast the Context to Activity.
 */
package com.valnera.ad;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;

import com.appflood.AppFlood;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Random;

public class GoogleAd {
	
	/**
	 * Created only when the random roll in initInterstitialsAd chooses AdMob; it stays null until
	 * that happens.
	 */
	private InterstitialAd interstitial;
	 
	AdView adView;
	String appFloodAppKey;
	String appFloodSecretKey;
	
	Context context;
	View view;
	
	public GoogleAd(Context context) {
		super();
		this.context = context;
		this.appFloodAppKey = null;
		this.appFloodSecretKey = null;
	}
	
	public void initAppFloodKeys(String appFloodAppKey, String appFloodSecretKey)
	{
		this.appFloodAppKey = appFloodAppKey;
		this.appFloodSecretKey = appFloodSecretKey; 
	}
	
	
	
	public AdView initBannerAd(View view, String key)
	{
		//Initialize variables
		this.view = view;
		
		// Create an ad.
	    adView = new AdView(context);
	    adView.setAdSize(AdSize.SMART_BANNER);
	    adView.setAdUnitId(key);

	    // The container is hidden so it takes no layout space while empty, and the listener
	    // reveals it once an ad loads. The cast on the next line requires view to be a ViewGroup.
	    view.setVisibility(View.GONE);
	    ((ViewGroup)view).addView(adView);
	    
	    // Initiate a generic request to load it with an ad.
	    AdRequest adRequest = new AdRequest.Builder()
	    		.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
	    		.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
	    		.addTestDevice("DC6A9D56CE595F52C1E9E93386C8A92D")
	    		.addTestDevice("36670563F49518E33D38D8DE708EEF8D")
	    		.build();
	    
	    adView.loadAd(adRequest);
	    
	    adView.setAdListener(new AdListener() {
			public void onAdLoaded() {
				view.setVisibility(View.VISIBLE);
				super.onAdLoaded();
			}
			
			@Override
			public void onAdFailedToLoad(int errorCode) {
				System.out.println("Admob Failed..");
			}
			
			
		});
	    
	    view.setVisibility(View.GONE);
	    
	    return adView;
	}
	
	public void removeAdmobBannerAd()
	{
		if(adView != null)
		{
			System.out.println("Removing Admob Banner");
			adView.setVisibility(View.GONE);
			// view is always set whenever adView is, because initBannerAd assigns both.
			view.setVisibility(View.GONE);
			adView.destroy();
			
		}
	}
	

	
	
	void showTimerAppfloodAd(int interstitialShowTimer)
	{
		// Fires once after interstitialShowTimer milliseconds; the 1000 ms tick interval has no
		// effect because onTick is empty.
		new CountDownTimer(interstitialShowTimer,1000)
		{
			@Override
			public void onFinish() {
				showAppFlood();
			}
			
			@Override
			public void onTick(long millisUntilFinished) {
				
			}
		}.start();
	}
	void showTimerAd(int interstitialShowTimer)
	{
		new CountDownTimer(interstitialShowTimer,1000)
		{
			@Override
			public void onFinish() {
				displayInterstitial();
			}
			
			@Override
			public void onTick(long millisUntilFinished) {
				
			}
		}.start();
	}
	

	public void initInterstitialsAd(String key, int serverInterstitialProbality, final int showingIntersetialTimer)
	{
		Random rand = new Random();
		// nextInt(50) yields 0 to 49, so AdMob is chosen with a chance of
		// serverInterstitialProbality out of 50. With 25 the chance is 50%, with 50 or more it is
		// certain, and with 0 or less AdMob is never chosen.
		int Probality = rand.nextInt(50);
		
		//------------------Calculating Chances of interstitl ad being this time-----------------
		if(Probality < serverInterstitialProbality)
		{
			// Create the interstitial.
		    interstitial = new InterstitialAd(context);
		    interstitial.setAdUnitId(key);
		    
		    // Create ad request.
		    AdRequest adRequest = new AdRequest.Builder()
		    .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
		    .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
		    .addTestDevice("DC6A9D56CE595F52C1E9E93386C8A92D")
		    .addTestDevice("36670563F49518E33D38D8DE708EEF8D")
		    .build();
		    
		 // Begin loading your interstitial.
		    interstitial.loadAd(adRequest);
		    
		    interstitial.setAdListener(new AdListener() {
				public void onAdLoaded() {
					
					// Delays showing until the countdown ends, so the ad appears
					// showingIntersetialTimer milliseconds after it loads rather than at once.
					showTimerAd(showingIntersetialTimer);
				
				}
				
				@Override
				public void onAdClosed() 
				{
				}
				
			});
		    
		}
		else
		{
			System.out.println("Not Showing Ad...");
			showTimerAppfloodAd(showingIntersetialTimer);
			
		}
	}
	
	
	public void showAppFlood()
	{
		// Without both keys the call is a silent no-op.
		if(appFloodAppKey != null && appFloodSecretKey != null)
		{
			AppFlood.initialize(context, appFloodAppKey, appFloodSecretKey, 255);
			AppFlood.showPanel((Activity)context, 0);
		}
	}
	public void showAppFloodFullScreen()
	{
		if(appFloodAppKey != null && appFloodSecretKey != null)
		{
			AppFlood.initialize(context, appFloodAppKey, appFloodSecretKey, 255);
			AppFlood.showFullScreen( (Activity)context);
			
		}
	}
	public void displayInterstitial() {
		 
		  // Requires initInterstitialsAd to have created the interstitial; an ad that is still
		  // loading is skipped rather than waited for.
		  if (interstitial.isLoaded()) {
			  
		    interstitial.show();
		  }
		}
	
	public void onAdResume()
	{
		if (adView != null) {
		      adView.resume();
		}
	}
	
	public void onAdPause()
	{
		if (adView != null) {
		      adView.pause();
		}
	}
	
	public void onAdDestroy()
	{
		if (adView != null) {
			adView.destroy();
		}
	}
}
