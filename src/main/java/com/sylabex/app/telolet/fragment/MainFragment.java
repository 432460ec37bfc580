/*
 * Each pager page is one MainFragment built by newInstance, which stores the page position in the
 * arguments. onCreateView maps that position to one of eight sound arrays in Config and gives it
 * to a MainAdapter in the grid.
 */
package com.sylabex.app.telolet.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import com.sylabex.app.telolet.R;
import com.sylabex.app.telolet.adapter.MainAdapter;
import com.sylabex.app.telolet.utils.Config;

public class MainFragment extends Fragment {
	private static final String ARG_POSITION = "position";
	public static MainFragment newInstance(int position) {
		MainFragment f = new MainFragment();
		Bundle b = new Bundle();
		b.putInt(ARG_POSITION, position);
		f.setArguments(b);
		return f;
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		// getArguments is non-null only for fragments created through newInstance.
		int position = getArguments().getInt(ARG_POSITION);
		View v=inflater.inflate(R.layout.fragment_main,null);
		// Positions 0 to 6 pick telolet1 to telolet7. Any other value, including 7 or out of
		// range, gives telolet8, so position 3 gives telolet4.
		int sound[] =position==0?Config.telolet1:
				position==1?Config.telolet2:
						position==2?Config.telolet3:
								position==3?Config.telolet4:
										position==4?Config.telolet5:
												position==5?Config.telolet6:
														position==6?Config.telolet7:Config.telolet8;
		GridView grid = v.findViewById(R.id.gridview1);
		// The activity context passed here is the one the adapter uses to create its MediaPlayer.
		grid.setAdapter(new MainAdapter(getActivity(),sound));
		return v;
	}
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}
}
