/*
 * Quick-adapter for member accounts: convert fills the account, name, phone and province, and
 * wires the edit and detail buttons to the listener.
 */
package unnamed;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lordera.oileshopbuyer.R;
import com.lordera.oileshopbuyer.mine.bean.TescoMemberBean;

/** The member account row with its edit and detail buttons. */
public class MemberAdapter extends BaseQuickAdapter<TescoMemberBean.DataBean, BaseViewHolder> {

    public interface OnMemberClickListener {
        void onEditClick(TescoMemberBean.DataBean dataBean);

        void onDetailClick(TescoMemberBean.DataBean dataBean);
    }

    /**
     * Optional; each click checks it at tap time, so clicks made before it is set do nothing.
     */
    private OnMemberClickListener listener;

    public MemberAdapter(Context context, int layoutResId) {
        super(layoutResId);
    }

    public void setOnMemberClickListener(OnMemberClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, TescoMemberBean.DataBean item) {
        helper.setText(R.id.tv_account, item.getAccount())
                .setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_phone, item.getPhone())
                .setText(R.id.tv_province, item.getProvinceName());
        // Listeners are replaced on every bind, so a recycled row's buttons act on the member it
        // currently shows.
        helper.getView(R.id.tv_edit).setOnClickListener(v -> {
            if (listener != null) {
                listener.onEditClick(item);
            }
        });
        // The detail button passes the same member to a separate callback from the edit button.
        helper.getView(R.id.tv_detail).setOnClickListener(v -> {
            if (listener != null) {
                listener.onDetailClick(item);
            }
        });
    }
}
