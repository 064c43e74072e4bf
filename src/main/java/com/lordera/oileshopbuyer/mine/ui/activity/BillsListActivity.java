/*
 * Shows the pickup bills of one order. initData reads the order id, builds the adapter and asks
 * the injected presenter for the bills; the presenter answers through onBillsLoaded. The adapter
 * is told whether bills may be modified from the "ButtonType2" extra. A modify click opens
 * ModifyBillActivity for request 103, and only a result of 103 for that request sends the same
 * request again.
 */
package com.lordera.oileshopbuyer.mine.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lordera.oileshopbuyer.R;
import com.lordera.oileshopbuyer.bean.BaseResultData;
import com.lordera.oileshopbuyer.mine.bean.BillsListBean;

import common.WEActivity;

import unnamed.ApiConstants;
import unnamed.AppComponent;
import unnamed.BillsListAdapter;
import unnamed.BillsListContract;
import unnamed.BillsListModule;
import unnamed.BillsListPresenter;
import unnamed.DaggerBillsListComponent;
import unnamed.GsonUtils;
import unnamed.ToastUtils;

/**
 * 提货单列表: the pickup bills of the order in "orderId". While the order can still take bills
 * ("ButtonType2" 6), each bill opens ModifyBillActivity, and a changed bill (result 103) reloads
 * the list.
 */
public class BillsListActivity extends WEActivity<BillsListPresenter> implements BillsListContract.View {

    public RecyclerView recyclerView;
    public TextView emptyText;
    public BillsListAdapter adapter;
    /**
     * Kept in a field so a reload sends the same body as the first load.
     */
    public String orderId;

    @Override
    public int getLayoutId() {
        return R.layout.layout_bills_list;
    }

    @Override
    public void setupComponent(AppComponent appComponent) {
        DaggerBillsListComponent.builder().appComponent(appComponent).billsListModule(new BillsListModule(this)).build().inject(this);
    }

    @Override
    public void initView() {
        super.initView();
        recyclerView = findViewById(R.id.recyclerview);
        emptyText = findViewById(R.id.tv_empty);
    }

    @Override
    public void initData() {
        orderId = getIntent().getStringExtra("orderId");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // A missing extra reads as 0, so bills stay read-only unless the starter passes exactly 6.
        adapter = new BillsListAdapter(this, getIntent().getIntExtra("ButtonType2", 0) == 6);
        recyclerView.setAdapter(adapter);
        loadBills();
    }

    @Override
    public void setListener() {
        adapter.setOnModifyClickListener(bill -> {
            Intent intent = new Intent(this, ModifyBillActivity.class);
            intent.putExtra("dataBean", bill);
            // The clicked bill travels whole as the "dataBean" extra. Request code 103 is what
            // onActivityResult matches.
            startActivityForResult(intent, 103);
        });
    }

    private void loadBills() {
        JsonObject body = new JsonObject();
        // The body is {"Data": orderId}. A missing extra makes the value JSON null.
        body.addProperty("Data", orderId);
        showLoading();
        presenter.loadBills(body);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 103, so a cancelled or otherwise ended edit leaves the list as it is.
        if (requestCode == 103 && resultCode == 103) {
            loadBills();
        }
    }

    @Override
    public void onBillsLoaded(BaseResultData result) {
        if (ApiConstants.STATE_SUCCESS == result.getState()) {
            // The generic result is serialised back to JSON and parsed as BillsListBean to get
            // typed bills.
            BillsListBean bean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(result), BillsListBean.class);
            adapter.setData(bean.getData());
            // The empty text is toggled from the adapter's count after setData. An empty answer
            // shows it, and a later non-empty reload hides it again.
            emptyText.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        } else {
            // On a failed state the list keeps what it had and only the server's message is
            // toasted.
            ToastUtils.show(result.getMessage());
        }
    }

    @Override
    public String getTitleString() {
        return "提货单";
    }
}
