/*
 * Builds the home tab from two lists: a horizontal strip of pictures and a vertical list of hot
 * products, each backed by a RowAdapter whose binder fills a row. onCreateView creates the
 * adapters and then calls refresh. refresh sends two independent requests on the IO scheduler and
 * delivers their results on the main thread. Each result is re-read into a typed bean through Gson
 * and applied only when its state equals the success code. bindProduct is shared with the lease
 * tab, so both tabs render product rows and open the detail screen the same way.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.lordera.oileshopbuyer.R;
import com.lordera.oileshopbuyer.bean.HomeImgsBean;
import com.lordera.oileshopbuyer.bean.HotRecommendBean;
import com.lordera.oileshopbuyer.productcenter.ui.activity.ProductDetailActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** The home tab: the home pictures and the hot products; a product opens its detail. */
public class HomeFragment extends Fragment {

    /**
     * Null until onCreateView runs; refresh treats it as the sign that the views exist.
     */
    private RowAdapter<String> pictureAdapter;
    private RowAdapter<HotRecommendBean.DataBean.HotRecommendedsBean> productAdapter;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_home_page, container, false);
        RecyclerView pictureList = view.findViewById(R.id.rv_pictures);
        pictureList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        // Each picture row is itself the ImageView, and the server's path is appended to the image
        // base URL.
        pictureAdapter = new RowAdapter<>(R.layout.item_home_picture, (row, path) ->
                Glide.with(row).load(ApiConstants.getImageBaseUrl() + path).into((ImageView) row));
        pictureList.setAdapter(pictureAdapter);
        RecyclerView productList = view.findViewById(R.id.rv_products);
        productList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Only plain fields are passed, so bindProduct does not depend on which bean type the row
        // came from.
        productAdapter = new RowAdapter<>(R.layout.item_product, (row, p) ->
                bindProduct(row, p.getId(), p.getWarehouseId(), p.getName(), p.getImage(), p.getPrice(), p.getKQName()));
        productList.setAdapter(productAdapter);
        // Loading at view creation fills the lists as soon as the tab is shown; later reloads go
        // through refresh.
        refresh();
        return view;
    }

    /** Loads the pictures and the products again; does nothing before the views exist. */
    public void refresh() {
        // Before onCreateView both adapters are null, and setItems on them would throw.
        if (pictureAdapter == null) {
            return;
        }
        ApiCalls.api().getHomePagePictures(new JsonObject())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // The response is serialized back to JSON and parsed again as HomeImgsBean,
                    // which turns whatever type the call returns into the bean. A non-success
                    // state leaves the current pictures in place.
                    HomeImgsBean bean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(result), HomeImgsBean.class);
                    if (bean.getState() == ApiConstants.STATE_SUCCESS) {
                        pictureAdapter.setItems(bean.getData());
                    }
                }, error -> Logger.i(String.valueOf(error)));
        ApiCalls.api().getProductList(new JsonObject())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    HotRecommendBean bean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(result), HotRecommendBean.class);
                    // getData is checked here because the product list hangs off it, whereas the
                    // picture call hands getData straight to the adapter.
                    if (bean.getState() == ApiConstants.STATE_SUCCESS && bean.getData() != null) {
                        productAdapter.setItems(bean.getData().getHotRecommendeds());
                    }
                }, error -> Logger.i(String.valueOf(error)));
    }

    /** Fills one product row; a click opens the product's detail. */
    static void bindProduct(View row, String id, String warehouseId, String name, String image, String price, String kqName) {
        ((TextView) row.findViewById(R.id.tv_name)).setText(name);
        ((TextView) row.findViewById(R.id.tv_price)).setText("¥ " + price);
        ((TextView) row.findViewById(R.id.tv_kq)).setText(kqName);
        // As in the picture strip, the image path is relative to the image base URL.
        Glide.with(row).load(ApiConstants.getImageBaseUrl() + image).into((ImageView) row.findViewById(R.id.iv_product));
        // The listener captures id and warehouseId. A recycled row gets a new listener on each
        // bind, so it always opens the product it currently shows.
        row.setOnClickListener(v -> {
            Context context = v.getContext();
            Intent intent = new Intent(context, ProductDetailActivity.class);
            intent.putExtra("ProductId", id);
            intent.putExtra("WarehouseId", warehouseId);
            // from is 0 for every row built here, whether it is on the home tab or the lease tab.
            intent.putExtra("from", 0);
            context.startActivity(intent);
        });
    }
}
