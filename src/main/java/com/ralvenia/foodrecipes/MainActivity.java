/*
 * Shows a menu of thirteen step buttons with a banner ad, and opens WebActivity with a bundled
 * HTML page for whichever step is tapped. Each tap also starts loading an interstitial ad, which
 * is shown from its load callback once ready. Pressing back asks for confirmation before the
 * activity finishes.
 */
package com.ralvenia.foodrecipes;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends Activity implements View.OnClickListener {
	Button stepButton1, stepButton2, stepButton3, stepButton4, stepButton5,
			stepButton6, stepButton7, stepButton8, stepButton9, stepButton10,
			stepButton11,stepButton12,stepButton13;
	/**
	 * One interstitial instance is shared by all thirteen buttons and is reused on every tap, so
	 * each tap replaces the previous ad listener.
	 */
	private InterstitialAd interstitialAds = null;

	/**
	 * Built once and reused for every interstitial load; it registers the emulator as a test
	 * device, while the banner below uses a separate request without test devices.
	 */
	final AdRequest adRequest = new AdRequest.Builder()
			.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
			.addTestDevice("5554")
			.build();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		AdView adView = this.findViewById(R.id.adView);
		    adView.loadAd(new AdRequest.Builder().build());
		// The interstitial is created with the application context rather than the activity, and
		// it has no ad unit until the next line sets one, so that call must come before any
		// loadAd.
		interstitialAds = new InterstitialAd(getApplicationContext());

		interstitialAds.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

		// Every button gets this activity as its click listener, so all taps go through onClick
		// and are told apart there by view id.
		stepButton1 = findViewById(R.id.btn_step1);
		stepButton1.setOnClickListener(this);

		stepButton2 = findViewById(R.id.btn_step2);
		stepButton2.setOnClickListener(this);

		stepButton3 = findViewById(R.id.btn_step3);
		stepButton3.setOnClickListener(this);

		stepButton4 = findViewById(R.id.btn_step4);
		stepButton4.setOnClickListener(this);

		stepButton5 = findViewById(R.id.btn_step5);
		stepButton5.setOnClickListener(this);

		stepButton6 = findViewById(R.id.btn_step6);
		stepButton6.setOnClickListener(this);

		stepButton7 = findViewById(R.id.btn_step7);
		stepButton7.setOnClickListener(this);
		
		stepButton8 = findViewById(R.id.btn_step8);
		stepButton8.setOnClickListener(this);
		
		stepButton9 = findViewById(R.id.btn_step9);
		stepButton9.setOnClickListener(this);
		
		// The views for steps 10 to 13 are looked up and registered through the stepButton9 field;
		// the listener is still set on each view, so their taps reach onClick.
		stepButton9 = findViewById(R.id.btn_step10);
		stepButton9.setOnClickListener(this);
		
		stepButton9 = findViewById(R.id.btn_step11);
		stepButton9.setOnClickListener(this);
		
		stepButton9 = findViewById(R.id.btn_step12);
		stepButton9.setOnClickListener(this);
		
		stepButton9 = findViewById(R.id.btn_step13);
		stepButton9.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		
		// The intent is built before the id is known; on the default branch it is never started,
		// so a click from any other view does nothing.
		Intent intent = new Intent(this, WebActivity.class);
		switch (v.getId()) {
		case R.id.btn_step1:
			
			// loadAd returns before the ad arrives, so WebActivity opens right away and the
			// interstitial appears over it later through onAdLoaded, or not at all if loading
			// fails.
			interstitialAds.loadAd(adRequest);
			interstitialAds.setAdListener(new AdListener() {
				public void onAdLoaded() {
					// Call displayInterstitial() function
					displayInterstitial();
				}
			});
			intent.putExtra("url", "file:///android_asset/1.html");
			startActivity(intent);
			break;

		case R.id.btn_step2:
			interstitialAds.loadAd(adRequest);
			interstitialAds.setAdListener(new AdListener() {
				public void onAdLoaded() {
					// Call displayInterstitial() function
					displayInterstitial();
				}
			});
			intent.putExtra("url", "file:///android_asset/2.html");
			startActivity(intent);
			break;
		case R.id.btn_step3:
			interstitialAds.loadAd(adRequest);
			interstitialAds.setAdListener(new AdListener() {
				public void onAdLoaded() {
					// Call displayInterstitial() function
					displayInterstitial();
				}
			});
			intent.putExtra("url", "file:///android_asset/3.html");
			startActivity(intent);
			break;
		case R.id.btn_step4:
			interstitialAds.loadAd(adRequest);
			interstitialAds.setAdListener(new AdListener() {
				public void onAdLoaded() {
					// Call displayInterstitial() function
					displayInterstitial();
				}
			});
			intent.putExtra("url", "file:///android_asset/4.html");
			startActivity(intent);
			break;
		case R.id.btn_step5:
			interstitialAds.loadAd(adRequest);
			interstitialAds.setAdListener(new AdListener() {
				public void onAdLoaded() {
					// Call displayInterstitial() function
					displayInterstitial();
				}
			});
			intent.putExtra("url", "file:///android_asset/5.html");
			startActivity(intent);
			break;
		case R.id.btn_step6:
			interstitialAds.loadAd(adRequest);
			interstitialAds.setAdListener(new AdListener() {
				public void onAdLoaded() {
					// Call displayInterstitial() function
					displayInterstitial();
				}
			});
			intent.putExtra("url", "file:///android_asset/6.html");
			startActivity(intent);
			break;
		case R.id.btn_step7:
			interstitialAds.loadAd(adRequest);
			interstitialAds.setAdListener(new AdListener() {
				public void onAdLoaded() {
					// Call displayInterstitial() function
					displayInterstitial();
				}
			});
			intent.putExtra("url", "file:///android_asset/7.html");
			startActivity(intent);
			break;
		case R.id.btn_step8:
			interstitialAds.loadAd(adRequest);
			interstitialAds.setAdListener(new AdListener() {
				public void onAdLoaded() {
					// Call displayInterstitial() function
					displayInterstitial();
				}
			});
			intent.putExtra("url", "file:///android_asset/8.html");
			startActivity(intent);
			break;
		case R.id.btn_step9:
			interstitialAds.loadAd(adRequest);
			interstitialAds.setAdListener(new AdListener() {
				public void onAdLoaded() {
					// Call displayInterstitial() function
					displayInterstitial();
				}
			});
			intent.putExtra("url", "file:///android_asset/9.html");
			startActivity(intent);
			break;
		case R.id.btn_step10:
			interstitialAds.loadAd(adRequest);
			interstitialAds.setAdListener(new AdListener() {
				public void onAdLoaded() {
					// Call displayInterstitial() function
					displayInterstitial();
				}
			});
			intent.putExtra("url", "file:///android_asset/10.html");
			startActivity(intent);
			break;
		case R.id.btn_step11:
			interstitialAds.loadAd(adRequest);
			interstitialAds.setAdListener(new AdListener() {
				public void onAdLoaded() {
					// Call displayInterstitial() function
					displayInterstitial();
				}
			});
			intent.putExtra("url", "file:///android_asset/11.html");
			startActivity(intent);
			break;
		case R.id.btn_step12:
			interstitialAds.loadAd(adRequest);
			interstitialAds.setAdListener(new AdListener() {
				public void onAdLoaded() {
					// Call displayInterstitial() function
					displayInterstitial();
				}
			});
			intent.putExtra("url", "file:///android_asset/12.html");
			startActivity(intent);
			break;
		case R.id.btn_step13:
			interstitialAds.loadAd(adRequest);
			interstitialAds.setAdListener(new AdListener() {
				public void onAdLoaded() {
					// Call displayInterstitial() function
					displayInterstitial();
				}
			});
			intent.putExtra("url", "file:///android_asset/13.html");
			startActivity(intent);
			break;
		default:
			break;
		}

	}

	/**
	 * Runs from the onAdLoaded callback; the isLoaded check keeps show() from being called when no
	 * ad is ready.
	 */
	private void displayInterstitial() {
		// If Ads are loaded, show Interstitial else show nothing.
		if (interstitialAds.isLoaded()) {
			interstitialAds.show();
		}
	}
	
	/**
	 * super.onBackPressed() is never called, so back never closes the activity directly; it only
	 * closes through the dialog's Yes button.
	 */
	public void onBackPressed()
    { 
		AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
        // Without this, a back press or an outside touch could dismiss the dialog, leaving the
        // user with no answer given; now one of the two buttons must be chosen.
        builder.setCancelable(false);
        
        builder.setMessage("Do you want to Exit?");
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {  //create the "Yes" button
                public void onClick(DialogInterface dialog, int id) {
                	
                	// Finishes only this activity, so the user returns to whatever screen was
                	// below it.
                	finish();                     
                }
            });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    // Dismisses the dialog and leaves the menu open.
                    dialog.cancel();
                }
            });    
        builder.create().show(); // builds the dialog and shows it
    }
	
}
