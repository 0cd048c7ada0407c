/*
 * Binds the dialog_album layout, whose top-level view must be an RKAnimationLinearLayout
 * containing an AutoRecyclerView with id album_list. The inflate methods create the tree and pass
 * it to bind. bind either returns the binding or throws NullPointerException naming albumList.
 */
package com.soltatro.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.soltatro.library.R;
import com.bravoza.frame.library.view.animation.RKAnimationLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;

public final class DialogAlbumBinding implements ViewBinding {
    @NonNull
    private final RKAnimationLinearLayout rootView;

    @NonNull
    public final AutoRecyclerView albumList;

    private DialogAlbumBinding(@NonNull RKAnimationLinearLayout rootView,
                               @NonNull AutoRecyclerView albumList) {
        this.rootView = rootView;
        this.albumList = albumList;
    }

    @Override
    @NonNull
    public RKAnimationLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAlbumBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                             boolean attachToRoot) {
        // Inflates without attaching so that bind receives the new view rather than the parent;
        // root, when given, only supplies layout params.
        View view = inflater.inflate(R.layout.dialog_album, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static DialogAlbumBinding bind(@NonNull View rootView) {
        String missingId;
        AutoRecyclerView albumList = rootView.findViewById(R.id.album_list);
        if (albumList == null) {
            missingId = "albumList";
        } else {
            // The root is cast without a prior check, so a top-level view of another class fails
            // here with ClassCastException rather than the missing-view message.
            return new DialogAlbumBinding((RKAnimationLinearLayout) rootView, albumList);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
