/*
 * Tests the Mine tab of the home screen for the seeded customer from HomeAreaTest. It covers the
 * profile and asset figures, a reply without companies, and the screen each shortcut opens.
 * openMineTab writes the privacy flag and a nickname to preferences, builds HomeActivityActivity,
 * switches to the tab and waits until the fragment's loads are done. Expected counts come from
 * server.state through companies() rather than fixed numbers, so the tests follow the seed data.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonObject;
import com.lordera.oileshopbuyer.R;
import com.lordera.oileshopbuyer.mine.ui.activity.AssetActivity;
import com.lordera.oileshopbuyer.mine.ui.activity.AssetsListActivity;
import com.lordera.oileshopbuyer.mine.ui.activity.CarsActivity;
import com.lordera.oileshopbuyer.mine.ui.activity.CompanyMemberActivity;
import com.lordera.oileshopbuyer.mine.ui.activity.LongContractActivity;
import com.lordera.oileshopbuyer.mine.ui.activity.OrderActivity;
import com.lordera.oileshopbuyer.mine.ui.activity.RanksActivity;
import com.lordera.oileshopbuyer.mine.ui.activity.SetUpActivity;
import com.lordera.oileshopbuyer.mine.ui.activity.TescoMemberActivity;
import com.lordera.oileshopbuyer.mine.bean.MineAssetBean;
import com.lordera.oileshopbuyer.mvp.ui.activity.HomeActivityActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest extends HomeAreaTest {

    private MineFragment openMineTab() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PrefsUtils.put(context, "SLStime", "sls_privacy", true);
        // Both preferences are written before the home activity is built. The nickname is the text
        // empNameText later shows.
        PrefsUtils.put(context, "SLSregister", "VVnickname", "王采购");
        HomeActivityActivity home = Robolectric.buildActivity(HomeActivityActivity.class).setup().get();
        home.findViewById(R.id.ll_mine).performClick();
        // The fragment is looked up by its class name as tag, after the tab click has been
        // processed.
        waitFor(() -> home.getSupportFragmentManager().findFragmentByTag(MineFragment.class.getName()) != null);
        MineFragment mine = (MineFragment) home.getSupportFragmentManager().findFragmentByTag(MineFragment.class.getName());
        // The wait needs companyList set, loadCount equal to companyCount and userName set. Only
        // then have all the loads the fragment counts come back and the figures stopped changing.
        waitFor(() -> mine.companyList != null && mine.loadCount == mine.companyCount && mine.userName != null);
        return mine;
    }

    /** The number of companies the seeded customer has. */
    private int companies() {
        // Counts companies whose CustomId equals customer 0's Id, compared as Gson JSON values.
        int count = 0;
        for (com.google.gson.JsonElement company : server.state.getAsJsonArray("companies")) {
            count += company.getAsJsonObject().get("CustomId").equals(
                    server.state.getAsJsonArray("customers").get(0).getAsJsonObject().get("Id")) ? 1 : 0;
        }
        return count;
    }

    @Test
    public void theCustomerAndTheAssetsAreShown() throws Exception {
        MineFragment mine = openMineTab();
        assertEquals("buyer01", mine.nameText.getText().toString());
        assertEquals("13800000001", mine.phoneText.getText().toString());
        assertEquals("王采购", mine.empNameText.getText().toString());
        assertEquals(String.valueOf(companies()), mine.bindCompanyText.getText().toString());
        assertEquals(String.valueOf(server.state.getAsJsonArray("bankCards").size()), mine.rankText.getText().toString());
        // companyList has one more entry than the bound companies; with 2 companies it would hold
        // 3. The entry at index 1 carries a company id, and its SAP money equals that company's
        // balance in server.state.
        assertEquals(companies() + 1, mine.companyList.size());
        MineAssetBean.DataBean.CompanyLstBean company = mine.companyList.get(1);
        assertEquals(server.state.getAsJsonObject("balances").get(company.getCompanyId()).getAsDouble(), company.getSAPMoney(), 0.001);
        assertEquals("¥5000.00", ((TextView) mine.banner.findViewById(R.id.tv_payment)).getText().toString());
        // assetsList has two entries beyond the companies. The no-company reply below leaves
        // exactly 2, with companyList at 1.
        assertEquals(companies() + 2, mine.assetsList.size());
    }

    @Test
    public void anAnswerWithoutCompaniesShowsTheOwnAssetsOnly() throws Exception {
        // Registered before the tab opens, so the fragment's first load gets zero companies and
        // zero cards.
        server.on("api/Custom/GetCustomInfoForAppMine", request -> {
            JsonObject answer = new JsonObject();
            answer.addProperty("CompanyNum", "0");
            answer.addProperty("CardNum", "0");
            answer.addProperty("CustomMoney", 100);
            answer.addProperty("CustomPaymentMoney", 200);
            return StubServer.ok(answer);
        });
        MineFragment mine = openMineTab();
        assertEquals(1, mine.companyList.size());
        assertEquals(2, mine.assetsList.size());
    }

    @Test
    public void eachShortcutOpensItsScreen() throws Exception {
        MineFragment mine = openMineTab();
        Object[][] shortcuts = {
                {R.id.iv_setting, SetUpActivity.class}, {R.id.ll_rank, RanksActivity.class},
                {R.id.ll_cars, CarsActivity.class}, {R.id.ll_contract, LongContractActivity.class},
                {R.id.ll_company, CompanyMemberActivity.class}, {R.id.ll_tesco, TescoMemberActivity.class},
                {R.id.ll_all_order, OrderActivity.class, 0}, {R.id.ll_loading_pay, OrderActivity.class, 1},
                {R.id.ll_take_de, OrderActivity.class, 2}, {R.id.ll_default_order, OrderActivity.class, 3},
                {R.id.ll_take_end, OrderActivity.class, 4}, {R.id.ll_assets, AssetsListActivity.class}};
        for (Object[] shortcut : shortcuts) {
            mine.getView().findViewById((int) shortcut[0]).performClick();
            // Some shortcuts start their screen through the application and others through the
            // hosting activity. The application's queue is read first, then the activity's.
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (started == null) {
                started = shadowOf(mine.getActivity()).getNextStartedActivity();
            }
            assertEquals(((Class<?>) shortcut[1]).getName(), started.getComponent().getClassName());
            // The order shortcuts carry 0 to 4 in the stutas extra, in the order listed.
            if (shortcut.length > 2) {
                assertEquals(shortcut[2], started.getIntExtra("stutas", -1));
            }
            // Settings also receives the customer's phone. The assets list receives assetsLst with
            // companies() + 2 entries, the same size as assetsList.
            if (shortcut[1] == SetUpActivity.class) {
                assertEquals("13800000001", started.getStringExtra("phone"));
            }
            if (shortcut[1] == AssetsListActivity.class) {
                assertEquals(companies() + 2, ((ArrayList<?>) started.getSerializableExtra("assetsLst")).size());
            }
        }
        // The banner's tv_sap starts AssetActivity through the activity with status 1, so only the
        // activity's queue is read.
        mine.banner.findViewById(R.id.tv_sap).performClick();
        Intent asset = shadowOf(mine.getActivity()).getNextStartedActivity();
        assertEquals(AssetActivity.class.getName(), asset.getComponent().getClassName());
        assertEquals(1, asset.getIntExtra("status", -1));
    }
}
