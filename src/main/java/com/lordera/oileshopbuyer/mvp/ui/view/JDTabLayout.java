/*
 * Builds one equally weighted TextView tab per title and draws a line under the current tab in
 * onDraw. Tab clicks and a ViewPager's onPageSelected both go through setCurrentTab, which
 * restyles every tab and clears the offset. onPageScrolled only moves currentTab and offset, so
 * the line slides between tabs while the page is dragged. No tab exists until build() runs after
 * setTitles.
 */
package com.lordera.oileshopbuyer.mvp.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lordera.oileshopbuyer.R;

import unnamed.OnTabSelectListener;

/**
 * A strip of equal tabs with a line under the selected one, following a ViewPager through the
 * three page-change calls. Configured in a chain: setTitles(...).setCurrentTab(...)
 * .setOnTabSelectListener(...).build(); build() lays the tabs out again and keeps the selection.
 */
public class JDTabLayout extends LinearLayout {

    private final Paint indicator = new Paint();
    private String[] titles = new String[0];
    private int currentTab;
    /**
     * The fraction, 0 to 1, of the way from currentTab to the next tab. Only the line uses it.
     */
    private float offset;
    private OnTabSelectListener listener;

    public JDTabLayout(Context context) {
        this(context, null);
    }

    public JDTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // LinearLayout skips onDraw by default, and this turns it on so the line gets drawn.
        setWillNotDraw(false);
        indicator.setColor(getResources().getColor(R.color.frame_accent));
    }

    public JDTabLayout setTitles(String[] titles) {
        this.titles = titles;
        return this;
    }

    public JDTabLayout setCurrentTab(int position) {
        currentTab = position;
        // Resetting the offset makes the line sit exactly under the selected tab.
        offset = 0;
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            tab.setSelected(i == position);
            // The selected tab is accent-coloured and bold. The others use the hint colour and
            // normal weight.
            tab.setTextColor(getResources().getColor(i == position ? R.color.frame_accent : R.color.frame_hint));
            tab.setTypeface(null, i == position ? Typeface.BOLD : Typeface.NORMAL);
        }
        invalidate();
        return this;
    }

    public JDTabLayout setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
        return this;
    }

    public JDTabLayout build() {
        // Old tabs are removed first, so calling build twice doesn't duplicate them.
        removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(14);
            final int position = i;
            tab.setOnClickListener(v -> {
                setCurrentTab(position);
                if (listener != null) listener.onTabSelect(position);
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // Applies the kept currentTab to the new tabs and returns this, which closes the chain.
        return setCurrentTab(currentTab);
    }

    public void onPageScrollStateChanged(int state) {
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Tab styles don't change while scrolling. Only onPageSelected restyles them.
        currentTab = position;
        offset = positionOffset;
        invalidate();
    }

    public void onPageSelected(int position) {
        setCurrentTab(position);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (titles.length == 0) {
            return;
        }
        // Each tab gets an equal share of the width, matching the weight-1 children.
        float width = (float) getWidth() / titles.length;
        // The line is half a tab wide and centred. With 4 tabs on 400px, width is 100; tab 1 at
        // offset 0.5 gives left = 1.5*100 + 25 = 175 and right 225.
        float left = (currentTab + offset) * width + width / 4;
        // The line is 3dp tall at the bottom edge, converted to pixels with the screen density.
        canvas.drawRect(left, getHeight() - 3 * getResources().getDisplayMetrics().density, left + width / 2, getHeight(), indicator);
    }
}
