// A plain stand-in for the StartApp ad network's banner, which is not rebuilt here: a placeholder bar.
package com.startapp.android.publish.banner;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class Banner extends TextView {

	public Banner(Context context) {
		super(context);
		setVisibility(GONE);
	}

	public void showBanner() {
		setText("Ad");
		setGravity(Gravity.CENTER);
		setTextColor(Color.BLACK);
		setBackgroundColor(Color.LTGRAY);
		setVisibility(VISIBLE);
	}
}
