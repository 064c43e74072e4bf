package unnamed;

import com.google.gson.JsonObject;
import com.lordera.oileshopbuyer.bean.BaseResultData;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Sends the account screens' requests: the SMS code, and the payment password, login password and
 * phone number changes. Every answer first closes the loading dialog.
 */
public class AccountPresenter {

    private final AccountContract.View view;

    @Inject
    public AccountPresenter(AccountContract.View view) {
        this.view = view;
    }

    private static ApiService api() {
        return RetrofitManager.getInstance().baseUrl(ApiConstants.getBaseUrl()).create(ApiService.class);
    }

    /** The code's answer is only shown. */
    public void sendSmsCode(JsonObject body) {
        api().sendVerifyCode2(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    view.dismissLoading();
                    view.showMessage(result.getMessage());
                }, this::onError);
    }

    public void setPaymentPassword(JsonObject body) {
        save(api().setCustomPaymentPassword(body));
    }

    public void saveNewPassword(JsonObject body) {
        save(api().saveNewPwd(body));
    }

    public void saveNewPhone(JsonObject body) {
        save(api().saveNewPhoneNumber(body));
    }

    private void save(SingleResult<BaseResultData> call) {
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    view.dismissLoading();
                    view.onSaved(result);
                }, this::onError);
    }

    private void onError(Throwable error) {
        view.dismissLoading();
        view.showMessage("网络异常，请稍后重试");
    }
}
