/*
 * Drives the account screen. It binds the layout's views and asks the presenter for the user's
 * asset summary and profile, then shows the replies as header text, badges and a paging banner of
 * per-company asset cards. initData and the pull-to-refresh listener both send the asset and
 * profile requests. The asset reply then sends one balance request per company entry, and each
 * successful balance reply updates companyList; once loadCount reaches companyCount, the banner is
 * rebuilt. companyList, assetsList, companyCount and loadCount are shared between these callbacks,
 * so each new asset reply resets the counter and replaces both lists. Taps on entry rows open
 * order, vehicle, contract, member and asset screens, and the agreement link shows the embedded
 * HTML policy in a dialog.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.lordera.oileshopbuyer.R;
import com.lordera.oileshopbuyer.bean.BaseResultData;
import com.lordera.oileshopbuyer.mine.bean.CustomInfoBean;
import com.lordera.oileshopbuyer.mine.bean.MineAssetBean;
import com.lordera.oileshopbuyer.mine.bean.SapBlanceBean;
import com.lordera.oileshopbuyer.mine.ui.activity.AssetActivity;
import com.lordera.oileshopbuyer.mine.ui.activity.AssetsListActivity;
import com.lordera.oileshopbuyer.mine.ui.activity.CarsActivity;
import com.lordera.oileshopbuyer.mine.ui.activity.CompanyMemberActivity;
import com.lordera.oileshopbuyer.mine.ui.activity.LongContractActivity;
import com.lordera.oileshopbuyer.mine.ui.activity.OrderActivity;
import com.lordera.oileshopbuyer.mine.ui.activity.RanksActivity;
import com.lordera.oileshopbuyer.mine.ui.activity.SetUpActivity;
import com.lordera.oileshopbuyer.mine.ui.activity.TescoMemberActivity;
import com.lordera.oileshopbuyer.utils.ImageViewRoundOval;
import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * 我的页面Fragment
 * <p>
 * 展示用户信息、资产轮播以及订单、车辆、合同等功能入口，支持下拉刷新，并可查看用户协议与隐私政策。
 */
public class MineFragment extends BaseMvpFragment<MinePresenter> implements MineContract.MineView, View.OnClickListener {

    // ========================================
    // UI控件
    // ========================================

    // 头部区域
    public ImageViewRoundOval headImage;  // 头像
    /**
     * Filled with the user name from the profile reply in onCustomInfoLoaded, not from local
     * storage.
     */
    public TextView nameText;  // 用户名
    /**
     * Unlike nameText, this is read from stored preferences in initData and on every
     * pull-to-refresh, never from a server reply.
     */
    public TextView empNameText;  // 员工姓名
    /**
     * Set from the profile reply together with userPhone, so the shown number and the one passed
     * to the settings screen come from the same response.
     */
    public TextView phoneText;  // 电话号码
    public TextView companyText;  // 公司名称

    // 设置和企业信息
    public ImageView settingImage;  // 设置按钮
    /**
     * Shows the company count field of the asset reply as sent, while bindCompanyPointText shows
     * the size of the returned company list.
     */
    public TextView bindCompanyText;  // 绑定企业数量
    public TextView rankText;  // 卡片数量
    public TextView integralText;  // 积分（未使用）
    public TextView isAuthText;  // 是否认证标签
    /**
     * Visible only when the asset reply carries a non-empty company list, and then holds that
     * list's size.
     */
    public TextView bindCompanyPointText;  // 绑定企业数量角标

    // 协议
    public TextView agreementText;  // 用户协议按钮
    /**
     * Replaced by a new dialog on every showUserAgreement call; it only holds the most recently
     * opened one.
     */
    public AgreementDialog agreementDialog;

    // Banner轮播
    public ConvenientBanner banner;  // 轮播组件

    // 功能入口布局
    public LinearLayout rankLayout;
    public LinearLayout loadingPayLayout;
    public LinearLayout takeDeLayout;
    public LinearLayout defaultOrderLayout;
    public LinearLayout takeEndLayout;
    public LinearLayout allOrderLayout;  // 全部订单入口
    public LinearLayout contractLayout;  // 合同入口
    public LinearLayout tescoLayout;
    public LinearLayout companyLayout;
    public LinearLayout carsLayout;  // 车辆入口
    public LinearLayout assetsLayout;  // 资产入口

    // 下拉刷新
    private SmartRefreshLayout refreshLayout;

    // ========================================
    // 数据字段
    // ========================================

    // 用户信息
    public String userPhone;  // 用户电话号码
    public String userName;  // 用户姓名

    // 资产数据
    public ArrayList<MineAssetBean.DataBean.CompanyLstBean> assetsList;  // 资产列表
    /**
     * A single instance created in initData. The banner's holder creator returns this same object
     * for every page, and setListeners attaches the click callbacks to it.
     */
    public CompanyAssetAdapter assetAdapter;  // 资产适配器
    /**
     * The same list object the parsed asset reply holds, with an extra summary entry inserted at
     * index 0. Balance replies update its items in place.
     */
    public ArrayList<MineAssetBean.DataBean.CompanyLstBean> companyList;  // 企业列表

