/*
 * Runs the settings screen. Its rows open the password and phone screens, the exit text clears the
 * saved token and returns to login, and the version row drives an in-app update. A version check
 * goes from onClick through presenter.checkVersion to onVersionResult, which compares the server
 * build with the installed one and opens an UpdateDialog. Confirming either starts downloadApk or
 * installs an APK already on disk. Download progress goes through one listener into the shared
 * notification builder and, through the handler, into the dialog's button label; when the download
 * finishes, the file is renamed, its signature is checked and the installer is launched.
 * initNotification must run before any download, and initData makes sure it does.
 */
package com.lordera.oileshopbuyer.mine.ui.activity;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.lordera.oileshopbuyer.R;
import com.lordera.oileshopbuyer.bean.BaseResultData;
import com.lordera.oileshopbuyer.bean.DataRelayUtil;
import com.lordera.oileshopbuyer.bean.VersionUpdateBean;
import com.lordera.oileshopbuyer.mine.bean.SystemSetBean;
import com.lordera.oileshopbuyer.mvp.ui.activity.LoginActivity;
import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;

import common.WEActivity;
import common.WEApplication;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import okhttp3.ResponseBody;

import unnamed.AppComponent;
import unnamed.ApiConstants;
import unnamed.AppUtils;
import unnamed.ClickThrottle;
import unnamed.ConfirmDialog;
import unnamed.FileUtil;
import unnamed.GsonUtils;
import unnamed.LogUtil;
import unnamed.Logger;
import androidx.annotation.NonNull;
import unnamed.PrefsUtils;
import unnamed.DownloadProgress;
import unnamed.SetUpComponent;
import unnamed.SetUpContract;
import unnamed.SetUpModule;
import unnamed.SetUpPresenter;
import unnamed.ToastUtils;
import unnamed.UpdateDialog;

/**
 * Describe：设置pager
 */
public class SetUpActivity extends WEActivity<SetUpPresenter> implements SetUpContract.View, View.OnClickListener {
    /**
     * initViews looks these rows and labels up and bindListeners wires them to onClick; nothing
     * else assigns them.
     */
    public RelativeLayout setupPwdLayout;
    public RelativeLayout changePwdLayout;
    public RelativeLayout changePhoneLayout;
    public RelativeLayout versionLayout;

    public TextView customText;
    public TextView versionText;
    public TextView exitText;
    /**
     * Read from the launching intent in initData and forwarded to both ModifyPwdActivity and
     * ModifyPhoneActivity; it stays null if the extra is missing.
     */
    public String phone;

    /**
     * Forwarded only to ModifyPhoneActivity.
     */
    public String userName;

    /**
     * A new dialog is created for each newer version found in onVersionResult; the confirm path
     * and the handler both read it to show download progress.
     */
    private UpdateDialog updateDialog;
    /**
     * The latest parsed version response. Its name picks both the APK path and the temp file path,
     * so it must stay set while a download runs.
     */
    private VersionUpdateBean versionUpdateBean;

    /**
     * Shared notification state built in initNotification. The download listener and the install
     * path reuse notificationBuilder, so its title, progress and content intent carry over between
     * updates. Every notify and cancel uses id 1, so each call replaces the previous one.
     */
    public NotificationManager notificationManager;
    public NotificationCompat.Builder notificationBuilder;
    public Notification notification;

