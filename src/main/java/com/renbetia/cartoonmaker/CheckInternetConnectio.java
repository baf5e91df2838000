/*
 * Reports whether the system has an active network, returning true exactly when
 * ConnectivityManager gives a non-null active NetworkInfo.
 */
package com.renbetia.cartoonmaker;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class CheckInternetConnectio {
	/**
	 * Static, so every instance uses the context passed to the most recently constructed one.
	 */
	static Context _context;

	public CheckInternetConnectio(Context context) {
		this._context = context;
	}

	// My method for check getting Internet Connection
	public boolean checkInterntConnection() {

		ConnectivityManager conn = (ConnectivityManager) _context
				.getSystemService(_context.CONNECTIVITY_SERVICE);
		NetworkInfo nf = conn.getActiveNetworkInfo();
		if (nf != null) {
			return true;
		} else {
			return false;
		}

	}

}
