/*
 * One-to-one chat screen for a single peer. It shows the stored conversation, sends text, voice,
 * gallery photos, burn-after-reading photos, map locations and camera photos or videos over XMPP,
 * and reacts to broadcasts that change the title, start a burn countdown or switch the block
 * banner. Each media send first uploads a file through ServerHelper with a request code. onSuccess
 * routes the result by that code and turns the returned id into message content. A background
 * connection check then posts a code to wHandler, which calls sendMessageInfo on the main thread.
 * sendMessageInfo sends the Smack packet, saves an IMMessage, appends it to message_pool and
 * refreshes the adapter. Camera videos chain a cover image upload and then the video upload,
 * passing state through indexType, coverPath and vedioPath.
 */
package com.solnono.veil.moudle.business.chat.chatpage;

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
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solnono.veil.R;
import com.solnono.veil.db.adapter.SoloMsgListAdapter;
import com.solnono.veil.db.bean.ActionBean;
import com.solnono.veil.db.bean.BaseRespon;
import com.solnono.veil.db.bean.MapBean;
import com.solnono.veil.db.bean.PhotoBean;
import com.solnono.veil.db.bean.RecordBean;
import com.solnono.veil.db.bean.UserInfoBean;
import com.solnono.veil.db.bean.UserListBean;
import com.solnono.veil.db.bean.VideoBean;
import com.solnono.veil.db.room.ContactsDao;
import com.solnono.veil.db.room.MainAppDatabase;
import com.solnono.veil.global.application.YJApplication;
import com.solnono.veil.global.gloadbean.IMMessage;
import com.solnono.veil.global.logger.YJLog;
import com.solnono.veil.global.manager.SoloMsgManager;
import com.solnono.veil.global.sharedpreferences.YJSharedPreferences;
import com.solnono.veil.global.smack.smackManager.XmppManager;
import com.solnono.veil.global.smack.smackUtils.MessageUtil;
import com.solnono.veil.global.task.UploadVideoUtil;
import com.solnono.veil.moudle.business.chat.mymessage.ExtensionMsgBody;
import com.solnono.veil.moudle.business.index.function.userinfo.MapAddressActivity;
import com.solnono.veil.moudle.business.index.function.userinfo.UserDetailsActivity;
import com.solnono.veil.moudle.business.message.bean.ContactsBean;
import com.solnono.veil.moudle.business.message.privatemessage.other.CameraActivity;
import com.solnono.veil.moudle.business.message.utils.ChatHelp;
import com.solnono.veil.tools.auxTools.AppExecutorsUtils;
import com.solnono.veil.tools.auxTools.FileUtil;
import com.solnono.veil.tools.auxTools.ImageUtil;
import com.solnono.veil.tools.auxTools.ToastUtils;
import com.solnono.veil.tools.auxTools.Util;
import com.solnono.veil.tools.auxTools.YJUtils;
import com.solnono.veil.tools.auxTools.DateUtil;
import com.solnono.veil.tools.auxTools.StringUtil;
import com.solnono.veil.tools.interfaceListener.CompressCallBack;
import com.solnono.veil.tools.interfaceListener.LubanFileCallBack;
import com.solnono.veil.tools.net.Api;
import com.solnono.veil.tools.net.helper.HttpCallback;
import com.solnono.veil.tools.net.helper.ServerHelper;
import com.solnono.veil.tools.view.auxViews.ChatMsgView;
import com.solnono.veil.tools.view.auxViews.DropdownListView;
import com.solnono.veil.tools.view.other.MyImageView;
import com.solnono.veil.tools.view.photopicker.intent.PhotoPickerIntent;
import com.solnono.veil.tools.view.photopicker.intent.PhotoPreIntent;
import com.solnono.veil.tools.view.photopicker.intent.PhotoPreviewIntent;
import com.solnono.veil.tools.view.photopicker.other.SelectModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Callback target for everything the screen starts. onSuccess receives every upload result keyed
 * by the request code given to ServerHelper. compressPicture and compressVedio receive paths as
 * the CompressCallBack. The adapter listeners report taps on images, burn images and avatars, and
 * DropdownListView calls onRefresh when the header is pulled. toUser, toUserString, message_pool,
 * context and getMessages() come from AChatActivity.
 */
