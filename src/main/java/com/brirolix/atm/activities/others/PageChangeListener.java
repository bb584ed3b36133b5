/*
 * Drives the guide's dot indicators and its exit to LoginActivity from ViewPager callbacks.
 * onPageScrollStateChanged stores the latest scroll state on the activity. onPageScrolled reads
 * that state to tell a finger drag past the last page apart from a page that has merely come to
 * rest. onPageSelected repaints all four dots on every selection.
 */
package com.brirolix.atm.activities.others;

import android.content.Intent;
import android.support.v4.view.ViewPager;

class PageChangeListener implements ViewPager.OnPageChangeListener {
    final ViewPagerActivity activity;

    PageChangeListener(ViewPagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        activity.scrollState = state;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // On the last page, index 3 of four, there is no page to the right, so a drag toward it
        // keeps both positionOffset and positionOffsetPixels at 0. Requiring the dragging state
        // keeps the jump from firing when the pager only settles on that page.
        if (position == activity.pages.size() - 1) {
            if (positionOffset == 0 && positionOffsetPixels == 0 && activity.scrollState == ViewPager.SCROLL_STATE_DRAGGING) {
                Intent intent = new Intent(activity, LoginActivity.class);
                activity.startActivity(intent);
                activity.finish();
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Index 0 of indicatorImageIds marks the current page and index 1 the rest. For position
        // 2, the third dot gets index 0 and the others index 1. Positions above 3 match no case
        // and leave the dots unchanged.
        switch (position) {
            case 0:
                activity.indicatorFirst.setImageResource(ViewPagerActivity.indicatorImageIds[0]);
                activity.indicatorSecond.setImageResource(ViewPagerActivity.indicatorImageIds[1]);
                activity.indicatorThird.setImageResource(ViewPagerActivity.indicatorImageIds[1]);
                activity.indicatorFourth.setImageResource(ViewPagerActivity.indicatorImageIds[1]);
                break;
            case 1:
                activity.indicatorFirst.setImageResource(ViewPagerActivity.indicatorImageIds[1]);
                activity.indicatorSecond.setImageResource(ViewPagerActivity.indicatorImageIds[0]);
                activity.indicatorThird.setImageResource(ViewPagerActivity.indicatorImageIds[1]);
                activity.indicatorFourth.setImageResource(ViewPagerActivity.indicatorImageIds[1]);
                break;
            case 2:
                activity.indicatorFirst.setImageResource(ViewPagerActivity.indicatorImageIds[1]);
                activity.indicatorSecond.setImageResource(ViewPagerActivity.indicatorImageIds[1]);
                activity.indicatorThird.setImageResource(ViewPagerActivity.indicatorImageIds[0]);
                activity.indicatorFourth.setImageResource(ViewPagerActivity.indicatorImageIds[1]);
                break;
            case 3:
                activity.indicatorFirst.setImageResource(ViewPagerActivity.indicatorImageIds[1]);
                activity.indicatorSecond.setImageResource(ViewPagerActivity.indicatorImageIds[1]);
                activity.indicatorThird.setImageResource(ViewPagerActivity.indicatorImageIds[1]);
                activity.indicatorFourth.setImageResource(ViewPagerActivity.indicatorImageIds[0]);
                break;
        }
    }
}
