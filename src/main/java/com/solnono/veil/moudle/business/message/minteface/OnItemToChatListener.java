package com.solnono.veil.moudle.business.message.minteface;

import com.solnono.veil.moudle.business.message.bean.ContactsBean;

/**
 * Clicks on a conversation row: a tap opens the chat, a long press asks to delete the contact.
 */
public interface OnItemToChatListener {

    void onItemToChatListener(ContactsBean bean, int position);

    void onDeleteContactListener(ContactsBean bean);

}
