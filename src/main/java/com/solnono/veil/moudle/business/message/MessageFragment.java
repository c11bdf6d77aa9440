package com.solnono.veil.moudle.business.message;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.google.android.material.tabs.TabLayout;
import com.solnono.veil.databinding.FragmentMessageBinding;
import com.solnono.veil.databinding.TabMessageLayoutBinding;
import com.solnono.veil.db.room.MainAppDatabase;
import com.solnono.veil.global.application.YJApplication;
import com.solnono.veil.moudle.business.message.bean.ContactsBean;
import com.solnono.veil.moudle.business.message.privatemessage.fragmentpage.NewPrivateMessageFragment;
import com.solnono.veil.moudle.business.message.systemmessage.fragmentpage.NewSystemFragment;

/**
 * 消息页面：私信和系统消息两个标签，标签上的红点显示未读数
 */
public class MessageFragment extends Fragment {

    private static final String TAG_PRIVATE = "NewPrivateMessageFragment";
    private static final String TAG_SYSTEM = "NewSystemFragment";
    private static final String KEY_SELECTED = "selected_tab";

    private FragmentMessageBinding mViewBinding;
    private TabMessageLayoutBinding mPrivateTab;
    private TabMessageLayoutBinding mSystemTab;
    private Fragment mPrivateFragment;
    private Fragment mSystemFragment;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mViewBinding = FragmentMessageBinding.inflate(inflater, container, false);
        return mViewBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentManager fm = getChildFragmentManager();
        // After a restore the child fragments are already in the manager, so they are found by tag
        // instead of being added a second time.
        mPrivateFragment = fm.findFragmentByTag(TAG_PRIVATE);
        mSystemFragment = fm.findFragmentByTag(TAG_SYSTEM);
        FragmentTransaction transaction = fm.beginTransaction();
        if (mPrivateFragment == null) {
            mPrivateFragment = new NewPrivateMessageFragment();
            transaction.add(mViewBinding.fragmentMessage.getId(), mPrivateFragment, TAG_PRIVATE);
        }
        if (mSystemFragment == null) {
            mSystemFragment = new NewSystemFragment();
            transaction.add(mViewBinding.fragmentMessage.getId(), mSystemFragment, TAG_SYSTEM);
        }
        transaction.commitNow();

        TabLayout tabLayout = mViewBinding.tabLayout;
        mPrivateTab = TabMessageLayoutBinding.inflate(getLayoutInflater(), tabLayout, false);
        mPrivateTab.tvTabTitle.setText("私信");
        mSystemTab = TabMessageLayoutBinding.inflate(getLayoutInflater(), tabLayout, false);
        mSystemTab.tvTabTitle.setText("系统消息");
        showUnread(mPrivateTab, 0);
        showUnread(mSystemTab, 0);
        int selected = savedInstanceState == null ? 0 : savedInstanceState.getInt(KEY_SELECTED, 0);
        tabLayout.addTab(tabLayout.newTab().setCustomView(mPrivateTab.getRoot()), selected == 0);
        tabLayout.addTab(tabLayout.newTab().setCustomView(mSystemTab.getRoot()), selected == 1);
        showPage(selected);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showPage(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        observeUnread();
    }

    /**
     * Position 0 shows the private messages and 1 the system messages; the other page is only
     * hidden, so it keeps its list and its observers.
     */
    private void showPage(int position) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (position == 1) {
            transaction.hide(mPrivateFragment).show(mSystemFragment);
        } else {
            transaction.hide(mSystemFragment).show(mPrivateFragment);
        }
        transaction.commitAllowingStateLoss();
    }

    private void observeUnread() {
        String userId = YJApplication.getInstance().getSp().getUserId();
        MainAppDatabase database = MainAppDatabase.getInstance(getContext());
        // The private count is the sum of the per-contact unread counts of the conversation list,
        // the same query the private page shows.
        PagedList.Config config = new PagedList.Config.Builder().setPageSize(100).setInitialLoadSizeHint(100).build();
        new LivePagedListBuilder<>(database.getContacts().getAllContacts3(userId, ""), config).build()
                .observe(getViewLifecycleOwner(), contacts -> {
                    int count = 0;
                    if (contacts != null) {
                        // Rows not loaded yet are null placeholders and are skipped.
                        for (ContactsBean bean : contacts) {
                            if (bean != null) {
                                count += bean.getMsgUnCount();
                            }
                        }
                    }
                    showUnread(mPrivateTab, count);
                });
        // SUM over no rows gives null, which counts as no unread messages.
        database.getSysMgDao().getUnreadCount(userId).observe(getViewLifecycleOwner(), count ->
                showUnread(mSystemTab, count == null ? 0 : count));
    }

    /**
     * The red dot shows the count when there is one; otherwise it is INVISIBLE, so both tabs keep
     * the same height.
     */
    private void showUnread(TabMessageLayoutBinding tab, int count) {
        if (tab == null) {
            return;
        }
        if (count > 0) {
            tab.tvTabRed.setText(String.valueOf(count));
            tab.tvTabRed.setVisibility(View.VISIBLE);
        } else {
            tab.tvTabRed.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mViewBinding != null) {
            outState.putInt(KEY_SELECTED, mViewBinding.tabLayout.getSelectedTabPosition());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mViewBinding = null;
        mPrivateTab = null;
        mSystemTab = null;
    }
}
