/*
 * Fills one page of a banner (ConvenientBanner's Holder) with a company's name and money amounts
 * and routes taps back to a listener. The banner calls createView once per page, then UpdateUI
 * with that page's data. The inflated view is kept in a field, so UpdateUI reads the view from the
 * most recent createView. The 易购 page and a company page share one layout and differ only in which
 * labels and amounts are filled.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.lordera.oileshopbuyer.R;
import com.lordera.oileshopbuyer.mine.bean.MineAssetBean;

/**
 * One page of the Mine tab's asset banner. The 易购 page shows the 定金券 (payment) and 易购货款
 * (SAP) amounts; a company page shows its SAP balance.
 */
public class CompanyAssetAdapter implements Holder<MineAssetBean.DataBean.CompanyLstBean> {

    public interface OnAssetItemClickListener {
        void onItemClick(MineAssetBean.DataBean.CompanyLstBean bean, int position);

        void onActionClick(MineAssetBean.DataBean.CompanyLstBean bean, int position);

        void onSwitchClick(MineAssetBean.DataBean.CompanyLstBean bean, int position);
    }

    /**
     * Called without a null check from every click handler, so it must be set before a page can be
     * tapped.
     */
    private OnAssetItemClickListener listener;
    private View view;

    public void setOnAssetItemClickListener(OnAssetItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public View createView(Context context) {
        view = LayoutInflater.from(context).inflate(R.layout.item_company_asset, null);
        return view;
    }

    @Override
    public void UpdateUI(Context context, int position, MineAssetBean.DataBean.CompanyLstBean data) {
        ((TextView) view.findViewById(R.id.tv_company_name)).setText(data.getCompanyName());
        ((TextView) view.findViewById(R.id.tv_payment_label)).setText(data.isYIGou() ? "定金券" : "");
        ((TextView) view.findViewById(R.id.tv_payment)).setText(data.isYIGou() ? money(data.getCompanyPaymentMoney()) : "");
        ((TextView) view.findViewById(R.id.tv_sap_label)).setText(data.isYIGou() ? "易购货款" : "SAP余额");
        ((TextView) view.findViewById(R.id.tv_sap)).setText(money(data.getSAPMoney()));
        // Each call replaces the handlers, so they always carry the latest data and position. A
        // whole-page tap, a tap on the SAP amount and a tap on the switch view reach three
        // different listener methods.
        view.setOnClickListener(v -> listener.onItemClick(data, position));
        view.findViewById(R.id.tv_sap).setOnClickListener(v -> listener.onActionClick(data, position));
        view.findViewById(R.id.tv_switch).setOnClickListener(v -> listener.onSwitchClick(data, position));
    }

    /**
     * Null shows as "--"; otherwise two decimals with the yuan sign, e.g. 1234.5 gives "¥1234.50".
     */
    private static String money(Double amount) {
        return amount == null ? "--" : String.format("¥%.2f", amount);
    }
}
