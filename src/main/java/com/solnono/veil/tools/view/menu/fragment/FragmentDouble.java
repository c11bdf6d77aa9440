/*
 * Builds a two-list filter panel: the left list shows the options passed to newInstance, and the
 * right list is refilled from the children of whichever left item was tapped. Every choice goes
 * through select to the onSelectItemListener inherited from BaseMenuFragment. newInstance has to
 * be used so that mData is set before onCreateView builds the left adapter from it.
 */
package com.solnono.veil.tools.view.menu.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solnono.veil.databinding.FragmentDoubleLayoutBinding;
import com.solnono.veil.tools.view.menu.adapter.BaseMenuFragment;
import com.solnono.veil.tools.view.menu.adapter.NewQAdapter;
import com.solnono.veil.tools.view.menu.bean.MenuCityBean;
import com.solnono.veil.tools.view.menu.minterface.OptionObject;

import java.util.List;

/**
 * Two-level filter panel (province, then city). Tapping a left row fills the right list with its
 * children; an entry without children (such as the "no limit" one) is reported at once. Tapping a
 * right row reports it.
 */
public class FragmentDouble extends BaseMenuFragment {

    private List<OptionObject> mData;
    private NewQAdapter mLeftAdapter;
    private NewQAdapter mRightAdapter;

    /**
     * The list is kept by reference (FilterMenuBar keeps the fragment itself).
     */
    public static BaseMenuFragment newInstance(List<OptionObject> data) {
        FragmentDouble fragment = new FragmentDouble();
        fragment.mData = data;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentDoubleLayoutBinding binding = FragmentDoubleLayoutBinding.inflate(inflater, container, false);
        // Both adapters are rebuilt each time the view is created. The right adapter is made
        // without data, so the city list is empty until a province is tapped.
        mLeftAdapter = new NewQAdapter(getContext(), mData);
        mRightAdapter = new NewQAdapter(getContext());
        binding.mLeftListView.setAdapter(mLeftAdapter);
        binding.mRightListView.setAdapter(mRightAdapter);
        binding.mLeftListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mLeftAdapter.setPosition(position);
                OptionObject item = mLeftAdapter.getItem(position);
                // Only a MenuCityBean can carry children. Any other OptionObject in the left list
                // is treated as a leaf and reported straight away.
                List<MenuCityBean> children = item instanceof MenuCityBean ? ((MenuCityBean) item).getCity() : null;
                // Each left tap swaps the right list's rows, so -1 is passed first; that way no
                // right position from the previous province carries over to the new rows.
                mRightAdapter.setPosition(-1);
                if (children != null && !children.isEmpty()) {
                    mRightAdapter.setData(children);
                } else {
                    // For a leaf, such as the getBuxian entry whose city is null, the right list
                    // is emptied and the left item itself is the choice.
                    mRightAdapter.setData(null);
                    select(item);
                }
            }
        });
        binding.mRightListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mRightAdapter.setPosition(position);
                // A right tap reports the city alone, not its province, so the screen only sees
                // the city's title and value.
                select(mRightAdapter.getItem(position));
            }
        });
        return binding.getRoot();
    }

    /**
     * The listener may be unset; then taps still update the lists but nothing is reported.
     */
    private void select(OptionObject object) {
        if (onSelectItemListener != null) {
            onSelectItemListener.onSelectItemListener(object);
        }
    }
}
