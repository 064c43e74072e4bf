/*
 * Shows a form for creating pickup bills for one order and sends the filled entries to the
 * presenter. initData reads the order id, sets up two lists and sends the detail and bars
 * requests; the presenter answers through onBillDetailLoaded, onBarsLoaded and onCreateBillResult.
 * The detail callback stores the order's total and estimated quantities, and the quantity listener
 * reads them to recompute both labels as the user types. Entries are added by tapping a bar, which
 * copies its DataBean, or by the add icon, which adds a blank one. setListener dereferences both
 * adapters, so it must run after initData has created them.
 */
package com.lordera.oileshopbuyer.mine.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lordera.oileshopbuyer.R;
import com.lordera.oileshopbuyer.bean.BaseResultData;
import com.lordera.oileshopbuyer.mine.bean.CreateBillBarsBean;
import com.lordera.oileshopbuyer.mine.bean.CreateBillBean;
import com.google.gson.JsonArray;
import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;

import java.util.List;

import common.WEActivity;

import unnamed.Logger;
import unnamed.ApiConstants;
import unnamed.AppComponent;
import unnamed.BarAdapter;
import unnamed.BillAdapter;
import unnamed.BillContract;
import unnamed.BillItemAnimator;
import unnamed.CheckUtil;
import unnamed.CreateBillModule;
import unnamed.CreateBillPresenter;
import unnamed.DaggerCreateBillComponent;
import unnamed.GsonUtils;
import unnamed.SingleClick;
import unnamed.ToastUtils;
import unnamed.ViewAspect;

/**
 * 创建提货单
 */
public class CreateBillActivity extends WEActivity<CreateBillPresenter> implements BillContract.View {

    /**
     * Bound in initView. The detail labels are filled only once onBillDetailLoaded succeeds.
     */
    public TextView orderNoText;
    public TextView productNameText;
    public TextView orderNumText;
    public TextView estimateQuantityText;
    public TextView allowanceText;
    public TextView deliverAmountText;
    public TextView currentQuantityText;

    public TextView addButton;


    public ImageView addBarIcon;
    public RecyclerView recyclerView;
    public RecyclerView barRecyclerView;

    public BillAdapter billAdapter;
    public BarAdapter barAdapter;

    public LinearLayoutManager linearLayoutManager;
    public GridLayoutManager gridLayoutManager;

    /**
     * Copied from the order detail and read by the quantity listener. Both stay 0 until the detail
     * arrives, so any earlier typing computes against zero.
     */
    public double estimateQuantity;
    public double quantity;
    public String orderId = "";

    /**
     * 获取标题文字
     */
    @Override
    public String getTitleText() {
        return "创建提货单";
    }

    /**
     * 配置dagger
     */
    @Override
    public void setupComponent(AppComponent appComponent) {
        // Builds the injection component with a module that receives this activity as the contract
        // view, then injects this activity.
        DaggerCreateBillComponent.builder()
                .appComponent(appComponent)
                .createBillModule(new CreateBillModule(this))
                .build()
                .inject(this);
    }


    /**
     * 加载布局
     */
    @Override
    public int getLayoutId() {
        return R.layout.layout_create_bill;
    }

    @Override
    public void initInject() {
    }

    /**
     * 初始化view
     */
    @Override
    public void initView() {
        super.initView();
        orderNoText = findViewById(R.id.tv_orderno);
        productNameText = findViewById(R.id.tv_product_name);
        orderNumText = findViewById(R.id.tv_order_num);
        estimateQuantityText = findViewById(R.id.tv_estimate_quantity);
        allowanceText = findViewById(R.id.tv_order_allowance);
        deliverAmountText = findViewById(R.id.tv_deliver_amount);
        currentQuantityText = findViewById(R.id.tv_current_quantity);
        addBarIcon = findViewById(R.id.iv_add_bar);
        recyclerView = findViewById(R.id.recyclerview);
        barRecyclerView = findViewById(R.id.recyclerview_bar);
        addButton = findViewById(R.id.tv_add);
    }

