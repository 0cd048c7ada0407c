/*
 * Renders a RecyclerView list of coupons in two row layouts, chosen per item by the bean's
 * affiliation, and wires each row for one of three page behaviours: a use button with greyed
 * status, single selection, or claiming. onBindViewHolder sends platform rows to bindPlatform and
 * ordinary rows through bindCouponAmount, bindTag, bindSelection and bindValidity in that order,
 * each rewriting part of the recycled views. State shared across rows is the coupon list, the mode
 * flag and the selected coupon. Rows with a relative expiry and no day count start a per-holder
 * ExpireCountDown that rewrites the date label every second. Selection, claim success and finished
 * timers are reported through the empty public hooks onCouponSelected and onCouponChanged, which a
 * subclass overrides, and the adapter does not reload its data after a claim.
 */
package com.soltatro.library.adapter3;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.eshop.CouponBean;
import com.soltatro.library.R;
import com.soltatro.library.base.BaseApplication;
import com.soltatro.library.date.DateFormatter;
import com.soltatro.library.widget.view.TagCenterTextView;
import com.bravoza.frame.library.view.ToastUtil;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.zhy.autolayout.AutoFrameLayout;

import app.ui.dialog.LoadingDialog;
import app.coupon.CouponApi;
import app.network.callback.ResponseCallback;
import app.startup.AppConfig;
import app.util.ClickUtil;
import app.util.MoneyUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券列表适配器
 * pageType 1-显示立即使用按钮及状态，2-单选优惠券，3-领取优惠券
 * mode 为 1 时显示领取相关控件
 */
