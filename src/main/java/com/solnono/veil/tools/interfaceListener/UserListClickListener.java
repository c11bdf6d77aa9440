/*
 * Callback that receives the clicked view, its list position and its UserListBean.
 */
package com.solnono.veil.tools.interfaceListener;

import android.view.View;

import com.solnono.veil.db.bean.UserListBean;

public interface UserListClickListener {

    void OnItemClickListener(View view, int position, UserListBean bean);

}
