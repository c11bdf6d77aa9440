package com.solnono.veil.moudle.business.message.presenter;

import android.util.Log;

import com.solnono.veil.db.bean.ApiResponse;
import com.solnono.veil.db.bean.ContactsEntity;
import com.solnono.veil.global.baseActivity.BasePresenter;
import com.solnono.veil.moudle.business.message.view.NewMessageView;

import java.util.List;

/**
 * 私信联系人的备份与恢复
 */
public class NewMessagePresenter extends BasePresenter<NewMessageView> {

    private static final String TAG = "NewMessagePresenter";

    /**
     * Sends the contact list, already turned into a JSON array (or "" for none), to the server.
     * The reply only goes through filterData, so failures and an expired login are handled there.
     */
    public void uploadContacts(String data) {
        mApi.uploadContacts(data).observe(getOwner(), response -> {
            Object result = filterData((ApiResponse) response);
            Log.i(TAG, "uploadContacts: " + result);
        });
    }

    /**
     * Fetches the contacts stored on the server. The view is called even when the list is null,
     * so it can always stop its refresh indicator.
     */
    public void getNetContacts() {
        mApi.getNetContacts().observe(getOwner(), response -> {
            List<ContactsEntity> contacts = filterData(response);
            if (mView != null) {
                mView.showNetContacts(contacts);
            }
        });
    }
}
