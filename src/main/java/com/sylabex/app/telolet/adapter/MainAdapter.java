/*
 * Backs a grid of eight sound buttons. Each cell's image plays the clip sound[position] on a loop
 * while pressed and switches between the pressed and normal images. All cells, and all adapters,
 * share the static player Config.mp, so pressing any button stops whatever clip is playing. Cells
 * are recycled through ViewHolder tags.
 */
package com.sylabex.app.telolet.adapter;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.sylabex.app.telolet.R;
import com.sylabex.app.telolet.utils.Config;

public class MainAdapter extends BaseAdapter {

	private Context ctx;
	private int[] sound;

	public MainAdapter(Context ctx, int[] sound) {
		this.ctx=ctx;
		this.sound=sound;
	}

	@Override
	public int getCount() {
		// The count is fixed at 8, so sound needs at least eight entries for getView to index
		// sound[position] for positions 0 to 7.
		return 8;
	}

	@Override
	public Object getItem(int position) {
		// There are no item objects, and a cell is known only by its position, which indexes
		// sound.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	static class ViewHolder {
		ImageView imgicon;
	}
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		final ViewHolder holder;
		if (convertView == null) {

			convertView = View.inflate(parent.getContext(), R.layout.view_list_main,null);

			holder = new ViewHolder();
			holder.imgicon=convertView.findViewById(R.id.btnicon);
			convertView.setTag(holder);
		} else {

			// A recycled view reuses its holder. The touch listener is attached again below, so it
			// captures this call's position rather than the old one.
			holder = (ViewHolder) convertView.getTag();
		}

		// The sound loops while the button is held and stops when released
		holder.imgicon.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent motionEvent) {
				Log.i("i",""+motionEvent.getAction());
				// getAction is compared without masking, so only the plain single-pointer codes
				// match the cases.
				switch (motionEvent.getAction()) {
					case MotionEvent.ACTION_DOWN:

						// Config.mp is one static player shared by all buttons, and each press
						// releases the one before and replaces the reference.
						if (Config.mp != null) Config.mp.release();
						Config.mp = MediaPlayer.create(ctx, sound[position]);
						// Looping keeps the clip repeating until ACTION_UP or ACTION_CANCEL stops
						// and releases it.
						Config.mp.setLooping(true);
						Config.mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
							@Override
							public void onPrepared(MediaPlayer mp) {
								mp.start();
							}
						});

						Config.mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
							@Override
							public void onCompletion(MediaPlayer mp) {
								mp.release();
							}
						});
						// Shows the held state until the finger is lifted or the gesture is
						// cancelled.
						holder.imgicon.setImageResource(R.drawable.ic_button_pressed);
						break;
					case MotionEvent.ACTION_UP:
						// Stops the shared player unless another button's release already has; the
						// field is cleared after it is released.
						if (Config.mp != null) {
							Config.mp.stop();
							Config.mp.release();
							Config.mp = null;
						}

					holder.imgicon.setImageResource(R.drawable.ic_button_normal);
						break;
					// Cancel is handled the same as a release, for example when a parent view
					// takes over the gesture, so the sound and the image are reset either way.
					case MotionEvent.ACTION_CANCEL:
						if (Config.mp != null) {
							Config.mp.stop();
							Config.mp.release();
							Config.mp = null;
						}

					holder.imgicon.setImageResource(R.drawable.ic_button_normal);
						break;
					default:
						break;
				}
				// Returning true consumes ACTION_DOWN, which is what lets the later UP or CANCEL
				// of the same gesture reach this listener.
				return true;
			}
		});
		return convertView;
	}
}
