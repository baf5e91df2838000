/*
 * Checks the splash screen's handoff: its splashTread starts the main menu and finishes the
 * splash, unless back has already closed the splash.
 */
package com.renbetia.cartoonmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

	/**
	 * Built with setup, so splashTread exists before either test touches it.
	 */
	private final Splass_screenActivity splash = Robolectric.buildActivity(Splass_screenActivity.class).setup().get();

	@Test
	public void splashOpensMainMenuAndCloses() throws InterruptedException {
		// Interrupt and join make the thread end now, so whatever it starts is recorded before the
		// assertions and the test does not wait out its delay.
		splash.splashTread.interrupt();
		splash.splashTread.join();

		assertEquals(MainActivity.class.getName(),
				shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void backClosesSplashAndMainMenuNeverOpens() throws InterruptedException {
		// Back is handled: onKeyDown returns true and the splash is finishing at once.
		assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertTrue(splash.isFinishing());

		// Even when the thread is then run to its end, nothing is started after back.
		splash.splashTread.interrupt();
		splash.splashTread.join();
		assertNull(shadowOf(splash).getNextStartedActivity());
	}
}
