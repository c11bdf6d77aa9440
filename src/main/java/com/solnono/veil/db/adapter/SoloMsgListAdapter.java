/*
 * Binds a list of IMMessage records to chat bubble rows in a ListView. Each row gets an incoming
 * or outgoing layout from its msgType, and only the views for its message type (text, image,
 * video, voice, gif or location) are shown. Media ids from the message content become query
 * parameters of an image-service URL, and Glide loads them. Taps go to the host through the head,
 * image and burn-image listener interfaces, or open the video player or map screen directly; voice
 * taps play through the shared mping player. refreshList swaps in new data and scrolls to the last
 * row, and rows are recycled through a ViewHolder stored as the view tag.
 */
package com.solnono.veil.db.adapter;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.gson.Gson;
import com.solnono.veil.R;
import com.solnono.veil.db.bean.MapBean;
import com.solnono.veil.db.bean.PhotoBean;
import com.solnono.veil.db.bean.UserListBean;
import com.solnono.veil.db.bean.VideoBean;
import com.solnono.veil.global.gloadbean.IMMessage;
import com.solnono.veil.global.logger.YJLog;
import com.solnono.veil.global.sharedpreferences.YJSharedPreferences;
import com.solnono.veil.moudle.business.index.function.userinfo.MapActivity;
import com.solnono.veil.moudle.business.message.privatemessage.other.VideoPlayActivity;
import com.solnono.veil.tools.auxTools.DateUtil;
import com.solnono.veil.tools.auxTools.GlideUtil;
import com.solnono.veil.tools.auxTools.YJUtils;
import com.solnono.veil.tools.auxTools.StringUtil;
import com.solnono.veil.tools.expression.ExpressionUtil;
import com.solnono.veil.tools.view.gifview.GifView;
import com.solnono.veil.tools.view.other.MyImageView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 私聊消息列表适配器
 */
public class SoloMsgListAdapter extends BaseAdapter {
    private final static String TAG = "SoloMsgListAdapter";
    /**
     * Shared by every voice row. A voice tap stops it if it is playing; otherwise it is released
     * and replaced by the newly prepared clip's player, so starting a clip here ends the previous
     * one.
     */
    public MediaPlayer mping = new MediaPlayer();
    /**
     * Row view types returned by getItemViewType; the two values 0 and 1 fit within the count of 2
     * that getViewTypeCount reports.
     */
    public interface MsgType {
        public static final int MSG_OUT = 0;
        public static final int MSG_IN = 1;
    }

    private Context context;                //上下文信息

    private LayoutInflater inflater;        // 加载布局

    /**
     * Replaced wholesale by refreshList and may be null, which getCount treats as an empty list.
     */
    private List<IMMessage> items;           // 数据结合

    /**
     * Only used to scroll to the newest row after refreshList.
     */
    private ListView adapterList;           // 消息列表

    /**
     * Supplies the logged-in user id that the head click compares with the user names in the
     * message's from and to JIDs.
     */
    private YJSharedPreferences yjp;        // 存储类

    private String tagUser;                 // 当前用户

    /**
     * Shown as the sender name on rows whose msgType is 0.
     */
    private String name;                    // 好友昵称（备注昵称）

    /**
     * sendHeader is the avatar id for rows whose msgType is 0, and receiveHeader is the avatar id
     * for all other rows; both are appended to the image URL.
     */
    private String sendHeader;              // 发送者头像

    private String receiveHeader;           // 接收者头像

    /**
     * The three listeners stay null until their setters run; each tap checks for null, so an unset
     * listener makes that tap do nothing.
     */
    private OnHeadOnClikcListener headOnClikcListener;

    public ImageOnClickListener imageOnClickListener;

    public ImageBurnOnClickListener imageBurnListener;

    public void setImageListener(ImageOnClickListener imageOnClickListener) {
        this.imageOnClickListener = imageOnClickListener;
    }

    public void setImageBurnListener(ImageBurnOnClickListener imageBurnListener) {
        this.imageBurnListener = imageBurnListener;
    }

    public void setHeadOnClikcListener(OnHeadOnClikcListener headOnClikcListener) {
        this.headOnClikcListener = headOnClikcListener;
    }

