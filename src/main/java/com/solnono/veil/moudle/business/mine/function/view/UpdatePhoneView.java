/*
 * Callbacks used by the phone update presenter to toggle controls by flag and return the updated
 * user.
 */
package com.solnono.veil.moudle.business.mine.function.view;

import com.solnono.veil.db.bean.BaseUserBean;
import com.solnono.veil.global.baseActivity.BaseView;

public interface UpdatePhoneView extends BaseView {
    void refreshView(int flaf,boolean refreash);

    void updateSuccess(BaseUserBean baseUserBean);
}
