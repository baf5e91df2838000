/*
 * Hands a local PlayStoreBillingService to the app when it binds for billing. It returns that same
 * object so a test can mark items owned, and must run before an activity is built.
 */
package com.renbetia.cartoonmaker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.android.vending.billing.PlayStoreBillingService;

import org.robolectric.RuntimeEnvironment;

/** The host's part for the Play Store: its billing stand-in answers the app's bind intent. */
class BillingHost {

	static PlayStoreBillingService register() {
		Application app = RuntimeEnvironment.getApplication();
		PlayStoreBillingService service = new PlayStoreBillingService(app);
		// The match is on action and package, so only a bind intent with exactly these two
		// receives the service.
		shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
				new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending"),
				new ComponentName("com.android.vending", PlayStoreBillingService.class.getName()), service);
		return service;
	}
}
