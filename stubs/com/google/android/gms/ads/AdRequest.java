// Stand-in for the ads SDK's AdRequest (the SDK is not served here and an ad service is not
// rebuilt): an empty request, made by its Builder.
package com.google.android.gms.ads;

public final class AdRequest
{

	private AdRequest()
	{
	}

	public static final class Builder
	{

		public AdRequest build()
		{
			return new AdRequest();
		}
	}
}
