// Replacement for the pager library's JazzyViewPager, which no registry here serves: a support
// ViewPager with a tablet-style page transition and a registry of page objects by position.
package com.valrelin.bestattitudestatus;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashMap;

public class JazzyViewPager extends ViewPager
{

	public enum TransitionEffect
	{
		Tablet
	}

	/** Degrees that a page is turned about its vertical axis when it is one whole page off. */
	private static final float TABLET_ANGLE = 30f;

	private final HashMap<Integer, Object> objects = new HashMap<Integer, Object>();

	public JazzyViewPager(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	/**
	 * The effect argument is ignored here and every page gets the tablet turn, while the library's
	 * pager draws whichever effect is passed.
	 */
	public void setTransitionEffect(TransitionEffect effect)
	{
		setPageTransformer(false, new PageTransformer()
		{
			@Override
			public void transformPage(View page, float position)
			{
				float offset = Math.max(-1f, Math.min(1f, position));
				page.setPivotX(page.getWidth() * 0.5f);
				page.setPivotY(page.getHeight() * 0.5f);
				page.setRotationY(-TABLET_ANGLE * offset);
			}
		});
	}

	public void setObjectForPosition(Object obj, int position)
	{
		objects.put(position, obj);
	}

	/** The child view that holds the object registered for this position, or null. */
	public View findViewFromObject(int position)
	{
		Object obj = objects.get(position);
		if (obj == null)
		{
			return null;
		}
		for (int i = 0; i < getChildCount(); i++)
		{
			View child = getChildAt(i);
			if (getAdapter().isViewFromObject(child, obj))
			{
				return child;
			}
		}
		return null;
	}
}
