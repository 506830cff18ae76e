// Stand-in for the ads SDK's AdListener (the SDK is not served here and an ad service is not
// rebuilt): the callback that the InterstitialAd stand-in calls when its ad is closed.
package com.google.android.gms.ads;

public abstract class AdListener
{

	public void onAdClosed()
	{
	}
}
