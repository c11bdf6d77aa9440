/*
 * Shows one category of system notifications in a paged, pull-to-refresh list, and also handles
 * the chat-input callbacks it overrides from the base chat screen. The category comes from the
 * "sysType" extra. A refresh or load-more gesture posts it to handler, which calls one of six
 * ServerHelper queries with a page number and a request id from 1079 to 1084, and onSuccess
 * receives the reply under that same id. Only 1079 replies are parsed; they are appended to
 * message_pool_all, which feeds the adapter, and pageIndex moves forward when a full page arrives.
 * Media from the picker, camera, location screen or local broadcast goes through compression and
 * upload helpers whose results return to onSuccess, compressPicture or compressVedio, with
 * indexType, vedioPath and coverPath carrying state between those callbacks.
 */
package com.solnono.veil.moudle.business.chat.chatpage;

import android.app.Activity;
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
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.solnono.veil.R;
import com.solnono.veil.db.adapter.SysMsgListAdapter;
import com.solnono.veil.db.bean.MapBean;
import com.solnono.veil.db.bean.RecordBean;
import com.solnono.veil.db.bean.VideoBean;
import com.solnono.veil.global.gloadbean.IMMessage;
import com.solnono.veil.global.logger.YJLog;
import com.solnono.veil.global.manager.SoloMsgManager;
import com.solnono.veil.global.sharedpreferences.YJSharedPreferences;
import com.solnono.veil.global.task.UploadVideoUtil;
import com.solnono.veil.moudle.business.index.function.userinfo.AnoymousActivity;
import com.solnono.veil.moudle.business.index.function.userinfo.MapAddressActivity;
import com.solnono.veil.moudle.business.message.privatemessage.other.CameraActivity;
import com.solnono.veil.tools.auxTools.FileUtil;
import com.solnono.veil.tools.auxTools.ImageUtil;
import com.solnono.veil.tools.auxTools.Util;
import com.solnono.veil.tools.auxTools.YJUtils;
import com.solnono.veil.tools.auxTools.StringUtil;
import com.solnono.veil.tools.interfaceListener.CompressCallBack;
import com.solnono.veil.tools.interfaceListener.LubanFileCallBack;
import com.solnono.veil.tools.net.helper.HttpCallback;
import com.solnono.veil.tools.net.helper.ServerHelper;
import com.solnono.veil.tools.view.other.MyImageView;
import com.solnono.veil.tools.view.photopicker.intent.PhotoPickerIntent;
import com.solnono.veil.tools.view.photopicker.other.SelectModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Passed as the callback to every ServerHelper and UploadVideoUtil it creates, so all network and
 * compression results come back into this instance.
 */
public class SystemActivity extends BChatActivity implements HttpCallback,CompressCallBack {
	public static final String TAG = "SystemActivity";
	private Context mContext;
    private SysMsgListAdapter adapter = null;
    private String to_name;
    /**
     * Request code for the MapAddressActivity result; onActivityResult switches on it alongside
     * REQUEST_CAMERA_CODE (10) and CAMERA_VIDEO (3), so the three values must stay distinct.
     */
    private static final int USER_MAP = 3010;
    private SpannableString faceContext;
    private TextView tvChatTitle;
    private ListView listView;
    private SmartRefreshLayout smartRefreshLayout;
    private View listHead;
    private Button listHeadButton;
    /**
     * Number of stored chats with toUser, read again on every onResume.
     */
    private int recordCount;
    
    
    private String fromPerson ="";
    private String toPerson ="";
    private String from_headimg ="";
    private String from_nickname ="";
    private String to_headimg ="";
    private String to_nickname ="";
    private String nickname ="";
    
    
    /**
     * Handed to the photo picker as the preselected paths; nothing in this class adds to it, so
     * the picker always starts with no selection.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();
    
    /**
     * Actions accepted by mReceiver; a mChatPhoto broadcast carries a "select_result" path list
     * that is uploaded the same way as picker results.
     */
    public final static String mChatPhoto = "com.yunjin.panduola.chat.photo";
    public final static String mChatFirePhoto = "com.yunjin.panduola.chat.fire.photo";
    
    private boolean isRegFilter = false;    // 是否已注册广播接收器
    private final static int REQUEST_CAMERA_CODE = 10;
    
