/*
 * Shows the settings for a chat with one user, whose id comes from the "userId" string extra. On
 * creation it asks ServerHelper for that user's profile with request code 1086 and reads the local
 * contact row to set the pin toggle. Replies come back through onSuccess, which branches on the
 * request code: 1086 fills the header views, 14 opens the user detail screen and 1032 applies a
 * new remark (mark) here, in the local store, over EventBus and by broadcast. Clearing history and
 * deleting the contact share DeleteContactDialog. The pin toggle is written to the database only
 * in onPause, and only when it differs from the cached tempChecked.
 */
package com.solnono.veil.moudle.business.chat.chatpage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.fastjson.JSON;
import com.solnono.veil.R;
import com.solnono.veil.db.bean.EventBusModel;
import com.solnono.veil.db.bean.MarkUpdateBean;
import com.solnono.veil.db.bean.UserInfoBean;
import com.solnono.veil.db.bean.UserListBean;
import com.solnono.veil.db.room.MainAppDatabase;
import com.solnono.veil.global.baseActivity.MyBaseActivity;
import com.solnono.veil.global.logger.YJLog;
import com.solnono.veil.global.sharedpreferences.YJSharedPreferences;
import com.solnono.veil.moudle.business.index.function.userinfo.AnoymousActivity;
import com.solnono.veil.moudle.business.index.function.userinfo.UserDetailsActivity;
import com.solnono.veil.moudle.business.index.indexPage.UserListFragment;
import com.solnono.veil.moudle.business.message.bean.ContactsBean;
import com.solnono.veil.moudle.business.message.utils.ChatHelp;
import com.solnono.veil.tools.auxTools.GlideUtil;
import com.solnono.veil.tools.auxTools.GsonUtils;
import com.solnono.veil.tools.auxTools.StringUtil;
import com.solnono.veil.tools.auxTools.ToastUtils;
import com.solnono.veil.tools.auxTools.YJUtils;
import com.solnono.veil.tools.net.helper.ServerHelper;
import com.solnono.veil.tools.view.dialog.DeleteContactDialog;

import org.greenrobot.eventbus.EventBus;

public class ChatSettingActivity extends MyBaseActivity implements View.OnClickListener {

