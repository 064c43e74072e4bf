/*
 * Lets the user view, upload, delete and submit the qualification documents of one enterprise,
 * with one list row per bound qualification. setupComponent reads the enterprise id and name
 * extras, creates QualiAdapter and asks the presenter for the list. The presenter answers through
 * the UploadQualiContract.View callbacks: the list result is stored in memberInfo and its
 * BindQualifications list is fed to the adapter. Each row click stores selectedPosition, and the
 * time picker, the photo result and the upload and delete results all use it to choose which entry
 * of memberInfo to edit in place before notifying the adapter. A photo goes from permission
 * request to PhotoSelectDialog, then camera or gallery, onActivityResult, uploadPicture and
 * finally onUploadPictureResult.
 */
package com.lordera.oileshopbuyer.mine.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.lordera.oileshopbuyer.R;
import com.lordera.oileshopbuyer.bean.BaseResultData;
import com.lordera.oileshopbuyer.mine.bean.ComMemberInfo;
import com.lordera.oileshopbuyer.mine.bean.UpLoadImageBean;
import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import common.WEActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import unnamed.AppComponent;
import unnamed.ApiConstants;
import io.reactivex.functions.Consumer;
import unnamed.DaggerUploadQualiComponent;
import unnamed.FileUtil;
import unnamed.Logger;
import androidx.annotation.NonNull;
import unnamed.PhotoPicker;
import unnamed.PhotoSelectDialog;
import unnamed.QualiAdapter;
import unnamed.TimePickerDialog;
import unnamed.ToastUtils;
import unnamed.GsonUtils;
import unnamed.UploadQualiContract;
import unnamed.UploadQualiModule;
import unnamed.UploadQualiPresenter;

public class UploadQualiActivity extends WEActivity<UploadQualiPresenter> implements UploadQualiContract.View {

    public TextView companyNameView;
    public RecyclerView contentList;
    /**
     * Comes from the "id" extra. It is sent as Data in every list query and as CustomId in every
     * submission.
     */
    public String enterpriseId;
    public String companyName;
    public QualiAdapter qualiAdapter;
    /**
     * Stays -1 until a row is clicked. After that it indexes BindQualifications, and a later click
     * moves it, which changes the row a pending result will update.
     */
    public int selectedPosition = -1;
    /**
     * Stays null until the first successful list result. openTimePicker's callback checks it for
     * null; the other callbacks read it directly.
     */
    public ComMemberInfo memberInfo;

    @Override
    public int getLayoutId() {
        return R.layout.layout_upload_quali;
    }

    @Override
    public void initData() {

    }


    @Override
    public void setupComponent() {
        // Uses companyNameView and contentList, so initView must have bound them first. A missing
        // "company" extra is concatenated as the text "null".
        enterpriseId = getIntent().getStringExtra("id");
        companyName = getIntent().getStringExtra("company");
        companyNameView.setText("公司名称：" + companyName);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(UploadQualiActivity.this);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        contentList.setLayoutManager(linearLayoutManager);
        qualiAdapter = new QualiAdapter(this, R.layout.item_upload_quali);
        contentList.setAdapter(qualiAdapter);
        showLoading();
        // The list loads once here. The same wrapped id request is sent again after each
        // successful submission.
        mPresenter.queryQualiList(wrapData(enterpriseId));
    }

