/*
 * Default no-op view callbacks, so presenters can call any of them whatever a screen chooses to
 * override.
 */
package com.solnono.veil.global.baseActivity;

import com.solnono.veil.db.bean.ApiResponse;
import com.solnono.veil.db.bean.BaseUserBean;

/**
 * 通用的Activity Fragment api
 */
public interface BaseView {

    default void loading() {
    }

    default void dismiss() {
    }

    default void loadMyUserBean(BaseUserBean myUserBean) {
    }

    default void showError(ApiResponse apiResponse) {
    }

}
