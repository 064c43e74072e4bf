/*
 * Shows one product and starts the order flow for it. initData reads the product and warehouse ids
 * from the intent and asks the presenter for details; onProductDetailResult fills the banner,
 * texts and an HTML description in a WebView. The pay button checks stock, that details are loaded
 * and that the price is nonzero. When source is 0 it fetches a company list first, and the
 * dialog's confirm runs the purchase check with the chosen company; otherwise the check runs at
 * once. A passing check opens CreateOrderActivity, and result code 100 coming back closes this
 * screen too.
 */
package com.lordera.oileshopbuyer.productcenter.ui.activity;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.lordera.oileshopbuyer.R;
import com.lordera.oileshopbuyer.bean.BaseResultData;
import com.lordera.oileshopbuyer.mine.ui.activity.OrderActivity;
import com.lordera.oileshopbuyer.productcenter.bean.CanBuyProductBean;
import com.lordera.oileshopbuyer.productcenter.bean.ProductDeatailBean;
import com.lordera.oileshopbuyer.productcenter.bean.SelectCompanyBean;
import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;

import common.WEActivity;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import unnamed.Logger;
import unnamed.ProductDetailPresenter;
import unnamed.SingleClick;
import unnamed.ToastUtils;
import unnamed.ViewAspect;
import unnamed.ProductDetailContract;
import unnamed.ImageViewHolder;
import androidx.annotation.Nullable;
import unnamed.ApiConstants;
import unnamed.AppComponent;
import unnamed.SelectCompanyDialog;
import unnamed.ProductDetailModule;
import unnamed.ProductDetailComponent;
import unnamed.GsonUtils;

public class ProductDetailActivity extends WEActivity<ProductDetailPresenter> implements ProductDetailContract.View {
    private ConvenientBanner banner;
    public TextView nameText;
    public TextView priceText;
    public LinearLayout moneyLayout;
    public LinearLayout depositLayout;
    public TextView moneyText;
    public TextView priceLabel;
    public TextView companyText;
    public WebView contentWebView;
    public ImageView backHomeImage;
    public TextView payButton;

    /**
     * Product and warehouse ids come from the intent and go into every request body sent to the
     * presenter.
     */
    public String productId;
    public String warehouseId;
    /**
     * Set only when a company is confirmed in the dialog, and sent as CompanyId only when source
     * is 0.
     */
    public String companyId;
    public String companyName;
    public SelectCompanyBean companyBean;
    /**
     * Stays null until the detail result arrives; the pay handler refuses to continue while it is
     * null.
     */
    public ProductDeatailBean productBean;

    public boolean hasStock = true;
    /**
     * The default of -1 takes neither branch: no deposit row, and checkCanBuy runs with no
     * company.
     */
    public int source = -1; // 来源（"from" 参数）：0 时下单前需选择企业，1 时显示定金

    @Override
    public void setupComponent(AppComponent appComponent) {
        // Builds the component with a module bound to this view and injects this activity, which
        // supplies the presenter used by initData and the click handlers.
        ProductDetailComponent.builder().appComponent(appComponent)
                .productDetailModule(new ProductDetailModule(this))
                .build().inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_product_detail;
    }

    @Override
    public void initInject() {
    }

    @Override
    public void showMessage(String message) {
        Logger.i(message);
    }

    @Override
    public void showLoading() {
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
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
    public void killMyself() {
        finish();
    }

    @Override
    public void onProductDetailResult(BaseResultData result) {
        // Both SUCCESS and ACCEPTED count as a loaded product; any other state only shows the
        // message.
        if (ApiConstants.STATE_SUCCESS == result.getState() || ApiConstants.STATE_ACCEPTED == result.getState()) {
            // The generic result is serialized back to JSON and parsed again as the typed bean, so
            // the field names must match the response keys.
            productBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(result), ProductDeatailBean.class);
            banner.setPages(() -> new ImageViewHolder(), productBean.getData().getImages()).setPageIndicator(new int[]{R.mipmap.iconhomegarden, R.mipmap.iconhomefillet});
            nameText.setText(productBean.getData().getName());
            priceText.setText("¥ " + productBean.getData().getPrice());
            if (source == 1) {
                moneyLayout.setVisibility(View.VISIBLE);
                // With source 1 the deposit row shows T_Price, in the same "¥ " format as the
                // price.
                moneyText.setText("¥ " + productBean.getData().getT_Price());
            }
            companyText.setText(productBean.getData().getEnterpriseName());
            // A price of 0 marks the product as snapped up; the button is greyed here, and the
            // click handler also refuses this case.
            if (productBean.getData().getPrice() == 0) {
                payButton.setText("已抢光");
                payButton.setTextColor(getResources().getColor(R.color.color_333333));
                payButton.setBackground(getResources().getDrawable(R.drawable.bottom_navigation_tab_shade_bg));
            }
            // Wraps the description fragment in a full page with a UTF-8 meta tag, matching the
            // encoding passed to loadDataWithBaseURL.
            String htmlInfo = "<html>\n" +
                    "\t<head>\n" +
                    "\t\t<meta charset=\"UTF-8\">\n" +
                    "\t</head>\n" +
                    "\t\n" +
                    "\t<body>" + productBean.getData().getNewsShow() + "</body></html>";
            contentWebView.loadDataWithBaseURL(null, adjustHtmlImages(htmlInfo), "text/html", "utf-8", null);
            // 判断一下产品图片数量
            if (productBean.getData() != null && productBean.getData().getImages().size() >= 1) {
                if (productBean.getData().getImages().size() > 1)
                    banner.startTurning(3000);
            }
        } else {
            ToastUtils.show(result.getMessage());
        }
    }

