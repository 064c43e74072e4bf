/*
 * Runs the app's launch screen: it checks a stored privacy consent, asks for storage permission,
 * and then opens the login screen or, when a login token is saved, the home screen. restoreAccount
 * drives the flow after initViews has found the splash views. Without consent it shows the
 * agreement dialog, and the dialog's agree button continues into the same branches. On a returning
 * launch, checkSplashCountdown waits one second and then either navigates at once or shows a
 * splash whose skip label startCountdown counts down on the shared handler. navigateByToken opens
 * the next screen and ends in cancelAndFinish, which clears the handler so no queued tick fires
 * afterwards.
 */
package com.lordera.oileshopbuyer.mvp.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.util.ArrayMap;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lordera.oileshopbuyer.R;
import com.lordera.oileshopbuyer.bean.BaseResultData;
import com.lordera.oileshopbuyer.bean.GetSplashImgBean;

import common.WEActivity;

import java.util.Map;

import unnamed.AgreementDialog;
import unnamed.ApiConstants;
import unnamed.AppComponent;
import unnamed.DaggerLauncherComponent;
import unnamed.LauncherContract.LauncherView;
import unnamed.LauncherModule;
import unnamed.LauncherPresenter;
import unnamed.LogUtil;
import unnamed.Logger;
import androidx.annotation.NonNull;
import unnamed.PermissionRequester;
import unnamed.PrefsUtils;
import unnamed.ToastUtils;

/**
 * Acts as the launcher's view for the injected LauncherPresenter and as the click listener for the
 * splash's skip label and image.
 */
