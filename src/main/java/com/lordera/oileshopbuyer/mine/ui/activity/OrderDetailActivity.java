/*
 * Shows one order's details and, when the activity is opened with "page" = 1, also a form to
 * appeal the order with a reason, a description and one uploaded photo. initData sends {"Data":
 * orderId} through the presenter, and onOrderDetailResult fills the views from the reply. For the
 * photo, a tap on ivUpload asks for permissions, then showPhotoDialog opens the gallery or camera,
 * onActivityResult uploads the chosen file, and onUploadImageResult stores its id and URL.
 * Submitting checks the description and pictureUrl, posts the appeal, and on success returns
 * result code 103 and closes. showLoading is called before every request.
 */
package com.lordera.oileshopbuyer.mine.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lordera.oileshopbuyer.R;
import com.lordera.oileshopbuyer.bean.BaseResultData;
import com.lordera.oileshopbuyer.mine.bean.UpLoadImageBean;
import com.lordera.oileshopbuyer.productcenter.bean.ChuOrderInfoBean;
import com.google.gson.JsonArray;
import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import common.WEActivity;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.angmarch.views.NiceSpinner;

import unnamed.Logger;
import unnamed.SingleClick;
import unnamed.ToastUtils;
import unnamed.PhotoPicker;
import unnamed.ViewAspect;
import org.angmarch.views.OnSpinnerItemSelectedListener;
import unnamed.OrderDetailContract;
import androidx.annotation.NonNull;
import unnamed.FileUtil;
import unnamed.OrderDetailActivityModule;
import unnamed.ApiConstants;
import unnamed.AppComponent;
import unnamed.PhotoSelectDialog;
import io.reactivex.functions.Consumer;
import unnamed.OrderDetailPresenter;
import unnamed.GsonUtils;
import unnamed.LogUtil;
import unnamed.OrderDetailComponent;

public class OrderDetailActivity extends WEActivity<OrderDetailPresenter> implements OrderDetailContract.View {

    public TextView tvOrderType;
    public TextView tvCompany;
    public ImageView ivProductImg;
    public TextView tvName;
    public TextView tvCreateTime;
    public TextView tvNum;
    public TextView tvOrderNo;
    public TextView tvLockPrice;
    public TextView tvOrderMoney;
    public TextView tvPriceText;
    public TextView tvOrderPrice;
    public TextView tvDiscountMoney;
    public TextView tvPayType;
    public TextView tvTakeGood;
    public TextView tvPayTime;
    public TextView tvGoodMoney;
    public TextView tvGoodType;
    public TextView tvWithholdingAmount;
    public TextView tvActualAmount;
    public LinearLayout llBottom;
    public NiceSpinner reasonSpinner;
    public EditText etDescribe;
    public ImageView ivUpload;
    public TextView tvAppeal;
    public ArrayAdapter<String> reasonAdapter;
    /**
     * The spinner position is sent as ReasonType, so reordering this array changes the numbers
     * sent. For example, picking the fifth entry sends 4.
     */
    private static final String[] REASONS = new String[]{"缺量", "机器故障", "车辆未到场", "超时未制卡", "其他"};
    public String orderId;
    /**
     * 1 turns on the appeal form; any other value shows the details only.
     */
    public int pageType;
    /**
     * Stays 0, the first reason, if the user never touches the spinner.
     */
    public int selectedReasonIndex = 0;
    /**
     * Set from the latest successful upload and cleared to "" when an upload fails. An empty
     * pictureUrl blocks submission.
     */
    public String pictureId;
    public String pictureUrl;

    @Override
    public int getLayoutId() {
        return R.layout.layout_order_detail;
    }

    @Override
    public void initInject() {

    }

    @Override
    public void setupComponent(AppComponent appComponent) {
        OrderDetailComponent.builder().appComponent(appComponent).orderDetailActivityModule(new OrderDetailActivityModule(this)).build().inject(this);
    }

    @Override
    public void showMessage(String message) {
        Logger.i(message);
    }

