/*
 * Callback that delivers the tapped share red-packet tier bean.
 */
package com.solnono.veil.moudle.business.share.interfaces;

import com.solnono.veil.db.bean.ShareRedMoneryNumBean;

public interface OnShareItemClickListener {
    void OnItemClickListener(ShareRedMoneryNumBean redMoneryNumBean);
}
