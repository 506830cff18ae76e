// Stand-in for the ads SDK's InterstitialAd (the SDK is not served here and an ad service is not
// rebuilt). No network: loadAd makes an ad ready at once; show() shows nothing, clears the ad and
// calls the listener's onAdClosed() at once, as if the ad was closed straight away.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd
{

	private AdListener adListener;
	private boolean loaded;

	public InterstitialAd(Context context)
	{
	}

	public void setAdUnitId(String adUnitId)
	{
	}

	public void setAdListener(AdListener adListener)
	{
		this.adListener = adListener;
	}

	/**
	 * Always false in this stub; the SDK reports true while a request is in flight.
	 */
	public boolean isLoading()
	{
		return false;
	}

	public boolean isLoaded()
	{
		return loaded;
	}

	public void loadAd(AdRequest adRequest)
	{
		loaded = true;
	}

	public void show()
	{
		if (!loaded)
		{
			return;
		}
		loaded = false;
		if (adListener != null)
		{
			adListener.onAdClosed();
		}
	}
}
