/*
 * Shows one material's video-explanation page, with its read image and two actions. newInstance
 * stores the ids and a MaterialVideoDto, as JSON, in the arguments, and initView parses them back
 * and loads the image. The play action opens SkillVideoActivity with the dto's title, remark and
 * video URL. The other button opens SkillQuestionsActivity for the same paper and material.
 */
package com.app.djartisan.ui.skill.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.djartisan.R;
import com.app.djartisan.ui.skill.activity.SkillQuestionsActivity;
import com.app.djartisan.ui.skill.activity.SkillVideoActivity;
import com.soltatro.framework.network.bean.skill.MaterialVideoDto;
import com.soltatro.library.city.fragment.BaseFragment;
import com.google.gson.Gson;

import app.util.ClickUtil;
import app.util.ImageLoadUtils;

/**
 * 功能描述：视频讲解
 */
public class MaterialVideoFragment extends BaseFragment {

    @BindView(R.id.read_image)
    ImageView mReadImage;

    /**
     * Both target activities receive these ids, and the play action passes them along with the
     * video data.
     */
    private Long paperId,materialId;

    private MaterialVideoDto dto;



    /**
     * putLong unboxes the ids, so a null paperId or materialId throws NullPointerException.
     */
    public static Fragment newInstance(Long paperId,Long materialId,MaterialVideoDto dto) {
        Fragment fragment = new MaterialVideoFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("paperId",paperId);
        bundle.putLong("materialId",materialId);
        bundle.putString("data", new Gson().toJson(dto));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        paperId = getArguments().getLong("paperId");
        materialId = getArguments().getLong("materialId");
        dto = new Gson().fromJson(getArguments().getString("data"), MaterialVideoDto.class);

        // If dto is null the image is not loaded, but the click handlers stay active.
        if(dto == null) return;

        ImageLoadUtils.loadImage(mReadImage,dto.getReadImage());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_material_video;
    }

    @OnClick({R.id.video_play, R.id.but})
    public void onViewClicked(View view) {
        if (!ClickUtil.isNotFastClick()) return;
        switch (view.getId()) {
            case R.id.video_play:

                // Playback is skipped when there is no dto or no video object, so getObjectUrl is
                // never called on null.
                if(dto == null || dto.getVideo() == null) return;

                // The first text argument is passed as an empty string.
                SkillVideoActivity.startWithPaperAndMaterial(activity,"", dto.getTitle(), dto.getRemark(), dto.getVideo().getObjectUrl(),paperId,materialId);
                break;
            case R.id.but:
                // This button does not use dto, so it works even when parsing returned null.
                SkillQuestionsActivity.start(activity,paperId,materialId);
                break;
        }
    }

}
