/*
 * Runs a group-chat screen where the user exchanges text, images, burn-after-reading images,
 * camera photos or video, locations and voice clips with one other party over XMPP. Media is
 * compressed or handed to UploadVideoUtil, then uploaded through ServerHelper with a numeric tag.
 * The server's answer arrives in onSuccess, where that tag picks the branch that reads the
 * returned id. Each send checks the XMPP connection on the disk-IO executor, then posts a code to
 * wHandler, whose sendMessageInfo builds the groupchat packet, saves a local IMMessage and
 * refreshes the list. Fields such as indexType, coverPath, mapBean and the audio and video
 * contents carry state between these asynchronous steps, so each step relies on the one before
 * having set them. A receiver registered in onCreate and removed in onDestroy reacts to picked
 * images, nickname changes and block or unblock actions.
 */
package com.solnono.veil.moudle.business.chat.chatpage;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solnono.veil.R;
import com.solnono.veil.db.adapter.MultiMsgAdapter;
import com.solnono.veil.db.adapter.SoloMsgListAdapter;
import com.solnono.veil.db.bean.ActionBean;
import com.solnono.veil.db.bean.CommonEntity;
import com.solnono.veil.db.bean.MapBean;
import com.solnono.veil.db.bean.PhotoBean;
import com.solnono.veil.db.bean.RecordBean;
import com.solnono.veil.db.bean.VideoBean;
import com.solnono.veil.global.application.YJApplication;
import com.solnono.veil.global.gloadbean.IMMessage;
import com.solnono.veil.global.logger.YJLog;
import com.solnono.veil.global.manager.SoloMsgManager;
import com.solnono.veil.global.sharedpreferences.YJSharedPreferences;
import com.solnono.veil.global.smack.smackManager.XmppManager;
import com.solnono.veil.global.smack.smackUtils.MessageUtil;
import com.solnono.veil.global.task.UploadVideoUtil;
import com.solnono.veil.moudle.business.chat.mymessage.ExtensionMsgBody;
import com.solnono.veil.moudle.business.index.function.userinfo.AnoymousActivity;
import com.solnono.veil.moudle.business.index.function.userinfo.MapAddressActivity;
import com.solnono.veil.moudle.business.message.privatemessage.other.CameraActivity;
import com.solnono.veil.moudle.business.message.utils.ChatHelp;
import com.solnono.veil.tools.auxTools.AppExecutorsUtils;
import com.solnono.veil.tools.auxTools.FileUtil;
import com.solnono.veil.tools.auxTools.GsonUtils;
import com.solnono.veil.tools.auxTools.ImageUtil;
import com.solnono.veil.tools.auxTools.MmkvUtils;
import com.solnono.veil.tools.auxTools.ToastUtils;
import com.solnono.veil.tools.auxTools.Util;
import com.solnono.veil.tools.auxTools.YJUtils;
import com.solnono.veil.tools.auxTools.DateUtil;
import com.solnono.veil.tools.auxTools.StringUtil;
import com.solnono.veil.tools.interfaceListener.CompressCallBack;
import com.solnono.veil.tools.interfaceListener.LubanFileCallBack;
import com.solnono.veil.tools.net.helper.HttpCallback;
import com.solnono.veil.tools.net.helper.ServerHelper;
import com.solnono.veil.tools.view.auxViews.ChatGroupMsgView;
import com.solnono.veil.tools.view.auxViews.DropdownListView;
import com.solnono.veil.tools.view.other.MyImageView;
import com.solnono.veil.tools.view.photopicker.intent.PhotoPickerIntent;
import com.solnono.veil.tools.view.photopicker.intent.PhotoPreIntent;
import com.solnono.veil.tools.view.photopicker.intent.PhotoPreviewIntent;
import com.solnono.veil.tools.view.photopicker.other.SelectModel;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own HttpCallback for every ServerHelper request and its own CompressCallBack
 * for UploadVideoUtil. It is also the adapter's image click listener and the list's pull-down
 * listener, so all these results land in the methods below and are told apart by tag or handler
 * code.
 */
