/*
 * Shows the spaces of a house as a grid of cards. When mode is below 2, an extra add tile at the
 * end lets the user add and delete spaces. Each card shows a total question count
 * (countSpaceSubjects) and a configured count (countConfiguredItems), both worked out by walking
 * the subject tree through the options that are chosen. A new space is picked from a list fetched
 * by houseId. Its subjects are fetched, renamed by copyWithUniqueName, then added to both the list
 * and HouseSpaceCache under callId, and the editor opens. setHouseId and setCallId must be called
 * before these click flows run, since the API calls, the cache and the launched activity read
 * those fields.
 */
package com.app.djartisan.ui.call2.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.app.djartisan.R;
import com.app.djartisan.call.cache.HouseSpaceCache;
import com.app.djartisan.call.dialog2.SpaceSelectDialog;
import com.app.djartisan.call.dialog2.TwoButtonDialog;
import com.app.djartisan.databinding.ItemHouseSpaceAddBinding;
import com.app.djartisan.databinding.ItemHouseSpaceBinding;
import com.app.djartisan.ui.call2.activity.HouseSpaceActivity;
import com.soltatro.framework.network.bean.call.SpaceSimpleBean;
import com.soltatro.framework.network.bean.call.SpaceSubjectBean;
import com.soltatro.framework.network.bean.call.SubjectOptionBean;
import com.soltatro.framework.network.bean.call.SubjectsInfoBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.common.ReturnList;
import com.bravoza.frame.library.view.ToastUtil;

import app.ui.dialog.LoadingDialog;
import app.artisan.call.CallApi2;
import app.network.callback.ResponseCallback;
import app.util.ClickUtil;
import app.util.CollectionUtils;
import app.util.ImageLoadUtils;

import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

