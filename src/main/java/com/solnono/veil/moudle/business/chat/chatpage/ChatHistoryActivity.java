package com.solnono.veil.moudle.business.chat.chatpage;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.app.AlertDialog;

import com.solnono.veil.databinding.ChathistoryBinding;
import com.solnono.veil.databinding.ChathistoryitemBinding;
import com.solnono.veil.global.baseActivity.MyBaseActivity;
import com.solnono.veil.global.gloadbean.IMMessage;
import com.solnono.veil.global.manager.SoloMsgManager;
import com.solnono.veil.tools.auxTools.DateUtil;
import com.solnono.veil.tools.auxTools.StringUtil;
import com.solnono.veil.tools.expression.ExpressionUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 聊天记录：与一个联系人（extra "to"）的本地聊天记录，分页查看、删除和导出
 */
public class ChatHistoryActivity extends MyBaseActivity {

    private static final String TAG = "ChatHistoryActivity";
    private static final int PAGE_SIZE = 10;

    private ChathistoryBinding mBinding;
    private HistoryAdapter mAdapter;
    /** Bare JID of the contact, the msg_from key of the history table. */
    private String mFrom;
    /** Page shown, starting at 1 with the newest messages. */
    private int mPage = 1;
    private int mPageCount = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ChathistoryBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        String to = getIntent().getStringExtra("to");
        if (StringUtil.isEmpty(to)) {
            finish();
            return;
        }
        // The resource part is dropped, as the history rows are keyed by the bare JID.
        mFrom = to.split("/")[0];
        mBinding.ivTitleName.setText("聊天记录");
        mAdapter = new HistoryAdapter(this);
        mBinding.listViewHistory.setAdapter(mAdapter);
        mBinding.titleBack.setOnClickListener(v -> finish());
        mBinding.imageViewLeft.setOnClickListener(v -> {
            if (mPage > 1) {
                showPage(mPage - 1);
            }
        });
        mBinding.imageViewRight.setOnClickListener(v -> {
            if (mPage < mPageCount) {
                showPage(mPage + 1);
            }
        });
        mBinding.buttonDelete.setOnClickListener(v -> showDeleteDialog());
        mBinding.buttonExport.setOnClickListener(v -> exportHistory());
        showPage(1);
    }

    /**
     * The page count is read again each time, so messages that arrive meanwhile are counted. A
     * page past the end falls back to the last page.
     */
    private void showPage(int page) {
        SoloMsgManager manager = SoloMsgManager.getInstance(context);
        int count = manager.getChatCountWithSb(mFrom);
        mPageCount = Math.max(1, (count + PAGE_SIZE - 1) / PAGE_SIZE);
        mPage = Math.min(Math.max(page, 1), mPageCount);
        List<IMMessage> messages = manager.getMessageListByFrom(mFrom, mPage, PAGE_SIZE);
        if (messages == null) {
            messages = new ArrayList<>();
        }
        // The query returns the newest first; a page reads from old to new.
        Collections.sort(messages);
        mAdapter.setData(messages);
        mBinding.listViewHistory.setSelection(0);
        mBinding.editTextPage.setText(String.valueOf(mPage));
        mBinding.textViewPage.setText("/" + mPageCount);
    }

    private void showDeleteDialog() {
        new AlertDialog.Builder(this)
                .setMessage("确定删除全部聊天记录吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    SoloMsgManager.getInstance(context).delChatHisWithSb(mFrom);
                    showPage(1);
                })
                .show();
    }

    /**
     * Writes the whole history, oldest first, as text to the app's own files folder and shows
     * where the file went.
     */
    private void exportHistory() {
        SoloMsgManager manager = SoloMsgManager.getInstance(context);
        int count = manager.getChatCountWithSb(mFrom);
        if (count <= 0) {
            showToast("暂无聊天记录");
            return;
        }
        List<IMMessage> all = manager.getMessageListByFrom(mFrom, 1, count);
        if (all == null || all.isEmpty()) {
            showToast("暂无聊天记录");
            return;
        }
        Collections.sort(all);
        File dir = getExternalFilesDir(null);
        if (dir == null) {
            dir = getFilesDir();
        }
        File file = new File(dir, "chat_history_" + StringUtil.getUserNameByJid(mFrom) + ".txt");
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            for (IMMessage message : all) {
                String time = DateUtil.getChatTime(message.getTime());
                writer.write((time == null ? "" : time) + " " + getSender(message) + "：" + getText(message) + "\n");
            }
            showToast("已导出到 " + file.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
            showToast("导出失败");
        }
    }

    /**
     * Received messages (msgType 0) carry the contact's nickname in to_nickname; the others are
     * the user's own.
     */
    private static String getSender(IMMessage message) {
        if (message.getMsgType() == 0) {
            return StringUtil.isEmpty(message.getTo_nickname()) ? "" : message.getTo_nickname();
        }
        return "我";
    }

    /**
     * Text messages show their text; the other kinds a short label such as [图片]. A message with
     * no type counts as other.
     */
    private static String getText(IMMessage message) {
        String messageType = message.getMessageType() == null ? "" : message.getMessageType();
        String content = message.getContent() == null ? "" : message.getContent();
        return StringUtil.getImTypeValue(messageType, content);
    }

    private static class HistoryAdapter extends BaseAdapter {
        private final Context mContext;
        private List<IMMessage> mDatas = new ArrayList<>();

        HistoryAdapter(Context context) {
            mContext = context;
        }

        void setData(List<IMMessage> datas) {
            mDatas = datas;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return mDatas.size();
        }

        @Override
        public IMMessage getItem(int position) {
            return mDatas.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ChathistoryitemBinding binding;
            if (convertView == null) {
                binding = ChathistoryitemBinding.inflate(LayoutInflater.from(mContext), parent, false);
                binding.getRoot().setTag(binding);
                // Only the name, time and text of a message are shown here.
                binding.imgMsg.setVisibility(View.GONE);
                binding.imgSendFail.setVisibility(View.GONE);
                binding.pttMsgBtn.setVisibility(View.GONE);
                binding.pttlenth.setVisibility(View.GONE);
                binding.rricon.setVisibility(View.GONE);
            } else {
                binding = (ChathistoryitemBinding) convertView.getTag();
            }
            IMMessage message = getItem(position);
            binding.tvHistoryName.setText(getSender(message));
            binding.tvHistoryTime.setText(DateUtil.getChatTime(message.getTime()));
            String text = getText(message);
            // Same check as the chat list: text holding face codes is shown with the faces.
            if ("msg_type_text".equals(message.getMessageType()) && text.contains("[0")) {
                binding.tvMsgItem.setText(ExpressionUtil.getText(mContext, StringUtil.Unicode2GBK(text)));
            } else {
                binding.tvMsgItem.setText(text);
            }
            return binding.getRoot();
        }
    }
}
