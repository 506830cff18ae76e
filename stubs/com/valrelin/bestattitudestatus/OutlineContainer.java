// Replacement for the pager library's OutlineContainer, which no registry here serves: a plain
// FrameLayout that may hold one page.
package com.valrelin.bestattitudestatus;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Draws no page outline, unlike the library's container.
 */
public class OutlineContainer extends FrameLayout
{

	public OutlineContainer(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}
}
