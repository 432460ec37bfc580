/*
 * Builds the main screen: a fullscreen, titleless window with a colored status bar and a ViewPager
 * whose pages come from MainTabAdapter, labeled by a SlidingIconTabLayout. onCreate gives the
 * pager its adapter before initViews binds the tab strip to that pager. onClick finishes the
 * activity when the view with id ibBack is clicked.
 */
package com.sylabex.app.telolet.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.github.kimkevin.slidingicontablayout.wigets.SlidingIconTabLayout;
import com.sylabex.app.telolet.R;
import com.sylabex.app.telolet.VersionHelper;
import com.sylabex.app.telolet.adapter.MainTabAdapter;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class Main extends AppCompatActivity {
	private static final String TAG = "Main";
	private MainTabAdapter mAdapter;
	private ViewPager mViewPager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before setContentView, because the platform rejects
		// window features once content has been added.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.main);
		setStatusBarColor(getWindow(), Color.parseColor("#E1310A"));
		mAdapter = new MainTabAdapter(this);
		mViewPager = findViewById(R.id.pager);
		mViewPager.setAdapter(mAdapter);
		// The text tab style is used here, so the branch for TAB_IMAGE is not taken on this path.
		initViews(MENU_TYPE.TAB_TEXT);
	}

	public void onClick(View v) {
		if (v.getId() == R.id.ibBack) {
			finish();
		}
	}

	public void setStatusBarColor(Window window, int color) {
		// Status bar coloring is only available from Lollipop (API 21)
		if (VersionHelper.sdk() >= Build.VERSION_CODES.LOLLIPOP) {
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setStatusBarColor(color);
		}
	}

	private void initViews(MENU_TYPE menuType) {
		// The adapter gets the same menu type that picks the tab layout below, so both use either
		// image or text tabs.
		mAdapter.setMenuType(menuType);
		SlidingIconTabLayout slidingTabLayout = findViewById(R.id.tabs);
		if (menuType == MENU_TYPE.TAB_IMAGE) {
			slidingTabLayout.setCustomTabView(R.layout.tab_img_layout, R.id.tab_name_img);
		} else if (menuType == MENU_TYPE.TAB_TEXT) {
			slidingTabLayout.setCustomTabView(R.layout.tab_txt_layout, R.id.tab_name_txt);
		}
		// The colorizer ignores the position and returns the accent color for every tab.
		slidingTabLayout.setCustomTabColorizer(position -> getResources().getColor(R.color.colorAccent));
		slidingTabLayout.setViewPager(mViewPager);
	}

	public enum MENU_TYPE {
		TAB_IMAGE, TAB_TEXT
	}
	@Override
	protected void attachBaseContext(Context newBase) {
		// Wrapping the base context sends this activity's view inflation through ViewPump.
		super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
	}

}
