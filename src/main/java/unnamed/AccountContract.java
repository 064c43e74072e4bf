/*
 * Lists the calls AccountPresenter makes on a screen; onSaved gets the raw result, so each screen
 * checks success itself.
 */
package unnamed;

import com.lordera.oileshopbuyer.bean.BaseResultData;

/**
 * The account screens (payment password, login password, phone number) and their presenter.
 */
public interface AccountContract {

    interface View {
        void showLoading();

        void dismissLoading();

        void showMessage(String message);

        void onSaved(BaseResultData result);
    }
}
