/*
 * Fragment counterpart of the base activity: onCreateView builds the binding and attaches a fresh
 * presenter with the fragment itself as lifecycle owner. The fragment keeps its own lazily created
 * loading dialog, shown and hidden through loading and dismiss.
 */
package com.solnono.veil.global.baseActivity;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.solnono.veil.db.bean.ApiResponse;
import com.solnono.veil.tools.auxTools.ToastUtils;
import com.solnono.veil.tools.view.dialog.LoadingDialog;

public abstract class BaseFragment<V extends BaseView, T extends BasePresenter<V>, VB extends ViewBinding>
        extends Fragment implements BaseView {

    public T     mPresenter;
    protected VB mViewBinding;

    private LoadingDialog loadingDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mViewBinding = getViewBind(inflater, container);
        mPresenter = getPresenter();
        // The owner is the fragment rather than its view lifecycle, so the presenter spans create
        // to destroy; each onCreateView replaces mPresenter with a newly attached one.
        mPresenter.onAttach((V) this, this);
        return mViewBinding.getRoot();
    }

    protected abstract int getLayoutId();

    protected abstract T getPresenter();

    protected abstract VB getViewBind(LayoutInflater inflater, ViewGroup container);

    @Override
    public void showError(ApiResponse apiResponse) {
        ToastUtils.showShort(apiResponse.msg);
        dismiss();
    }

    @Override
    public void loading() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            return;
        }
        // A detached fragment has no window to host the dialog, so the call is ignored, as are
        // calls made off the main thread.
        if (isDetached()) {
            return;
        }

        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getContext());
        }
        if (loadingDialog.isShowing()) {
            return;
        }
        loadingDialog.show();
    }

    @Override
    public void dismiss() {
        if (isDetached()) {
            return;
        }

        if (loadingDialog == null) {
            return;
        }
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mViewBinding = null;
        mPresenter = null;
        // The dialog is dismissed on destroy so that it does not outlive the fragment.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

}
