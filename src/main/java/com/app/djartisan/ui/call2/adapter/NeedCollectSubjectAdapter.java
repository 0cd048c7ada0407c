/*
 * Shows a flat, editable list of collection subjects in a RecyclerView, picking one of five row
 * layouts from each subject's option type: numeric input rows, single- or multi-select rows, and
 * three header layouts. Input rows write typed text back into the subject's text bean and validate
 * it against a hard valid range (red error) and a soft normal range (orange warning). Select rows
 * host a nested option adapter whose callback splices the chosen option's related subjects into
 * the list just after the row, or removes them with their chosen descendants, then refreshes. The
 * shared fields errorPosition, focusPosition, autoFocusPosition, suppressValidation and mode
 * decide how each row is coloured and whether it can be edited.
 */
package com.app.djartisan.ui.call2.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ClickUtil;
import app.util.CollectionUtils;

import com.app.djartisan.R;
import com.app.djartisan.call.dialog2.SubjectExplainDialog;
import com.app.djartisan.databinding.ItemNeedCollectInputBinding;
import com.app.djartisan.databinding.ItemNeedCollectSelectBinding;
import com.app.djartisan.databinding.ItemNeedCollectTitleBinding;
import com.app.djartisan.databinding.ItemNeedCollectTitleTopTipBinding;
import com.app.djartisan.databinding.ItemNeedCollectTitleTwoBinding;
import com.app.djartisan.dialog.GridSpaceItemDecoration;
import com.app.djartisan.ui.call2.activity.CallNeedCollectActivity;
import com.soltatro.framework.network.bean.call.SubjectOptionBean;
import com.soltatro.framework.network.bean.call.SubjectTextBean;
import com.soltatro.framework.network.bean.call.SubjectsInfoBean;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The adapter keeps the list passed to the constructor by reference and inserts into and removes
 * from it in place, so the caller's list and getSubjects always show the current rows.
 */
