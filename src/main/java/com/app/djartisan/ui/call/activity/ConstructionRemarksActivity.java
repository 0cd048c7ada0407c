/*
 * Edits a remark and returns it to the screen that opened it. start launches it for a result with
 * request code 10236 and prefills the text from an extra. The save button puts the trimmed text
 * into a result Intent under the same "remark" key and finishes. The back button returns no
 * result.
 */
package com.app.djartisan.ui.call.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.djartisan.R;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;

import app.util.ClickUtil;

public class ConstructionRemarksActivity extends BaseSliderActivity {

    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.menuText)
    TextView mMenuText;
    @BindView(R.id.edit)
    EditText mEdit;
    @BindView(R.id.num)
    TextView mNum;

    public static void start(Activity activity, String remark) {
        Intent intent = new Intent(activity, ConstructionRemarksActivity.class);
        intent.putExtra("remark", remark);
        // The caller must handle request code 10236 in onActivityResult to receive the edited
        // remark.
        activity.startActivityForResult(intent, 10236);
    }

    @SuppressLint("SetTextI18n")
    private void initView() {
        mBack.setImageResource(R.mipmap.artisan_03);
        mTitle.setText("备注");
        mTitle.setVisibility(View.VISIBLE);
        mMenuText.setText("保存");
        mMenuText.setTextColor(Color.parseColor("#f57341"));
        mMenuText.setVisibility(View.VISIBLE);
        // Starting value for empty text. The watcher is added before the prefill below, so the
        // counter updates to the prefilled length.
        mNum.setText("0/200");
        mEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts the untrimmed length: "ab " shows 3/200, although the text returned on
                // save is "ab".
                mNum.setText(s.length() + "/200");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mEdit.setText(getIntent().getStringExtra("remark"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_construction_remarks);
        initView();
    }

    @OnClick({R.id.back, R.id.menuText})
    public void onViewClicked(View view) {
        // Returns without acting whenever ClickUtil.isValidClick() reports false.
        if (!ClickUtil.isValidClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.back:
                // Backing out sets no result, so the caller's RESULT_OK check fails and its remark
                // stays as it was.
                onBackPressed();
                break;
            case R.id.menuText:
                Intent intent = new Intent();
                intent.putExtra("remark", mEdit.getText().toString().trim());
                setResult(RESULT_OK, intent);
                finish();
                break;
            default:
                break;
        }
    }
}
