/*
 * Shows a paid-unlock prompt for one of three actions (photo, chat or activity posting) with two
 * ways to proceed: a privilege button and a pay button showing the price. newInstance packs the
 * user, the price text, the type and a name into the arguments. onActivityCreated reads them and
 * sets the title by type. getPrivileges then uses sex, together with vip or certification, to
 * decide whether the privilege button opens an upgrade screen or spends a privilege. Clicks become
 * numeric codes sent to an optional listener, and each click ends with dismiss.
 */
package com.solnono.veil.tools.view.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solnono.veil.R;
import com.solnono.veil.databinding.DialogPayChatTipsBinding;
import com.solnono.veil.db.bean.BaseUserBean;
import com.solnono.veil.moudle.business.mine.function.AuthenticationActivity;
import com.solnono.veil.moudle.business.mine.function.MemberActivity;
import com.solnono.veil.tools.interfaceListener.OnBottomMenuClickListener;

/**
 * 付费聊天弹窗
 */
public class PayChatTipsDialog extends BaseDialogFragment<DialogPayChatTipsBinding> implements View.OnClickListener {
    private static final String TAG = "PayChatTipsDialog";
    public static final int TYPE_PHOTO = 1;//相册
    public static final int TYPE_CHAT = 2;//聊天
    public static final int TYPE_ACTIVITY = 3;//发布活动

    /**
     * Read from the arguments in onActivityCreated, with TYPE_PHOTO as the default when absent;
     * onClick uses it to choose which codes to send.
     */
    private int type;
    /**
     * One entry under "PayChatTipsDialog": an activity class when an upgrade is needed, or null
     * when the user can spend a privilege directly.
     */
    private ArrayMap<String,Class> arrayMap;
    private OnBottomMenuClickListener bottomMenuClickListener;

    @Override
    protected DialogPayChatTipsBinding getViewBind(LayoutInflater inflater, ViewGroup container) {
        return DialogPayChatTipsBinding.inflate(inflater,container,false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_pay_chat_tips;
    }
    public static PayChatTipsDialog newInstance(BaseUserBean baseChatUserBean, String payChatMonery, int type,String name) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("userBean",baseChatUserBean);
        bundle.putString("payChatMonery",payChatMonery);
        bundle.putInt("type",type);
        bundle.putString("name",name);
        PayChatTipsDialog fragment = new PayChatTipsDialog();
        fragment.setArguments(bundle);
        return fragment;
    }



    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getArguments() == null) {
            dismiss();
        }else {
            BaseUserBean userBean = (BaseUserBean) getArguments().getSerializable("userBean");
            if (userBean==null) {
                dismiss();
            } else {

                mViewBinding.tvTipsPrivileges.setOnClickListener(this);
                mViewBinding.tvTipsMonery.setOnClickListener(this);
                mViewBinding.flyCloseRoot.setOnClickListener(this);
              // The title checks are independent; a type other than 1, 2 or 3 keeps the layout's
              // default title.
              type = getArguments().getInt("type",1);
               if  (type== TYPE_CHAT) {
                   mViewBinding.tvTipsTitle.setText("是否与Ta私聊，同时会解锁Ta的社交账号哦!");
               }
                if  (type== TYPE_ACTIVITY) {
                    mViewBinding.tvTipsTitle.setText("发布活动");
                }
                if  (type== TYPE_PHOTO) {
                    String string =  getArguments().getString("name");
                    mViewBinding.tvTipsTitle.setText(getString(R.string.string_user_photo,string));
                }
               // The map must exist before getPrivileges runs, because that method writes into it.
               arrayMap = new ArrayMap<>();
               getPrivileges(userBean);
                String payChatMonery = getArguments().getString("payChatMonery");
                // The price arrives as a ready-made string and is inserted into the pay button
                // text.
                mViewBinding.tvTipsMonery.setText(getString(R.string.string_user_pay_monery,payChatMonery));
            }
        }
    }

    public void setBottomMenuClickListener(OnBottomMenuClickListener bottomMenuClickListener) {
        this.bottomMenuClickListener = bottomMenuClickListener;
    }

    /**
     * Sex 0 is checked against vip and any other sex against certification. A value of 1 stores
     * null, so a click spends a privilege; any other value stores the upgrade screen. For example,
     * sex 1 with certification 0 maps to AuthenticationActivity.
     */
    public void getPrivileges(BaseUserBean userBean) {
        if (userBean.getSex()==0) {
            if (userBean.getVip()==1) {
                    arrayMap.put("PayChatTipsDialog", null);
                mViewBinding.tvTipsPrivileges.setText("您已是会员,使用一次特权");
            } else {
                arrayMap.put("PayChatTipsDialog", MemberActivity.class);
                mViewBinding.tvTipsPrivileges.setText("成为会员，免费解锁");

            }
        }else {
            if (userBean.getCertification()==1) {
                arrayMap.put("PayChatTipsDialog", null);
                mViewBinding.tvTipsPrivileges.setText("您已认证,使用一次特权");

            } else {
                arrayMap.put("PayChatTipsDialog", AuthenticationActivity.class);
                mViewBinding.tvTipsPrivileges.setText("请您认证，免费解锁");

            }
        }
    }

    @Override
    public void onDestroyView() {
        if (arrayMap!=null) {
            arrayMap.clear();
            arrayMap = null;
        }
        // The listener is released along with the view, so a caller must set it again before it
        // can receive clicks from a recreated view.
        bottomMenuClickListener=null;
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tvTipsPrivileges:
                // An upgrade target is opened as an activity. With null, the privilege is spent by
                // sending codes by type: 9 for chat, 11 and then 13 for photo, and 13 for
                // activity.
                if (arrayMap.get("PayChatTipsDialog") != null) {
                    startActivity(new Intent(getContext(), arrayMap.get("PayChatTipsDialog")));
                } else {
                    // Without a listener nothing can be reported, so the dialog only closes; the
                    // return skips the shared dismiss at the end.
                    if (bottomMenuClickListener == null) {
                        dismiss();
                        return;
                    } else {
                        if (type== TYPE_CHAT) {
                            bottomMenuClickListener.onBottomMenuClickListener(9);
                        }
                        if (type== TYPE_PHOTO) {
                            bottomMenuClickListener.onBottomMenuClickListener(11);
                        }
                        if  (type== TYPE_PHOTO || type== TYPE_ACTIVITY) {
                            bottomMenuClickListener.onBottomMenuClickListener(13);
                        }
                    }
                }
                break;
            case R.id.tvTipsMonery:
                if (bottomMenuClickListener == null) {
                    dismiss();
                    return;
                } else {
                    // Paying sends 14 for activity and 10 for chat.
                    switch (type) {
                        case TYPE_PHOTO:
                            bottomMenuClickListener.onBottomMenuClickListener(12);
                        case TYPE_ACTIVITY:
                            bottomMenuClickListener.onBottomMenuClickListener(14);
                            break;
                        case TYPE_CHAT:
                            bottomMenuClickListener.onBottomMenuClickListener(10);
                            break;
                    }
                }
                break;
        }
        // Reached by every path that did not return early, including after the upgrade screen has
        // been started.
        dismiss();
    }
}