public class NeedCollectSubjectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private RecyclerView.ItemDecoration itemDecoration;

    /**
     * Distinct ids returned by getItemViewType and matched again in onCreateViewHolder; an option
     * type with no mapping falls back to the base adapter's default type.
     */
    private static final int VIEW_TYPE_INPUT = 2022620;
    private static final int VIEW_TYPE_SELECT = 2022621;
    private static final int VIEW_TYPE_TITLE = 2022622;
    private static final int VIEW_TYPE_TITLE_TWO = 2022623;
    private static final int VIEW_TYPE_TITLE_TOP_TIP = 2022624;

    //相邻控件的marginTop设置
    private AutoLinearLayout.LayoutParams smallTopMarginParams;
    private AutoLinearLayout.LayoutParams largeTopMarginParams;

    /**
     * When true, bindInput skips re-validating the focused row and hides any stored error or
     * warning text; the setter does not refresh, so it takes effect on the next bind.
     */
    private boolean suppressValidation = false;//为true时不显示输入校验结果
    /**
     * In the shown code, 2 disables the input field and attaches no listeners, values below 2
     * attach validation, the text watcher and the option callback, and 0 additionally allows the
     * first row to take focus automatically.
     */
    private int mode;//当前类型：采集输入（接单）   报单编辑 报单查看

    /**
     * Adapter position whose title turns red; select rows turn red unconditionally, input rows
     * only while empty. -1 turns the marking off.
     */
    private int errorPosition = -1;//当前校验失败的输入条目
    /**
     * Adapter position whose current text is re-validated every time it is bound, unless
     * validation is suppressed.
     */
    private int focusPosition = -1;//当前获取焦点的输入条目
    /**
     * Only the value 0 has an effect; the delayed auto-focus in bindInput resets it to -1 so the
     * keyboard opens once.
     */
    private int autoFocusPosition = -1;//自动获取焦点的输入条目

    /**
     * Set true by handler message 1 and false by message 2.
     */
    private boolean highlighted = false;//校验失败高亮显示闪烁的标志

    //切换高亮标志并刷新对应条目
    @SuppressLint("HandlerLeak")
    private final Handler highlightHandler = new Handler() {
        // Runs on the looper of the thread that built the adapter; both message codes expect
        // msg.obj to hold an Integer adapter position and refresh only that row.
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                highlighted = true;
                notifyItemChanged((Integer) msg.obj);
            }
            if (msg.what == 2) {
                highlighted = false;
                notifyItemChanged((Integer) msg.obj);
            }
        }
    };

    /**
     * Each fragment fills the first %s of errorFormat; validateInput picks the "exclusive"
     * fragments when the matching equals flag is 1, which in checkValidRange means the bound value
     * itself still passes.
     */
    private final String exclusiveMaxMessage = "不得超过";
    private final String inclusiveMaxMessage = "必须小于";
    private final String exclusiveMinMessage = "不得少于";
    private final String inclusiveMinMessage = "必须大于";

    /**
     * The second %s is the bound string as stored, e.g. validMax "100" with maxEquals 1 gives
     * "填写数值不得超过100,请重新填写".
     */
    private String errorFormat = "填写数值%s%s,请重新填写";

    private OptionSelectListener selectListener;
    /**
     * Notified after every text change in an input row and after every option callback from a
     * select row; it carries no payload, so listeners read the list again.
     */
    private OptionClickListener dataChangedListener;

    private List<SubjectsInfoBean> subjects;

    public NeedCollectSubjectAdapter(Context context, List<SubjectsInfoBean> subjects,int mode) {
        this.context = context;
        this.subjects = subjects;
        // The decoration is built with 2 and 24-unit spacing in both directions, scaled to the
        // screen by AutoUtils.
        itemDecoration = new GridSpaceItemDecoration(2, AutoUtils.getPercentWidthSize(24), AutoUtils.getPercentHeightSize(24));
        this.mode = mode;
        // Both params are full width and wrap content; the top margins are 24 and 32 height units
        // scaled by AutoUtils.
        this.smallTopMarginParams = new AutoLinearLayout.LayoutParams(AutoLinearLayout.LayoutParams.MATCH_PARENT, AutoLinearLayout.LayoutParams.WRAP_CONTENT);
        this.smallTopMarginParams.topMargin = AutoUtils.getPercentHeightSize(24);
        this.largeTopMarginParams = new AutoLinearLayout.LayoutParams(AutoLinearLayout.LayoutParams.MATCH_PARENT, AutoLinearLayout.LayoutParams.WRAP_CONTENT);
        this.largeTopMarginParams.topMargin = AutoUtils.getPercentHeightSize(32);
    }


    //移除当前子级项目及子级所有项目
    private void removeChildSubjects(SubjectsInfoBean subject, int position) {
        // At the first level this gathers the related subjects of every option, chosen or not;
        // deeper levels follow only options still marked chosen.
        List<SubjectsInfoBean> relatedList = collectDescendants(subject, 0);
        if (CollectionUtils.isEmpty(relatedList)) {
            return;
        }
        int removeCount = 0;
        // Matching is by id, so every list row that shares an id with a collected subject is
        // removed; rows of option type 20229999 are never compared.
        for (SubjectsInfoBean removeSub : relatedList) {
            Iterator<SubjectsInfoBean> iterator = subjects.iterator();
            while (iterator.hasNext()) {
                SubjectsInfoBean sub = iterator.next();
                if (sub.getOptionType() == 20229999) {
                    continue;
                }
                if (sub.getId().equals(removeSub.getId())) {
                    iterator.remove();
                    removeCount++;
                }
            }
        }
        // The item notifications assume the removed rows sat directly after the parent, e.g. 3
        // removed under position 4 reports positions 5 to 7; the full refresh afterwards redraws
        // every row anyway.
        if (removeCount > 0) {
            if (removeCount == 1) {
                notifyItemRemoved(position + 1);
            }
            if (removeCount > 1) {
                notifyItemRangeRemoved(position + 1, removeCount);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Each holder builds its generated binding once at creation, so the bind methods reuse the
     * same views when the row is recycled.
     */
    static private class TopTipViewHolder extends RecyclerView.ViewHolder {
        ItemNeedCollectTitleTopTipBinding binding;

        public TopTipViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemNeedCollectTitleTopTipBinding.bind(itemView);
        }
    }

    static private class TitleTwoViewHolder extends RecyclerView.ViewHolder {
        ItemNeedCollectTitleTwoBinding binding;

        public TitleTwoViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemNeedCollectTitleTwoBinding.bind(itemView);
        }
    }

    static private class TitleViewHolder extends RecyclerView.ViewHolder {
        ItemNeedCollectTitleBinding binding;

        public TitleViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemNeedCollectTitleBinding.bind(itemView);
        }
    }

    static private class SelectViewHolder extends RecyclerView.ViewHolder {
        ItemNeedCollectSelectBinding binding;

        public SelectViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemNeedCollectSelectBinding.bind(itemView);
        }
    }

    static private class InputViewHolder extends RecyclerView.ViewHolder {
        ItemNeedCollectInputBinding binding;

        public InputViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemNeedCollectInputBinding.bind(itemView);
        }
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty rather than failing.
        return subjects == null ? 0 : subjects.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 3 is tested before the "<= 2" branch, so 0, 1, 2 and any negative value all use the
        // select layout; 20229997 uses the top-tip layout.
        SubjectsInfoBean subject = subjects.get(position);
        if (subject.getOptionType() == 3) {
            return VIEW_TYPE_INPUT;
        } else if (subject.getOptionType() <= 2) {//单选 多选
            return VIEW_TYPE_SELECT;
        } else if (subject.getOptionType() == 20229999) {//分割线
            return VIEW_TYPE_TITLE;
        } else if (subject.getOptionType() == 20229998) {//分割线2
            return VIEW_TYPE_TITLE_TWO;
        } else if (subject.getOptionType() == 20229997) {
            return VIEW_TYPE_TITLE_TOP_TIP;
        }
        return super.getItemViewType(position);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Top-tip holders have no bind step, so that row shows its layout exactly as inflated.
        if (holder instanceof InputViewHolder) {
            bindInput((InputViewHolder) holder, position);
        }
        if (holder instanceof SelectViewHolder) {
            bindSelect((SelectViewHolder) holder, position);
        }
        if (holder instanceof TitleViewHolder) {
            bindTitle((TitleViewHolder) holder, position);
        }
        if (holder instanceof TitleTwoViewHolder) {
            bindTitleTwo((TitleTwoViewHolder) holder, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (VIEW_TYPE_INPUT == viewType) {
            // Inflating with attachToRoot false lets the RecyclerView attach the view itself while
            // the parent still supplies layout params.
            View view = LayoutInflater.from(context).inflate(R.layout.item_need_collect_input, parent, false);
            return new InputViewHolder(view);
        }
        if (VIEW_TYPE_SELECT == viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_need_collect_select, parent, false);
            return new SelectViewHolder(view);
        }
        if (VIEW_TYPE_TITLE == viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_need_collect_title, parent, false);
            return new TitleViewHolder(view);
        }
        if (VIEW_TYPE_TITLE_TWO == viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_need_collect_title_two, parent, false);
            return new TitleTwoViewHolder(view);
        }
        if (VIEW_TYPE_TITLE_TOP_TIP == viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_need_collect_title_top_tip, parent, false);
            return new TopTipViewHolder(view);
        }

        return null;
    }

    public List<SubjectsInfoBean> getSubjects() {
        return subjects;
    }

    /**
     * A full refresh is needed because both the old and the new error rows must be redrawn; pass
     * -1 to clear all red titles.
     */
    public void setErrorPosition(int errorPositionParam) {
        this.errorPosition = errorPositionParam;
        notifyDataSetChanged();
    }

    public void setSuppressValidation(boolean suppressValidation) {
        this.suppressValidation = suppressValidation;
    }

    /**
     * No refresh happens here; the value is read in the next bindInput together with mode 0,
     * position 0 and CallNeedCollectActivity.hasSubjects.
     */
    public void setAutoFocusPosition(int autoFocusPosition) {
        this.autoFocusPosition = autoFocusPosition;
    }

    //添加子级项目
    private void insertSubject(SubjectsInfoBean subject, int position) {
        // A position inside the list inserts just after that row; a position equal to the size
        // appends at the end. Example: size 5, position 2 inserts at 3, position 5 inserts at 5.
        if (position < subjects.size()) {
            position = position + 1;
        }
        subjects.add(position, subject);
        notifyItemInserted(position);
        notifyDataSetChanged();
    }

    public interface OptionSelectListener {
        /**
         * 点击选项
         *
         * @param subjectOption 点击的选项对象
         * @param subject       点击项目的父类（当前类）
         * @param selectedList  如果此选项包含关联项目
         */
        void onSelected(SubjectOptionBean subjectOption, SubjectsInfoBean subject, List<SubjectsInfoBean> selectedList);
    }

    public interface OptionClickListener {

        void onDataChanged();

    }

    /**
     * Limits an EditText to a number of decimal places and a total length, working only from the
     * text already in the field.
     */
    private class MaxDecimalInputFilter implements InputFilter {
        private final Integer maxDecimals;

        public MaxDecimalInputFilter(Integer maxDecimals) {
            // A missing decimal count means 2 places and a negative one means 0, so the filter
            // always has a limit of 0 or more.
            if (maxDecimals == null) {
                this.maxDecimals = 2;
            } else if (maxDecimals < 0) {
                this.maxDecimals = 0;
            } else {
                this.maxDecimals = maxDecimals;
            }
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            //如果小数位是0，且修改的字符是"."
            if (maxDecimals == 0 && source.equals(".")) {
                return "";
            }
            //如果之前是空，输入的是"."
            if (dest.length() == 0 && source.equals(".")) {
                return "0.";
            }
            String destStr = dest.toString();
            // split drops trailing empty parts, so "3." gives one part and stays open, while
            // "3.14" with 2 decimals gives "14" and blocks further input. Because only dest is
            // checked, a full decimal part also blocks inserts before the dot.
            String[] splitResult = destStr.split("\\.");
            if (splitResult.length > 1) {
                String secondStr = splitResult[1];//小数点后的内容
                //小数点后的长度已达到限制，则不可以再输了
                if (secondStr.length() == maxDecimals) {
                    return "";
                }
            }
            //总长度达到12位则不可以再输了
            if (destStr.length() >= 12) {
                return "";
            }
            return null;
        }
    }

    //设置数据变化回调
    public void setDataChangedListener(OptionClickListener dataChangedListener) {
        this.dataChangedListener = dataChangedListener;
    }

    private void bindTitle(TitleViewHolder holder, int position) {
        SubjectsInfoBean subject = subjects.get(position);
        holder.binding.tvTipTitle.setText(subject.getTitle());
        holder.binding.tvTipInfo.setText(subject.getTipDesc());
    }

    /**
     * Returns 1 above normalMax, 0 below normalMin and -1 in range or when both bounds are empty;
     * the min check runs last, so 0 wins if both fail. Example: normalMax "10", normalMaxEquals 0,
     * input "10" gives 10 >= 10, so 1. Float.parseFloat throws NumberFormatException for text that
     * is not a number.
     */
    public int checkNormalRange(String expressValue, SubjectTextBean subjectTextBean) {
        // 将字符串转换为浮点数
        float number = Float.parseFloat(expressValue);
        int checkResult = -1;
        if (!TextUtils.isEmpty(subjectTextBean.getNormalMax())) {
            float max = Float.parseFloat(subjectTextBean.getNormalMax());
            //超上限
            boolean maxPass;
            if (subjectTextBean.getNormalMaxEquals() == 1) {//不能超过等于
                maxPass = number > max;
            } else {
                maxPass = number >= max;
            }
            if (maxPass) {
                //超过上限
                checkResult = 1;
            }
        }
        if (!TextUtils.isEmpty(subjectTextBean.getNormalMin())) {
            float min = Float.parseFloat(subjectTextBean.getNormalMin());
            //超下限
            boolean underLimit;
            if (subjectTextBean.getNormalMinEquals() == 1) {//不能超过等于
                underLimit = number < min;
            } else {
                underLimit = number <= min;

            }
            if (underLimit) {
                //超过下限
                checkResult = 0;
            }
        }
        return checkResult;
    }


    /**
     * Refreshes all rows so that bindInput re-validates the row at this position from its current
     * text.
     */
    public void setFocusPosition(int position) {
        this.focusPosition = position;
        notifyDataSetChanged();
    }

    /**
     * Swaps in a new list reference, after which inserts and removals act on that list instead.
     */
    private void setSubjects(List<SubjectsInfoBean> subjects) {
        this.subjects = subjects;
        notifyDataSetChanged();
    }

    //添加子级项目
    private void insertSubjects(List<SubjectsInfoBean> subjects, int position) {
        // Same position rule as insertSubject; addAll keeps the order of the given list, so the
        // new rows follow the parent row as a block.
        if (position < this.subjects.size()) {
            position = position + 1;
        }
        this.subjects.addAll(position, subjects);
        // Only one item is reported as inserted; the full refresh that follows redraws every row.
        notifyItemInserted(position);
        notifyDataSetChanged();
    }

    /**
     * Only the title is set for this layout.
     */
    private void bindTitleTwo(TitleTwoViewHolder holder, int position) {
        SubjectsInfoBean subject = subjects.get(position);
        holder.binding.tvTipTitle.setText(subject.getTitle());
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void bindInput(InputViewHolder holder, int position) {
        SubjectsInfoBean subject = subjects.get(position);
        ItemNeedCollectInputBinding binding = holder.binding;
        // Rows are recycled, so the watcher from an earlier bind, kept in the tag, is detached
        // first; otherwise the setText below would fire it and copy this row's text into the old
        // row's subject.
        if (binding.etInputValue.getTag() != null
                && binding.etInputValue.getTag() instanceof TextWatcher) {
            binding.etInputValue.removeTextChangedListener((TextWatcher) binding.etInputValue.getTag());
        }

        if (subject.getIsRequired() == 1) {
            binding.butTagMust.setVisibility(View.VISIBLE);
        } else {
            binding.butTagMust.setVisibility(View.GONE);
        }

        binding.tvNameSubject.setTextColor(context.getResources().getColor(R.color.c_black_232323));
        binding.etInputValue.setTextColor(context.getResources().getColor(R.color.c_black_232323));

        binding.tvNameSubject.setText(subject.getCollectName());
        // The value is restored before the new watcher is attached, so filling the field does not
        // count as a user change or call the data-changed listener.
        if (subject.getSubjectText() != null && !TextUtils.isEmpty(subject.getSubjectText().getTextValue())) {
            binding.etInputValue.setText(subject.getSubjectText().getTextValue());
        } else {
            binding.etInputValue.setText("");
        }

        binding.tvNameSubject.setTextColor(context.getResources().getColor(R.color.c_black_232323));

        if (focusPosition >= 0 && !suppressValidation) {
            if (position == focusPosition) {
                validateInput(binding.etInputValue.getText().toString(), subject, binding);
            }
        }

        // During step validation, the title of the row at errorPosition turns red only while its
        // field is empty; other rows are reset to black.
        if (errorPosition >= 0) {
            //让位置对应的标题标红
            if (position == errorPosition) {//为校验点击下一步校验的位置
                String content = binding.etInputValue.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    binding.tvNameSubject.setTextColor(Color.RED);
                }
            } else {
                binding.etInputValue.setTextColor(context.getResources().getColor(R.color.c_black_232323));
                binding.tvNameSubject.setTextColor(context.getResources().getColor(R.color.c_black_232323));
            }
        } else {
            binding.etInputValue.setTextColor(context.getResources().getColor(R.color.c_black_232323));
            binding.tvNameSubject.setTextColor(context.getResources().getColor(R.color.c_black_232323));
        }
        // The focus is posted 500 ms later so the row is attached and laid out; it then clears the
        // static flag and autoFocusPosition so it runs once. The context must be an Activity for
        // the cast.
        if (this.mode == 0 && position == 0 && autoFocusPosition == 0 && CallNeedCollectActivity.hasSubjects) {
            binding.etInputValue.postDelayed(() -> {
                binding.etInputValue.setSelection(binding.etInputValue.getText().length());
                focusAndShowKeyboard((Activity) context, binding.etInputValue);//自动获取焦点
                CallNeedCollectActivity.hasSubjects = false;
                autoFocusPosition = -1;
            }, 500);
        }

        if (this.mode == 2) {
            binding.etInputValue.setEnabled(false);
        }

        if (this.mode < 2) {
            // Error state is read from the subject, so a message shown before recycling reappears
            // on rebind. errorType 0 paints field and message red, 1 paints only the message
            // orange.
            if (subject.isShowError() && !suppressValidation) {
                binding.tvErrorOrWarn.setVisibility(View.VISIBLE);
                binding.tvErrorOrWarn.setText(subject.getErrorDesc());
                if (subject.getErrorType() == 0) {
                    binding.etInputValue.setTextColor(context.getResources().getColor(R.color.c_red_error));
                    binding.tvErrorOrWarn.setTextColor(context.getResources().getColor(R.color.c_red_error));
                }
                if (subject.getErrorType() == 1) {
                    binding.tvErrorOrWarn.setTextColor(context.getResources().getColor(R.color.c_yellow_ff7031));
                }
            } else {
                binding.etInputValue.setTextColor(context.getResources().getColor(R.color.c_black_232323));
                binding.tvErrorOrWarn.setVisibility(View.GONE);
            }

            if (subject.getSubjectText() != null) {
                // The filter array is replaced only when the subject has a text bean; the limit
                // comes from its decimal count.
                binding.etInputValue.setFilters(new InputFilter[]{new MaxDecimalInputFilter(subject.getSubjectText().getDecimalNumber())});
            }

            // Leaving the field validates its final text and stores the result on the subject.
            binding.etInputValue.setOnFocusChangeListener((v, hasFocus) -> {
                if (!hasFocus) {//离开时回调
                    validateInput(binding.etInputValue.getText().toString(), subject, binding);
                }
            });

            TextWatcher textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Writes into the subject at the position captured when the row was bound,
                    // then clears any error once the field is empty so the message disappears as
                    // soon as the text is deleted.
                    String editable = s.toString();
                    if (subjects.get(position) != null && subjects.get(position).getSubjectText() != null) {
                        subjects.get(position).getSubjectText().setTextValue(editable);
                    }
                    if (TextUtils.isEmpty(editable)) {
                        binding.etInputValue.setTextColor(context.getResources().getColor(R.color.c_black_232323));
                        subject.setErrorDesc("");
                        subject.setErrorType(-1);
                        subject.setShowError(false);
                        binding.tvErrorOrWarn.setVisibility(View.GONE);
                    }
                    if (dataChangedListener != null) {
                        dataChangedListener.onDataChanged();
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            };
            binding.etInputValue.addTextChangedListener(textWatcher);
            binding.etInputValue.setTag(textWatcher);
        }
        // The unit label is shown only when the text bean's unit status is 1.
        if (subject.getSubjectText() != null && subject.getSubjectText().getUnitDto().getStatus() == 1) {//展示单位
            binding.tvUnit.setVisibility(View.VISIBLE);
            binding.tvUnit.setText(subject.getSubjectText().getUnitDto().getName());
        } else {
            binding.tvUnit.setVisibility(View.GONE);
        }


        if (!CollectionUtils.isEmpty(subject.getSubjectExplains())) {
            binding.imgExplain.setVisibility(View.VISIBLE);
        } else {
            binding.imgExplain.setVisibility(View.GONE);
        }

        binding.imgExplain.setOnClickListener(v -> {
            // Clicks within 300 ms of an allowed one are ignored, so one tap opens one dialog.
            if (!ClickUtil.isClickAllowed(300)) {
                return;
            }
            SubjectExplainDialog subjectExplainDialog = new SubjectExplainDialog((Activity) context, subject.getSubjectExplains());
            subjectExplainDialog.show();
        });

    }

    //清空一条清单项下的所有中的回显数据
    private void resetSubjectSelection(SubjectsInfoBean item, int position) {
        if (item.getOptionType() == 3) {
            if (item.getSubjectText() != null) {
                item.getSubjectText().setTextValue("");
            }
        }
        if (item.getOptionType() <= 2) {//单选 多选
            if (CollectionUtils.isEmpty(item.getSubjectOptions())) return;
            List<SubjectOptionBean> options = item.getSubjectOptions();
            for (SubjectOptionBean option : options) {
                if (position > 0) {//当前清单的选项都需要取消选择
                    option.setIsChoice(0);
                }
                if (CollectionUtils.isNotEmpty(option.getRelationalSubjects())) {//如果有关联清单项那么再查询第二层
                    // Recursing with position + 1 means every related subject below is treated as
                    // a deeper level and loses its choices.
                    resetSubjectList(option.getRelationalSubjects(), position + 1);
                }
            }
        }

    }

    //清空一条清单项下的所有中的回显数据
    private void resetSubjectList(List<SubjectsInfoBean> items, int position) {
        for (SubjectsInfoBean item : items) {
            resetSubjectSelection(item, position);
        }
    }

    //移除子级及同级目录其他子级分支
    private void removeRelatedSubjects(SubjectOptionBean option, SubjectsInfoBean mainSubject, int position) {
        List<SubjectsInfoBean> relatedList = collectRelatedSubjects(option, mainSubject, 0);
        if (CollectionUtils.isEmpty(relatedList)) {
            return;
        }
        for (SubjectsInfoBean removeSub : relatedList) {
            Iterator<SubjectsInfoBean> iterator = subjects.iterator();
            while (iterator.hasNext()) {
                SubjectsInfoBean sub = iterator.next();
                if (sub.getOptionType() == 20229999) {
                    continue;
                }
                if (sub.getId().equals(removeSub.getId())) {
                    iterator.remove();
                }
            }
        }
        notifyDataSetChanged();
    }

    //校验输入数值，显示错误或警告提示
    private void validateInput(String inputValue, SubjectsInfoBean subject, ItemNeedCollectInputBinding binding) {
        if (!TextUtils.isEmpty(inputValue) && subject.getSubjectText() != null) {
            SubjectTextBean subjectText = subject.getSubjectText();
            int errorCheckResult = checkNormalRange(inputValue, subject.getSubjectText());
            int checkResult = checkValidRange(inputValue, subject.getSubjectText());
            if (checkResult > -1) {
                String errorText = "";
                binding.tvErrorOrWarn.setTextColor(context.getResources().getColor(R.color.c_red_error));
                // Example: validMin "0", minEquals 1, input "-1" makes checkValidRange return 0,
                // giving "填写数值不得少于0,请重新填写".
                if (checkResult == 0) {//小于下限 需要根据是否包含等于选择 提示消息
                    if (subjectText.getMinEquals() == 1) {
                        errorText = String.format(errorFormat, exclusiveMinMessage, subjectText.getValidMin());
                    } else {
                        errorText = String.format(errorFormat, inclusiveMinMessage, subjectText.getValidMin());
                    }
                }
                if (checkResult == 1) {//大于上限 需要根据是否包含等于选择 提示消息
                    if (subjectText.getMaxEquals() == 1) {
                        errorText = String.format(errorFormat, exclusiveMaxMessage, subjectText.getValidMax());
                    } else {
                        errorText = String.format(errorFormat, inclusiveMaxMessage, subjectText.getValidMax());
                    }
                }
                binding.etInputValue.setTextColor(context.getResources().getColor(R.color.c_red_error));
                binding.tvErrorOrWarn.setText(errorText);
                binding.tvErrorOrWarn.setVisibility(View.VISIBLE);
                subject.setErrorDesc(errorText);
                subject.setErrorType(0);
                subject.setShowError(true);
            } else {
                // A value inside the valid range but outside the normal range only warns;
                // errorType 1 keeps the field text black.
                if (errorCheckResult > -1) {//是否超过正常范围的上下限
                    binding.tvErrorOrWarn.setTextColor(context.getResources().getColor(R.color.c_yellow_ff7031));
                    String warnText = "检测到当前数值可能存在异常，请仔细核对";
                    binding.tvErrorOrWarn.setText(warnText);
                    binding.tvErrorOrWarn.setVisibility(View.VISIBLE);
                    subject.setErrorDesc(warnText);
                    subject.setErrorType(1);
                    subject.setShowError(true);
                } else {
                    binding.tvErrorOrWarn.setVisibility(View.GONE);
                    subject.setErrorDesc("");
                    subject.setErrorType(-1);
                    subject.setShowError(false);
                }
                binding.etInputValue.setTextColor(context.getResources().getColor(R.color.c_black_232323));
            }
        } else {
            binding.etInputValue.setTextColor(context.getResources().getColor(R.color.c_black_232323));
            subject.setErrorDesc("");
            subject.setErrorType(-1);
            subject.setShowError(false);
            binding.tvErrorOrWarn.setVisibility(View.GONE);
        }
    }

    /**
     * Same shape as checkNormalRange but uses validMax, validMin, maxEquals and minEquals: 1
     * above, 0 below, -1 otherwise, with the min check winning when both fail. Example: validMax
     * "100", maxEquals 0, input "100" gives 100 >= 100, so 1.
     */
    public int checkValidRange(String expressValue, SubjectTextBean subjectTextBean) {
        // 将字符串转换为浮点数
        float number = Float.parseFloat(expressValue);
        int checkResult = -1;
        if (!TextUtils.isEmpty(subjectTextBean.getValidMax())) {
            float max = Float.parseFloat(subjectTextBean.getValidMax());
            //超上限
            boolean maxPass;
            if (subjectTextBean.getMaxEquals() == 1) {//不能超过等于
                maxPass = number > max;
            } else {
                maxPass = number >= max;
            }
            if (maxPass) {
                //超过上限
                checkResult = 1;
            }
        }
        if (!TextUtils.isEmpty(subjectTextBean.getValidMin())) {
            float min = Float.parseFloat(subjectTextBean.getValidMin());
            //超下限
            boolean underLimit;
            if (subjectTextBean.getMinEquals() == 1) {//不能超过等于
                underLimit = number < min;
            } else {
                underLimit = number <= min;

            }
            if (underLimit) {
                //超过下限
                checkResult = 0;
            }
        }
        return checkResult;
    }

    public void focusAndShowKeyboard(final Activity activity, final EditText editText) {
        // Focusability is turned on before requestFocus because requestFocus does nothing on a
        // view that cannot take focus; SHOW_FORCED then opens the keyboard.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager manager = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
    }

    /**
     * Sets up one select row: title, required tag and red marking, plus a new nested option
     * adapter on each bind. In editable modes that adapter's callback changes this adapter's list.
     */
    private void bindSelect(SelectViewHolder holder, int position) {
        SubjectsInfoBean subject = subjects.get(position);
        ItemNeedCollectSelectBinding binding = holder.binding;
        binding.tvNameSubject.setTextColor(context.getResources().getColor(R.color.c_black_232323));
        binding.tvNameSubject.setText(subject.getCollectName());

        if (subject.getIsRequired() == 1) {
            binding.butTagMust.setVisibility(View.VISIBLE);
        } else {
            binding.butTagMust.setVisibility(View.GONE);
        }

        // Unlike input rows, the title at errorPosition turns red whether or not an option is
        // already chosen.
        if (errorPosition >= 0) {
            //让位置对应的标题标红
            if (position == errorPosition) {//为校验点击下一步校验的位置
                binding.tvNameSubject.setTextColor(Color.RED);
            }
        }

        if (!CollectionUtils.isEmpty(subject.getSubjectOptions())) {//是否包含子清单选项
            binding.rvSelectItems.setLayoutManager(new LinearLayoutManager(context));
            SubjectOptionAdapter optionAdapter = new SubjectOptionAdapter(context, subject,mode);

            if (this.mode < 2) {
                optionAdapter.setSelectListener((selectOption, mainSubject, optionList) -> {
                    // Type 2 allows several choices: choosing an option with related subjects
                    // inserts them right after this row; unchoosing removes them and their chosen
                    // descendants, then clears their nested answers at depth 1.
                    if (mainSubject.getOptionType() == 2) {
                        //添加子级
                        //取消选择，则移除子级
                        if (selectOption.getIsChoice() == 1 && CollectionUtils.isNotEmpty(optionList)) {
                            insertSubjects(optionList, position);
                        } else if (selectOption.getIsChoice() == 0 && CollectionUtils.isNotEmpty(optionList)) {
                            removeRelatedSubjects(selectOption, mainSubject, position);
                            for (SubjectOptionBean subOption : mainSubject.getSubjectOptions()) {
                                if (subOption.equals(selectOption) && CollectionUtils.isNotEmpty(subOption.getRelationalSubjects())) {
                                    resetSubjectList(subOption.getRelationalSubjects(), 1);
                                }
                            }
                        }
                    }
                    // Type 1 allows a single choice: every existing child row goes first, then
                    // nested answers are cleared, then the new option's subjects are inserted.
                    // Removal must come first because collectDescendants follows the chosen flags
                    // that the reset sets to 0; reversed, chosen grandchildren would stay in the
                    // list.
                    if (mainSubject.getOptionType() == 1) {
                        if (CollectionUtils.isNotEmpty(optionList)) {//推送的是选项绑定的子级
                            //先移除所有旧的子级清单，避免重复添加
                            removeChildSubjects(mainSubject, position);
                            resetSubjectSelection(mainSubject, 0);
                            insertSubjects(optionList, position);
                        } else {//当前选项中没有任何子级绑定时也要清空
                            removeChildSubjects(mainSubject, position);
                            resetSubjectSelection(mainSubject, 0);
                        }
                    }
                    if (dataChangedListener != null) {
                        dataChangedListener.onDataChanged();
                    }
                });
            }
            binding.rvSelectItems.setAdapter(optionAdapter);
        }
        if (!CollectionUtils.isEmpty(subject.getSubjectExplains())) {
            binding.imgExplain.setVisibility(View.VISIBLE);
        } else {
            binding.imgExplain.setVisibility(View.GONE);
        }

        binding.imgExplain.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onClick(View v) {
                if (!ClickUtil.isClickAllowed(300)) {
                    return;
                }
                SubjectExplainDialog subjectExplainDialog = new SubjectExplainDialog((Activity) context, subject.getSubjectExplains());
                subjectExplainDialog.show();
            }
        });
    }

    // 递归收集当前子级的所有子级以及子级的关联子级的方法
    private List<SubjectsInfoBean> collectRelatedSubjects(SubjectOptionBean option, SubjectsInfoBean parentSubject, int depth) {
        List<SubjectsInfoBean> result = new ArrayList<>();
        if (CollectionUtils.isEmpty(parentSubject.getSubjectOptions())) {
            return result;
        }
        for (SubjectOptionBean subOption : parentSubject.getSubjectOptions()) {
            if (depth == 0) {//如果是第一层级则收集所有相同选项的关联项目
                if (option.equals(subOption)) {
                    if (CollectionUtils.isNotEmpty(subOption.getRelationalSubjects())) {
                        result.addAll(subOption.getRelationalSubjects());
                        result.addAll(collectAllDescendants(subOption.getRelationalSubjects(), depth + 1));
                    }
                }

            } else {//收集所有已选的子级关联项目
                if (subOption.getIsChoice() == 1) {//如果是选中的，那么就需要收集
                    if (CollectionUtils.isNotEmpty(subOption.getRelationalSubjects())) {
                        result.addAll(subOption.getRelationalSubjects());
                        result.addAll(collectAllDescendants(subOption.getRelationalSubjects(), depth + 1));
                    }
                }
            }

        }
        return result;
    }

    // 递归收集当前子级的所有子级以及子级的关联子级的方法
    private List<SubjectsInfoBean> collectDescendants(SubjectsInfoBean parentSubject, int depth) {
        List<SubjectsInfoBean> result = new ArrayList<>();
        if (CollectionUtils.isEmpty(parentSubject.getSubjectOptions())) {
            return result;
        }
        for (SubjectOptionBean subOption : parentSubject.getSubjectOptions()) {
            if (depth == 0) {//如果是第一层级则收集所有选项的关联项目
                if (CollectionUtils.isNotEmpty(subOption.getRelationalSubjects())) {
                    result.addAll(subOption.getRelationalSubjects());
                    result.addAll(collectAllDescendants(subOption.getRelationalSubjects(), depth + 1));
                }

            } else {//收集所有已选的子级关联项目
                if (subOption.getIsChoice() == 1) {//如果是选中的，那么就需要收集
                    if (CollectionUtils.isNotEmpty(subOption.getRelationalSubjects())) {
                        result.addAll(subOption.getRelationalSubjects());
                        result.addAll(collectAllDescendants(subOption.getRelationalSubjects(), depth + 1));
                    }
                }
            }

        }
        return result;
    }

    // 收集所有子级的子级的方法
    private List<SubjectsInfoBean> collectAllDescendants(List<SubjectsInfoBean> subSubjects, int depth) {
        List<SubjectsInfoBean> result = new ArrayList<>();
        for (SubjectsInfoBean subSubject : subSubjects) {
            result.addAll(collectDescendants(subSubject, depth));
        }
        return result;
    }


}