public class HouseSpaceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context         context;
    private List<SpaceSubjectBean> spaces;
    /**
     * Besides deciding whether spaces can be added and deleted, a value of exactly 2 makes the
     * card's total label show the configured count instead of the total question count.
     */
    private int         mode;           // 小于 2 时可增删空间
    private String callId;

    private Long houseId;
    /**
     * Holds the list of spaces that can be added; it is filled by setSpaceSimpleList or by the
     * first querySpaceList response, so later add clicks show the picker without another request.
     */
    private List<SpaceSimpleBean> spaceSimpleList;

    public HouseSpaceAdapter(Context context,
                             List<SpaceSubjectBean> spaces,
                             int mode) {

        this.context = context;
        this.spaces = spaces;
        this.mode = mode;
    }

    @Override
    public int getItemCount() {
        // With three spaces this returns 4: the three cards plus the add tile at index 3.
        if (mode < 2) {
            // 末尾多一个添加项
            return spaces != null ? 1 + spaces.size() : 1;
        }
        if (mode == 2) {
            // A null list still yields one row here, but that row binds through spaces.get and
            // needs a non-null list.
            return spaces != null ? spaces.size() : 1;
        }
        return spaces.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The add tile sits at index spaces.size(), one past the last card, and gets view type 2;
        // this must match the i == 2 check in onCreateViewHolder.
        if (mode < 2) {
            // 最后一项为添加项
            return (position == spaces.size()) ? 2 : 1;
        }
        return 1;
    }

    @Override
    public void onBindViewHolder(@androidx.annotation.NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        if (holder instanceof SpaceViewHolder) {

            ItemHouseSpaceBinding binding = ((SpaceViewHolder) holder).binding;

            final SpaceSubjectBean spaceSubject = spaces.get(position);
            binding.tvSpaceName.setText(spaceSubject.getName());
            ImageLoadUtils.loadImage(binding.imgSpaceIcon, spaceSubject.getIcon().getObjectUrl());


            // The delete control shows only when more than one space exists, so the last space can
            // never be removed from the card; the click handler checks the same rule again.
            if (mode < 2) {
                if (spaces.size() == 1) {
                    binding.layoutDelete.setVisibility(View.GONE);
                }

                if (spaces.size() > 1) {
                    binding.layoutDelete.setVisibility(View.VISIBLE);
                }
            } else {
                binding.layoutDelete.setVisibility(View.GONE);
            }

            // 空间问题配置项总个数
            int spaceItemsNum = countSpaceSubjects(spaceSubject);

            binding.tvSpaceItemNumber.setText(String.format(Locale.CHINA, "共%d项配置", spaceItemsNum));

            // 当前空间已配置的项数
            int currentConfigNum = countConfiguredItems(spaceSubject);
            // In mode 2 the total label is overwritten with the configured count, so both labels
            // show the same number.
            if (mode == 2) {
                binding.tvSpaceItemNumber.setText(String.format(Locale.CHINA, "共%d项配置", currentConfigNum));
            }
            // A space with at least one configured item gets the set mark and a dark label;
            // otherwise it gets a grey "not configured" label. Both branches set every view, so
            // recycled holders keep no stale state.
            if (currentConfigNum > 0) {
                binding.imgSetMark.setVisibility(View.VISIBLE);
                binding.tvSpaceSetItemNumber.setText(String.format(Locale.CHINA, "已配置%d项", currentConfigNum));
                binding.tvSpaceSetItemNumber.setTextColor(context.getResources().getColor(R.color.c_black_232323));
            }
            else {
                binding.imgSetMark.setVisibility(View.GONE);
                binding.tvSpaceSetItemNumber.setTextColor(context.getResources().getColor(R.color.c_gray_b0b0b0));
                binding.tvSpaceSetItemNumber.setText("数据未配置");
            }

            if (mode < 2) {

                binding.layoutDelete.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        // Returns early when ClickUtil.isValidClick(200) rejects the click, which
                        // stops rapid repeat taps from removing two spaces.
                        if (!ClickUtil.isValidClick(200)) {
                            return;
                        }

                        if (spaces.size() <= 1) {
                            ToastUtil.show(context, "空间不能再少了");
                            return;
                        }

                        // A space with no configured answers is removed at once, from both the
                        // cache and the list, with no confirmation dialog.
                        if (countConfiguredItems(spaceSubject) == 0) {
                            HouseSpaceCache.getInstance().removeSubject(callId, spaceSubject);
                            spaces.remove(position);
                            // A full refresh is used rather than notifyItemRemoved, so every card
                            // rebinds with its new position and its delete visibility is
                            // recomputed for the new size.
                            notifyDataSetChanged();
                            return;
                        }

                        // Only a space that has answers reaches the dialog; the removal runs in
                        // the dialog's onCancel callback, while onConfirm leaves the space in
                        // place.
                        new TwoButtonDialog((Activity) context, new TwoButtonDialog.ButtonClickListener() {

                            @Override
                            public void onCancel() {
                                try {
                                    HouseSpaceCache.getInstance().removeSubject(callId, spaceSubject);
                                    spaces.remove(position);
                                    notifyDataSetChanged();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onConfirm() {
                            }
                        });
                    }
                });
            }

            binding.rootHouseSpace.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    if(!ClickUtil.isValidClick(200)) {
                        return;
                    }
                    // Opens the space editor for this card, passing the same callId and mode so
                    // the editor works on the same cached call.
                    HouseSpaceActivity.launch((Activity) context, spaceSubject, callId, mode);
                }
            });
        }

        if (holder instanceof AddSpaceViewHolder) {
            ((AddSpaceViewHolder) holder).binding.rootHouseSpaceAdd.setOnClickListener(view -> onAddSpaceClicked());
        }
    }

    @androidx.annotation.NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@androidx.annotation.NonNull ViewGroup viewGroup, int i) {
        if (i == 2) {
            return new AddSpaceViewHolder(LayoutInflater.from(context).inflate(R.layout.item_house_space_add, viewGroup, false));
        }
        return new SpaceViewHolder(LayoutInflater.from(context).inflate(R.layout.item_house_space, viewGroup, false));
    }

    private void addSpace(SpaceSubjectBean spaceSubject) {
        spaces.add(spaceSubject);
        notifyDataSetChanged();
    }

    /**
     * Counts each top-level base and custom subject once, then adds the related subjects reached
     * through chosen options. For example, 3 base subjects, where one chosen option links 2
     * related subjects, and no custom subjects give 3 + 2 = 5.
     */
    public int countSpaceSubjects(SpaceSubjectBean spaceSubject) {
        int itemsNum = 0;
        // 基础项、自选项各自的个数加上递归关联项的个数
        if (CollectionUtils.isNotEmpty(spaceSubject.getBaseSubjects())) {
            itemsNum = itemsNum + spaceSubject.getBaseSubjects().size() + countNestedSubjects(spaceSubject.getBaseSubjects());
        }

        if (CollectionUtils.isNotEmpty(spaceSubject.getCustomSubjects())) {
            itemsNum = itemsNum + spaceSubject.getCustomSubjects().size() + countNestedSubjects(spaceSubject.getCustomSubjects());
        }

        return itemsNum;
    }

    public void setHouseId(Long houseId) {
        this.houseId = houseId;
    }

    public void setSpaceSimpleList(List<SpaceSimpleBean> spaceSimpleList) {
        this.spaceSimpleList = spaceSimpleList;
    }

    private void onAddSpaceClicked() {
        // A cached, non-empty list goes straight to the picker. Otherwise a loading dialog is
        // shown, and it is hidden in both response callbacks.
        if (CollectionUtils.isNotEmpty(spaceSimpleList)) {
            showSpacePicker(spaceSimpleList);
        } else {
            LoadingDialog.showLoading((Activity) context, "加载中...");
            CallApi2.querySpaceList(houseId, new ResponseCallback<ReturnList<SpaceSimpleBean>>() {
                @Override
                public void onSuccess(ResultBean<ReturnList<SpaceSimpleBean>> data) {
                    LoadingDialog.hideLoading();
                    // A response without data hides the loading dialog and shows no picker, and
                    // the cached list stays empty, so the next click requests again.
                    if (data.getData() == null) {
                        return;
                    }
                    spaceSimpleList = data.getData().getList();
                    showSpacePicker(spaceSimpleList);
                }

                @Override
                public void onFailure(String code, String msg, Object data) {
                    LoadingDialog.hideLoading();
                    ToastUtil.show(context, msg);
                }
            });
        }
    }

    private void showSpacePicker(List<SpaceSimpleBean> spaceSimpleList) {
        new SpaceSelectDialog((Activity) context, spaceSimpleList) {
            @Override
            public void onSpaceChosen(SpaceSimpleBean selectedSpace) {
                LoadingDialog.showLoading((Activity) context, "加载中...");
                CallApi2.getSpaceSubject(houseId, selectedSpace.getId(), new ResponseCallback<SpaceSubjectBean>() {
                    @Override
                    public void onSuccess(ResultBean<SpaceSubjectBean> data) {
                        LoadingDialog.hideLoading();
                        // The unique name is worked out before the new space is added to spaces,
                        // so the loop in copyWithUniqueName does not count the new space itself.
                        SpaceSubjectBean spaceSubject = copyWithUniqueName(data.getData());
                        spaces.add(spaceSubject);
                        // The new space is put into HouseSpaceCache under callId before the editor
                        // is launched, so the editor and the cache both see it.
                        HouseSpaceCache.getInstance().addSubject(callId, spaceSubject);
                        HouseSpaceActivity.launch((Activity) context, spaceSubject, callId, mode);
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(String code, String msg, Object data) {
                        LoadingDialog.hideLoading();
                        ToastUtil.show(context, msg);
                    }
                });
            }
        };
    }

    /**
     * Replaces the backing list and rebinds all rows; the add tile moves to the new end.
     */
    public void setSpaces(List<SpaceSubjectBean> spaces){
        this.spaces=spaces;
        notifyDataSetChanged();
    }

    public void setCallId(String callId) {
        this.callId = callId;
    }

    /**
     * 递归计算已选选项关联问题的总个数
     */
    private int countNestedSubjects(List<SubjectsInfoBean> subjectsInfos) {
        // Subjects with optionType above 2 (text questions) and subjects with no options add
        // nothing. Only options with isChoice == 1 expand, and each one adds its related subjects'
        // count plus their own nested count, recursively.
        if (CollectionUtils.isEmpty(subjectsInfos)) return 0;
        int count = 0;
        for (SubjectsInfoBean subjectsInfo : subjectsInfos) {
            if (subjectsInfo.getOptionType() > 2) continue;
            if (CollectionUtils.isEmpty(subjectsInfo.getSubjectOptions())) continue;
            for (SubjectOptionBean subjectOption : subjectsInfo.getSubjectOptions()) {
                if (subjectOption.getIsChoice() == 1 && CollectionUtils.isNotEmpty(subjectOption.getRelationalSubjects())) {
                    count = count + subjectOption.getRelationalSubjects().size() + countNestedSubjects(subjectOption.getRelationalSubjects());
                }
            }
        }
        return count;
    }

    /**
     * 同名空间添加序号
     */
    public SpaceSubjectBean copyWithUniqueName(SpaceSubjectBean space) {
        // The bean is cloned, so renaming it leaves the server response object unchanged.
        SpaceSubjectBean newSpace = space.cloneObj(space);
        int count = 0;
        SpaceSubjectBean shareNameSpace = null;
        // Counts the spaces that share the new space's id and keeps the last match; the count is
        // only tested against zero.
        for (SpaceSubjectBean ss : spaces) {
            if (ss.getId().equals(newSpace.getId())) {
                count++;
                shareNameSpace = ss;
            }
        }
        if (count != 0) {
            // nonDigits holds only the digit characters of the matched name. "卧室" has no digits,
            // falls back to "0" and gives "卧室1"; a last match named "卧室1" gives 1, so the new name
            // is "卧室2".
            String nonDigits = Pattern.compile("[^0-9]").matcher(shareNameSpace.getName()).replaceAll("");
            if (TextUtils.isEmpty(nonDigits)) {
                nonDigits = "0";
            }
            int number = Integer.parseInt(nonDigits);
            // The number is appended to the fetched space's own name, not to the matched name.
            newSpace.setName(String.format(Locale.CHINA, "%s%d", newSpace.getName(), number + 1));
        }
        return newSpace;
    }

    /**
     * 该空间已配置的项数
     */
    public int countConfiguredItems(SpaceSubjectBean spaceSubject) {
        // Sums countSubjectNode over the base subjects and then the custom subjects, each starting
        // with n = 0.
        int configuredNum = 0;

        // 基础问题配置
        if (CollectionUtils.isNotEmpty(spaceSubject.getBaseSubjects())) {
            for (SubjectsInfoBean subjectsInfo : spaceSubject.getBaseSubjects()) {
                // 递归配置项个数
                configuredNum = configuredNum + countSubjectNode(subjectsInfo, 0);
            }
        }

        // 自选问题配置
        if (CollectionUtils.isNotEmpty(spaceSubject.getCustomSubjects())) {
            for (SubjectsInfoBean subjectsInfo : spaceSubject.getCustomSubjects()) {
                // 递归配置项个数
                configuredNum = configuredNum + countSubjectNode(subjectsInfo, 0);
            }
        }

        return configuredNum;
    }

    /**
     * 递归计算某个问题被选中的个数
     */
    private int countSubjectNode(SubjectsInfoBean subjectsInfo, int n) {
        int num = 0;

        // A text question (optionType 3) counts as one when its text value is non-empty, and as
        // zero when the text object is null or its text is empty.
        if (subjectsInfo.getOptionType() == 3) {
            //文本问题，非空字符串算1个
            if (subjectsInfo.getSubjectText() != null && !TextUtils.isEmpty(subjectsInfo.getSubjectText().getTextValue())) {
                return 1;
            } else {
                return 0;
            }
        } else {
            //选择题
            for (SubjectOptionBean subjectOption : subjectsInfo.getSubjectOptions()) {

                // Each chosen option counts one. A chosen option with related subjects also adds
                // their counts; a chosen option without related subjects ends the loop, so chosen
                // options after it are not counted.
                if (subjectOption.getIsChoice() == 1) {
                    // 选中则值为1
                    num++;

                    if (CollectionUtils.isNotEmpty(subjectOption.getRelationalSubjects())) {

                        // n is doubled before the depth check. Starting from 0, as
                        // countConfiguredItems passes it, doubling leaves it at 0, so the n <= 5
                        // check passes at every depth on that path.
                        n = n + n;
                        // n 不超过 5 时继续统计关联问题
                        if (n <= 5) {
                            num = num + countSubjectNodes(subjectOption.getRelationalSubjects(), n);
                        }

                    } else {
                        // 选中项没有关联问题时结束统计
                        break;
                    }
                }
            }
        }

        return num;
    }

    /**
     * 统计一组问题被选中的个数
     */
    private int countSubjectNodes(List<SubjectsInfoBean> nestedSubjectsInfo, int n) {
        // Adds up countSubjectNode for each subject in the list, passing the same n to every
        // sibling.
        int num = 0;
        for (SubjectsInfoBean subjectsInfo : nestedSubjectsInfo) {
            num = num + countSubjectNode(subjectsInfo, n);
        }
        return num;
    }


    /**
     * Holds the view binding for a space card, bound once from the inflated item view.
     */
    protected static class SpaceViewHolder extends RecyclerView.ViewHolder {
        ItemHouseSpaceBinding binding;

        public SpaceViewHolder(@androidx.annotation.NonNull View itemView) {
            super(itemView);
            binding = ItemHouseSpaceBinding.bind(itemView);
        }
    }

    /**
     * Holds the view binding for the add tile at the end of the list.
     */
    protected static class AddSpaceViewHolder extends RecyclerView.ViewHolder {
        ItemHouseSpaceAddBinding binding;

        public AddSpaceViewHolder(@androidx.annotation.NonNull View itemView) {
            super(itemView);
            binding = ItemHouseSpaceAddBinding.bind(itemView);
        }
    }
}