    /**
     * The list is kept by reference, not copied, and msgList is the ListView this adapter feeds,
     * used only for scrolling.
     */
    public SoloMsgListAdapter(Context c,
                              List<IMMessage> list,
                              ListView msgList,
                              String currentUser,
                              String name,
                              String sendHeader,
                              String receiveHeader) {
        this.context = c;
        this.items = list;
        this.adapterList = msgList;
        this.tagUser = currentUser;
        this.name = name;
        this.sendHeader = sendHeader;
        this.receiveHeader = receiveHeader;
        yjp = new YJSharedPreferences(context);
    }
    /**
     * Must cover every value getItemViewType returns (0 and 1) so the ListView recycles a row only
     * into a view inflated from the same layout.
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    /**
     * msgType 0 maps to MSG_IN (value 1) and any other value to MSG_OUT (value 0); getView uses
     * the same result to choose formclient_chat_in or formclient_chat_out.
     */
    @Override
    public int getItemViewType(int position) {
        IMMessage entity = (IMMessage) getItem(position);
        if (entity.getMsgType() == 0) {
            return MsgType.MSG_IN;
        } else {
            return MsgType.MSG_OUT;
        }
    }

    /**
     * The notify comes before the scroll so the ListView knows the new count. For a null list only
     * the notify runs and getCount reports 0; an empty list passes -1 to setSelection.
     */
    public void refreshList(List<IMMessage> list) {
        this.items = list;
        notifyDataSetChanged();
        if (list != null) {
            adapterList.setSelection(list.size() - 1);
        }
    }

    /**
     * Leaves the adapter data untouched and only logs isFire of the element at index 1, so the
     * list must hold at least two entries or get throws IndexOutOfBoundsException.
     */
    public void refreshList2(List<IMMessage> msgList) {
        YJLog.i("info", "wq1=========" + msgList.get(1).getIsFire());
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        // No bounds check here; callers pass positions below getCount.
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever refreshList changes the list.
        return position;
    }

    /**
     * Caches the findViewById lookups for one row. It is stored as the row's tag and reused when
     * the ListView recycles the view, and getView fills every field in one place.
     */
    class ViewHolder {
        TextView timeView;          // 时间
        TextView msgView;           // 消息文本
        ImageView img;              // 消息图片
        ImageView head;             // 头像
        ImageView voice;            // 语音图片
        TextView soundDuration;     // 语音时长
        LinearLayout llvoide;
        GifView gif;
        ImageView gifImg;
        RelativeLayout ry_imgView;
        RelativeLayout rl_video_img;
        ImageView video_img;
        ImageView play;
        TextView nameView;
        MyImageView iv_jf;
        MyImageView myImage_fh;
        TextView rl_video_img_time;

        RelativeLayout ly_location;
        TextView tv_addressName;
        TextView tv_address;
        ImageView iv_map;
    }

