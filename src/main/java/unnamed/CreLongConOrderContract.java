package unnamed;

import com.lordera.oileshopbuyer.bean.BaseResultData;

/**
 * The two sides of the long-contract order screen's presenter (OrderActivityComponent): the model,
 * which the presenter releases when the screen ends, and the screen it calls back.
 */
public final class OrderModule {

    private OrderModule() {
    }

    public interface Repository {
        void onDestroy();
    }

    public interface Interactor {
        void onProductResult(BaseResultData result);

        void onOrderResult(BaseResultData result);

        void showLoadingDialog();

        void dismissLoadingDialog();
    }
}
