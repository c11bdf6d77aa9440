/*
 * Declares the callback the presenter uses to deliver a loaded user list together with its prompt
 * text.
 */
package com.solnono.veil.moudle.business.index.indexPage.view;

import com.solnono.veil.db.bean.UserListBean;
import com.solnono.veil.global.baseActivity.BaseView;

import java.util.List;

public interface UserListView extends BaseView{
    void initUserList(List<UserListBean> list,String prompt);
}
