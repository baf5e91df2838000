/*
 * Drives the comic editor through one hide-and-show cycle in Robolectric and checks what is
 * visible after each click.
 */
package com.renbetia.cartoonmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ComicMakerActivityTest {

	@Test
	public void hideHidesTheBarsAndShowBringsBackToolbarAndHide() {
		ComicMakerActivity editor = Robolectric.buildActivity(ComicMakerActivity.class).setup().get();
		View colorbar = editor.findViewById(R.id.colorbar), toolbar = editor.findViewById(R.id.insidetoolbarback),
				drawbar = editor.findViewById(R.id.drawbar), show = editor.findViewById(R.id.showbtn),
				hide = editor.findViewById(R.id.hidebtn);
		// isShown also needs every ancestor visible, so this proves the bars are really on screen
		// at start, while the show button starts hidden.
		assertTrue(colorbar.isShown() && toolbar.isShown() && drawbar.isShown() && hide.isShown());
		assertFalse(show.isShown());

		hide.performClick();
		// The bars are checked by their own visibility flag being GONE, not merely hidden through
		// a parent.
		assertEquals(View.GONE, colorbar.getVisibility());
		assertEquals(View.GONE, toolbar.getVisibility());
		assertEquals(View.GONE, drawbar.getVisibility());
		assertFalse(hide.isShown());
		assertTrue(show.isShown());

		// After show, only the toolbar and the hide button are checked; colorbar and drawbar are
		// left unchecked.
		show.performClick();
		assertTrue(toolbar.isShown());
		assertTrue(hide.isShown());
	}
}
