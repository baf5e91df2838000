// A plain stand-in for the Play Store's billing service, which is not rebuilt here. It answers
// unpaid: nothing is owned until a test's own call to markOwned, and its purchase screen never pays.
package com.android.vending.billing;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

public class PlayStoreBillingService extends IInAppBillingService.Stub {
	static final int RESULT_OK = 0;
	static final int RESULT_ITEM_ALREADY_OWNED = 7;

	private final Context context;
	private final ArrayList<String> owned = new ArrayList<String>();

	public PlayStoreBillingService(Context context) {
		this.context = context;
	}

	/** For tests only: the item counts as bought. */
	public void markOwned(String sku) {
		owned.add(sku);
	}

	@Override
	public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
		// Unlike the Play Store, no INAPP_DATA_SIGNATURE_LIST is returned, and apiVersion, type
		// and continuationToken are ignored.
		ArrayList<String> data = new ArrayList<String>();
		for (String sku : owned)
			data.add("{\"packageName\":\"" + packageName + "\",\"productId\":\"" + sku + "\"}");
		Bundle bundle = new Bundle();
		bundle.putInt("RESPONSE_CODE", RESULT_OK);
		bundle.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", new ArrayList<String>(owned));
		bundle.putStringArrayList("INAPP_PURCHASE_DATA_LIST", data);
		return bundle;
	}

	@Override
	public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type,
			String developerPayload) {
		Bundle bundle = new Bundle();
		// developerPayload is dropped, and apiVersion and type are not checked.
		if (owned.contains(sku)) {
			bundle.putInt("RESPONSE_CODE", RESULT_ITEM_ALREADY_OWNED);
			return bundle;
		}
		Intent purchaseScreen = new Intent("com.android.vending.billing.PURCHASE")
				.setPackage("com.android.vending").putExtra("ITEM_ID", sku);
		bundle.putInt("RESPONSE_CODE", RESULT_OK);
		bundle.putParcelable("BUY_INTENT",
				PendingIntent.getActivity(context, 0, purchaseScreen, PendingIntent.FLAG_IMMUTABLE));
		return bundle;
	}
}
