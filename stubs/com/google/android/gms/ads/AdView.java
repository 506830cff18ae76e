// Stand-in for the ads SDK's banner AdView (the SDK is not served here and an ad service is not
// rebuilt): a plain, empty view that takes the layout's place and ignores loadAd.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View
{

	public AdView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	/**
	 * Does nothing in this stub, unlike the SDK, which requests and shows a banner.
	 */
	public void loadAd(AdRequest adRequest)
	{
	}
}
