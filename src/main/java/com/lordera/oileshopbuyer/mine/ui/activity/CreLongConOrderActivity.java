/*
 * Places an order for one product under a long contract. initData reads three ids and the offline
 * flag from the intent, then asks the presenter for the product with that key. onProductResult
 * fills in the contract code, product, warehouse, price and remaining quantity. The submit button
 * sends the same key plus the typed quantity, and onOrderResult returns result 100 and closes on
 * success. Both requests are built by buildOrderJson, so they always carry the same ContractId,
 * ProductId, WarehouseId and IsOffline.
 */
package com.lordera.oileshopbuyer.mine.ui.activity;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lordera.oileshopbuyer.R;
import com.lordera.oileshopbuyer.bean.BaseResultData;
import com.lordera.oileshopbuyer.mine.bean.LongConProductBean;

import common.WEActivity;

import unnamed.ApiConstants;
import unnamed.AppComponent;
import unnamed.CreLongConOrderPresenter;
import unnamed.DataModule;
import unnamed.GsonUtils;
import unnamed.CreLongConOrderComponent;
import unnamed.CreLongConOrderContract;
import unnamed.ToastUtils;

/**
 * Orders a product under a long contract. Started by LongContractActivity with the contract "id",
 * "ProductId", "WarehouseId" and "IsOffline", for request 100; a placed order returns result 100.
 */
public class CreLongConOrderActivity extends WEActivity<CreLongConOrderPresenter> implements CreLongConOrderContract.View {

    public TextView contractView;
    public TextView productView;
    public TextView warehouseView;
    public TextView priceView;
    public TextView remainingView;
    public EditText quantityView;
    public TextView submitView;
    /**
     * These four key fields are set once in initData and reused by both the product lookup and the
     * order.
     */
    public String contractId;
    public String productId;
    public String warehouseId;
    public boolean isOffline;

    @Override
    public int getLayoutId() {
        return R.layout.layout_cre_long_con_order;
    }

    @Override
    public void setupComponent(AppComponent appComponent) {
        CreLongConOrderComponent.builder()
                .appComponent(appComponent)
                .dataModule(new DataModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initViews() {
        super.initViews();
        contractView = findViewById(R.id.tv_contract_code);
        productView = findViewById(R.id.tv_product_name);
        warehouseView = findViewById(R.id.tv_warehouse);
        priceView = findViewById(R.id.tv_price);
        remainingView = findViewById(R.id.tv_remaining);
        quantityView = findViewById(R.id.et_quantity);
        submitView = findViewById(R.id.tv_submit);
    }

    @Override
    public void initData() {
        contractId = getIntent().getStringExtra("id");
        productId = getIntent().getStringExtra("ProductId");
        warehouseId = getIntent().getStringExtra("WarehouseId");
        // A missing IsOffline extra counts as false.
        isOffline = getIntent().getBooleanExtra("IsOffline", false);
        showLoadingDialog();
        // Passing null leaves Quantity out, which gives the lookup body with no quantity.
        presenter.loadProduct(buildOrderJson(null));
    }

    @Override
    public void setListeners() {
        submitView.setOnClickListener(v -> {
            // Only an empty field is refused here. Any other text, such as "12.5", is sent as the
            // string it is.
            if (TextUtils.isEmpty(quantityView.getText())) {
                ToastUtils.show("请输入购买数量");
                return;
            }
            showLoadingDialog();
            presenter.createOrder(buildOrderJson(quantityView.getText().toString()));
        });
    }

    /** {"Data":{"ContractId","ProductId","WarehouseId","IsOffline"[,"Quantity"]}}. */
    private JsonObject buildOrderJson(String quantity) {
        JsonObject data = new JsonObject();
        data.addProperty("ContractId", contractId);
        data.addProperty("ProductId", productId);
        data.addProperty("WarehouseId", warehouseId);
        data.addProperty("IsOffline", isOffline);
        if (quantity != null) {
            // Quantity goes into the JSON as a string, not a number.
            data.addProperty("Quantity", quantity);
        }
        JsonObject json = new JsonObject();
        json.add("Data", data);
        return json;
    }

    @Override
    public void onProductResult(BaseResultData result) {
        if (ApiConstants.STATE_SUCCESS == result.getState()) {
            // The generic result is turned back into JSON and parsed as LongConProductBean to read
            // the typed product.
            LongConProductBean.DataBean product = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(result),
                    LongConProductBean.class).getData();
            contractView.setText(product.getContractCode());
            productView.setText(product.getProductName());
            warehouseView.setText(product.getWarehouseName());
            // Price is shown with two decimals and remaining with three, so 5 becomes 5.00 and
            // 12.5 becomes 12.500.
            priceView.setText(String.format("%.2f", product.getPrice()));
            remainingView.setText(String.format("%.3f", product.getRemaining()));
        } else {
            ToastUtils.show(result.getMessage());
        }
    }

    @Override
    public void onOrderResult(BaseResultData result) {
        // The server's message is toasted on success and on failure alike.
        ToastUtils.show(result.getMessage());
        if (ApiConstants.STATE_SUCCESS == result.getState()) {
            // Result 100 tells LongContractActivity an order was placed. On failure the screen
            // stays open so the quantity can be changed.
            setResult(100);
            finish();
        }
    }

    @Override
    public void showLoadingDialog() {
        // loadingDialog may be null, so both dialog methods check it first. Dismissing also checks
        // isShowing, so cancel is only called on a dialog that is shown.
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    @Override
    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
    }

    @Override
    public String getTitleText() {
        return "长协下单";
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before the base class tears down.
        presenter.onDestroy();
        super.onDestroy();
    }
}
