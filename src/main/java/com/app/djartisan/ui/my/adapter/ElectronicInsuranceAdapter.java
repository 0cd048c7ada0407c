/*
 * Lists insurance policy files as numbered rows and opens a tapped file according to its URL's
 * extension. PDFs open in FilePDFActivity, common image types open in ImagesActivity, and anything
 * else shows a toast saying it cannot be opened. setFiles replaces the whole list. Image opening
 * casts the context, so it must be an Activity.
 */
package com.app.djartisan.ui.my.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.djartisan.R;
import com.soltatro.framework.message.ui.activity.FilePDFActivity;
import com.soltatro.framework.network.bean.common.FileBean;
import com.ralneno.activity.ImagesActivity;
import com.bravoza.frame.library.view.ToastUtil;
import com.bravoza.frame.library.view.animation.RKAnimationLinearLayout;

import app.framework.core.im.uikit.common.file.util.FileUtil;
import app.util.ClickUtil;

import java.util.ArrayList;
import java.util.List;

public class ElectronicInsuranceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    /**
     * After setFiles this is the caller's list itself; setFiles replaces it as a whole.
     */
    private List<FileBean> files;

    public ElectronicInsuranceAdapter(@NonNull Context context) {
        this.context = context;
        files = new ArrayList<>();
    }

    public void setFiles(@NonNull List<FileBean> files) {
        this.files = files;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FileViewHolder fileViewHolder = (FileViewHolder) holder;
        FileBean file = files.get(position);

        // Rows are numbered from 1 by adapter position: position 0 shows as policy 1 and position
        // 2 as policy 3. The number follows the order of the list, not any field of the file.
        fileViewHolder.title.setText("电子保单" + (position + 1));

        fileViewHolder.container.setOnClickListener(v -> {
            if (!ClickUtil.canClick()) return;
            // A null file or an empty URL gets the same unsupported toast as an unknown extension.
            if (file == null || TextUtils.isEmpty(file.getObjectUrl())) {
                ToastUtil.show(context, "暂不支持打开");
                return;
            }

            // Lower-cased so that "FILE.PDF" and "photo.JPG" match the cases below.
            String extension = FileUtil.getExtensionName(file.getObjectUrl()).toLowerCase();
            switch (extension) {
                case "pdf":
                    // PDF viewing is offered only on API 21 (Lollipop) and above; older devices
                    // get the unsupported toast instead.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        FilePDFActivity.start(context, "电子保单", file.getObjectUrl(), 1);
                    } else {
                        ToastUtil.show(context, "暂不支持打开");
                    }
                    break;
                case "png":
                case "gif":
                case "jpg":
                case "jpeg":
                    // 打开图片
                    ImagesActivity.start((Activity) context, fileViewHolder.container, file.getObjectUrl());
                    break;
                default:
                    ToastUtil.show(context, "暂不支持打开");
                    break;
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_resources, parent, false);
        return new FileViewHolder(view);
    }

    /**
     * Holds the title and the tappable container of one item_resources row.
     */
    private static class FileViewHolder extends RecyclerView.ViewHolder {

        private final TextView title;
        private final RKAnimationLinearLayout container;

        @SuppressLint("CutPasteId")
        FileViewHolder(View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.name);
            container = itemView.findViewById(R.id.layout);
        }
    }
}
