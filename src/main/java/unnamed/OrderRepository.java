/*
 * Provides the model side of a bill info contract: sendRequest builds the API service against the
 * configured base URL and returns its modifyBillInfo call for the given JSON body. The injected
 * Gson and Application are only held here and are released in onDestroy.
 */
package unnamed;

import android.app.Application;

import com.lordera.oileshopbuyer.bean.BaseResultData;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import javax.inject.Inject;

@ActivityScope
public class OrderRepository extends BaseModel<RepositoryManager,ApiHelper> implements BillInfoContract.Model {


    private Gson gson;
    private Application application;

    @Inject
    public OrderRepository(RepositoryManager repositoryManager, ApiHelper apiHelper, Gson gson, Application application){
        super(repositoryManager,apiHelper);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public SingleResult<BaseResultData> sendRequest(JsonObject request) {
        return RetrofitManager.getInstance().baseUrl(ApiConstants.getBaseUrl()).create(ApiService.class).modifyBillInfo(request);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        gson = null;
        application = null;

    }

}