public class LauncherActivity extends WEActivity<LauncherPresenter> implements LauncherView, View.OnClickListener {
    /**
     * Created in restoreAccount before any permission request, including the request made later by
     * the dialog's agree path.
     */
    public PermissionRequester rxPermissions;
    public String[] permissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CALL_PHONE,
            Manifest.permission.CAMERA};

    /**
     * Login token read from the SLSregister preferences; an empty value leads to login. It stays
     * null until restoreAccount or the agree path reads it, so navigateByToken must not run before
     * then.
     */
    private String token;
    /**
     * The splash is shown only when this is non-null and its start_refresh is not "0"; in every
     * other case the wait ends by navigating.
     */
    private GetSplashImgBean splashData = null;
    /**
     * Countdown state: totalSeconds is the tick count at which navigation happens, and
     * elapsedSeconds counts finished ticks from 0 across the re-posts of one countdown.
     */
    private int totalSeconds;
    private int elapsedSeconds;
    private int retryCount = 0;
    private boolean isSplashLoaded = false;
    /**
     * Built on the thread that creates the activity, so its posts run on the UI thread that owns
     * the views. Both delayed steps of the launcher are posted here, so one
     * removeCallbacksAndMessages(null) stops them all.
     */
    private Handler handler = new Handler();
    /**
     * Holds the most recently posted tick; each tick replaces it by calling startCountdown again.
     */
    private Runnable countdownTask;
    /**
     * Both refer to the SLSother store that the skin checks in restoreAccount read and write.
     */
    private SharedPreferences otherPrefs;
    private SharedPreferences.Editor prefsEditor;
    private RelativeLayout splashLayout;
    private TextView jumpText;
    private ImageView splashImage;

    /**
     * Must only run after token has been read, because both outcomes of the delayed step end in
     * navigateByToken(token).
     */
    private void checkSplashCountdown() {
        // This delay is posted on the handler field, so cancelAndFinish and onDestroy remove it.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // When splashData is null, getData() is never reached and the launcher navigates
                // straight away.
                if (splashData != null && !"0".equals(splashData.getData().getStart_refresh())) {
                    splashLayout.setVisibility(View.VISIBLE);
                    jumpText.setVisibility(View.VISIBLE);
                    // The label starts at 3, and startCountdown(2) then shows 2 and 1 at
                    // one-second ticks. Navigation runs on the same tick that shows "1", about two
                    // seconds after the splash appears.
                    jumpText.setText("跳过 3");
                    startCountdown(2);
                } else {
                    navigateByToken(token);
                }
            }
        }, 1000);
    }
    /**
     * Below API 16 the window is made full screen. From 16 up, the translucent status flag is
     * cleared and the window is asked to draw the system bar backgrounds, and no full-screen flag
     * is set.
     */
    private void setFullScreenFlags() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
    }
    /**
     * Opens the next screen from the timed path and from the skip label: an empty token opens
     * login, and any other value opens the home screen. The token must be non-null, since length()
     * is called on it. cancelAndFinish runs last in both cases, so a pending countdown step cannot
     * start a second screen.
     */
    private void navigateByToken(String token) {
        if (token.length() == 0) {
            startActivity(new Intent(LauncherActivity.this, LoginActivity.class));
        } else {
            // The token is read again from preferences, not taken from the argument, and published
            // to ApiConstants with the company saved at login before the home screen starts.
            ApiConstants.token = PrefsUtils.get(this, "SLSregister", "token", "").toString();
            // companyId becomes null when nothing was saved, since null is the default passed in.
            ApiConstants.companyId = (String) PrefsUtils.get(this, "SLSregister", "sls_company_state", null);
            startActivity(new Intent(LauncherActivity.this, HomeActivityActivity.class));
        }
        cancelAndFinish();
    }
    /**
     * Parses the markup with jsoup, sets width="100%" and height="auto" on every img element, and
     * returns jsoup's serialized document. For example, <img src="a.png"> comes back as <img
     * src="a.png" width="100%" height="auto">, inside the html, head and body elements that jsoup
     * adds if they are missing. Any exception returns the input unchanged.
     */
    public static String fitImagesToWidth(String html) {
        try {
            org.jsoup.nodes.Document doc = org.jsoup.Jsoup.parse(html);
            org.jsoup.select.Elements imgs = doc.getElementsByTag("img");
            for (org.jsoup.nodes.Element img : imgs) {
                img.attr("width", "100%").attr("height", "auto");
            }
            return doc.toString();
        } catch (Exception e) {
            return html; // 出错时返回原始HTML
        }
    }
    /**
     * Body fragment of the consent dialog; showPrivacyDialog wraps it in an html/body document
     * with a UTF-8 meta charset before loading it.
     */
    public String privacyHtml = "<div>\n" +
            "<h2 style=\"margin: 0px; padding: 30rpx 0px 50rpx; font-weight: bold;font-weight: normal; font-size: 40rpx; line-height: 40rpx; height: 40rpx; text-align: center; color: #4a4a4a; font-family: 'Microsoft YaHei', 微软雅黑, 宋体; font-style: normal; font-variant-ligatures: normal; font-variant-caps: normal; letter-spacing: normal; orphans: 2; text-indent: 0px; text-transform: none; white-space: normal; widows: 2; word-spacing: 0px; -webkit-text-stroke-width: 0px; background-color: #ffffff; text-decoration-style: initial; text-decoration-color: initial;\">用户协议与隐私政策</h2>\n" +
            "<div class=\"news_body news_body1\" style=\"margin: 0px; padding: 0px; color: #4a4a4a; font-family: 'Microsoft YaHei', 微软雅黑, 宋体; font-size: 14px; font-style: normal; font-variant-ligatures: normal; font-variant-caps: normal; font-weight: 400; letter-spacing: normal; orphans: 2; text-align: start; text-indent: 0px; text-transform: none; white-space: normal; widows: 2; word-spacing: 0px; -webkit-text-stroke-width: 0px; background-color: #ffffff; text-decoration-style: initial; text-decoration-color: initial;\">\n" +
            "<p class=\"pad_0\" style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">本应用名为油e购（下面简称APP，本应用），由示例网络服务企业开发以及拥有所有权。本应用非常重视用户隐私政策并严格遵守相关的法律规定。本应用非常重视用户隐私政策并严格遵守相关的法律规定。<strong>请您仔细阅读《用户协议与隐私政策》后再继续使用。</strong>如果您继续使用我们的服务，表示您已经充分阅读和理解我们协议的全部内容。</p>\n" +
            "<p class=\"pad_0\" style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">本app尊重并保护所有使用服务用户的个人隐私权。为了给您提供更准确、更优质的服务，本应用会按照本隐私权政策的规定使用和披露您的个人信息。除本隐私权政策另有规定外，在未征得您事先许可的情况下，本应用不会将这些信息对外披露或向第三方提供。本应用会不时更新本隐私权政策。 您在同意本应用服务使用协议之时，即视为您已经同意本隐私权政策全部内容。</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;font-weight: bold;\"><strong>1. 适用范围</strong></p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">1)在您注册本应用app帐号时，您根据app要求提供的个人注册信息，本应用会使用第三方SDK：七牛云（上传图片），微信（第三方登录使用），腾讯Bugly(用于收集报错信息)，com.tencent.smtt（用于h5网页展示），会收集用户的信息（包括但不限于IMEI、IMSI、设备MAC地址、软件列表、设备序列号、android ID，手机号）用于注册，登录使用，，若您不同意，请不要使用油e购APP提供的服务；</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">2)在您使用本应用网络服务，或访问本应用平台网页时，本应用自动接收并记录的您的浏览器和计算机上的信息，包括但不限于您的IP地址、浏览器的类型、使用的语言、访问日期和时间、软硬件特征信息及您需求的网页记录等数据；</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">3)本应用通过合法途径从商业伙伴处取得的用户个人数据。</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">4)本应用严禁用户发布不良信息，如裸露、色情和亵渎内容，发布的内容我们会进行审核，一经发现不良信息，会禁用该用户的所有权限，予以封号处理。</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;font-weight: bold;\"><strong>2. 信息使用</strong></p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">1)本应用不会向任何无关第三方提供、出售、出租、分享或交易您的个人登录信息。如果我们存储发生维修或升级，我们会事先发出推送消息来通知您，请您提前允许本应用消息通知。</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">2)本应用亦不允许任何第三方以任何手段收集、编辑、出售或者无偿传播您的个人信息。任何本应用平台用户如从事上述活动，一经发现，本应用有权立即终止与该用户的服务协议。</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">3)为服务用户的目的，本应用可能通过使用您的个人信息，向您提供您感兴趣的信息，包括但不限于向您发出产品和服务信息，或者与本应用合作伙伴共享信息以便他们向您发送有关其产品和服务的信息（后者需要您的事先同意）。</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;font-weight: bold;\"><strong>3. 信息披露</strong></p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">在如下情况下，本应用将依据您的个人意愿或法律的规定全部或部分的披露您的个人信息：</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">1)未经您事先同意，我们不会向第三方披露；</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">2)为提供您所要求的产品和服务，而必须和第三方分享您的个人信息；</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">3)根据法律的有关规定，或者行政或司法机构的要求，向第三方或者行政、司法机构披露；</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">4) 如您出现违反中国有关法律、法规或者本应用服务协议或相关规则的情况，需要向第三方披露；</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">5)如您是适格的知识产权投诉人并已提起投诉，应被投诉人要求，向被投诉人披露，以便双方处理可能的权利纠纷；</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;font-weight: bold;\"><strong>4. 信息存储和交换</strong></p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">本应用收集的有关您的信息和资料将保存在本应用及（或）其关联公司的服务器上，这些信息和资料可能传送至您所在国家、地区或本应用收集信息和资料所在地的境外并在境外被访问、存储和展示。</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;font-weight: bold;\"><strong>5. Cookie的使用</strong></p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">1) 在您未拒绝接受cookies的情况下，本应用会在您的计算机上设定或取用cookies ，以便您能登录或使用依赖于cookies的本应用平台服务或功能。本应用使用cookies可为您提供更加周到的个性化服务，包括推广服务。</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">2) 您有权选择接受或拒绝接受cookies。您可以通过修改浏览器设置的方式拒绝接受cookies。但如果您选择拒绝接受cookies，则您可能无法登录或使用依赖于cookies的本应用网络服务或功能。</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">3) 通过本应用所设cookies所取得的有关信息，将适用本政策。</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;font-weight: bold;\"><strong>6.本用户协议与隐私政策的更改</strong></p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">1)如果决定更改用户协议与隐私政策，我们会在本政策中、本公司网站中以及我们认为适当的位置发布这些更改，以便您了解我们如何收集、使用您的个人信息，哪些人可以访问这些信息，以及在什么情况下我们会透露这些信息。</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">2) 本公司保留随时修改本政策的权利，因此请经常查看。如对本政策作出重大更改，本公司会通过网站通知的形式告知。</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">方披露自己的个人信息，如联络方式或者邮政地址。请您妥善保护自己的个人信息，仅在必要的情形下向他人提供。如您发现自己的个人信息泄密，尤其是本应用用户名及密码发生泄露，请您立即联络本应用客服，以便本应用采取相应措施。</p>\n" +
            "</div>\n" +
            "</div> ";

    /**
     * Builds the Dagger graph from the application component and a LauncherModule holding this
     * view, then injects the presenter into this activity.
     */
    @Override
    public void setupComponent(AppComponent appComponent) {
        DaggerLauncherComponent.builder()
                .appComponent(appComponent)
                .launcherModule(new LauncherModule(this))
                .build().inject(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    /**
     * Presenter errors are only logged; the launcher shows the user nothing.
     */
    @Override
    public void showError(@NonNull String message) {
        Logger.i(message);
    }

    /**
     * Logs the intent and hands it to ToastUtils.startActivity instead of starting it from this
     * activity.
     */
    @Override
    public void handleIntent(@NonNull Intent intent) {
        Logger.i(intent);
        ToastUtils.startActivity(intent);
    }
    @Override
    public void initData() {
    }

    @Override
    public void handleResult(BaseResultData result) {
    }
    /**
     * Returns a map whose only entry is the current time in milliseconds, as a decimal string
     * under currentTime.
     */
    public Map<String, String> buildRequestParams() {
        Map<String, String> requestParams = new ArrayMap<>();
        requestParams.put("currentTime", String.valueOf(System.currentTimeMillis()));
        return requestParams;
    }

    /**
     * Whole days between two millisecond timestamps, in either order. Integer division truncates
     * toward zero before abs is applied: 129,600,000 ms (1.5 days) gives 1, and first=100,000,000
     * with last=0 also gives 1. A quotient outside the int range makes Integer.parseInt throw
     * NumberFormatException.
     */
    public int daysBetween(long first, long last) {
        long diff = last - first;
        return Math.abs(Integer.parseInt(String.valueOf(diff / (1000 * 60 * 60 * 24))));
    }

    /**
     * Schedules one tick per second. Each tick shows totalSeconds minus elapsedSeconds and counts
     * itself. It then navigates when the count reaches totalSeconds, or calls this method again to
     * build and post the next tick. With startCountdown(2) and elapsedSeconds at 0, the ticks show
     * 2 and then 1, and the second tick navigates. The stop test is equality, so elapsedSeconds
     * must be below seconds when this is called.
     */
    public void startCountdown(int seconds) {
        this.totalSeconds = seconds;
        countdownTask = new Runnable() {
            @Override
            public void run() {
                jumpText.setText("跳过 " + (totalSeconds - elapsedSeconds));
                elapsedSeconds++;
                if (elapsedSeconds == totalSeconds) {
                    //从token看是否有登录信息，进行跳转
                    navigateByToken(token);
                } else {
                    // Re-entering keeps both counters, so the next tick continues the count
                    // instead of starting over.
                    startCountdown(totalSeconds);
                }
            }
        };
        LogUtil.d(this, "秒"+elapsedSeconds);
        handler.postDelayed(countdownTask, 1000);
    }
    /**
     * Removes every pending post on handler, including the initial wait and any countdown tick,
     * and then finishes, so nothing queued can fire after the next screen has started.
     */
    public void cancelAndFinish() {
        handler.removeCallbacks(countdownTask);
        handler.removeCallbacksAndMessages(null);
        handler.removeMessages(0);
        finish();
    }
    /**
     * Leaving the launcher, by back among others, drops the pending wait and countdown ticks, so
     * no screen opens after it closed.
     */
    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
    /**
     * Only writes a debug log; restoreAccount calls it when the skin checks decide a refresh is
     * due.
     */
    public void downloadSkin() {
        LogUtil.d(TAG, "startDownLoad: download skin");
    }
    /**
     * Shows the consent dialog with the wrapped privacy text. Declining closes the launcher
     * without saving anything, so the dialog appears again on the next launch. Agreeing saves
     * consent under SLStime/sls_privacy and then takes the same first-run or returning branch as
     * restoreAccount.
     */
    private void showPrivacyDialog() {
        String html = "<html>\n" +
                "\t<head>\n" +
                "\t\t<meta charset=\"UTF-8\">\n" +
                "\t</head>\n" +
                "\t\n" +
                "\t<body>" +privacyHtml+
                "</body></html>";
        // 调用AgreementDialog类中的方法，传递所需的参数
        agreementDialog.show();
        agreementDialog.titleText.setText("用户协议与隐私政策");
        agreementDialog.agreeButton.setText("同意");
        agreementDialog.declineButton.setVisibility(View.VISIBLE);
        agreementDialog.declineButton.setText("暂不使用");
        // The content goes through fitImagesToWidth, so any img tags fill the WebView's width.
        agreementDialog.contentWebView.loadDataWithBaseURL(null, fitImagesToWidth(html), "text/html", "utf-8", null);
        agreementDialog.setListener(new AgreementDialog.AgreementDialogListener() {
            @Override
            public void onDecline() {
                agreementDialog.cancel();
                finish();
            }

            @Override
            public void onAgree() {
                agreementDialog.cancel();
                PrefsUtils.put(LauncherActivity.this, "SLStime", "sls_privacy", true);
                // The first-run flag defaults to true, so an install that never stored it counts
                // as a first run.
                boolean isFirst=(boolean) PrefsUtils.get(LauncherActivity.this,"SLSregister","isFristDownLoad",true);
                LogUtil.i("Halvor","isFirst="+isFirst);
                if (isFirst){
                    // On a first run both permission outcomes open login; the result only decides
                    // whether the warning toast appears. The flag is written after finish(), which
                    // does not stop this callback, so the next launch takes the token path.
                    rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(granted -> {
                                if (granted) {
                                    Intent intent = new Intent(LauncherActivity.this, LoginActivity.class);
                                    startActivity(intent);
                                    finish();
                                    // 存储一个布尔值到SharedPreferences
                                    PrefsUtils.put(LauncherActivity.this,"SLSregister","isFristDownLoad",false);
                                } else {
                                    ToastUtils.show("未授权部分权限，部分功能不能使用");
                                    Intent intent = new Intent(LauncherActivity.this, LoginActivity.class);
                                    startActivity(intent);
                                    finish();
                                    // 存储一个布尔值到SharedPreferences
                                    PrefsUtils.put(LauncherActivity.this,"SLSregister","isFristDownLoad",false);
                                }
                            });
                }else {
                    // The token must be read before checkSplashCountdown, whose delayed step
                    // passes it to navigateByToken.
                    LauncherActivity.this.token = PrefsUtils.get(LauncherActivity.this, "SLSregister", "token", "").toString();
                    rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(granted -> {
                                if (granted) {
                                    checkSplashCountdown();
                                } else {
                                    ToastUtils.show("未授权部分权限，部分功能不能使用");
                                    checkSplashCountdown();
                                }
                            });
                }
            }
        });
    }
    @Override
    public int getLayoutId() {
        // The window flags are applied whenever the base activity asks for the layout id.
        setFullScreenFlags();
        return R.layout.launcheractivity;
    }

    @Override
    public void initViews() {
        super.initViews();
        splashLayout = findViewById(R.id.ll_splash_layout);
        jumpText = findViewById(R.id.tv_splash_jump);
        splashImage = findViewById(R.id.iv_splash);
        // getSharedPreferences returns the same instance for the same name, so the editor's
        // commits show up through otherPrefs.
        otherPrefs = this.getSharedPreferences("SLSother", MODE_PRIVATE);
        prefsEditor = this.getSharedPreferences("SLSother", MODE_PRIVATE).edit();
    }

    @Override
    public void bindListeners() {
        // Both views share onClick, which acts only on the skip label, so tapping the splash image
        // does nothing.
        jumpText.setOnClickListener(this);
        splashImage.setOnClickListener(this);
    }

    @Override
    public void restoreAccount() {
        rxPermissions = new PermissionRequester(this);
        // When the intent arrived by bringing an existing task forward, the launcher closes at
        // once and leaves the running screens as they are. Nothing below runs in that case,
        // including the skin check.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        // The splash stays hidden until checkSplashCountdown shows it.
        splashLayout.setVisibility(View.GONE);

        // Consent is kept in SLStime/sls_privacy, apart from the SLSregister store that holds the
        // first-run flag, token and company.
        boolean privacyAccepted = (boolean) PrefsUtils.get(this, "SLStime", "sls_privacy", false);
        if (!privacyAccepted){
            showPrivacyDialog();
        }else {
            boolean isFirst = (boolean) PrefsUtils.get(this, "SLSregister", "isFristDownLoad", true);
            LogUtil.i("Halvor", "isFirst=" + isFirst);
            // These branches match the dialog's onAgree: a first run always goes to login, and
            // later runs go through the timed splash path.
            if (isFirst) {
                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(granted -> {
                            if (granted) {
                                Intent intent = new Intent(LauncherActivity.this, LoginActivity.class);
                                startActivity(intent);
                                finish();
                                // 存储一个布尔值到SharedPreferences
                                PrefsUtils.put(LauncherActivity.this, "SLSregister", "isFristDownLoad", false);
                            } else {
                                ToastUtils.show("未授权部分权限，部分功能不能使用");
                                Intent intent = new Intent(LauncherActivity.this, LoginActivity.class);
                                startActivity(intent);
                                finish();
                                // 存储一个布尔值到SharedPreferences
                                PrefsUtils.put(LauncherActivity.this, "SLSregister", "isFristDownLoad", false);
                            }
                        });
            } else {
                this.token = PrefsUtils.get(this, "SLSregister", "token", "").toString();
                // Both permission outcomes continue to the timed path; a denial only adds the
                // warning toast.
                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(granted -> {
                            if (granted) {
                                checkSplashCountdown();
                            } else {
                                ToastUtils.show("未授权部分权限，部分功能不能使用");
                                checkSplashCountdown();
                            }
                        });
            }
        }

        // A stored skin state of 1 becomes 2, and commit writes it synchronously before the checks
        // that follow.
        if (1 == otherPrefs.getInt("VVskinState2", 0)) {
            prefsEditor.putInt("VVskinState2", 2);
            prefsEditor.commit();
        }
        // -1 and 0 are the defaults for missing keys, so skins are requested at once when the
        // interval key is missing and the version is 0. Otherwise the days since
        // VVgetTabskinNowTime2 are compared with the stored interval, which is 1 if missing: a
        // time saved three days ago with an interval of 2 gives 3 >= 2, so skins are requested. A
        // missing saved time reads as 0, which makes the day count the days since the epoch.
        if (-1 == otherPrefs.getInt("VVgetTabskinTime2", -1) && 0 == otherPrefs.getInt("VVtabskinVersion2", 0)) {
            downloadSkin();
        } else if (daysBetween(otherPrefs.getLong("VVgetTabskinNowTime2", 0), System.currentTimeMillis()) >= otherPrefs.getInt("VVgetTabskinTime2", 1)) {
            downloadSkin();
        }
    }
    @Override
    public void onClick(View v) {
        // The skip label goes straight to token-based navigation, and cancelAndFinish inside it
        // removes the pending countdown tick.
        if (v.getId() == R.id.tv_splash_jump) {
            navigateByToken(token);
        }
    }
    @Override
    public void closeActivity() {
        finish();
    }

}
