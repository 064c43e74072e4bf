/*
 * Runs the main screen: five bottom tab views swap three fragments inside one container, and the
 * same screen drives the app-update, privacy-consent and in-page download prompts. Clicks and
 * EventBus events all lead into switchTab, which shares currentFragment, selectedFragment and
 * fragmentList with the other tab methods. The version check starts in initData. onVersionLoaded
 * may open UpdateDialog, downloadApk sends progress both to the dialog through progressHandler and
 * to a notification, and installApk hands the finished file to the installer. fragmentManager is
 * set only in restoreState and the notification fields only in initNotification, so both must run
 * before any tab switch or download.
 */
package com.lordera.oileshopbuyer.mvp.ui.activity;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lordera.oileshopbuyer.R;
import com.lordera.oileshopbuyer.bean.BaseResultData;
import com.lordera.oileshopbuyer.bean.DataRelayUtil;
import com.lordera.oileshopbuyer.bean.IssueEvent;
import com.lordera.oileshopbuyer.bean.VersionUpdateBean;
import com.lordera.oileshopbuyer.mvp.service.WebviewDownLoadService;
import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;

import common.WEActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

import unnamed.ApiConstants;
import unnamed.AppComponent;
import unnamed.BackHandler;
import unnamed.ConfirmDialog;
import unnamed.PrivacyDialog;
import unnamed.CryptoUtils;
import unnamed.DownloadProgress;
import unnamed.DownloadUtils;
import unnamed.FileUtil;
import unnamed.GsonUtils;
import unnamed.HomeComponent;
import unnamed.HomeContract;
import unnamed.HomeFragment;
import unnamed.HomeModule;
import unnamed.HomePresenter;
import unnamed.JumpEvent;
import unnamed.LeaseFragment;
import unnamed.LogUtil;
import unnamed.Logger;
import unnamed.MineFragment;
import unnamed.PraiseDialog;
import unnamed.PraiseUtils;
import unnamed.PrefsUtils;
import unnamed.ToastUtils;
import unnamed.UpdateDialog;

public class HomeActivityActivity extends WEActivity<HomePresenter> implements HomeContract.View {

    /**
     * Filled in by inject(). buildTokenParams and buildUniqueIdParams read the device id through
     * it, so they need injection to have run first.
     */
    @Inject
    public CryptoUtils cryptoUtils;
    /**
     * 存放fragment
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    /**
     * 当前选择的fragment
     */
    private Fragment selectedFragment = null;
    /**
     * The fragment currently shown in fl_container. Every switch hides it before showing the next
     * one, and onSaveInstanceState saves its class name, so it must be non-null from the first
     * shown tab onward. showHomeFragment is what sets it first.
     */
    public Fragment currentFragment;
    /**
     * Assigned only in restoreState, whether or not a saved Bundle is passed. Every tab method
     * begins a transaction on it, so restoreState has to run before initPage or any click reaches
     * switchTab.
     */
    public FragmentManager fragmentManager;
    /**
     * onKeyDown stops the service named by this Intent, if one is set, before exiting. Whoever
     * starts a service that should end with the screen should keep its Intent here.
     */
    public Intent serviceIntent;
    /**
     * Injected in inject(). Its exit() is called only on a confirmed double back press in
     * onKeyDown.
     */
    @Inject
    public BackHandler backHandler;

    /**
     * Each fragment field is either created in initPage or recovered by tag in restoreState. The
     * tag is always the fragment's class name, which is what lets
     * findFragmentByTag(HomeFragment.class.getName()) and the matching lookups succeed after
     * recreation.
     */
    private Fragment homeFragment;
    private Fragment leaseFragment;
    private Fragment mineFragment;
    /**
     * Label views are recolored on every switch. The active tab gets color158BF9 and the others
     * get color818181, always all five at once, so no stale highlight is left behind.
     */
    private TextView homeTabText, leaseTabText, communityTabText, newsTabText, mineTabText, newsPointText, minePointText;
    private ImageView homeTabIcon, leaseTabIcon, communityTabIcon, newsTabIcon, mineTabIcon;
    private LinearLayout homeTab, leaseTab, communityTab, newsTab, mineTab;
    /**
     * Time of the last back press that showed the exit toast. Starting at zero means the first
     * press always shows the toast, since any current clock reading is far more than 2000 ms past
     * zero.
     */
    private long lastBackPressTime = 0;
    // 上次点击底部 tab 触发刷新的时间
    public long lastTabClickTime = 0;
    /**
     * Created only when onVersionLoaded finds a newer server build. progressHandler checks it for
     * null and for isShowing before changing its label, so progress reports after the dialog
     * closes are dropped.
     */
    private UpdateDialog updateDialog;



    /**
     * The layout must hold fl_container and every id looked up in initViews. The tab methods and
     * setListeners use those views without null checks.
     */
    @Override
    public int getLayoutId() {
        return R.layout.layout_home;
    }

    /**
     * Sends the JSON built by createVersionRequest to the presenter. onVersionLoaded is the
     * callback in this class that handles the resulting version data.
     */
    @Override
    public void initData() {
        presenter.checkVersion(createVersionRequest());

    }

    /**
     * Shows the fragment at index 2 of fragmentList and highlights the mine label. Unlike
     * switchTab it neither triggers reloadMineData nor adds a back-stack entry when the fragment
     * is first added.
     */
    public void showMineTab() {
        // Needs fragmentManager from restoreState and a non-null currentFragment from an earlier
        // show, because the current fragment is hidden in the same transaction.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        selectedFragment = fragmentList.get(2);
        // Hiding only when the target differs means a second call while the mine fragment is
        // already current turns into a plain show of that fragment.
        if (currentFragment != selectedFragment) {
            transaction.hide(currentFragment);
            currentFragment = selectedFragment;
        }
        homeTabText.setTextColor(getResources().getColor(R.color.color818181));
        leaseTabText.setTextColor(getResources().getColor(R.color.color818181));
        communityTabText.setTextColor(getResources().getColor(R.color.color818181));
        newsTabText.setTextColor(getResources().getColor(R.color.color818181));
        mineTabText.setTextColor(getResources().getColor(R.color.color158BF9));
        // A fragment is added once, tagged with its class name so restoreState can find it again.
        // After that it is only shown or hidden, which keeps its view and state alive between
        // switches.
        if (!selectedFragment.isAdded()) {
            transaction.add(R.id.fl_container, selectedFragment, selectedFragment.getClass().getName()).show(selectedFragment).commit();
        } else {
            transaction.show(selectedFragment).commit();
        }
    }

    /**
     * Bound to all five tab containers in setListeners. Each id is passed on unchanged, so
     * switchTab is the only place that maps a tab to a fragment and a label color.
     */
    public void onClick(View view) {


        switch (view.getId()) {
            case R.id.ll_home:
                switchTab(R.id.ll_home);
                break;
            case R.id.ll_lease:
                switchTab(R.id.ll_lease);
                break;
            case R.id.ll_community:
                switchTab(R.id.ll_community);
                break;
            case R.id.ll_news:
                switchTab(R.id.ll_news);
                break;
            case R.id.ll_mine:
                switchTab(R.id.ll_mine);
                break;
            default:
                break;
        }
    }

