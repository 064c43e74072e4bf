/*
 * All three requests run on the io scheduler and answer on the main thread, and failures reach
 * showError as the throwable's string form.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.lordera.oileshopbuyer.bean.DataRelayUtil;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import javax.inject.Inject;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The settings' requests: the system configuration, the version check, and the apk download,
 * which it writes itself to the temp file of the version being fetched (DataRelayUtil.version,
 * set by the version answer), reporting the progress on the main thread; done is reported once
 * the file is complete.
 */
public class SetUpPresenter {

    private final SetUpContract.View view;

    @Inject
    public SetUpPresenter(SetUpContract.View view) {
        this.view = view;
    }

    /**
     * Success leaves the loading state untouched; only checkVersion dismisses it, and on both
     * outcomes.
     */
    public void getSystemSet(JsonObject body) {
        ApiCalls.api().getSystemConfigure(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view::onSystemSetResult, error -> view.showError(String.valueOf(error)));
    }

    public void checkVersion(JsonObject body) {
        ApiCalls.api().getAppVersionInfo(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    view.dismissLoading();
                    view.onVersionResult(result);
                }, error -> {
                    view.dismissLoading();
                    view.showError(String.valueOf(error));
                });
    }

    public void downloadFile(String url, DownloadProgress.Listener listener) {
        // Read once before subscribing, so a version answer that arrives during the download
        // cannot change the target file.
        String versionName = DataRelayUtil.version;
        // A failed request, or an exception while reading or writing, ends in showError, and the
        // listener then never gets a done event.
        ApiCalls.api().downloadFile(url)
                .subscribeOn(Schedulers.io())
                .flatMap(body -> Flowable.<long[]>create(emitter -> {
                    // OkHttp reports -1 when the length is unknown, in which case every progress
                    // event carries total -1.
                    long total = body.contentLength();
                    long read = 0;
                    byte[] buffer = new byte[4096];
                    try (InputStream in = body.byteStream();
                         OutputStream out = new FileOutputStream(FileUtil.getTempFile(versionName))) {
                        // Each pass handles at most 4096 bytes. For example, a 10000-byte body
                        // read in full chunks emits read values of 4096, 8192 and 10000, each with
                        // total 10000 and flag 0.
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, n);
                            read += n;
                            // Every chunk is emitted, and BUFFER keeps them all queued even when
                            // the main thread falls behind the reader.
                            emitter.onNext(new long[]{read, total, 0});
                        }
                    }
                    // Runs after try-with-resources has closed both streams, so the done flag 1
                    // arrives only once the file is fully written and closed.
                    emitter.onNext(new long[]{read, total, 1});
                    emitter.onComplete();
                }, BackpressureStrategy.BUFFER))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(progress -> listener.onProgress(progress[0], progress[1], progress[2] == 1),
                        error -> view.showError(String.valueOf(error)));
    }
}
