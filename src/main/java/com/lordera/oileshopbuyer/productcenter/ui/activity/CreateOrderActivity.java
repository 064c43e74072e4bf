/*
 * Order-creation screen for one product from one warehouse, with two flows chosen by the IsOffline
 * extra. Online products get an ordering company, a discount and fixed online payment; offline
 * (terminal) products get a deposit price and a choice of payment type. On start it asks the
 * presenter for the discount list and the order preview, and the preview handler fills the views,
 * picks the largest discount and sets finalPrice. amountWatcher keeps totalPrice equal to
 * finalPrice times the typed quantity. Tapping pay checks the form and reads a location. Online
 * orders are then created directly and handed to the pay screen; offline orders go through a
 * quantity check, a password dialog, creation, a balance request, payment and a 2-second status
 * poll, with shared fields carrying state between these asynchronous callbacks.
 */
package com.lordera.oileshopbuyer.productcenter.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lordera.oileshopbuyer.R;
import com.lordera.oileshopbuyer.bean.BaseResultData;
import com.lordera.oileshopbuyer.productcenter.bean.ChuOrderInfoBean;
import com.lordera.oileshopbuyer.productcenter.bean.CreateOrderDetailBean;
import com.lordera.oileshopbuyer.productcenter.bean.PreferenceBean;
import com.lordera.oileshopbuyer.productcenter.bean.SapBalanceForCreateOrderBean;
import com.google.gson.JsonArray;
import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;

import common.WEActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import unnamed.ApiConstants;
import unnamed.AppComponent;
import io.reactivex.functions.Consumer;
import unnamed.CreateOrderContract;
import unnamed.CreateOrderModule;
import unnamed.CreateOrderPresenter;
import unnamed.CryptoUtils;
import unnamed.DaggerCreateOrderComponent;
import unnamed.GsonUtils;
import unnamed.LocationHelper;
import unnamed.LogUtil;
import unnamed.Logger;
import unnamed.PasswordInputDialog;
import unnamed.SingleClick;
import unnamed.ToastUtils;
import unnamed.ViewAspect;

/**
 * description: 创建订单页面
 */
public class CreateOrderActivity extends WEActivity<CreateOrderPresenter> implements CreateOrderContract.View,View.OnClickListener{
    public ImageView productImage;
    public TextView productName,priceLabel,priceText,companyText,warehouseText,unitText,selectCompanyText,discountText,payTypeText,payText,managerText;
    public TextView goodsTypeText,moneyText,depositText;
    public EditText numInput;
    public ImageView pullIconManager,pullIconDiscount,pullIconPayType;
    public String productTitle="";
    /**
     * companyId is read only for online products and goes into the preview request; offline
     * products leave it null.
     */
    public String productId,warehouseId,companyId;
    /**
     * Set once from the IsOffline extra, default false. It decides the layout, which preview
     * request is sent, which pay-button checks run and which branch each result callback takes.
     */
    public boolean isOffline;
    public LinearLayout selectCompanyLayout,depositLayout;
    /**
     * Typed preview data, null until a successful preview response arrives; the manager, discount
     * and pay handlers read it.
     */
    public CreateOrderDetailBean orderDetail;
    /**
     * finalPrice is the unit price after the chosen discount (the deposit for offline products).
     * totalPrice is finalPrice × the quantity typed; amountWatcher updates it on each quantity edit,
     * when the preview arrives and when a discount is picked.
     */
    public double totalPrice,finalPrice;
    /**
     * Null until the discount request succeeds; a failed request keeps it null, and the discount
     * selector then reports bad data.
     */
    public PreferenceBean preferenceData;
    /**
     * The picked index is stored in payTypeIndex and sent as PaymentType; online orders keep index
     * 0 because the pay-type popup opens only offline.
     */
    public String[] payTypeLabels={"在线支付","终端支付"};
    public String[] optionLabels,discountLabels,managerLabels;
    /**
     * The three discount groups from the preference response merged into one list; both the
     * default pick and the discount popup scan it, and an empty list means no discounts.
     */
    public List<PreferenceBean.DataBean.PreferenceTypesBean> preferenceList=new ArrayList<>();
    /**
     * Records which popup is open (0 manager, 1 discount, 2 pay type), so its arrow can be reset
     * on dismiss, whether or not an item was picked. -1 resets all three arrows.
     */
    public int popupTarget=-1;
    public int payTypeIndex=0;
    /**
     * Company number from the online preview, sent as CustomNo; offline orders send an empty one
     * instead.
     */
    public String companyNo="";
    /**
     * Empty until a manager is picked in the popup; the pay-button check tests managerText, not
     * this field.
     */
    public String managerId="";
    /**
     * preferenceAmount, preferenceId and preferenceType are sent with online orders. The preview
     * sets them to the largest discount, and a popup pick replaces them; offline orders send an
     * empty id, type 0 and 0.0 instead.
     */
    public double preferenceAmount=0.00;
    public String preferenceId="";
    public int preferenceType;
    /**
     * vcode holds the encrypted password from the dialog and is sent with offline creation and
     * again with payment; orderNo keeps the created order id that status polling queries.
     */
    public String vcode="",orderNo="";
    /**
     * Stay 0 until a location is read and keep their last value across pay taps; a longitude still
     * 0 when the check runs gets fixed fallback coordinates.
     */
    public double longitude,latitude;

