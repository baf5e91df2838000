/*
 * Switches editor controls, held in static fields of ComicMakerActivity, between a hidden state
 * with only the show control visible and a visible toolbar with the hide control, so those views
 * must be assigned first.
 */
package com.renbetia.cartoonmaker;

import android.view.View;

public class HideShow {
	
	public void hideStuff() {
		ComicMakerActivity.colorbar.setVisibility(View.GONE);
		ComicMakerActivity.toolbarBack.setVisibility(View.GONE);
		ComicMakerActivity.drawbar.setVisibility(View.GONE);
		ComicMakerActivity.show.setVisibility(View.VISIBLE);
	}

	public void showStuff() {
		ComicMakerActivity.toolbarBack.setVisibility(View.VISIBLE);
		ComicMakerActivity.hide.setVisibility(View.VISIBLE);

	}
}
