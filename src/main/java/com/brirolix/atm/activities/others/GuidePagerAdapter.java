/*
 * Feeds the guide ViewPager from ViewPagerActivity's prebuilt pages list, so the page count and
 * order come only from that list.
 */
package com.brirolix.atm.activities.others;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

class GuidePagerAdapter extends PagerAdapter {
    final ViewPagerActivity activity;

    GuidePagerAdapter(ViewPagerActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(activity.pages.get(position));
    }

    @Override
    public int getCount() {
        return activity.pages.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Adds the stored view and returns that same view as the page key, which isViewFromObject
        // matches by identity. destroyItem only detaches the view, so views are reused rather than
        // rebuilt.
        container.addView(activity.pages.get(position));
        return activity.pages.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