    @Override
    public void showLoading() {
        // loadingDialog comes from the base class; when it is null, nothing is shown.
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        // Cancels only while the dialog is showing, so repeated calls do nothing.
        if (loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
    }

    @Override
    public void launchActivity(Intent intent) {
        Logger.i(intent);
        ToastUtils.startActivity(intent);
    }

    @Override
    public void initData() {
        orderId = getIntent().getStringExtra("id");
        pageType = getIntent().getIntExtra("page", 0);
        // Only page type 1 changes the title and reveals the appeal form; other values leave
        // llBottom as the layout sets it.
        if (pageType == 1) {
            tvTitle.setText("违约申诉");
            llBottom.setVisibility(View.VISIBLE);
        }
        reasonAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, REASONS);
        reasonAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        reasonSpinner.setAdapter(reasonAdapter);
        showLoading();
        // The reply arrives in onOrderDetailResult.
        presenter.getOrderDetail(buildIdJson(orderId));
    }

    @Override
    public void setListener() {
        reasonSpinner.setOnSpinnerItemSelectedListener(new OnSpinnerItemSelectedListener() {
            @Override
            public void onItemSelected(NiceSpinner parent, View view, int position, long id) {
                selectedReasonIndex = position;
            }
        });
        ivUpload.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                ViewAspect.onViewClicked(this, v);
                // Permissions are requested before the picker dialog opens; if they are refused,
                // only a toast appears.
                rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            showPhotoDialog();
                        } else {
                            ToastUtils.show("请授权访问照片权限哦！");
                        }
                    }
                });
            }
        });
        tvAppeal.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                ViewAspect.onViewClicked(this, v);
                // Checks run in order: description first, then photo. The reason needs no check
                // because selectedReasonIndex always has a value.
                if (TextUtils.isEmpty(etDescribe.getText())) {
                    ToastUtils.show("请输入具体描述");
                } else if (TextUtils.isEmpty(pictureUrl)) {
                    ToastUtils.show("请上传图片");
                } else {
                    // Wraps the last uploaded photo in a one-element array of {"Id", "Url"}.
                    JsonArray picture1Lst = new JsonArray();
                    JsonObject picture1 = new JsonObject();
                    picture1.addProperty("Id", pictureId);
                    picture1.addProperty("Url", pictureUrl);
                    picture1Lst.add(picture1);
                    showLoading();
                    presenter.submitAppeal(buildAppealData(orderId, selectedReasonIndex, etDescribe.getText().toString(), picture1Lst));
                }
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        tvOrderType = findViewById(R.id.tv_order_type);
        tvCompany = findViewById(R.id.tv_company);
        ivProductImg = findViewById(R.id.iv_product_img);
        tvName = findViewById(R.id.tv_name);
        tvCreateTime = findViewById(R.id.tv_create_time);
        tvNum = findViewById(R.id.tv_num);
        tvOrderNo = findViewById(R.id.tv_orderno);
        tvLockPrice = findViewById(R.id.tv_lock_price);
        tvOrderMoney = findViewById(R.id.tv_order_money);
        tvPriceText = findViewById(R.id.tv_price_text);
        tvOrderPrice = findViewById(R.id.tv_order_price);
        tvDiscountMoney = findViewById(R.id.tv_discount_money);
        tvPayType = findViewById(R.id.tv_pay_type);
        tvTakeGood = findViewById(R.id.tv_take_good);
        tvPayTime = findViewById(R.id.tv_pay_time);
        tvGoodMoney = findViewById(R.id.tv_good_money);
        tvGoodType = findViewById(R.id.tv_good_type);
        tvWithholdingAmount = findViewById(R.id.tv_withholding_amount);
        tvActualAmount = findViewById(R.id.tv_actual_amounte);
        llBottom = findViewById(R.id.ll_bottom);
        reasonSpinner = findViewById(R.id.vocationSpinner);
        etDescribe = findViewById(R.id.et_describe);
        ivUpload = findViewById(R.id.iv_upload);
        tvAppeal = findViewById(R.id.tv_appeal);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public String getTitleString() {
        return "订单详情";
    }

    /**
     * Returns {"Data": id}. Gson stores a null id as JSON null instead of omitting the key.
     */
    private JsonObject buildIdJson(String id) {
        JsonObject json = new JsonObject();
        try {
            json.addProperty("Data", id);
            return json;
        } catch (JsonIOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Produces {"Data": {"OrderId", "ReasonType", "Reason", "Picture1Lst"}}. ReasonType is the
     * spinner index, and Reason is the free-text description.
     */
    private JsonObject buildAppealData(String orderId, int reasonType, String reason, JsonArray picture1Lst) {
        JsonObject json = new JsonObject();
        JsonObject data = new JsonObject();
        try {
            data.addProperty("OrderId", orderId);
            data.addProperty("ReasonType", reasonType);
            data.addProperty("Reason", reason);
            data.add("Picture1Lst", picture1Lst);
            json.add("Data", data);
            LogUtil.d("DemoUser", "String.valueOf(json)=" + json);
            return json;
        } catch (JsonIOException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onOrderDetailResult(BaseResultData data) {
        if (ApiConstants.STATE_SUCCESS == data.getState()) {
            // Turns the generic result into a typed bean by writing it back to JSON and parsing it
            // as ChuOrderInfoBean.
            ChuOrderInfoBean infoBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(data), ChuOrderInfoBean.class);
            tvOrderType.setText(infoBean.getData().getOrderEntity1().getOrderStatusStr());
            tvCompany.setText(infoBean.getData().getOrderEntity1().getEnterpriseName());
            // A null image path or a path of "/" shows the bundled default; any other path is
            // appended to the image base URL.
            if (infoBean.getData().getOrderEntity1().getProductImg() == null || infoBean.getData().getOrderEntity1().getProductImg().equals("/")) {
                Glide.with(this).load(R.mipmap.ic_default).into(ivProductImg);
            } else {
                Glide.with(this).load(ApiConstants.getImageBaseUrl() + infoBean.getData().getOrderEntity1().getProductImg()).into(ivProductImg);
            }
            tvName.setText(infoBean.getData().getOrderEntity1().getProductName());
            tvCreateTime.setText(infoBean.getData().getOrderEntity1().getCreateTime());
            tvNum.setText(infoBean.getData().getOrderEntity1().getQuantity()+"吨");
            tvOrderNo.setText(infoBean.getData().getOrderEntity1().getId());
            // An OfflineProId with OrderType 3 gives "定金锁价"; an OfflineProId with any other type
            // gives "全款锁价". Both cases use the "定金券单价：" price label. Without an OfflineProId, the
            // screen shows "全款锁价" with "成交单价：".
            if (infoBean.getData().getOrderEntity1().getOfflineProId() != null) {
                if (infoBean.getData().getOrderEntity1().getOrderType() == 3) {
                    tvLockPrice.setText("定金锁价");
                } else {
                    tvLockPrice.setText("全款锁价");
                }
                tvPriceText.setText("定金券单价：");
            } else {
                tvLockPrice.setText("全款锁价");
                tvPriceText.setText("成交单价：");
            }

            tvOrderPrice.setText(infoBean.getData().getOrderEntity1().getPriceStr() + "元");
            tvDiscountMoney.setText(infoBean.getData().getOrderEntity1().getPreferentialPriceStr() + "元");
            // LibraryType 1 shows the server's pay-type text. Otherwise only an OfflineProId with
            // OrderType 3 shows "平台余额支付", and every other case shows "库区余额支付".
            if (infoBean.getData().getOrderEntity1().getLibraryType() == 1) {
                tvPayType.setText(infoBean.getData().getOrderEntity1().getPayTypeText());
            } else {
                if (infoBean.getData().getOrderEntity1().getOfflineProId() != null) {
                    if (infoBean.getData().getOrderEntity1().getOrderType() == 3) {
                        tvPayType.setText("平台余额支付");
                    } else {
                        tvPayType.setText("库区余额支付");
                    }
                } else {
                    tvPayType.setText("库区余额支付");
                }
            }
            tvTakeGood.setText(infoBean.getData().getOrderEntity1().getLoginPortName());
            tvPayTime.setText(infoBean.getData().getOrderEntity1().getPaymentTime());
            tvGoodMoney.setText(infoBean.getData().getOrderEntity1().getPaymentAmout() + "元");
            tvGoodType.setText(infoBean.getData().getOrderEntity1().getPaymentTypeForOnlineStr());
            tvWithholdingAmount.setText(infoBean.getData().getOrderEntity1().getEstimateQuantity() + "吨");
            tvActualAmount.setText(infoBean.getData().getOrderEntity1().getActualQuantity() + "吨");
        } else {
            // On failure the server message is shown, and the views keep their layout contents.
            ToastUtils.show(data.getMessage());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @NonNull Intent data) {
        // Handles only successful picker results. Each selected file becomes its own multipart
        // part named "file" and its own upload, and each upload that succeeds overwrites pictureId
        // and pictureUrl, so the one whose reply arrives last is the one submitted.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            for (int i = 0; i < selectList.size(); i++) {
                RequestBody photoRequestBody = RequestBody.create(MediaType.parse("image/*"), new File(selectList.get(i).getPath()));
                MultipartBody.Part photo = MultipartBody.Part.createFormData("file", new File(selectList.get(i).getPath()).getName(), photoRequestBody);
                showLoading();
                presenter.uploadImage(photo);
            }
        }
        // Calls the base class so its own result handling still runs.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onUploadImageResult(BaseResultData data) {
        if (ApiConstants.STATE_SUCCESS == data.getState()) {
            // Uses the same convert-through-JSON step as the detail result, then shows the
            // uploaded image in place of the upload button's picture.
            UpLoadImageBean bean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(data), UpLoadImageBean.class);
            pictureId = bean.getData().getId();
            pictureUrl = bean.getData().getUrl();
            Glide.with(this).load(ApiConstants.getImageBaseUrl() + pictureUrl).into(ivUpload);
        } else {
            // Clearing both fields makes the submit handler reject the appeal until a new upload
            // succeeds.
            pictureId = "";
            pictureUrl = "";
            ToastUtils.show("图片有误，请重新上传！");
        }
    }

    @Override
    public void onSubmitAppealResult(BaseResultData data) {
        // The server message is shown whether or not the appeal succeeded.
        ToastUtils.show(data.getMessage());
        if (ApiConstants.STATE_SUCCESS == data.getState()) {
            // Result code 103 tells the caller that an appeal went through before this screen
            // closes.
            setResult(103);
            finish();
        }
    }

    /**
     * 显示选择图片的dialog
     */
    private void showPhotoDialog() {
        // The dialog reports which button was pressed: id_btn_select opens the gallery and
        // id_btn_photo opens the camera. Each path requests the camera and storage permissions
        // again before launching, and both pass the compress directory to PhotoPicker.
        PhotoSelectDialog dialog = new PhotoSelectDialog(this);
        dialog.setOnPhotoOrVideoClickListener(new PhotoSelectDialog.OnPhotoOrVideoClickListener() {

            @Override
            public void onPhotoOrVideoClick(int viewId) {
                switch (viewId) {
                    case R.id.id_btn_select:
                        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (aBoolean) {
                                    PhotoPicker.openGallery(OrderDetailActivity.this, null, true, 1, false, FileUtil.getCompressDir().getPath(), null);
                                } else {
                                    ToastUtils.show("请申请相册权限！");
                                }
                            }
                        });
                        break;
                    case R.id.id_btn_photo:
                        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (aBoolean) {
                                    PhotoPicker.openCamera(OrderDetailActivity.this, null, ".png", FileUtil.getCameraDir().getPath(), false, FileUtil.getCompressDir().getPath());
                                } else {
                                    ToastUtils.show("请申请拍照权限!");
                                }
                            }
                        });
                        break;
                }
            }
        });
        dialog.show();
    }
}
