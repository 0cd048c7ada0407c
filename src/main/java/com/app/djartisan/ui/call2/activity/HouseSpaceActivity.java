/*
 * Runs an editing screen for one house space's questionnaire. The space bean arrives in the launch
 * extras and is flattened into a working copy, so that the follow-up subjects unlocked by chosen
 * options sit in line with their parents. The adapter's list is split back into base and custom
 * subjects around an inserted header row. Each data change re-checks whether every required
 * subject is answered and enables or disables the save button. Save rejects numeric answers
 * outside their range, merges the answers back into the original bean, updates the cache, posts an
 * event and closes.
 */
package com.app.djartisan.ui.call2.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.djartisan.R;
import com.app.djartisan.call.cache.HouseSpaceCache;
import com.app.djartisan.call.viewmodel2.SpaceViewModel;
import com.app.djartisan.databinding.ActivityHouseSpaceBinding;
import com.app.djartisan.ui.call2.adapter.NeedCollectSubjectAdapter;
import com.soltatro.framework.network.bean.call.SpaceSubjectBean;
import com.soltatro.framework.network.bean.call.SubjectOptionBean;
import com.soltatro.framework.network.bean.call.SubjectTextBean;
import com.soltatro.framework.network.bean.call.SubjectsInfoBean;
import com.soltatro.library.dialog3.KeyboardAdjuster;
import com.bravoza.frame.library.view.ToastUtil;

