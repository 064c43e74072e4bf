/*
 * Binds each qualification bean into a row: name and expiry text, a picture loaded by URL or a
 * placeholder add icon, and a delete icon shown only when a picture exists. Four click handlers
 * pass the bean and its current position to the listener. The handlers call the listener directly,
 * so it must be set before rows can be tapped.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lordera.oileshopbuyer.R;
import com.lordera.oileshopbuyer.mine.bean.ComMemberInfo;

/**
 * The qualification rows of the single upload screen: name, expiry date, picture and a submit
 * button per row.
 */
public class QualiAdapter extends BaseQuickAdapter<ComMemberInfo.DataBean.BindQualificationsBean, BaseViewHolder> {

    public interface OnItemClickListener {
        void onPictureClick(ComMemberInfo.DataBean.BindQualificationsBean bean, int position);

        void onDeletePictureClick(ComMemberInfo.DataBean.BindQualificationsBean bean, int position);

        void onEndTimeClick(int id, ComMemberInfo.DataBean.BindQualificationsBean bean, int position);

        void onSubmitClick(ComMemberInfo.DataBean.BindQualificationsBean bean, int position);
    }

    /**
     * Used only as the image loader's context.
     */
    private final Context context;
    private OnItemClickListener listener;

    public QualiAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, ComMemberInfo.DataBean.BindQualificationsBean item) {
        helper.setText(R.id.tv_name, item.getName()).setText(R.id.tv_end_time, item.getExpirationTime());
        ImageView picture = helper.getView(R.id.iv_picture);
        // A null picture means nothing is uploaded yet, so the add placeholder shows and the
        // delete icon is hidden.
        if (item.getPicture() == null) {
            picture.setImageResource(R.drawable.quali_add);
        } else {
            // The picture's url is appended to ApiConstants.getImageBaseUrl() to form the full
            // address.
            Glide.with(context).load(ApiConstants.getImageBaseUrl() + item.getPicture().getUrl()).into(picture);
        }
        helper.getView(R.id.iv_delete).setVisibility(item.getPicture() != null ? View.VISIBLE : View.GONE);
        // getAdapterPosition is read at tap time, so it follows later inserts and removals; it is
        // NO_POSITION (-1) while the row is being removed.
        picture.setOnClickListener(v -> listener.onPictureClick(item, helper.getAdapterPosition()));
        helper.getView(R.id.iv_delete).setOnClickListener(v -> listener.onDeletePictureClick(item, helper.getAdapterPosition()));
        // Passes the tapped view's id along with the bean and position.
        helper.getView(R.id.tv_end_time).setOnClickListener(v -> listener.onEndTimeClick(R.id.tv_end_time, item, helper.getAdapterPosition()));
        helper.getView(R.id.tv_submit).setOnClickListener(v -> listener.onSubmitClick(item, helper.getAdapterPosition()));
    }
}