    @Override
    public void initListeners() {
        qualiAdapter.setOnItemClickListener(new QualiAdapter.OnItemClickListener() {
            @Override
            public void onPictureClick(ComMemberInfo.DataBean.BindQualificationsBean bean, final int position) {
                // Stored before the permission prompt, so the photo that eventually comes back in
                // onActivityResult is uploaded for this row.
                selectedPosition = position;
                if (bean.getPicture() == null) {
                    // RxPermissions emits true only when every listed permission is granted, and
                    // the photo dialog opens only in that case.
                    rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(new Consumer<Boolean>() {
                                @Override
                                public void accept(Boolean hasPermission) throws Exception {
                                    if (hasPermission) {
                                        UploadQualiActivity.this.showPhotoSelectDialog();
                                    } else {
                                        ToastUtils.show("请授权访问照片权限哦！");
                                    }
                                }
                            });
                } else {
                    ArrayList<String> images = new ArrayList<>();
                    // The stored URL is relative, so it is prefixed with the image base URL; the
                    // viewer gets a single-item list starting at index 0.
                    images.add(ApiConstants.getImageBaseUrl()+bean.getPicture().getUrl());
                    Intent intent = new Intent(UploadQualiActivity.this, ImageEnlargeActivity.class);
                    intent.putExtra("images", images);
                    intent.putExtra("pos", 0);
                    intent.putExtra("isToDownload", false);
                    UploadQualiActivity.this.startActivity(intent);
                }

            }

            @Override
            public void onDeletePictureClick(ComMemberInfo.DataBean.BindQualificationsBean bean, int position) {
                // Deletion runs only when the position is inside the list and its entry is
                // non-null. The request carries that entry's picture id wrapped as Data.
                if (memberInfo.getData().getBindQualifications().size() > position && memberInfo.getData().getBindQualifications().get(position) != null) {
                    selectedPosition = position;
                    mPresenter.deletePicture(wrapData(memberInfo.getData().getBindQualifications().get(position).getPicture().getId()));
                }
            }

            @Override
            public void onEndTimeClick(int id, ComMemberInfo.DataBean.BindQualificationsBean bean, int position) {
                selectedPosition = position;
                // The view id from the adapter is passed through, and openTimePicker acts only
                // when it equals R.id.tv_end_time; no item list is supplied.
                UploadQualiActivity.this.openTimePicker(id, null, true, "tv_end_time");
            }

            @Override
            public void onSubmitClick(ComMemberInfo.DataBean.BindQualificationsBean bean, final int position) {
                JsonObject imageData = new JsonObject();
                showLoading();
                // With a picture, its Id and Url go into a small object. Without one, Picture is
                // sent as a JSON null. All other fields come straight from the row, with the
                // enterprise id as CustomId.
                if (bean.getPicture() != null) {
                    imageData.addProperty("Id", bean.getPicture().getId());
                    imageData.addProperty("Url", bean.getPicture().getUrl());
                    mPresenter.createQualification(
                            UploadQualiActivity.this.buildQualiData(bean.getCeName(), enterpriseId, bean.getExpirationTime(),
                                    bean.getId(), bean.getName(), imageData, bean.getQualificationId()));
                } else {
                    mPresenter.createQualification(
                            UploadQualiActivity.this.buildQualiData(bean.getCeName(), enterpriseId, bean.getExpirationTime(),
                                    bean.getId(), bean.getName(), null, bean.getQualificationId()));
                }
            }
        });
    }

