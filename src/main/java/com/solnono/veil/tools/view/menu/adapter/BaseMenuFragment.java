/*
 * Base for option fragments; it holds the OnSelectItemListener that FilterMenuBar sets and clears
 * it on detach.
 */
package com.solnono.veil.tools.view.menu.adapter;

import androidx.fragment.app.Fragment;

public class BaseMenuFragment extends Fragment {

    public OnSelectItemListener onSelectItemListener;

    public void setOnSelectItemListener(OnSelectItemListener onSelectItemListener) {
        this.onSelectItemListener = onSelectItemListener;
    }

    @Override
    public void onDetach() {
        // After detaching, selections are not reported until a listener is set again.
        super.onDetach();
        if (onSelectItemListener != null) {
            onSelectItemListener=null;
        }
    }
}
