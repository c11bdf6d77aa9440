/*
 * Shows six notification switches for the signed-in user and keeps them in step with the server.
 * On creation the switches are disabled and an auto-login request with code 1006 is sent. Its
 * response arrives in onSuccess, which fills the six int fields, sets each toggle and then enables
 * them. Each toggle click updates its own int field and a pending flag, then posts all six values
 * with code 1075. The 1075 response, also handled in onSuccess, stores the returned user data,
 * shows a toast for every switch with a pending flag, sets that toggle and clears the flag.
 */
package com.solnono.veil.moudle.business.mine.function;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.google.gson.Gson;
import com.solnono.veil.R;
import com.solnono.veil.db.bean.BaseUserBean;
import com.solnono.veil.global.application.YJApplication;
import com.solnono.veil.global.baseActivity.MyBaseActivity;
import com.solnono.veil.global.logger.YJLog;
import com.solnono.veil.global.sharedpreferences.YJSharedPreferences;
import com.solnono.veil.tools.auxTools.YJUtils;
import com.solnono.veil.tools.net.helper.HttpCallback;
import com.solnono.veil.tools.net.helper.ServerHelper;
import com.solnono.veil.tools.view.other.MyImageView;

/**
 * The activity is its own HttpCallback, so both requests report back to onSuccess, told apart only
 * by the request code passed when they were sent.
 */
public class NewMessageActivity extends MyBaseActivity implements HttpCallback {


    /**
     * 上下文
     */
    private Context mContext;
    
    /**
     * 本地sharedPreferences工具类
     */
    private YJSharedPreferences yjp;
    
    /**
     * UI
     */
    private MyImageView iv_back;// 返回
    private ToggleButton tb_chat_on;//新消息通知
    private ToggleButton tb_signOn;//广播互动通知
    private ToggleButton tb_likeOn; //点赞通知
    private ToggleButton tb_commentOn; //评论通知
    private ToggleButton tb_dynamicOn;//新广播提醒
    private ToggleButton tb_applyOn;//申请
    
    /**
     * Current switch values, 0 = off and 1 = on. Every switch request sends all six at once, so
     * these must hold the full current state, not only the one just clicked. They start at 0 and
     * are filled from the 1006 response. The toggles stay disabled until that response arrives.
     */
    private int chatOn = 0;
    private int signOn = 0;
    private int likeOn = 0;
    private int commentOn = 0;
    private int dynamicOn = 0;
    private int applyOn = 0;

    /**
     * Pending-change markers read by the 1075 branch of onSuccess: 1010 means the last click
     * turned the switch on, 1020 means off, and 0 means nothing is pending. They go back to 0 only
     * when a 1075 response arrives, so a flag set while no request was sent stays set and is
     * reported by the next 1075 response.
     */
    private int flagChatOnPosition=0;
    private int flagSignOn = 0;
    private int flagLikeOn = 0;
    private int flagCommentOn = 0;
    private int flagDynamicOn = 0;
    private int flagApplyOn = 0;
    
    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        mContext = this;
        // The layout must be set before initView, because initView looks up the toggles with
        // findViewById.
        setContentView( R.layout.activity_new_message );
        
        // initView runs before listener, which attaches handlers to the views it finds. It also
        // runs before the autoLogin call, which reads yjp created there.
        initView();
        listener();
        YJApplication.getInstance().addActivity( this );
    