    @Override
    public int getLayoutId() {
        return R.layout.layout_create_order;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void bindViews() {
        // Binds each view once; the three pull icons are the arrows beside the manager, discount
        // and pay-type selectors, flipped up while their popup is open.
        super.bindViews();
        productImage=findViewById(R.id.iv_product_img);
        productName=findViewById(R.id.tv_name);
        priceLabel=findViewById(R.id.tv_price_text);
        priceText=findViewById(R.id.tv_price);
        selectCompanyLayout=findViewById(R.id.ll_select_company);
        depositLayout=findViewById(R.id.ll_deposit);
        depositText=findViewById(R.id.tv_deposit);
        companyText=findViewById(R.id.tv_company);
        warehouseText=findViewById(R.id.tv_warehouse);
        numInput=findViewById(R.id.et_num);
        unitText=findViewById(R.id.tv_unit);
        selectCompanyText=findViewById(R.id.tv_select_company);
        managerText=findViewById(R.id.tv_select_manager);
        discountText=findViewById(R.id.tv_discount);
        payTypeText=findViewById(R.id.tv_pay_type);
        goodsTypeText=findViewById(R.id.tv_goods_type);
        moneyText=findViewById(R.id.tv_money);
        payText=findViewById(R.id.tv_pay);
        pullIconManager=findViewById(R.id.iv_pull);
        pullIconDiscount=findViewById(R.id.iv_pull1);
        pullIconPayType=findViewById(R.id.iv_pull2);
    }

    @Override
    public void initData() {
        productId=getIntent().getStringExtra("ProductId");
        warehouseId=getIntent().getStringExtra("WarehouseId");
        productTitle=getIntent().getStringExtra("ProductName");
        isOffline=getIntent().getBooleanExtra("IsOffline",false);
        // Online products have online payment fixed, so the pay-type arrow is hidden; offline
        // products have no ordering company, so that row is hidden.
        if (!isOffline){
            companyId=getIntent().getStringExtra("CompanyId");
            payTypeText.setText("在线支付");
            pullIconPayType.setVisibility(View.GONE);
        }else {
            selectCompanyLayout.setVisibility(View.GONE);
        }
        // The discount request is sent before the preview request, and the loading dialog is shown
        // while they are pending.
        presenter.requestPreference(buildProductJson(productId,warehouseId));
        showLoading();
        if (!isOffline){
            presenter.requestOrderDetail(buildOnlineDetailJson(productId,warehouseId,companyId,isOffline));
        }else {
            presenter.requestOrderDetail(buildOfflineDetailJson(productId,warehouseId,isOffline));
        }
    }

    @Override
    public void initListeners() {
        // The watcher prices each quantity edit; the manager, discount, pay-type and pay views all
        // go through onClick.
        numInput.addTextChangedListener(amountWatcher);
        managerText.setOnClickListener(this);
        discountText.setOnClickListener(this);
        payTypeText.setOnClickListener(this);
        payText.setOnClickListener(this);
    }


    @Override
    public void setupComponent(AppComponent appComponent) {
        // Dagger builds the component with a module holding this view and injects the presenter
        // that every request here goes through.
        DaggerCreateOrderComponent.builder().appComponent(appComponent).createOrderModule(new CreateOrderModule(this)).build().inject(this);
    }

    @Override
    public void showMessage(String message) {
        Logger.i(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        Logger.i(intent);
        ToastUtils.startActivity(intent);
    }

    @Override
    public void showLoading() {
        if (loadingDialog !=null){
            // Made non-dismissible so the user can't close it while a request or the status poll
            // is pending; with no dialog nothing happens.
            loadingDialog.setDismissible(false);
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (loadingDialog.isShowing()){
            loadingDialog.cancel();
        }
    }

    @Override
    public void onOrderDetailResult(BaseResultData result) {
        if (ApiConstants.STATE_SUCCESS==result.getState()){
            // Gson serialises the generic result and parses it back to get the typed preview bean.
            orderDetail=GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(result),CreateOrderDetailBean.class);
            // Only the first image is loaded, prefixed with the image base URL; with no images the
            // view keeps its layout image.
            if (orderDetail.getData().getProductInfo().getImages()!=null && orderDetail.getData()
                    .getProductInfo().getImages().size()>0){
                Glide.with(this).load(ApiConstants.getImageBaseUrl()+orderDetail.getData()
                        .getProductInfo().getImages().get(0)).into(productImage);
            }
            productName.setText(productTitle);
            if (!isOffline){
                companyNo=orderDetail.getData().getCompanyNo();
                selectCompanyText.setText(orderDetail.getData().getCompanyName());
                unitText.setText(orderDetail.getData().getProductInfo().getMetering());
                // This branch reads preferenceData: the presenter sends the preview request only
                // after the preference response was handled; a failed one leaves no discounts.
                if (preferenceData!=null){
                    preferenceList.addAll(preferenceData.getData().getPreferenceTypes());
                    preferenceList.addAll(preferenceData.getData().getPreferenceGroup());
                    preferenceList.addAll(preferenceData.getData().getContract());
                }
                // The loop keeps the entry with the strictly highest price: ties keep the first,
                // and prices of 0 or less are never chosen. Example: discounts 5, 15, 15 on base
                // price 100 pick the first 15, label it with its name and 15, and give finalPrice
                // 85.0. If every price is 0 or less, price stays 0, no label is set and finalPrice
                // equals the base price.
                if (preferenceList.size()>0){
                    double price=0.00;
                    for (PreferenceBean.DataBean.PreferenceTypesBean bean:preferenceList){
                        if (price<bean.getPrice()){
                            price=bean.getPrice();
                            preferenceAmount=bean.getPrice();
                            preferenceId=bean.getId();
                            preferenceType= bean.getType();
                            discountText.setText(bean.getName()+"-减"+bean.getPrice()+"元");
                        }
                    }
                    // new BigDecimal(double) keeps the exact binary value of each double, and
                    // doubleValue turns the difference back into the double shown and stored.
                    BigDecimal basePrice = new BigDecimal(orderDetail.getData().getProductInfo().getPrice());
                    BigDecimal discount = new BigDecimal(price);
                    finalPrice=basePrice.subtract(discount).doubleValue();
                    priceText.setText("¥ "+finalPrice);
                }else {
                    discountText.setText("暂无优惠");
                    finalPrice=orderDetail.getData().getProductInfo().getPrice();
                    priceText.setText("¥ "+orderDetail.getData().getProductInfo().getPrice());
                }
            }else {
                // Offline products fix the unit label, show the deposit as the unit price under a
                // deposit caption, and add a deposit row showing T_Price; no discount applies.
                unitText.setText("张");
                discountText.setText("暂无优惠");
                finalPrice=orderDetail.getData().getProductInfo().getPrice();
                priceLabel.setText("定金");
                priceText.setText("¥ "+orderDetail.getData().getProductInfo().getPrice());
                depositLayout.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(String.valueOf(orderDetail
                        .getData().getProductInfo().getT_Price()))){
                    depositText.setText("¥ "+orderDetail.getData().getProductInfo().getT_Price());
                }
            }
            companyText.setText(orderDetail.getData().getProductInfo().getEnterpriseName());
            warehouseText.setText(orderDetail.getData().getProductInfo().getWarehouseId());
            // Runs the watcher by hand so a quantity typed before the preview arrived is priced
            // with the new finalPrice.
            amountWatcher.afterTextChanged(numInput.getText());
        }else {
            // On failure orderDetail stays null, which the manager selector, the password dialog
            // and the offline pay checks test for.
            ToastUtils.show("数据有误，请退出重试");
        }
    }

    @Override
    public void onPreferenceResult(BaseResultData result) {
        if (ApiConstants.STATE_SUCCESS==result.getState()){
            // Only stored here; onOrderDetailResult merges its three groups into preferenceList.
            preferenceData=GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(result),PreferenceBean.class);
        }else {
            ToastUtils.show("优惠数据有误，请退出重试");
        }
    }

