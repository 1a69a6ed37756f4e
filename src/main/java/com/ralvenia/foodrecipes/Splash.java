package com.ralvenia.foodrecipes;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Start screen shown for a fixed delay before MainActivity opens. It also tries to show an
 * interstitial during that time.
 */
public class Splash extends Activity {
	
	private InterstitialAd interstitialAds = null;

	private Thread SplashScreen;
	
	final AdRequest adRequest = new AdRequest.Builder()
			.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
			.addTestDevice("5554")
			.build();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);

		interstitialAds = new InterstitialAd(getApplicationContext());

		interstitialAds.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

		// The wait runs on a separate thread so the main thread is not blocked while the layout is
		// shown.
		SplashScreen = new Thread() {           //create thread for splash screen
            @Override
            public void run() {
                try {
                    
                    // 4 * 1000 = 4000 ms, which is four seconds.
                    sleep(4 * 1000);  //splash screen duration in milliseconds
                } catch (Exception e) {
                    return;
                }
                
                // Finishing the splash keeps it off the back stack, so pressing Back in
                // MainActivity does not return here.
                finish();  //the splash screen is no longer needed once the time has elapsed
                Intent i1 = new Intent(Splash.this, MainActivity.class);  //open the main screen
                startActivity(i1);  
            }  
        };            
        SplashScreen.start();
        
        
        // The ad is requested while the timer runs and is shown only if it finishes loading.
        interstitialAds.loadAd(adRequest);
		interstitialAds.setAdListener(new AdListener() {
			public void onAdLoaded() {
				// Call displayInterstitial() function
				displayInterstitial();
			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Leaving the splash early stops the timer, so MainActivity is not opened behind the user.
		SplashScreen.interrupt();
	}

	private void displayInterstitial() {
		// If Ads are loaded, show Interstitial else show nothing.
		if (interstitialAds.isLoaded()) {
			interstitialAds.show();
		}
	}

}
