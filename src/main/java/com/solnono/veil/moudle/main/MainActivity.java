/*
 * Hosts the four main tabs in fragmentGroup, with the bottom menu built at run time and each
 * item's order used as the tab index. selectTab clamps an index and syncs the menu, while showTab
 * hides the other created fragments and adds or shows the chosen one in a single commitNow
 * transaction, recording it in mPosition. The starting position comes from the Intent on a fresh
 * start and from the saved state after recreation; onNewIntent changes it when the activity is
 * reused. onCreate also starts the chat login on the shared background pool.
 */
package com.solnono.veil.moudle.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomnavigation.LabelVisibilityMode;
import com.solnono.veil.databinding.ActivityMainBinding;
import com.solnono.veil.global.application.YJApplication;
import com.solnono.veil.global.baseActivity.MyBaseActivity;
import com.solnono.veil.global.push.JPushUtils;
import com.solnono.veil.global.smack.smackManager.XmppManager;
import com.solnono.veil.moudle.business.find.findPage.FindFragment;
import com.solnono.veil.moudle.business.index.indexPage.IndexFragment;
import com.solnono.veil.moudle.business.message.MessageFragment;
import com.solnono.veil.moudle.business.mine.minePage.MineFragment;
import com.solnono.veil.tools.auxTools.AppExecutorsUtils;
import com.solnono.veil.tools.auxTools.MmkvUtils;
import com.solnono.veil.tools.net.helper.ServerHelper;

/**
 * 主页面：首页、发现、消息、我的四个标签，由底部导航和 "position" 参数切换。
 * Once the user is in, it logs in to chat, sets the first push alias and reports the online time.
 */
public class MainActivity extends MyBaseActivity {

    /**
     * The titles double as fragment tags, so their order fixes both the tab index and the tag a
     * restored fragment is found by.
     */
    private static final String[] TITLES = {"首页", "发现", "消息", "我的"};
    private static final String KEY_POSITION = "position";
    /** ServerHelper request code of the online-time report */
    private static final int LOGIN_TIME = 1;

    private ActivityMainBinding mViewBinding;
    /**
     * Index i holds tab i's fragment, or null until that tab is first shown.
     */
    private final Fragment[] mFragments = new Fragment[TITLES.length];
    /**
     * -1 means nothing is shown yet, so the first showTab never takes its early return.
     */
    private int mPosition = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewBinding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(mViewBinding.getRoot());

        Menu menu = mViewBinding.mBottomNavigationView.getMenu();
        // The items' views take the item ids as view ids, so the ids come from the same counter as
        // other generated view ids (a filter bar's overlay) and never equal one of them; the
        // order is the tab position.
        for (int i = 0; i < TITLES.length; i++) {
            menu.add(Menu.NONE, View.generateViewId(), i, TITLES[i]);
        }
        mViewBinding.mBottomNavigationView.setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
        mViewBinding.mBottomNavigationView.setOnNavigationItemSelectedListener(item -> {
            // getOrder returns the i passed to menu.add, mapping the item back to its tab index.
            showTab(item.getOrder());
            return true;
        });

        // Fragments the system restored are found again by tag instead of being added twice.
        FragmentManager fm = getSupportFragmentManager();
        for (int i = 0; i < TITLES.length; i++) {
            mFragments[i] = fm.findFragmentByTag(TITLES[i]);
        }
        // Saved state wins over the Intent, so after a rotation the user stays on the tab they
        // were on, not the one the Intent named.
        int position = savedInstanceState == null ? getIntent().getIntExtra(KEY_POSITION, 0) : savedInstanceState.getInt(KEY_POSITION, 0);
        selectTab(position);

        String userId = YJApplication.getInstance().getSp().getUserId();
        // The alias is set only while MMKV holds nothing under "Alias3".
        if (TextUtils.isEmpty(MmkvUtils.getInstance().getString("Alias3"))) {
            JPushUtils.setAliasAndTags(this, userId);
        }
        // Runs off the main thread on the shared pool; connAdnLogin and then login are called with
        // the same user id.
        new AppExecutorsUtils().getDiskIO().execute(() -> {
            XmppManager xmppManager = XmppManager.getInstance();
            xmppManager.connAdnLogin(userId);
            xmppManager.login(userId);
        });
        new ServerHelper(this, this).loginTime(LOGIN_TIME);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without the extra the current tab stays; an out-of-range value is turned into 0 by
        // selectTab.
        if (intent.hasExtra(KEY_POSITION)) {
            selectTab(intent.getIntExtra(KEY_POSITION, 0));
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_POSITION, mPosition);
    }

    private void selectTab(int position) {
        // E.g. 7 or -1 both become 0, the home tab.
        if (position < 0 || position >= TITLES.length) {
            position = 0;
        }
        // Selecting the bottom item calls the listener, which shows the tab.
        mViewBinding.mBottomNavigationView.setSelectedItemId(mViewBinding.mBottomNavigationView.getMenu().getItem(position).getItemId());
        // Called directly as well, because reselecting an already checked item does not call the
        // selection listener; when the listener did run, this call returns early on mPosition.
        showTab(position);
    }

    private void showTab(int position) {
        // The early return keeps a reselect, or the second call from selectTab, from running
        // another transaction.
        if (position == mPosition) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < mFragments.length; i++) {
            // Only fragments already created are hidden; e.g. first going from tab 0 to tab 2
            // hides 0 and adds 2, leaving 1 and 3 null.
            if (mFragments[i] != null && i != position) {
                transaction.hide(mFragments[i]);
            }
        }
        if (mFragments[position] == null) {
            mFragments[position] = newTab(position);
            transaction.add(mViewBinding.fragmentGroup.getId(), mFragments[position], TITLES[position]);
        } else {
            transaction.show(mFragments[position]);
        }
        // commitNow applies the change before returning, so the fragment manager already matches
        // mPosition when the next line sets it.
        transaction.commitNow();
        mPosition = position;
    }

    private Fragment newTab(int position) {
        // Any position other than 1, 2 or 3 gets the home fragment; selectTab has already limited
        // it to 0 to 3.
        switch (position) {
            case 1:
                return new FindFragment();
            case 2:
                return new MessageFragment();
            case 3:
                return new MineFragment();
            default:
                return new IndexFragment();
        }
    }
}