    @Override
    public void onCreateOrderResult(BaseResultData result) {
        if (ApiConstants.STATE_SUCCESS==result.getState()){
            // A success with no data has no order id to continue with, so the flow stops with the
            // loading dialog closed.
            if (result.getData()==null){
                hideLoading();
                ToastUtils.show("数据有误，请退出当前页面重试");
                return;
            }
            // The new order id comes back as the result data and is wrapped in a one-element array
            // for the balance request.
            JsonArray orderIds=new JsonArray();
            orderIds.add(String.valueOf(result.getData()));
            if (isOffline){//终端支付
                // The id is kept for polling, and the loading dialog stays up while the chain goes
                // on to the balance request and payment.
                orderNo=String.valueOf(result.getData());
                presenter.requestSapBalance(buildOrderIdsJson(orderIds,isOffline));
            }else {//在线支付
                // Online orders end here: the pay screen gets the order id,
                // FLAG_ACTIVITY_FORWARD_RESULT passes that screen's result on to this screen's
                // caller, and this screen finishes.
                hideLoading();
                Intent intent=new Intent(this, StandardProductPayActivity.class);
                intent.putExtra("id",String.valueOf(result.getData()));
                intent.putExtra("from","ordering");
                intent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                startActivity(intent);
                finish();
            }
        }else {
            // Any failed creation closes the screen after showing the server's message.
            hideLoading();
            ToastUtils.show(result.getMessage());
            finish();
        }
    }

