/*
 * Shows the title of a MaterialDocDto passed in as JSON and handles two buttons. The document
 * button opens the DTO's document in FilePDFActivity. The other button starts
 * SkillQuestionsActivity with the paperId and materialId taken from the arguments. newInstance
 * stores the ids and the JSON, and initView reads them back before any click uses them.
 */
package com.app.djartisan.ui.skill.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.djartisan.R;
import com.app.djartisan.ui.skill.activity.SkillQuestionsActivity;
import com.soltatro.framework.network.bean.skill.MaterialDocDto;
import com.soltatro.library.city.fragment.BaseFragment;
import com.google.gson.Gson;

import com.soltatro.framework.message.ui.activity.FilePDFActivity;
import app.util.ClickUtil;

public class MaterialDocFragment extends BaseFragment {

    @BindView(R.id.title)
    TextView mTitle;

    private MaterialDocDto doc;
    private Long paperId;
    private Long materialId;


    /**
     * putLong unboxes both ids, so neither may be null.
     */
    public static Fragment newInstance(Long paperId, Long materialId, MaterialDocDto dto) {
        Fragment fragment = new MaterialDocFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("paperId", paperId);
        bundle.putLong("materialId", materialId);
        bundle.putString("data", new Gson().toJson(dto));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        paperId = getArguments().getLong("paperId");
        materialId = getArguments().getLong("materialId");
        doc = new Gson().fromJson(getArguments().getString("data"), MaterialDocDto.class);
        // A null dto leaves the title as the layout set it, and the document button then does
        // nothing. The questions button still works, since it needs only the ids.
        if (doc == null) {
            return;
        }
        mTitle.setText(doc.getTitle());
    }

    @OnClick({R.id.document, R.id.but})
    public void onViewClicked(View view) {
        // The ClickUtil time gate applies to both buttons.
        if (!ClickUtil.canClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.document:
                if (doc == null) {
                    return;
                }
                FilePDFActivity.start(activity, doc.getTitle(), doc.getDocument(), 1);
                break;
            case R.id.but:
                SkillQuestionsActivity.start(activity, paperId, materialId);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_material_doc;
    }
}
