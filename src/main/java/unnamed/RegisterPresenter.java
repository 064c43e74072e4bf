/*
 * Each method sends one ApiCalls request on the io scheduler and delivers its outcome to the view
 * on the main thread. No method opens a loading dialog itself; the screen does that, and the
 * presenter closes it only where an answer ends a step. Every failure shows the same fixed
 * network-error message, whatever its cause.
 */
package unnamed;

import com.google.gson.JsonObject;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Picture code, phone check, SMS code and registration. The loading dialog the screen opens
 * before the phone check stays up through the SMS request and closes with its answer; the one
 * opened before registering closes with the registration's answer. A failed request reports
 * through showMessage, which closes it too.
 */
public class RegisterPresenter {

    private final RegisterContract.View view;

    @Inject
    public RegisterPresenter(RegisterContract.View view) {
        this.view = view;
    }

    public void loadCaptchaImage(String url, DownloadProgress.Listener listener) {
        ApiCalls.api().downloadFile(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view::onCaptchaImage, error -> view.showMessage("网络异常，请稍后重试"));
    }

    /**
     * Success does not call hideLoading, so the dialog opened before this check stays up while the
     * view handles the raw body.
     */
    public void checkPhone(JsonObject body) {
        ApiCalls.api().verifyCustomPhoneNum(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view::onPhoneChecked, error -> view.showMessage("网络异常，请稍后重试"));
    }

    public void sendSmsCode(JsonObject body) {
        ApiCalls.api().sendVerifyCodeForPhone(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // Hidden before showResult, so the view handles the answer with the dialog
                    // already closed.
                    view.hideLoading();
                    view.showResult(result);
                }, error -> view.showMessage("网络异常，请稍后重试"));
    }

    public void register(JsonObject body) {
        ApiCalls.api().registerAccountForPhone(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    view.hideLoading();
                    view.onRegisterResult(result);
                }, error -> view.showMessage("网络异常，请稍后重试"));
    }
}
