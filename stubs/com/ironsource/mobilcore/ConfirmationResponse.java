// A plain stand-in for the mobileCore ad network's offer-wall callback, which is not rebuilt here.
package com.ironsource.mobilcore;

public interface ConfirmationResponse {

	enum TYPE {
		AGREED, DECLINE, BACK
	}

	void onConfirmation(TYPE res);
}
