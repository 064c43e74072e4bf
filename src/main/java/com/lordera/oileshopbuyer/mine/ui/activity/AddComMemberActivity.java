/*
 * Shows a form for creating, changing or viewing one company record, chosen by the integer "page"
 * extra, and sends it to the server through the injected CompanyPresenter. Start-up loads the
 * record. fillForm then copies its ids into fields and requests the dependent city, area, bank
 * city and branch lists. Each list callback stores its list and turns the held id into a label. A
 * selector pick replaces an id, clears the levels beneath it and requests the next list. Photos
 * pass through a permission check, a source dialog, onActivityResult and an upload callback keyed
 * by pictureAction. Submission validates the required fields before posting one JSON body.
 */
package com.lordera.oileshopbuyer.mine.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lordera.oileshopbuyer.R;
import com.lordera.oileshopbuyer.bean.BaseResultData;
import com.lordera.oileshopbuyer.mine.bean.ComMemberInfo;
import com.lordera.oileshopbuyer.mine.bean.UpLoadImageBean;
import com.lordera.oileshopbuyer.productcenter.bean.SelectCompanyBean;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import common.WEActivity;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import unnamed.CompanyModule;
import unnamed.ApiConstants;
import unnamed.AppComponent;
import unnamed.CompanyContract;
import unnamed.CompanyPresenter;
import unnamed.ComponentBuilder;
import unnamed.FileUtil;
import unnamed.GsonUtils;
import unnamed.LogUtil;
import unnamed.Logger;
import unnamed.PhotoPicker;
import unnamed.PhotoSelectDialog;
import unnamed.QualificationAdapter;
import unnamed.SingleClick;
import unnamed.TimePickerDialog;
import unnamed.ToastUtils;

/**
 * Acts as the View side of CompanyContract: the presenter delivers each server reply to one of the
 * on... callbacks here. This class is also the click listener for each view registered in
 * bindListeners. Screen state lives in public fields shared between those callbacks and the click
 * handler.
 */
public class AddComMemberActivity extends WEActivity<CompanyPresenter> implements CompanyContract.View, View.OnClickListener {
    /**
     * Shows companyData's BindQualifications rows. It is created in initData with pageType. The
     * date, picture and delete callbacks change rows of companyData's list and then call
     * notifyDataSetChanged.
     */
    public QualificationAdapter qualificationAdapter;
    /**
     * Record returned by getCompanyInfo; null until onCompanyDataLoaded succeeds. Submission, the
     * qualification delete and upload paths, and the mode 1 name check dereference it, so they
     * rely on that load having finished.
     */
    public ComMemberInfo.DataBean companyData;
    public TextView titleView;
    public TextView submitView;
    public EditText companyName;
    public EditText simpleName;
    public EditText englishName;
    public TextView provinceView;
    public TextView cityView;
    public TextView areaView;
    public TextView bankProvinceView;
    public TextView bankCityView;
    public EditText address;
    public EditText legalPerson;
    public EditText phone;
    public EditText fax;
    public EditText postcode;
    public EditText bankAccount;
    public TextView bankNameView;
    public TextView bankBranchView;
    public EditText certificateNo;
    public EditText organizationCode;
    public ImageView onlyLicenseSwitch;
    public EditText businessLicense;
    public LinearLayout certificateLayout;
    public LinearLayout organizationLayout;
    public RecyclerView contentRecycler;
    public TextView businessLicenseTimeView;
    public TextView accountBankTimeView;
    public ImageView businessLicenseImage;
    public ImageView bankPermitImage;
    /**
     * Mirrors the switch image: true hides certificateLayout, so the tax number is not asked for
     * on submit, and false shows it. Set from the record in fillForm and toggled by the iv_three
     * click.
     */
    public boolean onlyBusinessLicense = false;
    /**
     * Which upload is pending: 0 for none, 1 for the business licence, 2 for the bank permit, and
     * position + 3 for a qualification row, so row 0 gives 3 and row 4 gives 7. onActivityResult
     * and both upload callbacks branch on it.
     */
    public int pictureAction = 0;
    /**
     * Row of the qualification last touched. It is set before a date picker, photo picker or
     * delete starts. The later callbacks index companyData's qualification list with it, so it
     * must still point at the same row when they run.
     */
    public int selectedQualificationIndex = -1;
    public int pageType = 0; // 0为创建企业，1为变更，2为详情， 默认0，
    /**
     * Record id from the rowId extra. In modes 1 and 2 it is wrapped as {"Data": rowId} to load
     * the record.
     */
    public String rowId;
    /**
     * Server ids of the current region picks, kept apart from the TextViews that show their
     * labels. Submission sends these ids, while validation checks the labels.
     */
    public String provinceId;
    public String cityId;
    public String areaId;
    /**
     * Each list stays null until its callback arrives. While a list is null, its click shows a
     * loading toast instead of opening the selector. A new parent pick sets the child lists back
     * to null.
     */
    public SelectCompanyBean provinceList;
    public SelectCompanyBean cityList;
    public SelectCompanyBean areaList;
    public SelectCompanyBean bankProvinceList;
    public SelectCompanyBean bankCityList;
    public String bankProvinceId;
    public String bankCityId;
    public SelectCompanyBean bankNameList;
    public SelectCompanyBean bankBranchList;
    public String bankId;
    public String bankBranchId;
    /**
     * Id and relative url of each certificate image. The url is appended to
     * ApiConstants.getImageBaseUrl() for display, and both values are sent as a one-element array
     * on submit.
     */
    public String businessLicensePicId;
    public String businessLicensePicUrl;
    public String bankPicId;
    public String bankPicUrl;

    @Override
    public String getPageTitle() {
        // Returns the same title for every mode; initData sets different text on titleView for
        // modes 1 and 2.
        return "新增企业";
    }

