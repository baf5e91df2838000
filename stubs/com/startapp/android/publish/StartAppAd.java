// A plain stand-in for the StartApp ad network, which is not rebuilt here: it fetches no ads.
package com.startapp.android.publish;

import android.content.Context;

public class StartAppAd {

	/**
	 * Empty: the IDs are never registered, unlike StartApp's init.
	 */
	public static void init(Context context, String developerId, String appId) {
	}
}
