/*
 * Start screen that loads the slider layout, counts launches, shows a banner and offer wall while
 * the stored ad flag is true, and wires buttons to the comic editor, a help dialog and a
 * remove-ads purchase. When ads are on and a network is active it binds to the Play billing
 * service; once connected, queryingForPurchage checks owned items and clears the ad flag if the
 * remove-ads SKU is owned. onResume reads that flag to hide or show the ad container and purchase
 * button. mService stays null until the binding connects and again after disconnection.
 */
package com.renbetia.cartoonmaker;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.android.vending.billing.IInAppBillingService;
import com.flurry.android.FlurryAgent;
import com.ironsource.mobilcore.ConfirmationResponse;
import com.ironsource.mobilcore.MobileCore;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.banner.Banner;

import java.util.ArrayList;

public class MainActivity extends Activity {

	ImageButton removead, enter, help, moreap;
	public static ServiceConnection mServiceConn;
	static boolean check = true, checknew = false;
	public IInAppBillingService mService;
	/**
	 * This SKU is used both to request the purchase and to recognise it among owned items, so both
	 * paths depend on this one value.
	 */
	public String remove_Ad = "android.test.purchased";
	public static boolean checkProfile = false;
	RelativeLayout.LayoutParams adParams;
	RelativeLayout apploveinadd;
	Preferences preferences;
	Bundle buyIntentBundle;
	PendingIntent pendingIntent;
	CheckInternetConnectio _checkInternetConnection;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The slider call sets the content view, so it must run before the findViewById calls
		// below, which would otherwise return null.
		MobileCore.init(this, "YOUR_MOBILECORE_DEV_HASH",
				MobileCore.LOG_TYPE.DEBUG);
		MobileCore.getSlider().setContentViewWithSlider(this,
				R.layout.mainactivity, R.raw.slider_1);

		apploveinadd = (RelativeLayout) findViewById(R.id.applovinadd);
		preferences = new Preferences(this);
		// Both counters go up once per onCreate; the rate count drives the every-third-launch
		// rating prompt in onKeyDown.
		preferences.setAppCount();
		preferences.setRateAppCount(preferences.getRateThisAppCount() + 1);

		// getaddEnable defaults to true, so ads show on every launch until a purchase has been
		// recorded.
		if (preferences.getaddEnable()) {
			StartAppAd.init(this, "YOUR_STARTAPP_DEVELOPER_ID", "YOUR_STARTAPP_APP_ID");

			Banner banner = new Banner(this);
			// The banner is pinned bottom-centre inside the applovinadd container.
			adParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			adParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
			banner.setLayoutParams(adParams);
			banner.showBanner();
			apploveinadd.addView(banner);

		}

		// Start Call Offer Wall
		if (preferences.getaddEnable()) {
			showOfferwall();

		}

		_checkInternetConnection = new CheckInternetConnectio(
				getApplicationContext());
		if (preferences != null) {
			Log.i("billing", "" + preferences.getaddEnable());
			if (preferences.getaddEnable()) {

				Log.i("billing", "if" + preferences.getaddEnable());
				// Here We Are Check whether Internet is available or not
				// Internet is available then start call the Thread which
				// binds to the billing service

				if (_checkInternetConnection.checkInterntConnection()) {
					// run() is called directly rather than through a Thread, so the
					// ServiceConnection is built and bindService requested on the calling thread
					// during onCreate; the connection callback arrives later.
					new myThread().run();
					Log.i("mylwp",
							"Thread Start with GetAddEnable Value"
									+ preferences.getaddEnable());
				}

			} else {
				Log.i("billing", "else" + preferences.getaddEnable());
			}
		}

		enter = (ImageButton) findViewById(R.id.btnenter);
		help = (ImageButton) findViewById(R.id.btnhelp);
		removead = (ImageButton) findViewById(R.id.btnremovead);

		enter.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				FlurryAgent.logEvent("enter");
				Intent i = new Intent(MainActivity.this,
						ComicMakerActivity.class);

