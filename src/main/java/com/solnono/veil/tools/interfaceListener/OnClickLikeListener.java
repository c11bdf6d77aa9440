/*
 * Implementers must provide both this like callback and the inherited item-click method.
 */
package com.solnono.veil.tools.interfaceListener;

import com.solnono.veil.db.bean.UserListBean;

/**
 * 点赞的监听
 */
public interface OnClickLikeListener extends UserListClickListener {

    void onClickLikeListener(int position, UserListBean likeBean);

}
