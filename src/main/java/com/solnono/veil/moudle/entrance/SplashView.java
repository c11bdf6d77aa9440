/*
 * Receives the user returned by a successful automatic login.
 */
package com.solnono.veil.moudle.entrance;

import com.solnono.veil.db.bean.BaseUserBean;
import com.solnono.veil.global.baseActivity.BaseView;

public interface SplashView extends BaseView {
    void loginSuccess(BaseUserBean bean);
}