    private static final String TAG = "ChatSettingActivity";
    private ImageView ivBack;
    private ImageView ivHead;
    private ImageView ivxb;
    private ImageView ivMember;
    private ImageView ivRz;
    private TextView tvClearMessage;
    private TextView tvReport;
    private TextView tvUserName;
    private TextView tvNickName;
    private View llDeleteUser;
    private MainAppDatabase mDataBase;
    private YJSharedPreferences yjp;
    /**
     * Replaced in onCreate by getStringExtra, which returns null when the extra is absent, so
     * every use first runs an emptiness check.
     */
    private String userId = "";
    private int mUserid;
    /**
     * Stays null until the 1086 reply is parsed; the remark dialog checks for null before
     * prefilling and before sending.
     */
    private UserInfoBean userInfoBean = null;
    private Context mContext;
    private ToggleButton mToggleButton;
    private boolean tempChecked;//缓存置顶是否改变
    private View contUserInfoRoot;
    /**
     * Local contact row loaded in listener(). It stays null when either id is empty or no row
     * matches, and then onPause saves no pin change.
     */
    private ContactsBean contactsBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_chat_setting);
        yjp = new YJSharedPreferences(this);
        userId = getIntent().getStringExtra("userId");
        YJLog.i("info", "userId==========" + userId);
        ivBack = (ImageView) findViewById(R.id.iv_back);
        ivHead = (ImageView) findViewById(R.id.iv_head);
        ivxb = (ImageView) findViewById(R.id.iv_xb);
        ivMember = (ImageView) findViewById(R.id.iv_vip);
        ivRz = (ImageView) findViewById(R.id.iv_rz);
        tvClearMessage = (TextView) findViewById(R.id.tv_clear_message);
        tvReport = ((TextView) this.findViewById(R.id.tv_report));
        tvUserName = ((TextView) this.findViewById(R.id.tv_user_name));
        tvNickName = ((TextView) this.findViewById(R.id.tv_nick_name));
        llDeleteUser = this.findViewById(R.id.ll_delete_user);
        mToggleButton = this.findViewById(R.id.tb_wz);

        contUserInfoRoot = findViewById(R.id.contUserInfoRoot);

        mDataBase = MainAppDatabase.getInstance(this);

        ivBack.setOnClickListener(this);
        ivHead.setOnClickListener(this);
        llDeleteUser.setOnClickListener(this);
        tvClearMessage.setOnClickListener(this);
        tvReport.setOnClickListener(this);
        // When validateInternet() is false the profile request is skipped, userInfoBean stays
        // null, and a remark entered later is not sent.
        if (validateInternet()) {
            getChatInfo(userId, 1086);
        }
        // Runs after the views are bound, because it sets the toggle and registers a click on
        // contUserInfoRoot.
        listener();
    }



    private void getUserInfoByid() {
        if (mUserid == 0) {
            ToastUtils.showShort("用户id不正确");
            return;
        }

    }

    private void getChatInfo(String userId, int requestCode) {
        ServerHelper serverHelper = new ServerHelper(this, this);
        serverHelper.getChatInfo(userId, requestCode);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.iv_head:
                if (StringUtil.isEmpty(userId)) {
                    return;
                }
                // The reply to request code 14 is handled in onSuccess, which opens
                // UserDetailsActivity with the parsed user.
                ServerHelper serverHelper = new ServerHelper(this, this);
                serverHelper.getInfo2(userId, 14);
                break;
            case R.id.tv_clear_message:
                //清除聊天内容
                showDeleteOrClearDialog(1);
                break;
            case R.id.tv_report:
                //举报

                shownReportDialog(mContext);
                break;
            case R.id.ll_delete_user:
                //删除用户
                showDeleteOrClearDialog(0);
                break;
        }
    }

    /**
     * Type 1 clears the chat messages and type 0 deletes the contact, as the onClick call sites
     * pass them. The dialog shows the name currently in tvUserName, which is the remark or the
     * nickname once the 1086 reply has arrived.
     */
    private void showDeleteOrClearDialog(int type) {
        if (StringUtil.isEmpty(userId)) {
            return;
        }
        if (StringUtil.isEmpty(yjp.getUserId())) {
            return;
        }
        if (StringUtil.isEmpty(userId)) {
            return;
        }

        DeleteContactDialog contactDialog = DeleteContactDialog.newInstance(userId, tvUserName.getText().toString(), type);
        contactDialog.setmOnTipsConfirmListener(() -> {
            //通知改好友信息(包括删除好友和删除聊天记录)
            setResult(RESULT_OK);
            finish();
        });
        contactDialog.show(getSupportFragmentManager(), DeleteContactDialog.class.getSimpleName());
    }

    @Override
    protected void onDestroy() {
        ivBack = null;
        ivHead = null;
        ivxb = null;
        ivRz = null;
        tvClearMessage = null;
        tvReport = null;
        super.onDestroy();
    }

    /**
     * Copies every extra from the given intent, so the caller must put "userId" on it as a String
     * for onCreate to read it.
     */
    public static void StartChatSettingActivity(Context context, Intent intent) {
        Intent starter = new Intent(context, ChatSettingActivity.class);
        starter.putExtras(intent);
        context.startActivity(starter);
    }

    private void listener() {
        // Registered before the guards below, so the remark dialog still opens when no contact row
        // exists.
        contUserInfoRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                YJLog.i("info", "hk1================");
                ChatSettingActivity.this.shownRemarkDialog();
            }
        });


        if (StringUtil.isEmpty(userId)) {
            return;
        }
        if (StringUtil.isEmpty(yjp.getUserId())) {
            return;
        }
        if (StringUtil.isEmpty(userId)) {
            return;
        }
        // Looks up the contact by the chat id; a null result leaves the toggle in its layout
        // default and turns off pin saving.
        contactsBean = mDataBase.getContacts().queryByCharId(userId);
        if (contactsBean == null) {
            return;
        }

        //设置置顶按钮状态
        if (ChatHelp.isTop(contactsBean.getTheTopTime())) {
            mToggleButton.setChecked(true);
        } else {
            mToggleButton.setChecked(false);
        }

        //临时缓存否否改变了置顶状态
        tempChecked = mToggleButton.isChecked();

    }


    @Override
    public void onSuccess(String data, int requestCode) {
        super.onSuccess(data, requestCode);
        switch (requestCode) {
            case 1032:
                //设置备注成功
                Toast.makeText(this, "修改备注成功", Toast.LENGTH_SHORT).show();

                try {
                    // The remark reply is parsed with fastjson. Any exception from parsing, the
                    // store update or the view updates is printed, and the rest of this branch is
                    // skipped.
                    MarkUpdateBean markUpdateBean = JSON.parseObject(data, MarkUpdateBean.class);
                    String mark_value = markUpdateBean.getMark();
                    //更新数据库昵称

                    ChatHelp.updateUserName(markUpdateBean.getMarkId(), markUpdateBean.getMark());

                    Toast.makeText(mContext, "修改备注成功", Toast.LENGTH_SHORT).show();
                    //修改左侧备注
                    if (!YJUtils.isBlankOrNull(mark_value)) {
                        tvUserName.setText(mark_value);
                        tvNickName.setText("昵称： " + userInfoBean.getNickName());
                        tvNickName.setClickable(false);
                        //通知刷新备注
                        EventBus.getDefault().post(new EventBusModel(UserListFragment.class, 1315, markUpdateBean.getMark()));

                        //广播新的备注
                        Intent intent = new Intent();
                        // Other receivers get the new remark under the "mark" extra.
                        intent.setAction("com.yunjin.panduola.chat.nick.name");
                        intent.putExtra("mark", mark_value);
                        mContext.sendBroadcast(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case 1086:
                //聊天设置页面用户信息
                YJLog.i("info", "data_setting=============" + data);
                // The profile reply is parsed with Gson. The header image address is built by
                // appending the header image id as the id query parameter.
                userInfoBean = GsonUtils.getInstance().fromJson(data, UserInfoBean.class);
                String address = "http://media.example/imageServer/app/common/image/get?id=" + userInfoBean.getHeaderImgId();
                GlideUtil.getInstance().loadRoundImage(context, ivHead, address);

                // With a remark, the remark becomes the title and the nickname line is not
                // clickable. Without one, the nickname is the title and the second line becomes a
                // clickable "设置备注" prompt.
                if (!YJUtils.isBlankOrNull(userInfoBean.getRemark())) {
                    tvUserName.setText(userInfoBean.getRemark());
                    tvNickName.setText("昵称：" + userInfoBean.getNickName());
                    tvNickName.setClickable(false);
                } else {
                    tvUserName.setText(userInfoBean.getNickName());
                    tvNickName.setText("设置备注");
                    tvNickName.setClickable(true);
                }

                // Only sex values 0 and 1 set an icon; any other value keeps the background
                // already there.
                if (userInfoBean.getSex() == 0) {
                    ivxb.setBackground(context.getResources().getDrawable(R.mipmap.nan));
                } else if (userInfoBean.getSex() == 1) {
                    ivxb.setBackground(context.getResources().getDrawable(R.mipmap.nv));
                }

                // The VIP badge shows only for value 1; 0 and 2 hide it, and any other value keeps
                // the layout default.
                if (userInfoBean.getVip() == 0) {
                    ivMember.setVisibility(View.GONE);
                } else if (userInfoBean.getVip() == 1) {
                    ivMember.setVisibility(View.VISIBLE);
                } else if (userInfoBean.getVip() == 2) {
                    ivMember.setVisibility(View.GONE);
                }

                // The certification badge shows for 1 and hides for 0; any other value leaves it
                // unchanged.
                if (userInfoBean.getCertification() == 0) {
                    ivRz.setVisibility(View.GONE);
                } else if (userInfoBean.getCertification() == 1) {
                    ivRz.setVisibility(View.VISIBLE);
                }

                break;
            case 14:
                UserListBean userListBean = GsonUtils.getInstance().fromJson(data, UserListBean.class);
                Intent intent = new Intent(this, UserDetailsActivity.class);
                // Passing the bean as an extra compiles only because UserListBean is Serializable
                // or Parcelable.
                intent.putExtra("userListBean", userListBean);
                startActivity(intent);
                break;
        }
    }

    private void shownRemarkDialog() {
        // The dialog is shown before its window is changed, so setContentView below replaces the
        // AlertDialog's own content with dialog_remark.
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        // Clearing these two flags lets the EditText take focus and input from the soft keyboard,
        // and the SOFT_INPUT_STATE_VISIBLE mode asks for the keyboard to open.
        dialog.getWindow().clearFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        // Back presses and outside taps do not close it; only ry_sure or ry_close do.
        dialog.setCancelable(false);
        dialog.getWindow()
                .setBackgroundDrawableResource(android.R.color.transparent);
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_remark);

        EditText etContent = window.findViewById(R.id.et_content);

        if (userInfoBean != null) {
            String remark = userInfoBean.getRemark();
            //回显已有的备注
            if (!TextUtils.isEmpty(remark)) {
                etContent.setText(remark);
                // Moves the cursor to the end of the prefilled remark.
                etContent.setSelection(remark.length());
            }
        }
        RelativeLayout rySure = window.findViewById(R.id.ry_sure);
        RelativeLayout ryClose = window.findViewById(R.id.ry_close);
        rySure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Trimmed before sending; an empty remark is still sent when the checks below
                // pass.
                String remarkName = etContent.getText().toString().trim();
                if (validateInternet() && userInfoBean != null) {
                    // Sends the numeric id from the profile reply, not the userId extra, and the
                    // reply arrives in onSuccess under 1032.
                    setMark(userInfoBean.getId(), remarkName, 1032);
                }
            }
        });
        ryClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
    }

    private void setMark(int userId, String mark, int requestCode) {
        // Built with the application context, while the other requests pass the activity itself.
        ServerHelper serverHelper = new ServerHelper(getApplicationContext(), this);
        serverHelper.setMark(userId, mark, requestCode);
    }

    private void shownReportDialog(Context context) {
        YJLog.i("info", "d1=========");
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.show();
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        Window window = dialog.getWindow();
        // Reuses the dialog_sign layout. ry_member confirms the report, while ry_pay and ry_close
        // only dismiss.
        window.setContentView(R.layout.dialog_sign);
        TextView tvContent = window.findViewById(R.id.tv_member);
        TextView tvTrue = window.findViewById(R.id.tv_pay);
        tvContent.setText("确定举报该用户？");
        RelativeLayout rySure = window.findViewById(R.id.ry_member);
        RelativeLayout ryCancel = window.findViewById(R.id.ry_pay);
        RelativeLayout ryClose = window.findViewById(R.id.ry_close);

        rySure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (TextUtils.isEmpty(userId)) {
                    ToastUtils.showShort("用户id不能为空");
                    return;
                }
                Intent intent = new Intent(context, AnoymousActivity.class);
                // A digits-only id is parsed as an int, so one beyond the int range throws
                // NumberFormatException. Any other id is sent as -1. Empty ids never get here,
                // because isDigitsOnly would accept them.
                if (TextUtils.isDigitsOnly(userId)) {
                    intent.putExtra("userId", Integer.parseInt(userId));
                } else {
                    intent.putExtra("userId", -1);
                }

                startActivity(intent);

            }
        });
        ryCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ryClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }


    private void shownDeleteDialog(Context context) {
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.show();
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_sign);
        TextView tvContent = window.findViewById(R.id.tv_member);
        TextView tvTrue = window.findViewById(R.id.tv_pay);

        String userName;
        if (!YJUtils.isBlankOrNull(userInfoBean.getRemark())) {
            userName = userInfoBean.getRemark();
        } else {
            userName = userInfoBean.getNickName();
        }
        tvContent.setText("确定删除与" + userName + "的聊天？");

        RelativeLayout rySure = window.findViewById(R.id.ry_member);
        RelativeLayout ryCancel = window.findViewById(R.id.ry_pay);
        RelativeLayout ryClose = window.findViewById(R.id.ry_close);

        rySure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (StringUtil.isEmpty(userId)) {
                    return;
                }
                if (StringUtil.isEmpty(yjp.getUserId())) {
                    return;
                }
                //删除好友
                mDataBase.getContacts().deleteContacts(userId);
            }
        });
        ryCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ryClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    @Override
    protected void onPause() {
        // Runs on every pause, including leaving the screen, so the pin state is saved without a
        // separate save action.
        super.onPause();


        //状态改变才会入库
        if (contactsBean == null) {
            return;
        }
        // No write when the toggle matches the state last loaded or saved.
        if (tempChecked == mToggleButton.isChecked()) {
            return;
        }
        // Example: pinning a contact whose top time is 0 stores Long.MAX_VALUE, and unpinning
        // stores 0.
        if (mToggleButton.isChecked() && contactsBean.getTheTopTime() == 0) {
            contactsBean.setTheTopTime(Long.MAX_VALUE);
        } else {
            contactsBean.setTheTopTime(0);
        }

        mDataBase.getContacts().updateContacts(contactsBean);
        // Updates the cache so that a later pause with the same toggle state does not write again.
        tempChecked = mToggleButton.isChecked();
    }

}