    @Override
    public void onOrderInfoResult(BaseResultData result) {
        if (ApiConstants.STATE_SUCCESS==result.getState()){
            // Converted the same way as the preview, through Gson JSON, into the order-status
            // bean.
            ChuOrderInfoBean chuOrderInfo=GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(result),ChuOrderInfoBean.class);
            try {
                // Statuses 1 and 2 end polling on the success screen, -5 (creation failed) on the
                // failure screen. Any other status schedules another query 2 s later with the
                // loading dialog still shown, so polling goes on until one of these statuses
                // arrives, a request fails, or parsing throws.
                if (1==chuOrderInfo.getData().getOrderEntity1().getOrderStatus()
                        || 2 == chuOrderInfo.getData().getOrderEntity1().getOrderStatus()){//下单成功
                    hideLoading();
                    Intent intent=new Intent(this, CallBackResultActivity.class);
                    intent.putExtra("isSuccess",true);
                    intent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                    startActivity(intent);
                    finish();
                }else if (-5 == chuOrderInfo.getData().getOrderEntity1().getOrderStatus()){
                    hideLoading();
                    Intent intent=new Intent(this, CallBackResultActivity.class);
                    intent.putExtra("isSuccess",false);
                    intent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                    startActivity(intent);
                    finish();
                }else {//下单中，再去查询
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            presenter.queryOrderInfo(buildDataJson(orderNo));
                        }
                    },2000);
                }
            }catch (Exception e){
                // Missing data or a missing order entity in the parsed bean throws here, which
                // ends polling with a toast.
                hideLoading();
                ToastUtils.show("数据有误，请重试");
            }
        }else {
            hideLoading();
            ToastUtils.show(result.getMessage());
        }
    }

    @Override
    public void onPayResult(BaseResultData result) {
        // A successful payment starts polling only after 2 seconds; the loading dialog stays up,
        // and onOrderInfoResult handles each answer.
        if (ApiConstants.STATE_SUCCESS==result.getState()){
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    presenter.queryOrderInfo(buildDataJson(orderNo));
                }
            },2000);
        }else {
            // A failed payment stops the chain here; the order already exists but no status is
            // queried.
            hideLoading();
            ToastUtils.show(result.getMessage());
        }
    }

    @Override
    public void onSapBalanceResult(BaseResultData result) {
        if (ApiConstants.STATE_SUCCESS==result.getState()){
            // Parsed through Gson like the other results before its order and payment lists are
            // read.
            SapBalanceForCreateOrderBean createTerminalOrderBean=GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(result),SapBalanceForCreateOrderBean.class);
            try{
                JsonArray orderNos=new JsonArray();
                // Only the first order's id and the first payment entry's id are used; an empty
                // list or missing data throws into the catch, which closes the screen.
                orderNos.add(String.valueOf(createTerminalOrderBean.getData().getOrders().get(0).getOrderId()));
                // vcode is the encrypted password from the dialog, sent a second time here with
                // the payment.
                presenter.payOrders(buildOrderNosJson(orderNos,createTerminalOrderBean.getData().getPayment().get(0).getId(),vcode));
            }catch (Exception e){
                hideLoading();
                ToastUtils.show("数据有误，退出重试");
                finish();
            }
        }else {
            hideLoading();
            ToastUtils.show(result.getMessage());
        }
    }

    @Override
    public void closePage() {
        finish();
    }

    @Override
    public void onCheckQuantityResult(BaseResultData result) {
        // A passing quantity check opens the password dialog, and the order is created only when
        // the user confirms.
        if (ApiConstants.STATE_SUCCESS==result.getState()){
            PasswordInputDialog inputPopup=new PasswordInputDialog(this);
            inputPopup.show();
            inputPopup.setOnInputListener(new PasswordInputDialog.OnInputListener() {
                @Override
                public void onConfirm(String pwd) {
                    // The encrypted password is kept in the field because the payment request
                    // later sends it again.
                    vcode= CryptoUtils.encrypt(pwd);
                    // Without preview data the dialog stays open and nothing is sent.
                    if (orderDetail==null){
                        ToastUtils.show("当前页面数据有误，请退出重试");
                        return;
                    }
                    showLoading();
                    // Offline order: the value returned by the quantity check goes in as
                    // ProductId, with PayType 3, no discount (empty id, type 0, amount 0.0),
                    // IsOffline true, an empty CustomNo and the encrypted password.
                    presenter.createOrder(orderJsonOf(longitude,latitude,String.valueOf(result.getData()),numInput.getText().toString(),3,payTypeIndex,warehouseId,managerId,orderDetail.getData().getOrderKey(),"",0,0.0,true,"",vcode));
                    inputPopup.dismiss();
                }

                @Override
                public void onCancel() {
                    // Cancelling only closes the password dialog; no order is created.
                    inputPopup.dismiss();
                }
            });
        }else {
            ToastUtils.show(result.getMessage());
        }
    }

    @Override
    public String getTitleText() {
        return "创建订单";
    }

    /**
     * Recomputes totalPrice from finalPrice and the typed quantity after each edit, and is also
     * called directly by the preview handler and the discount popup when finalPrice changes.
     */
    public TextWatcher amountWatcher=new TextWatcher() {
        private int start,count;
        private CharSequence previousText;
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            previousText=s;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            try {
                // Empty text changes nothing: totalPrice and moneyText keep their previous values.
                if (!TextUtils.isEmpty(s)){
                    String tempStr=s.toString();
                    int posDot=tempStr.indexOf(".");
                    // posDot > 0 skips a leading dot, so ".5" is priced as 0.5 without the digit
                    // check. Example: "12.3456" has posDot 2 and 7-2-1 = 4 decimals, so
                    // delete(6,7) removes the fourth decimal and leaves "12.345".
                    if (posDot>0){
                        if (tempStr.length()-posDot-1>3){
                            ToastUtils.show("最多保留小数点后三位");
                            // Editing s inside afterTextChanged calls the watcher again with the
                            // shorter text, and that pass computes the total; returning avoids
                            // pricing the over-long value. Pasted text loses one extra digit per
                            // pass, with a toast each time.
                            s.delete(posDot+4,posDot+5);
                            return;
                        }
                    }
                    // Example: finalPrice 85.0 and quantity "2.5" give totalPrice 212.5, shown as
                    // "¥ 212.5".
                    BigDecimal price = new BigDecimal(finalPrice);
                    BigDecimal num = new BigDecimal(String.valueOf(s));
                    totalPrice=price.multiply(num).doubleValue();
                    moneyText.setText("¥ "+totalPrice);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_select_manager:
                if (orderDetail==null){
                    ToastUtils.show("数据有误");
                    return;
                }
                // The manager list comes from the preview's users; the labels array is rebuilt on
                // each tap and reused by the item handler to find the chosen id.
                if (orderDetail.getData().getUsers().size()<=0){
                    ToastUtils.show("暂无数据");
                    return;
                }
                managerLabels=new String[orderDetail.getData().getUsers().size()];
                for (int x=0;x<orderDetail.getData().getUsers().size();x++){
                    managerLabels[x]=orderDetail.getData().getUsers().get(x).getLabel();
                }
                pullIconManager.setImageResource(R.mipmap.pull_up);
                showPopupList(managerText,managerLabels);
                break;
            case R.id.tv_discount:
                // Offline products have no discounts, so tapping the selector does nothing.
                if (isOffline){
                    return;
                }
                if (preferenceData==null){
                    ToastUtils.show("数据有误");
                    return;
                }
                // Reached only when the discount request succeeded; an empty merged list means no
                // discount exists for this product.
                if (preferenceList.size()<=0){
                    ToastUtils.show("暂无数据");
                    return;
                }
                discountLabels=new String[preferenceList.size()];
                for (int x=0;x<preferenceList.size();x++){
                    discountLabels[x]=preferenceList.get(x).getName()+"-减"+preferenceList.get(x).getPrice()+"元";
                }
                // The arrow flips up here and back down in the popup's dismiss listener.
                pullIconDiscount.setImageResource(R.mipmap.pull_up);
                showPopupList(discountText,discountLabels);
                break;
            case R.id.tv_pay_type:
                // Only offline products let the user choose; for online products initData fixes
                // the text to online payment.
                if (isOffline){
                    pullIconPayType.setImageResource(R.mipmap.pull_up);
                    showPopupList(payTypeText,payTypeLabels);
                }
                break;
            case R.id.tv_pay:
                // The checks run in this order, and the first missing field stops with its own
                // toast. A lone "." is no quantity yet.
                if (TextUtils.isEmpty(numInput.getText()) || ".".contentEquals(numInput.getText())){
                    ToastUtils.show("请输入购买数量");
                    return;
                }
                if (!isOffline && TextUtils.isEmpty(selectCompanyText.getText())){
                    ToastUtils.show("请选择下单企业");
                    return;
                }
                if (TextUtils.isEmpty(managerText.getText())){
                    ToastUtils.show("请选择销售经理");
                    return;
                }
                // The preview sets this label to the best discount or to the no-discount text; it
                // stays empty only when every discount price is 0 or less and none was picked.
                if (!isOffline && TextUtils.isEmpty(discountText.getText())){
                    ToastUtils.show("请选择优惠");
                    return;
                }
                if (isOffline && TextUtils.isEmpty(payTypeText.getText())){
                    ToastUtils.show("请选择支付方式");
                    return;
                }
                if (isOffline){
                    // Balance is compared with totalPrice from the watcher, and the typed quantity
                    // with the single-order limit; both checks are skipped while the preview is
                    // missing.
                    if (orderDetail!=null && orderDetail.getData().getBalance()<totalPrice){
                        ToastUtils.show("余额不足，请充值！"+orderDetail.getData().getBalance());
                        return;
                    }
                    if (orderDetail!=null && Double.valueOf(numInput.getText().toString())>orderDetail.getData().getSingeLimitCount()){
                        ToastUtils.show("当前最多可购买"+orderDetail.getData().getSingeLimitCount());
                        return;
                    }
                    // After permission, the best last-known fix is used; without one
                    // LocationHelper is asked, and a longitude still 0 at the check is replaced by
                    // fixed fallback coordinates.
                    rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION).subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            if (aBoolean){
                                LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                                Location location = findBestLocation(locationManager);
                                if (location!=null){
                                    longitude = location.getLongitude();
                                    latitude = location.getLatitude();
                                }else {
                                    LocationHelper.requestLocation(CreateOrderActivity.this, new LocationHelper.Callback() {
                                        @Override
                                        public void onLocation(Location location) {
                                            longitude = location.getLongitude();
                                            latitude = location.getLatitude();
                                        }

                                        @Override
                                        public void onError(String error) {

                                        }
                                    });
                                }
                                if (longitude==0){
                                    latitude = 36.704468;
                                    longitude = 119.178802;
                                }
                                // Offline flow goes on to the quantity check, whose success opens
                                // the password dialog.
                                showLoading();
                                presenter.checkQuantity(buildQuantityJson(productId,numInput.getText().toString()));
                            }else {
                                // Without location permission nothing is sent and the form stays
                                // as it is.
                                ToastUtils.show("要授权位置权限哦！");
                            }
                        }
                    });
                }else {
                    // Online flow reads the location in the same way, then creates the order
                    // directly with no quantity check or password.
                    rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION).subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            if (aBoolean){
                                LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                                Location location = findBestLocation(locationManager);
                                LogUtil.d("Wangwu","location="+location);
                                if (location!=null){
                                    longitude = location.getLongitude();
                                    latitude = location.getLatitude();
                                }else {
                                    LocationHelper.requestLocation(CreateOrderActivity.this, new LocationHelper.Callback() {
                                        @Override
                                        public void onLocation(Location location) {
                                            longitude = location.getLongitude();
                                            latitude = location.getLatitude();
                                        }

                                        @Override
                                        public void onError(String error) {

                                        }
                                    });
                                }
                                if (longitude==0){
                                    latitude = 36.704468;
                                    longitude = 119.178802;
                                }
                                showLoading();
                                // Online order: PayType 1, the selected discount fields and
                                // company number, IsOffline false and an empty password; the
                                // OrderKey comes from the preview.
                                presenter.createOrder(orderJsonOf(longitude,latitude,productId,numInput.getText().toString(),1,payTypeIndex,warehouseId,managerId,orderDetail.getData().getOrderKey(),preferenceId,preferenceType,preferenceAmount,false,companyNo,""));

                            }else {
                                ToastUtils.show("要授权位置权限哦！");
                            }
                        }
                    });
                }
                break;
        }
    }

    public void showPopupList(final View anchor, String dataList[]) {
        // A new modal list popup is built on each call; its item handler writes into the anchor's
        // label and the matching state, then dismisses it.
        final ListPopupWindow popupWindow = new ListPopupWindow(this);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,dataList));
        popupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @SingleClick
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ViewAspect.trackItemClick(this, parent, view, position, id);
                switch (anchor.getId()){
                    case R.id.tv_select_manager:
                        popupTarget=0;
                        managerText.setText(managerLabels[position]);
                        // Labels are re-read from the users, and the loop then matches by label
                        // text, so with duplicate labels the last matching user's id wins.
                        for (int i=0;i<orderDetail.getData().getUsers().size();i++){
                            managerLabels[i]=orderDetail.getData().getUsers().get(i).getLabel();
                        }
                        for (CreateOrderDetailBean.DataBean.UsersBean bean:
                                orderDetail.getData().getUsers()) {
                            if (managerLabels[position].equals(bean.getLabel())){
                                managerId=bean.getId();
                            }
                        }
                        break;
                    case R.id.tv_discount:
                        popupTarget=1;
                        discountText.setText(discountLabels[position]);
                        // Each entry's label is rebuilt and compared with the picked one; entries
                        // with the same name and price all match, and the last one's id and type
                        // remain.
                        for (PreferenceBean.DataBean.PreferenceTypesBean bean:preferenceList){
                            if (discountLabels[position].equals(bean.getName()+"-减"+bean.getPrice()+"元")){
                                // Picking a discount recomputes the unit price from the base
                                // price, and the total with it.
                                BigDecimal basePrice = new BigDecimal(orderDetail.getData().getProductInfo().getPrice());
                                BigDecimal discount = new BigDecimal(bean.getPrice());
                                finalPrice=basePrice.subtract(discount).doubleValue();
                                priceText.setText("¥ "+finalPrice);
                                preferenceAmount=bean.getPrice();
                                preferenceId=bean.getId();
                                preferenceType= bean.getType();
                                amountWatcher.afterTextChanged(numInput.getText());
                            }
                        }
                        break;
                    case R.id.tv_pay_type:
                        popupTarget=2;
                        payTypeText.setText(payTypeLabels[position]);
                        // Position 0 or 1 indexes payTypeLabels and is sent later as PaymentType.
                        payTypeIndex=position;
                        break;
                }
                popupWindow.dismiss();
            }
        });
        // Any anchor that is neither the manager nor the discount label counts as the pay-type
        // selector.
        popupTarget=anchor==managerText?0:anchor==discountText?1:2;
        popupWindow.setAnchorView(anchor);
        // The list sits 2 dp below the anchor, converted with dpToPx.
        popupWindow.setVerticalOffset(dpToPx(this, 2));
        popupWindow.setModal(true);
        popupWindow.show();
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                switch (popupTarget){
                    case 0:
                        pullIconManager.setImageResource(R.mipmap.pull_down);
                        break;
                    case 1:
                        pullIconDiscount.setImageResource(R.mipmap.pull_down);
                        break;
                    case 2:
                        pullIconPayType.setImageResource(R.mipmap.pull_down);
                        break;
                    default:
                        pullIconManager.setImageResource(R.mipmap.pull_down);
                        pullIconDiscount.setImageResource(R.mipmap.pull_down);
                        pullIconPayType.setImageResource(R.mipmap.pull_down);
                        break;
                }
            }
        });
    }

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before truncation rounds to the nearest pixel: 2 dp at density 2.75 gives 5.5
        // + 0.5 = 6.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * longitude	经度
     * latitude	纬度
     * ProductId	商品Id
     * Num	购买数量
     * PayType	付款类型
     * PaymentType	支付方式
     * WarehouseId	仓库id
     * User	销售经理id
     * DeliveryType	传0
     * OrderKey	商品预览中的key
     * Preference	优惠Id
     * PreferenceType	优惠类型
     * PreferencePrice	优惠金额
     * IsOffline	是否是终端商品
     * CustomNo	企业编号
     * Vcode	验证码
     */
    private JsonObject orderJsonOf(double longitude,double latitude,String productId,String num,int payType,int paymentType,String WarehouseId,String managerId,String orderKey,String preferenceId,int preferenceType,double preferenceAmount,boolean isOffline,String customNo,String vcode){
        // Like every request body here, the fields sit inside a "Data" object. This one also adds
        // the fixed Source 4, DeliveryType 0 and the device model, and Num is sent as the typed
        // text, not a number.
        JsonObject obj = new JsonObject();
        JsonObject dataObj = new JsonObject();
        try {
            dataObj.addProperty("longitude", longitude);
            dataObj.addProperty("latitude", latitude);
            dataObj.addProperty("ProductId", productId);
            dataObj.addProperty("Num", num);
            dataObj.addProperty("PayType", payType);
            dataObj.addProperty("PaymentType", paymentType);
            dataObj.addProperty("WarehouseId", WarehouseId);
            dataObj.addProperty("User", managerId);
            dataObj.addProperty("DeliveryType", 0);
            dataObj.addProperty("OrderKey", orderKey);
            dataObj.addProperty("Preference", preferenceId);
            dataObj.addProperty("PreferenceType", preferenceType);
            dataObj.addProperty("PreferencePrice", preferenceAmount);
            dataObj.addProperty("IsOffline", isOffline);
            dataObj.addProperty("CustomNo", customNo);
            dataObj.addProperty("Vcode", vcode);
            dataObj.addProperty("Source", 4);
            dataObj.addProperty("MobilePhoneModel", CryptoUtils.getDeviceModel());
            obj.add("Data", dataObj);
            // 日志中隐藏验证码
            LogUtil.d("Wangwu","String.valueOf(json)="+(TextUtils.isEmpty(vcode)?obj.toString():obj.toString().replace(vcode,"***")));
            return obj;
        } catch (JsonIOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * ProductId	商品id	string	是
     * WarehouseId	仓库Id	string	是
     * Num	商品的数量	int	是
     */
    private JsonObject buildProductJson(String ProductId,String WarehouseId){
        // Body of the discount request sent from initData; Num is always 0.
        JsonObject json = new JsonObject();
        JsonObject dataJson = new JsonObject();
        try {
            dataJson.addProperty("ProductId", ProductId);
            dataJson.addProperty("WarehouseId", WarehouseId);
            dataJson.addProperty("Num", 0);
            json.add("Data", dataJson);
            return json;
        } catch (JsonIOException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * ProductId	商品id	string	是
     * WarehouseId	仓库Id	string	是
     * CompanyId	代理商的Id	string	否
     * IsOffline	是否是终端商品:true = 终端 false = 平台内	bool	是
     * OrderKey	订单预览key  生成订单时使用	string	否
     */
    private JsonObject buildOnlineDetailJson(String ProductId,String WarehouseId,String CompanyId,boolean IsOffline){
        // Online preview request; it adds CompanyId, and OrderKey is sent empty because the
        // preview response supplies the key later used for creation.
        JsonObject json = new JsonObject();
        JsonObject dataJson = new JsonObject();
        try {
            dataJson.addProperty("ProductId", ProductId);
            dataJson.addProperty("WarehouseId", WarehouseId);
            dataJson.addProperty("CompanyId", CompanyId);
            dataJson.addProperty("IsOffline", IsOffline);
            dataJson.addProperty("OrderKey", "");
            json.add("Data", dataJson);
            return json;
        } catch (JsonIOException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * ProductId	商品id	string	是
     * WarehouseId	仓库Id	string	是
     * IsOffline	是否是终端商品:true = 终端 false = 平台内	bool	是
     * OrderKey	订单预览key  生成订单时使用	string	否
     */
    private JsonObject buildOfflineDetailJson(String ProductId,String WarehouseId,boolean IsOffline){
        // Offline preview request; the same body without CompanyId.
        JsonObject json = new JsonObject();
        JsonObject dataJson = new JsonObject();
        try {
            dataJson.addProperty("ProductId", ProductId);
            dataJson.addProperty("WarehouseId", WarehouseId);
            dataJson.addProperty("IsOffline", IsOffline);
            dataJson.addProperty("OrderKey", "");
            json.add("Data", dataJson);
            return json;
        } catch (JsonIOException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     *
     * ids	订单id	List<string>	是
     * OffLine	是否是终端商品 是true 否false	bool	是
     */
    private JsonObject buildOrderIdsJson(JsonArray orderIds,boolean OffLine){
        // Body of the balance request after offline creation: the one-element order id array and
        // the offline flag.
        JsonObject json = new JsonObject();
        JsonObject dataJson = new JsonObject();
        try {
            dataJson.add("ids", orderIds);
            dataJson.addProperty("OffLine", OffLine);
            json.add("Data", dataJson);
            return json;
        } catch (JsonIOException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     *
     * OrderNos	订单集合	List<string>	是
     * LoginPortId	支付编号	String	是
     * Vcode	验证码	string
     */
    private JsonObject buildOrderNosJson(JsonArray orderNos,String LoginPortId,String Vcode){
        // Payment body: the first order id, the first payment entry's id as LoginPortId, and the
        // encrypted password.
        JsonObject json = new JsonObject();
        JsonObject dataJson = new JsonObject();
        try {
            dataJson.add("OrderNos", orderNos);
            dataJson.addProperty("LoginPortId", LoginPortId);
            dataJson.addProperty("Vcode", Vcode);
            json.add("Data", dataJson);
            return json;
        } catch (JsonIOException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Quantity check body: the product id under "Id" and the quantity as the typed text.
     */
    private JsonObject buildQuantityJson(String ProductId,String Quantity){
        JsonObject json = new JsonObject();
        JsonObject dataJson = new JsonObject();
        try {
            dataJson.addProperty("Id", ProductId);
            dataJson.addProperty("Quantity", Quantity);
            json.add("Data", dataJson);
            return json;
        } catch (JsonIOException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Unlike the other builders, Data here is a plain string, the order number that each status
     * query asks about.
     */
    private JsonObject buildDataJson(String data){
        JsonObject json = new JsonObject();
        try {
            json.addProperty("Data", data);
            return json;
        } catch (JsonIOException e) {
            e.printStackTrace();
        }

        return null;
    }

    private Location findBestLocation(LocationManager locationManager) {
        Location location = null;
        // Only enabled providers are scanned; with none, or none holding a last fix, the method
        // returns null and the caller falls back to LocationHelper.
        List<String> providerList = locationManager.getProviders(true);//provider的列表
        for (String provider:providerList) {
            //获取该provider的最近可获得的位置
            //可能为空
            Location temp = locationManager.getLastKnownLocation(provider);
            if (temp == null) {
                continue;
            }
            //得到当前精度最佳的位置
            if (location == null
                    || temp.getAccuracy() < location.getAccuracy()) {
                location = temp;
            }
        }

        return location;
    }
}