    /**
     * On O and later the builder is tied to the given channel id. On older releases the priority
     * is set on the builder instead: IMPORTANCE_HIGH's value from N onward, and 1 before that.
     */
    private NotificationCompat.Builder createNotificationBuilder(String channelId) {
        NotificationCompat.Builder builder;
        int importance;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //唯一的通知通道的Id
            builder = new NotificationCompat.Builder(getApplicationContext(), channelId);
        } else {
            builder = new NotificationCompat.Builder(this);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                importance = NotificationManager.IMPORTANCE_HIGH;
            } else {
                importance = 1;
            }
            builder.setPriority(importance);
        }
        return builder;
    }

    /**
     * Prepares the progress notification at 0 of 100 with the ongoing and auto-cancel flags. It is
     * only built here, not posted, so nothing appears until downloadApk's listener first calls
     * notify.
     */
    private void initNotification() {
        notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        //实例化NotificationCompat.Builde并设置相关属性
        notificationBuilder = createNotificationBuilder("upgrade");
        //设置通知的标题
        notificationBuilder.setContentTitle("正在更新...")
                //设置通知的图标
                .setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher))
                .setDefaults(NotificationCompat.DEFAULT_LIGHTS)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setAutoCancel(true)
                .setOngoing(true)
                .setContentText("下载进度:0%")
                .setProgress(100, 0, false);
        //构建通知对象
        notification = notificationBuilder.build();
        notification.flags = Notification.FLAG_ONGOING_EVENT | Notification.FLAG_AUTO_CANCEL;
    }

    /**
     * Accepts a downloaded APK only if it parses as an archive, reports signatures, has this app's
     * package name, and has a signature array equal to the installed app's, element by element.
     * Any missing piece, or a failed lookup of the installed package, gives false.
     */
    private boolean hasSameSignature(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        PackageManager packageManager = getPackageManager();
        PackageInfo archiveInfo = packageManager.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archiveInfo == null || archiveInfo.signatures == null || !getPackageName().equals(archiveInfo.packageName)) {
            return false;
        }
        try {
            PackageInfo installedInfo = packageManager.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            return installedInfo.signatures != null && Arrays.equals(installedInfo.signatures, archiveInfo.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * A rejected file is deleted and the progress notification removed, so the next confirm
     * downloads again because isApkDownloaded then finds no file.
     */
    private void showInstallNotification(File file) {
        if (!hasSameSignature(file)) {
            if (file != null && file.exists()) {
                file.delete();
            }
            notificationManager.cancel(1);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri contentUri = FileProvider.getUriForFile(this, "com.lordera.oileshopbuyer.fileprovider", file);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // Tapping the notification fires the same installer intent; installApk below also starts
        // the installer right away.
        PendingIntent pendingIntent = PendingIntent.getActivity(this,
                0,
                intent,
                0);
        //设置通知内容点击之后的意图
        notification = notificationBuilder.setContentIntent(pendingIntent).build();
        notificationManager.notify(1, notification);
        installApk(file);
    }

    /**
     * Starts the system installer for the file in a new task, with read access granted on the URI,
     * then removes notification id 1. A null or missing file does nothing.
     */
    private void installApk(File file) {
        if (null == file || !file.exists()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri contentUri = FileProvider.getUriForFile(this, "com.lordera.oileshopbuyer.fileprovider", file);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        LogUtil.i("DemoUser", "file123=" + file);

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivity(intent);
        notificationManager.cancel(1);
    }

    /**
     * One listener receives every event of the transfer. Each call turns bytes into a whole
     * percent, updates the notification text and bar, and posts the percent to the handler for the
     * dialog label.
     */
    private void downloadApk(final String url) {
        presenter.downloadFile(url, new DownloadProgress.Listener() {
            @Override
            public void onProgress(long bytesRead, long totalBytes, boolean done) {
                // bytesRead is a long, so the product is computed in long before the cast.
                // Example: 512000 of 2048000 bytes gives 512000*100/2048000 = 25.
                int progress = (int) (bytesRead * 100 / totalBytes);
                notificationBuilder.setProgress(100, progress, false);
                notificationBuilder.setContentText("下载进度:" + progress + "%");
                LogUtil.d(TAG, "onResponseProgress: " + (versionUpdateBean != null && versionUpdateBean.getData().getIsForce() != 0) + "   " + (updateDialog != null & updateDialog.isShowing()));
                // The percent travels as message.what because the handler reads it from there to
                // build the button label.
                Message message = new Message();
                message.what = progress;
                handler.sendMessage(message);

                notification = notificationBuilder.build();
                notificationManager.notify(1, notification);
                // On completion the title and text change to the finished wording, and the file
                // goes through the signature check before install.
                if (done) {
                    File apkFile = FileUtil.getApkFile(versionUpdateBean.getData().getName());
                    File tempFile = FileUtil.getTempFile(versionUpdateBean.getData().getName());
                    // Data lands in a temp file and only takes the APK name here, which is why
                    // isApkDownloaded can treat the APK file's existence as a finished download.
                    tempFile.renameTo(apkFile);  // 下载好后重命名
                    notificationBuilder.setContentTitle("下载完成").setContentText("点击安装").setAutoCancel(true);
                    showInstallNotification(apkFile);
                }
            }
        });
    }

    @Override
    public void setupComponent(AppComponent appComponent) {
        // Builds the component with this activity as the view given to SetUpModule, then injects
        // this activity's dependencies, including the presenter.
        SetUpComponent.builder().appComponent(appComponent).setUpModule(new SetUpModule(this)).build().inject(this);
    }

    @Override
    public void onVersionResult(BaseResultData data) {
        // Only a non-null payload is examined, and a missing installed package is only printed.
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            if (data.getData() != null) {
                // The generic result is round-tripped through Gson so it can be read as a
                // VersionUpdateBean.
                versionUpdateBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(data), VersionUpdateBean.class);
                System.out.println("versionUpdateBean.getData().getName()=" + versionUpdateBean.getData().getName());
                // DataRelayUtil.version gets the server name for every non-null response, before
                // the comparison.
                DataRelayUtil.version = versionUpdateBean.getData().getName() + "";
                LogUtil.d(this, "升级版本信息，服务器版本号与本地版本号" + versionUpdateBean.getData().getName() + "/" + packageInfo.versionName + "  服务器versionCode与本地" + versionUpdateBean.getData().getVersion() + "/" + packageInfo.versionCode);
                // An update is offered only if the names differ and the server code is higher.
                // Server 2.1.0/21 against installed 2.0.0/20 opens the dialog, while 2.1.0/20 or
                // 2.0.0/21 shows the up-to-date toast.
                if (!versionUpdateBean.getData().getName().equals(packageInfo.versionName) && versionUpdateBean.getData().getVersion() > packageInfo.versionCode) {
                    updateDialog = new UpdateDialog(SetUpActivity.this);
                    // The title, content and button text are set by a task posted to the UI thread
                    // rather than inline. The button shows the install label if this version's APK
                    // already exists.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    updateDialog.setTitle("升级到新版本V" + versionUpdateBean.getData().getName());
                                    updateDialog.setContent(versionUpdateBean.getData().getContent());
                                    LogUtil.d(TAG, "handleVersion: " + isApkDownloaded(versionUpdateBean));
                                    if (isApkDownloaded(versionUpdateBean)) {
                                        updateDialog.setButtonText("安装");
                                    }
                                }
                            });
                        }
                    }).start();

                    updateDialog.show();
                    updateDialog.setListener(new UpdateDialog.UpdateDialogListener() {
                        @Override
                        public void onCancel() {
                            // For a forced update (isForce other than 0), cancel is ignored and
                            // the dialog stays open.
                            if (versionUpdateBean.getData().getIsForce() == 0) {
                                updateDialog.cancel();
                            }
                        }

                        @Override
                        public void onConfirm() {
                            if (!isApkDownloaded(versionUpdateBean)) {
                                // A % in the label means a download has started, because it is set
                                // to 已下载0% below and then updated by the handler, so repeated taps
                                // are ignored. ClickThrottle also drops rapid taps.
                                if (updateDialog.getButtonText().contains("%")) {
                                    return;
                                }
                                if (ClickThrottle.isFastClick()) {
                                    return;
                                }
                                //先让安装按钮显示完成度
                                updateDialog.setButtonText("已下载0%");
                                downloadApk(versionUpdateBean.getData().getUrl());
                                ToastUtils.show("正在下载最新版本，请稍候哦");
                            } else {
                                // An APK already on disk goes straight to the signature check and
                                // install.
                                File apkFile = FileUtil.getApkFile(versionUpdateBean.getData().getName());
                                showInstallNotification(apkFile);
                            }
                        }
                    });
                } else {
                    ToastUtils.show("已经是最新版本哦");
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds {"Data":{"Type":0,"ModuleType":1}} for checkVersion, or returns null if adding a
     * property throws JsonIOException.
     */
    private JsonObject buildVersionRequest() {
        JsonObject jsonObject = new JsonObject();
        JsonObject data = new JsonObject();
        try {
            data.addProperty("Type", 0);
            data.addProperty("ModuleType", 1);
            jsonObject.add("Data", data);
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
        return jsonObject;
    }

    @Override
    public void showError(String message) {
        Logger.i(message);
    }

    @Override
    public void showLoading() {
        // The loading dialog is shown only if one exists.
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    @Override
    public void handleResponseBody(ResponseBody responseBody) {
    }

    /**
     * True when the file path derived from the server version name exists. The download writes to
     * a separate temp path, so a partial download does not count.
     */
    public boolean isApkDownloaded(VersionUpdateBean versionUpdateBean) {
        File file = FileUtil.getApkFile(versionUpdateBean.getData().getName());
        if (file.exists()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void handleIntent(Intent intent) {
        Logger.i(intent);
        ToastUtils.startActivity(intent);
    }

    @Override
    public void initData() {
        // initNotification runs first, so the download listener and the install path find the
        // manager and builder already set.
        initNotification();
        phone = getIntent().getStringExtra("phone");
        userName = getIntent().getStringExtra("userName");
        String versionName = AppUtils.getVersionName(this);
        versionText.setText(versionName);

        // The reply arrives in onSystemSetResult.
        presenter.getSystemSet(new JsonObject());
    }

    @Override
    public void restoreState() {
    }

    @Override
    public void onSystemSetResult(BaseResultData baseResultData) {
        // On success, every entry of type 50 writes its value into customText, so with several
        // such entries the last one wins.
        if (ApiConstants.STATE_SUCCESS == baseResultData.getState()) {
            SystemSetBean systemSetBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(baseResultData), SystemSetBean.class);
            if (systemSetBean != null) {
                List<SystemSetBean.DataBean> dataBean = systemSetBean.getData();
                for (SystemSetBean.DataBean data : dataBean) {
                    if (50 == data.getType()) {
                        customText.setText(data.getValue());
                    }
                }
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_setup;
    }

    @Override
    public void initViews() {
        super.initViews();
        setupPwdLayout = findViewById(R.id.rl_setup_pwd);
        changePwdLayout = findViewById(R.id.rl_change_pwd);
        changePhoneLayout = findViewById(R.id.rl_change_phone);
        versionLayout = findViewById(R.id.rl_getversion);

        customText = findViewById(R.id.tv_custom);
        versionText = findViewById(R.id.tv_version);
        exitText = findViewById(R.id.tv_exit);
    }

    @Override
    public void bindListeners() {
        // Each view forwards to onClick, which dispatches on the view id.
        setupPwdLayout.setOnClickListener(v -> onClick(v));
        changePwdLayout.setOnClickListener(v -> onClick(v));
        changePhoneLayout.setOnClickListener(v -> onClick(v));
        versionLayout.setOnClickListener(v -> onClick(v));
        exitText.setOnClickListener(v -> onClick(v));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_setup_pwd:
                ToastUtils.startActivity(SetPwdActivity.class);
                break;
            case R.id.rl_change_pwd:
                Intent intent = new Intent(this, ModifyPwdActivity.class);
                intent.putExtra("phone", phone);
                startActivity(intent);
                break;
            case R.id.rl_change_phone:
                Intent phoneIntent = new Intent(this, ModifyPhoneActivity.class);
                phoneIntent.putExtra("phone", phone);
                phoneIntent.putExtra("userName", userName);
                startActivity(phoneIntent);
                break;
            case R.id.rl_getversion:
                // Shows loading and requests the version check; the reply arrives in
                // onVersionResult.
                showLoading();
                presenter.checkVersion(buildVersionRequest());
                break;
            case R.id.tv_exit:
                ConfirmDialog dialog = new ConfirmDialog(this);
                dialog.show();
                dialog.setMessage("确认切换账号吗？", getResources().getColor(R.color.color151A1F), 16);
                dialog.setConfirmListener(new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onCancel() {
                        dialog.cancel();
                    }

                    @Override
                    public void onConfirm() {
                        // Switching account overwrites the stored token in the SLSregister
                        // preferences and opens LoginActivity through the application instance;
                        // this activity is not finished here.
                        PrefsUtils.putString(SetUpActivity.this, "SLSregister", "token", "");
                        ToastUtils.startActivity(new Intent(WEApplication.getInstance(), LoginActivity.class));
                    }
                });
                break;
        }

    }

    @Override
    public String getTitleText() {
        return "设置";
    }

    @Override
    public void dismissLoading() {
        // Cancels the loading dialog only while it is showing.
        if (loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
    }

    @Override
    public void closeActivity() {
        finish();
    }

    /**
     * The no-argument constructor binds the handler to the looper of the thread that constructs
     * the activity. It turns the percent in msg.what into the dialog label, switching to the
     * install label at 100, and acts only while a version is loaded and the dialog is showing.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);

            if (versionUpdateBean != null && updateDialog != null & updateDialog.isShowing()) {
                //如果100，显示安装
                updateDialog.setButtonText(msg.what == 100 ? "安装" : "已下载" + msg.what + "%");
            }

        }
    };
}
