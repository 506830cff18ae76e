/*
 * Shows status texts one per page in a swiping pager, with copy and share buttons, a page counter
 * and a banner ad. The texts and position come from static Glob state. Glob.lagpostion picks one
 * of the language arrays: 1 to 8 map to hindidata through kannandata, and any other value maps to
 * bangalidata. Glob.statuspostion holds the index currently in use. The caller sets both, plus the
 * "position" extra, before starting the activity. onCreate jumps to that page, and every later
 * page change writes the new index back into Glob.statuspostion, which the copy and share buttons
 * read. MainAdapter builds one TextView per page and registers it with the JazzyViewPager so the
 * transition effect can find it.
 */
package com.valrelin.bestattitudestatus;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class FullViewActivity extends AppCompatActivity
{
	/**
	 * The pager the layout actually shows; it is assigned in setupJazziness, so it is null until
	 * that runs.
	 */
	JazzyViewPager mpager;
	PagerAdapter adapter;
	private ViewPager viewPager;
	Typeface type;
	TextView NextValue;
	/**
	 * Starts as the intent's "position" extra, but instantiateItem overwrites it for every page
	 * the adapter builds, so afterwards it holds the last page built, which may be a neighbour of
	 * the visible one.
	 */
	int currentPosition;
	private AdView mBannerAd;
	ImageView btnCopy, btnShare;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fullstatusactivity);

		setSupportActionBar(findViewById(R.id.toolbar));


		// Loaded once here and reused by the counter and by every page TextView in MainAdapter, so
		// all text shares one face.
		type = Typeface.createFromAsset(getApplicationContext().getAssets(), "euphemia.ttf");

		NextValue = findViewById(R.id.tvposition);
		NextValue.setTextSize(25);
		NextValue.setTypeface(type);
		NextValue.setTextColor(Color.parseColor("#212121"));

		// Must run before setCurrentItem below, because this call is what looks up mpager and
		// gives it its adapter.
		setupJazziness(JazzyViewPager.TransitionEffect.Tablet);
		// Falls back to page 0 when the extra is missing.
		currentPosition = getIntent().getIntExtra("position", 0);

		// The page-change listener is attached only after this call, so no onPageSelected fires
		// for the starting page; the counter block further down sets that first text instead.
		mpager.setCurrentItem(currentPosition);

		btnCopy = findViewById(R.id.BtnCopy);
		btnShare = findViewById(R.id.BtnShare);

		btnCopy.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The text copied is taken from Glob.statuspostion in the active array, not from
				// currentPosition, because only Glob.statuspostion is kept in step with the
				// visible page.
				try {
					ClipboardManager clipboard;
					// The branches differ only in which array they read. If that array is null,
					// the lookup throws before the toast, the NullPointerException is caught
					// below, and nothing is copied or shown.
					if (Glob.lagpostion == 1) {
						String msg = Glob.hindidata[Glob.statuspostion];
						Toast.makeText(getApplicationContext(), "TEXT COPIED", Toast.LENGTH_SHORT).show();
						clipboard = (ClipboardManager) FullViewActivity.this.getSystemService(Context.CLIPBOARD_SERVICE);
						ClipData clip = ClipData.newPlainText("label", msg);
						clipboard.setPrimaryClip(clip);
					} else if (Glob.lagpostion == 2) {
						String msg = Glob.englishdata[Glob.statuspostion];

						Toast.makeText(getApplicationContext(), "TEXT COPIED", Toast.LENGTH_SHORT).show();
						clipboard = (ClipboardManager) FullViewActivity.this.getSystemService(Context.CLIPBOARD_SERVICE);
						ClipData clip = ClipData.newPlainText("label", msg);
						clipboard.setPrimaryClip(clip);
					} else if (Glob.lagpostion == 3) {
						String msg = Glob.marathidata[Glob.statuspostion];

						Toast.makeText(getApplicationContext(), "TEXT COPIED", Toast.LENGTH_SHORT).show();
						clipboard = (ClipboardManager) FullViewActivity.this.getSystemService(Context.CLIPBOARD_SERVICE);
						ClipData clip = ClipData.newPlainText("label", msg);
						clipboard.setPrimaryClip(clip);
					} else if (Glob.lagpostion == 4) {
						String msg = Glob.panjabidata[Glob.statuspostion];

						Toast.makeText(getApplicationContext(), "TEXT COPIED", Toast.LENGTH_SHORT).show();
						clipboard = (ClipboardManager) FullViewActivity.this.getSystemService(Context.CLIPBOARD_SERVICE);
						ClipData clip = ClipData.newPlainText("label", msg);
						clipboard.setPrimaryClip(clip);
					} else if (Glob.lagpostion == 5) {
						String msg = Glob.gujaratidata[Glob.statuspostion];

						Toast.makeText(getApplicationContext(), "TEXT COPIED", Toast.LENGTH_SHORT).show();
						clipboard = (ClipboardManager) FullViewActivity.this.getSystemService(Context.CLIPBOARD_SERVICE);
						ClipData clip = ClipData.newPlainText("label", msg);
						clipboard.setPrimaryClip(clip);
					} else if (Glob.lagpostion == 6) {
						String msg = Glob.tamildata[Glob.statuspostion];

						Toast.makeText(getApplicationContext(), "TEXT COPIED", Toast.LENGTH_SHORT).show();
						clipboard = (ClipboardManager) FullViewActivity.this.getSystemService(Context.CLIPBOARD_SERVICE);
						ClipData clip = ClipData.newPlainText("label", msg);
						clipboard.setPrimaryClip(clip);
					} else if (Glob.lagpostion == 7) {
						String msg = Glob.telegudata[Glob.statuspostion];

						Toast.makeText(getApplicationContext(), "TEXT COPIED", Toast.LENGTH_SHORT).show();
						clipboard = (ClipboardManager) FullViewActivity.this.getSystemService(Context.CLIPBOARD_SERVICE);
						ClipData clip = ClipData.newPlainText("label", msg);
						clipboard.setPrimaryClip(clip);
					} else if (Glob.lagpostion == 8) {
						String msg = Glob.kannandata[Glob.statuspostion];

						Toast.makeText(getApplicationContext(), "TEXT COPIED", Toast.LENGTH_SHORT).show();
						clipboard = (ClipboardManager) FullViewActivity.this.getSystemService(Context.CLIPBOARD_SERVICE);
						ClipData clip = ClipData.newPlainText("label", msg);
						clipboard.setPrimaryClip(clip);
					} else {
						String msg = Glob.bangalidata[Glob.statuspostion];

						Toast.makeText(getApplicationContext(), "TEXT COPIED", Toast.LENGTH_SHORT).show();
						clipboard = (ClipboardManager) FullViewActivity.this.getSystemService(Context.CLIPBOARD_SERVICE);
						ClipData clip = ClipData.newPlainText("label", msg);
						clipboard.setPrimaryClip(clip);
					}
				}catch (NullPointerException e){
				}
			}
		});

		btnShare.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					// Each branch sends the current entry as plain text through ACTION_SEND with
					// no chooser, so the system resolves the target app. If no app can take it,
					// the ActivityNotFoundException reaches the final Exception catch and is only
					// printed.
					if (Glob.lagpostion == 1) {
						Toast.makeText(getApplicationContext(), "SHARE TEXT IN", Toast.LENGTH_SHORT).show();
						String msg = Glob.hindidata[Glob.statuspostion];
						Intent sendIntent = new Intent();
						sendIntent.setAction(Intent.ACTION_SEND);
						sendIntent.putExtra(Intent.EXTRA_TEXT, msg);
						sendIntent.setType("text/plain");
						startActivity(sendIntent);
					} else if (Glob.lagpostion == 2) {
						Toast.makeText(getApplicationContext(), "SHARE TEXT IN", Toast.LENGTH_SHORT).show();
						String msg = Glob.englishdata[Glob.statuspostion];
						Intent sendIntent = new Intent();
						sendIntent.setAction(Intent.ACTION_SEND);
						sendIntent.putExtra(Intent.EXTRA_TEXT, msg);
						sendIntent.setType("text/plain");
						startActivity(sendIntent);
					} else if (Glob.lagpostion == 3) {
						Toast.makeText(getApplicationContext(), "SHARE TEXT IN", Toast.LENGTH_SHORT).show();
						String msg = Glob.marathidata[Glob.statuspostion];
						Intent sendIntent = new Intent();
						sendIntent.setAction(Intent.ACTION_SEND);
						sendIntent.putExtra(Intent.EXTRA_TEXT, msg);
						sendIntent.setType("text/plain");
						startActivity(sendIntent);
					} else if (Glob.lagpostion == 4) {
						Toast.makeText(getApplicationContext(), "SHARE TEXT IN", Toast.LENGTH_SHORT).show();
						String msg = Glob.panjabidata[Glob.statuspostion];
						Intent sendIntent = new Intent();
						sendIntent.setAction(Intent.ACTION_SEND);
						sendIntent.putExtra(Intent.EXTRA_TEXT, msg);
						sendIntent.setType("text/plain");
						startActivity(sendIntent);
					} else if (Glob.lagpostion == 5) {
						Toast.makeText(getApplicationContext(), "SHARE TEXT IN", Toast.LENGTH_SHORT).show();
						String msg = Glob.gujaratidata[Glob.statuspostion];
						Intent sendIntent = new Intent();
						sendIntent.setAction(Intent.ACTION_SEND);
						sendIntent.putExtra(Intent.EXTRA_TEXT, msg);
						sendIntent.setType("text/plain");
						startActivity(sendIntent);
					} else if (Glob.lagpostion == 6) {
						Toast.makeText(getApplicationContext(), "SHARE TEXT IN", Toast.LENGTH_SHORT).show();
						String msg = Glob.tamildata[Glob.statuspostion];
						Intent sendIntent = new Intent();
						sendIntent.setAction(Intent.ACTION_SEND);
						sendIntent.putExtra(Intent.EXTRA_TEXT, msg);
						sendIntent.setType("text/plain");
						startActivity(sendIntent);
					} else if (Glob.lagpostion == 7) {
						Toast.makeText(getApplicationContext(), "SHARE TEXT IN", Toast.LENGTH_SHORT).show();
						String msg = Glob.telegudata[Glob.statuspostion];
						Intent sendIntent = new Intent();
						sendIntent.setAction(Intent.ACTION_SEND);
						sendIntent.putExtra(Intent.EXTRA_TEXT, msg);
						sendIntent.setType("text/plain");
						startActivity(sendIntent);
					} else if (Glob.lagpostion == 8) {
						Toast.makeText(getApplicationContext(), "SHARE TEXT IN", Toast.LENGTH_SHORT).show();
						String msg = Glob.kannandata[Glob.statuspostion];
						Intent sendIntent = new Intent();
						sendIntent.setAction(Intent.ACTION_SEND);
						sendIntent.putExtra(Intent.EXTRA_TEXT, msg);
						sendIntent.setType("text/plain");
						startActivity(sendIntent);
					} else {
						Toast.makeText(getApplicationContext(), "SHARE TEXT IN", Toast.LENGTH_SHORT).show();
						String msg = Glob.bangalidata[Glob.statuspostion];
						Intent sendIntent = new Intent();
						sendIntent.setAction(Intent.ACTION_SEND);
						sendIntent.putExtra(Intent.EXTRA_TEXT, msg);
						sendIntent.setType("text/plain");
						startActivity(sendIntent);
					}
				}catch (NumberFormatException e) {
					e.printStackTrace();
				} catch (NoSuchMethodError e) {
					e.printStackTrace();
				}catch (IllegalArgumentException e){
					e.printStackTrace();
				}catch (NullPointerException e){
					e.printStackTrace();
				}catch (Exception e){
					e.printStackTrace();
				}
			}
		});



		mpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener()
		{

			@Override
			public void onPageScrolled(int i, float v, int i1)
			{

			}

			@Override
			public void onPageSelected(int i)
			{
				// The counter is built left to right, so i + 1 is summed as ints before any string
				// joins. For i = 4 with 40 entries this gives "5/40", not "41/40".
				if (Glob.lagpostion == 1)
					NextValue.setText(i + 1 + "" + "/" + Glob.hindidata.length);
				else if (Glob.lagpostion == 2)
					NextValue.setText(i + 1 + "" + "/" + Glob.englishdata.length);
				else if (Glob.lagpostion == 3)
					NextValue.setText(i + 1 + "" + "/" + Glob.marathidata.length);
				else if (Glob.lagpostion == 4)
					NextValue.setText(i + 1 + "" + "/" + Glob.panjabidata.length);
				else if (Glob.lagpostion == 5)
					NextValue.setText(i + 1 + "" + "/" + Glob.gujaratidata.length);
				else if (Glob.lagpostion == 6)
					NextValue.setText(i + 1 + "" + "/" + Glob.tamildata.length);
				else if (Glob.lagpostion == 7)
					NextValue.setText(i + 1 + "" + "/" + Glob.telegudata.length);
				else if (Glob.lagpostion == 8)
					NextValue.setText(i + 1 + "" + "/" + Glob.kannandata.length);
				else
					NextValue.setText(i + 1 + "" + "/" + Glob.bangalidata.length);
				// Stores the visible index back into shared state so that copy and share act on
				// the page the user is looking at.
				Glob.statuspostion = i;
			}

			@Override
			public void onPageScrollStateChanged(int i)
			{

			}

		});

		// Sets the counter for the starting page from Glob.statuspostion. This matches the
		// displayed page because GujaratiFragment passes that same value as the "position" extra.
		if (Glob.lagpostion == 1)
			NextValue.setText(Glob.statuspostion + 1 + "" + "/" + Glob.hindidata.length);
		else if (Glob.lagpostion == 2)
			NextValue.setText(Glob.statuspostion + 1 + "" + "/" + Glob.englishdata.length);
		else if (Glob.lagpostion == 3)
			NextValue.setText(Glob.statuspostion + 1 + "" + "/" + Glob.marathidata.length);
		else if (Glob.lagpostion == 4)
			NextValue.setText(Glob.statuspostion + 1 + "" + "/" + Glob.panjabidata.length);
		else if (Glob.lagpostion == 5)
			NextValue.setText(Glob.statuspostion + 1 + "" + "/" + Glob.gujaratidata.length);
		else if (Glob.lagpostion == 6)
			NextValue.setText(Glob.statuspostion + 1 + "" + "/" + Glob.tamildata.length);
		else if (Glob.lagpostion == 7)
			NextValue.setText(Glob.statuspostion + 1 + "" + "/" + Glob.telegudata.length);
		else if (Glob.lagpostion == 8)
			NextValue.setText(Glob.statuspostion + 1 + "" + "/" + Glob.kannandata.length);
		else
			NextValue.setText(Glob.statuspostion + 1 + "" + "/" + Glob.bangalidata.length);


		// Loads a default banner request once per creation; nothing here retries if loading fails.
		mBannerAd = findViewById(R.id.banner_AdView);
		AdRequest adRequest = new AdRequest.Builder()
			.build();

		mBannerAd.loadAd(adRequest);

	}

	public boolean isOnline()
	{

		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		// True only when an active network exists and reports connected or connecting;
		// getActiveNetworkInfo is called twice, and each call reads the current state.
		return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnectedOrConnecting();
	}

	public void setupJazziness(JazzyViewPager.TransitionEffect effect)
	{

		// Builds a fresh MainAdapter, so page count and texts follow whatever Glob.lagpostion is
		// at this moment.
		try
		{
			mpager = findViewById(R.id.jazzy_pager);
			mpager.setAdapter(new MainAdapter());
			mpager.setTransitionEffect(effect);
			// The page margin is in pixels, which leaves a 30-pixel gap between pages during the
			// Tablet transition.
			mpager.setPageMargin(30);

		}
		catch (NullPointerException e)
		{
		}
	}

	@Override
	public void onBackPressed()
	{

		// A press while the navigation drawer is open from the start edge only closes the drawer;
		// the next press leaves the activity.
		DrawerLayout drawer = findViewById(R.id.drawer_layout);
		if (drawer.isDrawerOpen(GravityCompat.START))
		{
			drawer.closeDrawer(GravityCompat.START);
		}
		else
		{
			super.onBackPressed();
		}
	}



	/**
	 * Supplies pages straight from the Glob array selected by Glob.lagpostion, rather than from a
	 * copy, so count and content always reflect that array as it is when asked.
	 */
	private class MainAdapter extends PagerAdapter
	{

		public MainAdapter()
		{
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position)
		{
			// Each page is a plain TextView built in code, styled to match the counter: 25sp size,
			// the same colour and the euphemia face.
			TextView tv = new TextView(FullViewActivity.this);
			tv.setGravity(Gravity.CENTER);

			tv.setTextSize(25);

			tv.setTextColor(Color.parseColor("#212121"));
			tv.setTypeface(type);

			currentPosition = position;

			if (Glob.lagpostion == 1)
				tv.setText(Glob.hindidata[position]);
			else if (Glob.lagpostion == 2)
				tv.setText(Glob.englishdata[position]);
			else if (Glob.lagpostion == 3)
				tv.setText(Glob.marathidata[position]);
			else if (Glob.lagpostion == 4)
				tv.setText(Glob.panjabidata[position]);
			else if (Glob.lagpostion == 5)
				tv.setText(Glob.gujaratidata[position]);
			else if (Glob.lagpostion == 6)
				tv.setText(Glob.tamildata[position]);
			else if (Glob.lagpostion == 7)
				tv.setText(Glob.telegudata[position]);
			else if (Glob.lagpostion == 8)
				tv.setText(Glob.kannandata[position]);
			else
				tv.setText(Glob.bangalidata[position]);

			// The 30-pixel padding keeps long statuses off the page edges; text is centred by the
			// gravity set above.
			tv.setPadding(30, 30, 30, 30);
			// The view is added at full size, and the pager's own layout then sizes it as one
			// page.
			container.addView(tv, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			// Registers the view under its position so JazzyViewPager can find it for the
			// transition effect, and so destroyItem can find it again by position.
			mpager.setObjectForPosition(tv, position);


			return tv;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object)
		{
			// Removes the view the pager has registered for this position rather than the object
			// argument; both are the same view here, because instantiateItem registered it.
			container.removeView(mpager.findViewFromObject(position));
		}

		@Override
		public int getCount()
		{
			// The count follows the same language mapping as the page texts, so a page index is
			// never past the end of the array that instantiateItem reads.
			if (Glob.lagpostion == 1)
				return Glob.hindidata.length;
			else if (Glob.lagpostion == 2)
				return Glob.englishdata.length;
			else if (Glob.lagpostion == 3)
				return Glob.marathidata.length;
			else if (Glob.lagpostion == 4)
				return Glob.panjabidata.length;
			else if (Glob.lagpostion == 5)
				return Glob.gujaratidata.length;
			else if (Glob.lagpostion == 6)
				return Glob.tamildata.length;
			else if (Glob.lagpostion == 7)
				return Glob.telegudata.length;
			else if (Glob.lagpostion == 8)
				return Glob.kannandata.length;
			else
				return Glob.bangalidata.length;
		}

		@Override
		public boolean isViewFromObject(View view, Object obj)
		{
			// The pager may wrap each page in an OutlineContainer
			if (view instanceof OutlineContainer)
			{
				return ((OutlineContainer) view).getChildAt(0) == obj;
			}
			else
			{
				// With no wrapper, the page view is itself the key object that instantiateItem
				// returned.
				return view == obj;
			}
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		if (item.getItemId() == R.id.shareapp) {
			// The promo text and the store link are joined with no separator between them.
			String shareBody = Glob.share_string + Glob.package_name;
			Intent sharingIntent = new Intent();
			sharingIntent.setAction(Intent.ACTION_SEND);
			sharingIntent.setType("text/plain");
			sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
			startActivity(sharingIntent);
		} else if (item.getItemId() == R.id.moreapp) {
			// Opens the developer listing URL. If no app handles ACTION_VIEW for it, a toast is
			// shown instead of the app crashing.
			Uri uri = Uri.parse(Glob.account_string);
			Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
			try {
				startActivity(goToMarket);
			} catch (ActivityNotFoundException e) {
				Toast.makeText(getApplicationContext(), " unable to find market app", Toast.LENGTH_LONG).show();
			}
		} else if (item.getItemId() == R.id.rateus) {
			// "Rate us" opens the app's own store page, reusing the same link that the share text
			// appends.
			Uri uri = Uri.parse(Glob.package_name);
			Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
			try {
				startActivity(goToMarket);
			} catch (ActivityNotFoundException e) {
				Toast.makeText(getApplicationContext(), " unable to find market app", Toast.LENGTH_LONG).show();
			}
		}

		// Every item, handled or not, is still passed on to the superclass.
		return super.onOptionsItemSelected(item);
	}
}
