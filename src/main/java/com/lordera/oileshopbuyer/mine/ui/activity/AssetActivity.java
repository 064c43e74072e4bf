/*
 * Shows one asset's amount in a header and its first 50 money records in the list, choosing the
 * requests by status. Status 2 asks for the company balance and the company records by company
 * code; statuses 0 and 1 ask for the customer's amounts and for records filtered by Type. Statuses
 * 1 and 2 also get a transfer button.
 */
package com.lordera.oileshopbuyer.mine.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lordera.oileshopbuyer.R;
import com.lordera.oileshopbuyer.mine.bean.AssetRecordBean;
import com.lordera.oileshopbuyer.mine.bean.CustomInfoBean;
import com.lordera.oileshopbuyer.mine.bean.SapBlanceBean;

import unnamed.ApiCalls;

/**
 * One asset's money and its records: "status" 0 the 定金券, 1 the 易购货款, 2 a company's SAP
 * balance ("companyCode"). The two that are paid in by transfer lead on to TransferActivity.
 */
public class AssetActivity extends MineListActivity<AssetRecordBean.DataBean> {

    @Override
    public void initData() {
        int status = getIntent().getIntExtra("status", 0);
        String companyCode = getIntent().getStringExtra("companyCode");
        titleView.setText(getIntent().getStringExtra("name"));
        findViewById(R.id.ll_header).setVisibility(View.VISIBLE);
        TextView label = findViewById(R.id.tv_header_label);
        TextView money = findViewById(R.id.tv_header_value);
        JsonObject records = new JsonObject();
        // Only the first page of 50 rows is asked for; nothing here loads more.
        records.addProperty("PageIndex", 1);
        records.addProperty("PageSize", 50);
        JsonObject filter = new JsonObject();
        // The filter is attached before it is filled; JsonObject keeps the reference, so the
        // CompanyCode or Type added later still ends up in the request.
        records.add("Data", filter);
        if (status == 2) {
            label.setText("SAP余额");
            JsonObject body = new JsonObject();
            body.addProperty("Data", companyCode);
            // A null balance is formatted by %.2f as the text null, not as 0.
            load(ApiCalls.api().getCustomSapBalance(body), SapBlanceBean.class, bean -> money.setText(String.format("¥%.2f", bean.getData().getBlance())));
            filter.addProperty("CompanyCode", companyCode);
            load(ApiCalls.api().getCompanyPaymentDetailedPaging(records), AssetRecordBean.class, bean -> adapter.setItems(bean.getData()));
        } else {
            label.setText(status == 0 ? "定金券" : "易购货款");
            load(ApiCalls.api().getCustomMoneyInfo(new JsonObject()), CustomInfoBean.class, bean -> money.setText(String.format("¥%.2f",
                    status == 0 ? bean.getData().getCustomMoney() : bean.getData().getCustomPaymentMoney())));
            // Type carries the status itself, 0 or 1, to pick which records come back.
            filter.addProperty("Type", status);
            load(ApiCalls.api().getCustomPaymentDetailedPaging(records), AssetRecordBean.class, bean -> adapter.setItems(bean.getData()));
        }
        // Status 0 gets no transfer button; statuses 1 and 2 pass their status on to
        // TransferActivity.
        if (status != 0) {
            actionView.setText("转账");
            actionView.setVisibility(View.VISIBLE);
            actionView.setOnClickListener(v -> startActivity(new Intent(this, TransferActivity.class).putExtra("status", status)));
        }
    }

    @Override
    public void bindRow(View row, AssetRecordBean.DataBean item) {
        // %+.2f always signs the amount: 12.5 shows as +12.50 and -3 as -3.00.
        setRow(row, item.getRemark(), item.getCreateTime(), String.format("%+.2f", item.getMoney()));
    }
}
