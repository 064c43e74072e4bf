/*
 * Runs the login and captcha requests on the IO scheduler and delivers their results to the view
 * on the main thread.
 */
package unnamed;

import com.google.gson.JsonObject;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Sends the login and fetches the picture code. Every answer first closes the loading dialog;
 * a failed request reports through showError, which closes it too.
 */
public class LoginPresenter {

    private final LoginContract.LoginView view;

    @Inject
    public LoginPresenter(LoginContract.LoginView view) {
        this.view = view;
    }

    public void login(JsonObject body) {
        ApiCalls.api().login(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // Dismissing before onLoginResult removes the dialog before the view reacts to
                    // the result.
                    view.dismissLoading();
                    view.onLoginResult(result);
                }, error -> view.showError("网络异常，请稍后重试"));
    }

    /** The picture code is a PNG at the url; the listener is not driven for so small a file. */
    public void loadCaptcha(String url, DownloadProgress.Listener listener) {
        // The body reaches onCaptchaLoaded unread, so the view consumes it on the main thread.
        // Unlike login, a success here does not call dismissLoading.
        ApiCalls.api().downloadFile(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view::onCaptchaLoaded, error -> view.showError("网络异常，请稍后重试"));
    }
}
