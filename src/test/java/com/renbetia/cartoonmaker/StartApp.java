/*
 * Walks through the app as a user would and prints each screen, with BillingHost in place so the
 * billing bind succeeds. The launcher screen is polled for the activity it asks for next, which is
 * then opened. After that, each pressed button either opens the activity it asks for or reprints
 * the current screen. Every screen is built with setup, so it is created, started and resumed
 * before it is printed.
 */
package com.renbetia.cartoonmaker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as Android would, in Robolectric: the launcher activity from the manifest, then
 * each activity that a screen asks for. -Dpress=id,id presses those buttons in turn. Each screen
 * reached is printed with the views that show on it. Not a test: run it with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		BillingHost.register();
		Application app = RuntimeEnvironment.getApplication();
		Activity screen = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
		Intent next = null;
		// 100 tries of 100 ms give the launcher about 10 s, since a splash may start the next
		// screen late. If none comes, next stays null and open fails with a NullPointerException.
		for (int waited = 0; next == null && waited < 100; waited++) {
			Thread.sleep(100);
			next = shadowOf(screen).getNextStartedActivity();
		}
		System.out.println(screen.getClass().getSimpleName() + (screen.isFinishing() ? " closed" : " open"));
		screen = open(next);
		// With no press property, the empty default splits to one empty name, which is skipped, as
		// is any empty name between two commas.
		for (String name : System.getProperty("press", "").split(",")) {
			if (name.isEmpty())
				continue;
			System.out.println("press " + name);
			// Names are resource entry names in this package, as print shows them after #.
			screen.findViewById(app.getResources().getIdentifier(name, "id", app.getPackageName())).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			next = shadowOf(screen).getNextStartedActivity();
			// An intent with no component, such as a chooser or an implicit intent, cannot be
			// opened here, so the current screen is reprinted instead.
			if (next != null && next.getComponent() != null)
				screen = open(next);
			else
				print(screen.findViewById(android.R.id.content), "  ");
		}
	}

	private static Activity open(Intent intent) throws Exception {
		// The class is loaded from the intent's component name, so only explicit intents to
		// activities in this process can be opened.
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(type, intent).setup().get();
		System.out.println("== " + type.getSimpleName() + " \"" + activity.getTitle() + "\"");
		print(activity.findViewById(android.R.id.content), "  ");
		return activity;
	}

	private static void print(View view, String indent) {
		// isShown is false when the view or any ancestor is hidden, so hidden subtrees are left
		// out entirely.
		if (!view.isShown())
			return;
		// Ids whose top byte is 0x7f belong to the app's own resources and are the only ones
		// printed with a name; framework ids and NO_ID get none.
		String id = (view.getId() >>> 24) == 0x7f ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
		String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
		System.out.println(indent + view.getClass().getSimpleName() + id + text);
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
	}
}