    // 统计数据
    public int companyCount = 0;  // 企业总数
    /**
     * Reset to 0 on each asset reply and raised once per successful balance reply; compared with
     * companyCount to decide when every balance has arrived.
     */
    public int loadCount = 0;  // 已返回的SAP余额数量

    // 用户协议HTML
    public String agreementHtml = "<div>\n" +
            "<h2 style=\"margin: 0px; padding: 30rpx 0px 50rpx; font-weight: bold;font-weight: normal; " +
            "font-size: 40rpx; line-height: 40rpx; height: 40rpx; text-align: center; " +
            "color: #4a4a4a; font-family: 'Microsoft YaHei', 微软雅黑, 宋体; font-style: normal; " +
            "font-variant-ligatures: normal; font-variant-caps: normal; letter-spacing: normal; " +
            "orphans: 2; text-indent: 0px; text-transform: none; white-space: normal; " +
            "widows: 2; word-spacing: 0px; -webkit-text-stroke-width: 0px; " +
            "background-color: #ffffff; text-decoration-style: initial; text-decoration-color: initial;\">" +
            "用户协议与隐私政策</h2>\n" +
            "<div class=\"news_body news_body1\" style=\"margin: 0px; padding: 0px; " +
            "color: #4a4a4a; font-family: 'Microsoft YaHei', 微软雅黑, 宋体; font-size: 14px; " +
            "font-style: normal; font-variant-ligatures: normal; font-variant-caps: normal; " +
            "font-weight: 400; letter-spacing: normal; orphans: 2; text-align: start; " +
            "text-indent: 0px; text-transform: none; white-space: normal; widows: 2; " +
            "word-spacing: 0px; -webkit-text-stroke-width: 0px; background-color: #ffffff; " +
            "text-decoration-style: initial; text-decoration-color: initial;\">\n" +
            "<p class=\"pad_0\" style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; " +
            "font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">" +
            "本应用名为油e购（下面简称APP，本应用），由示例应用工作室开发以及拥有所有权。" +
            "本应用非常重视用户隐私政策并严格遵守相关的法律规定。本应用非常重视用户隐私政策并严格遵守相关的法律规定。" +
            "<strong>请您仔细阅读《用户协议与隐私政策》后再继续使用。</strong>如果您继续使用我们的服务，表示您已经充分阅读和理解我们协议的全部内容。</p>\n" +
            "<p class=\"pad_0\" style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; " +
            "font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">" +
            "本app尊重并保护所有使用服务用户的个人隐私权。为了给您提供更准确、更优质的服务，本应用会按照本隐私权政策的规定使用和披露您的个人信息。" +
            "除本隐私权政策另有规定外，在未征得您事先许可的情况下，本应用不会将这些信息对外披露或向第三方提供。" +
            "本应用会不时更新本隐私权政策。 您在同意本应用服务使用协议之时，即视为您已经同意本隐私权政策全部内容。</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; " +
            "text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;font-weight: bold;\">" +
            "<strong>1. 适用范围</strong></p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; " +
            "text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">" +
            "1)在您注册本应用app帐号时，您根据app要求提供的个人注册信息，" +
            "本应用会使用第三方SDK：七牛云（上传图片），微信（第三方登录使用），腾讯Bugly(用于收集报错信息)，com.tencent.smtt（用于h5网页展示），" +
            "会收集用户的信息（包括但不限于IMEI、IMSI、设备MAC地址、软件列表、设备序列号、android ID，手机号）用于注册，登录使用，，" +
            "若您不同意，请不要使用油e购APP提供的服务；</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; " +
            "overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">" +
            "2)在您使用本应用网络服务，或访问本应用平台网页时，本应用自动接收并记录的您的浏览器和计算机上的信息，" +
            "包括但不限于您的IP地址、浏览器的类型、使用的语言、访问日期和时间、软硬件特征信息及您需求的网页记录等数据；</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; " +
            "overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">3)本应用通过合法途径从商业伙伴处取得的用户个人数据。</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; " +
            "overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">" +
            "4)本应用严禁用户发布不良信息，如裸露、色情和亵渎内容，发布的内容我们会进行审核，一经发现不良信息，会禁用该用户的所有权限，予以封号处理。</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; " +
            "overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;font-weight: bold;\">" +
            "<strong>2. 信息使用</strong></p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; " +
            "overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">1)本应用不会向任何无关第三方提供、出售、出租、" +
            "分享或交易您的个人登录信息。如果我们存储发生维修或升级，我们会事先发出推送消息来通知您，请您提前允许本应用消息通知。</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; " +
            "overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">" +
            "2)本应用亦不允许任何第三方以任何手段收集、编辑、出售或者无偿传播您的个人信息。任何本应用平台用户如从事上述活动，一经发现，" +
            "本应用有权立即终止与该用户的服务协议。</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; " +
            "overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">" +
            "3)为服务用户的目的，本应用可能通过使用您的个人信息，向您提供您感兴趣的信息，包括但不限于向您发出产品和服务信息，" +
            "或者与本应用合作伙伴共享信息以便他们向您发送有关其产品和服务的信息（后者需要您的事先同意）。</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; " +
            "overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;font-weight: bold;\"><strong>3. 信息披露</strong></p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; " +
            "overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">在如下情况下，本应用将依据您的个人意愿或法律的规定全部或部分的披露您的个人信息：</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; " +
            "padding: 20px !important 0px 20px 0px;\">1)未经您事先同意，我们不会向第三方披露；</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; " +
            "padding: 20px !important 0px 20px 0px;\">2)为提供您所要求的产品和服务，而必须和第三方分享您的个人信息；</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; " +
            "padding: 20px !important 0px 20px 0px;\">3)根据法律的有关规定，或者行政或司法机构的要求，向第三方或者行政、司法机构披露；</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; " +
            "padding: 20px !important 0px 20px 0px;\">4) 如您出现违反中国有关法律、法规或者本应用服务协议或相关规则的情况，需要向第三方披露；</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; " +
            "padding: 20px !important 0px 20px 0px;\">5)如您是适格的知识产权投诉人并已提起投诉，应被投诉人要求，向被投诉人披露，" +
            "以便双方处理可能的权利纠纷；</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; " +
            "padding: 20px !important 0px 20px 0px;font-weight: bold;\"><strong>4. 信息存储和交换</strong></p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; " +
            "padding: 20px !important 0px 20px 0px;\">本应用收集的有关您的信息和资料将保存在本应用及（或）其关联公司的服务器上" +
            "，这些信息和资料可能传送至您所在国家、地区或本应用收集信息和资料所在地的境外并在境外被访问、存储和展示。</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; " +
            "padding: 20px !important 0px 20px 0px;font-weight: bold;\"><strong>5. Cookie的使用</strong></p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; " +
            "padding: 20px !important 0px 20px 0px;\">1) 在您未拒绝接受cookies的情况下，本应用会在您的计算机上设定或取用cookies ，" +
            "以便您能登录或使用依赖于cookies的本应用平台服务或功能。本应用使用cookies可为您提供更加周到的个性化服务，包括推广服务。</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; " +
            "padding: 20px !important 0px 20px 0px;\">2) 您有权选择接受或拒绝接受cookies。您可以通过修改浏览器设置的方式拒绝接受cookies。" +
            "但如果您选择拒绝接受cookies，则您可能无法登录或使用依赖于cookies的本应用网络服务或功能。</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; " +
            "padding: 20px !important 0px 20px 0px;\">3) 通过本应用所设cookies所取得的有关信息，将适用本政策。</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; " +
            "padding: 20px !important 0px 20px 0px;font-weight: bold;\"><strong>6.本用户协议与隐私政策的更改</strong></p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; " +
            "padding: 20px !important 0px 20px 0px;\">1)如果决定更改用户协议与隐私政策，我们会在本政策中、本公司网站中以及我们认为适当的位置发布这些更改，" +
            "以便您了解我们如何收集、使用您的个人信息，哪些人可以访问这些信息，以及在什么情况下我们会透露这些信息。</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; " +
            "padding: 20px !important 0px 20px 0px;\">2) 本公司保留随时修改本政策的权利，因此请经常查看。如对本政策作出重大更改，本公司会通过网站通知的形式告知。</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; " +
            "padding: 20px !important 0px 20px 0px;\">方披露自己的个人信息，如联络方式或者邮政地址。请您妥善保护自己的个人信息，仅在必要的情形下向他人提供。" +
            "如您发现自己的个人信息泄密，尤其是本应用用户名及密码发生泄露，请您立即联络本应用客服，以便本应用采取相应措施。</p>\n" +
            "</div>\n" +
            "</div> ";


    // ========================================
    // 工厂方法
    // ========================================

    /**
     * 创建Fragment实例
     *
     * @return MineFragment实例
     */
    public static MineFragment newInstance() {
        // No arguments bundle is attached; all data is fetched after the view is created.
        return new MineFragment();
    }

    // ========================================
    // UI初始化
    // ========================================

    /**
     * 布局文件ID
     *
     * @return 布局ID
     */
    @Override
    public int getLayoutId() {
        // Every findViewById in bindViews looks up an id in this layout.
        return R.layout.layout_mine;
    }

    /**
     * 绑定所有View
     *
     * @param view 根布局View
     */
    @Override
    public void bindViews(View view) {
        // The base class binds its own views first; the lookups below assume the view hierarchy is
        // already inflated.
        super.bindViews(view);

        // 下拉刷新布局
        refreshLayout = view.findViewById(R.id.refreshLayout);

        // 标题栏
        ImageView backImage = view.findViewById(R.id.iv_back);
        TextView titleText = view.findViewById(R.id.tv_title);
        // The shared title bar is reused with its back arrow hidden and a fixed title.
        backImage.setVisibility(View.GONE);
        titleText.setText("我的");

        // 头部信息
        headImage = view.findViewById(R.id.iv_head);
        nameText = view.findViewById(R.id.tv_name);
        empNameText = view.findViewById(R.id.tv_emp_name);
        phoneText = view.findViewById(R.id.tv_phone);
        companyText = view.findViewById(R.id.tv_company);
        settingImage = view.findViewById(R.id.iv_setting);

        // 企业信息
        bindCompanyText = view.findViewById(R.id.tv_bind_company);
        rankText = view.findViewById(R.id.tv_rank);
        integralText = view.findViewById(R.id.tv_integral);
        isAuthText = view.findViewById(R.id.tv_isauth);
        bindCompanyPointText = view.findViewById(R.id.tv_bind_company_point);

        // Banner轮播
        banner = view.findViewById(R.id.banner);

        // 功能入口布局
        rankLayout = view.findViewById(R.id.ll_rank);
        carsLayout = view.findViewById(R.id.ll_cars);
        loadingPayLayout = view.findViewById(R.id.ll_loading_pay);
        takeDeLayout = view.findViewById(R.id.ll_take_de);
        defaultOrderLayout = view.findViewById(R.id.ll_default_order);
        takeEndLayout = view.findViewById(R.id.ll_take_end);
        allOrderLayout = view.findViewById(R.id.ll_all_order);
        contractLayout = view.findViewById(R.id.ll_contract);
        tescoLayout = view.findViewById(R.id.ll_tesco);
        companyLayout = view.findViewById(R.id.ll_company);
        assetsLayout = view.findViewById(R.id.ll_assets);

        // 协议
        agreementText = view.findViewById(R.id.tv_agreement);
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        // 设置头像显示类型
        headImage.setType(ImageViewRoundOval.TYPE_CIRCLE);

        // Only pull-down refresh is used; the load-more gesture is turned off because the page has
        // no paging.
        refreshLayout.setEnableLoadMore(false);

        // 初始化资产适配器
        assetAdapter = new CompanyAssetAdapter();

        // 开始刷新
        startRefresh();

        // 加载资产信息和个人信息
        presenter.getAssetInfo(new JsonObject());
        // The two requests are independent and their replies may come in either order. Each reply
        // is handled by its own callback, onAssetInfoLoaded or onCustomInfoLoaded.
        presenter.getCustomInfo(new JsonObject());

        // 显示员工姓名
        empNameText.setText(String.valueOf(PrefsUtils.get(getContext(), "SLSregister", "VVnickname", "")));
    }

    @Override
    public void onFirstVisible() {
        // Pairs with startRefresh in initData, which shows the loading state; it is cleared the
        // first time the page becomes visible, not when the replies arrive.
        hideLoading();
    }

    @Override
    public void onHidden() {
    }

    @Override
    public void closePage() {
    }

    /**
     * 设置所有点击和刷新监听器
     */
    @Override
    public void setListeners() {
        // 设置按钮
        settingImage.setOnClickListener(this);

        // 功能入口按钮
        rankLayout.setOnClickListener(this);
        // Every entry row and the agreement link share this fragment as listener; onClick tells
        // them apart by view id.
        carsLayout.setOnClickListener(this);
        loadingPayLayout.setOnClickListener(this);
        takeDeLayout.setOnClickListener(this);
        defaultOrderLayout.setOnClickListener(this);
        takeEndLayout.setOnClickListener(this);
        allOrderLayout.setOnClickListener(this);
        contractLayout.setOnClickListener(this);
        tescoLayout.setOnClickListener(this);
        companyLayout.setOnClickListener(this);
        assetsLayout.setOnClickListener(this);
        agreementText.setOnClickListener(this);

        // 下拉刷新监听
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            // finishRefresh(800) closes the spinner after 800 ms whatever the requests are doing.
            // The asset and profile requests are sent again, and the employee name is reread from
            // preferences.
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // 延迟800ms后完成刷新
                refreshLayout.finishRefresh(800);

                // 重新加载数据
                presenter.getAssetInfo(new JsonObject());
                // Each new asset reply resets loadCount and rebuilds companyList, so a refresh
                // starts balance counting over.
                presenter.getCustomInfo(new JsonObject());

                // 更新员工姓名
                empNameText.setText(String.valueOf(PrefsUtils.get(getContext(), "SLSregister", "VVnickname", "")));
            }
        });

        // 资产项点击监听
        assetAdapter.setOnAssetItemClickListener(new CompanyAssetAdapter.OnAssetItemClickListener() {
            // Both branches open the same asset screen with the entry's name and id. The status
            // extra tells them apart: 0 for an entry flagged as the summary entry, 2 for a company
            // entry, which also carries its company code.
            @Override
            public void onItemClick(MineAssetBean.DataBean.CompanyLstBean bean, int position) {
                // isYIGou is true only for the entries this class builds itself in
                // onAssetInfoLoaded and addSpecialAssets.
                if (bean.isYIGou()) {
                    // 易购资产
                    Intent intent = new Intent(getContext(), AssetActivity.class);
                    intent.putExtra("status", 0);
                    intent.putExtra("name", bean.getCompanyName());
                    intent.putExtra("id", bean.getCompanyId());
                    startActivity(intent);
                } else {
                    // 企业资产
                    Intent intent = new Intent(getContext(), AssetActivity.class);
                    // Only company entries send companyCode; the summary entry never has one set
                    // here.
                    intent.putExtra("status", 2);
                    intent.putExtra("name", bean.getCompanyName());
                    intent.putExtra("id", bean.getCompanyId());
                    intent.putExtra("companyCode", bean.getCompanyCode());
                    startActivity(intent);
                }
            }

            // The secondary action reacts only to the summary entry, opening the asset screen with
            // status 1. Taps on company entries do nothing.
            @Override
            public void onActionClick(MineAssetBean.DataBean.CompanyLstBean bean, int position) {
                if (bean.isYIGou()) {
                    Intent intent = new Intent(getContext(), AssetActivity.class);
                    intent.putExtra("status", 1);
                    intent.putExtra("name", bean.getCompanyName());
                    intent.putExtra("id", bean.getCompanyId());
                    startActivity(intent);
                }
            }

            // Redraws the banner pages so that a card toggled through the adapter shows its new
            // state.
            @Override
            public void onSwitchClick(MineAssetBean.DataBean.CompanyLstBean bean, int position) {
                banner.notifyDataSetChanged();
            }
        });
    }

    // ========================================
    // 点击事件处理
    // ========================================

    /**
     * 处理点击事件
     *
     * @param v 被点击的View
     */
    @Override
    public void onClick(View v) {
        // Dispatches on the id of the tapped view; ids not listed fall through to the empty
        // default.
        switch (v.getId()) {
            case R.id.iv_setting:
                // 设置
                Intent intent = new Intent(getContext(), SetUpActivity.class);
                // userPhone and userName stay null until onCustomInfoLoaded has handled a
                // successful reply, so an early tap passes null extras.
                intent.putExtra("phone", userPhone);
                intent.putExtra("userName", userName);
                startActivity(intent);
                break;
            case R.id.ll_rank:
                // These rows open their screens through ToastUtils.startActivity with no extras,
                // while the rows below build their own Intents.
                ToastUtils.startActivity(RanksActivity.class);
                break;
            case R.id.ll_cars:
                // 车辆
                ToastUtils.startActivity(CarsActivity.class);
                break;
            case R.id.ll_contract:
                // 合同
                ToastUtils.startActivity(LongContractActivity.class);
                break;
            case R.id.ll_company:
                // 企业成员
                ToastUtils.startActivity(CompanyMemberActivity.class);
                break;
            case R.id.ll_loading_pay:
                // The order screens are told which tab to show through the extra key "stutas": 0
                // for all orders, then 1 to 4 for the four filtered rows below.
                Intent unpaidOrdersIntent = new Intent(getContext(), OrderActivity.class);
                unpaidOrdersIntent.putExtra("stutas", 1);
                startActivity(unpaidOrdersIntent);
                break;
            case R.id.ll_take_de:
                Intent pickingUpOrdersIntent = new Intent(getContext(), OrderActivity.class);
                pickingUpOrdersIntent.putExtra("stutas", 2);
                startActivity(pickingUpOrdersIntent);
                break;
            case R.id.ll_default_order:
                Intent defaultedOrdersIntent = new Intent(getContext(), OrderActivity.class);
                defaultedOrdersIntent.putExtra("stutas", 3);
                startActivity(defaultedOrdersIntent);
                break;
            case R.id.ll_take_end:
                Intent pickupClosedOrdersIntent = new Intent(getContext(), OrderActivity.class);
                pickupClosedOrdersIntent.putExtra("stutas", 4);
                startActivity(pickupClosedOrdersIntent);
                break;
            case R.id.ll_tesco:
                ToastUtils.startActivity(TescoMemberActivity.class);
                break;
            case R.id.ll_assets:
                // 资产列表
                Intent assetsListIntent = new Intent(getContext(), AssetsListActivity.class);
                // Passes the list built by addSpecialAssets: the two summary items first, then the
                // companies. It is null if no asset reply has succeeded yet. An ArrayList goes
                // through the Serializable overload of putExtra.
                assetsListIntent.putExtra("assetsLst", assetsList);
                startActivity(assetsListIntent);
                break;
            case R.id.ll_all_order:
                // 全部订单
                Intent allOrdersIntent = new Intent(getContext(), OrderActivity.class);
                allOrdersIntent.putExtra("stutas", 0);
                startActivity(allOrdersIntent);
                break;
            case R.id.tv_agreement:
                // 用户协议
                showUserAgreement();
                break;
            default:
                break;
        }
    }

    // ========================================
    // MVP回调方法
    // ========================================

    /**
     * SAP余额加载成功回调
     *
     * @param result SAP余额数据
     */
    @Override
    public void onSapBalanceLoaded(BaseResultData result) {
        // Replies with any other state are dropped without counting, so the final banner rebuild
        // below waits for companyCount successful replies.
        if (ApiConstants.STATE_SUCCESS == result.getState()) {
            // The generic result is turned back into JSON and parsed as the balance bean, so field
            // names in the reply must match SapBlanceBean.
            SapBlanceBean sapBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(result), SapBlanceBean.class);

            // 匹配企业代码并更新余额
            for (int i = 0; i < companyList.size(); i++) {
                // Every entry whose company code equals the reply's code gets the balance, so
                // duplicate codes all update. The summary entry at index 0 has no code set and is
                // not matched.
                if (sapBean.getData().getCode() != null &&
                        sapBean.getData().getCode().equals(companyList.get(i).getCompanyCode())) {
                    // Items are updated in place; the banner only shows the new values once the
                    // pages are rebuilt below or redrawn.
                    companyList.get(i).setSAPMoney(sapBean.getData().getBlance());
                }
            }

            // 所有企业余额加载完成，更新UI
            loadCount++;
            // Example: with three companies, onAssetInfoLoaded sends three requests and sets
            // companyCount to 3; the third successful reply makes loadCount 3 and rebuilds the
            // banner. With zero companies no requests go out and this branch never runs.
            if (companyCount > 0 && companyList != null && companyCount == loadCount) {
                // Rebuilds the pages from the updated companyList, reusing the shared adapter
                // through getAssetAdapter, with the same two indicator images as the first build.
                banner.setPages(() -> getAssetAdapter(), companyList)
                        .setPageIndicator(new int[]{R.mipmap.iconhomegarden, R.mipmap.iconhomefillet});

                // companyList includes the summary entry, so a single company already gives two
                // pages and starts auto-scrolling every 5000 ms.
                if (companyList.size() > 1) {
                    banner.startTurning(5000);  // 5秒切换一次
                }

                banner.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                    }
                });
            }
        }
    }

    /**
     * 显示消息
     *
     * @param msg 消息内容
     */
    @Override
    public void showToast(String msg) {
        // Messages from the presenter are only written to the log; nothing is shown to the user.
        Logger.i(msg);
    }

    /**
     * 开始刷新
     */
    @Override
    public void startRefresh() {
        // Called once from initData; the pull-to-refresh path does not call it and relies on the
        // refresh spinner instead.
        showLoading();
    }

    /**
     * 资产信息加载成功回调
     *
     * @param result 资产信息数据
     */
    @Override
    public void onAssetInfoLoaded(BaseResultData result) {
        // Only STATE_SUCCESS counts here; any other state leaves the header, lists and banner as
        // they were.
        if (ApiConstants.STATE_SUCCESS == result.getState()) {
            // Parsed by turning the generic result back into JSON and reading it as MineAssetBean,
            // as the other callbacks do.
            MineAssetBean assetBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(result), MineAssetBean.class);

            // A reply with no data leaves companyCount, loadCount and both lists from the previous
            // load.
            if (assetBean.getData() != null) {
                // 更新统计信息
                bindCompanyText.setText(assetBean.getData().getCompanyNum());
                rankText.setText(assetBean.getData().getCardNum());

                // 显示认证标签
                if ("1".equals(assetBean.getData().getIsAuth())) {
                    // The label appears only when isAuth is exactly the string "1"; any other
                    // value or null hides it.
                    isAuthText.setVisibility(View.VISIBLE);
                } else {
                    isAuthText.setVisibility(View.GONE);
                }

                // 显示绑定企业数量角标
                if (assetBean.getData().getCompanyLst() != null && assetBean.getData().getCompanyLst().size() > 0) {
                    // The badge shows the number of companies in the returned list, not the count
                    // field used for bindCompanyText.
                    bindCompanyPointText.setVisibility(View.VISIBLE);
                    bindCompanyPointText.setText(String.valueOf(assetBean.getData().getCompanyLst().size()));
                } else {
                    bindCompanyPointText.setVisibility(View.GONE);
                }

                // 记录企业数量并生成资产列表
                if (assetBean.getData() != null && assetBean.getData().getCompanyLst() != null) {
                    // Counts only the server's companies, before the summary entry is added below.
                    // It matches the number of balance requests sent at the end of this method,
                    // one per entry not flagged as summary. When the list is null, the previous
                    // value is kept.
                    companyCount = assetBean.getData().getCompanyLst().size();
                }
                // 每次加载重新统计返回的SAP余额数量
                loadCount = 0;
                // Must run before the summary entry is inserted into the same list two lines down.
                // addSpecialAssets copies the server list, so assetsList holds only its own two
                // items plus the companies, not the banner's summary card.
                addSpecialAssets(assetBean, (ArrayList<MineAssetBean.DataBean.CompanyLstBean>) assetBean.getData().getCompanyLst());
                // No copy is made: companyList is the parsed reply's own list, and the insert
                // below changes it.
                companyList = (ArrayList<MineAssetBean.DataBean.CompanyLstBean>) assetBean.getData().getCompanyLst();

                // The banner's first card is built locally: it is flagged as the summary entry and
                // takes customMoney as its payment amount and customPaymentMoney as its SAP
                // amount.
                MineAssetBean.DataBean.CompanyLstBean customBean = new MineAssetBean.DataBean.CompanyLstBean();
                customBean.setYIGou(true);
                customBean.setCompanyPaymentMoney(assetBean.getData().getCustomMoney());
                customBean.setSAPMoney(assetBean.getData().getCustomPaymentMoney());
                customBean.setCompanyName("易购资产");
                customBean.setIsAuth(assetBean.getData().getIsAuth());
                // Placed at index 0 so the summary card comes before all company cards in the
                // banner and is not matched by balance replies.
                companyList.add(0, customBean);

                // 更新Banner
                banner.setPages(() -> getAssetAdapter(), companyList)
                        .setPageIndicator(new int[]{R.mipmap.iconhomegarden, R.mipmap.iconhomefillet});

                // Auto-turning needs at least two pages; with one page the banner stays still.
                if (companyList.size() > 1) {
                    banner.startTurning(5000);
                }

                // An empty page listener is set; taps on cards are handled through the adapter
                // callbacks registered in setListeners.
                banner.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                    }
                });

                // 加载企业SAP余额
                for (int i = 0; i < companyList.size(); i++) {
                    // One balance request per company, with body {"Data": companyCode}. The
                    // replies come back through onSapBalanceLoaded and are matched to entries by
                    // code, not by order.
                    if (!companyList.get(i).isYIGou()) {
                        // toDataJson returns null only if adding the property throws, and that
                        // value is passed on unchanged.
                        presenter.getSapBalance(toDataJson(companyList.get(i).getCompanyCode()));
                    }
                }
            }
        }
    }

    /**
     * 跳转到指定Intent
     *
     * @param intent Intent数据
     */
    @Override
    public void onIntentReceived(Intent intent) {
        // The Intent comes from the presenter; it is logged and then launched without any checks
        // here.
        Logger.i(intent);
        ToastUtils.startActivity(intent);
    }

    /**
     * 个人信息加载成功回调
     *
     * @param result 个人信息数据
     */
    @Override
    public void onCustomInfoLoaded(BaseResultData result) {
        // Either of two success codes is accepted here. The asset and balance callbacks accept
        // only STATE_SUCCESS.
        if (ApiConstants.STATE_SUCCESS == result.getState() ||
                ApiConstants.STATE_ACCEPTED == result.getState()) {
            // The reply is parsed into CustomInfoBean the same way the asset reply is parsed.
            CustomInfoBean customInfoBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(result), CustomInfoBean.class);

            if (customInfoBean.getData() != null) {
                phoneText.setText(customInfoBean.getData().getPhoneNumber());
                nameText.setText(customInfoBean.getData().getUserName());
                // Kept in fields so the settings row in onClick can pass the same phone and name
                // that are shown in the header.
                userPhone = customInfoBean.getData().getPhoneNumber();
                userName = customInfoBean.getData().getUserName();
            }
        }
    }

    // ========================================
    // 私有方法
    // ========================================

    /**
     * 添加特殊资产项（易购货款、定金券）
     *
     * @param assetBean 资产数据Bean
     * @param regularList 普通资产列表
     */
    private void addSpecialAssets(MineAssetBean assetBean, ArrayList<MineAssetBean.DataBean.CompanyLstBean> regularList) {
        // A new list on each call, so the asset list screen never sees entries from an earlier
        // load.
        assetsList = new ArrayList<>();

        // 添加普通资产
        for (int i = 0; i < regularList.size(); i++) {
            // Adding at index i on a fresh list keeps the server order, so this is a plain copy of
            // regularList.
            assetsList.add(i, regularList.get(i));
        }

        // 添加易购货款（在第0位）
        MineAssetBean.DataBean.CompanyLstBean paymentBean = new MineAssetBean.DataBean.CompanyLstBean();
        paymentBean.setYIGou(true);
        paymentBean.setCompanyPaymentMoney(assetBean.getData().getCustomPaymentMoney());
        paymentBean.setCompanyName("易购货款");
        paymentBean.setIsAuth(assetBean.getData().getIsAuth());
        // Inserted at 0, so the payment item comes before all companies; it takes
        // customPaymentMoney.
        assetsList.add(0, paymentBean);

        // 添加定金券（插入第0位，排在易购货款之前）
        MineAssetBean.DataBean.CompanyLstBean depositBean = new MineAssetBean.DataBean.CompanyLstBean();
        depositBean.setYIGou(true);
        depositBean.setCompanyPaymentMoney(assetBean.getData().getCustomMoney());
        depositBean.setCompanyName("定金券");
        depositBean.setIsAuth(assetBean.getData().getIsAuth());
        // Also inserted at 0, which moves the payment item to index 1. Example: companies [A, B]
        // become [deposit, payment, A, B]. The deposit item takes customMoney.
        assetsList.add(0, depositBean);
    }

    /**
     * 根据炼化企业类型获取企业名称
     *
     * @return 企业名称
     */
    private String getOilCompanyName() {
        // Starts empty so that any refineryType other than "2", "3" or "4" gives an empty string.
        String enterpriseName = "";
        // Matches on the string value of ApiConstants.refineryType; there is no default branch, so
        // unmatched values keep the initial empty string.
        switch (ApiConstants.refineryType) {
            case "2":
                enterpriseName = "示例炼厂甲";
                break;
            case "3":
                enterpriseName = "示例炼厂乙";
                break;
            case "4":
                enterpriseName = "示例炼厂丙";
                break;
        }
        // Returns one of three fixed names, or "" when no case matched.
        return enterpriseName;
    }

    /**
     * 展示用户协议Dialog
     */
    private void showUserAgreement() {
        // agreementHtml is a fragment of nested divs; wrapping it in a full document with a UTF-8
        // meta tag lets the WebView read the Chinese text correctly.
        String fullHtml = "<html>\n" +
                "\t<head>\n" +
                "\t\t<meta charset=\"UTF-8\">\n" +
                "\t</head>\n" +
                "\t\n" +
                "\t<body>" + agreementHtml + "</body></html>";

        // A new dialog is created on every tap and the field is overwritten, so only the latest
        // dialog is referenced.
        agreementDialog = new AgreementDialog(getContext());
        agreementDialog.show();
        agreementDialog.titleText.setText("用户协议与隐私政策");
        // The page is passed through fitImagesToWidth first and loaded with a null base URL as
        // text/html in utf-8.
        agreementDialog.webView.loadDataWithBaseURL(null, fitImagesToWidth(fullHtml), "text/html", "utf-8", null);

        // 设置协议Dialog监听
        agreementDialog.setListener(new AgreementDialog.AgreementDialogListener() {
            // Agree and disagree both just close the dialog; on this screen the policy is for
            // reading only and no choice is stored.
            @Override
            public void onAgree() {
                agreementDialog.cancel();
            }

            @Override
            public void onDisagree() {
                agreementDialog.cancel();
            }
        });
    }

    /**
     * 调整HTML中的图片宽度以适应屏幕
     *
     * @param html HTML字符串
     * @return 调整后的HTML字符串
     */
    public static String fitImagesToWidth(String html) {
        // Any exception during parsing or serializing is swallowed, and the input is returned
        // unchanged.
        try {
            // Jsoup builds a full document tree, adding html, head or body elements when the input
            // lacks them.
            Document document = Jsoup.parse(html);
            Elements elements = document.getElementsByTag("img");
            for (Element element : elements) {
                // Each img gets width="100%" and height="auto", so it scales to the WebView width.
                // Example: <img src="a.png"> becomes <img src="a.png" width="100%" height="auto">.
                element.attr("width", "100%").attr("height", "auto");
            }
            // Re-serializes the whole tree, so even input with no img tags, like the agreement
            // text, comes back in Jsoup's normalized form.
            html = document.toString();
        } catch (Exception e) {
            // 解析失败，返回原始HTML
        }
        // Either the rewritten document or, after a failure, the original string.
        return html;
    }

    /**
     * 将字符串包装为 {"Data": 值} 形式的请求参数
     *
     * @param value 字段值
     * @return JsonObject，失败时为null
     */
    private JsonObject toDataJson(String value) {
        // Builds the request body {"Data": value}. Example: value "C001" gives {"Data":"C001"}.
        JsonObject object = new JsonObject();
        try {
            // The value goes in as a JSON string property; a null value gives a JSON null member.
            object.addProperty("Data", value);
        } catch (JsonIOException e) {
            e.printStackTrace();
            // The caller receives null and passes it to the presenter as is.
            return null;
        }
        return object;
    }

    /**
     * 获取资产适配器（用于Banner）
     *
     * @return 资产适配器
     */
    private CompanyAssetAdapter getAssetAdapter() {
        // Read when the banner creates its holders, so it returns whatever adapter the field holds
        // at that moment, the one made in initData.
        return assetAdapter;
    }

    // ========================================
    // 公共方法
    // ========================================

    /**
     * 通过组件完成当前页面的初始化
     *
     * @param component 组件
     */
    @Override
    public void setupComponent(AppComponent component) {
        // Builds the component with a MineModule that wraps this fragment as the view, then calls
        // inject(this) on it. The presenter calls throughout this class rely on that injection.
        MineComponent.builder().appComponent(component).mineModule(new MineModule(this)).build().inject(this);
    }

    /**
     * 重新加载Mine数据
     */
    public void reloadMineData() {
        // The null check makes this a no-op before injection. Unlike pull-to-refresh, it neither
        // shows a spinner nor rereads the employee name.
        if (presenter != null) {
            presenter.getAssetInfo(new JsonObject());
            presenter.getCustomInfo(new JsonObject());
        }
    }

    // ========================================
    // 静态访问方法
    // ========================================

    /**
     * 获取刷新布局
     *
     * @param fragment Fragment实例
     * @return SmartRefreshLayout
     */
    public static SmartRefreshLayout getRefreshLayout(MineFragment fragment) {
        // A static accessor that reads the private refreshLayout of the given fragment; it is null
        // until bindViews has run.
        return fragment.refreshLayout;
    }

    /**
     * 获取Presenter
     *
     * @param fragment Fragment实例
     * @return Presenter
     */
    public static MinePresenter getMinePresenter(MineFragment fragment) {
        // Returns the injected presenter field, which is null before setupComponent.
        return fragment.presenter;
    }

    /**
     * 获取Presenter
     *
     * @param fragment Fragment实例
     * @return Presenter
     */
    public static MinePresenter getSharedPresenter(MineFragment fragment) {
        // Returns the same presenter field as getMinePresenter.
        return fragment.presenter;
    }
}
