/*
 * Tests the main tabbed screen: the home tab's pictures and hot products, switching to the lease
 * and mine tabs, jumps driven by EventBus events, the version update dialog and its download, the
 * double-back exit and the privacy prompt. start writes the privacy flag into preferences before
 * building the activity, because setup reads it when deciding whether to show the privacy dialog.
 * Tabs are fragments found by class-name tag and swapped with hide and show, so the tests check
 * isHidden and the selected tab's text colour.
 */
package com.lordera.oileshopbuyer.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.lordera.oileshopbuyer.R;
import com.lordera.oileshopbuyer.bean.IssueEvent;
import com.lordera.oileshopbuyer.productcenter.ui.activity.ProductDetailActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import unnamed.FileUtil;
import unnamed.HomeAreaTest;
import unnamed.HomeFragment;
import unnamed.JumpEvent;
import unnamed.LeaseFragment;
import unnamed.MineFragment;
import unnamed.PrefsUtils;
import unnamed.UpdateDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest extends HomeAreaTest {

    private HomeActivityActivity start(boolean privacyAgreed) {
        Context context = RuntimeEnvironment.getApplication();
        // Must run before buildActivity; setting the flag afterwards would not change the dialog
        // that setup shows.
        PrefsUtils.put(context, "SLStime", "sls_privacy", privacyAgreed);
        return Robolectric.buildActivity(HomeActivityActivity.class).setup().get();
    }

    private static Intent clickAndGetStarted(HomeActivityActivity home, View view) {
        view.performClick();
        // Clicks are dispatched synchronously, so the started intent is already recorded when it
        // is read here.
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void tabsSwitchAndAProductOpensItsDetail() throws Exception {
        HomeActivityActivity home = start(true);
        HomeFragment homeTab = (HomeFragment) home.getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getName());
        RecyclerView pictures = homeTab.getView().findViewById(R.id.rv_pictures);
        RecyclerView hot = homeTab.getView().findViewById(R.id.rv_products);
        // Both lists fill asynchronously; waiting on both counts avoids reading one of them
        // half-filled.
        waitFor(() -> pictures.getAdapter().getItemCount() == 3 && hot.getAdapter().getItemCount() == 2);
        assertEquals(3, pictures.getAdapter().getItemCount());
        View first = row(hot, 0);
        assertEquals("92#汽油（国VI）", ((TextView) first.findViewById(R.id.tv_name)).getText().toString());
        Intent detail = clickAndGetStarted(home, first);
        assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("P1001", detail.getStringExtra("ProductId"));
        assertEquals("W01", detail.getStringExtra("WarehouseId"));

        home.findViewById(R.id.ll_lease).performClick();
        // The lease fragment is looked up by its tag and is absent until the tab's transaction has
        // run, hence the wait.
        waitFor(() -> home.getSupportFragmentManager().findFragmentByTag(LeaseFragment.class.getName()) != null);
        LeaseFragment leaseTab = (LeaseFragment) home.getSupportFragmentManager().findFragmentByTag(LeaseFragment.class.getName());
        assertTrue(homeTab.isHidden());
        assertEquals(home.getColor(R.color.color158BF9), ((TextView) home.findViewById(R.id.tv_lease)).getCurrentTextColor());
        RecyclerView types = leaseTab.getView().findViewById(R.id.rv_products);
        waitFor(() -> types.getAdapter().getItemCount() == 3);
        View diesel = row(types, 1);
        assertEquals("柴油", ((TextView) diesel.findViewById(R.id.tv_type)).getText().toString());
        // A lease row holds its products as children of ll_products; tapping the diesel row's
        // first child opens that product's detail, P2001.
        detail = clickAndGetStarted(home, ((android.view.ViewGroup) diesel.findViewById(R.id.ll_products)).getChildAt(0));
        assertEquals("P2001", detail.getStringExtra("ProductId"));

        home.findViewById(R.id.ll_mine).performClick();
        waitFor(() -> home.getSupportFragmentManager().findFragmentByTag(MineFragment.class.getName()) != null);
        assertTrue(leaseTab.isHidden());
        assertFalse(home.getSupportFragmentManager().findFragmentByTag(MineFragment.class.getName()).isHidden());
    }

    /** Posts the event, or taps the view, and lets the fragment transaction it commits run. */
    private static void act(Object eventOrView) {
        if (eventOrView instanceof View) {
            ((View) eventOrView).performClick();
        } else {
            EventBus.getDefault().post(eventOrView);
        }
        // Fragment transactions and work posted to the main looper run only when the looper is
        // idled; without this call the currentFragment checks would still see the old tab.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theNewsAndCommunityJumpsShowMineAndWaitWhileStopped() throws Exception {
        PrefsUtils.put(RuntimeEnvironment.getApplication(), "SLStime", "sls_privacy", true);
        ActivityController<HomeActivityActivity> controller = Robolectric.buildActivity(HomeActivityActivity.class).setup();
        HomeActivityActivity home = controller.get();
        TextView mine = home.findViewById(R.id.tv_mine);
        int selected = home.getColor(R.color.color158BF9);

        // JumpEvent(3) selects the mine tab, as the fragment and colour checks confirm.
        act(new JumpEvent(3));
        assertTrue(home.currentFragment instanceof MineFragment);
        assertEquals(selected, mine.getCurrentTextColor());
        act(home.findViewById(R.id.ll_home));
        // An IssueEvent carrying true also lands on mine, and the community tab keeps the
        // unselected colour.
        act(new IssueEvent(true));
        assertTrue(home.currentFragment instanceof MineFragment);
        assertEquals(selected, mine.getCurrentTextColor());
        assertEquals(home.getColor(R.color.color818181), ((TextView) home.findViewById(R.id.tv_community)).getCurrentTextColor());
        act(home.findViewById(R.id.ll_home));
        // showMineTab is called directly to check that it switches from home to mine without any
        // event.
        home.showMineTab();
        assertTrue(home.currentFragment instanceof MineFragment);

        act(home.findViewById(R.id.ll_home));
        // The jump is posted while the activity is stopped; after start and resume the home tab
        // must be current and coloured as selected.
        controller.pause().stop();
        act(new JumpEvent(1));
        controller.start().resume();
        assertTrue(home.currentFragment instanceof HomeFragment);
        assertEquals(selected, ((TextView) home.findViewById(R.id.tv_home)).getCurrentTextColor());
    }

    @Test
    public void aNewerVersionIsOfferedDownloadedAndInstalled() throws Exception {
        HomeActivityActivity home = start(true);
        // The update check runs by itself after setup, so the dialog is waited for rather than
        // expected at once.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(update.isShowing());
        assertEquals("升级到新版本V1.3", ((TextView) update.findViewById(R.id.frame_update_title)).getText().toString());
        File apk = FileUtil.getApkFile("1.3");
        // Deleting any earlier file means apk.exists() below proves that this download wrote it.
        apk.delete();
        update.findViewById(R.id.frame_update_button).performClick();
        assertEquals("正在下载最新版本，请稍候哦", ShadowToast.getTextOfLatestToast());
        // Waits for both the file and the installer intent, because the file can exist before the
        // download has finished and started the installer.
        waitFor(() -> apk.exists() && shadowOf(home).peekNextStartedActivity() != null);
        Intent install = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(apk.length() > 0);
        NotificationManager notifications = home.getSystemService(NotificationManager.class);
        assertEquals("upgrade", notifications.getNotificationChannel("upgrade").getId());
    }

    @Test
    public void backTwiceLeavesAndOnceOnlyWarns() {
        HomeActivityActivity home = start(true);
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first press only shows the toast and leaves the screen open; the second press, sent
        // right after, finishes it.
        home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals(home.getString(R.string.double_press_exiting_app), ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(home.isFinishing());
    }

    @Test
    public void privacyIsAskedUntilAgreedAndDecliningLeaves() {
        HomeActivityActivity home = start(false);
        assertTrue(home.privacyDialog.isShowing());
        // Agreeing turns the flag that start wrote as false into true and dismisses the dialog.
        home.privacyDialog.findViewById(R.id.frame_dialog_agree).performClick();
        assertTrue((boolean) PrefsUtils.get(home, "SLStime", "sls_privacy", false));
        assertFalse(home.privacyDialog.isShowing());

        // start(false) resets the flag, so the second activity shows the dialog again for the
        // decline path.
        HomeActivityActivity again = start(false);
        again.privacyDialog.findViewById(R.id.frame_dialog_decline).performClick();
        assertTrue(again.isFinishing());
    }
}
