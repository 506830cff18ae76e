/*
 * Resolves the package's launch intent and checks that it names MainActivity. It then starts that
 * activity through the full lifecycle and compares the adapter count and each laid-out row's text
 * with the Gujarati string array.
 */
package com.valrelin.bestattitudestatus;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as the launcher does and checks that the Gujarati statuses show as rows. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{

	@Test
	public void launcherShowsGujaratiStatusesAsRows()
	{
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
			.getLaunchIntentForPackage("com.valrelin.bestattitudestatus");
		assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
		MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();

		String[] statuses = main.getResources().getStringArray(R.array.Gujarati);
		RecyclerView list = main.findViewById(R.id.card_recycler_view);
		assertEquals(statuses.length, list.getAdapter().getItemCount());
		// Only rows laid out as children are checked; child i matches status i because the list
		// starts at its top.
		for (int i = 0; i < list.getChildCount(); i++)
		{
			assertEquals(statuses[i], ((TextView) list.getChildAt(i)).getText().toString());
		}
	}
}