    /**
     * Four voice animation frames per direction. onTick indexes them with a counter kept between 0
     * and 3; resTo is used when msgType is 1 and resFrom otherwise.
     */
    private static int[] resTo = new int[]{R.drawable.voiceto0, R.drawable.voiceto1, R.drawable.voiceto2, R.drawable.voiceto3};
    private static int[] resFrom = new int[]{R.drawable.voicefrom0, R.drawable.voicefrom1, R.drawable.voicefrom2, R.drawable.voicefrom3};

    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {
        // Fetched on every call, though it is only needed when a new row is inflated.
        inflater = (LayoutInflater) context
                .getSystemService(context.LAYOUT_INFLATER_SERVICE);
        final ViewHolder viewHolder;
        final IMMessage message = (IMMessage) getItem(position);
        int type = getItemViewType(position);
        // A null convertView means no recycled row is available. The layout follows the view type,
        // so a recycled view always matches the message direction.
        if (convertView == null) {
            if (type == MsgType.MSG_IN) {
                convertView = inflater.inflate(R.layout.formclient_chat_in, parent, false);
            } else {
                convertView = inflater.inflate(R.layout.formclient_chat_out, parent, false);
            }
            viewHolder = new ViewHolder();
            viewHolder.timeView = (TextView) convertView.findViewById(R.id.timeView);
            viewHolder.msgView = (TextView) convertView.findViewById(R.id.msgView);
            viewHolder.head = (ImageView) convertView.findViewById(R.id.headImg);
            viewHolder.ry_imgView = (RelativeLayout) convertView.findViewById(R.id.ry_imgView);
            viewHolder.iv_jf = (MyImageView) convertView.findViewById(R.id.iv_jf);
            viewHolder.myImage_fh = (MyImageView) convertView.findViewById(R.id.myImage_fh);
            viewHolder.img = (ImageView) convertView.findViewById(R.id.imgView);
            viewHolder.play = (ImageView) convertView.findViewById(R.id.play);
            viewHolder.rl_video_img = (RelativeLayout) convertView.findViewById(R.id.rl_video_img);
            viewHolder.video_img = (ImageView) convertView.findViewById(R.id.video_img);
            viewHolder.rl_video_img_time = (TextView) convertView.findViewById(R.id.rl_video_img_time);
            viewHolder.ly_location = (RelativeLayout) convertView.findViewById(R.id.ly_location);
            viewHolder.tv_addressName = (TextView) convertView.findViewById(R.id.tv_addressName);
            viewHolder.tv_address = (TextView) convertView.findViewById(R.id.tv_address);
            viewHolder.iv_map = (ImageView) convertView.findViewById(R.id.iv_map);
            viewHolder.llvoide = (LinearLayout) convertView.findViewById(R.id.llvoide);
            viewHolder.gifImg = (ImageView) convertView.findViewById(R.id.gifImgView);
            viewHolder.voice = (ImageView) convertView.findViewById(R.id.voiceView);
            viewHolder.soundDuration = (TextView) convertView.findViewById(R.id.soundView);
            viewHolder.gif = (GifView) convertView.findViewById(R.id.gifView);
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.nameView);
            convertView.setTag(viewHolder);
        } else {
            // A recycled row keeps the visibility of its previous message, so these views are
            // reset first; views not listed here are set in each message-type branch below.
            viewHolder = (ViewHolder) convertView.getTag();
            viewHolder.timeView.setVisibility(View.VISIBLE);
            viewHolder.msgView.setVisibility(View.VISIBLE);
            viewHolder.head.setVisibility(View.VISIBLE);
            viewHolder.ry_imgView.setVisibility(View.GONE);
            viewHolder.gifImg.setVisibility(View.GONE);
            viewHolder.voice.setVisibility(View.GONE);
            viewHolder.llvoide.setVisibility(View.GONE);
            viewHolder.soundDuration.setVisibility(View.GONE);
            viewHolder.gif.setVisibility(View.GONE);
            viewHolder.nameView.setVisibility(View.GONE);
        }

