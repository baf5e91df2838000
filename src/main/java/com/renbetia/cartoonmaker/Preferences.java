/*
 * Wraps one private SharedPreferences file holding the ad flag, launch and rating counters, the
 * rating flag and two integer lists; every setter commits synchronously before returning. Lists
 * are stored as indexed keys plus a size key, and reads stop at the stored size.
 */
package com.renbetia.cartoonmaker;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;

public class Preferences {
	SharedPreferences photoeditorPref;
	String MASTER_NAME = "photoeditor_master";
	String _removeAdds = "isAddRemove";
	String CountNumber = "countnumber";
	String RATE_THIS_APP_COUNT = "rateThisAppCount";
	String RATE_THIS_APP_PREF = "rateThisAppPref";

	public Preferences(Context context) {

		photoeditorPref = context.getSharedPreferences(MASTER_NAME, Context.MODE_PRIVATE);

	}

	/**
	 * Stored under the isAddRemove key; false turns ads off, and the getter returns true when
	 * nothing is stored.
	 */
	void setadEnable(boolean isAdremove) {
		SharedPreferences.Editor prefEditor = photoeditorPref.edit();
		prefEditor.putBoolean(_removeAdds, isAdremove);
		prefEditor.commit();
	}

	boolean getaddEnable() {
		return photoeditorPref.getBoolean(_removeAdds, true);
	}

	public int getAppCount() {
		return photoeditorPref.getInt(CountNumber, 0);
	}

	/**
	 * Read-then-write increment: the first call stores 1, the next 2.
	 */
	public void setAppCount() {
		SharedPreferences.Editor prefEditor = photoeditorPref.edit();
		prefEditor.putInt(CountNumber, getAppCount() + 1);
		prefEditor.commit();

	}

	void setRateThisAppPref(boolean isTrue) {
		SharedPreferences.Editor prefEditor = photoeditorPref.edit();
		prefEditor.putBoolean(RATE_THIS_APP_PREF, isTrue);
		prefEditor.commit();
	}

	boolean getRateThisAppPref() {
		return photoeditorPref.getBoolean(RATE_THIS_APP_PREF, false);
	}

	public ArrayList<Integer> getTimeDelay() {
		ArrayList<Integer> myAList = new ArrayList<Integer>();

		int size = photoeditorPref.getInt("size", 0);
		for (int j = 0; j < size; j++) {

			myAList.add(photoeditorPref.getInt("val" + j, 0));
		}
		return myAList;

	}

	/**
	 * Writing [5, 7] stores val0=5, val1=7 and size=2; keys left from an earlier, longer list
	 * remain but lie beyond size and are never read.
	 */
	public void setTimeDelay(ArrayList<Integer> timeD) {
		SharedPreferences.Editor prefEditor = photoeditorPref.edit();
		for (int i = 0; i < timeD.size(); i++)
			prefEditor.putInt("val" + i, timeD.get(i));

		prefEditor.putInt("size", timeD.size());
		prefEditor.commit();
	}

	public ArrayList<Integer> getTransEffect() {
		ArrayList<Integer> myAList = new ArrayList<Integer>();

		int size = photoeditorPref.getInt("effectsize", 0);
		for (int j = 0; j < size; j++) {

			myAList.add(photoeditorPref.getInt("effect" + j, 0));
		}
		return myAList;

	}

	/**
	 * Same layout as setTimeDelay, under effect-prefixed keys and effectsize.
	 */
	public void setTransEffect(ArrayList<Integer> timeD) {
		SharedPreferences.Editor prefEditor = photoeditorPref.edit();
		for (int i = 0; i < timeD.size(); i++)
			prefEditor.putInt("effect" + i, timeD.get(i));

		prefEditor.putInt("effectsize", timeD.size());
		prefEditor.commit();
	}

	void setRateAppCount(int number) {
		SharedPreferences.Editor prefEditor = photoeditorPref.edit();
		prefEditor.putInt(RATE_THIS_APP_COUNT, number);
		prefEditor.commit();
	}

	/**
	 * Defaults to 0; MainActivity stores this value plus one on each launch.
	 */
	int getRateThisAppCount() {
		return photoeditorPref.getInt(RATE_THIS_APP_COUNT, 0);
	}

}
