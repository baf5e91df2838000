/*
 * Checks that Preferences stores lists of integers and gives them back in the order they were
 * given, and that nothing is stored at first.
 */
package com.renbetia.cartoonmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PreferencesTest {

	private final Preferences preferences = new Preferences(RuntimeEnvironment.getApplication());

	@Test
	public void listsAreEmptyUntilStored() {
		// Unset lists come back empty rather than null; a null would fail here with an exception.
		assertTrue(preferences.getTimeDelay().isEmpty());
		assertTrue(preferences.getTransEffect().isEmpty());
	}

	@Test
	public void timeDelaysAndTransitionEffectsComeBackInOrder() {
		// The unsorted values 3, 1, 2 would expose any sorting or set on the way through.
		preferences.setTimeDelay(new ArrayList<Integer>(Arrays.asList(3, 1, 2)));
		preferences.setTransEffect(new ArrayList<Integer>(Arrays.asList(7, 5)));

		// A second Preferences on the same application shows the lists were written to storage,
		// not only kept in the first object.
		Preferences reread = new Preferences(RuntimeEnvironment.getApplication());
		assertEquals(Arrays.asList(3, 1, 2), reread.getTimeDelay());
		assertEquals(Arrays.asList(7, 5), reread.getTransEffect());
	}
}