        // msgType 0 rows show the friend's name and the sendHeader avatar and get a head click;
        // all other rows show 我 with the receiveHeader avatar.
        if (message.getMsgType() == 0) {
            viewHolder.nameView.setText(name);
            String Headerurl = "http://media.example/server/app/common/image/get?id=" + sendHeader;
            GlideUtil.getInstance().loadHeadImage(context, viewHolder.head, Headerurl);
            final IMMessage finalMessage = message;
            // Works out the other party. If the logged-in id matches the user name in the from
            // JID, the to side is used; otherwise, if it matches the to side, the from side is
            // used. Integer.valueOf needs that user name to be numeric, and if neither side
            // matches, the bean keeps its default id.
            viewHolder.head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UserListBean userBean = new UserListBean();
                    if (yjp.getUserId().equals(StringUtil.getUserNameByJid(finalMessage.getFrom_person()))) {
                        userBean.setId(Integer.valueOf(StringUtil.getUserNameByJid(finalMessage.getTo_person())));
                    } else if (yjp.getUserId().equals(StringUtil.getUserNameByJid(finalMessage.getTo_person()))) {
                        userBean.setId(Integer.valueOf(StringUtil.getUserNameByJid(finalMessage.getFrom_person())));
                    }
                    if (headOnClikcListener != null) {
                        headOnClikcListener.onHeadOnClikcListener(userBean);
                    }
                }
            });
        } else {
            viewHolder.nameView.setText("我");
            String Headerurl = "http://media.example/server/app/common/image/get?id=" + receiveHeader;
            GlideUtil.getInstance().loadHeadImage(context, viewHolder.head, Headerurl);
        }
        //获取上一个消息，为了对比消息发送时间的间隔
        IMMessage msg = null;
        if (position != 0) {
            msg = (IMMessage) getItem(position - 1);
        }
        if (position == 0) {//第一个消息，肯定要显示时间
            viewHolder.timeView.setText(DateUtil.getChatTime(message.getTime()));
        } else {//拿当前消息的时间和上一个消息的时间进行对比，看是否间隔一分钟
            // Rows within a minute of the previous one share its time label: a gap of 1 hides the
            // label, and a gap of 2 shows it. The hide lasts only for this bind, because recycling
            // turns timeView back on.
            int result = YJUtils.getGapMinutes(YJUtils.stampToDate(msg.getTime()), YJUtils.stampToDate(message.getTime()));
            if (result <= 1) {
                viewHolder.timeView.setVisibility(View.GONE);
            } else {
                viewHolder.timeView.setText(DateUtil.getChatTime(message.getTime()));
            }
        }
        // Each branch below sets the visibility of the content views it owns; a null or unmatched
        // type skips them all.
        if (message.getMessageType() != null) {
            if (message.getMessageType().equals("msg_type_text")) {// 单聊文本消息显示
                viewHolder.ly_location.setVisibility(View.GONE);
                viewHolder.rl_video_img.setVisibility(View.GONE);
                viewHolder.play.setVisibility(View.GONE);
                viewHolder.rl_video_img_time.setVisibility(View.GONE);
                viewHolder.video_img.setVisibility(View.GONE);
                viewHolder.ry_imgView.setVisibility(View.GONE);
                viewHolder.msgView.setVisibility(View.VISIBLE);
                // Content containing [0 is passed through StringUtil.Unicode2GBK and then
                // ExpressionUtil.getText before display; any other text is shown as is.
                if (message.getContent().contains("[0")) {
                    viewHolder.msgView.setText(ExpressionUtil.getText(context, com.solnono.veil.tools.auxTools.StringUtil.Unicode2GBK(message.getContent())));
                } else {
                    viewHolder.msgView.setText(message.getContent());
                }
            } else if (message.getMessageType().equals("msg_type_image")) {// 单聊图片消息显示
                viewHolder.msgView.setVisibility(View.GONE);
                viewHolder.ly_location.setVisibility(View.GONE);
                viewHolder.rl_video_img.setVisibility(View.GONE);
                viewHolder.play.setVisibility(View.GONE);
                viewHolder.rl_video_img_time.setVisibility(View.GONE);
                viewHolder.video_img.setVisibility(View.GONE);
                viewHolder.ry_imgView.setVisibility(View.VISIBLE);
                viewHolder.msgView.setVisibility(View.GONE);
                // For images the content is the image id, which becomes the id parameter of the
                // URL.
                String url = "http://media.example/server/app/common/image/get?id=" + message.getContent();
                //图片标识，0为普通图片 1为阅后即焚图片
                if (!YJUtils.isBlankOrNull(message.getMsg_isburn())) {
                    // Flag 0 marks a plain image: both burn badges are hidden, and a tap sends
                    // this single URL to the preview listener.
                    if (message.getMsg_isburn().equals("0")) {
                        viewHolder.iv_jf.setVisibility(View.GONE);
                        viewHolder.myImage_fh.setVisibility(View.GONE);
                        Glide.with(context).load(Uri.parse(url))
                                .placeholder(R.mipmap.user_head_default)
                                .error(R.mipmap.user_head_default)
                                .centerCrop()
                                .transition(DrawableTransitionOptions.withCrossFade())
                                .into(viewHolder.img);
                        // Each bind builds a one-element list, so the preview only ever receives
                        // this row's image.
                        final ArrayList<String> images = new ArrayList<>();
                        images.add(url);
                        viewHolder.img.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // 跳转预览图片界面
                                if (imageOnClickListener != null) {
                                    imageOnClickListener.ImageListener(position, images);
                                }
                            }
                        });
                    } else if (message.getMsg_isburn().equals("1")) {
                        // Incoming burn images are loaded through localBlurtImage, and a tap goes
                        // to the burn listener. Outgoing ones show the iv_jf badge over the normal
                        // image and use the plain preview.
                        if (type == MsgType.MSG_IN) {
                            YJLog.i("info", "w1============" + message.getIsFire());
                            // isFire 0 shows the iv_jf badge and 1 shows myImage_fh; a blank or
                            // other value leaves both badges as they were.
                            if (!YJUtils.isBlankOrNull(message.getIsFire())) {
                                if (message.getIsFire().equals("0")) {
                                    YJLog.i("info", "w2============");
                                    viewHolder.iv_jf.setVisibility(View.VISIBLE);
                                    viewHolder.myImage_fh.setVisibility(View.GONE);
                                } else if (message.getIsFire().equals("1")) {
                                    YJLog.i("info", "w3============");
                                    viewHolder.iv_jf.setVisibility(View.GONE);
                                    viewHolder.myImage_fh.setVisibility(View.VISIBLE);
                                }
                            }
                            GlideUtil.getInstance().localBlurtImage(context, viewHolder.img, url);
                            viewHolder.img.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Built at tap time from the message. content and isFire are
                                    // parsed with Integer.valueOf, so both must be numeric strings
                                    // or the tap throws NumberFormatException; fireImg is fixed at
                                    // 1 and moneyImg at 0.
                                    ArrayList<PhotoBean> list = new ArrayList<>();
                                    PhotoBean photoBean = new PhotoBean();
                                    photoBean.setImgId(Integer.valueOf(message.getContent()));
                                    photoBean.setPath(url);
                                    photoBean.setFireImg(1);
                                    photoBean.setMoneyImg(0);
                                    photoBean.setIsFire(Integer.valueOf(message.getIsFire()));
                                    list.add(photoBean);
                                    if (imageBurnListener != null) {
                                        imageBurnListener.ImageBurnListener(position, message, list);
                                    }
                                }
                            });
                        } else {
                            viewHolder.iv_jf.setVisibility(View.VISIBLE);
                            Glide.with(context).load(Uri.parse(url))
                                    .placeholder(R.mipmap.user_head_default)
                                    .error(R.mipmap.user_head_default)
                                    .centerCrop()
                                    .transition(DrawableTransitionOptions.withCrossFade())
                                    .into(viewHolder.img);

                            final ArrayList<String> images = new ArrayList<>();
                            images.add(url);
                            viewHolder.img.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // 跳转预览图片界面
                                    if (imageOnClickListener != null) {
                                        imageOnClickListener.ImageListener(position, images);
                                    }
                                }
                            });
                        }
                    }
                } else {
                    // A blank or null burn flag is handled the same way as flag 0.
                    viewHolder.iv_jf.setVisibility(View.GONE);
                    viewHolder.myImage_fh.setVisibility(View.GONE);
                    Glide.with(context).load(Uri.parse(url))
                            .placeholder(R.mipmap.user_head_default)
                            .error(R.mipmap.user_head_default)
                            .centerCrop()
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .into(viewHolder.img);

                    final ArrayList<String> images = new ArrayList<>();
                    images.add(url);
                    viewHolder.img.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // 跳转预览图片界面
                            if (imageOnClickListener != null) {
                                imageOnClickListener.ImageListener(position, images);
                            }
                        }
                    });
                }
            } else if (message.getMessageType().equals("msg_type_video")) {// 单聊视频消息显示
                viewHolder.ly_location.setVisibility(View.GONE);
                viewHolder.rl_video_img.setVisibility(View.GONE);
                viewHolder.play.setVisibility(View.GONE);
                viewHolder.rl_video_img_time.setVisibility(View.GONE);
                viewHolder.video_img.setVisibility(View.GONE);
                viewHolder.msgView.setVisibility(View.GONE);
                viewHolder.ry_imgView.setVisibility(View.GONE);
                // After everything is cleared, the container, play icon and cover are turned back
                // on; rl_video_img_time stays hidden even when its text is set below.
                viewHolder.rl_video_img.setVisibility(View.VISIBLE);
                viewHolder.play.setVisibility(View.VISIBLE);
                viewHolder.video_img.setVisibility(View.VISIBLE);
                // For video the content is JSON for VideoBean. Its cover and video ids become two
                // URLs on the same endpoint: the cover is loaded here, and both are passed to the
                // player.
                VideoBean videoBean = new Gson().fromJson(message.getContent(), VideoBean.class);
                YJLog.i("info", "videoBean_path_k===========" + message.getCoverPath());
                String headUrl_cover = "http://media.example/server/app/common/image/get?id=" + videoBean.getCover();
                String video_path = "http://media.example/server/app/common/image/get?id=" + videoBean.getVideo();
                Glide.with(context).load(Uri.parse(headUrl_cover))
                        .placeholder(R.mipmap.user_head_default)
                        .error(R.mipmap.user_head_default)
                        .centerCrop()
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(viewHolder.video_img);
                if (!YJUtils.isBlankOrNull(videoBean.getDuration())) {
                    viewHolder.rl_video_img_time.setText(videoBean.getDuration());
                }
                viewHolder.rl_video_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // 播放视频
                        YJLog.i("info", "uy============");
                        // Starts VideoPlayActivity with the cover URL under coverurl and the video
                        // URL under playurl.
                        Intent intent = new Intent();
                        intent.setClass(context, VideoPlayActivity.class);
                        intent.putExtra("coverurl", headUrl_cover);
                        intent.putExtra("playurl", video_path);
                        context.startActivity(intent);
                    }
                });
            } else if (message.getMessageType().equals("msg_type_record")) {// 单聊语音消息显示
                // The outer catch keeps a failure while binding this voice row from escaping
                // getView.
                try {
                    viewHolder.ly_location.setVisibility(View.GONE);
                    viewHolder.rl_video_img.setVisibility(View.GONE);
                    viewHolder.play.setVisibility(View.GONE);
                    viewHolder.rl_video_img_time.setVisibility(View.GONE);
                    viewHolder.video_img.setVisibility(View.GONE);
                    viewHolder.msgView.setVisibility(View.GONE);
                    viewHolder.ry_imgView.setVisibility(View.GONE);
                    viewHolder.voice.setVisibility(View.VISIBLE);
                    viewHolder.llvoide.setVisibility(View.VISIBLE);
                    viewHolder.soundDuration.setVisibility(View.VISIBLE);
                    try {    //  语音时长
                        // A duration with a decimal point is rounded up, so 3.2 shows as 4 and 3.0
                        // as 3. A value without a point is shown as given, an empty one as empty
                        // text, and a failed parse shows the raw string.
                        viewHolder.soundDuration.setText(TextUtils.isEmpty(message.getRecordTime()) ? "" : message.getRecordTime().contains(".") ? String.valueOf((int) Math.ceil(Double.parseDouble(message.getRecordTime()))) : message.getRecordTime());
                    } catch (Exception e) {
                        viewHolder.soundDuration.setText(message.getRecordTime());
                    }
                    viewHolder.llvoide.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View arg0) {
                            // A click while a clip plays stops it. Otherwise it creates and
                            // prepares a new player from getRecordPath(). Setup failures are
                            // printed and that player is released without playing.
                            if (mping.isPlaying()) {
                                mping.stop();
                                return;
                            }
                            MediaPlayer mp = new MediaPlayer();
                            boolean prepared = false;
                            try {
                                mp.setDataSource(message.getRecordPath());
                                mp.prepare();
                                prepared = true;
                            } catch (IllegalArgumentException e) {
                                e.printStackTrace();
                            } catch (SecurityException e) {
                                e.printStackTrace();
                            } catch (IllegalStateException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (!prepared) {
                                mp.release();
                                return;
                            }
                            // A player that has just been prepared has not been started, so this
                            // check is false and the else path runs.
                            if (mp.isPlaying()) {
                                mp.stop();
                            } else {
                                // The previous shared player is released before the new one takes
                                // its place, so the field always holds the latest clip.
                                mping.release();
                                mp.start();
                                mping = mp;
                                final int duration = mp.getDuration();
                                // Ticks every 500 ms for the clip's length to animate the voice
                                // icon, then onFinish resets it to frame 0.
                                new CountDownTimer(duration, 500) {
                                    int index = 0;

                                    @Override
                                    public void onTick(long arg0) {
                                        // index only advances while it is at most duration/1000,
                                        // and it wraps after 3. For a 2500 ms clip the limit is 2:
                                        // frames 0, 1 and 2 show, then index rests at 3 with no
                                        // further change. For 5000 ms the limit is 5 and the four
                                        // frames loop.
                                        if (index <= duration / 1000) {
                                            if (message.getMsgType() == 1) {
                                                viewHolder.voice.setImageResource(resTo[index]);
                                            } else {
                                                viewHolder.voice.setImageResource(resFrom[index]);
                                            }
                                            index++;
                                            if (index > 3) {
                                                index = 0;
                                            }
                                        }
                                    }

                                    @Override
                                    public void onFinish() {
                                        if (message.getMsgType() == 1) {
                                            viewHolder.voice.setImageResource(resTo[0]);
                                        } else {
                                            viewHolder.voice.setImageResource(resFrom[0]);
                                        }

                                    }
                                }.start();
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (message.getMessageType().equals("msg_type_gif")) {// gif消息

                // This branch only sets visibility; gif and gifImg are not made visible here.
                viewHolder.msgView.setVisibility(View.GONE);
                viewHolder.ly_location.setVisibility(View.GONE);
                viewHolder.rl_video_img.setVisibility(View.GONE);
                viewHolder.play.setVisibility(View.GONE);
                viewHolder.rl_video_img_time.setVisibility(View.GONE);
                viewHolder.video_img.setVisibility(View.GONE);
            } else if (message.getMessageType().equals("msg_type_location")) {
                viewHolder.ly_location.setVisibility(View.VISIBLE);
                viewHolder.rl_video_img.setVisibility(View.GONE);
                viewHolder.play.setVisibility(View.GONE);
                viewHolder.rl_video_img_time.setVisibility(View.GONE);
                viewHolder.video_img.setVisibility(View.GONE);
                viewHolder.msgView.setVisibility(View.GONE);
                viewHolder.ry_imgView.setVisibility(View.GONE);
                // Content is JSON for MapBean. Name and address are set when the check returns
                // false and cleared otherwise, and the map image is fetched by its id.
                MapBean mapBean = new Gson().fromJson(message.getContent(), MapBean.class);
                // The name is written into tv_address and the address into tv_addressName.
                if (!YJUtils.isBlankOrNull(mapBean.getName())) {
                    viewHolder.tv_address.setText(mapBean.getName());
                } else {
                    viewHolder.tv_address.setText("");
                }
                if (!YJUtils.isBlankOrNull(mapBean.getAddress())) {
                    viewHolder.tv_addressName.setText(mapBean.getAddress());
                } else {
                    viewHolder.tv_addressName.setText("");
                }
                String url = "http://media.example/server/app/common/image/get?id=" + mapBean.getMap();
                Glide.with(context).load(Uri.parse(url))
                        .placeholder(R.mipmap.user_head_default)
                        .error(R.mipmap.user_head_default)
                        .centerCrop()
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(viewHolder.iv_map);
                // Opens MapActivity with the longitude under lon and the latitude under lat, both
                // taken from the parsed MapBean.
                viewHolder.ly_location.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        android.content.Intent intent = new android.content.Intent();
                        intent.setClass(context, MapActivity.class);
                        intent.putExtra("lon", mapBean.getLongitude());
                        intent.putExtra("lat", mapBean.getLatitude());
                        context.startActivity(intent);
                    }
                });
            }
        }
        // Set on every row whatever its type: a long press copies msgView's text to the clipboard,
        // vibrates for 100 ms and shows a toast. Returning false leaves the long click unconsumed.
        viewHolder.msgView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ClipboardManager cm = (ClipboardManager) context
                        .getSystemService(Context.CLIPBOARD_SERVICE);
                TextView tv = (TextView) v;
                cm.setText(tv.getText());
                Vibrator vib = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
                vib.vibrate(100);
                YJUtils.initToast(context, "复制成功");
                return false;
            }
        });

        return convertView;
    }

    private void playSound(String faudiourl, final TextView tv, ImageView iv, boolean isOutMsg) {
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    /**
     * Receives a UserListBean whose id is the other party of the tapped message.
     */
    public interface OnHeadOnClikcListener {
        void onHeadOnClikcListener(UserListBean userListBean);
    }

    /**
     * 预览图片
     */
    public interface ImageOnClickListener {
        /**
         * position is the tapped row, and images holds that row's single image URL.
         */
        void ImageListener(int position, ArrayList<String> images);
    }

    /**
     * 预览烧后 图片
     */
    public interface ImageBurnOnClickListener {
        /**
         * Gets the row position, its message and a one-element PhotoBean list built at tap time.
         */
        void ImageBurnListener(int position, IMMessage message, ArrayList<PhotoBean> photoBeans);

    }
}
