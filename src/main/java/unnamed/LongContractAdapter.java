/*
 * Quick-adapter for long contract rows. convert fills four text fields from each contract and
 * attaches a click handler that forwards the contract to the optional OnItemClickListener.
 */
package unnamed;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lordera.oileshopbuyer.R;
import com.lordera.oileshopbuyer.mine.bean.LongContractListBean;

/** A long contract row; tapping it hands the contract to the listener. */
public class LongContractAdapter extends BaseQuickAdapter<LongContractListBean.DataBean, BaseViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(LongContractListBean.DataBean bean);
    }

    /**
     * May be null or set after rows are bound; the click handler reads it at tap time, so a
     * listener set later still receives clicks.
     */
    private OnItemClickListener listener;

    public LongContractAdapter(Context context, int layoutResId) {
        super(layoutResId);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, LongContractListBean.DataBean item) {
        helper.setText(R.id.tv_code, item.getCode())
                .setText(R.id.tv_company, item.getCompanyName())
                .setText(R.id.tv_warehouse, item.getWarhouseName())
                .setText(R.id.tv_end_time, item.getEndTime());
        // Set on every bind, so a recycled row reports the contract it currently shows.
        helper.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(item);
            }
        });
    }
}
