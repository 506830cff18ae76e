/*
 * Drives the list screen and the full view under Robolectric as a user would. Helpers launch
 * MainActivity, tap a row by sending a touch down and up at its centre, and then start
 * FullViewActivity from the intent that the tap recorded. Each test checks a visible result
 * against R.array.Gujarati or hand-made arrays: page text, the n/total counter, the clipboard,
 * sent intents or toasts. Several tests read or set static Glob fields, so those that need a value
 * set it first.
 */
package com.valrelin.bestattitudestatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashSet;
import java.util.concurrent.TimeUnit;

/** What the full view does, each run from the list as a user starts it. */
@RunWith(RobolectricTestRunner.class)
public class FullViewActivityTest
{

	/**
	 * Expected texts for the tests that open the full view from the list.
	 */
	private final String[] statuses = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.Gujarati);

	private static MainActivity launchList()
	{
		// setup() runs create, start, resume and visible, so the list is laid out and has children
		// to tap.
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/** A touch down and up at the centre of a row of the list. */
	private static void tapRow(MainActivity main, int row)
	{
		RecyclerView list = main.findViewById(R.id.card_recycler_view);
		// row is a child index, not an adapter position; the two agree only while the list sits at
		// its top, as it does just after launch.
		View child = list.getChildAt(row);
		// The centre is in the list's own coordinates; e.g. a child with top 200 and height 100
		// gives y = 250.
		float x = child.getLeft() + child.getWidth() / 2f, y = child.getTop() + child.getHeight() / 2f;
		long t = SystemClock.uptimeMillis();
		// Both events share downTime t, so they form one gesture; an UP 50 ms later is a plain
		// tap, not a long press.
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
	}

	private static FullViewActivity open(Intent intent)
	{
		return Robolectric.buildActivity(FullViewActivity.class, intent).setup().get();
	}

	private static FullViewActivity openFromList(int row)
	{
		MainActivity main = launchList();
		tapRow(main, row);
		// getNextStartedActivity pops the recorded intent; Robolectric does not launch it, so it
		// is built here.
		return open(shadowOf(main).getNextStartedActivity());
	}

	private static String shownPage(FullViewActivity full)
	{
		JazzyViewPager pager = full.findViewById(R.id.jazzy_pager);
		return ((TextView) pager.findViewFromObject(pager.getCurrentItem())).getText().toString();
	}

	private static String counter(FullViewActivity full)
	{
		return ((TextView) full.findViewById(R.id.tvposition)).getText().toString();
	}

	private static String clipboard(FullViewActivity full)
	{
		ClipboardManager clipboard = (ClipboardManager) full.getSystemService(Context.CLIPBOARD_SERVICE);
		// getPrimaryClip gives null until something is copied, so a copy must run before this is
		// called.
		return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
	}

	@Test
	public void tapOpensFullViewThroughTheAdEachTime() throws Exception
	{
		// Reset first, so the check below proves that the tap itself wrote 5.
		Glob.lagpostion = 0;
		MainActivity main = launchList();
		tapRow(main, 2);
		Intent first = shadowOf(main).getNextStartedActivity();
		assertEquals(FullViewActivity.class.getName(), first.getComponent().getClassName());
		assertEquals(2, first.getIntExtra("position", -1));
		assertEquals(5, Glob.lagpostion);
		// the closed ad is single-use: a new one is asked for, ready for the next tap
		Field ad = GujaratiFragment.class.getDeclaredField("mInterstitialAd");
		ad.setAccessible(true);
		assertTrue(((InterstitialAd) ad.get(main.getSupportFragmentManager().getFragments().get(0))).isLoaded());

		// A second tap must open the full view again, now with row 1 in the extra.
		tapRow(main, 1);
		assertEquals(1, shadowOf(main).getNextStartedActivity().getIntExtra("position", -1));
	}

	@Test
	public void showsTappedStatusAndSwipeTurnsThePage()
	{
		FullViewActivity full = openFromList(2);
		assertEquals(statuses[2], shownPage(full));
		// The counter is 1-based: row 2 shows as 3 of the total.
		assertEquals("3/" + statuses.length, counter(full));

		JazzyViewPager pager = full.findViewById(R.id.jazzy_pager);
		float y = pager.getHeight() / 2f;
		long t = SystemClock.uptimeMillis();
		// Drag from 10 px off the right edge to 10 px off the left in five 20 ms steps; e.g. on a
		// 320 px wide pager x runs 310, 250, 190, 130, 70, 10, a fast, long drag that turns one
		// page.
		pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, pager.getWidth() - 10, y, 0));
		for (int step = 1; step <= 5; step++)
		{
			float x = pager.getWidth() - 10 - step * (pager.getWidth() - 20) / 5f;
			pager.dispatchTouchEvent(MotionEvent.obtain(t, t + step * 20, MotionEvent.ACTION_MOVE, x, y, 0));
		}
		pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 10, y, 0));
		// the page settles, and the pages out of range go, only as the screen is drawn
		Canvas canvas = new Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888));
		// Sixty 16 ms frames give about 960 ms of looper time, enough for the settle scroll to
		// finish.
		for (int frame = 0; frame < 60; frame++)
		{
			ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
			full.getWindow().getDecorView().draw(canvas);
		}

		assertEquals(3, pager.getCurrentItem());
		assertEquals(statuses[3], shownPage(full));
		assertEquals("4/" + statuses.length, counter(full));
		// The full view also records the shown page in Glob.statuspostion.
		assertEquals(3, Glob.statuspostion);
		// the page that fell out of range is the one removed
		HashSet<String> pages = new HashSet<String>();
		for (int i = 0; i < pager.getChildCount(); i++)
		{
			pages.add(((TextView) pager.getChildAt(i)).getText().toString());
		}
		// With ViewPager's default offscreen limit of one, pages 2, 3 and 4 stay around the
		// current page 3; page 1, kept only while page 2 was current, is gone.
		assertEquals(new HashSet<String>(Arrays.asList(statuses[2], statuses[3], statuses[4])), pages);
	}

	@Test
	public void copyPutsShownStatusOnClipboard()
	{
		FullViewActivity full = openFromList(1);
		full.findViewById(R.id.BtnCopy).performClick();
		assertEquals(statuses[1], clipboard(full));
		assertEquals("TEXT COPIED", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void shareSendsShownStatusAsPlainText()
	{
		FullViewActivity full = openFromList(3);
		full.findViewById(R.id.BtnShare).performClick();
		Intent sent = shadowOf(full).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, sent.getAction());
		assertEquals("text/plain", sent.getType());
		assertEquals(statuses[3], sent.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals("SHARE TEXT IN", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void menuSharesAppOpensStoreLinksAndToastsWithoutAMarket()
	{
		FullViewActivity full = openFromList(0);
		// Lets pending main-thread work run, so the toolbar menu is in place before its size is
		// read.
		ShadowLooper.idleMainLooper();
		Toolbar toolbar = full.findViewById(R.id.toolbar);

		assertEquals(3, toolbar.getMenu().size());
		toolbar.getMenu().performIdentifierAction(R.id.shareapp, 0);
		Intent share = shadowOf(full).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, share.getAction());
		// The shared text is Glob.share_string with the package name appended.
		assertEquals(Glob.share_string + Glob.package_name, share.getStringExtra(Intent.EXTRA_TEXT));

		toolbar.getMenu().performIdentifierAction(R.id.moreapp, 0);
		// More apps sends an intent whose data is exactly Glob.account_string; rate us sends one
		// whose data is Glob.package_name.
		assertEquals(Glob.account_string, shadowOf(full).getNextStartedActivity().getDataString());
		toolbar.getMenu().performIdentifierAction(R.id.rateus, 0);
		assertEquals(Glob.package_name, shadowOf(full).getNextStartedActivity().getDataString());

		// checkActivities(true) makes starting an unresolvable intent throw
		// ActivityNotFoundException, as on a device with no market app; the full view must toast
		// and stay open.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		toolbar.getMenu().performIdentifierAction(R.id.rateus, 0);
		assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
		assertFalse(full.isFinishing());
	}

	@Test
	public void backLeavesTheFullView()
	{
		FullViewActivity full = openFromList(0);
		// Sends the down and up pair that a real press makes.
		full.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		full.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertTrue(full.isFinishing());
	}

	@Test
	public void isOnlineOnlyWithAConnectedOrConnectingNetwork()
	{
		FullViewActivity full = openFromList(0);
		ConnectivityManager cm = (ConnectivityManager) full.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A connecting network counts as online and a disconnected one does not; no active network
		// at all, null, must also give false rather than throw.
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTING,
			ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTING));
		assertTrue(full.isOnline());
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
			ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
		assertFalse(full.isOnline());
		shadowOf(cm).setActiveNetworkInfo(null);
		assertFalse(full.isOnline());
	}

	@Test
	public void pagesCounterAndCopyReadTheArrayThatLagpostionPicks()
	{
		// The arrays have different lengths, 3 and 4, so the counter's total shows which one was
		// read; lagpostion 2 picks englishdata and 42 picks bangalidata.
		String[][] arrays = {{"e0", "e1", "e2"}, {"b0", "b1", "b2", "b3"}};
		int[] lagpostions = {2, 42};
		Glob.englishdata = arrays[0];
		Glob.bangalidata = arrays[1];
		for (int k = 0; k < arrays.length; k++)
		{
			Glob.lagpostion = lagpostions[k];
			// The extra and statuspostion are both 1, so index 1 is expected whichever of the two
			// the activity reads.
			Glob.statuspostion = 1;
			FullViewActivity full = open(new Intent(RuntimeEnvironment.getApplication(), FullViewActivity.class)
				.putExtra("position", 1));
			assertEquals(arrays[k][1], shownPage(full));
			// e.g. the second pass expects page b1 and counter 2/4.
			assertEquals("2/" + arrays[k].length, counter(full));
			full.findViewById(R.id.BtnCopy).performClick();
			assertEquals(arrays[k][1], clipboard(full));
		}
	}
}
