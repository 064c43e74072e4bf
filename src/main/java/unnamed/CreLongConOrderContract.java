/*
 * Groups the long-contract order screen's model and view interfaces, so that presenter, module and
 * component share one pair of types. It is not instantiable.
 */
package unnamed;

import com.lordera.oileshopbuyer.bean.BaseResultData;

/**
 * The two sides of the long-contract order screen's presenter (CreLongConOrderComponent): the model,
 * which the presenter releases when the screen ends, and the screen it calls back.
 */
public final class CreLongConOrderContract {

    private CreLongConOrderContract() {
    }

    /**
     * The only operation the presenter uses on the model.
     */
    public interface Repository {
        void onDestroy();
    }

    public interface View {
        void onProductResult(BaseResultData result);

        void onOrderResult(BaseResultData result);

        void showLoadingDialog();

        void dismissLoadingDialog();
    }
}
