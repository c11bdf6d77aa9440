/*
 * Confirms either deleting a contact or clearing its chat history, chosen by the "type" argument.
 * onViewCreated sets a title built from a string resource and the nickname. On confirm it calls
 * the optional listener, queues the database and SoloMsgManager work on the disk-IO executor, and
 * dismisses at once without waiting for that work. Cancel only dismisses, and both buttons use
 * OnMultiClickListener.
 */
package com.solnono.veil.tools.view.dialog;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solnono.veil.R;
import com.solnono.veil.databinding.DialogClearMessageLayoutBinding;
import com.solnono.veil.db.room.MainAppDatabase;
import com.solnono.veil.global.manager.SoloMsgManager;
import com.solnono.veil.moudle.business.message.utils.ChatHelp;
import com.solnono.veil.tools.auxTools.AppExecutorsUtils;
import com.solnono.veil.tools.interfaceListener.OnMultiClickListener;
import com.solnono.veil.tools.interfaceListener.OnTipsConfirmListener;

public class DeleteContactDialog extends BaseDialogFragment< DialogClearMessageLayoutBinding > {

    private static final String TAG = "DeleteContactDialog";

    private OnTipsConfirmListener mOnTipsConfirmListener;

    //用来回调提示是否是清楚聊天记录 1 为清除聊天记录
    private int mDeleteType;

    /**
     * Type value for removing the contact row, its messages and its chat history.
     */
    public static final int TYPE_DELETE_DATA = 0;

    /**
     * Type value for keeping the contact but clearing its history and messages; also gives the
     * title a bold style.
     */
    public static final int TYPE_CLEAR_DATA = 1;

    /**
     * Created in onViewCreated; its disk-IO executor runs the delete or clear work off the main
     * thread.
     */
    private AppExecutorsUtils executorsUtils;




    private String niceName;

    public static DeleteContactDialog newInstance(String chatId, String niceName, int type) {
        Bundle bundle = new Bundle();
        bundle.putString("chatId",chatId);
        bundle.putString("niceName",niceName);
        bundle.putInt("type",type);
        DeleteContactDialog fragment = new DeleteContactDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected DialogClearMessageLayoutBinding getViewBind(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return DialogClearMessageLayoutBinding.inflate(inflater,container,false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getArguments() == null) {
            dismiss();
        }
        mDeleteType = getArguments().getInt("type");
        niceName = getArguments().getString("niceName");
        executorsUtils = new AppExecutorsUtils();
        // Any type other than TYPE_CLEAR_DATA gets the delete wording without bold styling.
        if (mDeleteType == TYPE_CLEAR_DATA){
            mViewBinding.tvClearMessageTitle.setText(getString(R.string.string_clear_user,niceName));
            mViewBinding.tvClearMessageTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            mViewBinding.tvClearMessageTitle.getPaint().setFakeBoldText(true);
        }else{
            mViewBinding.tvClearMessageTitle.setText(getString(R.string.string_delete_user,niceName));
        }
        // Fetched once on the main thread and captured by the background task below.
        final MainAppDatabase instance = MainAppDatabase.getInstance(getContext());
        mViewBinding.tvClearMessageConfir.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (getArguments() == null) {
                    dismiss();
                }
                if (mOnTipsConfirmListener != null){
                    mOnTipsConfirmListener.onConfirm();
                }
                // The task is only queued here; dismiss runs right after, before the database work
                // has finished.
                executorsUtils.getDiskIO().submit(new Runnable(){

                    @Override
                    public void run() {
                        // The task reads chatId and type from the arguments again instead of using
                        // the fields.
                        String chatId = getArguments().getString("chatId");
                        int mDeleteType = getArguments().getInt("type");
                        // The SoloMsgManager history is keyed by the connection value that
                        // ChatHelp derives from chatId, while the database calls take chatId
                        // itself.
                        String connectionIp = ChatHelp.getConnectionIp(chatId);
                        // Delete removes the contact row, then its messages, then the chat
                        // history; clear removes the history first and then clears the contact's
                        // messages.
                        if (mDeleteType == TYPE_DELETE_DATA){
                            Log.i(TAG, "run: "+ chatId);
                            instance.getContacts().deleteContacts(chatId);
                            instance.getChatMessageDao().deleteMessage(chatId);
                            SoloMsgManager.getInstance(getContext()).delChatHisWithSb(connectionIp);
                        }else{
                            SoloMsgManager.getInstance(getContext()).delChatHisWithSb(connectionIp);
                            instance.getContacts().clearMessage(chatId);
                        }
                    }
                });
                dismiss();
            }
        });
        mViewBinding.tvClearMessageCan.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                dismiss();
            }
        });

    }
    /**
     * Must be set before the confirm tap to be notified; it is called before the background work
     * is queued.
     */
    public void setmOnTipsConfirmListener(OnTipsConfirmListener mOnTipsConfirmListener) {
        this.mOnTipsConfirmListener = mOnTipsConfirmListener;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropped so the dialog holds no reference to the caller's listener after destruction.
        mOnTipsConfirmListener = null;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_clear_message_layout;
    }
}
