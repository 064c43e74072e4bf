/*
 * Binds each order row in a list: it fills the text fields, loads the product image, picks a
 * status label and colour, and decides which of the six action views tv_text1 to tv_text6 to show.
 * convert also writes buttonType1 and buttonType2 codes onto the item itself, so an item carries
 * those codes only after its row has been bound. Each click is forwarded to the
 * OrderActionListener given to setListener. mode changes the rule for showing the bill-creation
 * action.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lordera.oileshopbuyer.R;
import com.lordera.oileshopbuyer.mine.bean.OrderListDataBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class OrderListAdapter extends BaseQuickAdapter<OrderListDataBean.DataBean, BaseViewHolder> {
    public Context context;
    public List<Integer> selectedIds = new ArrayList<>();
    /**
     * Compared with "CoverClient" in convert; any other value, including this empty default,
     * applies the clientState check before the bill-creation action is shown.
     */
    public String mode = "";

    public OrderListAdapter(Context context, @LayoutRes int resId) {
        super(resId);
        this.context = context;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    @Override
    @SuppressLint("ResourceAsColor")
    public void convert(BaseViewHolder helper, OrderListDataBean.DataBean item) {
        // Keeps this holder out of the recycle pool, so a row is not rebound with another item;
        // the branches below that leave tv_text5 or tv_text2 untouched keep whatever the layout
        // first gave them.
        helper.setIsRecyclable(false);
        helper.setText(R.id.tv_orderno, item.getOrderId())
                .setText(R.id.tv_company, item.getEnterpriseName())
                .setText(R.id.tv_name, item.getProductName())
                .setText(R.id.tv_time, item.getCreateTime())
                .setText(R.id.tv_current_num, item.getQuantity() + "吨/")
                .setText(R.id.tv_nums, item.getDeliverAmount() + "吨");

        // A null path or a bare "/" shows the default image. Any other path is appended to the
        // image base URL.
        if (item.getProductImgPath() == null || item.getProductImgPath().equals("/")) {
            Glide.with(context).load(R.mipmap.ic_default).into((ImageView) helper.getView(R.id.iv_head));

        } else {
            Glide.with(context).load(ApiConstants.getImageBaseUrl() + item.getProductImgPath()).into((ImageView) helper.getView(R.id.iv_head));
        }
        // Only this listener call is wrapped in try, so an exception from onItemClick is printed
        // and the click goes no further.
        helper.getView(R.id.ll_all).setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View view) {
                ViewAspect.onViewClicked(this, view);
                try {
                    listener.onItemClick(item);
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });

        // tv_text4 shows only when isIsViolate, isIsNotCommit and isNotViolateDelay are all true.
        if (item.isIsViolate() && item.isIsNotCommit() && item.isNotViolateDelay()) {
            helper.setVisible(R.id.tv_text4, true);
        } else {
            helper.setVisible(R.id.tv_text4, false);
        }
        // tv_text5 shows its layout text for status 1 unless clientState is 1. A clientState of 1
        // relabels it as a cancel action and shows it for any status. Every other case leaves its
        // visibility untouched.
        if (item.getOrderStatus() == 1 && item.getClientState() != 1) {
            helper.setVisible(R.id.tv_text5, true);
        } else if (item.getClientState() == 1) {
            helper.setText(R.id.tv_text5, "取消委托").setVisible(R.id.tv_text5, true);
        }
        // tv_text6 is hidden exactly when isIsDiffCK is true.
        if (item.isIsDiffCK()) {
            helper.setVisible(R.id.tv_text6, false);
        } else {
            helper.setVisible(R.id.tv_text6, true);
        }
        // Maps orderStatus to a label and colour. -3 and -6 share a case and split on offId. 2 and
        // 5 share one label, as do 8 and 9. Any status not listed, such as 3 or 4, falls to the
        // default label.
        switch (item.getOrderStatus()) {
            case -3:
            case -6:
                if (item.getOffId() != null) {
                    helper.setText(R.id.tv_state, "锁价中").setTextColor(R.id.tv_state, context.getResources().getColor(R.color.color00cc00));
                } else {
                    helper.setText(R.id.tv_state, "支付中").setTextColor(R.id.tv_state, context.getResources().getColor(R.color.color00cc00));
                }
                break;
            case -9:
                helper.setText(R.id.tv_state, "待确认").setTextColor(R.id.tv_state, context.getResources().getColor(R.color.red));
                break;
            case -10:
                helper.setText(R.id.tv_state, "已关闭").setTextColor(R.id.tv_state, context.getResources().getColor(com.samluys.filtertab.R.color.color_B8B8B8));
                break;
            case -11:
                helper.setText(R.id.tv_state, "订单冻结").setTextColor(R.id.tv_state, context.getResources().getColor(R.color.colorC7003A));
                break;
            case -7:
                helper.setText(R.id.tv_state, "合同余额不足").setTextColor(R.id.tv_state, context.getResources().getColor(R.color.red));
                break;
            case -5:
                helper.setText(R.id.tv_state, "创建失败").setTextColor(R.id.tv_state, context.getResources().getColor(com.samluys.filtertab.R.color.color_B8B8B8));
                break;
            case -4:
                helper.setText(R.id.tv_state, "余额不足").setTextColor(R.id.tv_state, context.getResources().getColor(R.color.red));
                break;
            case -2:
                helper.setText(R.id.tv_state, "支付超时").setTextColor(R.id.tv_state, context.getResources().getColor(com.samluys.filtertab.R.color.color_B8B8B8));
                break;
            case -1:
                helper.setText(R.id.tv_state, "已取消").setTextColor(R.id.tv_state, context.getResources().getColor(com.samluys.filtertab.R.color.color_B8B8B8));
                break;
            case 0://"待支付"
                helper.setText(R.id.tv_state, "待支付").setTextColor(R.id.tv_state, context.getResources().getColor(R.color.red));
                break;
            case 1://"已支付"
                helper.setText(R.id.tv_state, "已支付").setTextColor(R.id.tv_state, context.getResources().getColor(R.color.color00cc00));
                break;
            case 2://"提货中"
            case 5:
                helper.setText(R.id.tv_state, "提货中").setTextColor(R.id.tv_state, context.getResources().getColor(R.color.color00cc00));
                break;
            case 7:
                helper.setText(R.id.tv_state, "提货截止").setTextColor(R.id.tv_state, context.getResources().getColor(com.samluys.filtertab.R.color.color_FF6F00));
                break;
            case 8://"已完成"
            case 9://"已完成"
                helper.setText(R.id.tv_state, "已完成").setTextColor(R.id.tv_state, context.getResources().getColor(R.color.color00cc00));
                break;
            default:
                helper.setText(R.id.tv_state, "带生效").setTextColor(R.id.tv_state, context.getResources().getColor(R.color.color22cdc1));

        }
        // Sets the code for tv_text1's pay action: status 1, 2 or 5 with an offId gives 1, status
        // 0 gives 2 with an offId and 3 without, status -4 without an offId gives 3, and status -7
        // gives 4 with an offId and 3 without. For example, status 0 with a null offId shows the
        // pay label and stores 3.
        if (item.getOrderStatus() == 1 || item.getOrderStatus() == 2 || item.getOrderStatus() == 5) {
            // Status 1, 2 or 5 without an offId neither shows tv_text1 nor changes buttonType1.
            if (item.getOffId() != null) {
                helper.setVisible(R.id.tv_text1, true).setText(R.id.tv_text1, "货款方式");
                item.setButtonType1(1);
            }
        } else if (item.getOrderStatus() == 0) {
            helper.setVisible(R.id.tv_text1, true).setText(R.id.tv_text1, "支付");
            if (item.getOffId() != null) {
                item.setButtonType1(2);
            } else {
                item.setButtonType1(3);
            }
        } else if (item.getOrderStatus() == -4 && item.getOffId() == null) {
            helper.setVisible(R.id.tv_text1, true).setText(R.id.tv_text1, "支付");
            item.setButtonType1(3);
        } else if (item.getOrderStatus() == -7) {
            helper.setVisible(R.id.tv_text1, true).setText(R.id.tv_text1, "支付");
            if (item.getOffId() != null) {
                item.setButtonType1(4);
            } else {
                item.setButtonType1(3);
            }
        } else {
            // Every other status hides tv_text1 and leaves buttonType1 as it was.
            helper.setVisible(R.id.tv_text1, false).setText(R.id.tv_text1, "支付");
        }

        // Remaining quantity that can still be billed: a quantity of 10 with an estimate of 4
        // gives 6, which allows bill creation below, while 10 and 10 gives 0, which hides it.
        BigDecimal currentQuantity = item.getQuantity().subtract(item.getEstimateQuantity());

        //创建提货单
        if (item.getOrderStatus() == 0 && item.getOrderType() != 3) {
            // Status 0 shows the change-client action with buttonType2 5, except for order type 3.
            helper.setVisible(R.id.tv_text2, true).setText(R.id.tv_text2, "修改客户");
            item.setButtonType2(5);
        } else if ((item.getOrderStatus() == 1 || item.getOrderStatus() == 2) && currentQuantity.doubleValue() > 0.0d) { //已支付或提货中&&订单有效则可创建提货单
            // In CoverClient mode the bill-creation action shows with buttonType2 6 whatever the
            // clientState.
            if ("CoverClient".equals(mode)) {
                helper.setVisible(R.id.tv_text2, true).setText(R.id.tv_text2, "创建提货单");
                item.setButtonType2(6);
            } else {
                // Outside CoverClient mode a clientState of 1 shows nothing here and leaves
                // buttonType2 unchanged.
                if (item.getClientState() != 1) {
                    helper.setVisible(R.id.tv_text2, true).setText(R.id.tv_text2, "创建提货单");
                    item.setButtonType2(6);
                }
            }
        } else {
            // Any status other than 0, 1 or 2, or no remaining quantity, hides tv_text2 and keeps
            // the earlier buttonType2.
            helper.setVisible(R.id.tv_text2, false).setText(R.id.tv_text2, "创建提货单");
        }


        // These handlers read listener when clicked rather than when bound, so setListener must
        // have been called before the first click; unlike the row click, these five calls are not
        // wrapped in try.
        helper.getView(R.id.tv_text1).setOnClickListener(new View.OnClickListener() {// 支付
            @Override
            @SingleClick
            public void onClick(View view) {
                ViewAspect.onViewClicked(this, view);
                listener.onPayClick(item);

            }
        });
        helper.getView(R.id.tv_text2).setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View view) {
                ViewAspect.onViewClicked(this, view);
                listener.onClientOrBillClick(item);


            }
        });
        helper.getView(R.id.tv_text3).setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View view) {
                ViewAspect.onViewClicked(this, view);
                listener.onBillsClick(item);
            }
        });
        helper.getView(R.id.tv_text4).setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View view) {
                ViewAspect.onViewClicked(this, view);
                listener.onAppealClick(item);
            }
        });
        helper.getView(R.id.tv_text5).setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View view) {
                ViewAspect.onViewClicked(this, view);
                listener.onCancelClick(item);
            }
        });
        helper.getView(R.id.tv_text6).setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View view) {
                ViewAspect.onViewClicked(this, view);
                listener.onRejectClick(item);
            }
        });
    }


    /**
     * Shared by every row's click handlers; replacing it through setListener also redirects clicks
     * on rows that are already bound.
     */
    public OrderActionListener listener;

    public void setListener(OrderActionListener adapterListener) {
        this.listener = adapterListener;
    }

    /**
     * onPayClick comes from tv_text1, and onClientOrBillClick, onBillsClick, onAppealClick,
     * onCancelClick and onRejectClick come from tv_text2 to tv_text6.
     */
    public interface OrderActionListener {
        void onPayClick(OrderListDataBean.DataBean item);

        void onItemClick(OrderListDataBean.DataBean item);

        void onClientOrBillClick(OrderListDataBean.DataBean item);

        void onBillsClick(OrderListDataBean.DataBean item);

        void onAppealClick(OrderListDataBean.DataBean item);

        void onCancelClick(OrderListDataBean.DataBean item);

        void onRejectClick(OrderListDataBean.DataBean item);

    }


}
