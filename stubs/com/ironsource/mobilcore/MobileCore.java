// A plain stand-in for the mobileCore ad network, which is not rebuilt here: no slider and no
// offers, only what lets the app run. Members are those the app calls.
package com.ironsource.mobilcore;

import android.app.Activity;

public class MobileCore {

	public enum LOG_TYPE {
		DEBUG
	}

	public static class Slider {
		/** Sets the layout as the activity's content; the stand-in adds no slider from the raw file. */
		public void setContentViewWithSlider(Activity activity, int layoutId, int sliderRawId) {
			activity.setContentView(layoutId);
		}
	}

	private static final Slider SLIDER = new Slider();

	/**
	 * Does nothing here, whereas the real init starts the SDK.
	 */
	public static void init(Activity activity, String devHash, LOG_TYPE logType) {
	}

	public static Slider getSlider() {
		return SLIDER;
	}

	/** The stand-in has no offers to show, so the wall never opens and never answers. */
	public static void showOfferWall(Activity activity, ConfirmationResponse response) {
	}
}
