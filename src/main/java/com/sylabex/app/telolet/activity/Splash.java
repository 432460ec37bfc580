/*
 * Shows the start screen with the app name and the version, and starts loading an interstitial ad
 * as soon as the activity is created. Tapping Play either shows that ad and opens Main once it
 * closes or fails to show, or opens Main directly. mInterstitialAd is set only by the load
 * callback, and mayShowAd is cleared on the first show, so a Splash instance shows the ad at most
 * once. Later taps on Play open Main directly. Tapping the share text opens a chooser for a
 * plain-text message, and Back ends the process.
 */
package com.sylabex.app.telolet.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.sylabex.app.telolet.BuildConfig;
import com.sylabex.app.telolet.R;
import com.sylabex.app.telolet.VersionHelper;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class Splash extends Activity {

	private InterstitialAd mInterstitialAd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.splash);
		setStatusBarColor(getWindow(), Color.parseColor("#E1310A"));
		AdRequest adRequest = new AdRequest.Builder().build();
		// Loading runs asynchronously. If Play is tapped before onAdLoaded runs, mInterstitialAd
		// is still null and displayInterstitial opens Main without an ad.
		InterstitialAd.load(this,  getString(R.string.admob_inters), adRequest, new InterstitialAdLoadCallback() {
			@Override
			public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
				// The mInterstitialAd reference will be null until
				// an ad is loaded.
				mInterstitialAd = interstitialAd;
			}
			@Override
			public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
				// Keeping the field null after a failure sends displayInterstitial to the branch
				// that launches Main directly.
				mInterstitialAd = null;
			}
		});

		TextView tv = findViewById(R.id.tvShare);
		// Underlines the share text so it reads as a link.
		tv.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
		tv = findViewById(R.id.tvVersion);
		// Produces "Version 1.1.10" from BuildConfig.VERSION_NAME.
		tv.setText("Version "+BuildConfig.VERSION_NAME);
		tv = findViewById(R.id.tvAppName);
		tv.setText(getString(R.string.app_name));
	}

	public void setStatusBarColor(Window window, int color) {
		// Status bar coloring is only available from Lollipop (API 21)
		if (VersionHelper.sdk() >= Build.VERSION_CODES.LOLLIPOP) {
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setStatusBarColor(color);
		}
	}

	public void onClick(View v) {
		if (v.getId() == R.id.btnPlay) {
			displayInterstitial();
		} else if (v.getId() == R.id.tvShare) {
			Intent msg = new Intent(Intent.ACTION_SEND);
			msg.setType("text/plain");
			// Marks the launched activity to be cleared when the task is reset from the launcher.
			msg.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
			msg.putExtra(Intent.EXTRA_SUBJECT,getString(R.string.app_name));
			msg.putExtra(Intent.EXTRA_TEXT,"Download gratis "+getString(R.string.app_name)+" android.\nhttps://play.google.com/store/apps/details?id=com.sylabex.app.telolet&hl=id");
			startActivityForResult(Intent.createChooser(msg,"Bagikan lewat"), 1);
		}
	}

	public void displayInterstitial() {
		// Both checks must pass. The first tap after a successful load shows the ad, and any later
		// tap, for example after coming back from Main, skips straight to the else branch.
		if (mInterstitialAd != null && mayShowAd) {
			mayShowAd = false;
			// The callback is set before show so that dismissal and show failure are both caught,
			// and each of them starts Main.
			mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
				@Override
				public void onAdClicked() {
					// Called when a click is recorded for an ad.
				}
				@Override
				public void onAdDismissedFullScreenContent() {
					// Main is started only after the ad is closed, so it does not open behind the
					// ad.
					startActivity(new Intent(Splash.this, Main.class));
				}
				@Override
				public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
					// Called when ad fails to show.
					startActivity(new Intent(Splash.this, Main.class));
				}
				@Override
				public void onAdImpression() {
					// Called when an impression is recorded for an ad.
				}
				@Override
				public void onAdShowedFullScreenContent() {
					// Called when ad is shown.
				}
			});
			mInterstitialAd.show(Splash.this);
		} else {
			// Reached when no ad has loaded or the one ad has already been shown.
			startActivity(new Intent(this, Main.class));
		}
	}

	private int counter = 0;
	/**
	 * Cleared in displayInterstitial on the first show.
	 */
	private boolean mayShowAd = true;

	@Override
	public void onBackPressed() {
		// Ends the whole app process instead of only finishing this activity.
		android.os.Process.killProcess(android.os.Process.myPid());
		super.onBackPressed();
	}
	@Override
	protected void attachBaseContext(Context newBase) {
		// Sends view inflation through ViewPump, the same as in Main.
		super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
	}

}
