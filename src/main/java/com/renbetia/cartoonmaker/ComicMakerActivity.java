/*
 * Builds the comic editor from the main layout and lets its hide and show buttons toggle the bars
 * through one HideShow. The views go into static fields in onCreate, before either click listener
 * exists. Each new instance of the activity overwrites those fields with its own views.
 */
package com.renbetia.cartoonmaker;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

public class ComicMakerActivity extends Activity {

	// Read by HideShow.
	static View colorbar, toolbarBack, drawbar, show, hide;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		colorbar = findViewById(R.id.colorbar);
		toolbarBack = findViewById(R.id.insidetoolbarback);
		drawbar = findViewById(R.id.drawbar);
		show = findViewById(R.id.showbtn);
		hide = findViewById(R.id.hidebtn);

		final HideShow hideShow = new HideShow();
		hide.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				hideShow.hideStuff();
			}
		});
		show.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				hideShow.showStuff();
			}
		});
	}
}
