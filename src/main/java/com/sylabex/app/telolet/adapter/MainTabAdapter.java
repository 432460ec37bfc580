/*
 * Feeds the pager one MainFragment per entry of the tab_titles array, built from its position, so
 * the array's length is the page count. Titles come only while the menu type is TAB_TEXT; before
 * setMenuType, or with any other type, getPageTitle returns null, so a tab strip that reads titles
 * must be linked after setMenuType.
 */
package com.sylabex.app.telolet.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.sylabex.app.telolet.R;
import com.sylabex.app.telolet.activity.Main;
import com.sylabex.app.telolet.fragment.MainFragment;

/**
 * One page a sound set; with text tabs each page's title is its tab's text.
 */
public class MainTabAdapter extends FragmentPagerAdapter {
	private final String[] titles;
	private Main.MENU_TYPE menuType;

	public MainTabAdapter(Main main) {
		super(main.getSupportFragmentManager());
		titles = main.getResources().getStringArray(R.array.tab_titles);
	}

	public void setMenuType(Main.MENU_TYPE menuType) {
		this.menuType = menuType;
	}

	@Override
	public Fragment getItem(int position) {
		return MainFragment.newInstance(position);
	}

	@Override
	public int getCount() {
		return titles.length;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return menuType == Main.MENU_TYPE.TAB_TEXT ? titles[position] : null;
	}
}
