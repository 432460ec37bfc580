/*
 * Holds app-wide static sound state: one shared MediaPlayer and eight arrays of raw resource ids,
 * telolet1 to telolet8, each listing its set's sounds in the order _1 to _8.
 */
package com.sylabex.app.telolet.utils;

import android.media.MediaPlayer;

import com.sylabex.app.telolet.R;

/**
 * All members are public, static and non-final, so any class can replace the player or a whole
 * set.
 */
public class Config {
	/** The one player that all sound buttons share; null after a release. */
	public static MediaPlayer mp;
	// One sound set a page, eight sounds a set.
	public static int[] telolet1 = {R.raw.telolet1_1, R.raw.telolet1_2, R.raw.telolet1_3, R.raw.telolet1_4, R.raw.telolet1_5, R.raw.telolet1_6, R.raw.telolet1_7, R.raw.telolet1_8};
	/**
	 * In AppTest, holding button 7 on pages 0, 6 and 7 plays entry 7 of telolet1, telolet7 and
	 * telolet8 in turn.
	 */
	public static int[] telolet2 = {R.raw.telolet2_1, R.raw.telolet2_2, R.raw.telolet2_3, R.raw.telolet2_4, R.raw.telolet2_5, R.raw.telolet2_6, R.raw.telolet2_7, R.raw.telolet2_8};
	public static int[] telolet3 = {R.raw.telolet3_1, R.raw.telolet3_2, R.raw.telolet3_3, R.raw.telolet3_4, R.raw.telolet3_5, R.raw.telolet3_6, R.raw.telolet3_7, R.raw.telolet3_8};
	public static int[] telolet4 = {R.raw.telolet4_1, R.raw.telolet4_2, R.raw.telolet4_3, R.raw.telolet4_4, R.raw.telolet4_5, R.raw.telolet4_6, R.raw.telolet4_7, R.raw.telolet4_8};
	public static int[] telolet5 = {R.raw.telolet5_1, R.raw.telolet5_2, R.raw.telolet5_3, R.raw.telolet5_4, R.raw.telolet5_5, R.raw.telolet5_6, R.raw.telolet5_7, R.raw.telolet5_8};
	public static int[] telolet6 = {R.raw.telolet6_1, R.raw.telolet6_2, R.raw.telolet6_3, R.raw.telolet6_4, R.raw.telolet6_5, R.raw.telolet6_6, R.raw.telolet6_7, R.raw.telolet6_8};
	public static int[] telolet7 = {R.raw.telolet7_1, R.raw.telolet7_2, R.raw.telolet7_3, R.raw.telolet7_4, R.raw.telolet7_5, R.raw.telolet7_6, R.raw.telolet7_7, R.raw.telolet7_8};
	public static int[] telolet8 = {R.raw.telolet8_1, R.raw.telolet8_2, R.raw.telolet8_3, R.raw.telolet8_4, R.raw.telolet8_5, R.raw.telolet8_6, R.raw.telolet8_7, R.raw.telolet8_8};
}
