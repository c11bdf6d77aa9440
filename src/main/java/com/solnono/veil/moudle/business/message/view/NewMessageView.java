/*
 * View callback that receives a contacts list; implementors override it, and the default does
 * nothing.
 */
package com.solnono.veil.moudle.business.message.view;

import com.solnono.veil.db.bean.ContactsEntity;
import com.solnono.veil.global.baseActivity.BaseView;

import java.util.List;

public interface NewMessageView extends BaseView {

    default void showNetContacts(List<ContactsEntity> listBeans) {

    }

}
