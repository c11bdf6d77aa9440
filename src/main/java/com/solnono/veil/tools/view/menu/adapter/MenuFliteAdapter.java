/*
 * A plain BaseMenuAdapter that stores the constructor's values and returns them unchanged.
 */
package com.solnono.veil.tools.view.menu.adapter;

import com.solnono.veil.tools.view.menu.minterface.OptionObject;
import com.solnono.veil.tools.view.menu.minterface.OptionTitleInterface;

import java.util.List;

public class MenuFliteAdapter implements BaseMenuAdapter {

    private  String key;
    private int mType;
    private OptionTitleInterface mTitleInterface;
    private List<? extends OptionObject> mData;


    /**
     * With cType 1, FilterMenuBar shows a FragmentSingle, and with any other value a
     * FragmentDouble. The key is passed back with each chosen option, and the list is kept by
     * reference, not copied.
     */
    public MenuFliteAdapter(int cType, String key, OptionTitleInterface mTitleInterface, List<? extends OptionObject> mData) {
        this.mType = cType;
        this.key = key;
        this.mData = mData;
        this.mTitleInterface = mTitleInterface;
    }

    @Override
    public int getType() {
        return mType;
    }

    @Override
    public OptionTitleInterface getTitle() {
        return mTitleInterface;
    }

    @Override
    public List<? extends OptionObject> getDatas() {
        return mData;
    }

    @Override
    public String getKey() {
        return key;
    }
}
