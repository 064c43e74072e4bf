/*
 * Contract for sending a bill change as a JSON body and getting one result back.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.lordera.oileshopbuyer.bean.BaseResultData;

/**
 * Where a bill's change is sent.
 */
public interface BillInfoContract {

    interface Model {
        SingleResult<BaseResultData> sendRequest(JsonObject request);
    }
}
