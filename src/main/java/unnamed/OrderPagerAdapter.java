/*
 * Serves a caller-built fragment list to a ViewPager by index, with only the visible page moved to
 * the resumed state.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

/**
 * The order screen's pages: one list fragment per status tab, in the order given.
 */
public class OrderPagerAdapter extends FragmentPagerAdapter {

    private final ArrayList<Fragment> fragments;

    public OrderPagerAdapter(FragmentManager fragmentManager, ViewPager viewPager, ArrayList<Fragment> fragments) {
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT holds off-screen pages at STARTED, so each list
        // fragment's onResume runs only when its tab is shown.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when no fragment is attached yet for the position,
        // so each listed fragment is added once and then kept.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