        // 调用自动登录接口刷新数据
        if (validateInternet()) {
            // Request code 1006 is passed back to onSuccess and selects the branch that loads the
            // switch values. If validateInternet returns false, no request is sent and the toggles
            // stay disabled for the life of this screen.
            autoLogin(yjp.getLon(), yjp.getLat(), yjp.getAddress(), yjp.getNetIp(), YJUtils.getUUid(), yjp.getProvince(), yjp.getCity(), 1006);
        }
    }
    
    
    /**
     * 初始化数据
     */
    private void initView() {
        // yjp is built here and not in a field initializer because it needs mContext, which
        // onCreate sets just before initView runs.
        yjp = new YJSharedPreferences( mContext );
        
        iv_back = (MyImageView) findViewById( R.id.iv_back );
        tb_chat_on = (ToggleButton) findViewById( R.id.tb_chat_on );
        tb_signOn = (ToggleButton) findViewById( R.id.tb_signOn );
        tb_likeOn = (ToggleButton) findViewById( R.id.tb_likeOn );
        tb_commentOn = (ToggleButton) findViewById( R.id.tb_commentOn );
        tb_dynamicOn = (ToggleButton) findViewById( R.id.tb_dynamicOn );
        tb_applyOn = (ToggleButton) findViewById( R.id.tb_applyOn );
        // The toggles stay disabled until the 1006 response fills the int fields, since a click
        // before then would post the default zeros for the five other switches.
        setTogglesEnabled( false );
    }

    /**
     * Applies the same enabled state to all six toggles; the back button is not affected.
     */
    private void setTogglesEnabled( boolean enabled ) {
        tb_chat_on.setEnabled( enabled );
        tb_signOn.setEnabled( enabled );
        tb_likeOn.setEnabled( enabled );
        tb_commentOn.setEnabled( enabled );
        tb_dynamicOn.setEnabled( enabled );
        tb_applyOn.setEnabled( enabled );
    }


    /**
     * 自动登录
     * @param lon
     * @param lat
     * @param gpsAddress
     * @param ip
     * @param mPhone
     * @param gpsProvince
     * @param gpsCity
     * @param httpRequestCode
     */
    private void autoLogin( String lon, String lat, String gpsAddress, String ip, String mPhone, String gpsProvince, String gpsCity, int httpRequestCode ) {
        // Each call creates a new ServerHelper bound to the application context, with this
        // activity as the callback that receives the result.
        new ServerHelper( getApplicationContext(), this ).autoLogin(lon, lat, gpsAddress, ip, mPhone, gpsProvince, gpsCity, httpRequestCode);

    }
    
    /**
     * 控件的监听
     */
    private void listener() {
        iv_back.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                finish();
            }
        } );
        
        // Every toggle handler follows the same pattern. isChecked already shows the new state
        // after the click, so it is copied into the int field as 1 or 0, and the flag records the
        // direction for the confirmation toast. The field changes even when validateInternet
        // fails, and the change is then sent along with the next click that does reach the server.
        tb_chat_on.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                if( tb_chat_on.isChecked() ) {
                    flagChatOnPosition = 1010;
                    chatOn = 1;
                    // 调用新消息通知开关接口
                    if (validateInternet()) {
                        // The ints become strings with + "", so on goes as "1" and off as "0". For
                        // example, turning chat on while the rest are off sends
                        // "1","0","0","0","0","0". The request code 1075 routes the reply to the
                        // switch branch of onSuccess.
                        messageSwitch(chatOn + "", signOn + "", likeOn + "", commentOn + "", dynamicOn + "", applyOn + "", 1075);
                    }
                    
                } else {
                    flagChatOnPosition = 1020;
                    chatOn = 0;
                    // 调用新消息通知开关接口
                    if (validateInternet()) {
                        messageSwitch(chatOn + "", signOn + "", likeOn + "", commentOn + "", dynamicOn + "", applyOn + "", 1075);
                    }
                }
            }
        } );

        // Same pattern as the chat toggle, for signOn and flagSignOn.
        tb_signOn.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                if( tb_signOn.isChecked() ) {
                    flagSignOn = 1010;
                    signOn = 1;
                    // 调用新消息通知开关接口
                    if (validateInternet()) {
                        messageSwitch(chatOn + "", signOn + "", likeOn + "", commentOn + "", dynamicOn + "", applyOn + "", 1075);
                    }
                    
                } else {
                    flagSignOn = 1020;
                    signOn = 0;
                    // 调用新消息通知开关接口
                    if (validateInternet()) {
                        messageSwitch(chatOn + "", signOn + "", likeOn + "", commentOn + "", dynamicOn + "", applyOn + "", 1075);
                    }
                }
            }
        } );

        // Same pattern, for likeOn and flagLikeOn.
        tb_likeOn.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                if( tb_likeOn.isChecked() ) {
                    flagLikeOn=1010;
                    likeOn = 1;
                    // 调用新消息通知开关接口
                    if (validateInternet()) {
                        messageSwitch(chatOn + "", signOn + "", likeOn + "", commentOn + "", dynamicOn + "", applyOn + "", 1075);
                    }
                    
                } else {
                    flagLikeOn=1020;
                    likeOn = 0;
                    // 调用新消息通知开关接口
                    if (validateInternet()) {
                        messageSwitch(chatOn + "", signOn + "", likeOn + "", commentOn + "", dynamicOn + "", applyOn + "", 1075);
                    }
                }

            }
        } );

        // Same pattern, for commentOn and flagCommentOn.
        tb_commentOn.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                if( tb_commentOn.isChecked() ) {
                    flagCommentOn = 1010;
                    commentOn = 1;
                    // 调用新消息通知开关接口
                    if (validateInternet()) {
                        messageSwitch(chatOn + "", signOn + "", likeOn + "", commentOn + "", dynamicOn + "", applyOn + "", 1075);
                    }
                } else {
                    flagCommentOn = 1020;
                    commentOn = 0;
                    // 调用新消息通知开关接口
                    if (validateInternet()) {
                        messageSwitch(chatOn + "", signOn + "", likeOn + "", commentOn + "", dynamicOn + "", applyOn + "", 1075);
                    }
                }

            }
        } );
        
        // Same pattern, for dynamicOn and flagDynamicOn.
        tb_dynamicOn.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                if( tb_dynamicOn.isChecked() ) {
                    flagDynamicOn = 1010;
                    dynamicOn = 1;
                    // 调用新消息通知开关接口
                    if (validateInternet()) {
                        messageSwitch(chatOn + "", signOn + "", likeOn + "", commentOn + "", dynamicOn + "", applyOn + "", 1075);
                    }
                } else {
                    flagDynamicOn = 1020;
                    dynamicOn = 0;
                    // 调用新消息通知开关接口
                    if (validateInternet()) {
                        messageSwitch(chatOn + "", signOn + "", likeOn + "", commentOn + "", dynamicOn + "", applyOn + "", 1075);
                    }
                }
            }
        } );

        // Same pattern, for applyOn and flagApplyOn.
        tb_applyOn.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                if( tb_applyOn.isChecked() ) {
                    flagApplyOn = 1010;
                    applyOn = 1;
                    // 调用新消息通知开关接口
                    if (validateInternet()) {
                        messageSwitch(chatOn + "", signOn + "", likeOn + "", commentOn + "", dynamicOn + "", applyOn + "", 1075);
                    }
                } else {
                    flagApplyOn = 1020;
                    applyOn = 0;
                    // 调用新消息通知开关接口
                    if (validateInternet()) {
                        messageSwitch(chatOn + "", signOn + "", likeOn + "", commentOn + "", dynamicOn + "", applyOn + "", 1075);
                    }
                }

            }
        } );
        
        
    }
    
    /**
     * 消息通知开关
     * @param chatOn 新消息通知
     * @param signOn 广播互动通知
     * @param likeOn 点赞
     * @param commentOn 评论
     * @param dynamicOn 新广播提醒
     * @param applyOn 申请
     * @param httpRequestCode
     */
    private void messageSwitch( String chatOn, String signOn, String likeOn, String commentOn, String dynamicOn, String applyOn, int httpRequestCode ) {
        // The six strings are passed on unchanged, so the server always receives the full set of
        // switches and not only the one that changed.
        new ServerHelper( getApplicationContext(), this ).messageSwitch(chatOn, signOn, likeOn, commentOn, dynamicOn, applyOn, httpRequestCode);
    }
    
    @Override
    protected void onResume() {
        
        super.onResume();
    }
    
    @Override
    protected void onDestroy() {
        
        super.onDestroy();
    }
    
    @Override
    public void onSuccess( String json, int httpResponseCode ) {
        // Dispatches on the request code; any code other than 1006 or 1075 matches no case and is
        // ignored.
        switch( httpResponseCode ) {
            case 1006:// 自动登录
                // 响应中含有用户令牌，不记录原始数据
                YJLog.i( "info", "new_message_data" );
                // 保存用户基础信息
                yjp.saveUserBasicData( json );
                // 单独保存部分信息，便于直接使用
                Gson gson = new Gson();
                // The whole JSON is stored first, then parsed into BaseUserBean so that single
                // fields can also be saved under their own keys.
                BaseUserBean baseUserBean = gson.fromJson( json, BaseUserBean.class );
                yjp.saveUserToken( baseUserBean.getToken() );
                yjp.saveUserSex( String.valueOf( baseUserBean.getSex() ) );
                yjp.saveUserId( String.valueOf( baseUserBean.getId() ) );
                yjp.saveUserPhotoId( String.valueOf( baseUserBean.getPhotoId() ) );

                YJLog.i( "info", "isOpen=========" + baseUserBean.getIsOpen() );

                // These server values become the base for later requests, because each click sends
                // all six fields, including the five it did not change.
                chatOn = baseUserBean.getChatOn();
                signOn = baseUserBean.getSignOn();
                likeOn = baseUserBean.getLikeOn();
                commentOn = baseUserBean.getCommentOn();
                dynamicOn = baseUserBean.getDynamicOn();
                applyOn = baseUserBean.getApplyOn();
                // Only 0 and 1 are mapped to a toggle state. Any other value leaves the toggle as
                // the layout set it, while the field keeps the raw value and the next click sends
                // it unchanged. setChecked does not fire the OnClickListener, so these calls send
                // no 1075 request.
                if( chatOn == 0 )
                    tb_chat_on.setChecked( false );
                else if( chatOn == 1 )
                    tb_chat_on.setChecked( true );

                if( signOn == 0 )
                    tb_signOn.setChecked( false );
                else if( signOn == 1 )
                    tb_signOn.setChecked( true );

                if( likeOn == 0 )
                    tb_likeOn.setChecked( false );
                else if( likeOn == 1 )
                    tb_likeOn.setChecked( true );

                if( commentOn == 0 )
                    tb_commentOn.setChecked( false );
                else if( commentOn == 1 )
                    tb_commentOn.setChecked( true );

                if( dynamicOn == 0 )
                    tb_dynamicOn.setChecked( false );
                else if( dynamicOn == 1 )
                    tb_dynamicOn.setChecked( true );

                if( applyOn == 0 )
                    tb_applyOn.setChecked( false );
                else if( applyOn == 1 )
                    tb_applyOn.setChecked( true );

                // Enabling happens last, after all six fields and toggles reflect the response, so
                // the first click sends the loaded state.
                setTogglesEnabled( true );
                break;
            // Handles the reply to a switch request. The toggles are set again from the pending
            // flags, not from the parsed bean, and the bean's switch values are not read in this
            // branch.
            case 1075://消息通知开关
                // 保存用户基础信息
                yjp.saveUserBasicData(json);

                // 单独保存部分信息，便于直接使用
                gson = new Gson();
                // gson is declared in the 1006 case but shares the switch block's scope. It is
                // never assigned on this path, so the assignment just above it is required before
                // use.
                BaseUserBean bb = gson.fromJson(json, BaseUserBean.class);
                yjp.saveUserToken(bb.getToken());
                yjp.saveUserSex( String.valueOf(bb.getSex()) );
                yjp.saveUserId(String.valueOf(bb.getId()));
                yjp.saveUserPhotoId(String.valueOf(bb.getPhotoId()));
                // Each switch is checked on its own, so if several flags were pending, one
                // response shows several toasts and clears every one of those flags.
                if(flagChatOnPosition==1010) {
                    Toast.makeText( mContext, "开启新消息通知", Toast.LENGTH_SHORT).show();
                    tb_chat_on.setChecked( true );
                    flagChatOnPosition=0;
                }
                else if(flagChatOnPosition==1020){
                    Toast.makeText(mContext,"关闭新消息通知",Toast.LENGTH_SHORT).show();
                tb_chat_on.setChecked(false);
                    flagChatOnPosition=0;
                }
                
                // The same 1010/1020 handling repeats for each remaining switch. A flag of 0 means
                // no click is waiting, so that toggle is left untouched and no toast appears.
                if (flagSignOn == 1010) {
                    Toast.makeText( mContext, "开启广播报名通知", Toast.LENGTH_SHORT).show();
                    tb_signOn.setChecked( true );
                    flagSignOn = 0;
                }
                else if (flagSignOn == 1020){
                    Toast.makeText(mContext,"关闭广播报名通知",Toast.LENGTH_SHORT).show();
                    tb_signOn.setChecked(false);
                    flagSignOn = 0;
                }
                if(flagLikeOn==1010) {
                    Toast.makeText( mContext, "开启点赞提醒", Toast.LENGTH_SHORT).show();
                    tb_likeOn.setChecked( true );
                    flagLikeOn = 0;
                }
                else if(flagLikeOn==1020){
                    Toast.makeText(mContext,"关闭点赞提醒",Toast.LENGTH_SHORT).show();
                    tb_likeOn.setChecked(false);
                    flagLikeOn = 0;
                }
                if(flagCommentOn==1010) {
                    Toast.makeText( mContext, "开启评论提醒", Toast.LENGTH_SHORT).show();
                    tb_commentOn.setChecked( true );
                    flagCommentOn = 0;
                }
                else if(flagCommentOn==1020){
                    Toast.makeText(mContext,"关闭评论提醒",Toast.LENGTH_SHORT).show();
                    tb_commentOn.setChecked(false);
                    flagCommentOn = 0;
                }
                if(flagDynamicOn==1010) {
                    Toast.makeText( mContext, "开启新广播提醒", Toast.LENGTH_SHORT).show();
                    tb_dynamicOn.setChecked( true );
                    flagDynamicOn = 0;
                }
                else if(flagDynamicOn==1020){
                    Toast.makeText(mContext,"关闭新广播提醒",Toast.LENGTH_SHORT).show();
                    tb_dynamicOn.setChecked(false);
                    flagDynamicOn = 0;
                }
                // The last of the six blocks. After it every flag that was set is back at 0, so a
                // later response shows no toast unless a new click sets a flag.
                if(flagApplyOn==1010) {
                    Toast.makeText( mContext, "开启申请", Toast.LENGTH_SHORT).show();
                    tb_applyOn.setChecked( true );
                    flagApplyOn = 0;
                }
                else if(flagApplyOn==1020){
                    Toast.makeText(mContext,"关闭申请",Toast.LENGTH_SHORT).show();
                    tb_applyOn.setChecked(false);
                    flagApplyOn = 0;
                }
                // No other request code is handled, so after this break onSuccess returns with
                // nothing further changed.
                break;
        }
    }
    
    
}
