/*
 * Binds each TransferCardBean.DataBean to one row of the layout passed in. BaseQuickAdapter calls
 * convert for every row it binds, and convert copies the item's three strings into three text
 * views.
 */
package unnamed;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lordera.oileshopbuyer.R;
import com.lordera.oileshopbuyer.mine.bean.TransferCardBean;

/** One row per receiving account: holder, bank and account number. */
public class TransferCardAdapter extends BaseQuickAdapter<TransferCardBean.DataBean, BaseViewHolder> {

    public TransferCardAdapter(Context context, int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, TransferCardBean.DataBean item) {
        // The calls are chained because each setText returns the same holder.
        helper.setText(R.id.tv_transfer_name, item.getAccountName())
                .setText(R.id.tv_transfer_bank, item.getBankName())
                .setText(R.id.tv_transfer_account, item.getAccount());
    }
}
