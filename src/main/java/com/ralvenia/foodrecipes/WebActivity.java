/*
 * Inflates activity_web and points its WebView at the URL string the launching intent carries.
 */
package com.ralvenia.foodrecipes;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * Shows the bundled HTML page named by the "url" extra that MainActivity puts on its intent.
 */
public class WebActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_web);

		// Runs after setContentView because the lookup needs the inflated layout.
		WebView webView = findViewById(R.id.webView);
		webView.loadUrl(getIntent().getStringExtra("url"));
	}

}
