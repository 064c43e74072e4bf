/*
 * Drives the asset, asset-list, vehicle and bank-card screens under Robolectric and checks what
 * they show and which screen each tap starts. Each asset test builds an AssetActivity through
 * asset(), whose int status extra selects the kind of asset. It then waits through loaded() until
 * the list holds the expected number of rows before reading the header and row texts. The list
 * test instead hands AssetsListActivity a parsed list of assets and checks the intent that each
 * row click produces.
 */
package com.lordera.oileshopbuyer.mine.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lordera.oileshopbuyer.R;
import com.lordera.oileshopbuyer.mine.bean.MineAssetBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import unnamed.HomeAreaTest;

@RunWith(RobolectricTestRunner.class)
public class MineScreensTest extends HomeAreaTest {

    /**
     * Application context, used only as the package source for the explicit intents built below.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Searches the whole decor view, so ids in the window's header are found as well as those in
     * the content.
     */
    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /**
     * The list fills asynchronously, so this waits for the exact row count. The assert afterwards
     * fails with both counts if the wait ran out, instead of letting a later row lookup fail with
     * a less clear error.
     */
    private static RecyclerView loaded(Activity activity, int rows) throws Exception {
        RecyclerView list = activity.findViewById(R.id.rv_list);
        waitFor(() -> list.getAdapter().getItemCount() == rows);
        assertEquals(rows, list.getAdapter().getItemCount());
        return list;
    }

    /**
     * Status 2 is used with a company code; statuses 0 and 1 are passed a null code in these
     * tests.
     */
    private AssetActivity asset(int status, String name, String companyCode) {
        Intent intent = new Intent(context, AssetActivity.class).putExtra("status", status)
                .putExtra("name", name).putExtra("companyCode", companyCode);
        return Robolectric.buildActivity(AssetActivity.class, intent).setup().get();
    }

    @Test
    public void aCompanyAssetShowsItsBalanceAndRecordsAndLeadsToTheTransfer() throws Exception {
        AssetActivity asset = asset(2, "东营顺达物流有限公司", "100001");
        RecyclerView records = loaded(asset, 1);
        // The header value fills in separately from the list, so it needs its own wait.
        waitFor(() -> text(asset, R.id.tv_header_value).length() > 0);
        assertEquals("东营顺达物流有限公司", asset.titleView.getText().toString());
        assertEquals("¥10000.00", text(asset, R.id.tv_header_value));
        assertEquals("对公转入", text(row(records, 0), R.id.tv_row_title));
        asset.actionView.performClick();
        Intent transfer = shadowOf(asset).getNextStartedActivity();
        assertEquals(TransferActivity.class.getName(), transfer.getComponent().getClassName());
        // The transfer screen receives the same status that the asset screen was opened with.
        assertEquals(2, transfer.getIntExtra("status", 0));
    }

    @Test
    public void theCustomersOwnAssetsListOnlyTheirKindOfRecord() throws Exception {
        AssetActivity deposit = asset(0, "定金券", null);
        loaded(deposit, 1);
        waitFor(() -> text(deposit, R.id.tv_header_value).length() > 0);
        assertEquals("¥5000.00", text(deposit, R.id.tv_header_value));
        // The status 0 asset keeps its action hidden, unlike the company asset above.
        assertEquals(View.GONE, deposit.actionView.getVisibility());

        AssetActivity payment = asset(1, "易购货款", null);
        RecyclerView records = loaded(payment, 2);
        waitFor(() -> text(payment, R.id.tv_header_value).length() > 0);
        assertEquals("¥12800.50", text(payment, R.id.tv_header_value));
        // The second record is an outgoing one, shown with a leading minus and two decimals.
        assertEquals("-7199.50", text(row(records, 1), R.id.tv_row_side));
    }

    @Test
    public void anUnknownCompanyIsRefused() throws Exception {
        AssetActivity asset = asset(2, "?", "999999");
        waitFor(() -> "企业不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("企业不存在", ShadowToast.getTextOfLatestToast());
        // After the refusal toast the header value stays empty, because no balance was shown.
        assertEquals("", text(asset, R.id.tv_header_value));
    }

    @Test
    public void theAssetsListOpensEachAssetOfItsKind() throws Exception {
        // Gson's fromJson on a string reads leniently, so the unquoted names and single-quoted
        // strings here parse. The result is an ArrayList so that it can be passed through putExtra
        // as a Serializable.
        ArrayList<MineAssetBean.DataBean.CompanyLstBean> assets = new Gson().fromJson(
                "[{CompanyName:'定金券',YIGou:true,CompanyPaymentMoney:5000},{CompanyName:'易购货款',YIGou:true,CompanyPaymentMoney:12800.5},"
                        + "{CompanyName:'东营顺达物流有限公司',CompanyId:'C1',CompanyCode:'100001',SAPMoney:10000}]",
                new TypeToken<ArrayList<MineAssetBean.DataBean.CompanyLstBean>>() {
                }.getType());
        AssetsListActivity list = Robolectric.buildActivity(AssetsListActivity.class,
                new Intent(context, AssetsListActivity.class).putExtra("assetsLst", assets)).setup().get();
        RecyclerView rows = loaded(list, 3);
        // The third entry's SAPMoney of 10000 is shown in its row as a currency amount with two
        // decimals.
        assertEquals("¥10000.00", text(row(rows, 2), R.id.tv_row_side));
        // Rows open in list order with statuses 0, 1 and 2. Only the third entry carries a
        // CompanyCode, so only its intent has one.
        int[] statuses = {0, 1, 2};
        for (int i = 0; i < 3; i++) {
            row(rows, i).performClick();
            // getNextStartedActivity consumes the intent, so each pass sees only the intent its
            // own click started.
            Intent opened = shadowOf(list).getNextStartedActivity();
            assertEquals(AssetActivity.class.getName(), opened.getComponent().getClassName());
            assertEquals(statuses[i], opened.getIntExtra("status", -1));
            assertEquals(i == 2 ? "100001" : null, opened.getStringExtra("companyCode"));
        }
    }

    @Test
    public void theVehiclesAndTheBankCardsAreListed() throws Exception {
        // Both screens fetch two rows. The first row of each is checked, and the first card is
        // also the one marked as default.
        CarsActivity cars = Robolectric.buildActivity(CarsActivity.class).setup().get();
        assertEquals("鲁E12345", text(row(loaded(cars, 2), 0), R.id.tv_row_title));
        RanksActivity cards = Robolectric.buildActivity(RanksActivity.class).setup().get();
        View first = row(loaded(cards, 2), 0);
        assertEquals("示例银行", text(first, R.id.tv_row_title));
        assertEquals("默认", text(first, R.id.tv_row_side));
    }
}
