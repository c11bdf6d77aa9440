/*
 * Holds typed references to the views of the dialog_chat_setting layout: a LinearLayout root and
 * four TextViews. Both inflate overloads end in bind, and callers can also call bind on a root
 * they inflated elsewhere. bind looks up each required id in a fixed order and builds the object
 * only when all four are found, so every public field on an instance is non-null.
 */
package com.solnono.veil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solnono.veil.R;

public final class DialogChatSettingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvBeizhu;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvHeimingdan;

    @NonNull
    public final TextView tvNimingjubao;

    /**
     * Private, so bind is the only way to get an instance and its null checks cover every field.
     */
    private DialogChatSettingBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvBeizhu,
            @NonNull TextView tvCancel,
            @NonNull TextView tvHeimingdan,
            @NonNull TextView tvNimingjubao) {
        this.rootView = rootView;
        this.tvBeizhu = tvBeizhu;
        this.tvCancel = tvCancel;
        this.tvHeimingdan = tvHeimingdan;
        this.tvNimingjubao = tvNimingjubao;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogChatSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root is left detached and gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogChatSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to resolve the root's layout params, and the explicit addView
        // below does the attaching. A true attachToParent with a null parent fails at that addView
        // with a NullPointerException.
        View root = inflater.inflate(R.layout.dialog_chat_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogChatSettingBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view, with its id kept in 'id'.
        int id;
        missingId: {
            id = R.id.tv_beizhu;
            TextView tvBeizhu = rootView.findViewById(id);
            if (tvBeizhu == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_heimingdan;
            TextView tvHeimingdan = rootView.findViewById(id);
            if (tvHeimingdan == null) {
                break missingId;
            }

            id = R.id.tv_nimingjubao;
            TextView tvNimingjubao = rootView.findViewById(id);
            if (tvNimingjubao == null) {
                break missingId;
            }

            return new DialogChatSettingBinding((LinearLayout) rootView, tvBeizhu, tvCancel,
                    tvHeimingdan, tvNimingjubao);
        }
        // If tv_beizhu is found but tv_cancel is not, id still holds tv_cancel and the message
        // ends with its full name, such as <package>:id/tv_cancel; ids after it are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
