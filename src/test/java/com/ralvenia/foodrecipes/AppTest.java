/*
 * Robolectric tests drive the app from the launcher through the splash screen, the hub's exit
 * dialog and the step buttons into WebActivity. When shown, the interstitial stub logs one line
 * under the InterstitialAd tag. Tests therefore drain the main looper, count those log lines, then
 * clear the log so the next count starts at zero. Each test builds fresh activities with setup(),
 * which runs create, start and resume.
 */
package com.ralvenia.foodrecipes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import java.io.InputStream;
import java.util.Scanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

	/**
	 * Idling first lets a load the stub posted to the main looper finish before exactly one log
	 * line is expected. Clearing afterwards lets a loop call this again on each iteration.
	 */
	private static void assertInterstitialShownAfterLooper() {
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
		ShadowLog.clear();
	}

	private static MainActivity hub() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	@Test
	public void launchShowsSplashThenHandsOverToTheHub() throws Exception {
		// Resolves the launcher activity from the manifest instead of naming Splash, so the test
		// checks which activity really launches.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.ralvenia.foodrecipes");
		Activity splash = Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
				.setup().get();
		TextView shown = (TextView) shadowOf(splash).getContentView();
		assertEquals(splash.getString(R.string.app_name), shown.getText().toString());
		assertInterstitialShownAfterLooper();

		// Waits in real time for the splash to start its next activity, up to 100 tries of 100 ms
		// (about 10 s). If none arrives, next stays null and the assertion below fails with a
		// NullPointerException.
		Intent next = null;
		for (int i = 0; next == null && i < 100; i++) {
			Thread.sleep(100);
			next = shadowOf(splash).getNextStartedActivity();
		}
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
		Activity opened = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		System.out.println("Started " + splash.getLocalClassName() + " from the launcher; it handed over to "
				+ opened.getLocalClassName() + " and finished.");
	}

	@Test
	public void backOnSplashOpensNothing() throws Exception {
		ActivityController<Splash> controller = Robolectric.buildActivity(Splash.class).setup();
		controller.get().onBackPressed();
		controller.pause().stop().destroy();
		// Sleeps 4.5 s so a start still pending after back and destroy would have fired before the
		// check.
		Thread.sleep(4500);
		assertNull(shadowOf(controller.get()).getNextStartedActivity());
	}

	@Test
	public void backAsksBeforeExit() {
		MainActivity hub = hub();
		hub.onBackPressed();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("Do you want to Exit?",
				((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
		// Back on the dialog itself must leave it showing, so the dialog is expected to be
		// non-cancelable.
		dialog.onBackPressed();
		assertTrue(dialog.isShowing());

		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// The click posts the dismissal, so the looper is idled before isShowing is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertFalse(hub.isFinishing());

		// A second dialog is opened, and its positive button must finish the hub.
		hub.onBackPressed();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(hub.isFinishing());
	}

	@Test
	public void stepButtonOpensItsRecipe() throws Exception {
		int[][] steps = { { R.id.btn_step1, 1 }, { R.id.btn_step13, 13 } };
		for (int[] step : steps) {
			// A fresh hub for each step, so getNextStartedActivity sees only this click's intent.
			MainActivity hub = hub();
			Button button = hub.findViewById(step[0]);
			button.performClick();
			Intent opened = shadowOf(hub).getNextStartedActivity();
			assertEquals(WebActivity.class.getName(), opened.getComponent().getClassName());
			String url = "file:///android_asset/" + step[1] + ".html";
			assertEquals(url, opened.getStringExtra("url"));

			WebActivity web = Robolectric.buildActivity(WebActivity.class, opened).setup().get();
			assertEquals(url, shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
			InputStream page = web.getAssets().open(step[1] + ".html");
			// The \A delimiter matches only at the input's start, so next() returns the whole
			// file, whose h1 must equal the button label.
			assertTrue(new Scanner(page).useDelimiter("\\A").next().contains("<h1>" + button.getText() + "</h1>"));
			// Counts one interstitial across this iteration's hub and recipe page.
			assertInterstitialShownAfterLooper();
		}
	}

	@Test
	public void otherViewOpensNothing() {
		MainActivity hub = hub();
		// A view that is not a step button, passed to onClick, must start nothing.
		hub.onClick(hub.findViewById(R.id.adView));
		assertNull(shadowOf(hub).getNextStartedActivity());
	}
}