import app.base.activity.BaseStoreActivity;
import app.util.CollectionUtils;
import app.util.KeyboardUtils;
import app.util.MessageFactory;
import app.util.NavigationBarUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class HouseSpaceActivity extends BaseStoreActivity<SpaceViewModel, ActivityHouseSpaceBinding> implements View.OnClickListener {
    /**
     * Read from the "spaceId" extra, and -1 when that extra is absent.
     */
    private Long spaceId = -1L;
    /**
     * The copy the adapter edits; for type 2 it is the same object as spaceSubject.
     */
    private SpaceSubjectBean workingSpace;
    /**
     * The bean from the "bean" extra; answers are written back into it only on a successful save.
     */
    private SpaceSubjectBean spaceSubject;
    private NeedCollectSubjectAdapter subjectAdapter;
    /**
     * Key under which HouseSpaceCache stores the saved bean.
     */
    private String cacheKey;
    /**
     * Mode from the intent; 2 hides the calculator and bottom bar and turns save into a no-op, and
     * values below 2 edit a flattened clone.
     */
    private int type;
    /**
     * Last seen navigation bar presence, compared in onResume to detect a change.
     */
    private boolean navBarVisible = false;

    /** 扁平化 */
    private List<SubjectsInfoBean> flattenSubjects(List<SubjectsInfoBean> subjects) {
        // Each subject is followed by the relational subjects of its chosen options, found
        // recursively: A whose chosen option unlocks [B, C], and B whose chosen option unlocks
        // [D], yields A, B, C, D.
        List<SubjectsInfoBean> flat = new ArrayList<>();
        for (SubjectsInfoBean item : subjects) {
            flat.add(item);
            flat.addAll(collectOptionSubjects(item));
        }
        return flat;
    }

    /** 收集子题 */
    private List<SubjectsInfoBean> collectChildSubjects(List<SubjectsInfoBean> source) {
        // Descends only into children of optionType 2 or less; a null or empty source gives an
        // empty list.
        List<SubjectsInfoBean> result = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(source)) {
            for (SubjectsInfoBean child : source) {
                if (child.getOptionType() <= 2) {
                    result.addAll(collectOptionSubjects(child));
                }
            }
        }
        return result;
    }

    /** 获取基础题集合 */
    private List<SubjectsInfoBean> filterBaseSubjects(List<SubjectsInfoBean> items) {
        // Keeps every non-header item until the first header item titled "个性化定制" and stops there;
        // other items of the header type are skipped without stopping.
        List<SubjectsInfoBean> base = new ArrayList<>();
        for (SubjectsInfoBean i : items) {
            if (i.getOptionType() != 20229999) {
                base.add(i);
            } else if (i.getTitle().equals("个性化定制")) {
                break;
            }
        }
        return base;
    }

    /** 获取个性化定制集合 */
    private List<SubjectsInfoBean> filterCustomSubjects(List<SubjectsInfoBean> items) {
        // Collects every item after the first header titled "个性化定制"; the header itself is
        // excluded, and with no header the result is empty.
        List<SubjectsInfoBean> custom = new ArrayList<>();
        boolean inCustom = false;
        for (SubjectsInfoBean i : items) {
            if (inCustom) {
                custom.add(i);
            }
            if (i.getOptionType() == 20229999 && i.getTitle().equals("个性化定制")) {
                inCustom = true;
            }
        }
        return custom;
    }

    /** 点击输入框外部时清除焦点 */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On a press outside the bounds of the focused EditText, the focus is cleared; touches
        // inside it or with no focused EditText pass through unchanged.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isTouchOutsideEditText(v, ev)) {
                if (!(v instanceof EditText)) {
                    hideKeyboard(v.getWindowToken());
                }
                v.clearFocus();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public int getStatusBarPlaceColor() {
        return ContextCompat.getColor(activity, R.color.c_gray_f2f2f2);
    }

    @Override
    public void initView() {
        super.initView();
        KeyboardAdjuster.attach(this);
        // Extras must be read first, because the title text and the subject list both read
        // spaceSubject.
        readIntentExtras();
        configTitleStyle();
        initStateManager(binding.loadingView.getRoot(), binding.loadFailedView.getRoot(), binding.okLayout);
        stateManager.showContent();
        applyTypeConfig();
        setupSubjectList();
        // Baseline for onResume, taken once the layout is built.
        navBarVisible = NavigationBarUtils.hasNavigationBar(activity);
    }

    private void readIntentExtras() {
        spaceId = getIntent().getLongExtra("spaceId", -1L);
        cacheKey = getIntent().getStringExtra("cacheKey");
        type = getIntent().getIntExtra("type", 0);
        // Cast straight from the extras bundle; later steps call its getters without a null check.
        spaceSubject = (SpaceSubjectBean) getIntent().getExtras().getSerializable("bean");
    }

    private void configTitleStyle() {
        binding.titleLayout.getRoot().setBackgroundColor(Color.parseColor("#f2f2f2"));
        binding.titleLayout.title.setVisibility(View.VISIBLE);
        binding.titleLayout.title.setText(spaceSubject.getName());
        binding.titleLayout.back.setVisibility(View.VISIBLE);
        binding.titleLayout.back.setImageResource(R.mipmap.artisan_03);
        setOnClickListeners(this, binding.titleLayout.back, binding.butHouseSpaceSave);
        binding.butCalculator.setOnClickListener(this);
        binding.layoutCalculatorView.setOnClickListener(this);
        binding.imgLeftClose.setOnClickListener(this);
    }

    private void applyTypeConfig() {
        if (type == 2) {
            binding.butCalculator.setVisibility(View.GONE);
            binding.layoutBottom.setVisibility(View.GONE);
        }
    }

    private void setupSubjectList() {
        // Edits for types 0 and 1 go to a clone, so spaceSubject stays untouched until save merges
        // them.
        workingSpace = (type < 2) ? cloneWithFlattenedSubjects(spaceSubject) : spaceSubject;
        List<SubjectsInfoBean> items = buildSubjectList(workingSpace);
        subjectAdapter = new NeedCollectSubjectAdapter(activity, items, type);
        binding.rcHouseSpace.setLayoutManager(new LinearLayoutManager(activity));
        binding.rcHouseSpace.setAdapter(subjectAdapter);

        subjectAdapter.setDataChangedListener(new NeedCollectSubjectAdapter.OptionClickListener() {
            @Override
            public void onDataChanged() {
                // The adapter list is flat with one header row, so it is split back into base and
                // custom lists before the required-answer check drives the save button state.
                workingSpace.setBaseSubjects(filterBaseSubjects(subjectAdapter.getSubjects()));
                workingSpace.setCustomSubjects(filterCustomSubjects(subjectAdapter.getSubjects()));
                updateSaveButton(allRequiredAnswered(workingSpace));
            }
        });
    }

    @Override
    public void onClick(View v) {
        // These checks are independent ifs, so every one runs against the clicked view.
        if (v.getId() == R.id.back) {
            onBackPressed();
        }
        if (v == binding.butCalculator) {
            binding.layoutCalculatorView.setVisibility(View.VISIBLE);
            KeyboardUtils.hideKeyboard(activity);
        }
        if (v == binding.imgLeftClose) {
            binding.layoutCalculatorView.setVisibility(View.GONE);
        }
        if (v == binding.layoutCalculatorView) {
            // 仅拦截点击，不做处理
        }
        if (v == binding.butHouseSpaceSave) {
            // In type 2 the save button does nothing.
            if (type == 2) {
                return;
            }
            // The check on required answers runs before the range check, so an incomplete form
            // only shows a toast.
            if (!allRequiredAnswered(workingSpace)) {
                ToastUtil.show(activity, "您还有选项未填写，请先填写后再保存");
                return;
            }
            // The first out-of-range text answer gets focus and is scrolled into view, and the
            // save is aborted.
            int invalidIndex = indexOfInvalidSubject(workingSpace);
            if (invalidIndex > -1) {
                subjectAdapter.setFocusPosition(invalidIndex);
                scrollToItem(binding.rcHouseSpace, invalidIndex);
                return;
            }
            ToastUtil.show(activity, "已保存");
            // The merge must run before the cache update so the cache stores the edited answers.
            mergeAnswers(spaceSubject, workingSpace);
            HouseSpaceCache.getInstance().updateSubject(cacheKey, spaceSubject);
            EventBus.getDefault().post(MessageFactory.create(8226));
            onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When the navigation bar appears or disappears while paused, the content is re-laid out
        // to fit the new window height.
        if (navBarVisible != NavigationBarUtils.hasNavigationBar(activity)) {
            navBarVisible = NavigationBarUtils.hasNavigationBar(activity);
            binding.okLayout.requestLayout();
        }
    }

    /** 二级分类展开 */
    private List<SpaceSubjectBean> flattenSpaceSubjects(List<SpaceSubjectBean> spaces) {
        // Mutates each space in place, replacing its subject lists with their flattened forms, and
        // returns the same objects in a new list.
        List<SpaceSubjectBean> flat = new ArrayList<>();
        for (SpaceSubjectBean space : spaces) {
            if (CollectionUtils.isNotEmpty(space.getBaseSubjects())) {
                space.setBaseSubjects(flattenSubjects(space.getBaseSubjects()));
            }
            if (CollectionUtils.isNotEmpty(space.getCustomSubjects())) {
                space.setCustomSubjects(flattenSubjects(space.getCustomSubjects()));
            }
            flat.add(space);
        }
        return flat;
    }

    /** 检查选择 */
    private int indexOfInvalidSubject(SpaceSubjectBean space) {
        // Returns the adapter position of the first text subject whose value falls outside its
        // range, or -1.
        if (CollectionUtils.isNotEmpty(space.getBaseSubjects())) {
            for (int i = 0; i < space.getBaseSubjects().size(); i++) {
                if (hasValidTextAnswer(space.getBaseSubjects().get(i))) {
                    return i;
                }
            }
        }
        if (CollectionUtils.isNotEmpty(space.getCustomSubjects())) {
            for (int i = 0; i < space.getCustomSubjects().size(); i++) {
                if (hasValidTextAnswer(space.getCustomSubjects().get(i))) {
                    // The +1 skips the header row that buildSubjectList inserts. With 4 base
                    // subjects, custom index 2 maps to position 4 + 2 + 1 = 7, because positions
                    // 0–3 are base subjects and 4 is the header.
                    return i + space.getBaseSubjects().size() + 1;
                }
            }
        }
        return -1;
    }

    /** 启动 */
    public static void launch(Activity activity, SpaceSubjectBean bean,String cacheKey,  int type) {
        // Puts only bean, cacheKey and type, so spaceId reads as -1.
        Intent intent = new Intent(activity, HouseSpaceActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", bean);
        bundle.putString("cacheKey", cacheKey);
        bundle.putInt("type", type);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /** 组装题目列表，个性化定制前插入标题项 */
    private List<SubjectsInfoBean> buildSubjectList(SpaceSubjectBean space) {
        // The header row is added only when custom subjects exist; the filter methods rely on it
        // to split the list back.
        List<SubjectsInfoBean> items = new ArrayList<>();
        if (!CollectionUtils.isEmpty(space.getBaseSubjects())) {
            items.addAll(space.getBaseSubjects());
        }
        if (!CollectionUtils.isEmpty(space.getCustomSubjects())) {
            SubjectsInfoBean customHeader = new SubjectsInfoBean();
            customHeader.setTitle("个性化定制");
            customHeader.setOptionType(20229999);
            items.add(customHeader);
            items.addAll(space.getCustomSubjects());
        }
        return items;
    }

    /** 启动 */
    public static void launchWithSpaceId(Activity activity, Long spaceId) {
        // Puts only spaceId in the extras.
        Intent intent = new Intent(activity, HouseSpaceActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("spaceId", spaceId);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    private SpaceSubjectBean cloneWithFlattenedSubjects(SpaceSubjectBean source) {
        // The clone is flattened, so its lists hold more items than the source's.
        SpaceSubjectBean clone = source.cloneObj(source);
        if (CollectionUtils.isNotEmpty(clone.getBaseSubjects())) {
            clone.setBaseSubjects(flattenSubjects(clone.getBaseSubjects()));
        }
        if (CollectionUtils.isNotEmpty(clone.getCustomSubjects())) {
            clone.setCustomSubjects(flattenSubjects(clone.getCustomSubjects()));
        }
        return clone;
    }

    private boolean isSubjectAnswered(SubjectsInfoBean subject) {
        // Type 3 is answered when its text value is non-empty. For types 2 and below, a chosen
        // option with no relational subjects answers it at once. A chosen option with relational
        // subjects sets the result to whether those are all answered, and a later such option
        // overwrites it. Other types, or no chosen option, give false.
        boolean answered = false;
        if (subject.getOptionType() == 3) {
            return !TextUtils.isEmpty(subject.getSubjectText().getTextValue());
        }
        if (subject.getOptionType() <= 2 && !CollectionUtils.isEmpty(subject.getSubjectOptions())) {
            for (SubjectOptionBean option : subject.getSubjectOptions()) {
                if (option.getIsChoice() == 1 && CollectionUtils.isEmpty(option.getRelationalSubjects())) {
                    return true;
                }
                if (option.getIsChoice() == 1 && CollectionUtils.isNotEmpty(option.getRelationalSubjects())) {
                    answered = areSubjectsAnswered(option.getRelationalSubjects());
                }
            }
        }
        return answered;
    }

    private List<SubjectsInfoBean> collectOptionSubjects(SubjectsInfoBean subject) {
        List<SubjectsInfoBean> collected = new ArrayList<>();
        // Gathers the unlocked subjects of each chosen option, then their own descendants, so
        // deeper levels follow the whole sibling group.
        if (subject.getOptionType() <= 2 && !CollectionUtils.isEmpty(subject.getSubjectOptions())) {
            for (SubjectOptionBean option : subject.getSubjectOptions()) {
                if (option.getIsChoice() == 1 && CollectionUtils.isNotEmpty(option.getRelationalSubjects())) {
                    collected.addAll(option.getRelationalSubjects());
                    collected.addAll(collectChildSubjects(option.getRelationalSubjects()));
                }
            }
        }
        return collected;
    }

    @Override
    public Class<SpaceViewModel> getViewModelClass() {
        return SpaceViewModel.class;
    }

    /** 所有题目是否填完 */
    private boolean allRequiredAnswered(SpaceSubjectBean space) {
        // Only items with isRequired 1 are checked; empty or null lists pass.
        if (CollectionUtils.isNotEmpty(space.getBaseSubjects())) {
            for (SubjectsInfoBean item : space.getBaseSubjects()) {
                if (item.getIsRequired() == 1 && !isSubjectAnswered(item)) {
                    return false;
                }
            }
        }
        if (CollectionUtils.isNotEmpty(space.getCustomSubjects())) {
            for (SubjectsInfoBean item : space.getCustomSubjects()) {
                if (item.getIsRequired() == 1 && !isSubjectAnswered(item)) {
                    return false;
                }
            }
        }
        return true;
    }

    /** 题目是否回答 */
    private boolean areSubjectsAnswered(List<SubjectsInfoBean> subjects) {
        // An empty list counts as answered.
        for (SubjectsInfoBean subject : subjects) {
            if (subject.getIsRequired() == 1 && !isSubjectAnswered(subject)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public ActivityHouseSpaceBinding createBinding() {
        return ActivityHouseSpaceBinding.inflate(getLayoutInflater());
    }

    /** 文本答案是否超出有效范围 */
    private boolean hasValidTextAnswer(SubjectsInfoBean subject) {
        // Returns true when a type-3 answer lies outside its range, since checkTextRange gives 0
        // or 1 for out of range and -1 otherwise.
        return subject.getOptionType() == 3 && subject.getSubjectText()!=null && checkTextRange(subject.getSubjectText().getTextValue(), subject.getSubjectText()) > -1;
    }

    /** 检查文本范围 */
    public int checkTextRange(String text, SubjectTextBean subjectText) {
        // An empty text counts as in range.
        if (TextUtils.isEmpty(text)) {
            return -1;
        }

        float value = Float.parseFloat(text);
        int result = -1;

        // A maxEquals of 1 makes the max inclusive. With max "100", the value 100 gives -1 when
        // maxEquals is 1 and gives 1 otherwise.
        if (!TextUtils.isEmpty(subjectText.getValidMax())) {
            float max = Float.parseFloat(subjectText.getValidMax());
            if (subjectText.getMaxEquals() == 1) {
                if (value > max) {
                    result = 1;
                }
            } else if (value >= max) {
                result = 1;
            }
        }

        // The min check runs last, so a below-min result of 0 overrides an earlier 1.
        if (!TextUtils.isEmpty(subjectText.getValidMin())) {
            float min = Float.parseFloat(subjectText.getValidMin());
            if (subjectText.getMinEquals() == 1) {
                if (value < min) {
                    result = 0;
                }
            } else if (value <= min) {
                result = 0;
            }
        }

        return result;
    }

    /** 返回必填 */
    private List<SubjectsInfoBean> markAllRequired(List<SubjectsInfoBean> subjects) {
        // Sets isRequired to 1 on the passed items themselves, and not on copies.
        List<SubjectsInfoBean> required = new ArrayList<>();
        for (SubjectsInfoBean item : subjects) {
            item.setIsRequired(1);
            required.add(item);
        }
        return required;
    }

    private void updateSaveButton(boolean enabled) {
        // The enabled state and the colours change together, so a disabled button also looks
        // greyed out.
        if (enabled) {
            binding.butHouseSpaceSave.setEnabled(true);
            binding.butHouseSpaceSave.setBackgroundColor(activity.getResources().getColor(R.color.c_yellow_ff7031));
            binding.butHouseSpaceSave.setTextColor(Color.WHITE);
        } else {
            binding.butHouseSpaceSave.setEnabled(false);
            binding.butHouseSpaceSave.setBackgroundColor(activity.getResources().getColor(R.color.c_gray_ebebeb));
            binding.butHouseSpaceSave.setTextColor(activity.getResources().getColor(R.color.c_gray_cfcfcf));
        }
    }

    private void mergeAnswers(SpaceSubjectBean original, SpaceSubjectBean edited) {
        // The results follow the original order, and each original keeps the edited items whose id
        // equals its own. Flattened children whose id matches no original item are dropped, and so
        // the original lists keep their shape.
        List<SubjectsInfoBean> baseList = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(original.getBaseSubjects())) {
            for (SubjectsInfoBean originalItem : original.getBaseSubjects()) {
                for (SubjectsInfoBean editedItem : edited.getBaseSubjects()) {
                    // Header items are skipped, and an original id matching several edited items
                    // adds each of them.
                    if (originalItem.getOptionType() != 20229999 && originalItem.getId().equals(editedItem.getId())) {
                        baseList.add(editedItem);
                    }
                }
            }
        }
        original.setBaseSubjects(baseList);

        List<SubjectsInfoBean> customList = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(original.getCustomSubjects())) {
            for (SubjectsInfoBean originalItem : original.getCustomSubjects()) {
                for (SubjectsInfoBean editedItem : edited.getCustomSubjects()) {
                    if (originalItem.getOptionType() != 20229999 && originalItem.getId().equals(editedItem.getId())) {
                        customList.add(editedItem);
                    }
                }
            }
        }
        original.setCustomSubjects(customList);
    }

    /** 滚动到指定位置的条目 */
    private void scrollToItem(RecyclerView rv, int position) {
        // Layout positions of the first and last attached children mark the visible range.
        int FirstId = rv.getChildLayoutPosition(rv.getChildAt(0));
        int LastId = rv.getChildLayoutPosition(rv.getChildAt(rv.getChildCount() - 1));
        if (position < FirstId) {
            rv.smoothScrollToPosition(position);
        } else if (position <= LastId) {
            // A visible target is scrolled so that its top meets the list top. With first visible
            // 5 and target 8, child index 3 is used.
            int index = position - FirstId;
            if (index >= 0 && index < rv.getChildCount()) {
                View itemView = rv.getChildAt(index);
                rv.smoothScrollBy(0, itemView.getTop());
            }
        } else {
            rv.smoothScrollToPosition(position);
        }
    }

    /** 判断点击的是否不是在输入栏上 */
    private boolean isTouchOutsideEditText(View v, MotionEvent ev) {
        // Compares raw event coordinates with the view's window location using strict bounds, so a
        // touch on the exact edge counts as outside.
        if (v != null && v instanceof EditText) {
            int[] location = new int[]{0, 0};
            v.getLocationInWindow(location);
            int left = location[0];
            int top = location[1];
            int right = left + v.getWidth();
            int bottom = top + v.getHeight();
            return !(ev.getX() > left && ev.getX() < right && ev.getY() > top && ev.getY() < bottom);
        }
        return false;
    }

    /** 隐藏软键盘 */
    private void hideKeyboard(IBinder token) {
        // A null token, as from a detached view, is ignored.
        if (token != null) {
            InputMethodManager manager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

}
