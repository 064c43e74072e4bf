/*
 * Runs one download per start. onStartCommand sets the SLSregister/VVDownling flag and streams the
 * URL's body into an APK file on an IO thread. It then starts the installer for that file on the
 * main thread. doFinally clears the flag and stops this start id whether the download succeeded or
 * failed.
 */
package com.lordera.oileshopbuyer.mvp.service;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;

import androidx.core.content.FileProvider;

import java.io.File;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okio.BufferedSink;
import okio.Okio;
import unnamed.ApiCalls;
import unnamed.FileUtil;
import unnamed.PrefsUtils;
import unnamed.ToastUtils;

/**
 * Downloads the APK a web page links to ("url") and hands it to the installer. While it runs,
 * SLSregister/VVDownling is true, so a second link is refused.
 */
public class WebviewDownLoadService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String url = intent.getStringExtra("url");
        // The file name is the URL's last path segment, so ".../app.apk" gives "app.apk".
        File apk = FileUtil.getApkFile(Uri.parse(url).getLastPathSegment());
        PrefsUtils.put(this, "SLSregister", "VVDownling", true);
        ApiCalls.api().downloadFile(url)
                .subscribeOn(Schedulers.io())
                .map(body -> {
                    // The write happens inside map on the IO thread. try-with-resources closes the
                    // sink even if writeAll throws, and that error ends in the "下载失败" toast.
                    try (BufferedSink sink = Okio.buffer(Okio.sink(apk))) {
                        sink.writeAll(body.source());
                    }
                    return apk;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    PrefsUtils.put(this, "SLSregister", "VVDownling", false);
                    // stopSelf(startId) stops the service only if no later start has arrived.
                    stopSelf(startId);
                })
                .subscribe(this::install, error -> ToastUtils.show("下载失败"));
        // Not sticky, so a killed service is not restarted and an interrupted download is not
        // resumed.
        return START_NOT_STICKY;
    }

    private void install(File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The file is shared as a content URI through the FileProvider authority, with the APK
        // MIME type.
        intent.setDataAndType(FileProvider.getUriForFile(this, "com.lordera.oileshopbuyer.fileprovider", apk),
                "application/vnd.android.package-archive");
        // NEW_TASK is needed to start an activity from a service. The read grant lets the
        // installer open the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(intent);
    }
}