    public static final String MESSAGE_TYPE_TEXT = "msg_type_text";
    public static final String MESSAGE_TYPE_IMAGE = "msg_type_image";
    public static final String MESSAGE_TYPE_RECORD = "msg_type_record";
    public static final String MESSAGE_TYPE_LACATION = "msg_type_location";
    public static final String MESSAGE_TYPE_GIF = "msg_type_gif";
    public static final String MESSAGE_TYPE_VIDEO = "msg_type_video";
    private YJSharedPreferences yjp;
    private MyImageView iv_back;
    private MyImageView iv_more;
    /**
     * Face type and text kept from the last sendFace call.
     */
    private String faceType = "";
    /**
     * URL of the uploaded video cover, set in the 1003 branch and read when the 1050 reply builds
     * the VideoBean.
     */
    private String coverPath = "";
    /**
     * "01" marks a camera photo and "02" a video whose cover is uploaded first; the 1003 branch
     * reads it and resets it to "".
     */
    private String indexType = "";
    /**
     * Local video path held while its cover uploads; the 1003 branch starts the video upload from
     * it.
     */
    private String vedioPath = "";
    private MyImageView iv_no_data;
    private MyImageView iv_no_net;
    /**
     * When "01", both the back icon and the back key send the update broadcast and finish.
     */
    private String mType = "";
    /**
     * Category key from the intent; refreshData and loadmoreData map it to a query.
     */
    private String sysType = "";

    /**
     * All pages loaded since the last refresh; cleared by refreshData, appended to by each 1079
     * reply and given whole to the adapter.
     */
    private List<IMMessage> message_pool_all = new ArrayList<>();

    /**
     * Next page to request on load more; reset to 0 on refresh and increased only when a 1079
     * reply holds at least 10 items.
     */
    private int pageIndex = 0;
    /**
     * Never changed, so every refresh asks for page "0".
     */
    private int initPageIndex = 0;