    /**
     * Builds one transaction that hides currentFragment if it differs, then adds or shows the
     * fragment chosen from fragmentList, and recolors all labels. Home, lease and mine also ask
     * their fragment to reload, but only when enough time has passed since lastTabClickTime. All
     * three read and write that one shared stamp.
     */
    private void switchTab(int tabId) {
        // Begun before the switch so that the hide and the later add or show go out in a single
        // commit at the end.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        switch (tabId) {
            case R.id.ll_community: {
                selectedFragment = fragmentList.get(2);
                if (currentFragment != selectedFragment) {
                    transaction.hide(currentFragment);
                    currentFragment = selectedFragment;
                }
                homeTabText.setTextColor(getResources().getColor(R.color.color818181));
                leaseTabText.setTextColor(getResources().getColor(R.color.color818181));
                communityTabText.setTextColor(getResources().getColor(R.color.color818181));
                newsTabText.setTextColor(getResources().getColor(R.color.color818181));
                mineTabText.setTextColor(getResources().getColor(R.color.color158BF9));
                break;
            }
            case R.id.ll_home: {
                // Index 0 is homeFragment, following the order fixed in getFragments.
                selectedFragment = fragmentList.get(0);
                // 两次点击间隔超过2秒才刷新
                if (System.currentTimeMillis() - lastTabClickTime > 2000L) {
                    // Example: with lastTabClickTime at 7000, a click at 10000 gives 3000 > 2000,
                    // so the home fragment refreshes and the stamp becomes 10000. A second click
                    // at 11500 gives 1500, so the tab is still shown but not refreshed.
                    lastTabClickTime = System.currentTimeMillis();
                    // The type check limits the refresh call to a HomeFragment sitting at index 0.
                    if (selectedFragment != null && selectedFragment instanceof HomeFragment) {
                        ((HomeFragment) selectedFragment).refresh();
                    }
                }
                // A re-tap of the visible home tab skips the hide, so the same fragment is only
                // shown again and stays visible.
                if (currentFragment != selectedFragment) {
                    transaction.hide(currentFragment);
                    currentFragment = selectedFragment;
                }
                homeTabText.setTextColor(getResources().getColor(R.color.color158BF9));
                leaseTabText.setTextColor(getResources().getColor(R.color.color818181));
                communityTabText.setTextColor(getResources().getColor(R.color.color818181));
                newsTabText.setTextColor(getResources().getColor(R.color.color818181));
                mineTabText.setTextColor(getResources().getColor(R.color.color818181));
                break;
            }
            case R.id.ll_lease: {
                // Index 1 is leaseFragment. Its refresh uses the same 2000 ms window and the same
                // shared stamp as home.
                selectedFragment = fragmentList.get(1);
                // Because the stamp is shared, a home click at 10000 followed by a lease click at
                // 11000 gives 1000, so the lease fragment is shown without a refresh.
                if (System.currentTimeMillis() - lastTabClickTime > 2000L) {
                    lastTabClickTime = System.currentTimeMillis();
                    if (selectedFragment != null && selectedFragment instanceof LeaseFragment) {
                        ((LeaseFragment) selectedFragment).refresh();
                    }
                }
                if (currentFragment != selectedFragment) {
                    transaction.hide(currentFragment);
                    currentFragment = selectedFragment;
                }
                homeTabText.setTextColor(getResources().getColor(R.color.color818181));
                leaseTabText.setTextColor(getResources().getColor(R.color.color158BF9));
                communityTabText.setTextColor(getResources().getColor(R.color.color818181));
                newsTabText.setTextColor(getResources().getColor(R.color.color818181));
                mineTabText.setTextColor(getResources().getColor(R.color.color818181));
                break;
            }
            case R.id.ll_mine: {
                selectedFragment = fragmentList.get(2);
                // The mine tab waits 3000 ms rather than 2000 and reads the same stamp. A home
                // click at 10000 followed by a mine click at 12000 gives 2000, which is not above
                // 3000, so reloadMineData is skipped even though the tab switches.
                if (System.currentTimeMillis() - lastTabClickTime > 3000L) {
                    lastTabClickTime = System.currentTimeMillis();
                    if (selectedFragment != null && selectedFragment instanceof MineFragment) {
                        ((MineFragment) selectedFragment).reloadMineData();
                    }
                }
                if (currentFragment != selectedFragment) {
                    transaction.hide(currentFragment);
                    currentFragment = selectedFragment;
                }
                homeTabText.setTextColor(getResources().getColor(R.color.color818181));
                leaseTabText.setTextColor(getResources().getColor(R.color.color818181));
                communityTabText.setTextColor(getResources().getColor(R.color.color818181));
                newsTabText.setTextColor(getResources().getColor(R.color.color818181));
                mineTabText.setTextColor(getResources().getColor(R.color.color158BF9));
                break;
            }
            case R.id.ll_news: {
                selectedFragment = fragmentList.get(2);
                if (currentFragment != selectedFragment) {
                    transaction.hide(currentFragment);
                    currentFragment = selectedFragment;
                }
                homeTabText.setTextColor(getResources().getColor(R.color.color818181));
                leaseTabText.setTextColor(getResources().getColor(R.color.color818181));
                communityTabText.setTextColor(getResources().getColor(R.color.color818181));
                newsTabText.setTextColor(getResources().getColor(R.color.color818181));
                mineTabText.setTextColor(getResources().getColor(R.color.color158BF9));
                break;
            }
            // An unknown id leaves selectedFragment as it was from the previous switch, so the
            // code below just shows that fragment again.
            default:
                break;
        }
        // A first visit adds the fragment with its class name as tag and records a back-stack
        // entry under the same name. Later visits only show it, so each fragment gets at most one
        // entry here.
        if (!selectedFragment.isAdded()) {
            transaction.add(R.id.fl_container, selectedFragment, selectedFragment.getClass().getName())
                    .addToBackStack(selectedFragment.getClass().getName())
                    .show(selectedFragment).commit();
        } else {
            transaction.show(selectedFragment).commit();
        }
    }

    /**
     * Fixes the index order every tab method depends on: 0 home, 1 lease, 2 mine. Elements are
     * null if restoreState found no fragment under a tag, which is why initPage fills any null
     * field and calls this again.
     */
    private ArrayList<Fragment> getFragments() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(homeFragment);
        fragments.add(leaseFragment);
        fragments.add(mineFragment);
        return fragments;
    }

    /**
     * Unregisters again in case the activity is destroyed while still registered. The isRegistered
     * check makes the call do nothing when onStop has already unregistered, and super.onDestroy
     * runs last.
     */
    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, which the fragment transaction in
     * switchTab needs. The switch happens only when isIssue() is true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIssueEvent(IssueEvent event) {
        if (event.isIssue()) {
            switchTab(R.id.ll_community);
        }


    }

    /**
     * Type 1 opens the lease tab and type 3 opens the news tab. Any other type is ignored. Events
     * arrive only between onStart and onStop, while the subscriber is registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onJumpEvent(JumpEvent event) {
        if (1 == event.getType()) {
            switchTab(R.id.ll_lease);
        } else if (3 == event.getType()) {
            switchTab(R.id.ll_news);
        }


    }

    /**
     * Only a back key ACTION_DOWN is handled here. Exit takes two presses less than 2000 ms apart.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Example: a first press at 50000 with lastBackPressTime 0 shows the toast and stores
            // 50000. A press at 51500 is 1500 apart, so the exit branch runs. A press at 53000
            // instead would be 3000 apart and would just show the toast again and store the new
            // time.
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                ToastUtils.show(getString(R.string.double_press_exiting_app));
                lastBackPressTime = System.currentTimeMillis();
            } else {
                // With no Intent stored, only backHandler.exit() runs.
                if (serviceIntent != null) {
                    stopService(serviceIntent);
                }
                backHandler.exit();
            }

            // Returning true for every back ACTION_DOWN keeps the superclass from running its own
            // back handling. All other keys fall through to super.onKeyDown.
            return true;

        }
        return super.onKeyDown(keyCode, event);

    }

    /**
     * currentFragment must be non-null here, because getClass() is called on it directly. State
     * saved before any fragment is shown would throw.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        //将当前fragment 的class name 进行保存，页面销毁后重建会用到
        outState.putString("position", currentFragment.getClass().getName());
        super.onSaveInstanceState(outState);
    }

    /**
     * Registration lives only between start and stop, so event-driven tab switches never run while
     * the screen is stopped. The isRegistered check avoids a second register call, which EventBus
     * rejects with an exception.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Mirrors onStart. Non-sticky events posted while the screen is stopped are not delivered to
     * it.
     */
    @Override
    public void onStop() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onStop();
    }

    /**
     * Creates missing fragments, rebuilds fragmentList in index order, shows home, asks for
     * privacy consent once, and prepares the download notification. It depends on fragmentManager
     * already being set by restoreState.
     */
    @Override
    public void initPage() {

        // The null checks keep fragments that restoreState recovered by tag. A recreated screen
        // therefore reuses the instances already in the FragmentManager instead of adding a second
        // copy of each.
        if (homeFragment == null) {
            homeFragment = HomeFragment.newInstance();
        }
        if (leaseFragment == null) {
            leaseFragment = LeaseFragment.newInstance();
        }
        if (mineFragment == null) {
            mineFragment = MineFragment.newInstance();
        }
        fragmentList = getFragments();
        showHomeFragment();
        // The flag sls_privacy in the SLStime store defaults to false, so the dialog appears until
        // onAgree stores true. Disagreeing finishes the screen without storing anything, so the
        // next launch asks again.
        if (!(boolean)PrefsUtils.get(this,"SLStime","sls_privacy",false))
            showPrivacyDialog();
        // Must run before any download or install, because downloadApk and installApk use the
        // notificationBuilder and notificationManager built here.
        initNotification();

    }

    /**
     * Always sets fragmentManager. With a saved Bundle it also recovers the three fragments by
     * their class-name tags and hides the one that was showing. currentFragment starts as null in
     * the new instance, and showHomeFragment hides nothing, so without this hide the old fragment
     * would stay visible alongside home.
     */
    @Override
    public void restoreState(Bundle savedInstanceState) {

        fragmentManager = getSupportFragmentManager();
        if (savedInstanceState != null) {
            homeFragment = (HomeFragment) fragmentManager.findFragmentByTag(HomeFragment.class.getName());
            leaseFragment = (LeaseFragment) fragmentManager.findFragmentByTag(LeaseFragment.class.getName());
            mineFragment = (MineFragment) fragmentManager.findFragmentByTag(MineFragment.class.getName());
            fragmentList = getFragments();
            String position = savedInstanceState.getString("position");
            // The position string is the class name that onSaveInstanceState stored, which equals
            // the tag the fragment was given when it was added.
            fragmentManager.beginTransaction().hide(fragmentManager.findFragmentByTag(position)).commit();
        }
    }

    @Override
    public void setListeners() {

        // Every tab container routes to onClick, which dispatches on the view id.
        homeTab.setOnClickListener(this::onClick);
        leaseTab.setOnClickListener(this::onClick);
        newsTab.setOnClickListener(this::onClick);
        communityTab.setOnClickListener(this::onClick);
        mineTab.setOnClickListener(this::onClick);
    }

    /**
     * super.initViews runs first. Every view found here is used without null checks by the tab
     * methods and setListeners, so this must run before the first click or switch.
     */
    @Override
    public void initViews() {
        super.initViews();
        homeTabText = findViewById(R.id.tv_home);
        leaseTabText = findViewById(R.id.tv_lease);
        communityTabText = findViewById(R.id.tv_community);
        newsTabText = findViewById(R.id.tv_news);
        mineTabText = findViewById(R.id.tv_mine);
        homeTabIcon = findViewById(R.id.itv_home);
        leaseTabIcon = findViewById(R.id.itv_lease);
        communityTabIcon = findViewById(R.id.itv_community);
        newsTabIcon = findViewById(R.id.itv_news);
        mineTabIcon = findViewById(R.id.itv_mine);
        newsPointText = findViewById(R.id.tv_news_point);
        minePointText = findViewById(R.id.tv_mine_point);
        homeTab = findViewById(R.id.ll_home);
        leaseTab = findViewById(R.id.ll_lease);
        communityTab = findViewById(R.id.ll_community);
        newsTab = findViewById(R.id.ll_news);
        mineTab = findViewById(R.id.ll_mine);
    }

    /**
     * Finishes the screen whenever the view contract reports onHidden.
     */
    @Override
    public void onHidden() {
        finish();
    }

    @Override
    public void startRefresh() {

    }

    @Override
    public void onQuerySuccess(BaseResultData baseResultData) {

    }

    @Override
    public void onUploadSuccess(BaseResultData baseResultData) {

    }

    @Override
    public void onDownloadSuccess(ResponseBody body) {

    }

    @Override
    public void onDetailSuccess(BaseResultData baseResultData) {

    }

    @Override
    public void onFirstVisible() {

    }

    @Override
    public void onSubmitSuccess(BaseResultData baseResultData) {

    }


    @Override
    public void inject(AppComponent appComponent) {
        HomeComponent.builder()
                .appComponent(appComponent)
                .homeModule(new HomeModule(this))
                .build()
                .inject(this);
    }

    /**
     * Reads the version result and, when the server build is newer, shows UpdateDialog. The
     * dialog's confirm button then either downloads or installs the APK. The PackageInfo lookup is
     * for this app's own package, and a NameNotFoundException from it is only printed.
     */
    @Override
    public void onVersionLoaded(BaseResultData baseResultData) {
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            // Null data leaves nothing to compare, so no dialog is shown and DataRelayUtil.version
            // keeps its earlier value.
            if (baseResultData.getData() == null) return;
            // Serialising the whole result and reading it back as VersionUpdateBean gives typed
            // access to the name, version code, content, url and isForce under getData().
            versionBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(baseResultData), VersionUpdateBean.class);
            System.out.println("versionUpdateBean.getData().getName()=" + versionBean.getData().getName());
            // Appending an empty string turns a null name into the text "null" instead of storing
            // null.
            DataRelayUtil.version = versionBean.getData().getName() + "";
            LogUtil.d(this, "升级版本信息，服务器版本号与本地版本号" + versionBean.getData().getName() + "/" +
                    packageInfo.versionName + "  服务器versionCode与本地" + versionBean.getData().getVersion() + "/" + packageInfo.versionCode);
            // Both conditions must hold: the names must differ and the server code must be
            // greater. Example: local versionCode 12 with server 13 and different names opens the
            // dialog. Server 13 with the same name as local, or a different name with server code
            // 12, does not.
            if ((!versionBean.getData().getName().equals(packageInfo.versionName) && versionBean.getData().getVersion() > packageInfo.versionCode)) {
                updateDialog = new UpdateDialog(this);
                // Title, content and button label are posted to the UI thread from a short-lived
                // thread, while show() below runs straight away on the current thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                updateDialog.setTitle("升级到新版本V" + versionBean.getData().getName());
                                updateDialog.setContent(versionBean.getData().getContent());
                                LogUtil.d(TAG, "handleVersion: " + isApkDownloaded(versionBean));
                                // When an APK for this version name is already on disk, the button
                                // gets the install label, and onConfirm then installs instead of
                                // downloading.
                                if (isApkDownloaded(versionBean)) {
                                    updateDialog.setButtonText("安装");
                                }
                            }
                        });
                    }
                }).start();
                updateDialog.show();
                updateDialog.setListener(new UpdateDialog.UpdateDialogListener() {
                    @Override
                    public void onCancel() {
                        // isForce 0 lets the user close the dialog. Any other value leaves it
                        // open, so the update cannot be dismissed.
                        if (versionBean.getData().getIsForce() == 0) //强制更新不允许关闭对话框
                            updateDialog.cancel();
                    }

                    @Override
                    public void onConfirm() {
                        if (!isApkDownloaded(versionBean)) {
                            // The label holds a percent sign from the moment a download starts,
                            // set just below and kept up to date by progressHandler. A second tap
                            // during a download therefore does nothing.
                            // DownloadUtils.isDownloading() also blocks a start while its download
                            // flag is up.
                            if (updateDialog.getButtonText().contains("%")) return;
                            if (DownloadUtils.isDownloading()) return;
                            updateDialog.setButtonText("已下载0%");
                            downloadApk(versionBean.getData().getUrl());
                            ToastUtils.show("正在下载最新版本，请稍候哦");
                        } else {
                            // The file name comes from the version name, so only an APK saved for
                            // this exact version is installed.
                            File apkFile = FileUtil.getApkFile(versionBean.getData().getName());
                            installApk(apkFile);
                        }

                    }
                });
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * downloadApk writes to a separate temp file and renames it to this path only when the
     * download is done, so the file exists here only after a finished download for that version
     * name.
     */
    public boolean isApkDownloaded(VersionUpdateBean bean) {
        if (FileUtil.getApkFile(bean.getData().getName()).exists()) {
            return true;
        }
        return false;
    }


    @Override
    public void onUpdateSuccess(BaseResultData baseResultData) {

    }

    @Override
    public void onSaveSuccess(BaseResultData baseResultData) {

    }

    @Override
    public void onDeleteSuccess(BaseResultData baseResultData) {

    }

    /**
     * Logs the message, then shows it as a toast.
     */
    @Override
    public void showToast(@NonNull String message) {
        Logger.i(message);
        ToastUtils.show(message);
    }

    @Override
    public void onCheckSuccess(BaseResultData baseResultData) {

    }

    /**
     * Logs the intent, then starts it through ToastUtils.startActivity.
     */
    @Override
    public void onIntentReceived(@NonNull Intent intent) {
        Logger.i(intent);
        ToastUtils.startActivity(intent);

    }

    /**
     * Set in onVersionLoaded and read by the dialog listener, downloadApk and progressHandler. It
     * stays null until a version result with data arrives, which is why progressHandler checks it.
     */
    private VersionUpdateBean versionBean;
    /**
     * These three are built in initNotification. Notification id 1 is reused for download progress
     * and for the install prompt, and it is cancelled once the installer is opened.
     */
    public NotificationManager notificationManager;
    public NotificationCompat.Builder notificationBuilder;
    public Notification notification;

    /**
     * Picks a settings screen by API level. On 8.0+ it opens the app notification page with the
     * standard package extra. On 5.0 to 7.1 it uses the same action with app_package and app_uid
     * extras. Below that it opens the app details page, addressed by a package: URI.
     */
    private void openNotificationSettings(Context context) {
        Intent intent = new Intent();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 8.0 及以上
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 5.0 ~ 7.1
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra("app_package", context.getPackageName());
            intent.putExtra("app_uid", context.getApplicationInfo().uid);
        } else {
            // 4.4 及以下
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        }

        // NEW_TASK is set because the context passed in need not be an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * From Android O the builder is tied to the given channel id, which that platform needs for
     * the notification to be shown. Below O there is no channel, and the builder is given a high
     * priority instead.
     */
    private NotificationCompat.Builder createNotificationBuilder(String channel) {
        NotificationCompat.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {//Android O以后需要设置channelId
            builder = new NotificationCompat.Builder(getApplicationContext(), channel);
        } else {
            //低于Android O不需要设置channelId
            builder = new NotificationCompat.Builder(this);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                builder.setPriority(NotificationManager.IMPORTANCE_HIGH);
            } else {
                builder.setPriority(NotificationCompat.PRIORITY_HIGH);
            }
        }
        return builder;
    }

    /**
     * Prepares the download notification once: a channel on O+, then a builder starting at 0 of
     * 100 with 0% text. The builder is kept and changed later by downloadApk and installApk, so
     * every later build() still carries these settings.
     */
    private void initNotification() {
        notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel id "upgrade" must match the id passed to createNotificationBuilder just
            // below. Creating a channel that already exists does not reset the user's settings for
            // it.
            notificationManager.createNotificationChannel(new NotificationChannel("upgrade", "升级", NotificationManager.IMPORTANCE_LOW));
        }
        notificationBuilder = createNotificationBuilder("upgrade");
        notificationBuilder.setContentTitle("正在更新...")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                .setDefaults(Notification.DEFAULT_LIGHTS)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setAutoCancel(true)
                .setOngoing(true)
                .setContentText("下载进度:" + 0 + "%")
                .setProgress(100, 0, false);
        notification = notificationBuilder.build();//获取构建好的通知
        // Combines auto-cancel with ongoing. The ongoing flag keeps the notification from being
        // swiped away while a download is running.
        notification.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_ONGOING_EVENT;
    }

    /**
     * Posts notification 1 with an install intent for apkFile, then opens the installer straight
     * away through openApkFile. On 7.0+ the file is exposed as a content URI through the
     * FileProvider authority, because sharing a file URI with another app throws
     * FileUriExposedException there.
     */
    private void installApk(File apkFile) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri contentUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { //判读版本是否在7.0以上
            contentUri = FileProvider.getUriForFile(HomeActivityActivity.this, "com.lordera.oileshopbuyer.fileprovider", apkFile);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        }
        // The grant flags let the installer read the content URI it is handed.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        PendingIntent pendingIntent = PendingIntent.getActivity(HomeActivityActivity.this, 0, intent, 0);
        notification = notificationBuilder.setContentIntent(pendingIntent).build();
        // Id 1 replaces the progress notification from downloadApk in place, so only one entry is
        // ever shown.
        notificationManager.notify(1, notification);
        openApkFile(apkFile);
    }

    /**
     * Returns without doing anything if the file is null or absent. It chooses the URI the same
     * way as installApk, starts the installer, and then cancels notification 1.
     */
    private void openApkFile(File apkFile) {
        if (apkFile == null || !apkFile.exists()) return;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri contentUri = FileProvider.getUriForFile(this, "com.lordera.oileshopbuyer.fileprovider", apkFile);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        }
        LogUtil.i("Dev", "file123=" + apkFile);
        // setFlags replaces any earlier flags, so the grant flags have to be added after it, as
        // the next line does.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivity(intent);
        notificationManager.cancel(1);
    }

    /**
     * Calls presenter.getUserInfo at most once every 3 hours. Example: a stored 1,000,000 ms and
     * now 11,800,000 ms give 10,800,000 / 3,600,000 = 3, so the info is fetched and the new time
     * stored. At 11,799,999 the integer division gives 2, so nothing happens. A stored 0 means no
     * time was ever recorded.
     */
    private void recordStartTime(long startTime) {
        long lastStartTime = (long) PrefsUtils.get(this, "SLStime", "VVstarttime", 0L);
        if (lastStartTime == 0 || calcHours(lastStartTime, startTime, 1) >= 3L) { //第一次记录，或每隔3小时记录
            presenter.getUserInfo(ApiConstants.token);
            PrefsUtils.put(this, "SLStime", "VVstarttime", startTime);
        }
    }

    /**
     * Runs only for visitors with no phone stored under VVphone. The visit start is rewritten when
     * none is stored, or when at least 7 whole days have passed, since multiple 24 turns calcHours
     * into a day count.
     */
    private void recordVisitTime(final long visitTime) {
        Object phone = PrefsUtils.get(this, "SLSregister", "VVphone", "");
        if (ToastUtils.isEmpty(phone)) {
            long lastVisitTime = (long) PrefsUtils.get(this, "SLStime", "VVistorstart", 0L);
            if (lastVisitTime == 0 || calcHours(lastVisitTime, visitTime, 24) >= 7) {
                PrefsUtils.put(this, "SLStime", "VVistorstart", visitTime);
            }

        }

    }

    /**
     * The first call stores visitTime as VVpraisetime but keeps the local 0, so the hours counted
     * from zero exceed 120 and the dialog is scheduled at once. After that it is scheduled only
     * when 120 or more hours have passed. The stored time is rewritten when the delayed task runs.
     */
    private void showPraiseDialog(final long visitTime) {
        long lastPraiseTime = (long) PrefsUtils.get(this, "SLStime", "VVpraisetime", 0L);
        if (lastPraiseTime == 0)
            PrefsUtils.put(this, "SLStime", "VVpraisetime", visitTime);
        if (calcHours(lastPraiseTime, visitTime, 1) >= 120) { //5天
            // A Handler built without a looper argument binds to the calling thread's looper, so
            // this must be called on a thread that has one, such as the main thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    PraiseDialog dialog = new PraiseDialog(HomeActivityActivity.this);
                    dialog.show();
                    dialog.setListener(new PraiseDialog.PraiseDialogListener() {

                        @Override
                        public void onPraise() {
                            // Opens the praise target and stores VVispraise as true. onSkip
                            // changes nothing stored.
                            PraiseUtils.goPraise(HomeActivityActivity.this);
                            PrefsUtils.put(HomeActivityActivity.this, "SLStime", "VVispraise", true);
                        }

                        @Override
                        public void onSkip() {

                        }

                        @Override
                        public void onCancel() {
                            dialog.cancel();
                        }
                    });
                    // 首次登陆，或每5天显示一次
                    PrefsUtils.put(HomeActivityActivity.this, "SLStime", "VVpraisetime", visitTime);
                }
            }, 300000);//5 * 60 * 1000
        }
    }

    /**
     * Returns whole units of multiple hours between two millisecond times, truncated toward zero.
     * Multiple 1 gives hours and 24 gives days, so 47 h 59 min with multiple 24 gives 1. The
     * divisor is int arithmetic and stays in range up to multiple 596 (596 × 3,600,000 =
     * 2,145,600,000). A now earlier than lastTime gives zero or a negative count.
     */
    private long calcHours(long lastTime, long now, int multiple) {
        return (now - lastTime) / (multiple * 1000 * 60 * 60);
    }

    /**
     * TreeMap orders keys alphabetically, so token always comes before uniq_id when the map is
     * iterated.
     */
    private Map<String, String> buildTokenParams() {
        Map<String, String> params = new TreeMap<>();
        params.put("token", ApiConstants.token);
        params.put("uniq_id", cryptoUtils.getUniqueId(this));
        return params;
    }

    /**
     * Same two keys and same sorted order as buildTokenParams.
     */
    private Map<String, String> buildUniqueIdParams() {
        Map<String, String> params = new TreeMap<>();
        params.put("token", ApiConstants.token);
        params.put("uniq_id", cryptoUtils.getUniqueId(this));
        return params;
    }

    /**
     * A HashMap holding only the token, with no ordering guarantee.
     */
    private Map<String, String> createTokenMap() {
        Map<String, String> tokenMap = new HashMap<String, String>();
        tokenMap.put("token", ApiConstants.token);
        return tokenMap;
    }

    /**
     * Produces {"Data":{"Type":0,"ModuleType":1}} for checkVersion. If a JsonIOException is
     * caught, the method returns null and that null is what initData passes on.
     */
    private JsonObject createVersionRequest() {
        JsonObject rootJson = new JsonObject();
        JsonObject data = new JsonObject();
        try {

            data.addProperty("Type", 0);
            data.addProperty("ModuleType", 1);
            rootJson.add("Data", data);
            return rootJson;
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * Parses content with Jsoup, which wraps fragments in html, head and body. It sets width 100%
     * and height auto on every img, and returns the serialised document. Any exception returns the
     * input unchanged.
     */
    public static String formatHtml(String content) {
        try{
            Element doc = Jsoup.parse(content);
            // Forcing the width to the container's width and the height to auto lets images scale
            // with the WebView while keeping their aspect ratio.
            for (Element element : doc.getElementsByTag("img")) {
                element.attr("width", "100%").attr("height", "auto");
            }
            return doc.toString();
        }
        catch (Exception e){
            return content;
        }


    }

    /**
     * Wraps privacyPolicyHtml in a minimal UTF-8 page and passes it through formatHtml. The result
     * is loaded into the dialog's WebView with no base URL. The dialog's buttons decide whether
     * the screen continues.
     */
    private void showPrivacyDialog() {

        htmlContent = "<html>\n\t<head>\n\t\t<meta charset=\"UTF-8\">\n\t</head>\n\t\n\t<body>" + privacyPolicyHtml + "</body></html>";
        privacyDialog.show();
        privacyDialog.titleView.setText("用户协议与隐私政策");
        privacyDialog.confirmView.setText("同意");
        // loadDataWithBaseURL is given "utf-8" as the encoding so the page's non-ASCII text is
        // read correctly.
        privacyDialog.contentWebView.loadDataWithBaseURL(null, formatHtml(htmlContent), "text/html", "utf-8", null);
        privacyDialog.setListener(new PrivacyDialog.AgreementDialogListener() {
            @Override
            public void onDisagree() {
                // Closing the screen as well means the user cannot reach the tabs without
                // agreeing. The flag stays false, so the dialog returns on the next launch.
                privacyDialog.cancel();
                finish();
            }

            @Override
            public void onAgree() {
                // Storing true makes the check in initPage skip the dialog on later launches.
                PrefsUtils.put(HomeActivityActivity.this, "SLStime", "sls_privacy",true);
                privacyDialog.cancel();
            }
        });
    }

    public String userAgreementHtml = "<div>\n" +
            "<h2 style=\"margin: 0px; padding: 30rpx 0px 50rpx; font-weight: bold;font-weight: normal; font-size: 40rpx; line-height: 40rpx; height: 40rpx; text-align: center; color: #4a4a4a; font-family: 'Microsoft YaHei', \u5fae\u8f6f\u96c5\u9ed1, \u5b8b\u4f53; font-style: normal; font-variant-ligatures: normal; font-variant-caps: normal; letter-spacing: normal; orphans: 2; text-indent: 0px; text-transform: none; white-space: normal; widows: 2; word-spacing: 0px; -webkit-text-stroke-width: 0px; background-color: #ffffff; text-decoration-style: initial; text-decoration-color: initial;\">\u5165\u5e02\u534f\u8bae</h2>\n" +
            "<div class=\"news_body news_body1\" style=\"margin: 0px; padding: 0px; color: #4a4a4a; font-family: 'Microsoft YaHei', \u5fae\u8f6f\u96c5\u9ed1, \u5b8b\u4f53; font-size: 14px; font-style: normal; font-variant-ligatures: normal; font-variant-caps: normal; font-weight: 400; letter-spacing: normal; orphans: 2; text-align: start; text-indent: 0px; text-transform: none; white-space: normal; widows: 2; word-spacing: 0px; -webkit-text-stroke-width: 0px; background-color: #ffffff; text-decoration-style: initial; text-decoration-color: initial;\">\n" +
            "<p class=\"pad_0\" style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">\u672c\u7248\u300a\u5165\u5e02\u534f\u8bae\u300b\uff08\u4ee5\u4e0b\u7b80\u79f0&ldquo;\u672c\u534f\u8bae&rdquo;\uff09\u662f\u7528\u6237\u4e0e\u6ce8\u518c\u6210\u4e3a\u6cb9e\u8d2d\u5e73\u53f0\uff08\u4ee5\u4e0b\u7b80\u79f0&ldquo;\u7cfb\u7edf\u5e73\u53f0&rdquo;\u3001&ldquo;\u672c\u5e73\u53f0&rdquo;\uff09\u7684\u7528\u6237\u6240\u8ba2\u7acb\u7684\u5951\u7ea6\uff0c<strong>\u8bf7\u7528\u6237\u4ed4\u7ec6\u9605\u8bfb\u672c\u534f\u8bae\u3002\u7528\u6237\u70b9\u51fb&ldquo;\u6ce8\u518c&rdquo;\u6309\u94ae\u540e\uff0c\u672c\u534f\u8bae\u5373\u6784\u6210\u5bf9\u53cc\u65b9\u6709\u7ea6\u675f\u529b\u7684\u6cd5\u5f8b\u6587\u4ef6\u3002</strong>\u5982\u7528\u6237\u4e0d\u540c\u610f\u672c\u534f\u8bae\u7684\u6761\u4ef6\uff0c\u5219\u4e0d\u80fd\u4f7f\u7528\u672c\u5e73\u53f0\u63d0\u4f9b\u7684\u670d\u52a1\u4ee5\u53ca\u6ce8\u518c\u6210\u4e3a\u672c\u5e73\u53f0\u7528\u6237\uff0c\u540c\u65f6\u8bf7\u7acb\u5373\u505c\u6b62\u4f7f\u7528\u672c\u5e73\u53f0\u7684\u670d\u52a1\u3002</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;font-weight: bold;\"><strong>\u4e00\u3000\u6ce8\u518c\u4e0e\u8d26\u6237</strong></p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">1)\u4e3a\u4fdd\u8bc1\u672c\u5e73\u53f0\u6309\u7167&ldquo;\u516c\u5f00\u3001\u516c\u6b63\u3001\u516c\u5e73\u3001\u8bda\u5b9e\u5b88\u4fe1&rdquo;\u7684\u539f\u5219\u8fdb\u884c\uff0c\u4e3a\u89c4\u8303\u4ea4\u6613\u7684\u7ec4\u7ec7\u4e0e\u884c\u4e3a\uff0c\u7ef4\u62a4\u4e0e\u4fdd\u969c\u4ea4\u6613\u5404\u65b9\u7684\u5408\u6cd5\u6743\u76ca\uff0c\u6839\u636e\u300a\u4e2d\u534e\u4eba\u6c11\u5171\u548c\u56fd\u6c11\u6cd5\u901a\u5219\u300b\u3001\u300a\u4e2d\u534e\u4eba\u6c11\u5171\u548c\u56fd\u5408\u540c\u6cd5\u300b\u3001\u300a\u4e92\u8054\u7f51\u4fe1\u606f\u670d\u52a1\u7ba1\u7406\u529e\u6cd5\u300b\u53ca\u6709\u5173\u89c4\u5b9a\uff0c\u7279\u5236\u5b9a\u672c\u5e73\u53f0\u5165\u5e02\u534f\u8bae\uff08\u4e0b\u79f0&ldquo;\u672c\u534f\u8bae&ldquo;\uff09</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">2)\u7528\u6237\u5e94\u5f53\u5728\u4f7f\u7528\u5e73\u53f0\u670d\u52a1\u4e4b\u524d\u8ba4\u771f\u9605\u8bfb\u5168\u90e8\u534f\u8bae\u5185\u5bb9\u3002\u5982\u5bf9\u534f\u8bae\u6709\u4efb\u4f55\u7591\u95ee\uff0c\u5e94\u5411\u5e73\u53f0\u54a8\u8be2\u3002\u7528\u6237\u5728\u540c\u610f\u6240\u6709\u534f\u8bae\u6761\u6b3e\u5e76\u5b8c\u6210\u6ce8\u518c\u7a0b\u5e8f\uff0c\u624d\u80fd\u6210\u4e3a\u672c\u7ad9\u7684\u6b63\u5f0f\u7528\u6237\uff0c\u7528\u6237\u9700\u9009\u4e2d&ldquo;\u6211\u5df2\u7ecf\u9605\u8bfb\u5e76\u540c\u610f\u9075\u5b88\u300a\u5165\u5e02\u534f\u8bae\u300b\u5e76\u63d0\u4ea4\u6ce8\u518c\u540e\uff0c\u672c\u534f\u8bae\u5373\u751f\u6548\uff0c\u5bf9\u53cc\u65b9\u4ea7\u751f\u7ea6\u675f\u529b\u3002\u53ea\u8981\u7528\u6237\u4f7f\u7528\u5e73\u53f0\u670d\u52a1\uff0c\u5219\u672c\u534f\u8bae\u5373\u5bf9\u7528\u6237\u4ea7\u751f\u7ea6\u675f\uff0c\u5c4a\u65f6\u7528\u6237\u4e0d\u5e94\u4ee5\u672a\u9605\u8bfb\u672c\u534f\u8bae\u7684\u5185\u5bb9\u6216\u8005\u672a\u83b7\u5f97\u5e73\u53f0\u5bf9\u7528\u6237\u95ee\u8be2\u7684\u89e3\u7b54\u7b49\u7406\u7531\uff0c\u4e3b\u5f20\u672c\u534f\u8bae\u65e0\u6548\uff0c\u6216\u8981\u6c42\u64a4\u9500\u672c\u534f\u8bae\u3002</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">3)\u975e\u5e73\u53f0\u6ce8\u518c\u7528\u6237\u53ef\u4ee5\u6e38\u5ba2\u8eab\u4efd\u6d4f\u89c8\u6743\u9650\u5141\u8bb8\u5185\u7684\u4fe1\u606f\uff0c\u4e0d\u80fd\u4f7f\u7528\u5e73\u53f0\u529f\u80fd\uff1b\u5e73\u53f0\u6ce8\u518c\u7528\u6237\u53ef\u4ee5\u6d4f\u89c8\u5e73\u53f0\u5168\u90e8\u4fe1\u606f\uff0c\u80fd\u591f\u4f7f\u7528\u5e73\u53f0\u5168\u90e8\u529f\u80fd\u3002</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">4)\u6ce8\u518c\u8d44\u683c\uff1a\u5e73\u53f0\u6ce8\u518c\u7528\u6237\u5ba1\u6838\u901a\u8fc7\u540e\u62e5\u6709\u4e70\u5bb6\u8d44\u683c.\u4e70\u5bb6\u5e94\u4e3a\u4f9d\u636e\u4e2d\u534e\u4eba\u6c11\u5171\u548c\u56fd\u5927\u9646\u6cd5\u5f8b\u6210\u7acb\u7684\u4f01\u4e1a\u6cd5\u4eba\u6216\u5176\u4ed6\u7ec4\u7ec7\uff0c\u80fd\u591f\u72ec\u7acb\u627f\u62c5\u6cd5\u5f8b\u8d23\u4efb\uff0c\u5177\u5907\u4ece\u4e8b\u76f8\u5e94\u4ea7\u54c1\u91c7\u8d2d\u7684\u76f8\u5173\u8d44\u8d28\uff0c\u5e76\u5b8c\u5584\u8425\u4e1a\u6267\u7167\u3001\u7ec4\u7ec7\u673a\u6784\u4ee3\u7801\u8bc1\u3001\u7a0e\u52a1\u767b\u8bb0\u8bc1\u7b49\u4fe1\u606f\u3002\u7528\u6237\u5b8c\u6210\u6ce8\u518c\u7a0b\u5e8f\u6216\u5176\u4ed6\u5e73\u53f0\u540c\u610f\u7684\u65b9\u5f0f\u5b9e\u9645\u4f7f\u7528\u672c\u5e73\u53f0\u670d\u52a1\u65f6\uff0c\u5373\u89c6\u4e3a\u7528\u6237\u786e\u8ba4\u81ea\u5df1\u5177\u5907\u4e3b\u4f53\u8d44\u683c\uff0c\u80fd\u591f\u72ec\u7acb\u627f\u62c5\u6cd5\u5f8b\u8d23\u4efb\u3002\u82e5\u56e0\u7528\u6237\u4e0d\u5177\u5907\u4e3b\u4f53\u8d44\u683c\uff0c\u800c\u5bfc\u81f4\u7684\u4e00\u5207\u540e\u679c\uff0c\u7531\u7528\u6237\u81ea\u884c\u627f\u62c5\u3002</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">5)\u6ce8\u518c\u8d44\u6599\uff1a \u7528\u6237\u5e94\u81ea\u884c\u8bda\u4fe1\u5411\u672c\u7ad9\u63d0\u4f9b\u6ce8\u518c\u8d44\u6599\uff0c\u7528\u6237\u540c\u610f\u5176\u63d0\u4f9b\u7684\u6ce8\u518c\u8d44\u6599\u771f\u5b9e\u3001\u51c6\u786e\u3001\u5b8c\u6574\u3001\u5408\u6cd5\u6709\u6548\uff0c\u7528\u6237\u6ce8\u518c\u8d44\u6599\u5982\u6709\u53d8\u52a8\u7684\uff0c\u5e94\u53ca\u65f6\u66f4\u65b0\u5176\u6ce8\u518c\u8d44\u6599\u3002\u5982\u679c\u7528\u6237\u63d0\u4f9b\u7684\u6ce8\u518c\u8d44\u6599\u4e0d\u5408\u6cd5\u3001\u4e0d\u771f\u5b9e\u3001\u4e0d\u51c6\u786e\u3001\u4e0d\u8be6\u5c3d\u7684\uff0c\u7528\u6237\u9700\u627f\u62c5\u56e0\u6b64\u5f15\u8d77\u7684\u76f8\u5e94\u8d23\u4efb\u53ca\u540e\u679c\uff0c\u5e76\u4e14\u5e73\u53f0\u4fdd\u7559\u7ec8\u6b62\u7528\u6237\u4f7f\u7528\u672c\u5e73\u53f0\u5404\u9879\u670d\u52a1\u7684\u6743\u5229\u3002\u7528\u6237\u5728\u672c\u7ad9\u8fdb\u884c\u6d4f\u89c8\u3001\u4e0b\u5355\u8d2d\u7269\u7b49\u6d3b\u52a8\u65f6\uff0c\u6d89\u53ca\u7528\u6237\u771f\u5b9e\u59d3\u540d/\u540d\u79f0\u3001\u901a\u4fe1\u5730\u5740\u3001\u8054\u7cfb\u7535\u8bdd\u3001\u7535\u5b50\u90ae\u7bb1\u7b49\u9690\u79c1\u4fe1\u606f\u7684\uff0c\u672c\u7ad9\u5c06\u4e88\u4ee5\u4e25\u683c\u4fdd\u5bc6\uff0c\u9664\u975e\u5f97\u5230\u7528\u6237\u7684\u6388\u6743\u6216\u6cd5\u5f8b\u53e6\u6709\u89c4\u5b9a\uff0c\u672c\u7ad9\u4e0d\u4f1a\u5411\u5916\u754c\u62ab\u9732\u7528\u6237\u9690\u79c1\u4fe1\u606f\u3002\u7528\u6237\u4ea6\u53ef\u5411\u4f01\u4e1a\u63d0\u4f9b\u6ce8\u518c\u8d44\u6599\u4ee3\u63d0\u4ea4\u6ce8\u518c\u8d44\u6599\uff0c\u540c\u65f6\u9075\u5faa\u4e0a\u8ff0\u89c4\u5b9a\u3002</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">6)\u8d26\u53f7\uff1a\u7528\u6237\u6ce8\u518c\u6210\u529f\u540e\uff0c\u5c06\u4ea7\u751f\u7528\u6237\u540d\u548c\u5bc6\u7801\u7b49\u8d26\u6237\u4fe1\u606f\uff0c\u7528\u6237\u53ef\u4ee5\u6839\u636e\u5e73\u53f0\u89c4\u5b9a\u6539\u53d8\u7528\u6237\u5bc6\u7801\u3002\u7528\u6237\u5e94\u8c28\u614e\u5408\u7406\u7684\u4fdd\u5b58\u3001\u4f7f\u7528\u5176\u7528\u6237\u540d\u548c\u5bc6\u7801\u3002\u7528\u6237\u4e0d\u5f97\u5c06\u5728\u5e73\u53f0\u6ce8\u518c\u83b7\u5f97\u7684\u8d26\u6237\u501f\u7ed9\u4ed6\u4eba\u4f7f\u7528\uff0c\u5426\u5219\u7528\u6237\u5e94\u627f\u62c5\u7531\u6b64\u4ea7\u751f\u7684\u5168\u90e8\u8d23\u4efb\uff0c\u5e76\u4e0e\u5b9e\u9645\u4f7f\u7528\u4eba\u627f\u62c5\u8fde\u5e26\u8d23\u4efb\u3002\u5982\u679c\u53d1\u73b0\u4efb\u4f55\u4eba\u4e0d\u5f53\u4f7f\u7528\u7528\u6237\u7684\u8d26\u6237\u6216\u6709\u4efb\u4f55\u5176\u4ed6\u53ef\u80fd\u5371\u53ca\u7528\u6237\u7684\u8d26\u6237\u5b89\u5168\u7684\u60c5\u5f62\u65f6\uff0c\u7528\u6237\u5e94\u5f53\u7acb\u5373\u4ee5\u6709\u6548\u65b9\u5f0f\u901a\u77e5\u5e73\u53f0\uff0c\u8981\u6c42\u5e73\u53f0\u6682\u505c\u76f8\u5173\u670d\u52a1\u3002\u4e3a\u65b9\u4fbf\u7528\u6237\u4f7f\u7528\u5e73\u53f0\u670d\u52a1\u53ca\u516c\u53f8\u5176\u4ed6\u7ec4\u7ec7\u7684\u670d\u52a1\uff08\u4ee5\u4e0b\u79f0\u5176\u4ed6\u670d\u52a1\uff09\uff0c\u7528\u6237\u540c\u610f\u5e76\u6388\u6743\u5e73\u53f0\u5c06\u5728\u7528\u6237\u6ce8\u518c\u3001\u4f7f\u7528\u5e73\u53f0\u670d\u52a1\u8fc7\u7a0b\u4e2d\u63d0\u4f9b\u3001\u5f62\u6210\u7684\u4fe1\u606f\u4f20\u9012\u7ed9\u5411\u7528\u6237\u63d0\u4f9b\u5176\u4ed6\u670d\u52a1\u7684\u5173\u8054\u516c\u53f8\u6216\u5176\u4ed6\u7ec4\u7ec7\uff0c\u6216\u4ece\u63d0\u4f9b\u5176\u4ed6\u670d\u52a1\u7684\u672c\u516c\u53f8\u5173\u8054\u516c\u53f8\u6216\u5176\u4ed6\u7ec4\u7ec7\u83b7\u53d6\u7528\u6237\u5728\u6ce8\u518c\u3001\u4f7f\u7528\u5176\u4ed6\u670d\u52a1\u671f\u95f4\u63d0\u4f9b\u3001\u5f62\u6210\u7684\u4fe1\u606f\u3002</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">7)\u7528\u6237\u4fe1\u606f\u7684\u5408\u7406\u4f7f\u7528\uff1a \u7528\u6237\u540c\u610f\u672c\u534f\u8bae\u7b49\u540c\u4e8e\u540c\u610f\uff0c\u5e73\u53f0\u62e5\u6709\u901a\u8fc7\u90ae\u4ef6\u3001\u77ed\u4fe1\u7535\u8bdd\u7b49\u5f62\u5f0f\uff0c\u5411\u5728\u672c\u7ad9\u6ce8\u518c\u3001\u8d2d\u7269\u7528\u6237\u3001\u6536\u8d27\u4eba\u53d1\u9001\u8ba2\u5355\u4fe1\u606f\u3001\u4fc3\u9500\u6d3b\u52a8\u7b49\u544a\u77e5\u4fe1\u606f\u7684\u6743\u5229\u3002\u7528\u6237\u4e86\u89e3\u5e76\u540c\u610f\uff0c\u5e73\u53f0\u6709\u6743\u5e94\u56fd\u5bb6\u53f8\u6cd5\u3001\u884c\u653f\u7b49\u4e3b\u7ba1\u90e8\u95e8\u7684\u8981\u6c42\uff0c\u5411\u5176\u63d0\u4f9b\u7528\u6237\u5728\u5e73\u53f0\u586b\u5199\u7684\u6ce8\u518c\u4fe1\u606f\u548c\u4ea4\u6613\u8bb0\u5f55\u7b49\u5fc5\u8981\u4fe1\u606f\u3002\u5982\u7528\u6237\u6d89\u5acc\u4fb5\u72af\u4ed6\u4eba\u77e5\u8bc6\u4ea7\u6743\uff0c\u5219\u672c\u516c\u53f8\u4ea6\u6709\u6743\u5728\u521d\u6b65\u5224\u65ad\u6d89\u5acc\u4fb5\u6743\u884c\u4e3a\u5b58\u5728\u7684\u60c5\u51b5\u4e0b\uff0c\u5411\u6743\u5229\u4eba\u63d0\u4f9b\u7528\u6237\u5fc5\u8981\u7684\u8eab\u4efd\u4fe1\u606f\u3002\u7528\u6237\u540c\u610f\uff0c\u5e73\u53f0\u6709\u6743\u4f7f\u7528\u7528\u6237\u7684\u6ce8\u518c\u4fe1\u606f\u3001\u7528\u6237\u540d\u3001\u5bc6\u7801\u7b49\u4fe1\u606f\uff0c\u767b\u9646\u8fdb\u5165\u7528\u6237\u7684\u6ce8\u518c\u8d26\u6237\uff0c\u8fdb\u884c\u8bc1\u636e\u4fdd\u5168\uff0c\u5305\u62ec\u4f46\u4e0d\u9650\u4e8e\u516c\u8bc1\u3001\u89c1\u8bc1\u7b49\u3002</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">\u5e73\u53f0\u6709\u6743\u6839\u636e\u9700\u8981\u4e0d\u65f6\u5730\u5236\u8ba2\u3001\u4fee\u6539\u672c\u534f\u8bae\u53ca\u5e73\u53f0\u5404\u9879\u89c4\u5219\uff0c\u5236\u8ba2\u3001\u4fee\u6539\u5b8c\u6210\u540e\uff0c\u7528\u6237\u7b2c\u4e00\u6b21\u767b\u9646\u5e73\u53f0/\u7b2c\u4e00\u6b21\u4f7f\u7528\u5e73\u53f0\u670d\u52a1\u65f6\uff0c\u5236\u8ba2\u3001\u4fee\u6539\u7684\u534f\u8bae\u548c\u89c4\u5219\u5c06\u81ea\u52a8\u5f39\u51fa\u5e76\u63d0\u793a\u7528\u6237\u3002\u5982\u7528\u6237\u4e0d\u540c\u610f\u76f8\u5173\u53d8\u66f4\uff0c\u5e94\u5f53\u7acb\u5373\u505c\u6b62\u4f7f\u7528\u5e73\u53f0\u670d\u52a1\u3002\u7528\u6237\u7ee7\u7eed\u4f7f\u7528\u5e73\u53f0\u670d\u52a1\u7684\uff0c\u5373\u8868\u793a\u7528\u6237\u63a5\u53d7\u7ecf\u4fee\u8ba2\u7684\u534f\u8bae\u548c\u89c4\u5219\u3002</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;font-weight: bold;\"><strong>\u4e8c \u5e73\u53f0\u4f7f\u7528\u89c4\u8303</strong></p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">\u5728\u672c\u516c\u53f8\u5e73\u53f0\u4e0a\u4f7f\u7528\u670d\u52a1\u8fc7\u7a0b\u4e2d\uff0c\u7528\u6237\u627f\u8bfa\u9075\u5b88\u4ee5\u4e0b\u7ea6\u5b9a\uff1a</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">1)\u5728\u4f7f\u7528\u5e73\u53f0\u670d\u52a1\u8fc7\u7a0b\u4e2d\u5b9e\u65bd\u7684\u6240\u6709\u884c\u4e3a\u5747\u9075\u5b88\u56fd\u5bb6\u6cd5\u5f8b\u3001\u6cd5\u89c4\u7b49\u89c4\u8303\u6027\u6587\u4ef6\u53ca\u5e73\u53f0\u5404\u9879\u89c4\u5219\u7684\u89c4\u5b9a\u548c\u8981\u6c42\uff0c\u4e0d\u8fdd\u80cc\u793e\u4f1a\u516c\u5171\u5229\u76ca\u6216\u516c\u5171\u9053\u5fb7\uff0c\u4e0d\u635f\u5bb3\u4ed6\u4eba\u7684\u5408\u6cd5\u6743\u76ca\uff0c\u4e0d\u8fdd\u53cd\u672c\u534f\u8bae\u53ca\u76f8\u5173\u89c4\u5219\u3002\u7528\u6237\u5982\u679c\u8fdd\u53cd\u524d\u8ff0\u627f\u8bfa\uff0c\u4ea7\u751f\u4efb\u4f55\u6cd5\u5f8b\u540e\u679c\u7684\uff0c\u7528\u6237\u5e94\u4ee5\u81ea\u8eab\u4e3b\u4f53\u6216\u81ea\u5df1\u7684\u540d\u4e49\u72ec\u7acb\u627f\u62c5\u6240\u6709\u7684\u6cd5\u5f8b\u8d23\u4efb\uff0c\u5e76\u786e\u4fdd\u672c\u516c\u53f8\u514d\u4e8e\u56e0\u6b64\u4ea7\u751f\u4efb\u4f55\u635f\u5931\u3002</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">2)\u5bf9\u4e8e\u5728\u5e73\u53f0\u6ce8\u518c\u3001\u53d1\u5e03\u4fe1\u606f\u7684\u7b2c\u4e09\u65b9\u6210\u5458\uff0c\u5e94\u5f53\u4fdd\u8bc1\u6240\u63d0\u4f9b\u4fe1\u606f\u7684\u771f\u5b9e\u6027\u4e14\u7b26\u5408\u56fd\u5bb6\u6cd5\u5f8b\u6cd5\u89c4\u8981\u6c42\uff0c\u5e73\u53f0\u4e0d\u5bf9\u627f\u8fd0\u5546\u6240\u53d1\u5e03\u7684\u4fe1\u606f\u7684\u771f\u5b9e\u53ca\u5408\u6cd5\u6027\u8fdb\u884c\u5ba1\u6838\uff1b\u5bf9\u4e8e\u4f7f\u7528\u7b2c\u4e09\u65b9\u6240\u53d1\u5e03\u4fe1\u606f\u7684\u5ba2\u6237\uff0c\u5e94\u4fdd\u8bc1\u786e\u8ba4\u7b2c\u4e09\u65b9\u4fe1\u606f\u6ee1\u8db3\u670d\u52a1\u9700\u6c42\uff0c\u85c9\u6b64\u5f15\u53d1\u7684\u4e8b\u6545\u6216\u7ea0\u7eb7\u5e73\u53f0\u6982\u4e0d\u8d1f\u8d23\u3002[\u6dfb\u52a0\u7b2c\u4e09\u65b9\u4fe1\u606f\u514d\u8d23\u4e8b\u5b9c]</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">3)\u5728\u4ea4\u6613\u8fc7\u7a0b\u4e2d\uff0c\u9075\u5b88\u8bda\u5b9e\u4fe1\u7528\u539f\u5219\uff0c\u4e0d\u91c7\u53d6\u4e0d\u6b63\u5f53\u7ade\u4e89\u884c\u4e3a\uff0c\u4e0d\u6270\u4e71\u7f51\u4e0a\u4ea4\u6613\u7684\u6b63\u5e38\u79e9\u5e8f\uff0c\u4e0d\u4ece\u4e8b\u4e0e\u7f51\u4e0a\u4ea4\u6613\u65e0\u5173\u7684\u884c\u4e3a\u3002</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">4)\u4e0d\u5f97\u4f20\u8f93\u6216\u53d1\u8868\u635f\u5bb3\u56fd\u5bb6\u3001\u793e\u4f1a\u516c\u5171\u5229\u76ca\u548c\u6d89\u53ca\u56fd\u5bb6\u5b89\u5168\u7684\u4fe1\u606f\u8d44\u6599\u6216\u8a00\u8bba\uff1b\u4e0d\u5229\u7528\u672c\u7ad9\u4ece\u4e8b\u7a83\u53d6\u5546\u4e1a\u79d8\u5bc6\u3001\u7a83\u53d6\u4e2a\u4eba\u4fe1\u606f\u7b49\u8fdd\u6cd5\u72af\u7f6a\u6d3b\u52a8\uff1b</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">5)\u4e0d\u5bf9\u5e73\u53f0\u4e0a\u7684\u4efb\u4f55\u6570\u636e\u4f5c\u5546\u4e1a\u6027\u5229\u7528\uff0c\u5305\u62ec\u4f46\u4e0d\u9650\u4e8e\u5728\u672a\u7ecf\u672c\u516c\u53f8\u4e8b\u5148\u4e66\u9762\u540c\u610f\u7684\u60c5\u51b5\u4e0b\uff0c\u4ee5\u590d\u5236\u3001\u4f20\u64ad\u7b49\u4efb\u4f55\u65b9\u5f0f\u4f7f\u7528\u672c\u5e73\u53f0\u7f51\u7ad9\u4e0a\u5c55\u793a\u7684\u8d44\u6599\u3002</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">6)\u4e0d\u4f7f\u7528\u4efb\u4f55\u88c5\u7f6e\u3001\u8f6f\u4ef6\u6216\u4f8b\u884c\u7a0b\u5e8f\u5e72\u9884\u6216\u8bd5\u56fe\u5e72\u9884\u5e73\u53f0\u7684\u6b63\u5e38\u8fd0\u4f5c\u6216\u6b63\u5728\u5e73\u53f0\u4e0a\u8fdb\u884c\u7684\u4efb\u4f55\u4ea4\u6613\u3001\u6d3b\u52a8\u3002\u7528\u6237\u4e0d\u5f97\u91c7\u53d6\u4efb\u4f55\u5c06\u5bfc\u81f4\u4e0d\u5408\u7406\u7684\u5e9e\u5927\u6570\u636e\u8d1f\u8f7d\u52a0\u8bf8\u672c\u5e73\u53f0\u7f51\u7edc\u8bbe\u5907\u7684\u884c\u52a8\u3002</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\"><strong>\u7528\u6237\u4e86\u89e3\u5e76\u540c\u610f\uff1a</strong></p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">1)\u672c\u516c\u53f8\u6709\u6743\u5bf9\u7528\u6237\u662f\u5426\u8fdd\u53cd\u4e0a\u8ff0\u627f\u8bfa\u505a\u51fa\u5355\u65b9\u8ba4\u5b9a\uff0c\u5e76\u6839\u636e\u5355\u65b9\u8ba4\u5b9a\u7ed3\u679c\u9002\u7528\u89c4\u5219\u4e88\u4ee5\u5904\u7406\u6216\u7ec8\u6b62\u5411\u7528\u6237\u63d0\u4f9b\u670d\u52a1\uff0c\u4e14\u65e0\u987b\u5f81\u5f97\u7528\u6237\u540c\u610f\u6216\u63d0\u524d\u901a\u77e5\u3002</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">2)\u57fa\u4e8e\u7ef4\u62a4\u5e73\u53f0\u4ea4\u6613\u79e9\u5e8f\u53ca\u4ea4\u6613\u5b89\u5168\u7684\u9700\u8981\uff0c\u672c\u516c\u53f8\u6709\u6743\u5728\u53d1\u751f\u6076\u610f\u8d2d\u4e70\u7b49\u6270\u4e71\u5e02\u573a\u6b63\u5e38\u4ea4\u6613\u79e9\u5e8f\u7684\u60c5\u5f62\u4e0b\uff0c\u6267\u884c\u5173\u95ed\u76f8\u5e94\u4ea4\u6613\u8ba2\u5355\u7b49\u64cd\u4f5c\u3002</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">3)\u7ecf\u56fd\u5bb6\u884c\u653f\u6216\u53f8\u6cd5\u673a\u5173\u7684\u751f\u6548\u6cd5\u5f8b\u6587\u4e66\u786e\u8ba4\u7528\u6237\u5b58\u5728\u8fdd\u6cd5\u6216\u4fb5\u6743\u884c\u4e3a\uff0c\u6216\u8005\u672c\u516c\u53f8\u6839\u636e\u81ea\u8eab\u7684\u5224\u65ad\uff0c\u8ba4\u4e3a\u7528\u6237\u7684\u884c\u4e3a\u6d89\u5acc\u8fdd\u53cd\u672c\u534f\u8bae\u548c/\u6216\u89c4\u5219\u7684\u6761\u6b3e\u6216\u6d89\u5acc\u8fdd\u53cd\u6cd5\u5f8b\u6cd5\u89c4\u89c4\u5b9a\u7684\uff0c\u5219\u672c\u516c\u53f8\u6709\u6743\u5728\u5e73\u53f0\u4e0a\u516c\u793a\u8be5\u7528\u6237\u6d89\u5acc\u8fdd\u6cd5\u6216\u8fdd\u7ea6\u884c\u4e3a\u53ca\u672c\u516c\u53f8\u53ca\u5e73\u53f0\u5df2\u5bf9\u7528\u6237\u91c7\u53d6\u7684\u63aa\u65bd\u3002</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">4)\u5bf9\u4e8e\u7528\u6237\u5728\u672c\u516c\u53f8\u5e73\u53f0\u4e0a\u5b9e\u65bd\u7684\u884c\u4e3a\uff0c\u5305\u62ec\u7528\u6237\u672a\u5728\u5e73\u53f0\u4e0a\u5b9e\u65bd\u4f46\u5df2\u7ecf\u5bf9\u5e73\u53f0\u53ca\u5176\u7528\u6237\u4ea7\u751f\u5f71\u54cd\u7684\u884c\u4e3a\uff0c\u516c\u53f8\u53ca\u5e73\u53f0\u6709\u6743\u5355\u65b9\u8ba4\u5b9a\u7528\u6237\u884c\u4e3a\u7684\u6027\u8d28\u53ca\u662f\u5426\u6784\u6210\u5bf9\u672c\u534f\u8bae\u548c/\u6216\u89c4\u5219\u7684\u8fdd\u53cd\uff0c\u5e76\u636e\u6b64\u4f5c\u51fa\u76f8\u5e94\u5904\u7f5a\u3002\u7528\u6237\u5e94\u81ea\u884c\u4fdd\u5b58\u4e0e\u7528\u6237\u884c\u4e3a\u6709\u5173\u7684\u5168\u90e8\u8bc1\u636e\uff0c\u5e76\u5e94\u5bf9\u65e0\u6cd5\u63d0\u4f9b\u5145\u8981\u8bc1\u636e\u800c\u627f\u62c5\u7684\u4e0d\u5229\u540e\u679c\u3002</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">5)\u5bf9\u4e8e\u7528\u6237\u6d89\u5acc\u8fdd\u53cd\u627f\u8bfa\u7684\u884c\u4e3a\u5bf9\u4efb\u610f\u7b2c\u4e09\u65b9\u9020\u6210\u635f\u5bb3\u7684\uff0c\u7528\u6237\u5747\u5e94\u5f53\u4ee5\u81ea\u5df1\u7684\u540d\u4e49\u72ec\u7acb\u627f\u62c5\u6240\u6709\u7684\u6cd5\u5f8b\u8d23\u4efb\uff0c\u5e76\u5e94\u786e\u4fdd\u672c\u516c\u53f8\u514d\u4e8e\u56e0\u6b64\u4ea7\u751f\u635f\u5931\u6216\u589e\u52a0\u8d39\u7528\u3002</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">6)\u5982\u7528\u6237\u6d89\u5acc\u8fdd\u53cd\u6709\u5173\u6cd5\u5f8b\u6216\u8005\u672c\u534f\u8bae\u4e4b\u89c4\u5b9a\uff0c\u4f7f\u516c\u53f8\u906d\u53d7\u4efb\u4f55\u635f\u5931\uff0c\u6216\u53d7\u5230\u4efb\u4f55\u7b2c\u4e09\u65b9\u7684\u7d22\u8d54\uff0c\u6216\u53d7\u5230\u4efb\u4f55\u884c\u653f\u7ba1\u7406\u90e8\u95e8\u7684\u5904\u7f5a\uff0c\u7528\u6237\u5e94\u5f53\u8d54\u507f\u6211\u516c\u53f8\u56e0\u6b64\u9020\u6210\u7684\u635f\u5931\u53ca\uff08\u6216\uff09\u53d1\u751f\u7684\u8d39\u7528\uff0c\u5305\u62ec\u5408\u7406\u7684\u5f8b\u5e08\u8d39\u7528\u3002</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">7)\u672c\u7ad9\u4e0a\u7684\u5546\u54c1\u4ef7\u683c\u3001\u6570\u91cf\u3001\u662f\u5426\u6709\u8d27\u7b49\u5546\u54c1\u4fe1\u606f\u968f\u65f6\u90fd\u6709\u53ef\u80fd\u53d1\u751f\u53d8\u52a8\uff0c\u672c\u7ad9\u4e0d\u4f5c\u7279\u522b\u901a\u77e5\u3002\u7531\u4e8e\u7f51\u7ad9\u4e0a\u5546\u54c1\u4fe1\u606f\u7684\u6570\u91cf\u6781\u5176\u5e9e\u5927\uff0c\u867d\u7136\u672c\u7ad9\u4f1a\u5c3d\u6700\u5927\u52aa\u529b\u4fdd\u7528\u6237\u6240\u6d4f\u89c8\u5546\u54c1\u4fe1\u606f\u7684\u51c6\u786e\u6027\uff0c\u4f46\u7531\u4e8e\u4f17\u6240\u5468\u77e5\u7684\u4e92\u8054\u7f51\u6280\u672f\u56e0\u7d20\u7b49\u5ba2\u89c2\u539f\u56e0\u5b58\u5728\uff0c\u672c\u7ad9\u7f51\u9875\u663e\u793a\u7684\u4fe1\u606f\u53ef\u80fd\u4f1a\u6709\u4e00\u5b9a\u7684\u6ede\u540e\u6027\u6216\u5dee\u9519\uff0c\u5bf9\u6b64\u60c5\u5f62\u7528\u6237\u540c\u610f\u672c\u534f\u8bae\u5373\u89c6\u4e3a\u77e5\u6089\u5e76\u7406\u89e3\u3002</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;font-weight: bold;\"><strong>\u4e09 \u534f\u8bae\u7ec8\u6b62</strong></p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">\u7528\u6237\u540c\u610f\uff0c\u672c\u516c\u53f8\u6709\u6743\u81ea\u884c\u5168\u6743\u51b3\u5b9a\u4ee5\u4efb\u4f55\u7406\u7531\u4e2d\u6b62\u3001\u7ec8\u6b62\u5411\u7528\u6237\u63d0\u4f9b\u90e8\u5206\u6216\u5168\u90e8\u672c\u516c\u53f8\u5e73\u53f0\u670d\u52a1\uff0c\u6682\u65f6\u51bb\u7ed3\u6216\u6c38\u4e45\u51bb\u7ed3\uff08\u6ce8\u9500\uff09\u7528\u6237\u8d26\u6237\uff0c\u4e14\u65e0\u987b\u4e3a\u6b64\u5411\u7528\u6237\u627f\u62c5\u4efb\u4f55\u8d23\u4efb\u3002\u51fa\u73b0\u4ee5\u4e0b\u60c5\u51b5\u65f6\uff0c\u6211\u516c\u53f8\u6709\u6743\u76f4\u63a5\u4ee5\u6ce8\u9500\u8d26\u6237\u7684\u65b9\u5f0f\u7ec8\u6b62\u672c\u534f\u8bae:</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">1)\u6211\u516c\u53f8\u7ec8\u6b62\u5411\u7528\u6237\u63d0\u4f9b\u670d\u52a1\u540e\uff0c\u6d89\u5acc\u518d\u4e00\u6b21\u76f4\u63a5\u6216\u95f4\u63a5\u6216\u4ee5\u4ed6\u4eba\u540d\u4e49\u6ce8\u518c\u4e3a\u6211\u516c\u53f8\u5e73\u53f0\u7528\u6237\uff1b</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">2)\u6ce8\u518c\u4fe1\u606f\u4e2d\u7684\u4e3b\u8981\u5185\u5bb9\u4e0d\u771f\u5b9e\u6216\u4e0d\u51c6\u786e\u6216\u4e0d\u53ca\u65f6\u6216\u4e0d\u5b8c\u6574\uff1b</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">3)\u672c\u534f\u8bae\u53d8\u66f4\u65f6\uff0c\u7528\u6237\u660e\u793a\u5e76\u901a\u77e5\u6211\u516c\u53f8\u4e0d\u613f\u63a5\u53d7\u65b0\u7684\u670d\u52a1\u534f\u8bae\u7684\uff1b</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">4)\u5176\u5b83\u672c\u516c\u53f8\u8ba4\u4e3a\u5e94\u5f53\u7ec8\u6b62\u670d\u52a1\u7684\u60c5\u51b5\u3002</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">\u7528\u6237\u6709\u6743\u5411\u672c\u516c\u53f8\u8981\u6c42\u6ce8\u9500\u8d26\u6237\uff0c\u7ecf\u516c\u53f8\u5ba1\u6838\u540c\u610f\u7684\uff0c\u672c\u516c\u53f8\u6ce8\u9500\u5176\u8d26\u6237\uff0c\u5c4a\u65f6\uff0c\u7528\u6237\u4e0e\u6211\u516c\u53f8\u57fa\u4e8e\u672c\u534f\u8bae\u7684\u5408\u540c\u5173\u7cfb\u5373\u7ec8\u6b62\u3002\u7528\u6237\u8d26\u6237\u88ab\u6ce8\u9500\u540e\uff0c\u672c\u516c\u53f8\u6ca1\u6709\u4e49\u52a1\u4e3a\u5176\u4fdd\u7559\u6216\u5411\u7528\u6237\u62ab\u9732\u7528\u6237\u8d26\u6237\u4e2d\u7684\u4efb\u4f55\u4fe1\u606f\u3002</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">\u7528\u6237\u540c\u610f\uff0c\u7528\u6237\u4e0e\u672c\u516c\u53f8\u7684\u5408\u540c\u5173\u7cfb\u7ec8\u6b62\u540e\uff0c\u6211\u516c\u53f8\u4ecd\u4eab\u6709\u4e0b\u5217\u6743\u5229\uff1a</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">1)\u7ee7\u7eed\u4fdd\u5b58\u7528\u6237\u7684\u6ce8\u518c\u4fe1\u606f\u53ca\u7528\u6237\u4f7f\u7528\u6211\u516c\u53f8\u5e73\u53f0\u670d\u52a1\u671f\u95f4\u7684\u6240\u6709\u4ea4\u6613\u4fe1\u606f\u3002</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">2)\u7528\u6237\u5728\u4f7f\u7528\u6211\u516c\u53f8\u5e73\u53f0\u670d\u52a1\u671f\u95f4\u5b58\u5728\u8fdd\u6cd5\u884c\u4e3a\u6216\u8fdd\u53cd\u672c\u534f\u8bae\u548c/\u6216\u89c4\u5219\u7684\u884c\u4e3a\u7684\uff0c\u6211\u516c\u53f8\u4ecd\u53ef\u4f9d\u636e\u672c\u534f\u8bae\u5411\u7528\u6237\u4e3b\u5f20\u6743\u5229\u3002</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">3)\u6211\u516c\u53f8\u4e2d\u6b62\u6216\u7ec8\u6b62\u5411\u7528\u6237\u63d0\u4f9b\u6211\u516c\u53f8\u5e73\u53f0\u670d\u52a1\u540e\uff0c\u5bf9\u4e8e\u7528\u6237\u5728\u670d\u52a1\u4e2d\u6b62\u6216\u7ec8\u6b62\u4e4b\u524d\u7684\u4ea4\u6613\u884c\u4e3a\u4f9d\u4e0b\u5217\u539f\u5219\u5904\u7406\uff0c\u7528\u6237\u5e94\u72ec\u529b\u5904\u7406\u5e76\u5b8c\u5168\u627f\u62c5\u8fdb\u884c\u4ee5\u4e0b\u5904\u7406\u6240\u4ea7\u751f\u7684\u4efb\u4f55\u4e89\u8bae\u3001\u635f\u5931\u6216\u589e\u52a0\u7684\u4efb\u4f55\u8d39\u7528\uff0c\u5e76\u5e94\u786e\u4fdd\u6211\u516c\u53f8\u514d\u4e8e\u56e0\u6b64\u4ea7\u751f\u4efb\u4f55\u635f\u5931\u6216\u627f\u62c5\u4efb\u4f55\u8d39\u7528\uff1a</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">4)\u7528\u6237\u5728\u670d\u52a1\u4e2d\u6b62\u6216\u7ec8\u6b62\u4e4b\u524d\u5df2\u7ecf\u4e0a\u4f20\u81f3\u6211\u516c\u53f8\u5e73\u53f0\u7684\u7269\u54c1\u5c1a\u672a\u4ea4\u6613\u7684\uff0c\u5e73\u53f0\u6709\u6743\u5728\u4e2d\u6b62\u6216\u7ec8\u6b62\u670d\u52a1\u7684\u540c\u65f6\u5220\u9664\u6b64\u9879\u7269\u54c1\u7684\u76f8\u5173\u4fe1\u606f\uff1b</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">5)\u7528\u6237\u5728\u670d\u52a1\u4e2d\u6b62\u6216\u7ec8\u6b62\u4e4b\u524d\u5df2\u7ecf\u8fbe\u6210\u4e70\u5356\u5408\u540c\uff0c\u4f46\u5408\u540c\u5c1a\u672a\u5b9e\u9645\u5c65\u884c\u7684\uff0c\u5e73\u53f0\u6709\u6743\u5220\u9664\u8be5\u4e70\u5356\u5408\u540c\u53ca\u5176\u4ea4\u6613\u7269\u54c1\u7684\u76f8\u5173\u4fe1\u606f\u3002</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;font-weight: bold;\"><strong>\u56db \u8d23\u4efb\u8303\u56f4\u548c\u8d23\u4efb\u9650\u5236</strong></p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">\u7528\u6237\u4e86\u89e3\u5e76\u540c\u610f\uff0c\u672c\u516c\u53f8\u672c\u5e73\u53f0\u4e0d\u5bf9\u56e0\u4e0b\u8ff0\u4efb\u4e00\u60c5\u51b5\u800c\u5bfc\u81f4\u7528\u6237\u7684\u4efb\u4f55\u635f\u5bb3\u627f\u62c5\u8d54\u507f\u8d23\u4efb\uff0c\u5305\u62ec\u4f46\u4e0d\u9650\u4e8e\u5229\u6da6\u3001\u5546\u8a89\u3001\u4f7f\u7528\u3001\u6570\u636e\u7b49\u65b9\u9762\u7684\u635f\u5931\u6216\u5176\u5b83\u65e0\u5f62\u635f\u5931\u7684\u635f\u5bb3\u8d54\u507f\uff1a</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">1)\u7b2c\u4e09\u65b9\u672a\u7ecf\u6279\u51c6\u7684\u4f7f\u7528\u7528\u6237\u8d26\u6237\u6216\u66f4\u6539\u7528\u6237\u6570\u636e\u3002</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">2)\u7528\u6237\u5bf9\u5e73\u53f0\u670d\u52a1\u7684\u8bef\u89e3\u3002</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">3)\u4efb\u4f55\u975e\u56e0\u672c\u516c\u53f8\u672c\u5e73\u53f0\u7684\u539f\u56e0\u800c\u5f15\u8d77\u7684\u4e0e\u5e73\u53f0\u670d\u52a1\u6709\u5173\u7684\u5176\u5b83\u635f\u5931\u3002</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">\u7531\u4e8e\u6cd5\u5f8b\u89c4\u5b9a\u7684\u4e0d\u53ef\u6297\u529b\uff0c\u4fe1\u606f\u7f51\u7edc\u6b63\u5e38\u7684\u8bbe\u5907\u7ef4\u62a4\uff0c\u4fe1\u606f\u7f51\u7edc\u8fde\u63a5\u6545\u969c\uff0c\u7535\u8111\u3001\u901a\u8baf\u6216\u5176\u4ed6\u7cfb\u7edf\u7684\u6545\u969c\uff0c\u7535\u529b\u6545\u969c\uff0c\u52b3\u52a8\u4e89\u8bae\uff0c\u751f\u4ea7\u529b\u6216\u751f\u4ea7\u8d44\u6599\u4e0d\u8db3\uff0c\u53f8\u6cd5\u884c\u653f\u673a\u5173\u7684\u547d\u4ee4\u6216\u7b2c\u4e09\u65b9\u7684\u4e0d\u4f5c\u4e3a\u53ca\u5176\u4ed6\u672c\u5e73\u53f0\u65e0\u6cd5\u63a7\u5236\u7684\u539f\u56e0\u9020\u6210\u7684\u672c\u5e73\u53f0\u4e0d\u80fd\u670d\u52a1\u6216\u5ef6\u8fdf\u670d\u52a1\u3001\u4e22\u5931\u6570\u636e\u4fe1\u606f\u3001\u8bb0\u5f55\u7684\uff0c\u5e73\u53f0\u4e0d\u627f\u62c5\u8d23\u4efb\uff0c\u4f46\u6211\u516c\u53f8\u5c06\u534f\u52a9\u5904\u7406\u76f8\u5173\u4e8b\u5b9c\u3002</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;font-weight: bold;\"><strong>\u4e94 \u5176\u4ed6\u7ea6\u5b9a</strong></p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">\u672c\u89c4\u5219\u7684\u8ba2\u7acb\u3001\u89e3\u91ca\u3001\u5c65\u884c\u53ca\u6548\u529b\u5747\u53d7\u4e2d\u534e\u4eba\u6c11\u5171\u548c\u56fd\u5927\u9646\u5730\u533a\u6cd5\u5f8b\u7ba1\u8f96\u3002\u5982\u53d1\u751f\u672c\u89c4\u5219\u6761\u6b3e\u4e0e\u9002\u7528\u4e4b\u6cd5\u5f8b\u76f8\u62b5\u89e6\u65f6\uff0c\u5219\u8fd9\u4e9b\u6761\u6b3e\u5c06\u5b8c\u5168\u6309\u6cd5\u5f8b\u89c4\u5b9a\u91cd\u65b0\u89e3\u91ca\uff0c\u800c\u5176\u4ed6\u6709\u6548\u6761\u6b3e\u7ee7\u7eed\u6709\u6548\u3002</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">1) \u7535\u5b50\u7b7e\u540d(\u7ae0)\u59d4\u6258\u8ba4\u8bc1\u534f\u8bae\uff1a</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">\u51e1\u5728\u5e73\u53f0\u5f00\u901a\u4f7f\u7528\u7535\u5b50\u7b7e\u7ae0\u670d\u52a1\u7684\u5546\u5bb6\uff0c\u5e94\u9075\u5b88\u4ee5\u4e0b\u534f\u5b9a\uff1a\u540c\u610f\u6388\u6743\u5e76\u59d4\u6258\u7535\u5b50\u5546\u52a1\u5e73\u53f0\u7533\u8bf7&ldquo;CA\u6570\u5b57\u8bc1\u4e66&rdquo;\u548c&ldquo;\u7535\u5b50\u7b7e\u7ae0&rdquo;\uff08\u4ee5\u4e0b\u7edf\u79f0&ldquo;\u7535\u5b50\u7b7e\u7ae0&rdquo;\uff09\uff0c\u5e76\u5728\u786e\u8ba4\u7b7e\u7f72\u7684\u7535\u5b50\u5408\u540c\u4e0a\uff08\u5982\u9002\u7528\uff09\u4f7f\u7528\u5176\u7684\u7535\u5b50\u7b7e\u7ae0\u3002\u7535\u5546\u5e73\u53f0\u627f\u8bfa\u5bf9\u7533\u8bf7\u6750\u6599\u5c65\u884c\u6570\u636e\u4fdd\u5bc6\u4e49\u52a1\uff1b\u9664\u6570\u636e\u6cc4\u9732\u5916\u5f15\u53d1\u4e00\u5207\u5176\u4ed6\u540e\u679c\uff0c\u5e73\u53f0\u4e0d\u627f\u62c5\u76f8\u5e94\u8d23\u4efb\uff1b\u6b64\u534f\u8bae\u5373\u523b\u751f\u6548\u3002</p>\n" +
            "</div>\n" +
            "</div> ";
    /**
     * Rebuilt on every showPrivacyDialog call and read only there.
     */
    private  String htmlContent = "";

    /**
     * Runs on the looper of the thread that created the screen, so label changes sent from
     * download callbacks reach the dialog on that thread. message.what holds the percent: 100
     * switches the label to install, and any other value shows the downloaded percentage.
     */
    private Handler progressHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message message) {
            super.handleMessage(message);
            if (versionBean != null && updateDialog != null && updateDialog.isShowing()) {
                updateDialog.setButtonText(message.what == 100 ? "安装" : "已下载" + message.what + "%");
            }
        }
    };

    /**
     * Starts the presenter download and reacts to each progress report. It updates the
     * notification, forwards the percent to progressHandler, and on completion moves the temp file
     * into place and launches the installer.
     */
    private void downloadApk(String url) {
        presenter.downloadFile(url, new DownloadProgress.Listener() {
            @Override
            public void onProgress(long done, long total, boolean isDone) {
                // Multiplying before dividing, in long, keeps the percent exact. Example: 512,000
                // done of 2,048,000 gives 51,200,000 / 2,048,000 = 25. A total of 0 or less
                // reports 0 instead of dividing by zero.
                int progress = total > 0 ? (int) (done * 100 / total) : 0;
                notificationBuilder.setProgress(100, progress, false);
                notificationBuilder.setContentText("下载进度:" + progress + "%");
                LogUtil.d(TAG, "onResponseProgress: " + (versionBean != null && versionBean.getData().getIsForce() != 0) + "   " +
                        (updateDialog != null && updateDialog.isShowing()));
                // Sending through the Handler, rather than touching updateDialog here, moves the
                // label change onto the handler's looper no matter which thread reports progress.
                Message message = new Message();
                message.what = progress;
                progressHandler.sendMessage(message);
                //更新通知栏进度条
                notification = notificationBuilder.build();
                notificationManager.notify(1, notification);
                // The temp name and the final name both come from the version name, so
                // isApkDownloaded sees the APK only after this rename.
                if (isDone) {
                    File apkFile = FileUtil.getApkFile(versionBean.getData().getName());
                    File tempFile = FileUtil.getTempFile(versionBean.getData().getName());
                    tempFile.renameTo(apkFile);
                    // These builder changes appear only once installApk rebuilds and posts
                    // notification 1 with the install intent.
                    notificationBuilder.setContentTitle("下载完成").setContentText("点击安装").setAutoCancel(true);
                    installApk(apkFile);
                }
            }
        });
    }

    /**
     * Makes homeFragment current, adding it with its class name as tag on first show. It does
     * nothing if home is already current. It hides no other fragment, so it relies on
     * currentFragment being null or home, and on restoreState having hidden the fragment that was
     * visible before recreation.
     */
    private void showHomeFragment() {
        if (currentFragment != homeFragment) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            currentFragment = homeFragment;
            if (!currentFragment.isAdded()) {
                transaction.add(R.id.fl_container, homeFragment, homeFragment.getClass().getName()).show(homeFragment).commit();
            } else {
                transaction.show(homeFragment).commit();
            }
        }
    }

    /**
     * Sets up a WebView with JavaScript and DOM storage on, zoom without on-screen controls,
     * default font size 18, no cache, and media playback without a user gesture. The client keeps
     * every link inside the WebView, and APK downloads go through a confirm dialog to
     * WebviewDownLoadService.
     */
    private void configureWebView(WebView webView) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setDefaultFontSize(18);
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE); //定义是否使用缓存
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setDomStorageEnabled(true);//代表是否使用HTML5中新增的DOM Storage功能，是否使用

        // 版本号大于等于21的处理
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //是否支持混合地址
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        // Returning false from shouldOverrideUrlLoading lets the WebView load every clicked URL
        // itself instead of handing it to another app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });

        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent,
                                        String contentDisposition, String mimetype,
                                        long contentLength) {
                LogUtil.d(this, "webview的下载事件：" + url);
                // Only URLs ending in "apk" are handled. An empty URL or any other file type is
                // ignored, so those downloads do nothing.
                if (TextUtils.isEmpty(url) || !url.endsWith("apk"))
                    return;
                ConfirmDialog dialog = new ConfirmDialog(HomeActivityActivity.this);
                dialog.show();
                dialog.setMessage("是否下载 " + url);
                dialog.setListener(new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        dialog.cancel();
                        // VVDownling in the SLSregister store defaults to false. When it reads
                        // true, a download is treated as already running, and only a toast is
                        // shown.
                        if (!(boolean) PrefsUtils.get(HomeActivityActivity.this, "SLSregister", "VVDownling", false)) {
                            Intent intent = new Intent(HomeActivityActivity.this, WebviewDownLoadService.class);
                            // The service receives the link under the "url" extra.
                            intent.putExtra("url", url);
                            startService(intent);
                        } else {
                            ToastUtils.show("正在下载中...");

                        }

                    }

                    @Override
                    public void onCancel() {
                        dialog.cancel();
                    }
                });


            }
        });
    }

        /**
         * A second inline-styled HTML fragment with the same layout as userAgreementHtml.
         * showPrivacyDialog places it inside a body element before passing it to formatHtml.
         */
        public String privacyPolicyHtml = "<div>\n" +
                "<h2 style=\"margin: 0px; padding: 30rpx 0px 50rpx; font-weight: bold;font-weight: normal; font-size: 40rpx; line-height: 40rpx; height: 40rpx; text-align: center; color: #4a4a4a; font-family: 'Microsoft YaHei', \u5fae\u8f6f\u96c5\u9ed1, \u5b8b\u4f53; font-style: normal; font-variant-ligatures: normal; font-variant-caps: normal; letter-spacing: normal; orphans: 2; text-indent: 0px; text-transform: none; white-space: normal; widows: 2; word-spacing: 0px; -webkit-text-stroke-width: 0px; background-color: #ffffff; text-decoration-style: initial; text-decoration-color: initial;\">\u7528\u6237\u534f\u8bae\u4e0e\u9690\u79c1\u653f\u7b56</h2>\n" +
                "<div class=\"news_body news_body1\" style=\"margin: 0px; padding: 0px; color: #4a4a4a; font-family: 'Microsoft YaHei', \u5fae\u8f6f\u96c5\u9ed1, \u5b8b\u4f53; font-size: 14px; font-style: normal; font-variant-ligatures: normal; font-variant-caps: normal; font-weight: 400; letter-spacing: normal; orphans: 2; text-align: start; text-indent: 0px; text-transform: none; white-space: normal; widows: 2; word-spacing: 0px; -webkit-text-stroke-width: 0px; background-color: #ffffff; text-decoration-style: initial; text-decoration-color: initial;\">\n" +
                "<p class=\"pad_0\" style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">\u672c\u5e94\u7528\u540d\u4e3a\u6cb9e\u8d2d\uff08\u4e0b\u9762\u7b80\u79f0APP\uff0c\u672c\u5e94\u7528\uff09\uff0c\u7531\u793a\u4f8b\u8f6f\u4ef6\u5de5\u4f5c\u5ba4\u5f00\u53d1\u4ee5\u53ca\u62e5\u6709\u6240\u6709\u6743\u3002\u672c\u5e94\u7528\u975e\u5e38\u91cd\u89c6\u7528\u6237\u9690\u79c1\u653f\u7b56\u5e76\u4e25\u683c\u9075\u5b88\u76f8\u5173\u7684\u6cd5\u5f8b\u89c4\u5b9a\u3002\u672c\u5e94\u7528\u975e\u5e38\u91cd\u89c6\u7528\u6237\u9690\u79c1\u653f\u7b56\u5e76\u4e25\u683c\u9075\u5b88\u76f8\u5173\u7684\u6cd5\u5f8b\u89c4\u5b9a\u3002<strong>\u8bf7\u60a8\u4ed4\u7ec6\u9605\u8bfb\u300a\u7528\u6237\u534f\u8bae\u4e0e\u9690\u79c1\u653f\u7b56\u300b\u540e\u518d\u7ee7\u7eed\u4f7f\u7528\u3002</strong>\u5982\u679c\u60a8\u7ee7\u7eed\u4f7f\u7528\u6211\u4eec\u7684\u670d\u52a1\uff0c\u8868\u793a\u60a8\u5df2\u7ecf\u5145\u5206\u9605\u8bfb\u548c\u7406\u89e3\u6211\u4eec\u534f\u8bae\u7684\u5168\u90e8\u5185\u5bb9\u3002</p>\n" +
                "<p class=\"pad_0\" style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">\u672capp\u5c0a\u91cd\u5e76\u4fdd\u62a4\u6240\u6709\u4f7f\u7528\u670d\u52a1\u7528\u6237\u7684\u4e2a\u4eba\u9690\u79c1\u6743\u3002\u4e3a\u4e86\u7ed9\u60a8\u63d0\u4f9b\u66f4\u51c6\u786e\u3001\u66f4\u4f18\u8d28\u7684\u670d\u52a1\uff0c\u672c\u5e94\u7528\u4f1a\u6309\u7167\u672c\u9690\u79c1\u6743\u653f\u7b56\u7684\u89c4\u5b9a\u4f7f\u7528\u548c\u62ab\u9732\u60a8\u7684\u4e2a\u4eba\u4fe1\u606f\u3002\u9664\u672c\u9690\u79c1\u6743\u653f\u7b56\u53e6\u6709\u89c4\u5b9a\u5916\uff0c\u5728\u672a\u5f81\u5f97\u60a8\u4e8b\u5148\u8bb8\u53ef\u7684\u60c5\u51b5\u4e0b\uff0c\u672c\u5e94\u7528\u4e0d\u4f1a\u5c06\u8fd9\u4e9b\u4fe1\u606f\u5bf9\u5916\u62ab\u9732\u6216\u5411\u7b2c\u4e09\u65b9\u63d0\u4f9b\u3002\u672c\u5e94\u7528\u4f1a\u4e0d\u65f6\u66f4\u65b0\u672c\u9690\u79c1\u6743\u653f\u7b56\u3002 \u60a8\u5728\u540c\u610f\u672c\u5e94\u7528\u670d\u52a1\u4f7f\u7528\u534f\u8bae\u4e4b\u65f6\uff0c\u5373\u89c6\u4e3a\u60a8\u5df2\u7ecf\u540c\u610f\u672c\u9690\u79c1\u6743\u653f\u7b56\u5168\u90e8\u5185\u5bb9\u3002</p>\n" +
                "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;font-weight: bold;\"><strong>1. \u9002\u7528\u8303\u56f4</strong></p>\n" +
                "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">1)\u5728\u60a8\u6ce8\u518c\u672c\u5e94\u7528app\u5e10\u53f7\u65f6\uff0c\u60a8\u6839\u636eapp\u8981\u6c42\u63d0\u4f9b\u7684\u4e2a\u4eba\u6ce8\u518c\u4fe1\u606f\uff0c\u672c\u5e94\u7528\u4f1a\u4f7f\u7528\u7b2c\u4e09\u65b9SDK\uff1a\u4e03\u725b\u4e91\uff08\u4e0a\u4f20\u56fe\u7247\uff09\uff0c\u5fae\u4fe1\uff08\u7b2c\u4e09\u65b9\u767b\u5f55\u4f7f\u7528\uff09\uff0c\u817e\u8baf Bugly(\u7528\u4e8e\u6536\u96c6\u62a5\u9519\u4fe1\u606f)\uff0ccom.tencent.smtt\uff08\u7528\u4e8eh5\u7f51\u9875\u5c55\u793a\uff09\uff0c\u4f1a\u6536\u96c6\u7528\u6237\u7684\u4fe1\u606f\uff08\u5305\u62ec\u4f46\u4e0d\u9650\u4e8eIMEI\u3001IMSI\u3001\u8bbe\u5907MAC\u5730\u5740\u3001\u8f6f\u4ef6\u5217\u8868\u3001\u8bbe\u5907\u5e8f\u5217\u53f7\u3001android ID\uff0c\u624b\u673a\u53f7\uff09\u7528\u4e8e\u6ce8\u518c\uff0c\u767b\u5f55\u4f7f\u7528\uff0c\uff0c\u82e5\u60a8\u4e0d\u540c\u610f\uff0c\u8bf7\u4e0d\u8981\u4f7f\u7528\u6cb9e\u8d2dAPP\u63d0\u4f9b\u7684\u670d\u52a1\uff1b</p>\n" +
                "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">2)\u5728\u60a8\u4f7f\u7528\u672c\u5e94\u7528\u7f51\u7edc\u670d\u52a1\uff0c\u6216\u8bbf\u95ee\u672c\u5e94\u7528\u5e73\u53f0\u7f51\u9875\u65f6\uff0c\u672c\u5e94\u7528\u81ea\u52a8\u63a5\u6536\u5e76\u8bb0\u5f55\u7684\u60a8\u7684\u6d4f\u89c8\u5668\u548c\u8ba1\u7b97\u673a\u4e0a\u7684\u4fe1\u606f\uff0c\u5305\u62ec\u4f46\u4e0d\u9650\u4e8e\u60a8\u7684IP\u5730\u5740\u3001\u6d4f\u89c8\u5668\u7684\u7c7b\u578b\u3001\u4f7f\u7528\u7684\u8bed\u8a00\u3001\u8bbf\u95ee\u65e5\u671f\u548c\u65f6\u95f4\u3001\u8f6f\u786c\u4ef6\u7279\u5f81\u4fe1\u606f\u53ca\u60a8\u9700\u6c42\u7684\u7f51\u9875\u8bb0\u5f55\u7b49\u6570\u636e\uff1b</p>\n" +
                "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">3)\u672c\u5e94\u7528\u901a\u8fc7\u5408\u6cd5\u9014\u5f84\u4ece\u5546\u4e1a\u4f19\u4f34\u5904\u53d6\u5f97\u7684\u7528\u6237\u4e2a\u4eba\u6570\u636e\u3002</p>\n" +
                "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">4)\u672c\u5e94\u7528\u4e25\u7981\u7528\u6237\u53d1\u5e03\u4e0d\u826f\u4fe1\u606f\uff0c\u5982\u88f8\u9732\u3001\u8272\u60c5\u548c\u4eb5\u6e0e\u5185\u5bb9\uff0c\u53d1\u5e03\u7684\u5185\u5bb9\u6211\u4eec\u4f1a\u8fdb\u884c\u5ba1\u6838\uff0c\u4e00\u7ecf\u53d1\u73b0\u4e0d\u826f\u4fe1\u606f\uff0c\u4f1a\u7981\u7528\u8be5\u7528\u6237\u7684\u6240\u6709\u6743\u9650\uff0c\u4e88\u4ee5\u5c01\u53f7\u5904\u7406\u3002</p>\n" +
                "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;font-weight: bold;\"><strong>2. \u4fe1\u606f\u4f7f\u7528</strong></p>\n" +
                "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">1)\u672c\u5e94\u7528\u4e0d\u4f1a\u5411\u4efb\u4f55\u65e0\u5173\u7b2c\u4e09\u65b9\u63d0\u4f9b\u3001\u51fa\u552e\u3001\u51fa\u79df\u3001\u5206\u4eab\u6216\u4ea4\u6613\u60a8\u7684\u4e2a\u4eba\u767b\u5f55\u4fe1\u606f\u3002\u5982\u679c\u6211\u4eec\u5b58\u50a8\u53d1\u751f\u7ef4\u4fee\u6216\u5347\u7ea7\uff0c\u6211\u4eec\u4f1a\u4e8b\u5148\u53d1\u51fa\u63a8\u9001\u6d88\u606f\u6765\u901a\u77e5\u60a8\uff0c\u8bf7\u60a8\u63d0\u524d\u5141\u8bb8\u672c\u5e94\u7528\u6d88\u606f\u901a\u77e5\u3002</p>\n" +
                "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">2)\u672c\u5e94\u7528\u4ea6\u4e0d\u5141\u8bb8\u4efb\u4f55\u7b2c\u4e09\u65b9\u4ee5\u4efb\u4f55\u624b\u6bb5\u6536\u96c6\u3001\u7f16\u8f91\u3001\u51fa\u552e\u6216\u8005\u65e0\u507f\u4f20\u64ad\u60a8\u7684\u4e2a\u4eba\u4fe1\u606f\u3002\u4efb\u4f55\u672c\u5e94\u7528\u5e73\u53f0\u7528\u6237\u5982\u4ece\u4e8b\u4e0a\u8ff0\u6d3b\u52a8\uff0c\u4e00\u7ecf\u53d1\u73b0\uff0c\u672c\u5e94\u7528\u6709\u6743\u7acb\u5373\u7ec8\u6b62\u4e0e\u8be5\u7528\u6237\u7684\u670d\u52a1\u534f\u8bae\u3002</p>\n" +
                "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">3)\u4e3a\u670d\u52a1\u7528\u6237\u7684\u76ee\u7684\uff0c\u672c\u5e94\u7528\u53ef\u80fd\u901a\u8fc7\u4f7f\u7528\u60a8\u7684\u4e2a\u4eba\u4fe1\u606f\uff0c\u5411\u60a8\u63d0\u4f9b\u60a8\u611f\u5174\u8da3\u7684\u4fe1\u606f\uff0c\u5305\u62ec\u4f46\u4e0d\u9650\u4e8e\u5411\u60a8\u53d1\u51fa\u4ea7\u54c1\u548c\u670d\u52a1\u4fe1\u606f\uff0c\u6216\u8005\u4e0e\u672c\u5e94\u7528\u5408\u4f5c\u4f19\u4f34\u5171\u4eab\u4fe1\u606f\u4ee5\u4fbf\u4ed6\u4eec\u5411\u60a8\u53d1\u9001\u6709\u5173\u5176\u4ea7\u54c1\u548c\u670d\u52a1\u7684\u4fe1\u606f\uff08\u540e\u8005\u9700\u8981\u60a8\u7684\u4e8b\u5148\u540c\u610f\uff09\u3002</p>\n" +
                "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;font-weight: bold;\"><strong>3. \u4fe1\u606f\u62ab\u9732</strong></p>\n" +
                "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">\u5728\u5982\u4e0b\u60c5\u51b5\u4e0b\uff0c\u672c\u5e94\u7528\u5c06\u4f9d\u636e\u60a8\u7684\u4e2a\u4eba\u610f\u613f\u6216\u6cd5\u5f8b\u7684\u89c4\u5b9a\u5168\u90e8\u6216\u90e8\u5206\u7684\u62ab\u9732\u60a8\u7684\u4e2a\u4eba\u4fe1\u606f\uff1a</p>\n" +
                "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">1)\u672a\u7ecf\u60a8\u4e8b\u5148\u540c\u610f\uff0c\u6211\u4eec\u4e0d\u4f1a\u5411\u7b2c\u4e09\u65b9\u62ab\u9732\uff1b</p>\n" +
                "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">2)\u4e3a\u63d0\u4f9b\u60a8\u6240\u8981\u6c42\u7684\u4ea7\u54c1\u548c\u670d\u52a1\uff0c\u800c\u5fc5\u987b\u548c\u7b2c\u4e09\u65b9\u5206\u4eab\u60a8\u7684\u4e2a\u4eba\u4fe1\u606f\uff1b</p>\n" +
                "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">3)\u6839\u636e\u6cd5\u5f8b\u7684\u6709\u5173\u89c4\u5b9a\uff0c\u6216\u8005\u884c\u653f\u6216\u53f8\u6cd5\u673a\u6784\u7684\u8981\u6c42\uff0c\u5411\u7b2c\u4e09\u65b9\u6216\u8005\u884c\u653f\u3001\u53f8\u6cd5\u673a\u6784\u62ab\u9732\uff1b</p>\n" +
                "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">4) \u5982\u60a8\u51fa\u73b0\u8fdd\u53cd\u4e2d\u56fd\u6709\u5173\u6cd5\u5f8b\u3001\u6cd5\u89c4\u6216\u8005\u672c\u5e94\u7528\u670d\u52a1\u534f\u8bae\u6216\u76f8\u5173\u89c4\u5219\u7684\u60c5\u51b5\uff0c\u9700\u8981\u5411\u7b2c\u4e09\u65b9\u62ab\u9732\uff1b</p>\n" +
                "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">5)\u5982\u60a8\u662f\u9002\u683c\u7684\u77e5\u8bc6\u4ea7\u6743\u6295\u8bc9\u4eba\u5e76\u5df2\u63d0\u8d77\u6295\u8bc9\uff0c\u5e94\u88ab\u6295\u8bc9\u4eba\u8981\u6c42\uff0c\u5411\u88ab\u6295\u8bc9\u4eba\u62ab\u9732\uff0c\u4ee5\u4fbf\u53cc\u65b9\u5904\u7406\u53ef\u80fd\u7684\u6743\u5229\u7ea0\u7eb7\uff1b</p>\n" +
                "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;font-weight: bold;\"><strong>4. \u4fe1\u606f\u5b58\u50a8\u548c\u4ea4\u6362</strong></p>\n" +
                "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">\u672c\u5e94\u7528\u6536\u96c6\u7684\u6709\u5173\u60a8\u7684\u4fe1\u606f\u548c\u8d44\u6599\u5c06\u4fdd\u5b58\u5728\u672c\u5e94\u7528\u53ca\uff08\u6216\uff09\u5176\u5173\u8054\u516c\u53f8\u7684\u670d\u52a1\u5668\u4e0a\uff0c\u8fd9\u4e9b\u4fe1\u606f\u548c\u8d44\u6599\u53ef\u80fd\u4f20\u9001\u81f3\u60a8\u6240\u5728\u56fd\u5bb6\u3001\u5730\u533a\u6216\u672c\u5e94\u7528\u6536\u96c6\u4fe1\u606f\u548c\u8d44\u6599\u6240\u5728\u5730\u7684\u5883\u5916\u5e76\u5728\u5883\u5916\u88ab\u8bbf\u95ee\u3001\u5b58\u50a8\u548c\u5c55\u793a\u3002</p>\n" +
                "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;font-weight: bold;\"><strong>5. Cookie\u7684\u4f7f\u7528</strong></p>\n" +
                "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">1) \u5728\u60a8\u672a\u62d2\u7edd\u63a5\u53d7cookies\u7684\u60c5\u51b5\u4e0b\uff0c\u672c\u5e94\u7528\u4f1a\u5728\u60a8\u7684\u8ba1\u7b97\u673a\u4e0a\u8bbe\u5b9a\u6216\u53d6\u7528cookies \uff0c\u4ee5\u4fbf\u60a8\u80fd\u767b\u5f55\u6216\u4f7f\u7528\u4f9d\u8d56\u4e8ecookies\u7684\u672c\u5e94\u7528\u5e73\u53f0\u670d\u52a1\u6216\u529f\u80fd\u3002\u672c\u5e94\u7528\u4f7f\u7528cookies\u53ef\u4e3a\u60a8\u63d0\u4f9b\u66f4\u52a0\u5468\u5230\u7684\u4e2a\u6027\u5316\u670d\u52a1\uff0c\u5305\u62ec\u63a8\u5e7f\u670d\u52a1\u3002</p>\n" +
                "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">2) \u60a8\u6709\u6743\u9009\u62e9\u63a5\u53d7\u6216\u62d2\u7edd\u63a5\u53d7cookies\u3002\u60a8\u53ef\u4ee5\u901a\u8fc7\u4fee\u6539\u6d4f\u89c8\u5668\u8bbe\u7f6e\u7684\u65b9\u5f0f\u62d2\u7edd\u63a5\u53d7cookies\u3002\u4f46\u5982\u679c\u60a8\u9009\u62e9\u62d2\u7edd\u63a5\u53d7cookies\uff0c\u5219\u60a8\u53ef\u80fd\u65e0\u6cd5\u767b\u5f55\u6216\u4f7f\u7528\u4f9d\u8d56\u4e8ecookies\u7684\u672c\u5e94\u7528\u7f51\u7edc\u670d\u52a1\u6216\u529f\u80fd\u3002</p>\n" +
                "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">3) \u901a\u8fc7\u672c\u5e94\u7528\u6240\u8bbecookies\u6240\u53d6\u5f97\u7684\u6709\u5173\u4fe1\u606f\uff0c\u5c06\u9002\u7528\u672c\u653f\u7b56\u3002</p>\n" +
                "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;font-weight: bold;\"><strong>6.\u672c\u7528\u6237\u534f\u8bae\u4e0e\u9690\u79c1\u653f\u7b56\u7684\u66f4\u6539</strong></p>\n" +
                "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">1)\u5982\u679c\u51b3\u5b9a\u66f4\u6539\u7528\u6237\u534f\u8bae\u4e0e\u9690\u79c1\u653f\u7b56\uff0c\u6211\u4eec\u4f1a\u5728\u672c\u653f\u7b56\u4e2d\u3001\u672c\u516c\u53f8\u7f51\u7ad9\u4e2d\u4ee5\u53ca\u6211\u4eec\u8ba4\u4e3a\u9002\u5f53\u7684\u4f4d\u7f6e\u53d1\u5e03\u8fd9\u4e9b\u66f4\u6539\uff0c\u4ee5\u4fbf\u60a8\u4e86\u89e3\u6211\u4eec\u5982\u4f55\u6536\u96c6\u3001\u4f7f\u7528\u60a8\u7684\u4e2a\u4eba\u4fe1\u606f\uff0c\u54ea\u4e9b\u4eba\u53ef\u4ee5\u8bbf\u95ee\u8fd9\u4e9b\u4fe1\u606f\uff0c\u4ee5\u53ca\u5728\u4ec0\u4e48\u60c5\u51b5\u4e0b\u6211\u4eec\u4f1a\u900f\u9732\u8fd9\u4e9b\u4fe1\u606f\u3002</p>\n" +
                "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">2) \u672c\u516c\u53f8\u4fdd\u7559\u968f\u65f6\u4fee\u6539\u672c\u653f\u7b56\u7684\u6743\u5229\uff0c\u56e0\u6b64\u8bf7\u7ecf\u5e38\u67e5\u770b\u3002\u5982\u5bf9\u672c\u653f\u7b56\u4f5c\u51fa\u91cd\u5927\u66f4\u6539\uff0c\u672c\u516c\u53f8\u4f1a\u901a\u8fc7\u7f51\u7ad9\u901a\u77e5\u7684\u5f62\u5f0f\u544a\u77e5\u3002</p>\n" +
                "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">\u65b9\u62ab\u9732\u81ea\u5df1\u7684\u4e2a\u4eba\u4fe1\u606f\uff0c\u5982\u8054\u7edc\u65b9\u5f0f\u6216\u8005\u90ae\u653f\u5730\u5740\u3002\u8bf7\u60a8\u59a5\u5584\u4fdd\u62a4\u81ea\u5df1\u7684\u4e2a\u4eba\u4fe1\u606f\uff0c\u4ec5\u5728\u5fc5\u8981\u7684\u60c5\u5f62\u4e0b\u5411\u4ed6\u4eba\u63d0\u4f9b\u3002\u5982\u60a8\u53d1\u73b0\u81ea\u5df1\u7684\u4e2a\u4eba\u4fe1\u606f\u6cc4\u5bc6\uff0c\u5c24\u5176\u662f\u672c\u5e94\u7528\u7528\u6237\u540d\u53ca\u5bc6\u7801\u53d1\u751f\u6cc4\u9732\uff0c\u8bf7\u60a8\u7acb\u5373\u8054\u7edc\u672c\u5e94\u7528\u5ba2\u670d\uff0c\u4ee5\u4fbf\u672c\u5e94\u7528\u91c7\u53d6\u76f8\u5e94\u63aa\u65bd\u3002</p>\n" +
                "</div>\n" +
                "</div> ";
}