    @Override
    public void showMessage(String message) {
        // Only logs the message. Nothing is shown to the user.
        Logger.i(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        Logger.i(intent);
        ToastUtils.startActivity(intent);
    }

    @Override
    public void showLoading() {
        // Does nothing while no loading dialog exists.
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        // Cancels only a visible dialog, so a repeated call has no effect.
        if (loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
    }

    /**
     * 关闭界面
     */
    @Override
    public void onCloseView() {
        finish();
    }

    /**
     * 获取提货单详情
     */
    @Override
    public void onBillDetailLoaded(BaseResultData data) {
        // The payload is serialized back to JSON and parsed as CreateBillBean to get typed fields
        // from the generic result.
        if (ApiConstants.STATE_SUCCESS == data.getState()) {
            CreateBillBean createBillBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(data), CreateBillBean.class);
            orderNoText.setText(createBillBean.getData().getOrderId());
            productNameText.setText(createBillBean.getData().getProductName());
            orderNumText.setText(createBillBean.getData().getQuantity() + "吨");
            // Kept so the quantity listener can rebuild the labels from these base values.
            estimateQuantity = createBillBean.getData().getEstimateQuantity();
            quantity = createBillBean.getData().getQuantity();
            estimateQuantityText.setText(createBillBean.getData().getEstimateQuantity() + "吨");
            allowanceText.setText(createBillBean.getData().getAllowance() + "吨");
            deliverAmountText.setText(createBillBean.getData().getDeliverAmount() + "吨");
            // Remaining quantity is the total minus the estimate. For example, total 30 and
            // estimate 12 show 18 followed by 吨.
            currentQuantityText.setText((createBillBean.getData().getQuantity() - createBillBean.getData().getEstimateQuantity()) +"吨");
        } else {
            ToastUtils.show(data.getMessage());
        }
    }

    /**
     * 加载可选的提货信息列表
     */
    @Override
    public void onBarsLoaded(BaseResultData data) {
        // A failed response is ignored here without a toast, so the grid simply stays empty.
        if (ApiConstants.STATE_SUCCESS == data.getState()) {
            CreateBillBarsBean createBillBarsBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(data), CreateBillBarsBean.class);
            barAdapter.setNewData(createBillBarsBean.getData());
        }
    }

    /**
     * 创建提货单结果
     */
    @Override
    public void onCreateBillResult(BaseResultData resultData) {
        if (ApiConstants.STATE_SUCCESS == resultData.getState()) {
            ToastUtils.show("创建成功");
            // Result code 102 lets the starting screen tell that a bill was created before this
            // screen closes.
            setResult(102);
            finish();
        } else {
            ToastUtils.show(resultData.getMessage());
        }
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        orderId = getIntent().getStringExtra("orderId");

        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        billAdapter = new BillAdapter(this);
        recyclerView.setAdapter(billAdapter);
        recyclerView.setItemAnimator(new BillItemAnimator());

        // The bars grid has three columns and scrolls vertically.
        gridLayoutManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        barRecyclerView.setLayoutManager(gridLayoutManager);
        barAdapter = new BarAdapter(this, R.layout.item_bar_list);
        barRecyclerView.setAdapter(barAdapter);
        // Both requests carry the same {"Data": orderId} body. The loading dialog is shown just
        // before the detail request.
        mPresenter.loadBars(buildDataJson(orderId));
        showLoading();
        mPresenter.loadBillDetail(buildDataJson(orderId));
    }

