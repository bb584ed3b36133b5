/*
 * First-run guide: four inflated pages in a ViewPager with four dot indicators. pages, scrollState
 * and the indicator views are shared fields read by GuidePagerAdapter and PageChangeListener. The
 * user leaves by swiping past the last page or through jumpToLogin; both open LoginActivity and
 * finish this activity.
 */
package com.brirolix.atm.activities.others;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.brirolix.atm.R;
import com.brirolix.atm.utils.common.AppUtils;

import java.util.ArrayList;

public class ViewPagerActivity extends Activity {
    /**
     * Index 0 marks the current page's dot and index 1 every other dot.
     */
    static final int indicatorImageIds[] = {R.drawable.img_greendot, R.drawable.img_whitedot};
    /**
     * Latest ViewPager scroll state, written and read by PageChangeListener.
     */
    int scrollState;
    ArrayList<View> pages;
    ImageView indicatorFirst, indicatorSecond, indicatorThird, indicatorFourth;

    private void bindIndicators() {
        indicatorFirst = (ImageView) findViewById(R.id.indicator_first);
        indicatorSecond = (ImageView) findViewById(R.id.indicator_second);
        indicatorThird = (ImageView) findViewById(R.id.indicator_third);
        indicatorFourth = (ImageView) findViewById(R.id.indicator_fourth);
    }

    private void setupPages() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View page1 = inflater.inflate(R.layout.page_1, null);
        View page2 = inflater.inflate(R.layout.page_2, null);
        View page3 = inflater.inflate(R.layout.page_3, null);
        View page4 = inflater.inflate(R.layout.page_4, null);

        // The list order is the page order. The adapter and PageChangeListener's four indicator
        // cases both rely on these four entries.
        pages = new ArrayList<>();
        pages.add(page1);
        pages.add(page2);
        pages.add(page3);
        pages.add(page4);

        GuidePagerAdapter pageAdapter = new GuidePagerAdapter(this);
        ViewPager pager = (ViewPager) findViewById(R.id.guide_pager);
        pager.setAdapter(pageAdapter);
        pager.addOnPageChangeListener(new PageChangeListener(this));
    }

    /**
     * Takes a View so it fits a click handler signature. Finishing keeps Back from returning to
     * the guide.
     */
    public void jumpToLogin(View view) {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_viewpager);
        // The indicators are bound before setupPages attaches the listener that updates them.
        bindIndicators();
        setupPages();
        // Runs only after the guide is built. SplashActivity's AppUtils.isFirstRun check decides
        // whether this guide opens.
        AppUtils.markNotFirstRun(this);
    }
}
