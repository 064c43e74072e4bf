/*
 * Shows the buyer's orders as five tabbed lists, each an OrderListFragment set to one keyword
 * ("AllOrder", "WaitPay", "Lading", "Violate", "LadingFinish") and paged in a ViewPager that stays
 * in step with a JDTabLayout. initView binds the tab bar and pager, and initData and setListener
 * both need those views. The starting tab comes from the "stutas" intent extra and is kept in the
 * static currentTab, which tab taps and page swipes both update. refreshTabs reloads only the
 * lists an action affects, and the presenter callbacks do nothing here.
 */
package com.lordera.oileshopbuyer.mine.ui.activity;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.lordera.oileshopbuyer.R;
import com.lordera.oileshopbuyer.bean.BaseResultData;
import com.lordera.oileshopbuyer.mvp.ui.view.JDTabLayout;

import common.WEActivity;

import java.util.ArrayList;

import unnamed.Logger;
import unnamed.ToastUtils;
import unnamed.OnTabSelectListener;
import unnamed.OrderContract;
import unnamed.OrderPagerAdapter;
import unnamed.AppComponent;
import unnamed.OrderActivityModule;
import unnamed.OrderPresenter;
import unnamed.DaggerOrderActivityComponent;
import unnamed.OrderListFragment;

/**
 * 我的订单
 */

public class OrderActivity extends WEActivity<OrderPresenter> implements OrderContract.View {
    public JDTabLayout tabLayout;
    public ViewPager viewPager;
    private ArrayList<Fragment> fragments;
    private OrderPagerAdapter pagerAdapter;
    public OrderListFragment allOrderFragment;
    public OrderListFragment waitPayFragment;
    public OrderListFragment ladingFragment;
    public OrderListFragment violateFragment;
    public OrderListFragment ladingFinishFragment;
    /**
     * Titles are matched to pages by index, so this order must stay the same as the order in which
     * initData adds the fragments.
     */
    private String[] tabTitles = new String[]{"全部", "待支付", "提货中", "违约订单", "提货截止"};
    /**
     * Static, so the value outlives this instance and is shared by every OrderActivity.
     */
    public static int currentTab = 0;//当前界面所在标签
    public static boolean dataLoaded = false;

    public OrderActivity() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_my_order;
    }

    @Override
    public void initInject() {

    }

    @Override
    public void setupComponent(AppComponent appComponent) {
        // Builds the Dagger component with this view in the module and injects the presenter into
        // this activity.
        DaggerOrderActivityComponent.builder().appComponent(appComponent).orderActivityModule(new OrderActivityModule(this)).build().inject(this);
    }

    @Override
    public void initData() {
        // Reads the starting tab (0 to 4) from the "stutas" extra and falls back to 0 when the
        // extra is absent.
        currentTab = getIntent().getIntExtra("stutas", 0);
        fragments = new ArrayList<>();
        allOrderFragment = OrderListFragment.newInstance();
        allOrderFragment.onKeywordChanged("AllOrder");
        // Only the fragment whose index equals currentTab gets true. For example, "stutas" = 2
        // sets load-on-start for ladingFragment alone.
        allOrderFragment.setLoadOnStart(currentTab == 0);

        waitPayFragment = OrderListFragment.newInstance();
        waitPayFragment.onKeywordChanged("WaitPay");
        waitPayFragment.setLoadOnStart(currentTab == 1);

        ladingFragment = OrderListFragment.newInstance();
        ladingFragment.onKeywordChanged("Lading");
        ladingFragment.setLoadOnStart(currentTab == 2);

        violateFragment = OrderListFragment.newInstance();
        violateFragment.onKeywordChanged("Violate");
        violateFragment.setLoadOnStart(currentTab == 3);

        ladingFinishFragment = OrderListFragment.newInstance();
        ladingFinishFragment.onKeywordChanged("LadingFinish");
        ladingFinishFragment.setLoadOnStart(currentTab == 4);
        fragments.add(allOrderFragment);
        fragments.add(waitPayFragment);
        fragments.add(ladingFragment);
        fragments.add(violateFragment);
        fragments.add(ladingFinishFragment);
        pagerAdapter = new OrderPagerAdapter(getSupportFragmentManager(), viewPager, fragments);
        viewPager.setAdapter(pagerAdapter);
        // A limit of 5 keeps every page alive instead of dropping pages far from the current one,
        // so the fragment fields that refreshTabs uses stay attached to live pages.
        viewPager.setOffscreenPageLimit(fragments.size());
        // The tab bar and the pager are both moved to currentTab so that they open on the same
        // index.
        tabLayout.setTitles(tabTitles).setCurrentTab(currentTab).build();
        viewPager.setCurrentItem(currentTab);
    }

    @Override
    public void setListener() {
        // Tab taps drive the pager here, and the page listener below drives the tab bar, so the
        // two stay in step whichever one the user moves.
        tabLayout.setTitles(tabTitles).setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                currentTab = position;
                viewPager.setCurrentItem(position);
            }
        }).build();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                tabLayout.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                tabLayout.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                tabLayout.onPageSelected(position);
                // Swipes update currentTab too, so it always holds the last page shown.
                currentTab = position;
            }
        });
    }

    /**
     * Reloads only the lists that an action changes. "orderAppeal" reloads all, lading and
     * violate; "createBill" reloads all and lading; "pay" reloads all and wait-pay. Unknown tags
     * do nothing, and a null tag throws NullPointerException because the switch is on a String.
     */
    public void refreshTabs(String refreshTag) {
        switch (refreshTag) {
            case "orderAppeal":
                allOrderFragment.refreshList();
                ladingFragment.refreshList();
                violateFragment.refreshList();
                break;
            case "createBill":
                allOrderFragment.refreshList();
                ladingFragment.refreshList();
                break;
            case "pay":
                allOrderFragment.refreshList();
                waitPayFragment.refreshList();
                break;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        // Presenter messages are only logged, not shown to the user.
        Logger.i(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        Logger.i(intent);
        ToastUtils.startActivity(intent);
    }

    @Override
    public void initView() {
        // Must run before initData and setListener, which dereference tabLayout and viewPager.
        super.initView();
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * Required by OrderContract.View; this screen takes no action on these results.
     */
    @Override
    public void onOrderListLoaded(BaseResultData baseResultData) {

    }

    @Override
    public void onPaymentTypeModified(BaseResultData baseResultData) {

    }

    @Override
    public void onPayResult(BaseResultData baseResultData) {

    }

    @Override
    public void onClientsLoaded(BaseResultData baseResultData) {

    }

    @Override
    public void onModifyResult(BaseResultData baseResultData) {

    }

    @Override
    public void onCancelCountLoaded(BaseResultData baseResultData) {

    }

    @Override
    public void onCancelResult(BaseResultData baseResultData) {

    }

    @Override
    public void onEntrustCancelled(BaseResultData baseResultData) {

    }

    @Override
    public void onRejectResult(BaseResultData baseResultData) {

    }

    @Override
    public String getTitleString() {
        return "我的订单";
    }
}
