// Stand-in for the ads service, which no registry here serves: the callback the activities override.
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdLoaded() {
	}
}