    /**
     * Extras are read before init() because init() uses to_nickname for the title; listener() must
     * follow init() since it attaches to the views init() looks up.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_sys);

        nickname = getIntent().getStringExtra("nickname");
        fromPerson = getIntent().getStringExtra("fromPerson");
        toPerson = getIntent().getStringExtra("toPerson");
        from_headimg = getIntent().getStringExtra("from_headimg");
        from_nickname = getIntent().getStringExtra("from_nickname");
        to_headimg = getIntent().getStringExtra("to_headimg");
        to_nickname = getIntent().getStringExtra("to_nickname");
        mType = getIntent().getStringExtra("mType");
        sysType  = getIntent().getStringExtra("sysType");

        init();
        listener();
        regFilter();
    }

    private void init() {
        yjp = new YJSharedPreferences(this);

        iv_back = (MyImageView) findViewById(R.id.iv_back);

        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.smartRefreshLayout);
        // Requests an initial refresh; the refresh listener set in listener() is what turns it
        // into a data request.
        smartRefreshLayout.autoRefresh();

        iv_no_data = (MyImageView) findViewById(R.id.iv_no_data);
        iv_no_net = (MyImageView) findViewById(R.id.iv_no_net);
        
        tvChatTitle = (TextView) findViewById(R.id.to_chat_name);

        // The title changes only for a non-blank nickname; otherwise the layout's own text stays.
        if(!YJUtils.isBlankOrNull(to_nickname)){
            tvChatTitle.setText(to_nickname);
        }
        
        iv_more = (MyImageView) findViewById(R.id.iv_more);

        listView = (ListView) findViewById(R.id.chat_list);
        // A transparent cache colour hint stops the list from drawing a solid background behind
        // rows while it scrolls.
        listView.setCacheColorHint(0x00000000);
        adapter = new SysMsgListAdapter(this, listView);

        // Header row whose button opens ChatHistoryActivity for toUser.
        listHead = LayoutInflater.from(context).inflate(R.layout.chatlistheader, null);
        listHeadButton = (Button) listHead.findViewById(R.id.buttonChatHistory);
        listHeadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ChatHistoryActivity.class);
                intent.putExtra("to", toUser);
                startActivity(intent);
            }
        });
      
        // The header is added before setAdapter, the order older ListView versions require for
        // header views.
        listView.addHeaderView(listHead);
        
        listView.setAdapter(adapter);

    }

    // 监听
    private void listener() {
    	iv_back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
                // Only mType "01" does anything: it broadcasts the update action, finishes, then
                // hides the keyboard; any other value, or none, leaves the tap without effect.
                if(!YJUtils.isBlankOrNull(mType)){
                	if(mType.equals("01")){
                        Intent intent = new Intent("com.yunjin.panduola.sing.up.updata");
                        sendBroadcast(intent);
                        finish();
                        YJUtils.hideSoftKeybord(SystemActivity.this);
                	}
                }
			}
		});
    	
    	listView.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				YJUtils.hideSoftKeybord(SystemActivity.this);
				// Returning false lets the list still handle its scrolls and clicks after the
				// keyboard is hidden.
				return false;
			}
		});
    	
        /**
         * 聊天详情
         */
        iv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            	showBottomDialog();
            }
        });
        
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // what 0 means refresh; the obj carries sysType to refreshData.
                Message message = handler.obtainMessage(0,sysType);
                handler.sendMessage(message);
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // what 1 means load more, handled by loadmoreData with the current pageIndex.
                Message message = handler.obtainMessage(1,sysType);
                handler.sendMessage(message);
            }
        });


    }

    // 发送文本信息
    @Override
    public void sendMsg(String content) {
        // The base class does the sending; this override only adds a toast when the content is
        // empty, and it does so after super has run.
        super.sendMsg(content);
        if ("".equals(content)) {
            Toast.makeText(this, "不能为空", Toast.LENGTH_SHORT).show();
        }
    }
    
    
    @Override
    public void sendImg() {
        super.sendImg();
        PhotoPickerIntent intent = new PhotoPickerIntent(context);
        // Type "06" here and "07" in sendYhjf; both use REQUEST_CAMERA_CODE, so their results
        // follow the same upload path in onActivityResult, up to 8 images each.
        intent.setStringType("06");
        intent.setSelectModel(SelectModel.MULTI);
        intent.setShowCarema(true);
        intent.setMaxTotal(8);
        intent.setSelectedPaths(imagePaths);
        startActivityForResult(intent, REQUEST_CAMERA_CODE);
    }

    @Override
    public void sendCamera() {
        super.sendCamera();
        Intent intent = new Intent(context, CameraActivity.class);
        // The result comes back under CAMERA_VIDEO (3) with a mediaType extra that decides the
        // photo or video path.
        startActivityForResult(intent, CAMERA_VIDEO);
    }
    
    @Override
    public void sendLocation() {
        super.sendLocation();
        startActivityForResult(new Intent(context, MapAddressActivity.class), USER_MAP);
    }
    
    @Override
    public void sendYhjf() {
        super.sendYhjf();
        PhotoPickerIntent intent = new PhotoPickerIntent(context);
        intent.setStringType("07");
        intent.setSelectModel(SelectModel.MULTI);
        intent.setShowCarema(true);
        intent.setMaxTotal(8);
        intent.setSelectedPaths(imagePaths);
        startActivityForResult(intent, REQUEST_CAMERA_CODE);
    }
    
    
    @Override
    public void sendHb() {
        super.sendHb();
        startActivity(new Intent(context, RedEnvelopeActivity.class));
    }
    

    @Override
    protected boolean isSloloMsg() {
        return true;
    }

    @Override
    protected void receiveNewMessage(final IMMessage message) {
    }


    /**
     * Reads the recorded file as a Base64 string and wraps it with the duration, as a string, in a
     * RecordBean serialised to JSON.
     */
    @Override
    public void sendRecordSucess(String path, int time) {
        super.sendRecordSucess(path, time);
        try {
            YJLog.i("info","audioPath===========" + path);
            YJLog.i("info","time===========" + time);
            
           
            String audio = ImageUtil.getBase64StringFromFile(path);
            
            YJLog.i("info","audio===========" + audio);
            RecordBean recordBean = new RecordBean();
            recordBean.setRecord(audio);
            recordBean.setDuration(String.valueOf(time));
            String content = YJUtils.beanToJson(recordBean);
            
            YJLog.i("info","content===========" + content);
            
            if(!YJUtils.isBlankOrNull(content)){
            }
        } catch (Exception e) {
            // Any failure, such as an unreadable file, is printed and goes no further.
            e.printStackTrace();
        }
    }

    @Override
    public void sendRecordFail(String errorMessage, int errorCode) {
        super.sendRecordFail(errorMessage, errorCode);
    }


    /**
     * Keeps the chosen face type and text in fields after the base class has handled them.
     */
    @Override
    public void sendFace(String faceType, SpannableString faceContext) {
        super.sendFace(faceType, faceContext);
        this.faceType = faceType;
        this.faceContext = faceContext;

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Counts stored chats with toUser for the history header.
        recordCount = SoloMsgManager.getInstance(context).getChatCountWithSb(toUser);
        if (recordCount <= 0) {
            listHead.setVisibility(View.GONE);
        } else {
            listHead.setVisibility(View.GONE);
        }
        // Fills the list from the base class's getMessages() each time the screen comes back; a
        // later 1079 reply replaces this with message_pool_all.
        adapter.refreshList(getMessages());
    }

    /**
     * Called by the base class with a new message list, which replaces the adapter's contents.
     */
    @Override
    protected void refreshMessage(List<IMMessage> messages) {
        adapter.refreshList(messages);
    }

    
    
    /**
     * super runs first; with mType "01" the update broadcast is also sent and the keyboard hidden.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        if(!YJUtils.isBlankOrNull(mType)){
        	if(mType.equals("01")){
	            Intent intent = new Intent("com.yunjin.panduola.sing.up.updata");
	            sendBroadcast(intent);
	            finish();
	            YJUtils.hideSoftKeybord(this);
        	}
        }
    }




    private static final int CAMERA_VIDEO = 3;


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled, so a cancelled picker, camera or map screen changes
        // nothing; data is read without a null check on this path.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // 发送图片
                case REQUEST_CAMERA_CODE:
                    // Each path is uploaded on its own as type "4" with request id 1051;
                    // connectivity is checked per item, so items are skipped while offline, blank
                    // entries each toast, and a missing or empty list toasts once.
                    ArrayList<String> list = data.getStringArrayListExtra("select_result");
                    if (list != null && list.size() > 0) {
                        for (int i = 0; i < list.size(); i++) {
                            if (validateInternet()) {
                                if (!YJUtils.isBlankOrNull(list.get(i))) {
                                	YJLog.d(TAG, "---> upLoadChatImage() ");
                                    upLoadChatImage("4", list.get(i), 1051);
                                } else {
                                    Toast.makeText(SystemActivity.this, "图片不能为空", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    } else {
                        Toast.makeText(SystemActivity.this, "图片不能为空", Toast.LENGTH_SHORT).show();
                    }
                    break;

                // 发送视频
                case CAMERA_VIDEO:
                    // mediaType defaults to 0 when absent; 1 is a photo, 3 is a video with a
                    // separate cover bitmap, and any other value is ignored. For 3: indexType
                    // becomes "02", vedioPath is saved, and the cover goes first; its 1003 reply
                    // then starts the video upload, which returns under 1050.
                    int type = data.getIntExtra("mediaType", 0);
                    if (type == 1) {
                        indexType = "01";
                        String path1 = data.getStringExtra("media_path");
                        YJLog.i("info","path1==========" + path1);
                        new UploadVideoUtil(this,this).execute(path1);
                    } else if (type == 3) {
                        indexType = "02";
                        YJLog.i("info","path3==========");
                        vedioPath = data.getStringExtra("media_path");
                        String path2 = data.getStringExtra("media_bitmap_path");
                        
                        YJLog.i("info","path2==========" + vedioPath);
                        new UploadVideoUtil(this,this).execute(path2);
                    }
                    break;

                // 发送位置
                case USER_MAP:
                    // All location fields arrive as strings, including the map snapshot, and are
                    // packed into a MapBean serialised to JSON.
                    String bitmapString = data.getStringExtra("bitmapString");
                    String addressName = data.getStringExtra("addressName");
                    String adress = data.getStringExtra("address");
                    String longitudeString = data.getStringExtra("longitudeString");
                    String latitudeString = data.getStringExtra("latitudeString");
                    
                    MapBean mapBean = new MapBean();
                    mapBean.setMap(bitmapString);
                    mapBean.setName(addressName);
                    mapBean.setAddress(adress);
                    mapBean.setLongitude(longitudeString);
                    mapBean.setLatitude(latitudeString);
                    
                    String content = YJUtils.beanToJson(mapBean);
                    
                    YJLog.i("info","content===========" + content);

                    if(!YJUtils.isBlankOrNull(content)){
                    	
                    }
                    
                    YJLog.i("info","addressName==========" + addressName);
                    YJLog.i("info","adress==========" + adress);
                    YJLog.i("info","longitudeString==========" + longitudeString);
                    YJLog.i("info","latitudeString==========" + latitudeString);
                    
                    break;

            }
        }

    }


    /**
     * 注册过滤器
     */
    private void regFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(mChatPhoto);
        filter.addAction(mChatFirePhoto);
        // From API 33 the receiver is registered as not exported so only this app can reach it;
        // older versions instead require senders to hold the permission from
        // Util.receiverPermission.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(mReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mReceiver, filter, Util.receiverPermission(this), null);
        }
        // Set only after registration so onDestroy never unregisters a receiver that was not
        // registered.
        isRegFilter = true;

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isRegFilter) {
            unregisterReceiver(mReceiver);
        }
    }
    
    

    BroadcastReceiver mReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // A mChatPhoto broadcast is handled exactly like a picker result: each non-blank path
            // is uploaded as type "4" under request id 1051.
            if (intent.getAction().equals(mChatPhoto)) {
                ArrayList<String> list = intent.getStringArrayListExtra("select_result");
                if (list != null && list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        if (validateInternet()) {
                            if (!YJUtils.isBlankOrNull(list.get(i))) {
                                upLoadChatImage("4", list.get(i), 1051);
                            } else {
                                Toast.makeText(SystemActivity.this, "图片不能为空", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                } else {
                    Toast.makeText(SystemActivity.this, "图片不能为空", Toast.LENGTH_SHORT).show();
                }
            } else if (intent.getAction().equals(mChatFirePhoto)) {
            }
        }
    };
    
    /**
     * 设置对话框
     */
	private void showBottomDialog() {
        // Bottom sheet that fills the width, wraps its height, animates in and closes on an
        // outside touch. Every option dismisses it; only anonymous report opens a screen, passing
        // the user name taken from toPerson's JID.
        final Dialog dialog = new Dialog(context, R.style.DialogTheme);
        dialog.setCanceledOnTouchOutside(true);
        View inflate = View.inflate(context, R.layout.dialog_chat_setting, null);
        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        // 设置动画
        dialogWindow.setWindowAnimations(R.style.main_menu_animStyle);
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
        
        //拉黑名单
        dialog.findViewById(R.id.tv_heimingdan).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
        
        //发起匿名举报
        dialog.findViewById(R.id.tv_nimingjubao).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
                Intent intent = new Intent(context, AnoymousActivity.class);
                intent.putExtra("userId",StringUtil.getUserNameByJid(toPerson));
        	 	startActivity(intent);
			}
		});
        
        
        //修改备注
        dialog.findViewById(R.id.tv_beizhu).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
        
        
        //取消
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
    }

    /**
     * Dispatches on the request id given when the request was made: 1050 video, 1051 chat image,
     * 1003 image or cover, 1079 to 1084 the notification categories.
     */
    @Override
    public void onSuccess(String content, int requestId) {
        JSONObject jsonObject = null;
        switch (requestId) {
            case 1050:

                try {
                    jsonObject = new JSONObject(content);
                    // A reply without "id" gives 0, and the URL is still built with that 0.
                    int jIdVideo = jsonObject.has("id") ? jsonObject.getInt("id") : 0;
                    String headerImgUrl = "http://ms.media.example/appServer/app/common/image/get?id=" + jIdVideo;
                    
                    YJLog.i("info","coverPath==========" + coverPath);
                    
                    final String videoUrl = headerImgUrl;
                    // coverPath is copied now because the prepared listener runs later, when the
                    // field may already hold another value.
                    final String videoCover = coverPath;
                    
                    // The player is prepared asynchronously only to read the video's duration in
                    // milliseconds; onPrepared formats it with generateTime into the VideoBean
                    // along with the URL and cover, then the player is released.
                    final MediaPlayer mp = new MediaPlayer();
                    mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer player) {
                            int duration = player.getDuration();
                            player.release();
                            
                            VideoBean videoBean = new VideoBean();
                            videoBean.setVideo(videoUrl);
                            videoBean.setCover(videoCover);
                            videoBean.setDuration(YJUtils.generateTime(duration));
                            
                            String content_video = YJUtils.beanToJson(videoBean);
                            
                            YJLog.i("info", "time_kkk==========" + YJUtils.generateTime(duration));
                            
                            if(!YJUtils.isBlankOrNull(content_video))
                            {
                            	
                            }
                        }
                    });
                    mp.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                        @Override
                        public boolean onError(MediaPlayer player, int what, int extra) {
                            // Returning true marks the error as handled so no completion callback
                            // follows; releasing here frees the player on that path too.
                            player.release();
                            return true;
                        }
                    });
                    try {
                        mp.setDataSource(videoUrl);
                        mp.prepareAsync();
                    } catch (IOException e) {
                        mp.release();
                        // The player is released before rethrowing, and the outer catch then
                        // prints the error.
                        throw e;
                    }
                    
                } catch (JSONException e1) {
                    e1.printStackTrace();
                } catch (IOException e) {
					e.printStackTrace();
				}
                
                
                break;

            case 1051:
                try {
                    jsonObject = new JSONObject(content);
                    // As in 1050, a missing "id" gives id 0 in the image URL.
                    int jIdImage = jsonObject.has("id") ? jsonObject.getInt("id") : 0;
                    String headerImgUrl = "http://ms.media.example/appServer/app/common/image/get?id=" + jIdImage;
                    
                    if(!YJUtils.isBlankOrNull(headerImgUrl))
                    {
                    	
                    }
                    
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
                break;

            case 1003:
                try {
                    jsonObject = new JSONObject(content);
                    int jId = jsonObject.has("id") ? jsonObject.getInt("id") : 0;
                    String headerImgUrl = "http://ms.media.example/appServer/app/common/image/get?id=" + jId;
                    
                    YJLog.i("info","headerImgId==========" + jId);
                    
                    // With indexType "01" the uploaded photo URL is ready; with "02" the cover URL
                    // is stored in coverPath and the saved video is handed to UploadVideoUtil. The
                    // reset to "" means a later 1003 reply with no pending media skips both
                    // branches.
                    if(!YJUtils.isBlankOrNull(indexType))
                    {
                    	if(indexType.equals("01"))
                    	{
                            if(!YJUtils.isBlankOrNull(headerImgUrl))
                            {
                            	
                            }
                    	}
                    	else if(indexType.equals("02"))
                    	{
                    		// 封面上传成功后，再上传视频
                    		coverPath = headerImgUrl;
                    		
                    		new UploadVideoUtil(this,this).execute(vedioPath);
                    	}
                    	indexType = "";
                    }
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
                break;


            case 1079://系统消息
                     // Ends the refresh animation before the body is parsed.
                     smartRefreshLayout.finishRefresh();
                     YJLog.i("info","data_list===============" + content);

                    List<IMMessage> message_pool = new ArrayList<>();

                    Gson gson = new Gson();
                    // The body must be a JSON array; Gson maps each element to an IMMessage by
                    // field name.
                    JsonArray array = new JsonParser().parse(content).getAsJsonArray();
                for(final JsonElement elem : array){
                    message_pool.add(gson.fromJson(elem, IMMessage.class));
                }
                if(!message_pool.isEmpty()) {
                    YJLog.i("info","message_pool=============" + message_pool.get(0).getContent());
                }

					// Ten or more items count as a full page. Example: a first page of 10 ends
					// load more normally and moves pageIndex from 0 to 1, so the next load more
					// asks for "1"; a page of 6 marks the list as having no more data and leaves
					// pageIndex as it was.
					if(message_pool.size() != 0 && message_pool.size() >= 10)
					{
						YJLog.i("info","cv3=============");

						smartRefreshLayout.finishLoadMore();
						pageIndex += 1;
					}else
					{
						YJLog.i("info","cv2=============");
						smartRefreshLayout.finishLoadMoreWithNoMoreData();
					}
                    
                     // New items are appended; refreshData cleared the list beforehand, so after a
                     // refresh it holds only the new pages. The empty-state image shows only when
                     // the total is zero.
                     message_pool_all.addAll(message_pool);
                    if(message_pool_all != null)
                    {
                        if(message_pool_all.size() > 0)
                        {
                            iv_no_data.setVisibility(View.GONE);
                            listView.setVisibility(View.VISIBLE);
                        }else
                        {
                            iv_no_data.setVisibility(View.VISIBLE);
                            listView.setVisibility(View.GONE);
                        }
                    }else
                    {
                        iv_no_data.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.GONE);
                    }
                    // The adapter always receives the whole accumulated list, not just the new
                    // page.
                    adapter.refreshList(message_pool_all);
                    
                break;

            // This category and the ones below only end the refresh animation and log the body;
            // the list keeps what it had.
            case 1080://每日动态消息
                smartRefreshLayout.finishRefresh();
                YJLog.i("info","data_list===============" + content);
                break;
                
            case 1081://活动消息
                smartRefreshLayout.finishRefresh();
                YJLog.i("info","data_list===============" + content);
                break;
                
            case 1082://互助提问申请消息
                smartRefreshLayout.finishRefresh();
                YJLog.i("info","data_list===============" + content);
                break;
                
            case 1083://邀请处理消息
                smartRefreshLayout.finishRefresh();
                YJLog.i("info","data_list===============" + content);
                break;
                
            case 1084://交易处理消息
                smartRefreshLayout.finishRefresh();
                YJLog.i("info","data_list===============" + content);
                break;
        }
    }

    /**
     * Compresses the file through FileUtil.lubanFilezip and, in its callback, uploads both the
     * original path and the compressed file; the reply arrives in onSuccess under the where id.
     */
    private void upLoadImage(final String type, final String ximage_path, final int where) {
        File file = new File(ximage_path);
        FileUtil.lubanFilezip(file, new LubanFileCallBack<File>() {
            @Override
            public void callback(File file) {
                ServerHelper helper = new ServerHelper(context, SystemActivity.this);
                helper.upLoadZipImage(type, ximage_path, file, where);
            }
        });
    }


    /**
     * Uploads the file at path as it is, with no compression step; the reply arrives in onSuccess
     * under where.
     */
    private void upLoadVedio(final String path, final int where) {
        ServerHelper helper = new ServerHelper(context, SystemActivity.this);
        helper.UploadVedio(path, where);
    }

    /**
     * Same flow as upLoadImage but through upLoadZipChatImage; callers here pass 1051.
     */
    private void upLoadChatImage(final String type, final String ximage_path, final int where) {
        File file = new File(ximage_path);
        FileUtil.lubanFilezip(file, new LubanFileCallBack<File>() {
            @Override
            public void callback(File file) {
                ServerHelper helper = new ServerHelper(context, SystemActivity.this);
                helper.upLoadZipChatImage(type, ximage_path, file, where);
            }
        });
    }


    /**
     * Passes the path to mHandler as what 1, which uploads it as an image under 1003; the handler
     * was created on the main thread with this activity, so the upload starts there.
     */
    @Override
    public void compressPicture(String vedioPath) {
    	Message message = mHandler.obtainMessage(1, vedioPath);
        mHandler.sendMessage(message);
    }

    /**
     * Passes the path to mHandler as what 2, which uploads it as a video under 1050.
     */
    @Override
    public void compressVedio(String vedioPath) {
        YJLog.i("info","上传封面2==========" + vedioPath);
        Message message = mHandler.obtainMessage(2, vedioPath);
        mHandler.sendMessage(message);
    }


    /**
     * what 0 refreshes and what 1 loads more; mHandler is a separate handler whose 1 and 2 mean
     * image and video upload, so the overlapping values never meet.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                	
                	refreshData(msg);
                	
                    break;
                    
                case 1:
                	
                	loadmoreData(msg);

                    break;
            }
        }
    };



    /**
     * Resets pageIndex, empties message_pool_all, then sends the query matching type for page "0".
     * Example: "dealsys" calls money("0", 1084). An unknown type sends nothing; a null type makes
     * equals throw, and the empty catch absorbs it, so no request goes out.
     */
    private void refreshData(Message msg) {
        try
        {
	           pageIndex = 0;
	
	            String type = (String) msg.obj;
	            if(message_pool_all != null && message_pool_all.size() > 0)
	            {
	                message_pool_all.clear();
	            }
	
	            if(type.equals("mishisys"))
	            {
	                if(validateInternet()) {
	                	system(String.valueOf(initPageIndex),1079);
	                }
	            }else if(type.equals("dynamicsys"))
	            {
	                if(validateInternet()) {
	                	dynamic(String.valueOf(initPageIndex),1080);
	                }
	            }else if(type.equals("activitysys"))
	            {
	                if(validateInternet()) {
	                	active(String.valueOf(initPageIndex),1081);
	                }
	            }else if(type.equals("applysys"))
	            {
	                if(validateInternet()) {
	                	ask(String.valueOf(initPageIndex),1082);
	                }
	            }else if(type.equals("invitesys"))
	            {
	                if(validateInternet()) {
	                	invite(String.valueOf(initPageIndex),1083);
	                }
	            }else if(type.equals("dealsys"))
	            {
	                if(validateInternet()) {
	                	money(String.valueOf(initPageIndex),1084);
	                }
	            }
        }catch (Exception e)
        {

        }



    }

    /**
     * Uses the same type-to-query table as refreshData but with pageIndex and without clearing the
     * list; exceptions are absorbed the same way.
     */
    private void loadmoreData(Message msg) {
        try
        {
            String type = (String) msg.obj;
            if(type.equals("mishisys"))
            {
                if(validateInternet()) {
                	system(String.valueOf(pageIndex),1079);
                }
            }else if(type.equals("dynamicsys"))
            {
                if(validateInternet()) {
                	dynamic(String.valueOf(pageIndex),1080);
                }
            }else if(type.equals("activitysys"))
            {
                if(validateInternet()) {
                	active(String.valueOf(pageIndex),1081);
                }
            }else if(type.equals("applysys"))
            {
                if(validateInternet()) {
                	ask(String.valueOf(pageIndex),1082);
                }
            }else if(type.equals("invitesys"))
            {
                if(validateInternet()) {
                	invite(String.valueOf(pageIndex),1083);
                }
            }else if(type.equals("dealsys"))
            {
                if(validateInternet()) {
                	money(String.valueOf(pageIndex),1084);
                }
            }
        }catch (Exception e)
        {

        }



    }


    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {


                // 进行图片上传
                case 1:
                    String content_img = (String) msg.obj;

                    if(validateInternet()) {
                        if(!YJUtils.isBlankOrNull(content_img)) {
                            // Uploads the compressed photo or cover as type "4" under 1003, whose
                            // reply branch reads indexType.
                            upLoadImage("4", content_img, 1003);//图片上传
                        } else {
                            Toast.makeText(SystemActivity.this, "文件不能为空", Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;


                // 进行视频上传
                case 2:
                    String content = (String) msg.obj;

                    if(validateInternet()) {
                        if(!YJUtils.isBlankOrNull(content)) {
                        	// Uploads the video under 1050, whose reply builds the VideoBean from
                        	// the returned id and coverPath.
                        	upLoadVedio(content, 1050);
                        } else {
                            Toast.makeText(SystemActivity.this, "文件不能为空", Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;


            }
        }
    };
    
 // 系统通知
  	private void system(String userId, int requestId)
  	{
        // Callers pass the page number as the first argument; each of these helpers builds a fresh
        // ServerHelper with this activity as the callback.
        new ServerHelper(mContext, SystemActivity.this).system(userId, requestId);
  	}
  	
   // 每日动态消息
   private void dynamic(String userId, int requestId)
   {
       // Daily activity query, answered under 1080.
       new ServerHelper(mContext, SystemActivity.this).dynamic(userId, requestId);
   }
   
   // 活动消息
   private void active(String userId, int requestId)
   {
       // Event query, answered under 1081.
       new ServerHelper(mContext, SystemActivity.this).active(userId, requestId);
   }
   
   // 互助提问申请消息
   private void ask(String userId, int requestId)
   {
       // Help request query, answered under 1082.
       new ServerHelper(mContext, SystemActivity.this).ask(userId, requestId);
   }
   
   //邀请处理消息
   private void invite(String userId, int requestId)
   {
       // Invitation query, answered under 1083.
       new ServerHelper(mContext, SystemActivity.this).invite(userId, requestId);
   }
   
   //交易处理消息
   private void money(String userId, int requestId)
   {
       // Transaction query, answered under 1084.
       new ServerHelper(mContext, SystemActivity.this).money(userId, requestId);
   }

}
