/*
 * Base class for the app's view-binding dialog fragments. onCreateView calls the subclass's
 * getViewBind and stores the result in mViewBinding, so subclasses can use it from onViewCreated
 * on. onCreateDialog removes the title and makes the window background transparent. onStart widens
 * the window to 85% of the screen with wrapped height. filterData unwraps network responses for
 * subclasses, and onDestroy drops the binding.
 */
package com.solnono.veil.tools.view.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBinding;

import com.solnono.veil.db.bean.ApiResponse;
import com.solnono.veil.db.bean.BaseRespon;
import com.solnono.veil.tools.auxTools.ToastUtils;

public abstract class BaseDialogFragment< VB extends ViewBinding> extends DialogFragment {
    /**
     * Usable from onCreateView until onDestroy sets it back to null.
     */
    protected VB mViewBinding;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // 设置无标题
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 设置背景透明
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mViewBinding = getViewBind(inflater, container);
        return mViewBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    protected abstract  VB getViewBind(LayoutInflater inflater, ViewGroup container);

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Example: a display 1080 px wide gives a window 918 px wide; height follows the
            // content.
            dialog.getWindow()
                    .setLayout((int) (dm.widthPixels * 0.85), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Returns the body's data only when the code is not 99999 and the body's result flag is true;
     * otherwise it toasts the matching message and returns null, so callers must check for null.
     */
    public <T> T filterData(ApiResponse<BaseRespon<T>> response){
        if (response.code == 99999){
            ToastUtils.showShort(response.msg);
            return null;
        }
        BaseRespon<T> baseRespon = response.getBody();
        if (baseRespon.isResult()){
            return baseRespon.getData();
        } else {
            ToastUtils.showShort(baseRespon.getMessage());
        }
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Released here so the fragment keeps no reference to its views after destruction.
        mViewBinding = null;
    }

    protected abstract int getLayoutId();
}
