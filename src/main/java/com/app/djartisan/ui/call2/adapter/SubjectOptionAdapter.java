/*
 * Lists the options of one subject as rows with a check icon, and updates each option's isChoice
 * flag when a row is tapped. The subject's optionType picks the behaviour: 1 acts as single choice
 * and 2 as multiple choice. isRequired decides whether the current choice can be cleared, and
 * selectMode decides whether rows react to taps at all. After a tap the option beans are changed
 * in place and the OptionSelectListener gets the tapped option and any related subjects. Every row
 * is then redrawn.
 */
package com.app.djartisan.ui.call2.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.djartisan.R;
import com.app.djartisan.databinding.ItemNeedCollectSelectItemsBinding;
import com.soltatro.framework.network.bean.call.SubjectOptionBean;
import com.soltatro.framework.network.bean.call.SubjectsInfoBean;

import app.util.ClickUtil;
import app.util.CollectionUtils;
import app.util.KeyboardUtils;

import java.util.List;

public class SubjectOptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private SubjectsInfoBean subjectsInfo;
    List<SubjectOptionBean> options;
    private int selectMode;
    private NeedCollectSubjectAdapter.OptionClickListener clickListener;
    private NeedCollectSubjectAdapter.OptionSelectListener selectListener;
    /**
     * Holds the last position chosen by a tap on a required single-choice subject. -1 means no tap
     * yet, so the first tap always selects. setSubjectInfo does not reset it.
     */
    private int selectedPosition = -1;

    /**
     * This constructor leaves subjectsInfo and options null, so the list shows nothing until
     * setSubjectInfo is called.
     */
    public SubjectOptionAdapter(Context context) {
        this.context = context;
    }

    /**
     * options is the list held inside the bean, so choices made here change the bean the caller
     * passed.
     */
    public SubjectOptionAdapter(Context context, SubjectsInfoBean subjectsInfoBean, int selectMode) {
        this.context = context;
        this.subjectsInfo = subjectsInfoBean;
        this.options = subjectsInfoBean.getSubjectOptions();
        this.selectMode = selectMode;
    }

    public void setSelectListener(NeedCollectSubjectAdapter.OptionSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public void setClickListener(NeedCollectSubjectAdapter.OptionClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Both subjectsInfo and the option list are replaced, so option type and required flag come
     * from the new bean.
     */
    public void setSubjectInfo(SubjectsInfoBean subjectsInfoBean) {
        this.subjectsInfo = subjectsInfoBean;
        this.options = subjectsInfoBean.getSubjectOptions();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new OptionViewHolder(LayoutInflater.from(context).inflate(R.layout.item_need_collect_select_items, parent, false));
    }

    @Override
    public int getItemCount() {
        return options == null ? 0 : options.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        OptionViewHolder optionViewHolder = (OptionViewHolder) holder;
        final SubjectOptionBean option = options.get(position);
        // The icon depends on both isChoice and optionType. An optionType other than 1 or 2 leaves
        // whatever icon the reused view already shows.
        if (option.getIsChoice() == 1) {
            if (subjectsInfo.getOptionType() == 1) {
                optionViewHolder.binding.imgCheckbox.setImageResource(R.mipmap.icon_resaon_checkbox_single);
            }
            if (subjectsInfo.getOptionType() == 2) {
                optionViewHolder.binding.imgCheckbox.setImageResource(R.mipmap.icon_resaon_checkbox_multiple);
            }
        } else {
            if (subjectsInfo.getOptionType() == 1) {
                optionViewHolder.binding.imgCheckbox.setImageResource(R.mipmap.icon_resaon_checkbox_single_no);
            }
            if (subjectsInfo.getOptionType() == 2) {
                optionViewHolder.binding.imgCheckbox.setImageResource(R.mipmap.icon_resaon_checkbox_multiple_no);
            }
        }
        // Mode 2 is read-only: the row is made non-clickable and no listener is attached. Values
        // below 2 attach the tap handler, and values above 2 do neither.
        if (selectMode == 2) {
            optionViewHolder.binding.layoutSelectItem.setClickable(false);
        }
        if (selectMode < 2) {
            optionViewHolder.binding.layoutSelectItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!ClickUtil.isValidClick(200)) {
                        return;
                    }
                    // The keyboard is hidden on each accepted tap, before any choice changes.
                    KeyboardUtils.hideKeyboard(context);
                    boolean refreshable = true;
                    // For multiple choice, selectOption flips the tapped option and returns true,
                    // so the listener below is still told.
                    if (subjectsInfo.getOptionType() == 2) {
                        refreshable = selectOption(position, subjectsInfo);
                    }
                    if (subjectsInfo.getOptionType() == 1) {
                        if (subjectsInfo.getIsRequired() == 1) {
                            // Required single choice never deselects. Tapping the already chosen
                            // position does nothing, and a new position becomes the only chosen
                            // option: after tapping row 2, tapping row 2 again leaves it chosen.
                            if (selectedPosition != position) {
                                selectedPosition = position;
                                selectSingle(position);
                                notifyItemChanged(selectedPosition);
                            }
                        }
                        // Optional single choice can be cleared: tapping the chosen row clears it,
                        // and tapping another row moves the choice there.
                        if (subjectsInfo.getIsRequired() == 0) {
                            toggleSingle(position);
                            notifyItemChanged(position);
                        }
                    }
                    if (selectListener != null && refreshable) {
                        // Related subjects are passed only when the option has some; otherwise the
                        // listener receives null.
                        if (CollectionUtils.isNotEmpty(option.getRelationalSubjects())) {
                            selectListener.onSelected(option, subjectsInfo, option.getRelationalSubjects());
                        } else {
                            selectListener.onSelected(option, subjectsInfo, null);
                        }
                    }
                    // Every row is rebound after the handler, so rows cleared by selectSingle or
                    // toggleSingle also update their icons.
                    notifyDataSetChanged();
                }
            });
        }
        optionViewHolder.binding.tvSelectItemName.setText(option.getOptionContent());
    }

    /**
     * countChoices never returns a negative number, so a chosen option is cleared here whether or
     * not the subject is required, and an unchosen one is set. Other options keep their state, and
     * the result is always true.
     */
    private boolean selectOption(int position, SubjectsInfoBean parent) {
        for (int j = 0; j < options.size(); j++) {
            SubjectOptionBean option = options.get(j);
            if (position == j) {
                if (option.getIsChoice() == 1) {
                    if (parent.getIsRequired() == 1) {
                        if (countChoices(subjectsInfo) >= 0) {
                            option.setIsChoice(0);
                        }
                    } else {
                        option.setIsChoice(0);
                    }
                } else {
                    option.setIsChoice(1);
                }
            }
        }
        return true;
    }

    /**
     * Flips the tapped option and clears all the others, leaving at most one chosen, or none when
     * the tapped one was already chosen.
     */
    private void toggleSingle(int position) {
        for (int i = 0; i < options.size(); i++) {
            SubjectOptionBean option = options.get(i);
            if (position == i) {
                if (option.getIsChoice() == 0) {
                    option.setIsChoice(1);
                } else {
                    option.setIsChoice(0);
                }
            } else {
                option.setIsChoice(0);
            }
        }
    }

    /**
     * Sets the tapped option if it is not already set and clears all the others, so exactly one
     * stays chosen.
     */
    private void selectSingle(int position) {
        for (int j = 0; j < options.size(); j++) {
            SubjectOptionBean option = options.get(j);
            if (position == j) {
                if (option.getIsChoice() == 0) {
                    option.setIsChoice(1);
                }
            } else {
                option.setIsChoice(0);
            }
        }
    }

    /**
     * Flips the option at index, except that a required subject keeps its last remaining choice.
     * With two options chosen, clearing one of them works and returns true. With only one chosen,
     * it stays chosen and the result is false.
     */
    private boolean toggleChoice(int index, SubjectsInfoBean parent) {
        boolean refreshable = false;
        for (int j = 0; j < options.size(); j++) {
            SubjectOptionBean option = options.get(j);
            if (index == j) {
                if (option.getIsChoice() == 1) {
                    if (parent.getIsRequired() == 1) {
                        if (countChoices(subjectsInfo) <= 1) {
                            continue;
                        }
                        option.setIsChoice(0);
                    } else {
                        option.setIsChoice(0);
                    }
                } else {
                    option.setIsChoice(1);
                }
                refreshable = true;
            }
        }
        return refreshable;
    }

    /**
     * Counts options whose isChoice is 1 in the bean's own option list, which is the same list
     * held in options when it was set through the constructor or setSubjectInfo.
     */
    private int countChoices(SubjectsInfoBean parent) {
        int choices = 0;
        for (SubjectOptionBean opt : parent.getSubjectOptions()) {
            if (opt.getIsChoice() == 1) {
                choices += 1;
            }
        }
        return choices;
    }

    private static class OptionViewHolder extends RecyclerView.ViewHolder {
        ItemNeedCollectSelectItemsBinding binding;

        public OptionViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemNeedCollectSelectItemsBinding.bind(itemView);
        }
    }
}
