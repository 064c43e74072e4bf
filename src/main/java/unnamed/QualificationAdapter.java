/*
 * Binds qualification beans into the same row layout as the upload screen but hides each row's
 * submit button. pageType 2 turns off deleting and date editing while leaving the picture
 * tappable. Click handlers pass the bean and its current adapter position to the listener, which
 * must be set first.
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
 * The qualification rows of the company form: name, expiry date and picture. In detail mode
 * (page type 2) only the picture can be opened.
 */
public class QualificationAdapter extends BaseQuickAdapter<ComMemberInfo.DataBean.BindQualificationsBean, BaseViewHolder> {

    public interface OnItemActionListener {
        void onTimeClick(int viewId, ComMemberInfo.DataBean.BindQualificationsBean item, int position);

        void onPictureClick(ComMemberInfo.DataBean.BindQualificationsBean item, int position);

        void onPictureDelete(ComMemberInfo.DataBean.BindQualificationsBean item, int position);
    }

    private final Context context;
    /**
     * The value 2 means detail mode; any other value allows editing.
     */
    private final int pageType;
    private OnItemActionListener listener;

    public QualificationAdapter(Context context, int layoutResId, int pageType) {
        super(layoutResId);
        this.context = context;
        this.pageType = pageType;
    }

    public void setOnItemActionListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, ComMemberInfo.DataBean.BindQualificationsBean item) {
        helper.setText(R.id.tv_name, item.getName()).setText(R.id.tv_end_time, item.getExpirationTime());
        // The row layout carries a submit button that this form never shows.
        helper.getView(R.id.tv_submit).setVisibility(View.GONE);
        ImageView picture = helper.getView(R.id.iv_picture);
        if (item.getPicture() == null) {
            picture.setImageResource(R.drawable.quali_add);
        } else {
            Glide.with(context).load(ApiConstants.getImageBaseUrl() + item.getPicture().getUrl()).into(picture);
        }
        // Delete shows only with a picture and outside detail mode: pageType 1 with a picture
        // shows it, pageType 2 never does.
        helper.getView(R.id.iv_delete).setVisibility(item.getPicture() != null && pageType != 2 ? View.VISIBLE : View.GONE);
        // The position is read at tap time, so it follows later inserts and removals.
        picture.setOnClickListener(v -> listener.onPictureClick(item, helper.getAdapterPosition()));
        // The handler is set even when the icon is hidden, since a GONE view can't be tapped.
        helper.getView(R.id.iv_delete).setOnClickListener(v -> listener.onPictureDelete(item, helper.getAdapterPosition()));
        // Detail mode gets a null handler, so tapping the date there reaches no listener.
        helper.getView(R.id.tv_end_time).setOnClickListener(pageType == 2 ? null
                : v -> listener.onTimeClick(R.id.tv_end_time, item, helper.getAdapterPosition()));
    }
}
