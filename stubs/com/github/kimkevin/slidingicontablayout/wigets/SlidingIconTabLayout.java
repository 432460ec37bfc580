// Stand-in for the SlidingIconTabLayout widget, which no registry here serves: a small working tab
// strip with the members Main calls, one tab a page of the pager, the current page's tab marked.
package com.github.kimkevin.slidingicontablayout.wigets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

public class SlidingIconTabLayout extends HorizontalScrollView {
	public interface TabColorizer {
		int getIndicatorColor(int position);
	}

	private final LinearLayout strip;
	private int tabLayoutId;
	private int tabViewId;
	private TabColorizer colorizer;

	public SlidingIconTabLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		strip = new LinearLayout(context);
		addView(strip);
	}

	public void setCustomTabView(int layoutResId, int viewId) {
		tabLayoutId = layoutResId;
		tabViewId = viewId;
	}

	public void setCustomTabColorizer(TabColorizer tabColorizer) {
		colorizer = tabColorizer;
	}

	public void setViewPager(ViewPager pager) {
		for (int i = 0; i < pager.getAdapter().getCount(); i++) {
			View tab = LayoutInflater.from(getContext()).inflate(tabLayoutId, strip, false);
			View title = tab.findViewById(tabViewId);
			if (title instanceof TextView) {
				((TextView) title).setText(pager.getAdapter().getPageTitle(i));
			}
			final int position = i;
			tab.setOnClickListener(v -> pager.setCurrentItem(position));
			strip.addView(tab);
		}
		pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				mark(position);
			}
		});
		mark(pager.getCurrentItem());
	}

	private void mark(int current) {
		for (int i = 0; i < strip.getChildCount(); i++) {
			View tab = strip.getChildAt(i);
			tab.setSelected(i == current);
			tab.setBackgroundColor(i == current ? colorizer.getIndicatorColor(i) : Color.TRANSPARENT);
		}
	}
}
