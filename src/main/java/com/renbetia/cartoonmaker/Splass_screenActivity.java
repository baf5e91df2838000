/*
 * Shows a splash layout while a background thread waits, then opens MainActivity and closes
 * itself, unless Back cleared the shared active flag first.
 */
package com.renbetia.cartoonmaker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;

public class Splass_screenActivity extends Activity
{
	/**
	 * Volatile so the Back key's write on the UI thread is seen by the waiting thread.
	 */
	protected volatile boolean _active = true;
	protected int _splashTime = 2500;
	Thread splashTread;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.splash_scr);

		splashTread = new Thread() {
			@Override
			public void run()
			{
				try
				{
					int waited = 0;
					// Waits in whole seconds: with 2500 ms the loop sleeps three times, about
					// three seconds.
					while (_active && (waited < _splashTime))
					{
						sleep(1000);
						if (_active)
						{
							waited += 1000;
						}
					}
				}
				catch (InterruptedException e)
				{
					// do nothing
				}
				finally
				{
					// Runs even after an interrupt, so MainActivity still opens while active.
					if (_active)
					{
						Intent info = new Intent(Splass_screenActivity.this, MainActivity.class);
						startActivity(info);
						finish();
					}
				}
			}
		};
		splashTread.start();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			_active = false;
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
