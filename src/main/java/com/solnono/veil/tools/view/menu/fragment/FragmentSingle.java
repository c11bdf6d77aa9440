/*
 * Builds a one-list filter panel. newInstance stores the options, onCreateView wraps them in a
 * NewQAdapter on the list view, and each row tap sets the adapter's position before passing that
 * row's option to the onSelectItemListener inherited from BaseMenuFragment.
 */
package com.solnono.veil.tools.view.menu.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solnono.veil.databinding.FragmentFilteLayoutBinding;
import com.solnono.veil.tools.view.menu.adapter.BaseMenuFragment;
import com.solnono.veil.tools.view.menu.adapter.NewQAdapter;
import com.solnono.veil.tools.view.menu.minterface.OptionObject;

import java.util.List;

/**
 * Filter panel with one list: tapping a row highlights it and reports it as the choice.
 */
public class FragmentSingle extends BaseMenuFragment {

    private List<OptionObject> mData;
    private NewQAdapter mAdapter;

    /**
     * The list is kept by reference (FilterMenuBar keeps the fragment itself).
     */
    public static BaseMenuFragment newInstance(List<OptionObject> data) {
        FragmentSingle fragment = new FragmentSingle();
        fragment.mData = data;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentFilteLayoutBinding binding = FragmentFilteLayoutBinding.inflate(inflater, container, false);
        // The adapter is rebuilt from the same mData list each time the view is created, so a
        // recreated view shows the same options again.
        mAdapter = new NewQAdapter(getContext(), mData);
        binding.mList.setAdapter(mAdapter);
        binding.mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is set before reporting, so the row is marked even when no listener
                // is attached.
                mAdapter.setPosition(position);
                // The listener comes from BaseMenuFragment and may not be set; in that case the
                // tap only marks the row.
                if (onSelectItemListener != null) {
                    onSelectItemListener.onSelectItemListener(mAdapter.getItem(position));
                }
            }
        });
        return binding.getRoot();
    }
}
