/*
 * Builds the lease tab as one list of product types, where each type row holds its own products in
 * a plain LinearLayout. onCreateView sets up the adapter and calls refresh. refresh sends the same
 * product list request as the home tab and shows the type list when the state is the success code.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lordera.oileshopbuyer.R;
import com.lordera.oileshopbuyer.bean.HotRecommendBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** The lease tab: the product types, each with its products; a product opens its detail. */
public class LeaseFragment extends Fragment {

    private RowAdapter<HotRecommendBean.DataBean.PrudctsTypeListBean> typeAdapter;

    public static LeaseFragment newInstance() {
        return new LeaseFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_lease, container, false);
        RecyclerView typeList = view.findViewById(R.id.rv_products);
        typeList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The binder captures the inflater from onCreateView and uses it to build the product
        // views inside each type row.
        typeAdapter = new RowAdapter<>(R.layout.item_product_type, (row, type) -> {
            ((TextView) row.findViewById(R.id.tv_type)).setText(type.getName());
            LinearLayout products = row.findViewById(R.id.ll_products);
            // Type rows are recycled, so the old product views must be cleared first; otherwise a
            // reused row would also show the previous type's products.
            products.removeAllViews();
            // A type without a products list shows only its name.
            if (type.getProducts() != null) {
                for (HotRecommendBean.DataBean.PrudctsTypeListBean.ProductsBean p : type.getProducts()) {
                    // Inflating against the row's layout without attaching gives the item the
                    // right layout params; addView then attaches it.
                    View item = inflater.inflate(R.layout.item_product, products, false);
                    // Reuses the home tab's binder, so lease items look the same and open the
                    // detail the same way.
                    HomeFragment.bindProduct(item, p.getId(), p.getWarehouseId(), p.getName(), p.getImage(), p.getPrice(), p.getKQName());
                    products.addView(item);
                }
            }
        });
        typeList.setAdapter(typeAdapter);
        refresh();
        return view;
    }

    /** Loads the product types again; does nothing before the views exist. */
    public void refresh() {
        // Null until onCreateView, so an early refresh returns instead of failing on a null
        // adapter.
        if (typeAdapter == null) {
            return;
        }
        ApiCalls.api().getProductList(new JsonObject())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // Round-trips the result through Gson to read it as HotRecommendBean. On a
                    // failed state or missing data, the list keeps its current items.
                    HotRecommendBean bean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(result), HotRecommendBean.class);
                    if (bean.getState() == ApiConstants.STATE_SUCCESS && bean.getData() != null) {
                        typeAdapter.setItems(bean.getData().getPrudctsTypeList());
                    }
                }, error -> Logger.i(String.valueOf(error)));
    }
}