public class RoomChatActivity extends CchatActivity implements HttpCallback,
        CompressCallBack, SoloMsgListAdapter.ImageOnClickListener, SoloMsgListAdapter.ImageBurnOnClickListener, DropdownListView.OnRefreshListenerHeader {
    private static final String TAG = "RoomChatActivity";

    /**
     * Each type string is used twice: as the body of the outgoing XMPP packet and as the
     * messageType of the locally saved IMMessage.
     */
    public static final String MESSAGE_TYPE_TEXT = "msg_type_text";//!< 文本
    public static final String MESSAGE_TYPE_IMAGE = "msg_type_image";//!< 图片
    public static final String MESSAGE_TYPE_VIDEO = "msg_type_video";//!< 视频
    public static final String MESSAGE_TYPE_RECORD = "msg_type_record";//!< 语音
    public static final String MESSAGE_TYPE_GIF = "msg_type_gif";//!< 表情
    public static final String MESSAGE_TYPE_LACATION = "msg_type_location";//!< 位置

    /**
     * 历史会话记录头部
     */
    private View listHead;
    private Button listHeadButton;

    /**
     * Built in init with the other party's JID, nickname and avatars; every later refresh hands it
     * a whole list through refreshList.
     */
    private MultiMsgAdapter adapter = null;

    private DropdownListView listView;

    private YJSharedPreferences yjp;
    private View footer;
    private MyImageView iv_back;
    private ChatGroupMsgView chat_view;
    private RelativeLayout ry_black, ry_chat;
    private TextView tv_black;

    /**
     * JIDs and profile data from the launching intent. The current user may be either fromPerson
     * or toPerson, so init, onCreate and sendMessageInfo each work out which side is the other
     * party.
     */
    private String fromPerson = "", toPerson = "", from_headimg = "", from_nickname = "", to_headimg = "", to_nickname = "";
    private int recordCount;
    /**
     * Block state from the intent extra "state", default 0, applied through changeLayout once
     * onCreate has built the views.
     */
    private int state = 0;

    private TextView tvChatTitle;
    private AppExecutorsUtils executorsUtils;

    @Override
    protected boolean isSloloMsg() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.group_chat);
        // Created before anything else because sendMsg, joinRoom and the upload answers all submit
        // work to its disk-IO executor.
        executorsUtils = new AppExecutorsUtils();
        nickname = getIntent().getStringExtra("nickname");
        fromPerson = getIntent().getStringExtra("fromPerson");
        toPerson = getIntent().getStringExtra("toPerson");
        from_headimg = getIntent().getStringExtra("from_headimg");
        from_nickname = getIntent().getStringExtra("from_nickname");
        to_headimg = getIntent().getStringExtra("to_headimg");
        to_nickname = getIntent().getStringExtra("to_nickname");
        mType = getIntent().getStringExtra("mType");
        state = getIntent().getIntExtra("state", 0);
        YJLog.i("info", "afromPerson============" + fromPerson);
        YJLog.i("info", "atoPerson============" + toPerson);
        YJLog.i("info", "afrom_headimg============" + from_headimg);
        YJLog.i("info", "ato_headimg============" + to_headimg);
        YJLog.i("info", "afrom_nickname============" + from_nickname);
        YJLog.i("info", "ato_nickname============" + to_nickname);
        // init must run before the id lookups below: it creates yjp, which the next block reads,
        // and the views that changeLayout needs at the end.
        init();

        // Strips both JIDs to user names. For example, if the logged-in id equals toId, userId
        // becomes fromId. When neither side matches, userId keeps its empty initial value.
        fromId = StringUtil.getUserNameByJid(fromPerson);
        toId = StringUtil.getUserNameByJid(toPerson);

        if (yjp.getUserId().equals(fromId)) {
            userId = toId;
        } else if (yjp.getUserId().equals(toId)) {
            userId = fromId;
        }
        Log.i(TAG, "onCreate: " + userId + "---->" + fromId);
        // Registers the other party with the application; mUserAction broadcasts are later matched
        // against this same userId.
        YJApplication.getInstance().setImChatUser(userId);
        // changeKefu and joinRoom both return early when fromId is empty, so they must follow the
        // assignment above.
        changeKefu();
        joinRoom();
        listener();

        // The receiver is registered only after the views and userId exist, because its branches
        // set tvChatTitle and compare against userId.
        regFilter();
        changeLayout(state);
    }

    private void init() {
        yjp = new YJSharedPreferences(this);
        iv_back = (MyImageView) findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only mType "01" sends the update broadcast before closing; any other
                // non-blank mType leaves the back icon with no effect.
                if (!YJUtils.isBlankOrNull(mType)) {
                    if (mType.equals("01")) {
                        Intent str = new Intent("com.yunjin.panduola.sing.up.updata");
                        sendBroadcast(str);
                        finish();
                        YJUtils.hideSoftKeybord(RoomChatActivity.this);
                    }
                } else {
                    finish();
                    YJUtils.hideSoftKeybord(RoomChatActivity.this);
                }

            }
        });

        footer = LayoutInflater.from(context).inflate(R.layout.layout_list_view_footer, null);
        chat_view = new ChatGroupMsgView(this, (ViewGroup) findViewById(R.id.chat_msg_bottom));
        ry_black = (RelativeLayout) findViewById(R.id.ry_black);
        ry_chat = (RelativeLayout) findViewById(R.id.ry_chat);
        tv_black = (TextView) findViewById(R.id.tv_black);
        tvChatTitle = (TextView) findViewById(R.id.to_chat_name);
        if (!YJUtils.isBlankOrNull(to_nickname)) {
            tvChatTitle.setText(to_nickname);
        }

        listView = (DropdownListView) findViewById(R.id.chat_list);
        // A cache color hint of 0 is transparent, so the list does not paint a solid background
        // while scrolling.
        listView.setCacheColorHint(0);
        // Returning false hides the keyboard on every touch but still lets the list scroll and
        // handle clicks.
        listView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View arg0, MotionEvent arg1) {
                YJUtils.hideSoftKeybord(RoomChatActivity.this);
                return false;
            }
        });

        // Chooses who the adapter shows as the peer. If the logged-in user is the toPerson
        // account, the peer is fromPerson; otherwise it is toPerson. The last argument is the
        // avatar of the side not passed as peer.
        if (yjp.getUserId().equals(StringUtil.getUserNameByJid(toPerson))) {// 消息发送者
            adapter = new MultiMsgAdapter(RoomChatActivity.this, getMessages(), listView, fromPerson, from_nickname, from_headimg, to_headimg);
        } else {// 消息的接受者
            adapter = new MultiMsgAdapter(RoomChatActivity.this, getMessages(), listView, toPerson, to_nickname, to_headimg, from_headimg);
        }

        // 显示历史会话记录
        listHead = LayoutInflater.from(context).inflate(R.layout.chatlistheader, null);
        listHeadButton = listHead.findViewById(R.id.buttonChatHistory);
        listHeadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the history screen for toUser, a field of the base activity.
                Intent module_his = new Intent(context, ChatHistoryActivity.class);
                module_his.putExtra("to", toUser);
                startActivity(module_his);
            }
        });

        // The header is added before setAdapter, an order ListView required on older platform
        // versions, so the history button sits above the first message.
        listView.addHeaderView((View) listHead);
        listView.setAdapter(adapter);
        listView.addFooterView(footer);
        // Pulling down past the header calls onRefresh below, which loads older pages.
        listView.setOnRefreshListenerHead(this);
        // Transcript mode 1 (normal) scrolls to the newest row on data changes only when the list
        // is already showing the bottom.
        listView.setTranscriptMode(1);
    }

    /**
     * Requests the customer-service data for id; the answer returns to onSuccess with the same
     * tag, 1085 when called from changeKefu.
     */
    private void getService(String id, int tag) {
        ServerHelper sh = new ServerHelper(getApplicationContext(), this);
        sh.getService(id, tag);
    }

    private void listener() {
    }

    /**
     * 切换会话状态
     *
     * @param tag
     * 切换layout
     */
    private void changeLayout(int tag) {

        // tag=1：对方拉黑自己
        if (tag == 1) {
            // Only ry_chat and ry_black are swapped and the label set; any tag other than 1, 2 or
            // 3, including the default 0, shows ry_chat again.
            ry_chat.setVisibility(View.GONE);
            ry_black.setVisibility(View.VISIBLE);
            tv_black.setText("您已被对方拉黑");
        }
        // tag=2、3 自己拉黑对方
        else if (tag == 2 || tag == 3) {
            ry_chat.setVisibility(View.GONE);
            ry_black.setVisibility(View.VISIBLE);
            tv_black.setText("您已拉黑对方");
        } else {
            ry_chat.setVisibility(View.VISIBLE);
            ry_black.setVisibility(View.GONE);
        }

    }

    private void loadmoreData() {
        YJLog.i("info", "pageIndex=============" + pageIndex);
    }

    private void refreshData() {

    }

    @Override
    public void sendMsg(String chat_msg) {
        // The base hook runs before the empty check, so it also sees an empty string; only the
        // exact empty string is refused here, not one made of spaces.
        super.sendMsg(chat_msg);
        if ("".equals(chat_msg)) {
            Toast.makeText(this, "不能为空", Toast.LENGTH_SHORT).show();
        } else {
            // Also kept in a field; the text itself travels with code 1000 to wHandler.
            msgTextContent = chat_msg;
            // wHandler was created on the main thread, so sendMessageInfo and the list refresh run
            // there even though the connection check runs on the executor.
            executorsUtils.getDiskIO().submit(new Runnable() {
                @Override
                public void run() {
                    boolean isActive = XmppManager.getInstance().checkConnection();
                    if(isActive){
                        // Because the text rides in msg.obj rather than in msgTextContent, two
                        // quick sends each deliver their own text.
                        wHandler.sendMessage(wHandler.obtainMessage(1000, chat_msg));
                    }else{
                        wHandler.sendEmptyMessage(1999);
                    }
                }
            });

        }
    }

    @Override
    public void sendImg() {
        super.sendImg();
        // Clearing imagePaths before passing it as the selected list makes the picker open with
        // nothing pre-selected.
        if (imagePaths != null && imagePaths.size() > 0) {
            imagePaths.clear();
        }

        PhotoPickerIntent intent = new PhotoPickerIntent(context);
        // Type "06" goes with result code REQUEST_CAMERA_CODE; sendYhjf pairs "09" with
        // REQUEST_CAMERA_YHJF_CODE, and onActivityResult picks the upload tag from the result
        // code.
        intent.setStringType("06");
        intent.setSelectModel(SelectModel.MULTI);
        intent.setShowCarema(true); // 是否显示拍照
        intent.setMaxTotal(8); // 最多选择照片数量

        intent.setSelectedPaths(imagePaths); // 已选中的照片地址，
        // 用于回显选中状态
        startActivityForResult(intent, REQUEST_CAMERA_CODE);
    }

    @Override
    public void sendCamera() {
        super.sendCamera();
        // The CAMERA_VIDEO case below treats mediaType 1 as a photo and 3 as a video; other values
        // are ignored.
        startActivityForResult(new Intent(context, CameraActivity.class),
                CAMERA_VIDEO);
    }

    @Override
    public void sendLocation() {
        super.sendLocation();
        // The USER_MAP case reads the place name, address, coordinates and a snapshot image path
        // from this screen's result.
        startActivityForResult(new Intent(context, MapAddressActivity.class), USER_MAP);
    }

    @Override
    public void sendYhjf() {
        super.sendYhjf();
        if (imagePaths != null && imagePaths.size() > 0) {
            imagePaths.clear();
        }

        PhotoPickerIntent intent = new PhotoPickerIntent(context);
        intent.setStringType("09");
        intent.setSelectModel(SelectModel.MULTI);
        intent.setShowCarema(true); // 是否显示拍照
        intent.setMaxTotal(8); // 最多选择照片数量

        intent.setSelectedPaths(imagePaths); // 已选中的照片地址，
        // 用于回显选中状态
        startActivityForResult(intent, REQUEST_CAMERA_YHJF_CODE);
    }

    @Override
    public void sendHb() {
        super.sendHb();
        // Started without a request code, so this screen returns nothing to onActivityResult.
        startActivity(new Intent(context, RedEnvelopeActivity.class));
    }

    @Override
    public void sendRecordSucess(String audioPath, int time) {
        super.sendRecordSucess(audioPath, time);
        // Path and duration are kept in fields because wHandler case 1005 reads them there, not
        // from the message. A second recording finishing before that case runs would replace them.
        audio_path = audioPath;
        audio_time = time;
        try {
            YJLog.i("info", "audioPath===========" + audioPath);
            YJLog.i("info", "time===========" + time);
            // The whole audio file goes into the message content as Base64 inside RecordBean's
            // JSON, with the duration as a string: a time of 7 becomes "7".
            String audioByte = ImageUtil.getBase64StringFromFile(audioPath);
            YJLog.i("info", "audio===========" + audioByte);
            RecordBean rb = new RecordBean();
            rb.setRecord(audioByte);
            rb.setDuration(String.valueOf(time));
            audio_content = YJUtils.beanToJson(rb);
            YJLog.i("info", "content===========" + audio_content);
            // Checked after encoding. Any exception from reading or serialising the file is only
            // printed by the catch below, and then nothing is sent or shown.
            if (YJUtils.isBlankOrNull(audio_path)) {
                Toast.makeText(RoomChatActivity.this, "发送语音失败", Toast.LENGTH_SHORT).show();
            } else {
                executorsUtils.getDiskIO().submit(new Runnable() {
                    @Override
                    public void run() {
                        boolean isActive = XmppManager.getInstance().checkConnection();
                        if(isActive){
                            wHandler.sendEmptyMessage(1005);
                        }else{
                            wHandler.sendEmptyMessage(1999);
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void sendRecordFail(String audioPath, int time) {
        super.sendRecordFail(audioPath, time);
    }

    @Override
    public void sendFace(String type, SpannableString context) {
        super.sendFace(type, context);
        faceType = type;
        faceContext = context;
    }

    @Override
    protected void onResume() {
        super.onResume();
        recordCount = SoloMsgManager.getInstance(context).getChatCountWithSb(toUser);
        if (recordCount <= 0) {
            listHead.setVisibility(View.GONE);
        } else {
            listHead.setVisibility(View.GONE);
        }
        // Rebuilds the list from getMessages on every resume, so messages saved while the screen
        // was in the background appear.
        adapter.refreshList(getMessages());
    }

    @Override
    protected void receiveNewMessage(IMMessage msg) {
        // Only remembers the latest message; the list itself changes through refreshMessage.
        mMessage = msg;
    }

    @Override
    protected void refreshMessage(List<IMMessage> messages) {
        // Receives the full list, for example message_pool right after sendMessageInfo appends to
        // it.
        adapter.refreshList(messages);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (!YJUtils.isBlankOrNull(mType)) {
            if (mType.equals("01")) {
                Intent str = new Intent("com.yunjin.panduola.sing.up.updata");
                sendBroadcast(str);
                finish();
                YJUtils.hideSoftKeybord(RoomChatActivity.this);
            }
        } else {
            finish();
            YJUtils.hideSoftKeybord(RoomChatActivity.this);
        }
    }

    /**
     * Broadcast actions accepted by mReceiver, all six registered in regFilter. mYhjfPhoto starts
     * the countdown, while mChatYjkfPhoto carries picked paths for burn-after-reading uploads.
     */
    public static final String mChatPhoto = "com.yunjin.panduola.chat.photo";
    public static final String mUserAction = "com.yunjin.panduola.user.action";
    public static final String mYhjfPhoto = "com.yunjin.panduola.yhjf.photo";
    public static final String mChatYjkfPhoto = "com.yunjin.panduola.chat.yhjf.photo";
    public static final String mChatFirePhoto = "com.yunjin.panduola.chat.fire.photo";
    public static final String mChatNick = "com.yunjin.panduola.chat.nick.name";
    /**
     * Request codes for startActivityForResult. onActivityResult acts on CAMERA_VIDEO,
     * REQUEST_CAMERA_CODE, REQUEST_CAMERA_YHJF_CODE and USER_MAP, each only with RESULT_OK.
     */
    private static final int REQUEST_PREVIEW_IMAGE_CODE = 50;
    private static final int REQUEST_CAMERA_CODE = 10;
    private static final int REQUEST_PREVIEW_CODE = 20;
    private static final int REQUEST_PREVIEW_YHJF_PRE_CODE = 80;
    private static final int REQUEST_CAMERA_YHJF_CODE = 60;
    private static final int CAMERA_VIDEO = 3; // 拍照切换/录视频
    private static final int USER_MAP = 3010;
    /**
     * Set to "01" for a photo or "02" for a video when the camera returns. It is read and cleared
     * by the 1003 upload answer, so a later 1003 answer without a new capture sends nothing.
     */
    private String indexType = "";// 01图片02视频
    private int normalImageId;// 图片id
    /**
     * String form of the id from the last 1088 upload answer, sent as the content of a
     * burn-after-reading image.
     */
    private String yhjfImageId = "";// 阅后即焚的图片id
    /**
     * Filled by the 1050 branch of onSuccess and read by wHandler case 1002: the VideoBean JSON,
     * the length in milliseconds from MediaPlayer, and the address built from the video id.
     */
    private String video_content = "";
    private int video_time;
    private String video_headUrl = "";// 视频路径

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CAMERA_VIDEO:
                    // 拍照或录视频
                    int mediaType = data.getIntExtra("mediaType", 0);
                    if (mediaType == 1) {
                        indexType = "01";// 图片文件
                        String video_path = data.getStringExtra("media_path");
                        YJLog.i("info", "path1==========" + video_path);
                        // The photo file goes to UploadVideoUtil with this activity as callback;
                        // compressPicture then forwards the path to mHandler, which uploads it
                        // with tag 1003.
                        new UploadVideoUtil(RoomChatActivity.this, RoomChatActivity.this).execute(video_path);
                    } else if (mediaType == 3) {
                        indexType = "02";// 视频文件
                        YJLog.i("info", "path3==========");
                        // The video path is parked in vedioPath and only the cover is uploaded
                        // now. The video itself is uploaded from the 1003 answer once the cover id
                        // is known, so both ids can go into one VideoBean.
                        vedioPath = data.getStringExtra("media_path");
                        String cover_path = data.getStringExtra("media_bitmap_path");
                        YJLog.i("info", "path2==========" + vedioPath);
                        // 这里需要上传封面图片
                        new UploadVideoUtil(RoomChatActivity.this, RoomChatActivity.this).execute(cover_path);
                    }
                    break;
                case REQUEST_CAMERA_CODE:
                    ArrayList<String> list = data.getStringArrayListExtra("select_result");
                    if (list != null && list.size() > 0) {
                        // Every selected path becomes its own upload and its own message. Picking
                        // 3 photos starts 3 uploads with tag 1051, each checked against
                        // validateInternet on its own; blank entries get a toast instead.
                        for (int i = 0; i < list.size(); i++) {
                            if (validateInternet()) {
                                if (!YJUtils.isBlankOrNull(list.get(i))) {

                                    upLoadChatImage("4", list.get(i), 1051);
                                } else {
                                    Toast.makeText(RoomChatActivity.this, "图片不能为空", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    } else {
                        Toast.makeText(RoomChatActivity.this, "图片不能为空", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case REQUEST_CAMERA_YHJF_CODE:
                    ArrayList<String> list1 = data.getStringArrayListExtra("select_result");
                    if (list1 != null && list1.size() > 0) {
                        for (int i = 0; i < list1.size(); i++) {
                            if (validateInternet()) {
                                if (!YJUtils.isBlankOrNull(list1.get(i))) {

                                    // Same loop as above but with tag 1088, so the answers are
                                    // sent as images with burn flag "1".
                                    upLoadYhjfImage("4", list1.get(i), 1088);
                                } else {
                                    Toast.makeText(RoomChatActivity.this, "图片不能为空", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    } else {
                        Toast.makeText(RoomChatActivity.this, "图片不能为空", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case USER_MAP:
                    String mBitmapPath = data.getStringExtra("bitmapString");
                    YJLog.i("info", "mBitmapPath=============" + mBitmapPath);
                    String addressName = data.getStringExtra("addressName");
                    String adress = data.getStringExtra("address");
                    String longitudeString = data.getStringExtra("longitudeString");
                    String latitudeString = data.getStringExtra("latitudeString");
                    // A fresh MapBean replaces any earlier one, and the 1087 answer fills in its
                    // map id, so the most recent location result is the one sent.
                    mapBean = new MapBean();
                    mapBean.setName(addressName);
                    mapBean.setAddress(adress);
                    mapBean.setLongitude(longitudeString);
                    mapBean.setLatitude(latitudeString);

                    if (!YJUtils.isBlankOrNull(mBitmapPath)) {

                        // The snapshot uses the same upload call as chat images; only tag 1087
                        // routes its answer to the location branch. With a blank path nothing is
                        // uploaded, and mapBean gets no map id.
                        upLoadMapImage("4", mBitmapPath, 1087);
                    } else {
                        Toast.makeText(RoomChatActivity.this, "图片不能为空", Toast.LENGTH_SHORT).show();
                    }
                    YJLog.i("info", "addressName==========" + addressName);
                    YJLog.i("info", "adress==========" + adress);
                    YJLog.i("info", "longitudeString==========" + longitudeString);
                    YJLog.i("info", "latitudeString==========" + latitudeString);
                    break;
                default:
                    break;
            }
        }
    }

    private MapBean mapBean;

    /**
     * 注册广播
     */
    private void regFilter() {

        IntentFilter filter = new IntentFilter();
        filter.addAction(mChatPhoto);
        filter.addAction(mChatYjkfPhoto);
        filter.addAction(mChatFirePhoto);
        filter.addAction(mChatNick);
        filter.addAction(mYhjfPhoto);
        filter.addAction(mUserAction);
        // From API 33 the receiver is registered as not exported, so broadcasts from other apps
        // are not delivered. Older versions instead require senders to hold the permission from
        // Util.receiverPermission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mReceiver, filter, Util.receiverPermission(this), null);
        }
        // onDestroy unregisters only when this flag is set, since unregistering a receiver that
        // was never registered throws.
        isRegFilter = true;
    }

    private boolean isRegFilter;
    /**
     * Passed to the picker as the pre-selected list; sendImg and sendYhjf empty it first.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();
    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // Picked images from the mChatPhoto broadcast go through the same per-path loop as
            // REQUEST_CAMERA_CODE results, with tag 1051.
            if (intent.getAction().equals(mChatPhoto)) {
                ArrayList<String> list = intent.getStringArrayListExtra("select_result");
                if (list != null && list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        if (validateInternet()) {
                            if (!YJUtils.isBlankOrNull(list.get(i))) {

                                upLoadChatImage("4", list.get(i), 1051);
                            } else {
                                Toast.makeText(RoomChatActivity.this, "图片不能为空", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                } else {
                    Toast.makeText(RoomChatActivity.this, "图片不能为空", Toast.LENGTH_SHORT).show();
                }
            } else if (intent.getAction().equals(mChatYjkfPhoto)) {
                ArrayList<String> list1 = intent.getStringArrayListExtra("select_result");
                if (list1 != null && list1.size() > 0) {
                    for (int i = 0; i < list1.size(); i++) {
                        if (validateInternet()) {
                            if (!YJUtils.isBlankOrNull(list1.get(i))) {

                                upLoadYhjfImage("4", list1.get(i), 1088);
                            } else {
                                Toast.makeText(RoomChatActivity.this, "图片不能为空", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                } else {
                    Toast.makeText(RoomChatActivity.this, "图片不能为空", Toast.LENGTH_SHORT).show();
                }
            } else if (intent.getAction().equals(mChatFirePhoto)) {

            } else if (intent.getAction().equals(mChatNick)) {

                String nickName = intent.getStringExtra("mark");
                YJLog.i("info", "chat_mark==============" + nickName);
                // The title is set to the "mark" extra as given; a null value shows as empty text.
                tvChatTitle.setText(nickName);
            } else if (intent.getAction().equals(mYhjfPhoto)) {
                // 阅后即焚图片消息的返回处理
                Message duplicateMsg = handler.obtainMessage(1, null);
                handler.sendMessage(duplicateMsg);
            } else if (intent.getAction().equals(mUserAction)) {
                ActionBean user = (ActionBean) intent.getSerializableExtra("actionBean");

                // Only actions for the current partner change the layout: "black" shows tag 1
                // (blocked by the other side), "unblack" restores tag 0, and any other action is
                // ignored.
                if (userId.equals(user.getUserId())) {
                    if (user.getAction().equals("black")) {
                        changeLayout(1);
                    } else if (user.getAction().equals("unblack")) {
                        changeLayout(0);
                    }
                }
            }
        }
    };

    /**
     * Page size for the history queries in onRefresh.
     */
    private final int PAGE_SIZE = 10;
    private List<IMMessage> message_all = new ArrayList<IMMessage>();
    /**
     * Starts at 1 and is incremented before each history query, so the first pull-down asks for
     * page 2.
     */
    private int pageIndex = 1;
    /**
     * Running total of history messages that onRefresh has put in front of the pool.
     */
    private int position;
    private SpannableString faceContext;

    /**
     * Runs on the disk-IO executor. It is skipped when fromId is empty, but the room is created
     * from the user id stored in MMKV under FLAG_USER_ID, not from fromId.
     */
    private void joinRoom() {
        executorsUtils.getDiskIO().submit(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(fromId)) {
                    Log.i(TAG, "run: id 为空");
                    return;
                }
                Log.i(TAG, "run: " + fromId);
                XmppManager.getInstance().createRoom(MmkvUtils.getInstance().getString("FLAG_USER_ID"));
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Pending messages on all three handlers are dropped, so no queued send, upload or
        // countdown step runs after destruction. The timer is also cancelled so it posts no more
        // ticks.
        super.onDestroy();
        if (isRegFilter) {
            unregisterReceiver(mReceiver);
        }
        mHandler.removeCallbacksAndMessages(null);
        wHandler.removeCallbacksAndMessages(null);
        handler.removeCallbacksAndMessages(null);
        if (null != timer) {
            timer.cancel();
        }
    }

    @Override
    void changeKefu() {
        // With no fromId, or when validateInternet fails, no request is made and kefuid keeps its
        // previous value.
        if (TextUtils.isEmpty(fromId)) {
            Log.i(TAG, "changeKefu: fromId为null");
            return;
        }
        if (validateInternet()) {
            getService(fromId, 1085);
        }

    }

    private void showBottomDialog() {
        // Builds a full-width dialog anchored at the bottom with its own animation; tapping
        // outside dismisses it.
        final Dialog bottomDialog = new Dialog(context, R.style.DialogTheme);
        bottomDialog.setCanceledOnTouchOutside(true);
        View contentView = View.inflate(context, R.layout.dialog_chat_setting, null);
        bottomDialog.setContentView(contentView);
        Window dialogWindow = bottomDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.main_menu_animStyle);
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        bottomDialog.show();

        contentView.findViewById(R.id.tv_heimingdan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.dismiss();
            }
        });
        // The report option passes the user name taken from toPerson to AnoymousActivity after
        // dismissing the dialog.
        contentView.findViewById(R.id.tv_nimingjubao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.dismiss();
                Intent intent = new Intent(context, AnoymousActivity.class);
                intent.putExtra("userId", StringUtil.getUserNameByJid(toPerson));
                startActivity(intent);
            }
        });
        contentView.findViewById(R.id.tv_beizhu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.dismiss();
            }
        });
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.dismiss();
            }
        });
    }

    // 接口回调
    @Override
    public void onSuccess(String data, int tag) {
        // getService(fromId,1085) 获取客服回调
        if (tag == 1085) {
            // The tag passed to each ServerHelper call selects the branch: 1085 service lookup,
            // 1003 camera photo or video cover, 1050 video, 1051 chat image, 1088
            // burn-after-reading image, 1087 location snapshot. Any other tag is ignored.
            YJLog.i("info", "data_kf=============" + data);
            try {
                // Any exception while parsing or reading the result is only printed, leaving
                // kefuid unchanged.
                CommonEntity commonEntity = GsonUtils.getInstance().fromJson(data, CommonEntity.class);
                if (commonEntity.isResult()) {
                    kefuid = commonEntity.getData();
                    ToastUtils.showShort(commonEntity.getData() + "号客服为您服务");
                } else {
                    kefuid = null;
                    showDialog(commonEntity.getMessage());
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            // 1003是拍照图片或视频封面上传
        } else if (tag == 1003) {
            YJLog.i("info", "data_vedio_image=============" + data);
            try {
                JSONObject object = new JSONObject(data);
                // A reply without "id" leaves the id at 0; normalImageId is only updated when an
                // id is present, and 0 counts as a failed photo upload below.
                int headerImgId = 0;
                if (object.has("id")) {
                    headerImgId = object.getInt("id");
                    normalImageId = headerImgId;
                }
                String imageId = headerImgId + "";
                YJLog.i("info", "headerImgId==========" + headerImgId);

                if (!YJUtils.isBlankOrNull(indexType)) {
                    if (indexType.equals("01")) {
                        if (headerImgId != 0) {
                            final int sendImageId = headerImgId;
                            executorsUtils.getDiskIO().submit(new Runnable() {
                                @Override
                                public void run() {
                                    boolean isActive = XmppManager.getInstance().checkConnection();
                                    if(isActive){
                                        wHandler.sendMessage(wHandler.obtainMessage(1001, sendImageId));
                                    }else{
                                        wHandler.sendEmptyMessage(1999);
                                    }
                                }
                            });
                        } else {
                            ToastUtils.showShort("图片上传失败");
                        }

                    } else if (indexType.equals("02")) {
                        // For a video the cover id becomes coverPath. A reply without "id" gives
                        // "0", which the 1050 branch reports as a failed cover after the video
                        // upload.
                        coverPath = imageId;
                        new UploadVideoUtil(RoomChatActivity.this, RoomChatActivity.this).execute(vedioPath);
                    }
                    // Cleared after either branch, so a further 1003 answer is not sent again for
                    // the same capture.
                    indexType = "";
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }


            // 1050是上传视频
        } else if (tag == 1050) {
            try {
                YJLog.i("info", "data_vedio============" + data);
                JSONObject object = new JSONObject(data);
                int headerImgId = 0;
                if (object.has("id")) {
                    headerImgId = object.getInt("id");
                }
                // The playback address is formed from the returned video id, 0 when the reply has
                // none.
                video_headUrl = "http://media.example/server/app/common/image/get?id=" + headerImgId;


                YJLog.i("info", "headerImgId5==========" + headerImgId);
                YJLog.i("info", "coverPath5==========" + coverPath);
                YJLog.i("info", "time5==========" + video_headUrl);
                // MediaPlayer is pointed at the uploaded video to read its length. prepare()
                // blocks, getDuration returns milliseconds, and release in finally frees the
                // player even when prepare throws. An IOException goes to the catch below, and
                // nothing is sent.
                MediaPlayer mp = new MediaPlayer();
                try {
                    mp.setDataSource(video_headUrl);
                    mp.prepare();
                    video_time = mp.getDuration();
                } finally {
                    mp.release();
                }


                VideoBean vb = new VideoBean();
                vb.setVideo(headerImgId + "");// 视频id
                vb.setCover(coverPath);// 封面图片id
                // The millisecond length is formatted by YJUtils.generateTime for the message
                // body; the raw milliseconds stay in video_time for the local message.
                vb.setDuration(YJUtils.generateTime(video_time));// 播放时间
                video_content = YJUtils.beanToJson(vb);

                YJLog.i("info", "time_kkk5==========" + YJUtils.generateTime(video_time));
                // coverPath holds the cover id as a string, so "0" means the earlier cover answer
                // had no id; the video is then not sent although it was uploaded.
                if (coverPath.equals("0")) {
                    Toast.makeText(RoomChatActivity.this, "封面上传失败", Toast.LENGTH_SHORT).show();
                } else {
                    if (YJUtils.isBlankOrNull(video_content)) {
                        Toast.makeText(RoomChatActivity.this, "视频上传失败", Toast.LENGTH_SHORT).show();
                    } else {
                        executorsUtils.getDiskIO().submit(new Runnable() {
                            @Override
                            public void run() {
                                boolean isActive = XmppManager.getInstance().checkConnection();
                                if(isActive){
                                    wHandler.sendEmptyMessage(1002);
                                }else{
                                    wHandler.sendEmptyMessage(1999);
                                }
                            }
                        });
                    }

                }


            } catch (JSONException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
                YJLog.i("info", "vedio_catch============" + e.toString());
            }
        } else if (tag == 1051) {
            try {
                // Same id rule as branch 1003: a missing id leaves 0, which shows the failure
                // toast; otherwise the id is sent as an image.
                JSONObject object = new JSONObject(data);

                int headerImgId = 0;
                if (object.has("id")) {
                    headerImgId = object.getInt("id");
                    normalImageId = headerImgId;
                }
                if (headerImgId == 0) {
                    ToastUtils.showShort("图片上传失败");
                } else {
                    // The id is copied to a final local for the runnable and posted as an Integer.
                    final int sendImageId = headerImgId;
                    executorsUtils.getDiskIO().submit(new Runnable() {
                        @Override
                        public void run() {
                            boolean isActive = XmppManager.getInstance().checkConnection();
                            if(isActive){
                                wHandler.sendMessage(wHandler.obtainMessage(1001, sendImageId));
                            }else{
                                wHandler.sendEmptyMessage(1999);
                            }
                        }
                    });
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else if (tag == 1088) {
            try {
                JSONObject object = new JSONObject(data);

                int headerImgId = 0;
                if (object.has("id")) {
                    headerImgId = object.getInt("id");
                    // Saved and posted as a string, so wHandler case 1004 can cast msg.obj to
                    // String directly.
                    yhjfImageId = headerImgId + "";
                }

                if (headerImgId == 0) {
                    ToastUtils.showShort("阅后即焚图片上传失败");
                } else {
                    final String sendImageId = yhjfImageId;
                    executorsUtils.getDiskIO().submit(new Runnable() {
                        @Override
                        public void run() {
                            boolean isActive = XmppManager.getInstance().checkConnection();
                            if(isActive){
                                wHandler.sendMessage(wHandler.obtainMessage(1004, sendImageId));
                            }else{
                                wHandler.sendEmptyMessage(1999);
                            }
                        }
                    });
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else if (tag == 1087) {
            try {
                YJLog.i("info", "data_map============" + data);
                JSONObject object = new JSONObject(data);
                int headerImgId = 0;
                if (object.has("id")) {
                    headerImgId = object.getInt("id");
                }
                // Without a mapBean from an earlier location result the answer is dropped;
                // otherwise the id, 0 when absent, becomes the bean's map field.
                if (mapBean != null) {
                    mapBean.setMap(String.valueOf(headerImgId));
                    // location_content is a field because wHandler case 1003 reads it from there,
                    // not from the message.
                    location_content = YJUtils.beanToJson(mapBean);
                    YJLog.i("info", "content===========" + location_content);
                    if (!YJUtils.isBlankOrNull(location_content)) {
                        executorsUtils.getDiskIO().submit(new Runnable() {
                            @Override
                            public void run() {
                                boolean isActive = XmppManager.getInstance().checkConnection();
                                if(isActive){
                                    wHandler.sendEmptyMessage(1003);
                                }else{
                                    wHandler.sendEmptyMessage(1999);
                                }
                            }
                        });
                    } else {
                        ToastUtils.showShort("位置上传失败");
                    }

                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Made with the no-argument Handler constructor while the activity is built, so it runs on the
     * main thread. what 1 uploads a camera photo or video cover with tag 1003; what 2 uploads the
     * video file with tag 1050.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    String mBitmapPath = (String) msg.obj;
                    YJLog.i("info", "vedio_path=====" + mBitmapPath);
                    // Nothing is uploaded when validateInternet returns false; a blank path shows
                    // a toast instead.
                    if (validateInternet()) {
                        if (!YJUtils.isBlankOrNull(mBitmapPath)) {

                            upLoadImage("4", mBitmapPath, 1003);
                        } else {
                            Toast.makeText(RoomChatActivity.this, "文件不能为空", Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
                case 2:
                    String vedio_path = (String) msg.obj;
                    YJLog.i("info", "vedio_path===========" + vedio_path);
                    if (validateInternet()) {
                        if (!YJUtils.isBlankOrNull(vedio_path)) {

                            upLoadVedio(vedio_path, 1050);
                        } else {
                            Toast.makeText(RoomChatActivity.this, "文件不能为空", Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * Compresses the file first and uploads in the callback, sending both the original path and
     * the compressed file. The tag chooses the onSuccess branch, and the image helpers below
     * follow the same pattern with upLoadZipChatImage.
     */
    private void upLoadImage(String userid, String ximage_path, int tag) {
        FileUtil.lubanFilezip(new File(ximage_path), new LubanFileCallBack<File>() {
            @Override
            public void callback(File file) {
                ServerHelper sh = new ServerHelper(context, RoomChatActivity.this);
                sh.upLoadZipImage(userid, ximage_path, file, tag);
            }
        });
    }

    /**
     * The video is uploaded from its path without compression; the answer returns under the given
     * tag, 1050 from mHandler.
     */
    private void upLoadVedio(String vedio_path, int tag) {
        ServerHelper sh = new ServerHelper(context, RoomChatActivity.this);
        sh.UploadVedio(vedio_path, tag);
    }

    private void upLoadChatImage(String userid, String ximage_path, int tag) {
        FileUtil.lubanFilezip(new File(ximage_path), new LubanFileCallBack<File>() {
            @Override
            public void callback(File file) {
                ServerHelper sh = new ServerHelper(context, RoomChatActivity.this);
                sh.upLoadZipChatImage(userid, ximage_path, file, tag);
            }
        });
    }

    /**
     * Same call as upLoadChatImage; only the tag passed in, 1087, routes the answer to the
     * location branch.
     */
    private void upLoadMapImage(String userid, String ximage_path, int tag) {
        FileUtil.lubanFilezip(new File(ximage_path), new LubanFileCallBack<File>() {
            @Override
            public void callback(File file) {
                ServerHelper sh = new ServerHelper(context, RoomChatActivity.this);
                sh.upLoadZipChatImage(userid, ximage_path, file, tag);
            }
        });
    }

    /**
     * Same call again; callers pass 1088, so the answer goes to the burn-after-reading branch.
     */
    private void upLoadYhjfImage(String userid, String ximage_path, int tag) {
        FileUtil.lubanFilezip(new File(ximage_path), new LubanFileCallBack<File>() {
            @Override
            public void callback(File file) {
                ServerHelper sh = new ServerHelper(context, RoomChatActivity.this);
                sh.upLoadZipChatImage(userid, ximage_path, file, tag);
            }
        });
    }

    @Override
    public void compressPicture(String filePath) {
        YJLog.i("info", "video_path=============" + filePath);
        // Forwarded to mHandler so the upload starts on the main thread, whatever thread the
        // callback ran on; obj carries the path.
        Message duplicateMsg = mHandler.obtainMessage(1, filePath);
        mHandler.sendMessage(duplicateMsg);
    }

    @Override
    public void compressVedio(String filePath) {
        YJLog.i("info", "上传封面2==========" + filePath);
        // what 2 makes mHandler upload this path as the video itself with tag 1050.
        Message duplicateMsg = mHandler.obtainMessage(2, filePath);
        mHandler.sendMessage(duplicateMsg);
    }

    @Override
    public void ImageListener(int position, ArrayList<String> paths) {
        YJLog.i("info", "we1==============");
        // A click within 1000 ms of the previous one is ignored, so a double tap opens one
        // preview. The entry "2" is appended to the list object passed in, not to a copy.
        if (!Util.isFastDoubleClick(1000)) {
            paths.add("2");
            PhotoPreviewIntent intent = new PhotoPreviewIntent(context);
            intent.setCurrentItem(0);
            intent.setPhotoPaths(paths);
            startActivityForResult(intent, REQUEST_PREVIEW_IMAGE_CODE);
        }
    }

    private int mPosition = 0;
    private ArrayList<PhotoBean> mPbs = new ArrayList<PhotoBean>();
    private IMMessage msMessage = null;

    @Override
    public void ImageBurnListener(int position, IMMessage msMessage, ArrayList<PhotoBean> pbs) {
        // Kept in fields when the preview launches. The preview gets the message and its photo
        // beans and opens at item 0 whatever position was tapped.
        mPosition = position;
        mPbs = pbs;
        this.msMessage = msMessage;
        PhotoPreIntent intent = new PhotoPreIntent(RoomChatActivity.this);
        intent.setIndexType("01");
        intent.setImessage(msMessage);
        intent.setCurrentItem(0);
        intent.setPhotoBeans(pbs);
        startActivityForResult(intent, REQUEST_PREVIEW_YHJF_PRE_CODE);
    }

    /**
     * The single countdown timer. startCountDown replaces it, the last tick sets it back to null,
     * and onDestroy checks it before cancelling.
     */
    private Timer timer;
    private int countDown;// 倒数2秒销毁该消息

    /**
     * 开启倒计时
     */
    private void startCountDown(Message msg) {
        // Restarts from 2 each time, so a second mYhjfPhoto broadcast during a countdown cancels
        // the old timer and starts the count over.
        countDown = 2;
        timer_task timerTask = new timer_task();
        if (timer != null) {
            timer.cancel();
            timer = new Timer();
        } else {
            timer = new Timer();
        }
        // Delay 0 and period 1000 ms: the first tick runs at once and drops countDown to 1. The
        // second, about 1000 ms later, drops it to 0 and triggers the refresh.
        timer.schedule(timerTask, 0, 1000); // 开始计时

    }

    private class timer_task extends TimerTask {
        @Override
        public void run() {
            // The decrement, the zero check and the refresh are posted to handler so they run on
            // that handler's thread.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // countDown and timer are only touched inside posted runnables, so these
                    // checks and the reset to null happen on the same thread as startCountDown.
                    countDown--;
                    if (countDown == 0) {
                        timer.cancel();
                        timer = null;
                        adapter.refreshList(getMessages());
                    }
                }
            });
        }
    }

    /**
     * 倒计时与刷新处理
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Runs on the main thread like the other handlers, which the timer task relies on when
            // it posts here; what 1 comes from the mYhjfPhoto broadcast.
            switch (msg.what) {
                case 1:
                    startCountDown(msg);
                    break;
                case 2:
                    refreshData();
                    break;
                case 3:
                    loadmoreData();
                    break;

                default:
                    break;
            }

        }
    };

    @Override
    public void onRefresh() {
        YJLog.i("info", "gk1================");
        pageIndex++;
        // The query uses toUserString from the base class. After two pulls pageIndex is 3, so page
        // 3 is requested with size 10.
        List res = SoloMsgManager.getInstance(context).getMessageListByFrom(toUserString, pageIndex, PAGE_SIZE);
        // An empty page ends the refresh without undoing the increment, so the next pull asks for
        // the page after it.
        if (res.size() <= 0) {
            listView.onRefreshCompleteHeader();
        } else {
            position += res.size();
            if (res != null && res.size() > 0) {
                // Collections.sort on the raw list uses the elements' natural order, putting the
                // page in order before it goes to the front of message_pool.
                Collections.sort(res);
            }
            // Inserting at index 0 keeps older messages above the current ones; the full pool is
            // then handed to the adapter.
            message_pool.addAll(0, res);
            adapter.refreshList(message_pool);
            listView.onRefreshCompleteHeader();
            // Selection is set to the number of rows added, a position that counts header views,
            // so the list stays near where the user was instead of jumping to the top.
            listView.setSelection(res.size());
        }
    }

    /**
     * Sends one groupchat packet, then records the same message locally. For video, callers pass
     * the cover id as videoOrRecord_image_path, the milliseconds as vedio_time and the video
     * address as record_time. For voice they pass the audio path and length; mark_burn "1" marks a
     * burn-after-reading image.
     */
    protected void sendMessageInfo(String message_type, final String content, final String videoOrRecord_image_path, int vedio_time, String record_time,
                                   String mark_burn, String mark_fire) {


        org.jivesoftware.smack.packet.Message msg = new org.jivesoftware.smack.packet.Message();
        // The same time string goes into the packet extension and the local IMMessage, so both
        // copies share one timestamp.
        String time = YJUtils.getSecond(DateUtil.getCurTimeLong());
        YJLog.i("info", "time_a============" + time);
        final String messageId = YJUtils.getUUID();
        msg.setPacketID(messageId);
        msg.setTo(toUser);
        // The sender is written as toUser, "/", and a user name. When toUser equals fromPerson the
        // name comes from toPerson; when it equals toPerson, from fromPerson. If it matches
        // neither, no from is set.
        if (toUser.equals(fromPerson)) {
            YJLog.i("info", "x1========");
            String from = StringUtil.getUserNameByJid(toPerson);
            msg.setFrom(toUser + "/" + from);
        } else if (toUser.equals(toPerson)) {
            // 定义发消息的人
            YJLog.i("info", "x2========" + fromPerson);
            String from = StringUtil.getUserNameByJid(fromPerson);
            msg.setFrom(toUser + "/" + from);
        }

        YJLog.i("info", "xxxxxxxxxxxxxxxx========" + fromPerson + "------>" + toUser);
        msg.setType(org.jivesoftware.smack.packet.Message.Type.groupchat);
        // Each known type puts only its type string in the body, and an unknown type leaves the
        // body unset; the content travels in the ExtensionMsgBody added below.
        if (message_type.equals(MESSAGE_TYPE_TEXT)) {
            msg.setBody(message_type);
        } else if (message_type.equals(MESSAGE_TYPE_IMAGE)) {
            msg.setBody(message_type);
        } else if (message_type.equals(MESSAGE_TYPE_VIDEO)) {
            msg.setBody(message_type);
        } else if (message_type.equals(MESSAGE_TYPE_RECORD)) {
            msg.setBody(message_type);
        } else if (message_type.equals(MESSAGE_TYPE_GIF)) {
            msg.setBody(message_type);
        } else if (message_type.equals(MESSAGE_TYPE_LACATION)) {
            msg.setBody(message_type);
        }
        final ExtensionMsgBody message = new ExtensionMsgBody();
        message.setTimestamp(time);
        message.setFrom_headimg(from_headimg);
        message.setFrom_nickname(from_nickname);
        message.setTo_headimg(to_headimg);
        message.setTo_nickname(to_nickname);
        message.setMsg_isburn(mark_burn);
        message.setContent(content);
        msg.addExtension(message);
        YJLog.i("info", "chat_touser==========" + toUser);
        YJLog.i("info", "chat_msg==========" + msg);
        // The packet goes out through MessageUtil with fromId and is passed to ChatHelp with the
        // executor; only then is the local IMMessage built and saved.
        MessageUtil.getInstance().sendGroupMsgInfo(msg,fromId);
        ChatHelp.executeMessage(executorsUtils, message, msg, fromPerson, toUser);
        final IMMessage chatMessage = new IMMessage();
        // msgType 1 and fromSubJid set to toUser mark the saved copy of a message sent from this
        // screen.
        chatMessage.setMsgType(1);
        chatMessage.setFromSubJid(toUser);
        if (yjp.getUserId().equals(StringUtil.getUserNameByJid(toUser))) {
            YJLog.i("info", "t1============");
        } else {
            YJLog.i("info", "t2============");
        }
        chatMessage.setContent(content);
        chatMessage.setTime(time);
        chatMessage.setFrom_person(fromPerson);
        chatMessage.setTo_person(toUser);
        chatMessage.setFrom_headimg(from_headimg);
        chatMessage.setFrom_nickname(from_nickname);
        chatMessage.setTo_headimg(to_headimg);
        chatMessage.setTo_nickname(to_nickname);
        chatMessage.setMsgContent(content);
        chatMessage.setIsFire(mark_fire);
        chatMessage.setTimestamp(time);
        YJLog.i("info", "time_new============" + chatMessage.getTime());

        if (message_type.equals(MESSAGE_TYPE_TEXT)) {
            chatMessage.setMessageType(MESSAGE_TYPE_TEXT);

        } else if (message_type.equals(MESSAGE_TYPE_IMAGE)) {
            chatMessage.setMessageType(MESSAGE_TYPE_IMAGE);

        } else if (message_type.equals(MESSAGE_TYPE_VIDEO)) {
            chatMessage.setMessageType(MESSAGE_TYPE_VIDEO);
            chatMessage.setVideoPath(record_time);
            chatMessage.setCoverPath(videoOrRecord_image_path);
            chatMessage.setVedioTime(YJUtils.generateTime(vedio_time));
        } else if (message_type.equals(MESSAGE_TYPE_RECORD)) {
            chatMessage.setMessageType(MESSAGE_TYPE_RECORD);
            // A blank audio path leaves record path and time unset on the local message.
            if (!YJUtils.isBlankOrNull(videoOrRecord_image_path)) {
                chatMessage.setRecordPath(videoOrRecord_image_path);// 音频消息路径
                chatMessage.setRecordTime(String.valueOf(vedio_time));// 音频消息时间
            }

        } else if (message_type.equals(MESSAGE_TYPE_GIF)) {
            chatMessage.setMessageType(MESSAGE_TYPE_GIF);

        } else if (message_type.equals(MESSAGE_TYPE_LACATION)) {
            chatMessage.setMessageType(MESSAGE_TYPE_LACATION);
        }

        chatMessage.setMsg_isburn(mark_burn);
        // Appended to message_pool and saved before the refresh, so the adapter receives a pool
        // that already holds this message.
        message_pool.add(chatMessage);
        SoloMsgManager.getInstance(context).saveIMMessage(chatMessage);
        refreshMessage(message_pool);
    }

    /**
     * Intent extra read in onCreate; both the back icon and onBackPressed compare it with "01".
     */
    private String mType = "";
    /**
     * Send codes: 1000 text, 1001 image, 1002 video, 1003 location, 1004 burn-after-reading image,
     * 1005 voice, and 1999 when the connection check failed. These are separate from the upload
     * tags in onSuccess, so 1003 here has nothing to do with upload tag 1003. Text (1000) and images
     * (1001, 1004) carry their content in msg.obj; the other sends read fields set before posting.
     */
    private Handler wHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1000:
                    sendMessageInfo(MESSAGE_TYPE_TEXT, (String) msg.obj, "", 0, "", "0", "0");
                    break;
                case 1001:
                    // msg.obj is an Integer here, posted by the 1003 and 1051 branches, so
                    // String.valueOf is used instead of a cast.
                    sendMessageInfo(MESSAGE_TYPE_IMAGE, String.valueOf(msg.obj), "", 0, "", "0", "0");
                    break;
                case 1002:
                    // Reads the fields the 1050 branch set just before posting, so they must not
                    // change between the post and this case.
                    sendMessageInfo(MESSAGE_TYPE_VIDEO, video_content, coverPath, video_time, video_headUrl, "0", "0");
                    break;
                case 1003:
                    sendMessageInfo(MESSAGE_TYPE_LACATION, location_content, "", 0, "", "0", "0");
                    break;
                case 1004:
                    sendMessageInfo(MESSAGE_TYPE_IMAGE, (String) msg.obj, "", 0, "", "1", "0");
                    break;
                case 1005:
                    sendMessageInfo(MESSAGE_TYPE_RECORD, audio_content, audio_path, audio_time, "", "0", "0");
                    break;
                case 1999:
                    ToastUtils.showShort("重连失败，请稍后再试");
                    break;
            }
        }
    };
    /**
     * vedioPath keeps the camera's video file until the cover answer arrives. coverPath then holds
     * the cover id as a string, read by the 1050 branch and by case 1002.
     */
    private String msgTextContent = "", vedioPath = "", coverPath = "";
    /**
     * fromId and toId are the user names taken from the two JIDs. location_content and
     * audio_content are set right before their send codes are posted.
     */
    private String fromId = "", toId = "", location_content = "", audio_content = "", audio_path = "";
    private String faceType = "";// 表情类型
    private String userId = "";// 聊天用户id
    private IMMessage mMessage = null;

    /**
     * Set from the 1085 answer; null when the service lookup reports no result.
     */
    private String kefuid;
    private String nickname="";
    /**
     * Recording length as passed to sendRecordSucess, stored as a string in RecordBean and as the
     * record time of the local message.
     */
    private int audio_time;
}