    /**
     * Builds {"Data":{"BankId":..., "CityId":...}} for the branch lookup. The first argument is
     * the bank id held in bankId.
     */
    private JsonObject buildBankJson(String bankId, String bankCityId) {
        JsonObject obj = new JsonObject();
        JsonObject data = new JsonObject();
        try {
            data.addProperty("BankId", bankId);
            data.addProperty("CityId", bankCityId);
            obj.add("Data", data);
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
        return obj;

    }

    @Override
    public void onBankNameList(BaseResultData result) {
        // Both the success and the accepted state count as a usable list. The whole result is
        // serialised and read back as SelectCompanyBean to get typed entries with id and label.
        // Only change and detail modes match the stored bankId to show its label; create mode only
        // caches the list for the selector.
        if (ApiConstants.STATE_SUCCESS == result.getState() || ApiConstants.STATE_ACCEPTED == result.getState()) {
            bankNameList = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(result), SelectCompanyBean.class);
            if (pageType == 1 || pageType == 2) {
                for (SelectCompanyBean.DataBean bankNameBean : bankNameList.getData()) {
                    // bankId holds the bank's id from this list, not its display text.
                    if (bankNameBean.getId().equals(bankId)) {
                        bankNameView.setText(bankNameBean.getLabel());
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void onBankCityList(BaseResultData result) {
        if (ApiConstants.STATE_SUCCESS == result.getState() || ApiConstants.STATE_ACCEPTED == result.getState()) {
            // Arrives after fillForm asks for the cities of bankProvinceId, or after a new bank
            // province pick. The label lookup runs only in modes 1 and 2, so in mode 0 the view
            // keeps the text the selector set.
            bankCityList = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(result), SelectCompanyBean.class);
            if (pageType == 1 || pageType == 2) {
                for (SelectCompanyBean.DataBean bankCityBean : bankCityList.getData()) {
                    if (bankCityBean.getId().equals(bankCityId)) {
                        bankCityView.setText(bankCityBean.getLabel());
                        break;
                    }
                }
            }
        }
    }

    /**
     * Wraps a single value as {"Data": value}. Gson's addProperty stores a null string as JSON
     * null, so a call made with no selection still builds a body.
     */
    private JsonObject buildDataJson(String dataProperty) {
        JsonObject obj = new JsonObject();
        try {
            obj.addProperty("Data", dataProperty);
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
        return obj;
    }

    @Override
    public void onBankBranchList(BaseResultData result) {
        if (ApiConstants.STATE_SUCCESS == result.getState() || ApiConstants.STATE_ACCEPTED == result.getState()) {
            // The branch list depends on both bank and bank city, so it is requested only when
            // both ids are set. An empty list makes the branch click show a no-data toast rather
            // than an empty selector.
            bankBranchList = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(result), SelectCompanyBean.class);
            if (pageType == 1 || pageType == 2) {
                for (SelectCompanyBean.DataBean bankBranchBean : bankBranchList.getData()) {
                    if (bankBranchBean.getId().equals(bankBranchId)) {
                        bankBranchView.setText(bankBranchBean.getLabel());
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void onCompanyDataLoaded(BaseResultData result) {
        // Only STATE_SUCCESS is accepted here, unlike the list callbacks. The record is kept even
        // in create mode, because its qualification list feeds the adapter and is what submission
        // posts. The bank, province and bank province lists are requested only after fillForm has
        // stored the ids, so their label lookups can match them.
        if (ApiConstants.STATE_SUCCESS == result.getState()) {
            ComMemberInfo comMemberInfo = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(result), ComMemberInfo.class);
            companyData = comMemberInfo.getData();
            if (pageType != 0) {
                // Mode 0 skips this, so a new form starts empty and no dependent lists are
                // requested.
                fillForm(companyData);
            }
            presenter.getBankList(new JsonObject());
            presenter.getProvinceList(new JsonObject());
            presenter.getBankProvinceList(new JsonObject());
            // Rows come from the record's qualification list. Later edits go through
            // companyData.getBindQualifications() and refresh the adapter with
            // notifyDataSetChanged.
            qualificationAdapter.setNewData(comMemberInfo.getData().getBindQualifications());
        }
    }

    /**
     * Copies the ids first so the list callbacks can match them. It then requests the lists for
     * the stored parents: cities of the province, areas of the city, bank cities of the bank
     * province, and branches when bank and bank city are both known. Text fields are set straight
     * from the record. Only the first entry of each picture list is used for the licence and bank
     * permit images.
     */
    private void fillForm(ComMemberInfo.DataBean companyData) {
        bankId = companyData.getBank();
        bankBranchId = companyData.getAccountBank();
        provinceId = companyData.getProvince();
        cityId = companyData.getCity();
        areaId = companyData.getAreaId();
        bankProvinceId = companyData.getBankProvince();
        bankCityId = companyData.getBankCity();
        presenter.getCityList(buildDataJson(provinceId));
        presenter.getAreaList(buildDataJson(cityId));
        presenter.getBankCityList(buildDataJson(bankProvinceId));
        if (bankId != null && bankCityId != null)
            presenter.getBankBranchList(buildBankJson(bankId, bankCityId));
        companyName.setText(companyData.getName());
        simpleName.setText(companyData.getSimpleName());
        englishName.setText(companyData.getEnglishName());
        address.setText(companyData.getAdress());
        legalPerson.setText(companyData.getJuridicalPerson());
        phone.setText(companyData.getPhone());
        fax.setText(companyData.getFax());
        postcode.setText(companyData.getZipCode());
        bankAccount.setText(companyData.getAccount());
        businessLicense.setText(companyData.getBusinessLicense());
        // Flag, switch image and certificate visibility are set together here and in the iv_three
        // click. Submit checks the visibility, not the flag, to decide whether the tax number is
        // required.
        if (companyData.isOnlyBusinessLicense()) {
            onlyBusinessLicense = true;
            onlyLicenseSwitch.setImageResource(R.mipmap.switch_open);
            certificateLayout.setVisibility(View.GONE);
        } else {
            onlyBusinessLicense = false;
            onlyLicenseSwitch.setImageResource(R.mipmap.switch_clo);
            certificateLayout.setVisibility(View.VISIBLE);
            // The tax number is filled only when its layout is shown.
            certificateNo.setText(companyData.getDutyParagraph());
        }
        businessLicenseTimeView.setText(companyData.getBusinessLicenseTime());
        accountBankTimeView.setText(companyData.getAccountBankTime());
        businessLicensePicId = companyData.getBusinessLicensePic().get(0).getId();
        businessLicensePicUrl = companyData.getBusinessLicensePic().get(0).getUrl();
        bankPicId = companyData.getBankPic().get(0).getId();
        bankPicUrl = companyData.getBankPic().get(0).getUrl();
        // Stored urls are relative. The image base url is put in front before Glide loads them,
        // the same way as for the other pictures on this screen.
        Glide.with(this).load(ApiConstants.getImageBaseUrl() + businessLicensePicUrl).into(businessLicenseImage);
        Glide.with(this).load(ApiConstants.getImageBaseUrl() + bankPicUrl).into(bankPermitImage);
    }

    @Override
    public void onProvinceList(BaseResultData result) {
        // The province list comes from the empty-body request in onCompanyDataLoaded. Matching it
        // against provinceId fills the label only when a record was loaded, in modes 1 and 2.
        if (ApiConstants.STATE_SUCCESS == result.getState() || ApiConstants.STATE_ACCEPTED == result.getState()) {
            provinceList = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(result), SelectCompanyBean.class);
            if (pageType == 1 || pageType == 2) {
                for (SelectCompanyBean.DataBean provinceBean : provinceList.getData()) {
                    if (provinceBean.getId().equals(provinceId)) {
                        provinceView.setText(provinceBean.getLabel());
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void onCityList(BaseResultData result) {
        if (ApiConstants.STATE_SUCCESS == result.getState() || ApiConstants.STATE_ACCEPTED == result.getState()) {
            // The label lookup uses cityId. After a province pick cityId is null, so the loop
            // finds no match and the cleared view stays empty.
            cityList = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(result), SelectCompanyBean.class);
            if (pageType == 1 || pageType == 2) {
                for (SelectCompanyBean.DataBean cityBean : cityList.getData()) {
                    if (cityBean.getId().equals(cityId)) {
                        cityView.setText(cityBean.getLabel());
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void onAreaList(BaseResultData result) {
        if (ApiConstants.STATE_SUCCESS == result.getState() || ApiConstants.STATE_ACCEPTED == result.getState()) {
            // Areas arrive for the current cityId, either from fillForm or after a city pick. In
            // modes 1 and 2 the stored areaId is turned into its label.
            areaList = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(result), SelectCompanyBean.class);
            if (pageType == 1 || pageType == 2) {
                for (SelectCompanyBean.DataBean areaBean : areaList.getData()) {
                    if (areaBean.getId().equals(areaId)) {
                        areaView.setText(areaBean.getLabel());
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void onBankProvinceList(BaseResultData result) {
        if (ApiConstants.STATE_SUCCESS == result.getState() || ApiConstants.STATE_ACCEPTED == result.getState()) {
            // Loaded once from onCompanyDataLoaded. In modes 1 and 2 bankProvinceId is matched so
            // the bank province label shows.
            bankProvinceList = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(result), SelectCompanyBean.class);
            if (pageType == 1 || pageType == 2) {
                for (SelectCompanyBean.DataBean bankProvinceBean : bankProvinceList.getData()) {
                    if (bankProvinceBean.getId().equals(bankProvinceId)) {
                        bankProvinceView.setText(bankProvinceBean.getLabel());
                        break;
                    }
                }
            }
        }
    }

    /**
     * Puts each argument under Data with the server's field names, including the spelling Adress;
     * null strings become JSON null. The picture and qualification arrays are added as given. The
     * whole body is written to the debug log before it is returned.
     */
    private JsonObject buildCompanyJson(String name, String simpleName, String englishName, String code
            , String businessLicense, String dutyParagraph, String contactCardId, String contactsEmail, String adress
            , String juridicalPerson, String phone, String fax, String zipCode, String account, String bank
            , String accountBank, String state, String id, String province, String city, String areaId, String bankProvince
            , String bankCity, String contactsName, int contactCardType, boolean isLicense, String businessTime
            , String accountBankTime, JsonArray businessLicenseJson, JsonArray bankPicJson, JsonArray qualificationJsons) {
        JsonObject json = new JsonObject();
        JsonObject data = new JsonObject();
        try {
            data.addProperty("Name", name);
            data.addProperty("SimpleName", simpleName);
            data.addProperty("EnglishName", englishName);
            data.addProperty("Code", code);
            data.addProperty("BusinessLicense", businessLicense);
            data.addProperty("DutyParagraph", dutyParagraph);
            data.addProperty("ContactCardId", contactCardId);
            data.addProperty("ContactsEmail", contactsEmail);
            data.addProperty("Adress", adress);
            data.addProperty("JuridicalPerson", juridicalPerson);
            data.addProperty("Phone", phone);
            data.addProperty("Fax", fax);
            data.addProperty("ZipCode", zipCode);
            data.addProperty("Account", account);
            data.addProperty("Bank", bank);
            data.addProperty("AccountBank", accountBank);
            data.addProperty("State", state);
            data.addProperty("Id", id);
            data.addProperty("Province", province);
            data.addProperty("City", city);
            data.addProperty("AreaId", areaId);
            data.addProperty("BankProvince", bankProvince);
            data.addProperty("BankCity", bankCity);
            data.addProperty("ContactsName", contactsName);
            // Both submit paths pass 0 here.
            data.addProperty("ContactCardType", contactCardType);
            data.addProperty("OnlyBusinessLicense", isLicense);
            data.addProperty("BusinessLicenseTime", businessTime);
            data.addProperty("AccountBankTime", accountBankTime);
            data.add("BusinessLicensePic", businessLicenseJson);
            data.add("BankPic", bankPicJson);
            data.add("BindQualifications", qualificationJsons);
            json.add("Data", data);
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
        LogUtil.d("DevLog", "String.valueOf(json)=" + json);
        return json;

    }

    @Override
    public void bindListeners() {
        // Registers this activity for each tappable view, so onClick dispatches on the view id. It
        // reads qualificationAdapter and pageType, both set in initData, so initData must run
        // first.
        submitView.setOnClickListener(this);
        provinceView.setOnClickListener(this);
        cityView.setOnClickListener(this);
        areaView.setOnClickListener(this);
        bankProvinceView.setOnClickListener(this);
        bankCityView.setOnClickListener(this);
        bankNameView.setOnClickListener(this);
        bankBranchView.setOnClickListener(this);
        onlyLicenseSwitch.setOnClickListener(this);
        businessLicenseTimeView.setOnClickListener(this);
        accountBankTimeView.setOnClickListener(this);
        businessLicenseImage.setOnClickListener(this);
        bankPermitImage.setOnClickListener(this);
        // Each row callback records the row position in selectedQualificationIndex before any
        // asynchronous step starts, because the picker, upload and delete replies read only that
        // index.
        qualificationAdapter.setOnItemActionListener(new QualificationAdapter.OnItemActionListener() {
            @Override
            public void onTimeClick(int viewId, ComMemberInfo.DataBean.BindQualificationsBean item, int position) {
                selectedQualificationIndex = position;
                // Date mode with no items. The id tv_end_time routes the pick to the qualification
                // branch of the selector callback.
                showSelector(viewId, null, true, "tv_end_time");
            }

            @Override
            public void onPictureClick(ComMemberInfo.DataBean.BindQualificationsBean item, int position) {
                selectedQualificationIndex = position;
                switch (pageType) {
                    case 0:
                    case 1:
                        // In editable modes, a row with no picture asks for camera and storage
                        // permission and then opens the source dialog. A row that already has a
                        // picture opens the enlarged view instead, so a picture is replaced by
                        // deleting it and tapping again.
                        if (item.getPicture() == null) {
                            rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    .subscribe(new Consumer<Boolean>() {
                                        @Override
                                        public void accept(Boolean aBoolean) throws Exception {
                                            if (aBoolean) {
                                                // Offset by 3 so a qualification upload never takes
                                                // the values 0, 1 or 2; row 2 gives 5.
                                                pictureAction = position + 3;
                                                showPhotoDialog();
                                            } else {
                                                ToastUtils.show("请授权访问照片权限哦！");
                                            }
                                        }
                                    });
                        } else {
                            List<String> images = new ArrayList<>();
                            images.add(ApiConstants.getImageBaseUrl() + item.getPicture().getUrl());
                            Intent intent = new Intent(AddComMemberActivity.this, ImageEnlargeActivity.class);
                            // ImageEnlargeActivity gets a one-item list with the full url, start
                            // position 0 and downloading turned off.
                            intent.putExtra("images", (ArrayList<String>) images);
                            intent.putExtra("pos", 0);
                            intent.putExtra("isToDownload", false);
                            startActivity(intent);
                        }
                        break;
                    // Detail mode only views pictures; a tap on a row with no picture is ignored.
                    case 2:
                        if (item.getPicture() == null)
                            return;
                        List<String> images = new ArrayList<>();
                        images.add(ApiConstants.getImageBaseUrl() + item.getPicture().getUrl());
                        Intent intent = new Intent(AddComMemberActivity.this, ImageEnlargeActivity.class);
                        intent.putExtra("images", (ArrayList<String>) images);
                        intent.putExtra("pos", 0);
                        intent.putExtra("isToDownload", false);
                        startActivity(intent);
                        break;
                }
            }

            @Override
            public void onPictureDelete(ComMemberInfo.DataBean.BindQualificationsBean item, int position) {
                // Positions past the end of the list and null rows are ignored. The delete request
                // carries the picture id. onPictureDeleted clears that row's picture only after
                // the server reports success.
                if (companyData.getBindQualifications().size() <= position || companyData.getBindQualifications().get(position) == null)
                    return;
                selectedQualificationIndex = position;
                presenter.deletePicture(buildDataJson(companyData.getBindQualifications().get(position).getPicture().getId()));
            }
        });

        // The name is checked with the server each time the field loses focus; an empty name only
        // shows a toast. In change mode the request also carries the record id, as built in
        // buildCompanyNameJson.
        companyName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            @SingleClick
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (TextUtils.isEmpty(companyName.getText())) {
                        ToastUtils.show("企业名称不能为空");
                        return;
                    }
                    presenter.checkCompanyName(buildCompanyNameJson(companyName.getText().toString()));
                }
            }
        });

        // Detail mode locks the fields after the listeners are set. The two certificate images
        // keep their listeners, because onClick opens them for viewing in mode 2.
        if (pageType == 2) {
            disableEditing();
        }
    }

    /**
     * EditTexts get both setClickable(false) and setEnabled(false), so they take no focus or
     * input. Selector TextViews and the switch only lose clickability. The qualification rows are
     * not touched here; the adapter received pageType in initData.
     */
    private void disableEditing() {
        provinceView.setClickable(false);
        cityView.setClickable(false);
        areaView.setClickable(false);
        bankProvinceView.setClickable(false);
        bankCityView.setClickable(false);
        bankNameView.setClickable(false);
        bankBranchView.setClickable(false);
        companyName.setClickable(false);
        companyName.setEnabled(false);
        simpleName.setClickable(false);
        simpleName.setEnabled(false);
        englishName.setClickable(false);
        englishName.setEnabled(false);
        address.setClickable(false);
        address.setEnabled(false);
        legalPerson.setClickable(false);
        legalPerson.setEnabled(false);
        phone.setClickable(false);
        phone.setEnabled(false);
        fax.setClickable(false);
        fax.setEnabled(false);
        postcode.setClickable(false);
        postcode.setEnabled(false);
        bankAccount.setClickable(false);
        bankAccount.setEnabled(false);
        businessLicense.setClickable(false);
        businessLicense.setEnabled(false);
        onlyLicenseSwitch.setClickable(false);
        certificateNo.setClickable(false);
        certificateNo.setEnabled(false);
        organizationCode.setClickable(false);
        organizationCode.setEnabled(false);
        businessLicenseTimeView.setClickable(false);
        accountBankTimeView.setClickable(false);
    }

    /**
     * CompanyId is the record id only in mode 1 and the empty string otherwise, so the mode 1
     * check depends on companyData having loaded.
     */
    private JsonObject buildCompanyNameJson(String name) {
        JsonObject json = new JsonObject();
        JsonObject data = new JsonObject();
        try {
            data.addProperty("CompanyName", name);
            data.addProperty("CompanyId", pageType == 1 ? companyData.getId() : "");
            json.add("Data", data);
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
        return json;

    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_commember_new;
    }

    @Override
    public void initCallbacks() {

    }

    @Override
    public void initData() {
        // page defaults to 0, so a launch without the extra opens create mode. rowId may then be
        // null; it is used only in modes 1 and 2.
        pageType = getIntent().getIntExtra("page", 0);
        rowId = getIntent().getStringExtra("rowId");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        contentRecycler.setLayoutManager(manager);
        // The adapter is built with pageType, so pageType must be read before this line.
        qualificationAdapter = new QualificationAdapter(this, R.layout.item_upload_quali, pageType);
        contentRecycler.setAdapter(qualificationAdapter);
        // Only modes 0 and 1 make the submit button visible; mode 2 leaves its visibility as it
        // is. A pageType outside 0 to 2 sends no load request.
        switch (pageType) {
            case 0:
                submitView.setVisibility(View.VISIBLE);
                submitView.setText("提交");
                presenter.getCompanyInfo(new JsonObject()); // 加载置空的 data json
                break;
            case 1:
                titleView.setText("变更企业");
                submitView.setVisibility(View.VISIBLE);
                submitView.setText("提交");
                showLoading();
                presenter.getCompanyInfo(buildDataJson(rowId));
                break;
            case 2:
                titleView.setText("企业详情");
                showLoading();
                presenter.getCompanyInfo(buildDataJson(rowId));
                break;
        }
    }

    /**
     * Builds a new picker on each call. With dateMode true it is a date picker and items is null;
     * with false it lists the given SelectCompanyBean entries. The id, not the tag, decides how
     * the pick is stored; the tag only names the dialog fragment.
     */
    private void showSelector(int id, List<?> items, boolean dateMode, String tag) {
        TimePickerDialog timeSelector = new TimePickerDialog.TimePickerBuilder()
                .setDateMode(dateMode)
                .setMode(1).setCyclic(false)
                .setData(items).build();
        timeSelector.setOnSelectTimeListener(new TimePickerDialog.OnSelectTimeListener() {
            @Override
            public <T> void onSelect(String value, String date, T bean) {
                // Each list branch checks the bean type before casting, so a pick that carries no
                // SelectCompanyBean.DataBean changes nothing there.
                switch (id) {
                    case R.id.tv_area:
                        if (bean instanceof SelectCompanyBean.DataBean) {
                            areaView.setText(((SelectCompanyBean.DataBean) bean).getLabel());
                            areaId = ((SelectCompanyBean.DataBean) bean).getId();
                        }
                        break;
                    case R.id.tv_city:
                        if (bean instanceof SelectCompanyBean.DataBean) {
                            cityView.setText(((SelectCompanyBean.DataBean) bean).getLabel());
                            cityId = ((SelectCompanyBean.DataBean) bean).getId();
                            // A new city makes the area stale. The area list is dropped so the
                            // area click waits for the new list, the area id and label are cleared
                            // if set, and areas for the new city are requested.
                            areaList = null;
                            if (!TextUtils.isEmpty(areaId)) {
                                areaId = null;
                                areaView.setText("");
                            }
                            presenter.getAreaList(buildDataJson(cityId));
                        }
                        break;
                    case R.id.tv_province:
                        if (bean instanceof SelectCompanyBean.DataBean) {
                            provinceView.setText(((SelectCompanyBean.DataBean) bean).getLabel());
                            provinceId = ((SelectCompanyBean.DataBean) bean).getId();
                            // The same cascade two levels deep: city and area ids, labels and
                            // lists are reset, then cities for the new province are requested.
                            cityList = null;
                            if (!TextUtils.isEmpty(cityId)) {
                                cityId = null;
                                cityView.setText("");
                            }
                            if (!TextUtils.isEmpty(areaId)) {
                                areaId = null;
                                areaList = null;
                                areaView.setText("");
                            }
                            presenter.getCityList(buildDataJson(provinceId));
                        }
                        break;
                    case R.id.tv_bank_province:
                        if (bean instanceof SelectCompanyBean.DataBean) {
                            bankProvinceView.setText(((SelectCompanyBean.DataBean) bean).getLabel());
                            bankProvinceId = ((SelectCompanyBean.DataBean) bean).getId();
                            // Resets bank city and branch but keeps the bank, which does not
                            // depend on region. Only the city list is requested again, because
                            // branches need a bank city.
                            bankCityList = null;
                            if (!TextUtils.isEmpty(bankCityId)) {
                                bankCityId = null;
                                bankCityView.setText("");
                            }
                            if (!TextUtils.isEmpty(bankBranchId)) {
                                bankBranchId = null;
                                bankBranchList = null;
                                bankBranchView.setText("");
                            }
                            presenter.getBankCityList(buildDataJson(bankProvinceId));
                        }
                        break;
                    case R.id.tv_bank_city:
                        if (bean instanceof SelectCompanyBean.DataBean) {
                            bankCityView.setText(((SelectCompanyBean.DataBean) bean).getLabel());
                            bankCityId = ((SelectCompanyBean.DataBean) bean).getId();
                            // A new city clears the branch and asks again only if a bank is
                            // already chosen. Example: if the bank is picked first and the city
                            // second, this request fires; if the city comes first and the bank
                            // second, the tv_rank_name branch fires it.
                            bankBranchList = null;
                            if (!TextUtils.isEmpty(bankBranchId)) {
                                bankBranchId = null;
                                bankBranchView.setText("");
                            }
                            if (bankId != null && bankCityId != null) {
                                presenter.getBankBranchList(buildBankJson(bankId, bankCityId));
                            }

                        }
                        break;
                    case R.id.tv_rank_name:
                        if (bean instanceof SelectCompanyBean.DataBean) {
                            bankNameView.setText(((SelectCompanyBean.DataBean) bean).getLabel());
                            bankId = ((SelectCompanyBean.DataBean) bean).getId();
                            bankBranchList = null;
                            if (!TextUtils.isEmpty(bankBranchId)) {
                                bankBranchId = null;
                                bankBranchView.setText("");
                            }
                            if (bankId != null && bankCityId != null) {
                                presenter.getBankBranchList(buildBankJson(bankId, bankCityId));
                            }
                        }
                        break;
                    case R.id.tv_rank_branch:
                        if (bean instanceof SelectCompanyBean.DataBean) {
                            bankBranchView.setText(((SelectCompanyBean.DataBean) bean).getLabel());
                            bankBranchId = ((SelectCompanyBean.DataBean) bean).getId();
                        }
                        break;
                    case R.id.tv_end_time:
                        if (companyData != null) {
                            // Writes the chosen date into the row picked in onTimeClick. Each dot
                            // becomes a dash, so "a.b.c" becomes "a-b-c"; the two licence dates
                            // below use the same conversion.
                            companyData.getBindQualifications().get(selectedQualificationIndex).setExpirationTime(value.replaceAll("[.]", "-"));
                            qualificationAdapter.notifyDataSetChanged();
                        }
                        break;
                    case R.id.tv_license_time:
                        businessLicenseTimeView.setText(value.replaceAll("[.]", "-"));
                        break;
                    case R.id.tv_account_time:
                        accountBankTimeView.setText(value.replaceAll("[.]", "-"));
                        break;
                }
            }
        });
        timeSelector.show(getSupportFragmentManager(), tag);
    }

    /**
     * Offers camera or gallery, and both ask again for camera and storage permission before
     * launching. The pick returns through onActivityResult, where pictureAction, set before this
     * dialog opened, decides the upload target.
     */
    private void showPhotoDialog() {
        PhotoSelectDialog photoSelectDialog = new PhotoSelectDialog(this);
        photoSelectDialog.setOnPhotoOrVideoClickListener(new PhotoSelectDialog.OnPhotoOrVideoClickListener() {
            @Override
            public void onPhotoOrVideoClick(int id) {
                switch (id) {
                    case R.id.id_btn_photo:
                        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (aBoolean) {
                                    PhotoPicker.openCamera(AddComMemberActivity.this, null, ".png", FileUtil.getCameraDir().getPath(), false, FileUtil.getCompressDir().getPath());
                                } else {
                                    ToastUtils.show("请申请拍照权限!");
                                }
                            }
                        });
                        break;
                    case R.id.id_btn_select:
                        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (aBoolean) {
                                    PhotoPicker.openGallery(AddComMemberActivity.this, null, true, 1, false, FileUtil.getCompressDir().getPath(), null);
                                } else {
                                    ToastUtils.show("请申请相册权限！");
                                }
                            }
                        });
                        break;
                    default:
                        break;
                }
            }
        });
        photoSelectDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, final int resultCode, @Nullable final Intent data) {
        // Only a successful result with PictureConfig.CHOOSE_REQUEST is handled; each other case
        // goes straight to super. Each returned file becomes a multipart part named file with the
        // file's name, and pictureAction selects the call.
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                List<LocalMedia> medias = PictureSelector.obtainMultipleResult(data);
                for (int i = 0; i < medias.size(); i++) {
                    RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"),   //此处为媒体文件格式，可自行填写
                            new File(medias.get(i).getPath()));
                    MultipartBody.Part part = MultipartBody.Part.createFormData("file", new File(medias.get(i).getPath()).getName
                            (), requestBody);
                    showLoading();
                    switch (pictureAction) {
                        case 0:
                            break;
                        case 1:
                        case 2:
                            // Licence and bank permit share one upload call. onImageUploaded reads
                            // pictureAction again to know where to store the result.
                            presenter.uploadImage(part);
                            break;
                        default:
                            // Any value of 3 or more is a qualification upload. The target row
                            // comes from selectedQualificationIndex, and the row's id is sent with
                            // the part.
                            if (companyData.getBindQualifications().size() > 0) {
                                presenter.uploadQualificationPicture(companyData.getBindQualifications().get(selectedQualificationIndex).getId(), part);
                            }
                            break;
                    }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Dispatches on the view id for each view registered in bindListeners. Selector clicks first
     * check the parent id and then that the list has arrived, so a child list is not opened for a
     * missing parent.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Checks run in the order written and stop at the first gap, showing one toast. Region
            // and bank checks test the label TextViews, while the request sends the id fields set
            // by the same selector picks. The tax number is required only while its layout is
            // visible.
            case R.id.btn_editor:
                if (TextUtils.isEmpty(companyName.getText())) {
                    ToastUtils.show("请填写企业名称");
                    return;
                }
                if (TextUtils.isEmpty(simpleName.getText())) {
                    ToastUtils.show("请填写企业简称");
                    return;
                }
                if (TextUtils.isEmpty(provinceView.getText())) {
                    ToastUtils.show("请选择所属省");
                    return;
                }
                if (TextUtils.isEmpty(cityView.getText())) {
                    ToastUtils.show("请选择所属地级市");
                    return;
                }
                if (TextUtils.isEmpty(areaView.getText())) {
                    ToastUtils.show("请选择所属区县");
                    return;
                }
                if (TextUtils.isEmpty(address.getText())) {
                    ToastUtils.show("请填写开票地址");
                    return;
                }
                if (TextUtils.isEmpty(legalPerson.getText())) {
                    ToastUtils.show("请填写法人");
                    return;
                }
                if (TextUtils.isEmpty(phone.getText())) {
                    ToastUtils.show("请填写手机号");
                    return;
                }
                if (TextUtils.isEmpty(bankProvinceView.getText())) {
                    ToastUtils.show("请选择开户省");
                    return;
                }
                if (TextUtils.isEmpty(bankCityView.getText())) {
                    ToastUtils.show("请选择开户地级市");
                    return;
                }
                if (TextUtils.isEmpty(bankAccount.getText())) {
                    ToastUtils.show("请填写银行账户");
                    return;
                }
                if (TextUtils.isEmpty(bankNameView.getText())) {
                    ToastUtils.show("请选择开户银行");
                    return;
                }
                if (TextUtils.isEmpty(bankBranchView.getText())) {
                    ToastUtils.show("请选择开户支行");
                    return;
                }
                if (TextUtils.isEmpty(businessLicense.getText())) {
                    ToastUtils.show("请填写营业执照号");
                    return;
                }
                if ((certificateLayout.getVisibility() == View.VISIBLE) && TextUtils.isEmpty(certificateNo.getText())) {
                    ToastUtils.show("请填写税务登记证编号");
                    return;
                }
                if (TextUtils.isEmpty(businessLicenseTimeView.getText())) {
                    ToastUtils.show("请选择营业执照号有效期");
                    return;
                }
                if (TextUtils.isEmpty(accountBankTimeView.getText())) {
                    ToastUtils.show("请选择开户许可有效期");
                    return;
                }
                // Images are checked by their stored url, which only a loaded record or a
                // successful upload sets.
                if (TextUtils.isEmpty(businessLicensePicUrl)) {
                    ToastUtils.show("请上传营业执照");
                    return;
                }
                if (TextUtils.isEmpty(bankPicUrl)) {
                    ToastUtils.show("请上传银行开户许可证");
                    return;
                }
                // Each image goes out as a one-element array of {Id, Url}, the same shape fillForm
                // reads back from the record.
                JsonArray bPicList = new JsonArray();
                JsonArray bankPicList = new JsonArray();
                JsonObject bJson = new JsonObject();
                JsonObject bankJson = new JsonObject();
                bJson.addProperty("Id", businessLicensePicId);
                bJson.addProperty("Url", businessLicensePicUrl);
                bPicList.add(bJson);
                bankJson.addProperty("Id", bankPicId);
                bankJson.addProperty("Url", bankPicUrl);
                bankPicList.add(bankJson);

                // A qualification row must have both an expiry date and a picture, or neither.
                // Rows with neither pass this check and are still sent.
                for (int i = 0; i < companyData.getBindQualifications().size(); i++) {
                    if (!TextUtils.isEmpty(companyData.getBindQualifications().get(i).getExpirationTime()) && companyData.getBindQualifications().get(i).getPicture() == null) {
                        ToastUtils.show("若上传资质，请同时上传到期日期和资质图片!");
                        return;
                    } else if (TextUtils.isEmpty(companyData.getBindQualifications().get(i).getExpirationTime()) && companyData.getBindQualifications().get(i).getPicture() != null) {
                        ToastUtils.show("若上传资质，请同时上传到期日期和资质图片!");
                        return;
                    }
                }
                // Row states must be numeric text: a state such as "1.0" is parsed to 1.0, cut to
                // the int 1 and stored as "1". Empty states are left as they are.
                for (int i = 0; i < companyData.getBindQualifications().size(); i++) {
                    String status = companyData.getBindQualifications().get(i).getState();
                    if (!TextUtils.isEmpty(status)) {
                        companyData.getBindQualifications().get(i).setState(String.valueOf(Double.valueOf(status).intValue()));
                    }

                }
                // Gson serialises the whole qualification list with the bean's field names. The
                // generic type makes it write each element as BindQualificationsBean.
                JsonElement qualificationPicJson = GsonUtils.getGson().toJsonTree(companyData.getBindQualifications(), new TypeToken<List<ComMemberInfo.DataBean.BindQualificationsBean>>
                        () {
                }.getType());
                JsonArray qualificationPic = qualificationPicJson.getAsJsonArray();
                showLoading();
                // Mode 0 sends empty strings for code, contact fields, state and id, and 0 as the
                // contact card type. pageType 2 has no branch, so nothing is sent from here in
                // that mode.
                switch (pageType) {
                    case 0://0为创建企业
                        presenter.submitCompany(buildCompanyJson(companyName.getText().toString(), simpleName.getText().toString(), englishName.getText().toString(), ""
                                , businessLicense.getText().toString(), String.valueOf(certificateNo.getText()), "", "", address.getText().toString()
                                , String.valueOf(legalPerson.getText()), String.valueOf(phone.getText()), String.valueOf(fax.getText()), String.valueOf(postcode.getText())
                                , bankAccount.getText().toString(), bankId, bankBranchId, "", "", provinceId, cityId, areaId, bankProvinceId
                                , bankCityId, "", 0, onlyBusinessLicense, businessLicenseTimeView.getText().toString(), accountBankTimeView.getText().toString()
                                , bPicList, bankPicList, qualificationPic));

                        break;
                    case 1://1为变更企业
                        // Change mode keeps code, contact fields, state and id from the loaded
                        // record, and takes the remaining values, tax number included, from the form.
                        presenter.submitCompany(buildCompanyJson(companyName.getText().toString(), simpleName.getText().toString(), englishName.getText().toString(), companyData.getCode()
                                , businessLicense.getText().toString(), String.valueOf(certificateNo.getText()), companyData.getContactCardId(), companyData.getContactsEmail(), address.getText().toString()
                                , String.valueOf(legalPerson.getText()), String.valueOf(phone.getText()), String.valueOf(fax.getText()), String.valueOf(postcode.getText())
                                , bankAccount.getText().toString(), bankId, bankBranchId, String.valueOf(companyData.getState()), companyData.getId(), provinceId, cityId, areaId, bankProvinceId
                                , bankCityId, companyData.getContactsName(), 0, onlyBusinessLicense, businessLicenseTimeView.getText().toString(), accountBankTimeView.getText().toString()
                                , bPicList, bankPicList, qualificationPic));
                        break;
                }

                break;
            // A region selector opens only after its list has arrived; until then a tap only shows
            // a loading toast.
            case R.id.tv_province:
                if (provinceList == null) {
                    ToastUtils.show("加载中");
                    return;
                }
                showSelector(R.id.tv_province, provinceList.getData(), false, "tv_province");
                break;
            case R.id.tv_city:
                // The city needs a province id first; a province pick nulls cityList until the new
                // list returns.
                if (provinceId == null) {
                    ToastUtils.show("请先选择所属省");
                    return;
                }
                if (cityList == null) {
                    ToastUtils.show("加载中");
                    return;
                }
                showSelector(R.id.tv_city, cityList.getData(), false, "tv_city");
                break;
            case R.id.tv_area:
                if (cityId == null) {
                    ToastUtils.show("请先选择所属地级市");
                    return;
                }
                if (areaList == null) {
                    ToastUtils.show("加载中");
                    return;
                }
                showSelector(R.id.tv_area, areaList.getData(), false, "tv_area");
                break;
            case R.id.tv_bank_province:
                if (bankProvinceList == null) {
                    ToastUtils.show("加载中");
                    return;
                }
                showSelector(R.id.tv_bank_province, bankProvinceList.getData(), false, "tv_bank_province");
                break;
            case R.id.tv_bank_city:
                if (bankProvinceId == null) {
                    ToastUtils.show("请先选择开户省");
                    return;
                }
                if (bankCityList == null) {
                    ToastUtils.show("加载中");
                    return;
                }
                showSelector(R.id.tv_bank_city, bankCityList.getData(), false, "tv_bank_city");
                break;
            case R.id.tv_rank_name:
                if (bankNameList == null) {
                    ToastUtils.show("加载中");
                    return;
                }
                showSelector(R.id.tv_rank_name, bankNameList.getData(), false, "tv_rank_name");
                break;
            case R.id.tv_rank_branch:
                // The branch needs a bank, a bank city and then a loaded list. A list that loaded
                // empty shows a no-data toast, while a null data field falls through to the
                // selector.
                if (bankId == null) {
                    ToastUtils.show("请先选择开户行");
                    return;
                }
                if (bankCityId == null) {
                    ToastUtils.show("请先选择开户地级市");
                    return;
                }
                if (bankBranchList == null) {
                    ToastUtils.show("加载中");
                    return;
                }
                if (bankBranchList.getData() != null) {
                    if (bankBranchList.getData().size() == 0) {
                        ToastUtils.show("暂无数据");
                        return;
                    }
                }
                showSelector(R.id.tv_rank_branch, bankBranchList.getData(), false, "tv_rank_branch");
                break;
            // Flips the flag, the switch image and the certificate layout together, so submit's
            // visibility check follows the switch.
            case R.id.iv_three:
                if (onlyBusinessLicense) {
                    onlyBusinessLicense = false;
                    onlyLicenseSwitch.setImageResource(R.mipmap.switch_clo);
                    certificateLayout.setVisibility(View.VISIBLE);
                } else {
                    onlyBusinessLicense = true;
                    onlyLicenseSwitch.setImageResource(R.mipmap.switch_open);
                    certificateLayout.setVisibility(View.GONE);
                }
                break;
            // Both licence dates use the date picker; the callback writes the converted text
            // straight into the tapped view.
            case R.id.tv_license_time:
                showSelector(R.id.tv_license_time, null, true, "tv_license_time");
                break;
            case R.id.tv_account_time:
                showSelector(R.id.tv_account_time, null, true, "tv_account_time");
                break;
            // Editable modes ask for permission, set pictureAction to 1 and open the source
            // dialog. Mode 2 shows the stored licence image enlarged.
            case R.id.iv_license:
                switch (pageType) {
                    case 0:
                    case 1:
                        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (aBoolean) {
                                    pictureAction = 1;
                                    showPhotoDialog();
                                } else {
                                    ToastUtils.show("请授权访问照片权限哦！");
                                }
                            }
                        });
                        break;
                    case 2:
                        List<String> photos = new ArrayList<>();
                        photos.add(ApiConstants.getImageBaseUrl() + businessLicensePicUrl);
                        Intent intent = new Intent(AddComMemberActivity.this, ImageEnlargeActivity.class);
                        intent.putExtra("images", (ArrayList<String>) photos);
                        intent.putExtra("pos", 0);
                        intent.putExtra("isToDownload", false);
                        startActivity(intent);
                        break;
                }
                break;
            // Same flow for the bank permit: pictureAction 2 in modes 0 and 1, or the enlarged
            // view in mode 2.
            case R.id.iv_open_account:
                switch (pageType) {
                    case 0:
                    case 1:
                        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (aBoolean) {
                                    pictureAction = 2;
                                    showPhotoDialog();
                                } else {
                                    ToastUtils.show("请授权访问照片权限哦！");
                                }
                            }
                        });
                        break;
                    case 2:
                        List<String> images = new ArrayList<>();
                        images.add(ApiConstants.getImageBaseUrl() + bankPicUrl);
                        Intent intent = new Intent(AddComMemberActivity.this, ImageEnlargeActivity.class);
                        intent.putExtra("images", (ArrayList<String>) images);
                        intent.putExtra("pos", 0);
                        intent.putExtra("isToDownload", false);
                        startActivity(intent);
                        break;
                }
                break;
        }
    }


    /**
     * Presenter errors are only logged; no toast is shown.
     */
    @Override
    public void showError(String msg) {
        Logger.i(msg);
    }

    /**
     * Logs the intent and hands it to ToastUtils.startActivity instead of this activity's
     * startActivity.
     */
    @Override
    public void openIntent(Intent intent) {
        Logger.i(intent);
        ToastUtils.startActivity(intent);
    }

    /**
     * loadingDialog comes from the base class; showing is skipped while it is null.
     */
    @Override
    public void showLoading() {
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    @Override
    public void dismissLoading() {
        if (loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
    }

    @Override
    public void closeActivity() {
        finish();
    }

    @Override
    public void inject(AppComponent component) {
        // Builds the dependency component with a CompanyModule bound to this activity as its view,
        // then injects this activity.
        ComponentBuilder.builder().appComponent(component).companyModule(new CompanyModule(this)).build().inject(this);
    }

    @Override
    public void onImageUploaded(BaseResultData result) {
        // Stores the returned id and url for the target that pictureAction chooses and shows the
        // image. Any other pictureAction value asks the user to upload again.
        if (ApiConstants.STATE_SUCCESS == result.getState()) {
            UpLoadImageBean imageBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(result), UpLoadImageBean.class);
            switch (pictureAction) {
                case 1:
                    businessLicensePicId = imageBean.getData().getId();
                    businessLicensePicUrl = imageBean.getData().getUrl();
                    Glide.with(this).load(ApiConstants.getImageBaseUrl() + businessLicensePicUrl).into(businessLicenseImage);
                    break;
                case 2:
                    bankPicId = imageBean.getData().getId();
                    bankPicUrl = imageBean.getData().getUrl();
                    Glide.with(this).load(ApiConstants.getImageBaseUrl() + bankPicUrl).into(bankPermitImage);
                    break;
                default:
                    ToastUtils.show("请重新上传！");
                    break;
            }
        } else {
            ToastUtils.show("图片有误，请重新上传！");
        }

    }

    @Override
    public void onPictureDeleted(BaseResultData result) {
        // Clears the picture of the row at selectedQualificationIndex, so that index must not
        // change between the delete request and this reply. The row keeps its expiry date, so
        // submit then asks for both a picture and a date, or neither.
        if (ApiConstants.STATE_SUCCESS == result.getState()) {
            companyData.getBindQualifications().get(selectedQualificationIndex).setPicture(null);
            qualificationAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onQualificationPictureUploaded(BaseResultData result) {
        if (ApiConstants.STATE_SUCCESS == result.getState()) {
            UpLoadImageBean imageBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(result), UpLoadImageBean.class);
            // Values 0 to 2 are not qualification uploads and are ignored. Otherwise a new
            // PictureBean built from the reply replaces the picture of the selected row and the
            // list redraws.
            switch (pictureAction) {
                case 0:
                case 1:
                case 2:
                    break;
                default:
                    ComMemberInfo.DataBean.BindQualificationsBean.PictureBean pictureBean = new ComMemberInfo.DataBean.BindQualificationsBean.PictureBean();
                    pictureBean.setId(imageBean.getData().getId());
                    pictureBean.setUrl(imageBean.getData().getUrl());
                    companyData.getBindQualifications().get(selectedQualificationIndex).setPicture(pictureBean);
                    qualificationAdapter.notifyDataSetChanged();
                    break;
            }
        } else {
            ToastUtils.show("图片有误，请重新上传！");
        }

    }

    @Override
    public void onCompanyNameChecked(ResponseBody responseBody) {
        try {
            dismissLoading();
            // The raw body is read once as text. Any value other than exactly "true" clears the
            // name field, so the user must type another name.
            if (!"true".equals(responseBody.string())) {
                ToastUtils.show("企业名称已存在！");
                companyName.setText("");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSubmitResult(BaseResultData result) {
        // The server message is shown for success and failure alike. On success the activity
        // finishes with result code 101 for its caller.
        ToastUtils.show(result.getMessage());
        if (ApiConstants.STATE_SUCCESS == result.getState()) {
            setResult(101);
            finish();
        }
    }


    @Override
    public void bindViews() {
        // Runs the base binding first, then looks up each view by id. initData and bindListeners
        // use these fields, so this must run before them.
        super.bindViews();
        titleView = findViewById(R.id.tv_title);
        submitView = findViewById(R.id.btn_editor);
        companyName = findViewById(R.id.et_company_name);
        simpleName = findViewById(R.id.et_simple_name);
        englishName = findViewById(R.id.et_eg_name);
        provinceView = findViewById(R.id.tv_province);
        cityView = findViewById(R.id.tv_city);
        areaView = findViewById(R.id.tv_area);
        address = findViewById(R.id.et_ship_adress);
        legalPerson = findViewById(R.id.et_name);
        phone = findViewById(R.id.et_phone);
        fax = findViewById(R.id.et_fax);
        postcode = findViewById(R.id.et_postcode);
        bankProvinceView = findViewById(R.id.tv_bank_province);
        bankCityView = findViewById(R.id.tv_bank_city);
        // The bank account EditText uses the id et_rank_name, while tv_rank_name is the bank name
        // selector. onClick's tv_rank_name branch therefore handles the bank name, not the
        // account.
        bankAccount = findViewById(R.id.et_rank_name);
        bankNameView = findViewById(R.id.tv_rank_name);
        bankBranchView = findViewById(R.id.tv_rank_branch);
        onlyLicenseSwitch = findViewById(R.id.iv_three);
        businessLicense = findViewById(R.id.et_license);
        certificateLayout = findViewById(R.id.ll_certificate_no);
        certificateNo = findViewById(R.id.et_certificate_no);
        organizationLayout = findViewById(R.id.ll_organization_code);
        organizationCode = findViewById(R.id.et_organization_code);
        businessLicenseTimeView = findViewById(R.id.tv_license_time);
        accountBankTimeView = findViewById(R.id.tv_account_time);
        businessLicenseImage = findViewById(R.id.iv_license);
        bankPermitImage = findViewById(R.id.iv_open_account);
        contentRecycler = findViewById(R.id.rv_content);

    }
}
