/*
 * Sends the home screen's requests on the IO scheduler and reports failures to the view on the
 * main thread. The version check forwards its result to onVersionLoaded. The download saves the
 * body to disk and reports progress to the listener. The member info call reports only errors.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.lordera.oileshopbuyer.bean.DataRelayUtil;

import java.util.HashMap;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** The home screen's calls: the version check, the new version's download, the member info. */
public class HomePresenter {

    private final HomeContract.View view;

    @Inject
    public HomePresenter(HomeContract.View view) {
        this.view = view;
    }

    /**
     * The result goes unchanged to onVersionLoaded; a null error message is shown as the text
     * null.
     */
    public void checkVersion(JsonObject body) {
        ApiCalls.api().getAppVersionInfo(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(view::onVersionLoaded, error -> view.showToast(String.valueOf(error.getMessage())));
    }

    /** Streams the file to the temp file of the version being offered, reporting progress on the way. */
    public void downloadFile(String url, DownloadProgress.Listener listener) {
        // doOnNext comes before observeOn, so DownloadUtils.save writes the body on the IO thread,
        // not the main thread. The temp file name is read from DataRelayUtil.version at that
        // moment, so that field must hold the offered version before the download starts.
        ApiCalls.api().downloadFile(url)
                .subscribeOn(Schedulers.io())
                .doOnNext(body -> DownloadUtils.save(body, FileUtil.getTempFile(DataRelayUtil.version), listener))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(body -> {
                }, error -> view.showToast("下载失败：" + error.getMessage()));
    }

    public void getUserInfo(String token) {
        // An empty map is sent as the body; only the token is supplied.
        ApiCalls.api().getMemberInfo(new HashMap<>(), token)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                }, error -> view.showToast(String.valueOf(error.getMessage())));
    }
}
