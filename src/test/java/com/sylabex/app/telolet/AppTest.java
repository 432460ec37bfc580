/*
 * Drives the app under Robolectric from its launcher intent and checks the splash screen, the
 * ad-then-Main flow, sharing, back handling, the tab strip and the press-and-hold sound buttons.
 * Every test begins with a fresh Splash from launch(). openMain clicks Play and turns the main
 * looper, so Main's intent is waiting whether or not the stub ad was shown. Pages are found by the
 * tag FragmentPagerAdapter gives them, and touches go straight to one grid cell; sound checks read
 * the shared Config.mp through ShadowMediaPlayer.
 */
package com.sylabex.app.telolet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.sylabex.app.telolet.activity.Main;
import com.sylabex.app.telolet.activity.Splash;
import com.sylabex.app.telolet.utils.Config;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
	private Splash splash;

	@Before
	public void launch() throws Exception {
		splash = Launch.start(Launch.launcherIntent());
	}

	@Test
	public void splashShowsNameVersionAndUnderlinedShare() {
		assertFullScreen(splash);
		assertEquals(splash.getString(R.string.app_name), text(splash.findViewById(R.id.tvAppName)));
		// The version text is fixed here, so it must change with whatever Splash shows.
		assertEquals("Version 1.1.10", text(splash.findViewById(R.id.tvVersion)));
		assertTrue((((TextView) splash.findViewById(R.id.tvShare)).getPaintFlags() & Paint.UNDERLINE_TEXT_FLAG) != 0);
	}

	@Test
	public void playShowsTheLoadedAdOnceThenOpensMain() {
		// The first turn runs the stub's posted load, so Play finds an ad, shows it and starts
		// nothing yet; the second turn runs the posted dismissal, which opens Main.
		idle();
		splash.findViewById(R.id.btnPlay).performClick();
		assertNull(shadowOf(splash).getNextStartedActivity());
		idle();
		assertOpensMain();
		// A second Play opens Main at once, so the ad shows only once.
		splash.findViewById(R.id.btnPlay).performClick();
		assertOpensMain();
	}

	@Test
	public void playBeforeTheAdHasLoadedOpensMainAtOnce() {
		// Created, with the looper not yet turned, so the ad has not loaded.
		splash = Robolectric.buildActivity(Splash.class, Launch.launcherIntent()).create().get();
		splash.findViewById(R.id.btnPlay).performClick();
		assertOpensMain();
	}

	@Test
	public void shareOffersTheDownloadLine() {
		splash.findViewById(R.id.tvShare).performClick();
		// The chooser is what starts; the send intent rides inside it as EXTRA_INTENT.
		Intent chooser = shadowOf(splash).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Bagikan lewat", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals(splash.getString(R.string.app_name), send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("play.google.com/store/apps/details?id=com.sylabex.app.telolet"));
	}

	@Test
	public void backOnSplashFinishesAndKillsTheProcess() {
		splash.onBackPressed();
		assertTrue(splash.isFinishing());
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
	}

	@Test
	public void tabsAreTheTitledPagesAndFollowThePager() throws Exception {
		Main main = openMain();
		assertFullScreen(main);
		ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.tabs)).getChildAt(0);
		String[] titles = main.getResources().getStringArray(R.array.tab_titles);
		// Tab texts are read once in setViewPager, so matching titles mean Main chose text tabs
		// before linking the pager.
		assertEquals(8, tabs.getChildCount());
		for (int i = 0; i < 8; i++) {
			assertEquals(titles[i], text(tabs.getChildAt(i)));
		}
		tabs.getChildAt(3).performClick();
		ViewPager pager = main.findViewById(R.id.pager);
		assertEquals(3, pager.getCurrentItem());
		// Moving the pager directly fires onPageSelected, which unmarks tab 3 and paints tab 5
		// with the colorizer's color, expected here to be colorAccent.
		pager.setCurrentItem(5);
		assertFalse(tabs.getChildAt(3).isSelected());
		assertEquals(main.getColor(R.color.colorAccent), ((ColorDrawable) tabs.getChildAt(5).getBackground()).getColor());
	}

	@Test
	public void backOnMainFinishesIt() throws Exception {
		Main main = openMain();
		main.findViewById(R.id.ibBack).performClick();
		assertTrue(main.isFinishing());
	}

	@Test
	public void eachPagePlaysItsOwnSoundSet() throws Exception {
		Main main = openMain();
		int[][] sets = {Config.telolet1, Config.telolet7, Config.telolet8};
		int[] pages = {0, 6, 7};
		// Each press is let go before the next page, so its player is released before the next one
		// is created.
		for (int k = 0; k < pages.length; k++) {
			GridView grid = page(main, pages[k]);
			touch(grid, 7, MotionEvent.ACTION_DOWN);
			assertEquals(sets[k][7], shadowOf(Config.mp).getSourceResId());
			touch(grid, 7, MotionEvent.ACTION_UP);
		}
	}

	@Test
	public void holdingAButtonLoopsItsSoundUntilLetGo() throws Exception {
		GridView grid = page(openMain(), 0);
		ImageView button = (ImageView) grid.getChildAt(2);
		touch(grid, 2, MotionEvent.ACTION_DOWN);
		MediaPlayer player = Config.mp;
		// Looping is set as soon as the press creates the player; playback is expected only after
		// the test fires the prepared listener itself.
		assertTrue(player.isLooping());
		shadowOf(player).invokePreparedListener();
		assertTrue(player.isPlaying());
		assertEquals(R.drawable.ic_button_pressed, icon(button));
		touch(grid, 2, MotionEvent.ACTION_MOVE);
		assertSame(player, Config.mp);
		// Both UP and CANCEL must release the player, clear Config.mp and restore the icon; each
		// round presses again so the next round has a sound to end.
		for (int end : new int[] {MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL}) {
			touch(grid, 2, end);
			assertNull(Config.mp);
			assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
			assertEquals(R.drawable.ic_button_normal, icon(button));
			touch(grid, 2, MotionEvent.ACTION_DOWN);
			player = Config.mp;
		}
		// A second finger on another button, then both let go.
		touch(grid, 3, MotionEvent.ACTION_DOWN);
		// With one shared player, a press on button 3 releases button 2's player even while button
		// 2 is held.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
		touch(grid, 2, MotionEvent.ACTION_UP);
		touch(grid, 3, MotionEvent.ACTION_UP);
	}

	/** Play on the launch screen, then Main as Android starts it. */
	private Main openMain() throws Exception {
		splash.findViewById(R.id.btnPlay).performClick();
		idle();
		// Tells the host about the sounds, without which MediaPlayer.create gives null here.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(250, 0));
		return Launch.start(shadowOf(splash).getNextStartedActivity());
	}

	private static GridView page(Main main, int position) {
		((ViewPager) main.findViewById(R.id.pager)).setCurrentItem(position);
		// Turning the looper commits the page's fragment so its view and grid exist.
		idle();
		return main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + position)
				.getView().findViewById(R.id.gridview1);
	}

	private static void touch(GridView grid, int button, int action) {
		long now = SystemClock.uptimeMillis();
		// One pointer at (10,10), sent to the cell itself, so the grid's own hit-testing is
		// skipped.
		grid.getChildAt(button).dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10, 10, 0));
	}

	private static String text(View view) {
		return ((TextView) view).getText().toString();
	}

	private static int icon(ImageView button) {
		return shadowOf(button.getDrawable()).getCreatedFromResId();
	}

	private static void assertFullScreen(Activity activity) {
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
	}

	private void assertOpensMain() {
		// Reading the next started activity removes it, so each call checks a new start.
		assertEquals(Main.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
	}

	private static void idle() {
		// Runs every task already posted to the main thread, including the ad stub's load and
		// dismissal.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