    /**
     * Produces {"Data": data}, with a null argument stored as a JSON null. The method returns null
     * only if JsonIOException is caught.
     */
    private JsonObject wrapData(String data) {
        JsonObject wrapper = new JsonObject();
        try {
            wrapper.addProperty("Data", data);
            return wrapper;
        } catch (JsonIOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Nests the fields under "Data", keeping the JSON field names and casing shown. CustomType is
     * always the string "0".
     */
    private JsonObject buildQualiData(String ceName, String customId, String expirationTime,
                                      String id, String name, JsonObject picture, String qualificationId) {
        JsonObject body = new JsonObject();
        JsonObject data = new JsonObject();
        try {
            data.addProperty("CeName", ceName);
            data.addProperty("CustomId", customId);
            data.addProperty("CustomType", "0");
            data.addProperty("ExpirationTime", expirationTime);
            data.addProperty("Id", id);
            data.addProperty("Name", name);
            data.add("Picture", picture);
            data.addProperty("QualificationId", qualificationId);
            body.add("Data", data);
            return body;
        } catch (JsonIOException e) {
            e.printStackTrace();
        }
        return null;
    }


    @Override
    public void inject(AppComponent appComponent) {
        DaggerUploadQualiComponent.builder().appComponent(appComponent)
                .uploadQualiModule(new UploadQualiModule(this))
                .build()
                .inject(this);
    }


    @Override
    public void showMessage(String message) {
        Logger.i(message);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void showLoading() {
        // The null check lets this be called even when no loading dialog exists.
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        // Cancels only a dialog that is showing, so repeated calls are harmless.
        if (loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
    }


    @Override
    public void onQualiListResult(BaseResultData data) {
        // A non-success state leaves the list unchanged and shows no message.
        if (ApiConstants.STATE_SUCCESS == data.getState()) {
            // A round trip through Gson reparses the generic result as ComMemberInfo. Later
            // callbacks edit this list's entries in place and then refresh the adapter.
            memberInfo = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(data), ComMemberInfo.class);
            qualiAdapter.setNewData(memberInfo.getData().getBindQualifications());
        }
    }

    @Override
    public void onCreateResult(BaseResultData data) {
        if (ApiConstants.STATE_SUCCESS == data.getState()) {
            // A successful submission reloads the whole list from the server. The server message
            // is toasted whatever the state.
            mPresenter.queryQualiList(wrapData(enterpriseId));
        }
        ToastUtils.show(data.getMessage());
    }

    @Override
    public void onDeletePictureResult(BaseResultData data) {
        if (ApiConstants.STATE_SUCCESS == data.getState()) {
            // Clears the picture locally on the selected row instead of reloading the list.
            memberInfo.getData().getBindQualifications().get(selectedPosition).setPicture(null);
            qualiAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onUploadPictureResult(BaseResultData data) {
        if (ApiConstants.STATE_SUCCESS == data.getState()) {
            // The upload response is reparsed to read the new picture's Id and Url. They are
            // copied into a fresh PictureBean on the selected row, so a later submit sends them.
            UpLoadImageBean bean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(data), UpLoadImageBean.class);
            ComMemberInfo.DataBean.BindQualificationsBean.PictureBean picture = new ComMemberInfo
                    .DataBean.BindQualificationsBean.PictureBean();
            picture.setId(bean.getData().getId());
            picture.setUrl(bean.getData().getUrl());
            memberInfo.getData().getBindQualifications().get(selectedPosition).setPicture(picture);
            qualiAdapter.notifyDataSetChanged();
        } else {
            ToastUtils.show("图片有误，请重新上传！");
        }
    }

    @Override
    public void openIntent(Intent intent) {
        // The intent is logged first and then started through ToastUtils.startActivity.
        Logger.i(intent);
        ToastUtils.startActivity(intent);
    }

    @Override
    public String getToolbarTitle() {
        return "单个上传公司资质";
    }

    @Override
    public void initView() {
        super.initView();
        companyNameView = findViewById(R.id.tv_custom);
        contentList = findViewById(R.id.rv_content);
    }

    //选择时间
    private void openTimePicker(int id, List<?> items, boolean dateMode, String tag) {
        // Date mode comes from the caller, scrolling is non-cyclic and the item list is passed
        // through. For the end-time picker the items are null.
        TimePickerDialog dialog = new TimePickerDialog.TimePickerBuilder()
                .setDateMode(dateMode)
                .setMode(1)
                .setCyclic(false)
                .setData(items)
                .build();
        dialog.setOnSelectTimeListener(new TimePickerDialog.OnSelectTimeListener() {
            @Override
            public <T> void onSelect(String value, String date, T bean) {
                // Only the end-time view id is handled; any other id leaves the data untouched.
                switch (id) {
                    case R.id.tv_end_time://结束日期
                        if (memberInfo != null) {
                            memberInfo.getData().getBindQualifications().get(selectedPosition).setExpirationTime
                                    (value.replaceAll("[.]", "-"));
                            qualiAdapter.notifyDataSetChanged();
                        }
                        break;
                }
            }
        });
        // The tag names the dialog fragment in the support fragment manager.
        dialog.show(getSupportFragmentManager(), tag);
    }

    //图片选择
    private void showPhotoSelectDialog() {
        final PhotoSelectDialog photoSelectDialog = new PhotoSelectDialog(this);
        photoSelectDialog.setOnPhotoOrVideoClickListener(new PhotoSelectDialog.OnPhotoOrVideoClickListener() {
            @Override
            public void onPhotoOrVideoClick(int id) {
                switch (id) {
                    case R.id.id_btn_photo:
                        // Permissions are requested again here, because this dialog can also be
                        // reached after they were revoked.
                        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .subscribe(new Consumer<Boolean>() {
                                    @Override
                                    public void accept(Boolean hasPermission) throws Exception {
                                        if (hasPermission) {
                                            // The camera output is saved as .png in the camera
                                            // directory, with the compressed copy going to the
                                            // compress directory.
                                            PhotoPicker.openCamera(UploadQualiActivity.this, null,
                                                    ".png", FileUtil.getCameraDir().getPath(), false, FileUtil.getCompressDir().getPath());
                                        } else {
                                            ToastUtils.show("请申请拍照权限!");
                                        }
                                    }
                                });
                        break;
                    case R.id.id_btn_select:
                        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .subscribe(new Consumer<Boolean>() {
                                    @Override
                                    public void accept(Boolean hasPermission) throws Exception {
                                        if (hasPermission) {
                                            // The gallery picker also compresses into the compress
                                            // directory, and its result returns through
                                            // onActivityResult.
                                            PhotoPicker.openGallery(UploadQualiActivity.this, null, true,
                                                    1, false, FileUtil.getCompressDir().getPath(), null);
                                        } else {
                                            ToastUtils.show("请申请相册权限！");
                                        }
                                    }
                                });
                        break;
                }
            }
        });
        photoSelectDialog.show();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @NonNull Intent data) {
        // Only successful results with PictureConfig.CHOOSE_REQUEST are handled here. Every result
        // is still passed on to super.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> medias = PictureSelector.obtainMultipleResult(data);
                    // Each selected file becomes its own upload request for the same selected row.
                    for (int i = 0; i < medias.size(); i++) {
                        RequestBody imgBody = RequestBody.create(MediaType.parse("image/*"), new File(medias.get(i).getPath()));
                        MultipartBody.Part part = MultipartBody.Part.createFormData("file", new File(medias.get(i).getPath()).getName(), imgBody);
                        showLoading();
                        // An empty list skips the upload; any other case uses selectedPosition as
                        // the row index.
                        if (memberInfo.getData().getBindQualifications().size() > 0) {
                            mPresenter.uploadPicture(memberInfo.getData().getBindQualifications().get(selectedPosition).getId(), part);
                        }
                    }
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
