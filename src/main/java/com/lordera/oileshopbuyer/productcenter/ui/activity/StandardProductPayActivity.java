/*
 * Payment screen driven by two presenter calls that both send {"Data": orderId}: loadOrder fills
 * the four labels, and pay returns a PayUrl that is opened with an ACTION_VIEW intent for a
 * result. When that page returns, checking is set and the order is read again, so onOrderLoaded
 * chooses between staying here and finishPayment. The checking flag is the only state these
 * callbacks share.
 */
package com.lordera.oileshopbuyer.productcenter.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lordera.oileshopbuyer.R;
import com.lordera.oileshopbuyer.bean.BaseResultData;
import com.lordera.oileshopbuyer.productcenter.bean.ChuOrderInfoBean;

import java.util.Map;

import common.WEActivity;

import unnamed.ApiConstants;
import unnamed.AppComponent;
import unnamed.DaggerStandardProductPayComponent;
import unnamed.GsonUtils;
import unnamed.StandardProductPayContract;
import unnamed.StandardProductPayModule;
import unnamed.StandardProductPayPresenter;
import unnamed.ToastUtils;

/**
 * 订单支付: shows what the order in "id" owes and hands the payment to the bank's page. Back from
 * the bank, the order is read again: paid, a caller from the order list ("from" = "orderList")
 * gets result 102; a caller placing the order ("ordering", started with FORWARD_RESULT) goes on
 * to the result screen, which answers the product screen. Unpaid, the order list's caller stays
 * here to pay again, the ordering one sees the failure on the result screen.
 */
public class StandardProductPayActivity extends WEActivity<StandardProductPayPresenter> implements StandardProductPayContract.View {

    /**
     * onActivityResult reacts only to this request code and ignores resultCode, because the
     * payment outcome is read from the server instead.
     */
    private static final int BANK_REQUEST = 1;

    public TextView tvOrderNo;
    public TextView tvProductName;
    public TextView tvQuantity;
    public TextView tvAmount;
    public TextView tvPay;
    public String orderId;
    public String from;
    /** True while the order is read again after the bank. */
    public boolean checking;

    @Override
    public int getLayoutId() {
        return R.layout.layout_standard_pay;
    }

    @Override
    public void setupComponent(AppComponent appComponent) {
        DaggerStandardProductPayComponent.builder().appComponent(appComponent)
                .standardProductPayModule(new StandardProductPayModule(this)).build().inject(this);
    }

    @Override
    public void initView() {
        super.initView();
        tvOrderNo = findViewById(R.id.tv_orderno);
        tvProductName = findViewById(R.id.tv_product_name);
        tvQuantity = findViewById(R.id.tv_quantity);
        tvAmount = findViewById(R.id.tv_amount);
        tvPay = findViewById(R.id.tv_pay);
    }

    @Override
    public void initData() {
        // Either extra may be missing. A null from fails the "ordering" test, so it takes the
        // order-list branch of finishPayment.
        orderId = getIntent().getStringExtra("id");
        from = getIntent().getStringExtra("from");
        loadOrder();
    }

    @Override
    public void setListener() {
        tvPay.setOnClickListener(v -> {
            showLoading();
            presenter.pay(orderJson());
        });
    }

    private JsonObject orderJson() {
        JsonObject json = new JsonObject();
        json.addProperty("Data", orderId);
        return json;
    }

    private void loadOrder() {
        showLoading();
        presenter.loadOrder(orderJson());
    }

    @Override
    public void onOrderLoaded(BaseResultData result) {
        // A failed read only shows the message and returns before checking is cleared, so the next
        // successful read after a bank return still ends the payment.
        if (ApiConstants.STATE_SUCCESS != result.getState()) {
            ToastUtils.show(result.getMessage());
            return;
        }
        // The generic result is written back to JSON and parsed as ChuOrderInfoBean, so its Data
        // map becomes typed fields.
        ChuOrderInfoBean.DataBean.OrderEntity1Bean order = GsonUtils.getGson()
                .fromJson(GsonUtils.getGson().toJson(result), ChuOrderInfoBean.class).getData().getOrderEntity1();
        tvOrderNo.setText(order.getId());
        tvProductName.setText(order.getProductName());
        tvQuantity.setText(order.getQuantity() + "吨");
        tvAmount.setText(order.getPaymentAmout() + "元");
        // Example: status 0 with checking false just shows the order, while status 0 right after
        // the bank page goes to finishPayment(false).
        boolean paid = order.getOrderStatus() == 1 || order.getOrderStatus() == 2;
        if (paid || checking) {
            finishPayment(paid);
        }
        // Cleared after every successful read, so a later plain reload ends the payment only if
        // the order is paid.
        checking = false;
    }

    private void finishPayment(boolean paid) {
        if ("ordering".equals(from)) {
            Intent intent = new Intent(this, CallBackResultActivity.class);
            intent.putExtra("isSuccess", paid);
            // The result screen answers whoever started this screen for a result, so this screen
            // finishes straight away and leaves no result of its own.
            intent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
            startActivity(intent);
            finish();
        } else if (paid) {
            setResult(102);
            finish();
        } else {
            ToastUtils.show("订单尚未支付");
        }
    }

    @Override
    public void onPayResult(BaseResultData result) {
        // PayUrl is read only when Data arrives as a Map. A success whose data has any other form
        // falls to the else branch and shows the message.
        if (ApiConstants.STATE_SUCCESS == result.getState() && result.getData() instanceof Map) {
            Object payUrl = ((Map<?, ?>) result.getData()).get("PayUrl");
            // Started for a result, so returning from the bank page reaches onActivityResult and a
            // fresh read of the order.
            startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse(String.valueOf(payUrl))), BANK_REQUEST);
        } else {
            ToastUtils.show(result.getMessage());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == BANK_REQUEST) {
            // Set before loadOrder so that onOrderLoaded treats this read as the check after
            // paying.
            checking = true;
            loadOrder();
        }
    }

    @Override
    public String getTitleString() {
        return "订单支付";
    }
}
