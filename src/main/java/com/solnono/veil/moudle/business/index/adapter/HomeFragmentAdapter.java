/*
 * Supplies ViewPager2 pages from a list of title/type pairs chosen by a flag string. Flag "0"
 * gives three tabs (types 0, 1, 2) and flag "1" gives two (types 0, 3); any other flag leaves the
 * list empty, so the pager shows no pages. Each page is a UserListFragment built from its tab's
 * type and title plus the current flag. getTitle and getType fall back to the first entry for an
 * out-of-range position and return null when the list is empty.
 */
package com.solnono.veil.moudle.business.index.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.solnono.veil.moudle.business.index.indexPage.UserListFragment;

import java.util.ArrayList;
import java.util.List;

public class HomeFragmentAdapter extends FragmentStateAdapter {

    private List<TitleType> mTitles;
    private String flag;
    private static final String TAG = "HomeFragmentAdapter";
    public HomeFragmentAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle, String flag) {
        super(fragmentManager, lifecycle);
        mTitles = new ArrayList<>();
        mTitles.clear();
        this.flag = flag;
        setTitles(flag);
    }

    public String getType(int position) {
        // Example: with flag "1" there are two tabs, so position 5 is out of range and yields type
        // "0" from the first entry.
        if (position >= 0 && position < mTitles.size()) {
            return mTitles.get(position).getType();
        }
        if (mTitles.isEmpty()) {
            return null;
        }
        return mTitles.get(0).getType();
    }

    private void setTitles(String flag){
        mTitles.clear();
        // The two checks are separate ifs, but a flag cannot equal both strings, so at most one
        // block adds tabs.
        if ("0".equals(flag)) {
            mTitles.add(new TitleType("热门","0"));
            mTitles.add(new TitleType("新人","1"));
            mTitles.add(new TitleType("认证","2"));
        }
        if ("1".equals(flag)){
            mTitles.add(new TitleType("热门","0"));
            mTitles.add(new TitleType("会员","3"));
        }
    }

    public String getTitle(int position) {
        if (position >= 0 && position < mTitles.size()) {
            return mTitles.get(position).getTitle();
        }
        if (mTitles.isEmpty()) {
            return null;
        }
        return mTitles.get(0).getTitle();
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        // The tab list is rebuilt from the new flag, and fragments created after this call receive
        // that flag.
        this.flag = flag;
        setTitles(flag);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // ViewPager2 asks only for positions below getItemCount(), so no range fallback is applied
        // here, unlike getTitle and getType.
        TitleType titleType = mTitles.get(position);
        return UserListFragment.newInstance(titleType.getType(),titleType.getTitle(),flag);
    }

    @Override
    public int getItemCount() {
        return mTitles.size();
    }

    class TitleType {
        private String title;
        private String type;

        public TitleType(String title, String type) {
            this.title = title;
            this.type = type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
