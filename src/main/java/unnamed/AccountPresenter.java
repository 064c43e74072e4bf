/*
 * Each method passes ApiCalls.send the request, a result handler and view::dismissLoading. The
 * three change requests hand their result to onSaved unchanged, so success checks happen on the
 * screen.
 */
package unnamed;

import com.google.gson.JsonObject;

import javax.inject.Inject;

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

    /** The code's answer is only shown. */
    public void sendSmsCode(JsonObject body) {
        // Success and failure alike only show the result's message; onSaved is not called for the
        // code.
        ApiCalls.send(ApiCalls.api().sendVerifyCode2(body), result -> view.showMessage(result.getMessage()), view::dismissLoading);
    }

    public void setPaymentPassword(JsonObject body) {
        ApiCalls.send(ApiCalls.api().setCustomPaymentPassword(body), view::onSaved, view::dismissLoading);
    }

    public void saveNewPassword(JsonObject body) {
        ApiCalls.send(ApiCalls.api().saveNewPwd(body), view::onSaved, view::dismissLoading);
    }

    public void saveNewPhone(JsonObject body) {
        ApiCalls.send(ApiCalls.api().saveNewPhoneNumber(body), view::onSaved, view::dismissLoading);
    }
}
