/*
 * Checks the main menu activity in Robolectric: what each launch stores in Preferences, the ad
 * banner, the billing bind, the remove-ad purchase flow, the enter and help buttons, and the
 * rating dialog that the back key can raise. JUnit makes a new test instance per test, so each
 * test registers its own billing service before any activity launches. The Preferences object
 * reads the same storage the activity writes. Tests set up billing or preferences first and launch
 * afterwards, because the activity reads them while it is being set up.
 */
package com.renbetia.cartoonmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.android.vending.billing.PlayStoreBillingService;
import com.startapp.android.publish.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private final PlayStoreBillingService billing = BillingHost.register();
	private final Preferences preferences = new Preferences(RuntimeEnvironment.getApplication());

	/**
	 * setup runs create, start and resume, so the effects of onCreate and onResume are visible
	 * when this returns.
	 */
	private static MainActivity launch() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/**
	 * Sends only the key-down event; callers ignore the result and check isFinishing instead.
	 */
	private static boolean back(MainActivity menu) {
		return menu.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void launchCountsShowsBannerAndBindsBilling() {
		MainActivity menu = launch();
		// Each launch adds one to both counters, so the second launch below gives 2 for each.
		assertEquals(1, preferences.getAppCount());
		assertEquals(1, preferences.getRateThisAppCount());
		ViewGroup adArea = menu.findViewById(R.id.applovinadd);
		assertTrue(adArea.getChildAt(0) instanceof Banner);
		assertTrue(adArea.getChildAt(0).isShown());
		assertSame(billing, menu.mService);

		launch();
		assertEquals(2, preferences.getAppCount());
		assertEquals(2, preferences.getRateThisAppCount());
	}

	@Test
	public void ownedRemoveAdTurnsAdsOffFromTheNextResume() {
		// Marked before launch so the purchase query made during setup already finds the remove-ad
		// item owned.
		billing.markOwned("android.test.purchased");
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		assertFalse(preferences.getaddEnable());

		// The views are checked only after another resume; setup alone turns the preference off
		// but leaves the views visible.
		controller.pause().resume();
		assertEquals(View.GONE, controller.get().findViewById(R.id.applovinadd).getVisibility());
		assertEquals(View.GONE, controller.get().findViewById(R.id.btnremovead).getVisibility());

		// A fresh launch with ads already off adds no banner to the ad area at all.
		assertEquals(0, ((ViewGroup) launch().findViewById(R.id.applovinadd)).getChildCount());
	}

	@Test
	public void withoutNetworkBillingIsNotBoundAndRemoveAdOnlyLogs() {
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network the activity skips binding, so mService stays null, and the
		// remove-ad click starts no purchase and shows no dialog.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		MainActivity menu = launch();
		assertNull(menu.mService);

		menu.findViewById(R.id.btnremovead).performClick();
		assertNull(shadowOf(menu).getLastIntentSenderRequest());
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void enterOpensTheComicEditor() {
		MainActivity menu = launch();
		menu.findViewById(R.id.btnenter).performClick();
		assertEquals(ComicMakerActivity.class.getName(),
				shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void helpShowsTheHelpDialog() {
		launch().findViewById(R.id.btnhelp).performClick();
		Dialog help = ShadowDialog.getLatestDialog();
		assertTrue(help.isShowing());
		assertTrue(help.findViewById(R.id.helpscreen).isShown());
	}

	@Test
	public void removeAdSendsTheBuyIntent() {
		MainActivity menu = launch();
		menu.findViewById(R.id.btnremovead).performClick();
		// The buy intent is started for a result with request code 1001, and the purchase screen
		// it opens carries the item id as ITEM_ID.
		assertEquals(1001, shadowOf(menu).getLastIntentSenderRequest().requestCode);
		assertEquals("android.test.purchased",
				shadowOf(menu).getNextStartedActivityForResult().intent.getStringExtra("ITEM_ID"));
	}

	@Test
	public void failingBuyIntentShowsTheAlert() {
		// With the item already owned, the billing service answers the buy request with an
		// already-owned code and no intent, and the activity shows an alert instead.
		billing.markOwned("android.test.purchased");
		MainActivity menu = launch();
		menu.findViewById(R.id.btnremovead).performClick();
		assertNull(shadowOf(menu).getLastIntentSenderRequest());
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}

	@Test
	public void backClosesTheMenuUnlessARatingIsDue() {
		MainActivity first = launch();
		back(first);
		assertTrue(first.isFinishing());

		// Marking the app rated and presetting the count to 2 makes this launch the third; because
		// the app is rated, back still closes it.
		preferences.setRateThisAppPref(true);
		preferences.setRateAppCount(2);
		MainActivity ratedThird = launch();
		back(ratedThird);
		assertTrue(ratedThird.isFinishing());
	}

	/**
	 * Presetting the count to 2 makes this launch the third. On that launch back shows the rating
	 * dialog instead of closing, provided the app is not yet marked rated.
	 */
	private MainActivity pressOnRateDialogOfThirdLaunch(int button) {
		preferences.setRateAppCount(2);
		MainActivity menu = launch();
		back(menu);
		assertFalse(menu.isFinishing());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		dialog.getButton(button).performClick();
		// Runs queued main-thread work so anything the button's handler posted, such as finishing,
		// has happened before the assertions.
		shadowOf(Looper.getMainLooper()).idle();
		return menu;
	}

	@Test
	public void rateLaterCloses() {
		// The positive button is later: the menu closes and the rated flag stays false.
		assertTrue(pressOnRateDialogOfThirdLaunch(DialogInterface.BUTTON_POSITIVE).isFinishing());
		assertFalse(preferences.getRateThisAppPref());
	}

	@Test
	public void rateNeedImprovementMarksRatedAndOpensMailChooser() {
		// The negative button marks the app rated and starts a chooser that wraps a send intent.
		MainActivity menu = pressOnRateDialogOfThirdLaunch(DialogInterface.BUTTON_NEGATIVE);
		assertTrue(preferences.getRateThisAppPref());
		Intent chooser = shadowOf(menu).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals(Intent.ACTION_SEND,
				((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
	}

	@Test
	public void rateLoveItMarksRatedAndOpensMarketPage() {
		// The neutral button marks the app rated and opens the app's market page.
		MainActivity menu = pressOnRateDialogOfThirdLaunch(DialogInterface.BUTTON_NEUTRAL);
		assertTrue(preferences.getRateThisAppPref());
		assertEquals("market://details?id=com.renbetia.cartoonmaker",
				shadowOf(menu).getNextStartedActivity().getDataString());
	}
}