				startActivity(i);
			}
		});

		help.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				FlurryAgent.logEvent("help");
				helpdialog();

			}
		});

		removead.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				FlurryAgent.logEvent("removead");
				// mService is set only after the billing service connects, so a tap before that,
				// or when binding never started, only reaches the log call.
				try {
					if (mService != null) {
						try {
							startPurchage();
							myLog("Start Purchanging Call");
						} catch (IntentSender.SendIntentException e) {
							e.printStackTrace();
							myLog(" Exception in Start Purchanging Call"
									+ e.getLocalizedMessage());

						}

					} else
						myLog("Service Connection Is Null");
				} catch (RemoteException e) {
					e.printStackTrace();
					myLog("Remote Exception " + e.getMessage());
				}
			}

		});

	}

	/**
	 * Asks billing API version 3 for owned in-app items with no continuation token. A
	 * RESPONSE_CODE of 0 means success; then each owned SKU is compared with remove_Ad and a match
	 * stores false as the ad flag, which onResume and later launches act on. Any other code, or a
	 * RemoteException, leaves the flag unchanged.
	 */
	void queryingForPurchage() {
		try {
			myLog("Query For Purchage Start");
			myLog("Mservice" + mService);
			Bundle ownedItems = mService.getPurchases(3, getPackageName(),
					"inapp", null);
			Log.i("billing", "billing" + ownedItems);
			int response = ownedItems.getInt("RESPONSE_CODE");
			myLog("Query For Purchage Response Code" + response);
			if (response == 0) {
				ArrayList<String> ownedSkus = ownedItems
						.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
				Log.i("billing", "billing" + ownedSkus);
				ArrayList<String> purchaseDataList = ownedItems
						.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
				Log.i("billing", "billing" + purchaseDataList);
				myLog("Query For Purcage List" + purchaseDataList.size());

				// The bound comes from the purchase data list while SKUs are read from the item
				// list at the same index, so the two lists are expected to be equal in length and
				// aligned.
				for (int i = 0; i < purchaseDataList.size(); ++i) {

					String sku = ownedSkus.get(i);
					Log.i("billing", "billing" + sku);
					String donesku = remove_Ad;
					myLog("Query For Purchange Item Sku Name" + sku);
					if (sku.equals(donesku)) {
						preferences.setadEnable(false);
						myLog("Query For Purchange Match & Set Enable Set False Boolean"
								+ checkProfile);
					}
				}
				Log.i("billing", "preferences" + preferences.getaddEnable());
			}
		} catch (RemoteException e) {
			e.printStackTrace();
			myLog(" Exception InQuery For Purchange " + e.getMessage());

		}
	}

	/**
	 * Shows the helpscreen layout in a dialog using the FullHeightDialog style.
	 */
	public void helpdialog() {

		final Dialog helpDialog = new Dialog(this, R.style.FullHeightDialog);
		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.helpscreen,
				(ViewGroup) findViewById(R.id.helpscreen));
		helpDialog.setContentView(layout);

		helpDialog.show();

	}

	/**
	 * Requests a buy intent for remove_Ad from billing API version 3 and launches its BUY_INTENT
	 * PendingIntent with request code 1001, so the purchase result returns to this activity under
	 * that code. Any exception inside, including a null BUY_INTENT, is caught here and shown in an
	 * alert instead of reaching the caller.
	 */
	void startPurchage() throws IntentSender.SendIntentException, RemoteException {
		myLog("Start Purchage Purchange ");
		try {
			// For Purchage

			buyIntentBundle = mService.getBuyIntent(3, getPackageName(),
					remove_Ad, "inapp", null);
			myLog("buyIntentBundle" + buyIntentBundle);
			pendingIntent = buyIntentBundle.getParcelable("BUY_INTENT");
			myLog("pendingIntent" + pendingIntent);

			startIntentSenderForResult(pendingIntent.getIntentSender(), 1001,
					new Intent(), 0, 0, 0);
			myLog("startIntentSenderForResult");
		} catch (Exception e) {
			myLog("API vesion not supported");
			alert("Hey Connection Connected excepti" + e.getMessage());
		}
	}

	void myLog(String msg) {
	}

	/**
	 * Shows the message in a dialog whose single OK button only closes it.
	 */
	void alert(String message) {

		AlertDialog.Builder bld = new AlertDialog.Builder(this);
		bld.setMessage(message);
		bld.setNeutralButton("OK", null);
		bld.create().show();
	}

	/**
	 * Builds the ServiceConnection and binds to the billing service; setPackage limits the intent
	 * to com.android.vending, and BIND_AUTO_CREATE starts the service if it is not running.
	 */
	private class myThread implements Runnable {

		@Override
		public void run() {
			mServiceConn = new ServiceConnection() {

				@Override
				public void onServiceDisconnected(ComponentName name) {

					// Clearing mService sends later remove-ads taps to the log-only branch until a
					// reconnection.
					mService = null;
					myLog("Hey Connection Service Disconnected");

				}

				@Override
				public void onServiceConnected(ComponentName name,
						IBinder service) {

					// The binder must be converted before queryingForPurchage, which uses mService
					// immediately.
					mService = IInAppBillingService.Stub.asInterface(service);
					// Here we are calling the queryingForPurchage() method to
					// Know thst
					// User is already purachage the product or not
					queryingForPurchage();

					myLog("Hey Connection Service Connected");

				}
			};
			bindService(new Intent(
					"com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending"),
					mServiceConn, BIND_AUTO_CREATE);
		}

	}

	/**
	 * Shows the MobileCore offer wall; the callback receives the user's choice but changes no
	 * state.
	 */
	private void showOfferwall() {
		MobileCore.showOfferWall(this, new ConfirmationResponse() {

			@Override
			public void onConfirmation(ConfirmationResponse.TYPE res) {
				if (!ConfirmationResponse.TYPE.DECLINE.equals(res)
						&& !ConfirmationResponse.TYPE.BACK.equals(res)) {
					ConfirmationResponse.TYPE.AGREED.equals(res);
				}

			}
		});
	}

	@Override
	protected void onResume() {

		// Runs on every return to this screen, so a purchase recorded by queryingForPurchage after
		// onCreate takes effect at the next resume.
		if (preferences.getaddEnable() == false) {

			apploveinadd.setVisibility(View.GONE);
			removead.setVisibility(View.GONE);
		} else {
			apploveinadd.setVisibility(View.VISIBLE);
			removead.setVisibility(View.VISIBLE);
		}

		super.onResume();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_BACK) {

			// Since onCreate bumps the rate count once per launch, the prompt appears on launches
			// 3, 6, 9 and so on until a rating option is chosen; a count of 4 gives 4 % 3 = 1, so
			// the activity just finishes.
			if (preferences.getRateThisAppPref() == false
					&& (preferences.getRateThisAppCount() % 3) == 0) {

				rateDialogBox();

			} else
				finish();
		}
		// In both branches the key event is still passed on to the superclass.
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Later only closes the dialog and finishes, so the prompt returns at the next multiple of
	 * three; the other two buttons set the stored rating flag so it never shows again, then open
	 * an email chooser or the store page.
	 */
	public void rateDialogBox() {

		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
				MainActivity.this);
		alertDialogBuilder.setTitle("How many stars for me?");

		alertDialogBuilder
				.setMessage("Please Rate the app !!")
				.setCancelable(true)

				// Later
				.setPositiveButton("Later",

				new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int id) {
						// if this button is clicked, close
						// current activity
						dialog.cancel();
						finish();

					}
				})
				// Need Improvement
				.setNegativeButton("Need Improvement",

				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {

						dialog.cancel();
						preferences.setRateThisAppPref(true);
						final Intent emailIntent = new Intent(
								android.content.Intent.ACTION_SEND);
						emailIntent.setType("plain/text");
						emailIntent
								.putExtra(
										android.content.Intent.EXTRA_EMAIL,
										new String[] {" feedback@cartoonmaker.example" });
						emailIntent
								.putExtra(Intent.EXTRA_SUBJECT,
										"Feedback for Draw On Pictures:");
						emailIntent.putExtra(Intent.EXTRA_TEXT,
								"Insert your feedback");
						startActivity(Intent.createChooser(emailIntent,
								"Send mail..."));

					}
				})
				// Love It
				.setNeutralButton("Love It",

				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
						preferences.setRateThisAppPref(true);
						startActivity(new Intent(
								Intent.ACTION_VIEW,
								Uri.parse("market://details?id=com.renbetia.cartoonmaker")));

					}
				});

		// create an alert dialog
		AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();
	}

}
