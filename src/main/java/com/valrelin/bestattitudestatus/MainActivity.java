/*
 * Adds a GujaratiFragment over the content area only on a fresh start, since after recreation the
 * fragment manager restores the old one and adding again would stack two.
 */
package com.valrelin.bestattitudestatus;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Launcher screen: shows the Gujarati status list.
 */
public class MainActivity extends AppCompatActivity
{

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		if (savedInstanceState == null)
		{
			getSupportFragmentManager().beginTransaction()
				.add(android.R.id.content, new GujaratiFragment())
				.commit();
		}
	}
}