    @Override
    public void onCanBuyResult(BaseResultData result) {
        // Unlike the detail result, only SUCCESS is accepted here.
        if (ApiConstants.STATE_SUCCESS == result.getState()) {
            CanBuyProductBean bean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(result), CanBuyProductBean.class);
            // A qualification of 0 opens the order form and 1 means a restricted product. Any
            // other value asks the user to upload the named qualification.
            switch (bean.getData().getBuyQualification()) {
                case 0:// 可购买
                    Intent intent = new Intent(this, CreateOrderActivity.class);
                    intent.putExtra("ProductId", productId);
                    intent.putExtra("WarehouseId", warehouseId);
                    intent.putExtra("IsOffline", productBean.getData().getIsOffline());
                    intent.putExtra("ProductName", productBean.getData().getName());
                    // The company id goes to the order form only in the company-selection flow
                    // (source 0).
                    if (source == 0) {
                        intent.putExtra("CompanyId", companyId);
                    }
                    // Request code 100 is passed, but onActivityResult checks only the result
                    // code.
                    startActivityForResult(intent, 100);
                    break;
                case 1:// 限定商品
                    ToastUtils.show("很抱歉，本产品为限定产品，如需购买，请与您的业务员进行联系，谢谢！");
                    break;
                default:// 需要上传资质
                    ToastUtils.show("很抱歉，您需要上传资质：" + bean.getData().getQualificationName());
                    break;
            }
        } else {
            // A message containing the no-repeat-order phrase sends the user to the order list and
            // closes this screen. Other failures only show the message, or a fixed fallback text
            // when it is null.
            if (result.getMessage() != null && result.getMessage().indexOf("不可重复下单") > -1) {
                ToastUtils.show(result.getMessage());
                ToastUtils.startActivity(OrderActivity.class);
                finish();
            } else {
                if (result.getMessage() != null)
                    ToastUtils.show(result.getMessage());
                else
                    ToastUtils.show("无法购买！");

            }

        }
    }

    @Override
    public void onSelectCompanyResult(BaseResultData result) {
        if (ApiConstants.STATE_SUCCESS == result.getState()) {
            // The parsed list is kept in companyBean, and its entries feed the dialog.
            companyBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(result), SelectCompanyBean.class);
            SelectCompanyDialog dialog = new SelectCompanyDialog(this);
            dialog.show();
            dialog.setTitleText("选择下单企业");
            dialog.setHintText("请选择下单企业");
            dialog.setData(companyBean.getData());
            dialog.setOnSelectListener(new SelectCompanyDialog.Listener() {
                @Override
                public void onCancel() {
                    dialog.cancel();
                }

                @Override
                public void onConfirm(String bumen, String name) {
                    // The first confirm argument becomes companyId and the second companyName. The
                    // purchase check then runs with that company, and its result arrives in
                    // onCanBuyResult.
                    companyId = bumen;
                    companyName = name;
                    dialog.cancel();
                    showLoading();
                    presenter.checkCanBuy(buildProductParams(productId, warehouseId, companyId));
                }
            });
        } else {
            ToastUtils.show(result.getMessage());
        }
    }

    @Override
    public void initData() {
        productId = getIntent().getStringExtra("ProductId");
        warehouseId = getIntent().getStringExtra("WarehouseId");
        // A missing IsQuantity extra is treated as in stock.
        hasStock = getIntent().getBooleanExtra("IsQuantity", true);
        source = getIntent().getIntExtra("from", -1);
        if (source == 1) {
            priceLabel.setText("定金");
            depositLayout.setVisibility(View.VISIBLE);
        }
        // Out of stock only restyles the button here; the detail request is still sent.
        if (!hasStock) {// 已售罄
            payButton.setText("已售罄");
            payButton.setTextColor(getResources().getColor(R.color.color_333333));
            payButton.setBackground(getResources().getDrawable(R.drawable.bottom_navigation_tab_shade_bg));
        }
        showLoading();
        presenter.getProductDetail(buildProductWarehouseParams(productId, warehouseId));
    }

    /**
     * 调整HTML图片标签以进行适配
     */
    public static String adjustHtmlImages(String htmls) {
        // Parses the HTML with Jsoup and sets width="100%" and height="auto" on every img element
        // so images fit the WebView width. For example, <img src="a"> becomes <img src="a"
        // width="100%" height="auto">. doc.toString() returns the whole reserialized document. If
        // anything throws, the input string is returned unchanged.
        try {
            Document doc = Jsoup.parse(htmls);
            Elements elements = doc.getElementsByTag("img");
            for (Element element : elements) {
                //宽度需求可自定义
                element.attr("width", "100%").attr("height", "auto");

            }
            htmls = doc.toString();
        } catch (Exception e) {
        }
        return htmls;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code of 100 finishes this screen, whatever the request code;
        // CallBackResultActivity returns 100 from both its buttons.
        if (resultCode == 100)
            finish();
    }

    @Override
    public void setListener() {
        backHomeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View view) {
                ViewAspect.onViewClicked(this, view);
                finish();
            }
        });
        payButton.setOnClickListener(new View.OnClickListener() {
            @SingleClick()
            @Override
            public void onClick(View view) {
                ViewAspect.onViewClicked(this, view);
                try {
                    // The guards run in order: stock first, then loaded details, then a zero
                    // price. Each one shows its own toast and stops.
                    if (!hasStock) {
                        ToastUtils.show("产品已售罄，请等待");
                        return;
                    }
                    if (productBean == null) {
                        ToastUtils.show("请退出当前页面，重新进入");
                        return;
                    }
                    if (productBean.getData().getPrice() == 0) {
                        ToastUtils.show("产品已抢光，请等待");
                        return;
                    }
                    if (source == 0) { // 先获取企业列表，选择下单企业
                        showLoading();
                        // The company list is requested with an empty JSON body; its reply goes to
                        // onSelectCompanyResult.
                        presenter.getCompanyList(new JsonObject());
                    } else {
                        showLoading();
                        presenter.checkCanBuy(buildProductParams(productId, warehouseId, null));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.show("请退出当前页面，重新进入");
                }
            }
        });
    }

    /**
     * Builds {"Data":{"ProductId":…,"WarehouseId":…,"CompanyId":…}}; a null companyId is stored as
     * JSON null in the tree.
     */
    private JsonObject buildProductParams(String productId, String warehouseId, String companyId) {
        JsonObject root = new JsonObject();
        JsonObject data = new JsonObject();
        try {
            data.addProperty("ProductId", productId);
            data.addProperty("WarehouseId", warehouseId);
            data.addProperty("CompanyId", companyId);
            root.add("Data", data);
            return root;
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Same envelope without CompanyId, used only for the detail request.
     */
    private JsonObject buildProductWarehouseParams(String productId, String warehouseId) {
        JsonObject root = new JsonObject();
        JsonObject data = new JsonObject();
        try {
            data.addProperty("ProductId", productId);
            data.addProperty("WarehouseId", warehouseId);
            root.add("Data", data);
            return root;
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void initView() {
        // super.initView() runs before the lookups, and all later callbacks dereference these
        // fields.
        super.initView();
        banner = findViewById(R.id.banner);
        nameText = findViewById(R.id.tv_name);
        priceLabel = findViewById(R.id.tv_price_text);
        priceText = findViewById(R.id.tv_price);
        depositLayout = findViewById(R.id.ll_deposit);
        moneyLayout = findViewById(R.id.ll_money);
        moneyText = findViewById(R.id.tv_money);
        companyText = findViewById(R.id.tv_company);

        contentWebView = findViewById(R.id.webview_content);
        backHomeImage = findViewById(R.id.iv_back_home);
        payButton = findViewById(R.id.tv_pay);
    }

    @Override
    public String getTitleString() {
        return "产品详情";
    }

}
