/*
 * Lists the asset entries handed over in the intent and opens AssetActivity for the tapped one. No
 * request is sent, because the list arrives ready-made from the starter. Each row shows the
 * company name and a formatted amount. The tap passes on a status code chosen from the entry's
 * kind.
 */
package com.lordera.oileshopbuyer.mine.ui.activity;

import android.content.Intent;
import android.view.View;

import com.lordera.oileshopbuyer.mine.bean.MineAssetBean;

import java.util.List;

/** The assets the Mine tab hands over ("assetsLst"): 定金券, 易购货款, then each company; a row opens it. */
public class AssetsListActivity extends MineListActivity<MineAssetBean.DataBean.CompanyLstBean> {

    @Override
    @SuppressWarnings("unchecked")
    public void initData() {
        titleView.setText("我的资产");
        adapter.setItems((List<MineAssetBean.DataBean.CompanyLstBean>) getIntent().getSerializableExtra("assetsLst"));
    }

    @Override
    public void bindRow(View row, MineAssetBean.DataBean.CompanyLstBean item) {
        // isYIGou entries show the company payment money and the others their SAP money. A null
        // amount shows as "--", and 1234.5 shows as ¥1234.50.
        Double money = item.isYIGou() ? item.getCompanyPaymentMoney() : item.getSAPMoney();
        setRow(row, item.getCompanyName(), item.isYIGou() ? "" : "SAP余额", money == null ? "--" : String.format("¥%.2f", money));
        row.setOnClickListener(v -> {
            Intent intent = new Intent(this, AssetActivity.class);
            // Any entry that is not isYIGou gives status 2. An isYIGou entry named 定金券 gives 0,
            // and any other isYIGou entry gives 1.
            intent.putExtra("status", !item.isYIGou() ? 2 : "定金券".equals(item.getCompanyName()) ? 0 : 1);
            intent.putExtra("name", item.getCompanyName());
            intent.putExtra("id", item.getCompanyId());
            intent.putExtra("companyCode", item.getCompanyCode());
            startActivity(intent);
        });
    }
}