public class ChatActivity extends AChatActivity implements HttpCallback, CompressCallBack, SoloMsgListAdapter.ImageOnClickListener, SoloMsgListAdapter.ImageBurnOnClickListener,
        DropdownListView.OnRefreshListenerHeader, SoloMsgListAdapter.OnHeadOnClikcListener {
    private static final String TAG = "ChatActivity";
    /**
     * Broadcast actions registered in regFilter and matched by exact string equality in mReceiver,
     * so a sender must use these constants unchanged. On Android 13 and later the receiver is not
     * exported, so broadcasts from other apps do not reach it.
     */
    public static final String mChatPhoto = "com.yunjin.panduola.chat.photo";
    public static final String mChatYjkfPhoto = "com.yunjin.panduola.chat.yhjf.photo";
    public static final String mChatFirePhoto = "com.yunjin.panduola.chat.fire.photo";
    public static final String mChatNick = "com.yunjin.panduola.chat.nick.name";
    public static final String mYhjfPhoto = "com.yunjin.panduola.yhjf.photo";
    public static final String mUserAction = "com.yunjin.panduola.user.action";//拉黑广播
    private MyImageView iv_back, iv_more;
    private RelativeLayout ry_black, ry_chat;
    private TextView tv_black, tvChatTitle;

    private ChatMsgView chat_view;

    private Timer timer;
    private int countDown;
    private int recordCount;
    private int position;

    private AppExecutorsUtils executorsUtils;
    /**
     * Request code for ChatSettingActivity. Any RESULT_OK that comes back under it closes this
     * chat in onActivityResult.
     */
    public static final int REQUEST_SETTING = 12;
    /*************************************************聊天类型*******************************************************/
    public static final String MESSAGE_TYPE_TEXT = "msg_type_text";
    //图片(需要上传服务器)
    public static final String MESSAGE_TYPE_IMAGE = "msg_type_image";
    public static final String MESSAGE_TYPE_VIDEO = "msg_type_video";
    public static final String MESSAGE_TYPE_RECORD = "msg_type_record";//语音
    public static final String MESSAGE_TYPE_LACATION = "msg_type_location";//位置
    public static final String MESSAGE_TYPE_GIF = "msg_type_gif";
    /**
     * onActivityResult handles the gallery result as the literal case 10, not through this
     * constant. Changing the value here without changing that case would stop picked images from
     * being uploaded.
     */
    private static final int REQUEST_CAMERA_CODE = 10;
    private static final int REQUEST_PREVIEW_CODE = 20;
    private static final int REQUEST_PREVIEW_IMAGE_CODE = 50;
    /**
     * CameraActivity result. Its mediaType extra decides between the photo flow (1) and the video
     * flow (3). Every request code here must stay distinct because onActivityResult switches on
     * them.
     */
    private static final int CAMERA_VIDEO = 3;
    private static final int USER_MAP = 3010;
    private static final int REQUEST_PREVIEW_YHJF_PRE_CODE = 80;
    private static final int REQUEST_CAMERA_YHJF_CODE = 60;
    /**
     * Built in init with the peer's JID, name and avatar. Every list update goes through its
     * refreshList, and it is the source of the image, burn-image and avatar tap callbacks.
     */
    private SoloMsgListAdapter adapter = null;
    /**
     * JIDs from the launching intent. They become the Smack from and to of every sent message, and
     * their user parts decide which side is the peer stored in userId.
     */
    private String fromPerson = "";
    private String toPerson = "";
    private String from_headimg = "";
    private String from_nickname = "";
    private String to_headimg = "";
    private String to_nickname = "";
    private String nickname = "";
    private final int PAGE_SIZE = 10;
    /**
     * Selection list handed to the photo picker. sendImg and sendYhjf clear it before each launch
     * so no earlier choice appears preselected.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();
    /**
     * Set by regFilter once mReceiver is registered, and checked in onDestroy before
     * unregistering.
     */
    private boolean isRegFilter = false;
    private View listHead;
    private View footer;
    //表情所需参数
    private String faceType = "";
    private SpannableString faceContext;
    /**
     * Hand-off between the camera result and the 1003 upload response. "01" means the uploaded
     * image is sent as a chat image. "02" means it was a video cover and the video itself still
     * has to be uploaded. onSuccess resets it to "" after each 1003 response.
     */
    private String indexType = "";
    private String coverPath = "";
    private DropdownListView listView;
    /**
     * Recorded video path, held from the camera result until its cover upload returns. Only then
     * is it handed to UploadVideoUtil.
     */
    private String vedioPath = "";
    //finish操作
    private String mType = "";
    private String to_name;
    private String userId = "";
    /**
     * Last incoming message given to receiveNewMessage. The visible list is updated separately
     * through refreshMessage.
     */
    private IMMessage mMessage = null;
    private String fromId = "", toId = "";
    private YJSharedPreferences yjp;
    /**
     * Location picked in MapAddressActivity. Its map field gets the uploaded snapshot id in
     * onSuccess 1087 before it is serialized into location_content.
     */
    private MapBean mapBean = null;
    //阅后即焚点击位置
    private int mPosition = 0;
    private ArrayList<PhotoBean> mPbs = new ArrayList<PhotoBean>();
    private IMMessage msMessage = null;
    private List<IMMessage> message_all = new ArrayList<IMMessage>();
    /**
     * History page counter. It starts at 1 and onRefresh increments it before querying, so the
     * first pull asks for page 2 with 10 rows per page.
     */
    private int pageIndex = 1;
    /**
     * Block state from the intent, passed to changeLayout. 1 shows the notice that the other side
     * blocked this user, 2 or 3 shows that this user blocked them, and any other value shows the
     * normal input.
     */
    private int state = 0;
    private String msgTextContent = "";
    private int normalImageId = 0;


    private Button listHeadButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chat);
        executorsUtils = new AppExecutorsUtils();
        nickname = getIntent().getStringExtra("nickname");
        fromPerson = getIntent().getStringExtra("fromPerson");
        toPerson = getIntent().getStringExtra("toPerson");
        YJLog.i(TAG, "fromPerson============" + fromPerson);
        YJLog.i(TAG, "toPerson============" + toPerson);
        from_headimg = getIntent().getStringExtra("from_headimg");
        from_nickname = getIntent().getStringExtra("from_nickname");
        to_headimg = getIntent().getStringExtra("to_headimg");
        to_nickname = getIntent().getStringExtra("to_nickname");
        mType = getIntent().getStringExtra("mType");
        // A missing "state" extra defaults to 0, which opens the normal chat input.
        state = getIntent().getIntExtra("state", 0);

        Log.i(TAG, "onCreate: from= " + from_nickname + "---->" + from_headimg);
        Log.i(TAG, "onCreate: to = " + to_nickname + "---->" + to_headimg);
        // init must run before the userId lookup below because it creates yjp, which is read on
        // the next lines.
        init();
        // userId becomes the peer's user part. Example: if the logged-in id equals fromId "a" and
        // toId is "b", userId is "b", and the reverse gives "a". If neither side matches the
        // logged-in id, userId stays "". Its value is then used for the settings screen, the push
        // target and block broadcasts.
        fromId = StringUtil.getUserNameByJid(fromPerson);
        toId = StringUtil.getUserNameByJid(toPerson);
        if (yjp.getUserId().equals(fromId)) {
            userId = toId;
        } else if (yjp.getUserId().equals(toId)) {
            userId = fromId;
        }
        Log.i(TAG, "onCreate: " + userId + "---->" + fromId);
        YJApplication.getInstance().setImChatUser(userId);

        listener();

        regFilter();
        // Applies the block state from the intent once the views and receiver exist. Later block
        // or unblock broadcasts call changeLayout again.
        changeLayout(state);
    }

    /**
     * Looks up views, wires listeners and builds the adapter. It has to finish before onResume,
     * which reads listHead and calls adapter.refreshList. yjp is created first because the adapter
     * choice below reads the logged-in user id.
     */
    private void init() {
        yjp = new YJSharedPreferences(this);
        iv_back = (MyImageView) findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When isBlankOrNull(mType) is false, only mType "01" broadcasts the sign-up
                // update and closes the screen. Any other value leaves the screen open.
                if (!YJUtils.isBlankOrNull(mType)) {
                    if (mType.equals("01")) {
                        Intent intent = new Intent("com.yunjin.panduola.sing.up.updata");
                        sendBroadcast(intent);
                        finish();
                        //隐藏软件盘
                        YJUtils.hideSoftKeybord(ChatActivity.this);
                    }
                } else {
                    finish();
                    //隐藏软件盘
                    YJUtils.hideSoftKeybord(ChatActivity.this);
                }
            }
        });
        // Inflated without a parent and added below the list after the adapter is set.
        footer = LayoutInflater.from(context).inflate(R.layout.layout_list_view_footer, null);
        // ChatMsgView builds the input bar inside chat_msg_bottom. The touch handlers below call
        // its hindFunction so its panel closes together with the keyboard.
        chat_view = new ChatMsgView(ChatActivity.this,
                (ViewGroup) findViewById(R.id.chat_msg_bottom));
        ry_black = (RelativeLayout) findViewById(R.id.ry_black);
        ry_chat = (RelativeLayout) findViewById(R.id.ry_chat);
        tv_black = (TextView) findViewById(R.id.tv_black);
        tvChatTitle = (TextView) findViewById(R.id.to_chat_name);
        if (!YJUtils.isBlankOrNull(to_nickname)) {
            tvChatTitle.setText(to_nickname);
        }
        // Opens ChatSettingActivity for the current peer. A RESULT_OK from that screen finishes
        // this chat through the REQUEST_SETTING case.
        iv_more = (MyImageView) findViewById(R.id.iv_more);
        iv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(context, ChatSettingActivity.class);
                intent.putExtra("userId", userId);
                startActivityForResult(intent, REQUEST_SETTING);
            }
        });

        listView = (DropdownListView) findViewById(R.id.chat_list);
        listView.setCacheColorHint(0);
        // 当软键盘开起时，触摸chatlsitview隐藏软键盘
        listView.setOnDropListViewTouchEvent(new DropdownListView.OnDropListViewTouchEvent() {

            @Override
            public void onTouchEvent() {
                YJUtils.hideSoftKeybord(ChatActivity.this);
                if (chat_view != null) {
                    chat_view.hindFunction();
                }
            }
        });
        // Returning false leaves the touch unconsumed, so children and later handlers still get
        // it. Hiding the keyboard and panel is only a side effect of the touch.
        findViewById(R.id.rl_im_root).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // 触摸时隐藏软键盘
                YJUtils.hideSoftKeybord(ChatActivity.this);
                if (chat_view != null) {
                    chat_view.hindFunction();
                }
                return false;
            }
        });
        // Picks the peer for the adapter. If the logged-in user is the toPerson side, the adapter
        // gets fromPerson with the from_ name and avatar, and to_headimg as the own avatar.
        // Otherwise it gets toPerson with the to_ name and avatar, and from_headimg as the own
        // avatar.
        if (yjp.getUserId().equals(StringUtil.getUserNameByJid(toPerson))) {
            adapter = new SoloMsgListAdapter(ChatActivity.this,
                    getMessages(), listView, fromPerson,
                    from_nickname, from_headimg, to_headimg);
        } else {
            adapter = new SoloMsgListAdapter(ChatActivity.this,
                    getMessages(), listView, toPerson,
                    to_nickname, to_headimg, from_headimg);
        }
        adapter.setImageListener(this);
        adapter.setImageBurnListener(this);
        adapter.setHeadOnClikcListener(this);
        // Header row whose button opens ChatHistoryActivity for toUser. onResume sets its
        // visibility each time the screen returns.
        listHead = LayoutInflater.from(this.context).inflate(R.layout.chatlistheader, null);
        listHeadButton = (Button) listHead.findViewById(R.id.buttonChatHistory);
        listHeadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent t = new Intent(ChatActivity.this.context, ChatHistoryActivity.class);
                t.putExtra("to", ChatActivity.this.toUser);
                startActivity(t);
            }
        });
        // The header is added before setAdapter because ListView before API 19 accepts
        // addHeaderView only while no adapter is set.
        listView.addHeaderView(listHead);
        listView.setAdapter(adapter);
        listView.addFooterView(footer);
        listView.setOnRefreshListenerHead(this);
        // With TRANSCRIPT_MODE_NORMAL the list jumps to a new last row only when the last row is
        // already visible. Reading older history is therefore not interrupted by incoming or sent
        // messages.
        listView.setTranscriptMode(AbsListView.TRANSCRIPT_MODE_NORMAL);
    }

    /**
     * Toggles between the block banner and the input area. Example: 1 hides ry_chat, shows
     * ry_black with the "blocked by the other side" text and hides the settings button. 2 or 3
     * does the same with the "you blocked them" text. Any other value, such as 0 from an unblock
     * broadcast, restores the input and the button. INVISIBLE keeps iv_more's space in the title
     * bar.
     */
    private void changeLayout(int i) {
        if (i == 1) {
            ry_chat.setVisibility(View.GONE);
            ry_black.setVisibility(View.VISIBLE);
            tv_black.setText("您已被对方拉黑");
            iv_more.setVisibility(View.INVISIBLE);
        } else if (i == 2 || i == 3) {
            ry_chat.setVisibility(View.GONE);
            ry_black.setVisibility(View.VISIBLE);
            tv_black.setText("您已拉黑对方");
            iv_more.setVisibility(View.INVISIBLE);
        } else {
            ry_chat.setVisibility(View.VISIBLE);
            ry_black.setVisibility(View.GONE);
            iv_more.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected boolean isSloloMsg() {
        return true;
    }

    private void loadmoreData() {
        YJLog.i("info", "pageIndex=============" + pageIndex);
    }

    private void refreshData() {
    }

    private void listener() {
    }

    private String msgContent, msgType;

    @Override
    public void sendMsg(String sendStr) {
        super.sendMsg(sendStr);
        // Empty text only shows a toast. Otherwise the connection check runs on the disk IO
        // executor, off the main thread. The text travels in msg.obj to wHandler 1000, so a later
        // send cannot replace it before it goes out.
        if (TextUtils.isEmpty(sendStr)) {
            Toast.makeText(this, "不能为空", Toast.LENGTH_SHORT).show();
        } else {
            msgTextContent = sendStr;
            executorsUtils.getDiskIO().submit(new Runnable() {
                @Override
                public void run() {
                    if (XmppManager.getInstance().checkConnection())
                        wHandler.obtainMessage(1000, sendStr).sendToTarget();
                    else
                        wHandler.sendEmptyMessage(1999);
                }
            });
        }
    }


    @Override
    public void sendImg() {
        super.sendImg();
        // Clearing the shared list keeps the picker from preselecting paths from the last pick.
        if (imagePaths != null && imagePaths.size() > 0) {
            imagePaths.clear();
        }
        PhotoPickerIntent intent = new PhotoPickerIntent(context);
        intent.setStringType("06");
        intent.setSelectModel(SelectModel.MULTI);
        intent.setShowCarema(true);
        // Up to 8 images per pick. Each returned path is uploaded on its own under request 1051
        // and becomes a separate message.
        intent.setMaxTotal(8);
        intent.setSelectedPaths(imagePaths);
        startActivityForResult(intent, REQUEST_CAMERA_CODE);
    }

    @Override
    public void sendCamera() {
        super.sendCamera();
        // The photo or video taken comes back under CAMERA_VIDEO, where the mediaType extra
        // selects the upload chain.
        startActivityForResult(new Intent(context, CameraActivity.class), CAMERA_VIDEO);
    }


    /**
     * 发送位置
     */
    @Override
    public void sendLocation() {
        super.sendLocation();
        // The chosen place comes back under USER_MAP with a snapshot path, names and coordinates
        // as extras.
        Intent intent = new Intent(context, MapAddressActivity.class);
        startActivityForResult(intent, USER_MAP);
    }

    /**
     * 阅后即焚（预览）
     */
    @Override
    public void sendYhjf() {
        super.sendYhjf();
        if (imagePaths != null && imagePaths.size() > 0) {
            imagePaths.clear();
        }

        PhotoPickerIntent intent = new PhotoPickerIntent(context);
        // Same picker setup as sendImg but with type "09" and REQUEST_CAMERA_YHJF_CODE. The
        // results are uploaded under 1088 and sent with isBurn "1".
        intent.setStringType("09");
        intent.setSelectModel(SelectModel.MULTI);
        intent.setShowCarema(true);
        intent.setMaxTotal(8);
        intent.setSelectedPaths(imagePaths);
        startActivityForResult(intent, REQUEST_CAMERA_YHJF_CODE);
    }

    @Override
    public void sendHb() {
        super.sendHb();
        // Opens RedEnvelopeActivity without waiting for a result, so nothing is sent from this
        // screen here.
        Intent hb_intent = new Intent(context, RedEnvelopeActivity.class);
        startActivity(hb_intent);
    }

    @Override
    public void sendRecordSucess(String path, int recordTime) {
        super.sendRecordSucess(path, recordTime);
        // Kept in fields because wHandler 1005 reads them later as the record path and time stored
        // with the local message.
        audio_path = path;
        audio_time = recordTime;
        try {
            YJLog.i("info", "audioPath===========" + path);
            YJLog.i("info", "time===========" + recordTime);
            // The whole voice file is read into a Base64 string and wrapped in a RecordBean with
            // the duration as text. Its JSON becomes audio_content, the content carried in the
            // message extension. Example: recordTime 5 gives duration "5".
            String audio = ImageUtil.getBase64StringFromFile(path);
            YJLog.i("info", "audio===========" + audio);
            RecordBean recordBean = new RecordBean();
            recordBean.setRecord(audio);
            recordBean.setDuration(String.valueOf(recordTime));
            audio_content = YJUtils.beanToJson(recordBean);
            YJLog.i("info", "content===========" + audio_content);
            // The send goes ahead only when isBlankOrNull(audio_path) is false.
            if (YJUtils.isBlankOrNull(audio_path)) {
                Toast.makeText(ChatActivity.this, "发送语音失败", Toast.LENGTH_SHORT).show();
            } else {
                // The connection check runs on the disk IO executor. wHandler then sends 1005,
                // which reads audio_content, audio_path and audio_time as they stand when it runs.
                executorsUtils.getDiskIO().submit(new Runnable() {
                    @Override
                    public void run() {
                        if (XmppManager.getInstance().checkConnection())
                            wHandler.sendEmptyMessage(1005);
                        else
                            wHandler.sendEmptyMessage(1999);
                    }
                });
            }

        } catch (Exception e) {
            // A failure reading or encoding the file ends here with only a stack trace. No toast
            // is shown and nothing is sent.
            e.printStackTrace();
        }
    }

    @Override
    public void sendRecordFail(String path, int Time) {
        // A failed recording is only passed to the parent; no message is sent.
        super.sendRecordFail(path, Time);
    }


    @Override
    public void sendFace(String faceType, SpannableString faceContext) {
        super.sendFace(faceType, faceContext);
        // Only stores the face type and text; no message is sent from here.
        this.faceType = faceType;
        this.faceContext = faceContext;
    }

    @Override
    protected void onResume() {
        super.onResume();
        //设置拉取历史信息显影
        recordCount = SoloMsgManager.getInstance(context).getChatCountWithSb(toUser);
        if (recordCount <= 0) {
            listHead.setVisibility(View.GONE);
        } else {
            listHead.setVisibility(View.GONE);
        }
        // Reloads the list from getMessages() so messages stored while the screen was hidden
        // appear.
        adapter.refreshList(getMessages());
    }

    @Override
    protected void receiveNewMessage(IMMessage iMMessage) {
        // Keeps only a reference to the incoming message. The list shows it once refreshMessage is
        // called.
        mMessage = iMMessage;
    }

    @Override
    protected void refreshMessage(List<IMMessage> iMMessages) {
        // Called from here with message_pool after each send, and with whatever list the parent
        // passes on incoming traffic.
        adapter.refreshList(iMMessages);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // Same rule as the back icon: with an mType present, only "01" broadcasts the sign-up
        // update before finishing.
        if (!YJUtils.isBlankOrNull(mType)) {
            if (mType.equals("01")) {
                Intent intent = new Intent("com.yunjin.panduola.sing.up.updata");
                sendBroadcast(intent);
                finish();
                //隐藏软件盘
                YJUtils.hideSoftKeybord(ChatActivity.this);
            }
        } else {
            finish();
            //隐藏软件盘
            YJUtils.hideSoftKeybord(ChatActivity.this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled. A canceled picker, camera or map returns without a
        // toast.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 10://相册选择回来
                    // Gallery result. Each non-blank path is uploaded on its own under 1051, and a
                    // blank one shows a toast. When validateInternet() is false that path is
                    // skipped with no toast from this loop. A missing or empty list shows the
                    // "image cannot be empty" toast once.
                    ArrayList<String> list = data.getStringArrayListExtra("select_result");
                    if (list != null && list.size() > 0) {
                        for (int i = 0; i < list.size(); i++) {
                            if (validateInternet()) {
                                if (!YJUtils.isBlankOrNull(list.get(i))) {
                                    upLoadChatImage("4", list.get(i), 1051);
                                } else {
                                    Toast.makeText(ChatActivity.this, "图片不能为空", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    } else {
                        Toast.makeText(ChatActivity.this, "图片不能为空", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case REQUEST_SETTING:
                    // Any OK result from ChatSettingActivity closes the chat.
                    finish();
                    break;
                case CAMERA_VIDEO:
                    // mediaType 1 is a photo: indexType "01" and the photo path goes to
                    // UploadVideoUtil. mediaType 3 is a video: vedioPath waits while the cover
                    // image from media_bitmap_path goes to UploadVideoUtil first. Any other value,
                    // including 0 for a missing extra, does nothing.
                    int mediaType = data.getIntExtra("mediaType", 0);
                    if (mediaType == 1) {
                        indexType = "01";
                        String path1 = data.getStringExtra("media_path");
                        YJLog.i("info", "path1==========" + path1);
                        new UploadVideoUtil(this, this).execute(path1);
                    } else if (mediaType == 3) {//视频
                        indexType = "02";
                        YJLog.i("info", "path3==========");
                        vedioPath = data.getStringExtra("media_path");
                        String path = data.getStringExtra("media_bitmap_path");
                        YJLog.i("info", "path2==========" + vedioPath);
                        new UploadVideoUtil(this, this).execute(path);
                    }
                    break;
                case REQUEST_CAMERA_YHJF_CODE://阅后即焚照相回来
                    //接受阅后即焚的数据
                    ArrayList<String> list1 = data.getStringArrayListExtra("select_result");
                    // Same loop as the gallery case, but each path goes to upLoadYhjfImage under
                    // 1088, so it is sent as a burn image.
                    if (list1 != null && list1.size() > 0) {
                        for (int i = 0; i < list1.size(); i++) {
                            if (validateInternet()) {
                                if (!YJUtils.isBlankOrNull(list1.get(i))) {
                                    upLoadYhjfImage("4", list1.get(i), 1088);
                                } else {
                                    Toast.makeText(ChatActivity.this, "图片不能为空", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    } else {
                        Toast.makeText(ChatActivity.this, "图片不能为空", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case REQUEST_PREVIEW_YHJF_PRE_CODE://阅后即焚之后回来
                    // mPosition comes from ImageBurnListener. That message gets isFire "1" in the
                    // list from getMessages(), and the adapter is refreshed with that list so the
                    // viewed burn image shows as burned.
                    if (adapter != null) {
                        List<IMMessage> mList = getMessages();
                        mList.get(mPosition).setIsFire("1");
                        adapter.refreshList(mList);
                        adapter.notifyDataSetChanged();
                    }
                    break;
                case USER_MAP://地图
                    String mBitmapPath = data.getStringExtra("bitmapString");
                    YJLog.i("info", "mBitmapPath=============" + mBitmapPath);
                    String addressName = data.getStringExtra("addressName");
                    String adress = data.getStringExtra("address");
                    String longitudeString = data.getStringExtra("longitudeString");
                    String latitudeString = data.getStringExtra("latitudeString");
                    // mapBean is filled before the snapshot upload, so onSuccess 1087 only has to
                    // add the image id. A blank snapshot path shows a toast and sends nothing, yet
                    // mapBean stays set.
                    mapBean = new MapBean();
                    mapBean.setName(addressName);
                    mapBean.setAddress(adress);
                    mapBean.setLongitude(longitudeString);
                    mapBean.setLatitude(latitudeString);
                    //上传图片
                    if (!YJUtils.isBlankOrNull(mBitmapPath)) {
                        upLoadMapImage("4", mBitmapPath, 1087);
                    } else {
                        Toast.makeText(ChatActivity.this, "图片不能为空", Toast.LENGTH_SHORT).show();
                    }
                    //经纬度
                    YJLog.i("info", "addressName==========" + addressName);
                    YJLog.i("info", "adress==========" + adress);
                    YJLog.i("info", "longitudeString==========" + longitudeString);
                    YJLog.i("info", "latitudeString==========" + latitudeString);
                    break;
            }

        }
    }

    /**
     * Registers mReceiver for all six chat actions and records the registration in isRegFilter.
     */
    private void regFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(mChatPhoto);
        filter.addAction(mChatYjkfPhoto);
        filter.addAction(mChatFirePhoto);
        filter.addAction(mChatNick);
        filter.addAction(mYhjfPhoto);
        filter.addAction(mUserAction);
        // From API 33 the receiver is registered as not exported, so other apps' broadcasts never
        // arrive. Older versions require the permission from Util.receiverPermission instead. A
        // null scheduler makes onReceive run on the main thread either way.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mReceiver, filter, Util.receiverPermission(this), null);
        }
        isRegFilter = true;
    }

    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // mChatPhoto repeats the gallery path (upload under 1051). mChatYjkfPhoto repeats the
            // burn path (upload under 1088). Both skip a path without a toast when
            // validateInternet() is false.
            if (intent.getAction().equals(mChatPhoto)) {//普通的
                ArrayList<String> list = intent.getStringArrayListExtra("select_result");
                if (list != null && list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        if (validateInternet()) {
                            if (!YJUtils.isBlankOrNull(list.get(i))) {
                                upLoadChatImage("4", list.get(i), 1051);
                            } else {
                                Toast.makeText(ChatActivity.this, "图片不能为空", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                } else {
                    Toast.makeText(ChatActivity.this, "图片不能为空", Toast.LENGTH_SHORT).show();
                }
            } else if (intent.getAction().equals(mChatYjkfPhoto)) {//焚消的
                ArrayList<String> list = intent.getStringArrayListExtra("select_result");
                if (list != null && list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        if (validateInternet()) {
                            if (!YJUtils.isBlankOrNull(list.get(i))) {
                                upLoadYhjfImage("4", list.get(i), 1088);
                            } else {
                                Toast.makeText(ChatActivity.this, "图片不能为空", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                } else {
                    Toast.makeText(ChatActivity.this, "图片不能为空", Toast.LENGTH_SHORT).show();
                }
            } else if (intent.getAction().equals(mChatFirePhoto)) {

            } else if (intent.getAction().equals(mChatNick)) {
                // The title becomes the "mark" extra. A missing extra leaves the title empty.
                String mark = intent.getStringExtra("mark");
                YJLog.i("info", "chat_mark==============" + mark);
                tvChatTitle.setText(mark);
            } else if (intent.getAction().equals(mYhjfPhoto)) {
                // Starts the burn countdown through handler what 1, so startCountDown runs on the
                // main thread.
                Message message = handler.obtainMessage(1, null);
                handler.sendMessage(message);
            } else if (intent.getAction().equals(mUserAction)) {
                // Acts only when the bean's user id equals the peer's userId, so actions about
                // other users are ignored. "black" shows the blocked banner (state 1), "unblack"
                // restores the chat (state 0), and any other action changes nothing.
                ActionBean actionBean = (ActionBean) intent.getSerializableExtra("actionBean");
                if (userId.equals(actionBean.getUserId())) {
                    if (actionBean.getAction().equals("black")) {//拉黑
                        changeLayout(1);
                        YJUtils.hideSoftKeybord(context);
                    } else if (actionBean.getAction().equals("unblack")) {
                        changeLayout(0);
                        YJUtils.hideSoftKeybord(context);
                    }
                }
            }
        }
    };

    /**
     * Receives paths from the CompressCallBack methods and starts uploads on the main thread. What
     * 1 calls upLoadImage with request 1003, and what 2 calls upLoadVedio with 1050. A blank path
     * shows a toast, and a false validateInternet() skips the upload with no toast from here.
     */
    public Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    String vedio_path = (String) msg.obj;
                    YJLog.i("info", "vedio_path=====" + vedio_path);
                    if (validateInternet()) {
                        if (!YJUtils.isBlankOrNull(vedio_path)) {
                            upLoadImage("4", vedio_path, 1003);
                        } else {
                            Toast.makeText(ChatActivity.this, "文件不能为空", Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
                case 2:
                    String vedio_path1 = (String) msg.obj;
                    YJLog.i("info", "vedio_path===========" + vedio_path1);
                    if (validateInternet()) {
                        if (!YJUtils.isBlankOrNull(vedio_path1)) {
                            upLoadVedio(vedio_path1, 1050);
                        } else {
                            Toast.makeText(ChatActivity.this, "文件不能为空", Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        // msgType is set only by sendMessageInfo, so the contact row is touched only if this
        // screen sent something. The last entry of message_pool is used. Example: if it is text
        // "hi" and the stored contact has an empty msgContent, both "hi" and the type are written.
        // For an image only the type is written. A contact that already has content is left
        // unchanged.
        if (msgType != null) {
            if (message_pool != null && !message_pool.isEmpty()) {
                IMMessage message = message_pool.get(message_pool.size() - 1);
                if (message != null) {
                    ContactsDao dao = MainAppDatabase.getInstance(this).getContacts();
                    ContactsBean bean = dao.queryByCharIdandUserId(userId, yjp.getUserId());
                    if (bean != null && TextUtils.isEmpty(bean.getMsgContent())) {
                        if (TextUtils.equals(MESSAGE_TYPE_TEXT, message.getMessageType())) {
                            bean.setMsgContent(message.getMsgContent());
                        }
                        bean.setMsgType(message.getMessageType());
                        Log.i(TAG, "onDestroy: " + dao.updateContacts(bean));
                    }
                }
            }
        }
        super.onDestroy();
        // Unregisters the receiver and drops the reference.
        if (isRegFilter || mReceiver != null) {
            unregisterReceiver(mReceiver);
            mReceiver = null;
        }
        // Pending messages on all three handlers are removed, so no queued send, upload or
        // countdown step runs for a destroyed screen. The timer is cancelled for the same reason.
        mHandler.removeCallbacksAndMessages(null);
        wHandler.removeCallbacksAndMessages(null);
        handler.removeCallbacksAndMessages(null);
        mHandler = null;
        wHandler = null;
        handler = null;
        if (timer != null)
            timer.cancel();
    }

    @Override
    public void onSuccess(String response, int requestCode) {
        // imageId starts at 0 and stays 0 when the response has no "id". The 1051, 1088 and
        // indexType "01" paths treat 0 as a failed upload.
        int imageId = 0;
        switch (requestCode) {
            case 1003://图片上传成功
                YJLog.i("info", "data_vedio_image=============" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.has("id")) {
                        imageId = jsonObject.getInt("id");
                        normalImageId = imageId;
                    }
                    String headerImgId = imageId + "";
                    YJLog.i("info", "headerImgId==========" + imageId);
                    // A blank indexType means no camera flow is waiting, so the response is logged
                    // and nothing follows.
                    if (!YJUtils.isBlankOrNull(indexType)) {
                        if (indexType.equals("01")) {
                            if (imageId != 0) {
                                // The id is copied to a final local and sent as msg.obj. The
                                // queued send therefore uses this upload's id even if another
                                // response writes normalImageId first.
                                final String sentImageId = String.valueOf(imageId);
                                executorsUtils.getDiskIO().submit(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (XmppManager.getInstance().checkConnection())
                                            wHandler.obtainMessage(1001, sentImageId).sendToTarget();
                                        else
                                            wHandler.sendEmptyMessage(1999);
                                    }
                                });
                            } else {
                                ToastUtils.showShort("图片上传失败");
                            }
                        } else if (indexType.equals("02")) {
                            // The uploaded image was a video cover, so its id is kept as text in
                            // coverPath. Only now is the saved vedioPath handed to
                            // UploadVideoUtil.
                            coverPath = headerImgId;
                            new UploadVideoUtil(ChatActivity.this, ChatActivity.this).execute(vedioPath);
                        }
                        // Clearing indexType after each 1003 response means a later 1003 that
                        // follows no new camera result is neither sent nor chained.
                        indexType = "";
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 1050://视频上传成功
                try {
                    YJLog.i("info", "data_vedio============" + response);
                    JSONObject jsonObject = new JSONObject(response);
                    int videoId = 0;
                    if (jsonObject.has("id")) {
                        videoId = jsonObject.getInt("id");
                    }
                    // The returned video id is turned into a URL on the image endpoint.
                    // MediaPlayer opens it, and prepare() reads it synchronously so getDuration()
                    // gives the length in milliseconds. The player is released right away, and
                    // generateTime formats the length for VideoBean.
                    video_headUrl = "http://media.example/appServer/app/common/image/get?id=" + videoId;
                    YJLog.i("info", "headerImgId5==========" + videoId);
                    YJLog.i("info", "coverPath5==========" + coverPath);
                    YJLog.i("info", "time5==========" + video_headUrl);
                    MediaPlayer mediaPlayer = new MediaPlayer();
                    mediaPlayer.setDataSource(video_headUrl);
                    mediaPlayer.prepare();
                    video_time = mediaPlayer.getDuration();
                    mediaPlayer.release();
                    VideoBean videoBean = new VideoBean();
                    videoBean.setVideo(videoId + "");
                    videoBean.setCover(coverPath);
                    videoBean.setDuration(YJUtils.generateTime(video_time));
                    video_content = YJUtils.beanToJson(videoBean);
                    YJLog.i("info", "time_kkk5==========" + YJUtils.generateTime(video_time));
                    // coverPath holds the cover id as text, so "0" means the cover upload returned
                    // no id. In that case only a toast is shown and no video message goes out.
                    if (coverPath.equals("0")) {
                        Toast.makeText(ChatActivity.this, "封面上传失败", Toast.LENGTH_SHORT).show();
                    } else {
                        if (YJUtils.isBlankOrNull(video_content)) {
                            Toast.makeText(ChatActivity.this, "视频上传失败", Toast.LENGTH_SHORT).show();
                        } else {
                            executorsUtils.getDiskIO().submit(new Runnable() {
                                @Override
                                public void run() {
                                    if (XmppManager.getInstance().checkConnection())
                                        wHandler.sendEmptyMessage(1002);
                                    else
                                        wHandler.sendEmptyMessage(1999);
                                }
                            });
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    // If the URL cannot be opened or prepared, the IOException is only logged and
                    // no message is sent.
                    e.printStackTrace();
                    YJLog.i("info", "vedio_catch============" + e.toString());
                }
                break;
            case 1051://图片上传成功（普通）
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.has("id")) {
                        imageId = jsonObject.getInt("id");
                        normalImageId = imageId;
                    }
                    // Same as the "01" camera case: a non-zero id goes to wHandler 1001 as
                    // msg.obj, and 0 shows a failure toast.
                    if (imageId != 0) {
                        final String sentImageId = String.valueOf(imageId);
                        executorsUtils.getDiskIO().submit(new Runnable() {
                            @Override
                            public void run() {
                                if (XmppManager.getInstance().checkConnection())
                                    wHandler.obtainMessage(1001, sentImageId).sendToTarget();
                                else
                                    wHandler.sendEmptyMessage(1999);
                            }
                        });
                    } else {
                        ToastUtils.showShort("图片上传失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 1087://地图上传之后
                try {
                    YJLog.i("info", "data_map============" + response);
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.has("id")) {
                        imageId = jsonObject.getInt("id");
                    }
                    // The snapshot id is written into mapBean, which is serialized into
                    // location_content for wHandler 1003. With no mapBean set, the response is
                    // ignored.
                    if (mapBean != null) {
                        mapBean.setMap(imageId + "");
                        location_content = YJUtils.beanToJson(mapBean);
                        YJLog.i("info", "content===========" + location_content);
                        if (!YJUtils.isBlankOrNull(location_content)) {
                            executorsUtils.getDiskIO().submit(new Runnable() {
                                @Override
                                public void run() {
                                    if (XmppManager.getInstance().checkConnection())
                                        wHandler.sendEmptyMessage(1003);
                                    else
                                        wHandler.sendEmptyMessage(1999);
                                }
                            });
                        } else {
                            ToastUtils.showShort("位置上传失败");
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 1088://阅后即焚上传之后
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.has("id")) {
                        imageId = jsonObject.getInt("id");
                        // yhjfImageId is a shared field, so it is copied to a final local and
                        // passed as msg.obj to wHandler 1004. A second burn upload finishing first
                        // cannot change which id this message carries.
                        yhjfImageId = imageId + "";
                    }
                    if (imageId == 0) {
                        ToastUtils.showShort("阅后即焚图片上传失败");
                    } else {
                        final String sentImageId = yhjfImageId;
                        executorsUtils.getDiskIO().submit(new Runnable() {
                            @Override
                            public void run() {
                                if (XmppManager.getInstance().checkConnection())
                                    wHandler.obtainMessage(1004, sentImageId).sendToTarget();
                                else
                                    wHandler.sendEmptyMessage(1999);
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

        }
    }

    /**
     * 上传图片
     */
    private void upLoadImage(final String type, final String ximage_path, final int where) {
        // Starts the upload only inside the lubanFilezip callback. It uses both the original path
        // and the File that callback delivers, and the result returns to onSuccess under where.
        java.io.File file = new java.io.File(ximage_path);
        FileUtil.lubanFilezip(file, new LubanFileCallBack<java.io.File>() {
            @Override
            public void callback(java.io.File bitmap) {
                new ServerHelper(context, ChatActivity.this).upLoadZipImage(type, ximage_path, bitmap, where);
            }
        });
    }

    /**
     * 上传视频
     */
    private void upLoadVedio(String path, final int where) {
        // The video path goes straight to ServerHelper with no extra step, and its result arrives
        // under where.
        new ServerHelper(context, this).UploadVedio(path, where);
    }

    /**
     * 上传聊天图片
     */
    private void upLoadChatImage(final String type, final String ximage_path, final int where) {
        // Same two-step pattern as upLoadImage, but it uses upLoadZipChatImage. Gallery photos
        // come back under 1051.
        java.io.File file = new java.io.File(ximage_path);
        FileUtil.lubanFilezip(file, new LubanFileCallBack<java.io.File>() {
            @Override
            public void callback(java.io.File bitmap) {
                new ServerHelper(context, ChatActivity.this).upLoadZipChatImage(type, ximage_path, bitmap, where);
            }
        });
    }

    /**
     * 上传地图图片
     */
    private void upLoadMapImage(final String type, final String ximage_path, final int where) {
        // Identical to upLoadChatImage. Only the caller's code, 1087, differs, so the response
        // reaches the location case.
        java.io.File file = new java.io.File(ximage_path);
        FileUtil.lubanFilezip(file, new LubanFileCallBack<java.io.File>() {
            @Override
            public void callback(java.io.File bitmap) {
                new ServerHelper(context, ChatActivity.this).upLoadZipChatImage(type, ximage_path, bitmap, where);
            }
        });
    }

    /**
     * 上传阅后即焚图片
     */
    private void upLoadYhjfImage(final String type, final String ximage_path, final int where) {
        // Identical to upLoadChatImage. Only the caller's code, 1088, differs, so the response is
        // sent as a burn image.
        java.io.File file = new java.io.File(ximage_path);
        FileUtil.lubanFilezip(file, new LubanFileCallBack<java.io.File>() {
            @Override
            public void callback(java.io.File bitmap) {
                new ServerHelper(context, ChatActivity.this).upLoadZipChatImage(type, ximage_path, bitmap, where);
            }
        });
    }

    @Override
    public void compressPicture(String path) {
        YJLog.i("info", "video_path=============" + path);
        // Forwards the path to mHandler what 1, so the image upload (request 1003) starts on the
        // main thread.
        Message message = mHandler.obtainMessage(1, path);
        mHandler.sendMessage(message);
    }

    @Override
    public void compressVedio(String path) {
        YJLog.i("info", "上传封面2==========" + path);
        // Forwards the path to mHandler what 2, so the video upload (request 1050) starts on the
        // main thread.
        Message message = mHandler.obtainMessage(2, path);
        mHandler.sendMessage(message);
    }

    /**
     * Message content written by one step and read later by wHandler. video_* are written in
     * onSuccess 1050, location_content in 1087, yhjfImageId in 1088, and audio_* in
     * sendRecordSucess. A second send of the same kind before wHandler runs overwrites them.
     */
    private String video_content = "";
    private int video_time = 0;
    private String video_headUrl = "";
    private String location_content = "";
    private String yhjfImageId = "";
    private String audio_content = "";
    private String audio_path = "";
    private int audio_time = 0;

    /**
     * Runs on the main thread. What 1, posted by the mYhjfPhoto broadcast, starts the burn
     * countdown. Cases 2 and 3 go to refreshData and loadmoreData.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                case 1://阅后即焚开始执行
                    startCountDown(message);
                    break;
                case 2://下拉属性
                    refreshData();
                    break;
                case 3://上滑属性
                    loadmoreData();
                    break;
            }
        }
    };

    /**
     * Every outgoing message is built here on the main thread. A background connection check posts
     * 1000–1005 to pick the message type, or 1999 when there is no connection. A text (1000) or an
     * image (1001, 1004) comes with its own content; the other fields read here (video_content, and
     * the rest) hold whatever the latest input or upload wrote.
     */
    private Handler wHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1000://发送文本
                    sendMessageInfo(MESSAGE_TYPE_TEXT, (String) msg.obj, "", 0, "", "0", "0");
                    break;
                case 1001://普通图片
                    sendMessageInfo(MESSAGE_TYPE_IMAGE, (String) msg.obj, "", 0, "", "0", "0");
                    break;
                case 1002://视频
                    // The video send passes coverPath as path and video_headUrl as headUrl.
                    // sendMessageInfo stores these as the cover and video path of the local
                    // message.
                    sendMessageInfo(MESSAGE_TYPE_VIDEO, video_content, coverPath, video_time, video_headUrl, "0", "0");
                    break;
                case 1003://位置
                    sendMessageInfo(MESSAGE_TYPE_LACATION, location_content, "", 0, "", "0", "0");
                    break;
                case 1004://阅后即焚
                    // A burn image goes out with isBurn "1" and isFire "0". isFire turns "1"
                    // locally only after the burn preview returns.
                    sendMessageInfo(MESSAGE_TYPE_IMAGE, (String) msg.obj, "", 0, "", "1", "0");
                    break;
                case 1005://语音
                    sendMessageInfo(MESSAGE_TYPE_RECORD, audio_content, audio_path, audio_time, "", "0", "0");
                    break;
                case 1999://重连失败
                    ToastUtils.showShort("重连失败，请稍后再试");
                    break;
            }
        }
    };

    /*
    * 聊天内容发送封装
    * */
    protected void sendMessageInfo(String meseageType, String content, String path, int time, String headUrl,
                                   String isBurn, String isFire) {
        //聊天的类型
        msgType = meseageType;
        // Sends one message and records it locally. It must run on the main thread because it ends
        // by refreshing the adapter. The Smack body carries only the type constant, and the
        // payload travels as the content of ExtensionMsgBody. Example: text "hi" gives body
        // MESSAGE_TYPE_TEXT, extension content "hi" and isBurn "0".
        msgContent = content;

        // Computed once so the extension, the local time and the local timestamp all carry the
        // same value.
        String sendTime = YJUtils.getSecond(DateUtil.getCurTimeLong());
        YJLog.i("info", "time_a============" + sendTime);
        YJLog.i("info", "time_a============" + toUser + "---->" + toPerson + "--->" + fromId + "-->" + fromPerson);

        org.jivesoftware.smack.packet.Message msg = new org.jivesoftware.smack.packet.Message();

        // A new UUID per message serves as the packet id.
        msg.setPacketID(YJUtils.getUUID());
        msg.setFrom(fromPerson);
        msg.setTo(toPerson);
        YJLog.i("info", "xxxxxxxxxxxxxxxx========" + fromPerson + "------>" + toUser);


        msg.setType(org.jivesoftware.smack.packet.Message.Type.chat);
        // Only the six listed types set a body; any other type string leaves it unset.
        if (meseageType.equals(MESSAGE_TYPE_TEXT)) {
            msg.setBody(MESSAGE_TYPE_TEXT);
        } else if (meseageType.equals(MESSAGE_TYPE_IMAGE)) {
            msg.setBody(MESSAGE_TYPE_IMAGE);
        } else if (meseageType.equals(MESSAGE_TYPE_VIDEO)) {
            msg.setBody(MESSAGE_TYPE_VIDEO);
        } else if (meseageType.equals(MESSAGE_TYPE_RECORD)) {
            msg.setBody(MESSAGE_TYPE_RECORD);
        } else if (meseageType.equals(MESSAGE_TYPE_GIF)) {
            msg.setBody(MESSAGE_TYPE_GIF);
        } else if (meseageType.equals(MESSAGE_TYPE_LACATION)) {
            msg.setBody(MESSAGE_TYPE_LACATION);
        }

        // Names and avatars of both sides travel with every message, along with isBurn and the
        // content.
        ExtensionMsgBody extensionBody = new ExtensionMsgBody();
        extensionBody.setTimestamp(sendTime);//传给服务端的时间
        extensionBody.setFrom_headimg(from_headimg);
        extensionBody.setFrom_nickname(from_nickname);
        extensionBody.setTo_headimg(to_headimg);
        extensionBody.setTo_nickname(to_nickname);
        extensionBody.setMsg_isburn(isBurn);
        extensionBody.setContent(content);

        msg.addExtension(extensionBody);
        // The peer's userId is given as the push target along with the packet.
        String pushUserId = userId;
        MessageUtil.getInstance().sendMsgInfo(msg, pushUserId);

        YJLog.i("info", "chat==========" + msg.toString());
        ChatHelp.executeMessage(executorsUtils, extensionBody, msg, fromPerson, toUser);

        // Local copy for this device. from_person is fromPerson, while to_person and fromSubJid
        // are toUser.
        IMMessage new_message = new IMMessage();

        new_message.setMsgType(1);
        new_message.setFromSubJid(toUser);
        if (yjp.getUserId().equals(StringUtil.getUserNameByJid(toUser))) {
            YJLog.i("info", "t1============");
        } else {
            YJLog.i("info", "t2============");
        }
        new_message.setContent(content);
        new_message.setTime(sendTime);
        //--------------------昵称和头像----
        new_message.setFrom_person(fromPerson);
        new_message.setTo_person(toUser);
        new_message.setFrom_headimg(from_headimg);
        new_message.setFrom_nickname(from_nickname);
        new_message.setTo_headimg(to_headimg);
        new_message.setTo_nickname(to_nickname);
        //---------------------------------------------------
        new_message.setMsgContent(content);
        new_message.setIsFire(isFire);
        new_message.setTimestamp(sendTime);
        YJLog.i("info", "time_new============" + new_message.getTime());

        //------------------记录----------
        if (meseageType.equals(MESSAGE_TYPE_TEXT)) {
            new_message.setMessageType(MESSAGE_TYPE_TEXT);
        } else if (meseageType.equals(MESSAGE_TYPE_IMAGE)) {
            new_message.setMessageType(MESSAGE_TYPE_IMAGE);
        } else if (meseageType.equals(MESSAGE_TYPE_VIDEO)) {
            // Type-specific fields. A video stores headUrl as its video path, path as its cover
            // and the formatted duration.
            new_message.setMessageType(MESSAGE_TYPE_VIDEO);
            new_message.setVideoPath(headUrl);
            new_message.setCoverPath(path);
            new_message.setVedioTime(YJUtils.generateTime(time));
        } else if (meseageType.equals(MESSAGE_TYPE_RECORD)) {
            // For voice from wHandler 1005, path is audio_path and time is the recorded length.
            // Example: time 5 gives recordTime "5".
            new_message.setMessageType(MESSAGE_TYPE_RECORD);
            // Record path and time are stored only when isBlankOrNull(path) is false.
            if (!YJUtils.isBlankOrNull(path)) {
                new_message.setRecordPath(path);
                new_message.setRecordTime(String.valueOf(time));
            }
        } else if (meseageType.equals(MESSAGE_TYPE_GIF)) {
            new_message.setMessageType(MESSAGE_TYPE_GIF);
        } else if (meseageType.equals(MESSAGE_TYPE_LACATION)) {
            new_message.setMessageType(MESSAGE_TYPE_LACATION);
        }
        // isBurn is stored locally as sent, and isFire is stored only locally.
        new_message.setMsg_isburn(isBurn);
        //-------------------------------
        message_pool.add(new_message);
        SoloMsgManager.getInstance(context).saveIMMessage(new_message);
        refreshMessage(message_pool);
    }

    @Override
    public void ImageListener(int pos, ArrayList<String> list) {
        YJLog.i("info", "we1==============");
        // Taps that Util.isFastDoubleClick(1000) rejects are ignored.
        if (!Util.isFastDoubleClick(1000)) {
            // The string "2" is appended to the adapter's own list object before it goes to the
            // preview. The preview opens at item 0 whatever pos is.
            list.add("2");
            PhotoPreviewIntent intent = new PhotoPreviewIntent(context);
            intent.setCurrentItem(0);
            intent.setPhotoPaths(list);
            startActivityForResult(intent, REQUEST_PREVIEW_IMAGE_CODE);
        }
    }

    @Override
    public void ImageBurnListener(int position, IMMessage ms, ArrayList<PhotoBean> list) {
        // Saves the tapped position, photos and message so the REQUEST_PREVIEW_YHJF_PRE_CODE
        // result can mark the same row as burned.
        this.mPosition = position;
        this.mPbs = list;
        this.msMessage = ms;

        PhotoPreIntent intent = new PhotoPreIntent(this);
        intent.setIndexType("01");
        intent.setImessage(ms);
        intent.setCurrentItem(0);
        intent.setPhotoBeans(list);
        startActivityForResult(intent, REQUEST_PREVIEW_YHJF_PRE_CODE);
    }


    /**
     * Two ticks one second apart, the first at once. Example: countDown 2 becomes 1 at 0 s and 0
     * at 1 s. That tick posts to handler, which cancels the timer and reloads the list from
     * getMessages(). Each tick's runnable checks countDown on the main thread, and only the one
     * seeing 0 acts.
     */
    private void startCountDown(Message msg) {
        countDown = 2;
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                countDown--;
                handler.post(new Runnable() {
                    public void run() {
                        if (countDown == 0) {
                            timer.cancel();
                            timer = null;
                            adapter.refreshList(getMessages());
                        }
                    }
                });
            }
        };

        // A cancelled Timer cannot schedule again, so a new one is created. Since countDown was
        // already reset to 2, a restart runs both ticks again.
        if (timer != null) {
            timer.cancel();
            timer = new Timer();
        } else {
            timer = new Timer();
        }

        //以后1秒为间隔循环执行此任务
        timer.schedule(task, 0, 1000);
    }


    @Override
    public void onRefresh() {
        YJLog.i("info", "gk1================");
        // Moves to the next older page before reading, 10 rows per page, by toUserString.
        pageIndex++;
        List<IMMessage> messages = SoloMsgManager.getInstance(context).getMessageListByFrom(toUserString, pageIndex, 10);
        // An empty page just ends the pull. pageIndex keeps its new value, so the next pull asks
        // for the page after it.
        if (messages.size() <= 0) {
            listView.onRefreshCompleteHeader();
            return;
        }
        // position accumulates how many older rows have been prepended in total.
        position = position + messages.size();
        if (messages != null && messages.size() > 0)
            Collections.sort(messages);
        // The page is sorted with IMMessage's natural order and inserted at index 0 of
        // message_pool, above the messages already shown.
        message_pool.addAll(0, messages);
        adapter.refreshList(message_pool);
        listView.onRefreshCompleteHeader();
        // Selecting by the inserted count shifts the view down by that many rows, so the rows seen
        // before the pull stay near the top.
        listView.setSelection(messages.size());

    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    @Override
    public void onHeadOnClikcListener(UserListBean userListBean) {
        // The result is observed with this activity as owner.
        Api.request().toChatAct(String.valueOf(userListBean.getId())).observe(this, r -> {
            // Response code 99999 shows r.msg and stops.
            if (r.code == 99999) {
                ToastUtils.showShort(r.msg);
                return;
            }
            BaseRespon<UserInfoBean> body = r.getBody();
            // A body whose result flag is false shows its message and stops.
            if (!body.isResult()) {
                ToastUtils.showShort(body.getMessage());
                return;
            }
            UserInfoBean bean = body.getData();
            // A frozen account stops here before the block check. The block values match
            // changeLayout: 1 means the other side blocked this user, and 2 or 3 means this user
            // blocked them. Only other values open UserDetailsActivity with the tapped user and
            // the stored sex and type.
            if (bean.getBlock() != 0) {
                ToastUtils.showShort("该用户因违规使用，已被冻结");
                return;
            }

            if (bean.getBlack() == 1) {
                ToastUtils.showShort("对方拉黑了您");
            } else if (bean.getBlack() == 2 || bean.getBlack() == 3) {
                ToastUtils.showShort("您已拉黑了对方");
            } else {
                Intent intent = new Intent(context, UserDetailsActivity.class);
                intent.putExtra("userListBean", userListBean);
                intent.putExtra("changeSex", yjp.getGloadSex());
                intent.putExtra("type", yjp.getGloadType());
                context.startActivity(intent);
            }
        });
    }
}