public class CouponAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * 条目类型：优惠券 / 平台券
     */
    private static final int VIEW_TYPE_COUPON = 0;
    /**
     * Both constants are returned by getItemViewType and switched on in onCreateViewHolder, so a
     * new value must be handled in both places or it falls back to the ordinary coupon layout.
     */
    private static final int VIEW_TYPE_PLATFORM = 1;
    /**
     * Fixed at construction: 1 shows the use button and greys rows whose status is not 0, 2 shows
     * the selection icon and makes the row clickable, and 3 wires the claim button and switches
     * wording from '可用' to '有效'.
     */
    private final int pageType; //1-立即使用，2-单选，3-领取
    /**
     * Read only while binding, for claim button visibility and, on kind 2 rows, the '获得后查看可用时间'
     * text; setMode does not notify, so set it before rows are bound or refresh afterwards.
     */
    private int mode = 0;
    private final Context context;
    /**
     * Not final, because setCoupons replaces it with the caller's own list object; appendCoupons
     * then adds into that same object.
     */
    private List<CouponBean> coupons;
    /**
     * 单选模式：当前选中的优惠券
     */
    private CouponBean selectedCoupon;

    /**
     * Starts with an empty list, so getItemCount is 0 until data arrives; the context is used for
     * inflation, toasts and the loading dialog, and is cast to Activity when a use button is
     * clicked, so it must be an Activity on pageType 1 pages.
     */
    public CouponAdapter(@NonNull Context context, int pageType) {
        this.context = context;
        this.pageType = pageType;
        coupons = new ArrayList<>();
    }

    /**
     * 获取当前选中的优惠券
     */
    public CouponBean getSelectedCoupon() {
        // Holds the last coupon chosen by a row tap or setSelectedCoupon; tapping the selected row
        // again does not clear it (see toggleSelect).
        return selectedCoupon;
    }

    @Override
    public int getItemCount() {
        return coupons.size();
    }

    /**
     * 根据 affiliation 字段区分优惠券类型：
     * affiliation == 1 → 优惠券（普通券）
     * affiliation == 2 → 平台券
     */
    @Override
    public int getItemViewType(int position) {
        // Any affiliation other than 1 or 2, such as 0, falls through to the ordinary coupon
        // layout.
        CouponBean bean = coupons.get(position);
        if (bean.getAffiliation() == 1) {
            return VIEW_TYPE_COUPON;
        } else if (bean.getAffiliation() == 2) {
            return VIEW_TYPE_PLATFORM;
        }
        return VIEW_TYPE_COUPON;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Each holder is either a PlatformViewHolder or a CouponViewHolder, so exactly one of the
        // two branches below runs.
        CouponBean bean = coupons.get(position);

        // 绑定平台券
        if (holder instanceof PlatformViewHolder) {
            bindPlatform((PlatformViewHolder) holder, bean);
        }

        if (holder instanceof CouponViewHolder) {
            CouponViewHolder viewHolder = (CouponViewHolder) holder;
            // 绑定金额/折扣
            bindCouponAmount(viewHolder, bean);
            // 重置状态
            viewHolder.haveReceive.setVisibility(View.GONE);
            // These colour resets come before bindTag, which greys name and date again for
            // unavailable coupons on pageType 1; swapping the order would lose the grey, and
            // without the reset a recycled row would keep grey text for an available coupon.
            viewHolder.name.setTextColor(Color.parseColor("#333333"));
            viewHolder.startDate.setTextColor(Color.parseColor("#666666"));
            // 绑定标签
            bindTag(viewHolder, bean);
            // 绑定选择模式(单选)
            bindSelection(viewHolder, bean);
            // 绑定有效期
            bindValidity(viewHolder, bean);
            // 绑定满XX可获得1张
            if (MoneyUtil.hasAmount(bean.getSendMoney())) {
                // getWay is always either filled with fresh text or hidden, so a recycled row
                // never keeps the previous coupon's text.
                viewHolder.getWay.setVisibility(View.VISIBLE);
                viewHolder.getWay.setText("购买该商品每满" +
                        MoneyUtil.formatAmount(bean.getSendMoney()) + "元获得1张");
            } else {
                viewHolder.getWay.setVisibility(View.GONE);
            }
            // 绑定立即使用按钮
            if (pageType == 1 && bean.getIsShowUseButton() == 1) {
                viewHolder.useButton.setVisibility(View.VISIBLE);
                // The lambda captures this row's bean, so the id passed on click is the one bound
                // here; the Activity cast throws ClassCastException if the adapter was built with
                // a non-Activity context.
                viewHolder.useButton.setOnClickListener(v -> BaseApplication.getInstance().showFeatureUnavailable3(
                        (Activity) context,
                        bean.getId()));
            } else {
                viewHolder.useButton.setVisibility(View.GONE);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType; the final fallback also inflates the ordinary
        // layout, so this method never returns null.
        if (viewType == VIEW_TYPE_COUPON) {
            View v = LayoutInflater.from(context).inflate(R.layout.item_myexpirered, parent, false);
            return new CouponViewHolder(v);
        } else if (viewType == VIEW_TYPE_PLATFORM) {
            View v = LayoutInflater.from(context).inflate(R.layout.item_myexpirered_platform, parent, false);
            return new PlatformViewHolder(v);
        }
        View v = LayoutInflater.from(context).inflate(R.layout.item_myexpirered, parent, false);
        return new CouponViewHolder(v);
    }

    /**
     * 绑定金额/折扣及使用门槛
     */
    @SuppressLint("SetTextI18n")
    private void bindCouponAmount(CouponViewHolder holder, CouponBean bean) {
        // Type 2 is a discount coupon showing a scaled rate; every other type is shown as an
        // amount.
        if (bean.getType() == 2) {
            // 折扣券
            holder.moneyPrimary.setVisibility(View.GONE);
            holder.discountTag.setVisibility(View.VISIBLE);
            // The rate is multiplied by ten into the '折' form and '.0' is removed, so 0.5 becomes
            // "5.0" and then "5", while 0.75 becomes "7.5" and stays as is.
            String discount = String.valueOf(bean.getUsedDiscount() * 10.0);
            if (discount.contains(".0")) {
                discount = discount.replace(".0", "");
            }
            holder.discount.setText(discount);
        } else {
            // 金额券
            if (MoneyUtil.hasAmount(bean.getUsedAmount())) {
                // The amount is written only when MoneyUtil.hasAmount accepts it; otherwise the
                // TextView keeps whatever it showed before.
                holder.discount.setText(MoneyUtil.formatAmount(bean.getUsedAmount()));
            }
            holder.moneyPrimary.setVisibility(View.VISIBLE);
            holder.discountTag.setVisibility(View.GONE);
        }
        // 绑定满减
        if (bean.getUsageRule() == 1) {
            // 无门槛
            holder.satisfyRemark.setText("无门槛");
        } else if (MoneyUtil.hasAmount(bean.getWithAmount())) {
            // 满X元可用
            holder.satisfyRemark.setText("满" +
                    MoneyUtil.formatAmount(bean.getWithAmount()) + "元可用");
        } else {
            // Clearing explicitly stops a recycled row from showing another coupon's threshold.
            holder.satisfyRemark.setText("");
        }
    }

    //------------------------------- 数据设置 -------------------------

    /**
     * 设置优惠券展示模式
     */
    public void setMode(int mode) {
        // Only stores the value; rows already on screen keep their old claim-button state until
        // they are rebound.
        this.mode = mode;
    }

    /**
     * 设置当前单选选中的优惠券
     */
    public void setSelectedCoupon(CouponBean coupon) {
        // Redraws every row because both the previously and the newly selected row need a new
        // icon; passing null removes all marks.
        this.selectedCoupon = coupon;
        notifyDataSetChanged();
    }

    /**
     * 追加优惠券集合
     */
    public void appendCoupons(List<CouponBean> newCoupons) {
        // A null batch is treated as empty, so nothing is added and a zero-length range is
        // announced.
        if (newCoupons == null) {
            newCoupons = new ArrayList<>();
        }
        coupons.addAll(newCoupons);
        // The start index is computed after addAll: with 10 rows and 5 new ones the size is 15, so
        // the inserted range starts at 10 with count 5.
        notifyItemRangeInserted(coupons.size() - newCoupons.size(), newCoupons.size());
    }

    /**
     * 设置优惠券列表
     */
    public void setCoupons(List<CouponBean> coupons) {
        // Null becomes a fresh empty list, so getItemCount and getItemViewType never see null; a
        // non-null list is kept by reference, not copied.
        this.coupons = coupons == null ? new ArrayList<>() : coupons;
        notifyDataSetChanged();
    }

    /**
     * 绑定平台券信息
     */
    private void bindPlatform(PlatformViewHolder holder, CouponBean bean) {
        // 重置状态
        holder.haveReceive.setVisibility(View.GONE);
        // mode 为 1 时显示领取按钮
        if (mode == 1) {
            // Platform rows show the claim button by mode alone, unlike ordinary rows, which also
            // require kind 1 (see bindValidity).
            holder.actionButton.setVisibility(View.VISIBLE);
        } else {
            holder.actionButton.setVisibility(View.GONE);
        }
        // 绑定折扣信息
        if (bean.getType() == 2) {
            // 折扣券
            holder.moneyIcon.setVisibility(View.GONE);
            holder.discountTag.setVisibility(View.VISIBLE);
            String discount = String.valueOf(bean.getUsedDiscount() * 10.0);
            if (discount.contains(".0")) {
                discount = discount.replace(".0", "");
            }
            holder.discount.setText(discount);

        } else {
            // 金额券
            if (MoneyUtil.hasAmount(bean.getUsedAmount())) {
                holder.discount.setText(MoneyUtil.formatAmount(bean.getUsedAmount()));
            }
            holder.moneyIcon.setVisibility(View.VISIBLE);
            holder.discountTag.setVisibility(View.GONE);
        }
        // 绑定最高抵扣
        if (bean.getDiscountMax() != null) {
            // Written only when a cap is present; a null cap leaves the previous text in place.
            holder.maxDiscount.setText(String.format("最高抵扣%s元",
                    MoneyUtil.formatAmount(bean.getDiscountMax())));
        }
        // 绑定满减
        if (bean.getUsageRule() == 1) {
            // 无门槛
            holder.satisfyRemark.setText("无门槛");
        } else if (MoneyUtil.hasAmount(bean.getWithAmount())) {
            // 满X元可用
            holder.satisfyRemark.setText(String.format("满%s元可用",
                    MoneyUtil.formatAmount(bean.getWithAmount())));
        } else {
            holder.satisfyRemark.setText("");
        }
        // 绑定有效期
        if (bean.getValidType() == 1) {
            // A positive day count takes priority over any end time, so 7 gives '7天内可用', or
            // '7天内有效' on pageType 3.
            if (bean.getValidDays() > 0) {
                String date;
                if (pageType == 3) {
                    date = String.format("%d天内有效", bean.getValidDays());
                } else {
                    date = String.format("%d天内可用", bean.getValidDays());
                }
                holder.expireDate.setText(date);
            } else {
                if (!TextUtils.isEmpty(bean.getValidEndTime())) {
                    if (bean.getStatus() == 0) {
                        // Stops any timer left from the bean this holder showed before, so two
                        // timers never write into the same label.
                        holder.cancelCountDown();
                        // Remaining milliseconds from now to the end time parsed by DateFormatter;
                        // 0 or less means already expired, no timer starts and the label is left
                        // as it was.
                        long time = DateFormatter.parseToMillis(bean.getValidEndTime()) - System.currentTimeMillis();
                        // The flag is set on the bean before starting, so binding the same bean
                        // again while the flag is true creates no new timer.
                        if (time > 0 && !bean.getIsStartCount()) {
                            bean.setIsStartCount(true);
                            if (pageType == 3) {
                                // The two-argument timer keeps validMode 0 and writes '…内有效' for
                                // the claim page; the three-argument one with 1 writes '…内可用'.
                                holder.countDown = new ExpireCountDown(time,
                                        holder.expireDate);
                            } else {
                                holder.countDown = new ExpireCountDown(time, holder.expireDate,
                                        1);
                            }
                            holder.countDown.start();
                        }
                    } else {
                        // Coupons whose status is not 0 show the fixed start-end range instead of
                        // a countdown.
                        holder.expireDate.setText(DateFormatter.toDayString(bean.getValidStartTime()) + "-" +
                                DateFormatter.toDayString(bean.getValidEndTime()));
                    }
                }
            }
        } else {
            // Any validType other than 1 shows the absolute start-end range.
            holder.expireDate.setText(DateFormatter.toDayString(bean.getValidStartTime()) + "-" +
                    DateFormatter.toDayString(bean.getValidEndTime()));
        }
        // 绑定立即使用按钮
        if (pageType == 1 && bean.getIsShowUseButton() == 1) {
            holder.useButton.setVisibility(View.VISIBLE);
            holder.useButton.setOnClickListener(v -> BaseApplication.getInstance().showFeatureUnavailable3((Activity) context,
                    bean.getId()));
        } else {
            holder.useButton.setVisibility(View.GONE);
        }
        // 绑定选择模式(单选)
        holder.selected.setVisibility(View.GONE);
        // 绑定选择和领取的点击事件
        if (pageType == 2) {
            // 绑定选择事件
            holder.selected.setVisibility(View.VISIBLE);
            // Rows are matched by id rather than object identity, so a reloaded bean with the same
            // id still appears selected.
            holder.selected.setImageResource(selectedCoupon != null && selectedCoupon.getId().equals(bean.getId()) ?
                    R.mipmap.icon_xuan : R.mipmap.icon_weixuan);
            // One listener serves both the whole row and the icon; when ClickUtil.isClickAllowed
            // returns false the tap is dropped.
            View.OnClickListener clickListener = v -> {
                if (!ClickUtil.isClickAllowed()) {
                    return;
                }
                toggleSelect(bean);
            };
            holder.layout.setOnClickListener(clickListener);
            holder.selected.setOnClickListener(clickListener);
        } else if (pageType == 3) {
            // 绑定领取事件
            holder.actionButton.setOnClickListener(v -> {
                if (!ClickUtil.isClickAllowed()) {
                    return;
                }
                // Only isUserReceive 1 sends a claim request; otherwise the bean's reason is
                // toasted, and if it is empty a default message is stored on the bean first and
                // shown.
                if (bean.getIsUserReceive() == 1) {
                    receiveCoupon(bean.getId());
                } else {
                    if (TextUtils.isEmpty(bean.getUserNotUsedReason())) {
                        bean.setUserNotUsedReason("您已领取，请使用后再领吧～");
                    }
                    ToastUtil.show(context, bean.getUserNotUsedReason());
                }
            });
        }
        // The default background is set first, then the kind and status checks below may override
        // it in that order, so the status grey wins.
        holder.moneyLayout.setBackgroundResource(R.mipmap.bg_coupon_pf);

        // Tag colours for setStringTags: orange background for kind 1, red for others, grey for
        // unavailable rows on pageType 1; the text is always white.
        int bg = Color.parseColor("#fff57341");
        int bgText = Color.parseColor("#FFFFFF");
        List<String> typeList = new ArrayList<>();
        if (bean.getKind() == 1) {
            // 平台券
            holder.moneyLayout.setBackgroundResource(R.mipmap.bg_coupon_pf);
            typeList.add("平台券");
        } else {
            // 质保券
            bg = Color.parseColor("#FF5852");
            holder.moneyLayout.setBackgroundResource(R.mipmap.img_quan_red3x);
            typeList.add("质保券");
        }
        // Only pageType 1 greys rows; status 1 picks img_bg_coupon4 and any other non-zero status
        // picks img_bg_coupon5.
        if (pageType == 1 && bean.getStatus() != 0) {
            // 非可用状态：显示状态图标并置灰
            holder.haveReceive.setVisibility(View.VISIBLE);
            holder.haveReceive.setImageResource(bean.getStatus() == 1 ?
                    R.mipmap.img_bg_coupon4 : R.mipmap.img_bg_coupon5);
            holder.moneyLayout.setBackgroundResource(R.mipmap.img_bg_coupon3);
            holder.name.setTextColor(Color.parseColor("#999999"));
            holder.expireDate.setTextColor(Color.parseColor("#999999"));
            bg = Color.parseColor("#E0E0E0");
        }
        // The alias is shown when non-empty, otherwise the name, followed by the single label
        // collected in typeList.
        holder.name.setStringTags(TextUtils.isEmpty(bean.getAnotherName()) ?
                bean.getName() : bean.getAnotherName(), typeList, bg, bgText, 16);
    }

    /**
     * 绑定有效期
     */
    @SuppressLint("SetTextI18n")
    private void bindValidity(CouponViewHolder holder, CouponBean bean) {
        // Stops any countdown from this holder's previous coupon before deciding the new date
        // text; unlike bindPlatform, this happens for every kind.
        holder.cancelCountDown();
        // 店铺券
        if (bean.getKind() == 1 && mode == 1) {
            // The claim button shows only for kind 1 in mode 1; bindSelection, which runs earlier,
            // has already attached its click listener on pageType 3.
            holder.actionButton.setVisibility(View.VISIBLE);
        } else {
            holder.actionButton.setVisibility(View.GONE);
        }
        if (bean.getKind() == 2 && mode == 1) {
            // Kind 2 coupons in claim mode show no dates, only this placeholder text.
            holder.startDate.setText("获得后查看可用时间");
        } else if (bean.getKind() == 2) {
            // 质保券
            if (TextUtils.isEmpty(bean.getValidStartTime()) && TextUtils.isEmpty(bean.getValidEndTime())) {
                // 起止时间均为空
                holder.startDate.setText("订单完成后生效");
            } else {
                // Kind 2 with at least one time set shows the range; when both are empty the label
                // reads '订单完成后生效' instead.
                holder.startDate.setText(DateFormatter.toDayString(bean.getValidStartTime()) + "-" +
                        DateFormatter.toDayString(bean.getValidEndTime()));
            }
        } else {
            // All other kinds follow the same rules as platform rows: a positive day count first,
            // then a countdown for status 0 with a future end time, else a fixed range.
            if (bean.getValidType() == 1) {
                if (bean.getValidDays() > 0) {
                    String date;
                    if (pageType == 3) {
                        date = String.format("%d天内有效", bean.getValidDays());
                    } else {
                        date = String.format("%d天内可用", bean.getValidDays());
                    }
                    holder.startDate.setText(date);
                } else {
                    if (!TextUtils.isEmpty(bean.getValidEndTime())) {
                        if (bean.getStatus() == 0) {
                            long time = DateFormatter.parseToMillis(bean.getValidEndTime()) - System.currentTimeMillis();
                            if (time > 0 && !bean.getIsStartCount()) {
                                bean.setIsStartCount(true);
                                if (pageType == 3) {
                                    holder.countDown = new ExpireCountDown(time, holder.startDate);
                                } else {
                                    holder.countDown = new ExpireCountDown(time, holder.startDate, 1);
                                }
                                holder.countDown.start();
                            }
                        } else {
                            holder.startDate.setText(DateFormatter.toDayString(bean.getValidStartTime()) + "-" +
                                    DateFormatter.toDayString(bean.getValidEndTime()));
                        }
                    }
                }
            } else {
                holder.startDate.setText(DateFormatter.toDayString(bean.getValidStartTime()) + "-" +
                        DateFormatter.toDayString(bean.getValidEndTime()));
            }
        }
    }

    /**
     * Non-static so it can call the adapter's onCouponChanged hook; it keeps references to the
     * adapter and to its label, which is why holders cancel it through cancelCountDown before
     * rebinding.
     */
    private class ExpireCountDown extends CountDownTimer {
        /**
         * 0 selects the '内有效' suffix and 1 the '内可用' suffix.
         */
        private int validMode = 0;
        private final TextView label;

        ExpireCountDown(long millisInFuture, TextView label) {
            // Ticks every 1000 ms over the remaining time; callers only start a timer when that
            // time is positive.
            super(millisInFuture, 1000);
            this.label = label;
        }

        ExpireCountDown(long millisInFuture, TextView label, int validMode) {
            super(millisInFuture, 1000);
            this.label = label;
            this.validMode = validMode;
        }

        @Override
        public void onFinish() {
            // Reports expiry through onCouponChanged so the owner can refresh the list.
            onCouponChanged();
            cancel();
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onTick(long millisUntilFinished) {
            // Exceptions from formatting or setting text are caught and printed, so a failing tick
            // is not rethrown and the timer keeps running.
            try {
                if (label != null) {
                    // A tick with no time left is handled like finishing: the hook is called and
                    // the timer cancelled.
                    if (millisUntilFinished > 0) {
                        if (validMode == 1) {
                            // Remaining milliseconds are turned into text by
                            // DateFormatter.formatDurationChineseFull and given the suffix chosen
                            // by validMode.
                            label.setText(DateFormatter.formatDurationChineseFull(millisUntilFinished) + "内可用");
                        } else {
                            label.setText(DateFormatter.formatDurationChineseFull(millisUntilFinished) + "内有效");
                        }
                    } else {
                        onCouponChanged();
                        cancel();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 绑定选择模式(单选)
     */
    private void bindSelection(CouponViewHolder holder, CouponBean bean) {
        // Hidden first so rows on pages other than 2 never keep a selection mark from recycling.
        holder.selected.setVisibility(View.GONE);
        if (pageType == 2) {
            // 绑定选择事件
            holder.selected.setVisibility(View.VISIBLE);
            holder.selected.setImageResource(selectedCoupon != null && selectedCoupon.getId().equals(bean.getId()) ?
                    R.mipmap.icon_xuan : R.mipmap.icon_weixuan);
            View.OnClickListener clickListener = v -> {
                if (!ClickUtil.isClickAllowed()) {
                    return;
                }
                toggleSelect(bean);
            };
            holder.layout.setOnClickListener(clickListener);
            holder.selected.setOnClickListener(clickListener);
        } else if (pageType == 3) {
            // 绑定领取事件
            holder.actionButton.setOnClickListener(v -> {
                if (!ClickUtil.isClickAllowed()) {
                    return;
                }
                // Unlike platform rows, a coupon that cannot be claimed gives no feedback here.
                if (bean.getIsUserReceive() == 1) {
                    receiveCoupon(bean.getId());
                }
            });
        }
    }

    /**
     * 切换选中状态（单选）
     */
    private void toggleSelect(CouponBean bean) {
        // A null bean reports a deselection without touching selectedCoupon.
        if (bean == null) {
            onCouponSelected(null);
            return;
        }
        // Tapping the selected coupon again reports null but keeps selectedCoupon; the owner
        // clears it with setSelectedCoupon(null), which also redraws.
        if (selectedCoupon != null && selectedCoupon.getId().equals(bean.getId())) {
            // 取消选中
            onCouponSelected(null);
            return;
        } else {
            // A new choice is stored before the hook runs, so getSelectedCoupon already returns it
            // inside onCouponSelected; nothing is redrawn here, so the icons change only on a
            // later notify.
            selectedCoupon = bean;
        }
        onCouponSelected(bean);
    }

    /**
     * 绑定卡券/质保券标签
     */
    private void bindTag(CouponViewHolder holder, CouponBean bean) {
        // White tag text on blue for kind 1, red for other kinds, and grey when the coupon is
        // unavailable on pageType 1.
        int bgText = Color.parseColor("#FFFFFF");
        int bg;
        List<String> typeList = new ArrayList<>();
        if (bean.getKind() == 1) {
            // 店铺券
            bg = Color.parseColor("#3E7CD7");
            holder.moneyLayout.setBackgroundResource(R.mipmap.img_bg_coupon1);
            // 0店铺券，1品类券，2商品券
            switch (bean.getUsed()) {
                case 0:
                    typeList.add("店铺券");
                    break;
                case 1:
                    typeList.add("店铺品类券");
                    break;
                case 2:
                    typeList.add("店铺商品券");
                    break;
            }
        } else {
            // 质保券
            bg = Color.parseColor("#FF5852");
            holder.moneyLayout.setBackgroundResource(R.mipmap.img_quan_red3x);
            typeList.add("质保券");
        }
        // Runs after the kind background is set so the grey background replaces it; the colour
        // reset in onBindViewHolder undoes the grey text on the next available coupon.
        if (pageType == 1 && bean.getStatus() != 0) {
            // 非可用状态：显示状态图标并置灰
            holder.haveReceive.setVisibility(View.VISIBLE);
            holder.haveReceive.setImageResource(bean.getStatus() == 1 ?
                    R.mipmap.img_bg_coupon4 : R.mipmap.img_bg_coupon5);
            holder.moneyLayout.setBackgroundResource(R.mipmap.img_bg_coupon3);
            holder.name.setTextColor(Color.parseColor("#999999"));
            holder.startDate.setTextColor(Color.parseColor("#999999"));
            bg = Color.parseColor("#E0E0E0");
        }
        holder.name.setStringTags(TextUtils.isEmpty(bean.getAnotherName()) ?
                bean.getName() : bean.getAnotherName(), typeList, bg, bgText, 16);
    }

    //--------------------- 接口回调 ---------------------

    /**
     * 优惠券选中回调（单选）
     * 返回 null 表示取消选中
     */
    public void onCouponSelected(CouponBean bean) {
    }

    /**
     * 优惠券内容变更回调（领券/计时结束等）
     */
    public void onCouponChanged() {
    }

    //------------------------ ViewHolder -----------------------------

    /**
     * 平台券,项目布局使用 R.layout.item_myexpirered_platform
     */
    private static class PlatformViewHolder extends RecyclerView.ViewHolder {
        /**
         * Views are looked up once per holder; this layout shares the ids name, but, selected,
         * layout, moneyLayout, haveReceive, use_coupon, get_way and satisfyMoneyRemark with
         * item_myexpirered.
         */
        private final TextView moneyIcon;  //货币符号
        private final TextView discount; //金额或折扣数
        private final TextView discountTag; //折扣标识（折扣券显示）
        private final TextView maxDiscount;
        private final TextView satisfyRemark;
        private final TextView expireDate;
        private final TagCenterTextView name;
        private final TextView getWay; //获取方式
        private final RKAnimationButton useButton; //立即使用按钮
        private final RKAnimationButton actionButton; //领取按钮
        private final ImageView selected; //选择按钮（单选模式）
        private final AutoFrameLayout layout; //布局（处理选择的点击效果）
        private final View moneyLayout; //金额布局（处理背景效果）
        private final ImageView haveReceive; //状态图标
        /**
         * Timer currently writing into expireDate; owned by this holder and replaced only after
         * cancelCountDown.
         */
        private ExpireCountDown countDown;

        public PlatformViewHolder(@NonNull View itemView) {
            super(itemView);
            moneyIcon = itemView.findViewById(R.id.money_icon);
            discount = itemView.findViewById(R.id.discount);
            discountTag = itemView.findViewById(R.id.tv_discount);
            maxDiscount = itemView.findViewById(R.id.discountMoneyMax);
            satisfyRemark = itemView.findViewById(R.id.satisfyMoneyRemark);
            expireDate = itemView.findViewById(R.id.expirationDate);
            name = itemView.findViewById(R.id.name);
            getWay = itemView.findViewById(R.id.get_way);
            useButton = itemView.findViewById(R.id.use_coupon);
            actionButton = itemView.findViewById(R.id.but);
            selected = itemView.findViewById(R.id.selected);
            layout = itemView.findViewById(R.id.layout);
            moneyLayout = itemView.findViewById(R.id.moneyLayout);
            haveReceive = itemView.findViewById(R.id.haveReceive);
        }

        /**
         * 取消倒计时，释放资源
         */
        void cancelCountDown() {
            // Nulling the field after cancel makes later calls do nothing until a new timer is
            // assigned.
            if (countDown != null) {
                countDown.cancel();
                countDown = null;
            }
        }
    }

    /**
     * 卡券,项目布局 R.layout.item_myexpirered
     */
    private static class CouponViewHolder extends RecyclerView.ViewHolder {
        private final RKAnimationButton useButton; //立即使用按钮
        private final TextView moneyPrimary; //货币符号（折扣券隐藏）
        private final TextView discount; //金额或折扣数
        private final TextView discountTag; //折扣标识（折扣券显示）
        private final TextView satisfyRemark;
        private final TagCenterTextView name;
        private final TextView startDate;
        private final RKAnimationButton actionButton; //领取按钮
        private final ImageView selected; //选择框（单选模式）
        private final ImageView haveReceive; //状态图标
        private final AutoFrameLayout layout; //布局（处理选择的点击效果）
        private final View moneyLayout; //金额布局（处理背景效果）
        private final TextView getWay; //满XX可获得1张
        /**
         * Timer writing into startDate; bindValidity cancels it at the start of every bind.
         */
        private ExpireCountDown countDown;

        @SuppressLint("CutPasteId")
        CouponViewHolder(View itemView) {
            super(itemView);
            useButton = itemView.findViewById(R.id.use_coupon);
            moneyPrimary = itemView.findViewById(R.id.money1);
            // In this layout the number goes into R.id.money, while money1 holds the currency sign
            // and money2 the discount mark.
            discount = itemView.findViewById(R.id.money);
            discountTag = itemView.findViewById(R.id.money2);
            satisfyRemark = itemView.findViewById(R.id.satisfyMoneyRemark);
            name = itemView.findViewById(R.id.name);
            startDate = itemView.findViewById(R.id.startDate);
            actionButton = itemView.findViewById(R.id.but);
            selected = itemView.findViewById(R.id.selected);
            haveReceive = itemView.findViewById(R.id.haveReceive);
            layout = itemView.findViewById(R.id.layout);
            moneyLayout = itemView.findViewById(R.id.moneyLayout);
            getWay = itemView.findViewById(R.id.get_way);
        }

        /**
         * 取消倒计时，释放资源
         */
        void cancelCountDown() {
            if (countDown != null) {
                countDown.cancel();
                countDown = null;
            }
        }
    }

    //------------------------------- 领取优惠券 -------------------------

    /**
     * 领取优惠券
     */
    private void receiveCoupon(String couponId) {
        // Claiming is only offered for app types 1 and 5; other app types get a toast and no
        // request is sent.
        if (AppConfig.getAppType() != 1 && AppConfig.getAppType() != 5) {
            ToastUtil.show(context, "此功能需前往星桥APP体验");
            return;
        }
        // The loading dialog is shown before the request and hidden in both callbacks, so it is
        // closed on success and on failure.
        LoadingDialog.showLoadingById(context, R.string.submit);
        CouponApi.receiveCoupon(couponId, new ResponseCallback<Object>() {
            @Override
            public void onSuccess(ResultBean<Object> result) {
                LoadingDialog.hideLoading();
                ToastUtil.show(context, "领取成功");
                // The list itself is not changed here; onCouponChanged is where the owner reloads
                // to show the claimed state.
                onCouponChanged();
            }

            @Override
            public void onFailure(String code, String message, Object result) {
                LoadingDialog.hideLoading();
                // The failure message is shown as returned; the code and result are not used.
                ToastUtil.show(context, message);
            }
        });
    }
}
