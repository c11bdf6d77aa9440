/*
 * Callback that receives a position and its FriendBean, without any view.
 */
package com.solnono.veil.tools.interfaceListener;

import com.solnono.veil.db.bean.FriendBean;

public interface FriendObjectOnClickListener {

    void OnItemClickListener(int position, FriendBean bean);

}
