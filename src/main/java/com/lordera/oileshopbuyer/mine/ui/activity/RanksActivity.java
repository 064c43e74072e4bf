/*
 * Loads the customer's bank cards with one request through MineListActivity.load and shows one row
 * per card.
 */
package com.lordera.oileshopbuyer.mine.ui.activity;

import android.view.View;

import com.google.gson.JsonObject;
import com.lordera.oileshopbuyer.mine.bean.BankCardBean;

import unnamed.ApiCalls;

/** The customer's bank cards (the Mine page counts them beside its entry). */
public class RanksActivity extends MineListActivity<BankCardBean.DataBean> {

    @Override
    public void initData() {
        titleView.setText("我的银行卡");
        load(ApiCalls.api().getCustomBankCardList(new JsonObject()), BankCardBean.class, bean -> adapter.setItems(bean.getData()));
    }

    @Override
    public void bindRow(View row, BankCardBean.DataBean item) {
        // The title is the bank and the detail is the card name and number. The side text shows
        // "默认" only on the default card and is empty otherwise.
        setRow(row, item.getBankName(), item.getCardName() + "  " + item.getCardNum(), item.isDefault() ? "默认" : "");
    }
}