    /**
     * 构建创建提货单的请求体：{"Data": {"id": ..., "cars": [...]}}
     */
    private JsonObject buildCreateBillJson(String orderId, JsonArray cars) {
        // For id "A1" the result is {"Data":{"id":"A1","cars":[...]}}, with cars being the
        // per-entry objects built on submit.
        JsonObject jsonObject = new JsonObject();
        JsonObject dataObject = new JsonObject();
        try {
            dataObject.addProperty("id", orderId);
            dataObject.add("cars", cars);
            jsonObject.add("Data", dataObject);
            return jsonObject;
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 构建请求体：{"Data": ...}
     */
    private JsonObject buildDataJson(String data) {
        // For "A1" the result is {"Data":"A1"}, the body used for both load requests.
        JsonObject jsonObject = new JsonObject();
        try {
            jsonObject.addProperty("Data", data);
            return jsonObject;
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void setListener() {
        // Appends the tapped bar's DataBean at the end of the entry list. Any error highlighting
        // is cleared, and all rows are redrawn so the highlight disappears.
        barAdapter.setOnBarClickListener(new BarAdapter.OnBarClickListener() {
            @Override
            public void onBarClick(CreateBillBarsBean.DataBean dataBean) {
                billAdapter.addItem(billAdapter.getItems().size(), dataBean);
                if (billAdapter.isErrorShown()) {
                    billAdapter.setErrorShown(false);
                    billAdapter.notifyDataSetChanged();
                }
            }
        });

        addBarIcon.setOnClickListener(new View.OnClickListener() {

            @Override
            @SingleClick
            public void onClick(View view) {
                ViewAspect.onViewClicked(this, view);
                // Appends a blank entry at the end. Clearing the error flag works the same way as
                // for bar taps.
                billAdapter.addEmptyItem(billAdapter.getItems().size());
                if (billAdapter.isErrorShown()) {
                    billAdapter.setErrorShown(false);
                    billAdapter.notifyDataSetChanged();
                }
            }
        });
        //监听数量输入改变
        billAdapter.setOnQuantityChangedListener(new BillAdapter.OnQuantityChangedListener() {
            @Override
            public void onQuantityChanged(String s) {
                // Recomputes the total of every entry's quantity text on each change, skipping
                // empty fields. For example, with estimate 12, total 30 and entries "3" and "2.5",
                // the labels read 17.5 and 12.5 followed by 吨.
                double addQuantity = 0;
                List<CreateBillBarsBean.DataBean> billBeanList = billAdapter.getItems();
                for (int i = 0; i < billBeanList.size(); i++) {
                    if (!TextUtils.isEmpty(billBeanList.get(i).getQualiatity())) {
                        try {
                            addQuantity += Double.valueOf(billBeanList.get(i).getQualiatity());
                        } catch (NumberFormatException e) {
                            // An unfinished number such as "." counts as zero too.
                        }
                    }
                }
                estimateQuantityText.setText((estimateQuantity + Double.valueOf(addQuantity)) + "吨");
                currentQuantityText.setText((quantity - estimateQuantity - Double.valueOf(addQuantity)) + "吨");
            }
        });

        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View view) {
                ViewAspect.onViewClicked(this, view);
                // Stops at the first failure. Each entry is checked in list order for quantity,
                // car number and card number being filled, then for the car number and card number
                // formats.
                if (billAdapter.getItems().size() == 0) {
                    ToastUtils.show("至少添加一个提货单信息");
                    return;
                }

                for (int i = 0; i < billAdapter.getItems().size(); i++) {
                    if (TextUtils.isEmpty(billAdapter.getItems().get(i).getQualiatity())) {
                        ToastUtils.show("有未填写的提货单信息，请填写完整在提交");
                        // Empty-field failures turn on the adapter's error flag and redraw it.
                        // Format failures only show a toast with the 1-based entry number, for
                        // example 第2条 for the second entry.
                        billAdapter.setErrorShown(true);
                        billAdapter.notifyDataSetChanged();
                        return;
                    }

                    if (TextUtils.isEmpty(billAdapter.getItems().get(i).getCarNo())) {
                        ToastUtils.show("有未填写的提货单信息，请填写完整在提交");
                        billAdapter.setErrorShown(true);
                        billAdapter.notifyDataSetChanged();
                        return;
                    }

                    if (TextUtils.isEmpty(billAdapter.getItems().get(i).getContractsCardNumber())) {
                        ToastUtils.show("有未填写的提货单信息，请填写完整在提交");
                        billAdapter.setErrorShown(true);
                        billAdapter.notifyDataSetChanged();
                        return;
                    }

                    if (!CheckUtil.isValidCarNo(billAdapter.getItems().get(i).getCarNo())) {
                        ToastUtils.show("第" + (i + 1) + "条提货单信息的车牌号填写错误，请修改后提交");
                        return;
                    }

                    if (!CheckUtil.isValidIdCard(billAdapter.getItems().get(i).getContractsCardNumber())) {
                        ToastUtils.show("第" + (i + 1) + "条提货单信息的身份证号填写错误，请修改后提交");
                        return;
                    }
                }

                showLoading();

                JsonObject jsonObject;
                JsonArray jsonArray = new JsonArray();
                // Builds one object per entry, in list order. LadingAmount is sent as the entered
                // text, unparsed. Driver name and phone are not checked above and go out as they
                // are.
                for (CreateBillBarsBean.DataBean dataBean : billAdapter.getItems()) {
                    jsonObject = new JsonObject();
                    jsonObject.addProperty("OrderNo", orderId);
                    jsonObject.addProperty("LadingAmount", dataBean.getQualiatity());
                    jsonObject.addProperty("DriverName", dataBean.getName());
                    jsonObject.addProperty("DriverIDCard", dataBean.getContractsCardNumber());
                    jsonObject.addProperty("CarNumber", dataBean.getCarNo());
                    jsonObject.addProperty("DriverPhone", dataBean.getPhoneNumber());
                    jsonArray.add(jsonObject);
                }
                // The outcome comes back through onCreateBillResult.
                mPresenter.createBill(buildCreateBillJson(orderId, jsonArray));
            }
        });
    }


}
