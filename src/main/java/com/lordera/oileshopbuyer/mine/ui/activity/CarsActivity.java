/*
 * Loads the first page of up to 50 vehicles through MineListActivity.load. Each vehicle gets one
 * row with its plate, driver name, ID number and phone.
 */
package com.lordera.oileshopbuyer.mine.ui.activity;

import android.view.View;

import com.google.gson.JsonObject;
import com.lordera.oileshopbuyer.mine.bean.CarsBean;

import unnamed.ApiCalls;

/** The company's vehicles with their drivers. */
public class CarsActivity extends MineListActivity<CarsBean.DataBean> {

    @Override
    public void initData() {
        titleView.setText("我的车辆");
        JsonObject body = new JsonObject();
        // Only page 1 is ever requested, so vehicles past the 50th are not listed.
        body.addProperty("PageIndex", 1);
        body.addProperty("PageSize", 50);
        load(ApiCalls.api().getPagingCars(body), CarsBean.class, bean -> adapter.setItems(bean.getData()));
    }

    @Override
    public void bindRow(View row, CarsBean.DataBean item) {
        setRow(row, item.getCarNo(), "司机：" + item.getName() + "  身份证：" + item.getContractsCardNumber(), item.getPhoneNumber());
    }
}
