/*
 * Renders a chat conversation as a two-layout list, showing each IMMessage as an incoming or
 * outgoing bubble with avatar, name, optional timestamp and a body chosen by its message-type
 * string: text, location, image (plain or burn-after-reading), voice recording, gif or video.
 * getView reuses rows through a ViewHolder stored in the row tag, resets shared views on reuse and
 * then lets the matching type branch switch on only its own views. Clicks on avatars and images
 * are passed out through the optional listener fields, while map, video and voice clicks are
 * handled here. All voice rows share the single mping player, so starting one clip releases
 * whichever player was created before it.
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
 * Adapter for the chat ListView; it holds the message list by reference and relies on refreshList
 * to swap it and scroll to the newest message.
 */
public class MultiMsgAdapter extends BaseAdapter
{
    private Context context;
    private List<IMMessage> items;
    private LayoutInflater inflater;
    /**
     * One player shared by every voice row; each voice click either stops it or releases it and
     * replaces it, so at most one clip plays at a time.
     */
    public MediaPlayer mping = new MediaPlayer();
    /**
     * Display name written into the name label of rows whose msgType is 0.
     */
    private String name;
    /**
     * Image id appended to the image endpoint for the avatar on rows whose msgType is not 0.
     */
    private String receiveHeader;
    /**
     * sendHeader is the avatar image id for msgType 0 rows; tagUser is stored but not read
     * anywhere in this class.
     */
    private String sendHeader,tagUser;
    /**
     * Kept so refreshList can scroll the list to its last row after new data is set.
     */
    private ListView adapterList;
    /**
     * Four animation frames cycled through while a msgType 1 recording plays; frame 0 is also the
     * resting image set when playback ends.
     */
    private static int[] resTo =new int[]{R.drawable.voiceto0, R.drawable.voiceto1, R.drawable.voiceto2, R.drawable.voiceto3};
    /**
     * Same four-frame cycle as resTo, used for rows whose msgType is not 1.
     */
    private static int[] resFrom = new int[]{R.drawable.voicefrom0, R.drawable.voicefrom1, R.drawable.voicefrom2, R.drawable.voicefrom3};
    /**
     * Supplies the logged-in user's id, which the avatar click compares against the sender and
     * receiver usernames.
     */
    private YJSharedPreferences yjp;
    /**
     * Values returned by getItemViewType; they must stay within 0..getViewTypeCount()-1 so the
     * ListView recycler can index its view pools.
     */
    public interface MsgType
    {
        int MSG_IN = 1;
        int MSG_OUT = 0;
    }

    /**
     * Called when an avatar on a msgType 0 row is tapped, with a UserListBean whose id is set to
     * the other party in the conversation.
     */
    public interface OnHeadOnClikcListener
    {
        void onHeadOnClikcListener(UserListBean userBean);
    }


    /**
     * Optional; when null, taps on plain images do nothing.
     */
    public ImageOnClickListener imageOnClickListener;

    /**
     * Receives the row position and a one-element list holding the tapped image's URL.
     */
    public interface ImageOnClickListener
    {
        void ImageListener(int position, ArrayList<String> photoBeans);
    }

    public void setImageListener(ImageOnClickListener imageOnClickListener)
    {
        this.imageOnClickListener = imageOnClickListener;
    }

    public ImageBurnOnClickListener imageBurnListener;

    /**
     * Receives the row position, the message and a one-element PhotoBean list describing a
     * burn-after-reading image on an incoming row.
     */
    public interface ImageBurnOnClickListener
    {
        void ImageBurnListener(int position, IMMessage msgBean, ArrayList<PhotoBean> beans);
    }

    public void setImageBurnListener(ImageBurnOnClickListener imageBurnListener)
    {
        this.imageBurnListener = imageBurnListener;
    }

    private OnHeadOnClikcListener headOnClikcListener;

    /**
     * Optional; when it is null, avatar taps still build the bean but drop it.
     */
    public void setHeadOnClikcListener(OnHeadOnClikcListener headOnClikcListener)
    {
        this.headOnClikcListener = headOnClikcListener;
    }


    /**
     * The list is kept as given, so later changes made by the caller only show after
     * notifyDataSetChanged or refreshList.
     */
    public MultiMsgAdapter(Context context, List<IMMessage> items, ListView adapterList, String tagUser, String name, String sendHeader, String receiveHeader)
    {
        this.context = context;
        this.items = items;
        this.adapterList = adapterList;
        this.tagUser = tagUser;
        this.name = name;
        this.sendHeader = sendHeader;
        this.receiveHeader = receiveHeader;
        this.yjp = new YJSharedPreferences(context);
    }

    /**
     * Maps msgType 0 to MSG_IN (value 1) and every other msgType to MSG_OUT (value 0), which also
     * picks the in or out layout in getView.
     */
    @Override
    public int getItemViewType(int position)
    {
        IMMessage message = (IMMessage) getItem(position);

        if (message.getMsgType() == 0)
        {
            return MsgType.MSG_IN;
        }
        else
        {
            return MsgType.MSG_OUT;
        }
    }

    /**
     * Must equal the number of distinct values getItemViewType returns, so in and out rows are
     * recycled from separate pools and never receive each other's layout.
     */
    @Override
    public int getViewTypeCount()
    {
        return 2;
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public Object getItem(int position)
    {
        return items.get(position);
    }

    /**
     * Replaces the backing list, redraws, then jumps to the last row; for a list of 20 messages it
     * selects position 19.
     */
    public void refreshList(List<IMMessage> items)
    {
        this.items = items;
        notifyDataSetChanged();
        if (items != null)
        {
            adapterList.setSelection(items.size() - 1);//刷新到底部
        }

    }

    /**
     * Only logs the isFire flag of the second message; the list must hold at least two items or
     * get(1) throws IndexOutOfBoundsException.
     */
    public void refreshList2(List<IMMessage> items)
    {
        YJLog.i("info","wq1========="+items.get(1).getIsFire());
    }

    @Override
    public int getCount()
    {
        return items == null ? 0 : items.size();
    }

    /**
     * Builds one chat row: reuses or inflates the layout for the row's direction, fills header
     * fields (name, avatar, timestamp), then shows exactly the body views for the message type and
     * wires their clicks.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        // The inflater is looked up again on every call; it is only needed when convertView is
        // null.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final ViewHolder holder;
        final IMMessage message = (IMMessage) items.get(position);
        int type = getItemViewType(position);

        // A fresh row inflates the in or out layout and caches every child view in a new
        // ViewHolder kept in the row tag, so later reuses skip findViewById.
        if (convertView == null)
        {
            // Passing null as the parent means the inflated root's own layout params are not
            // applied against the ListView.
            if (type == MsgType.MSG_IN)
            {
                convertView = inflater.inflate(R.layout.formclient_chat_in, null);
            }
            else if (type == MsgType.MSG_OUT)
            {
                convertView = inflater.inflate(R.layout.formclient_chat_out, null);
            }

            holder = new ViewHolder();
            holder.timeView = (TextView) convertView.findViewById(R.id.timeView);
            holder.msgView = (TextView) convertView.findViewById(R.id.msgView);
            holder.head = (ImageView) convertView.findViewById(R.id.headImg);

            holder.ry_imgView = (RelativeLayout) convertView.findViewById(R.id.ry_imgView);
            holder.iv_jf = (MyImageView) convertView.findViewById(R.id.iv_jf);
            holder.myImage_fh = (MyImageView) convertView.findViewById(R.id.myImage_fh);
            holder.img = (ImageView) convertView.findViewById(R.id.imgView);
            holder.play = (ImageView) convertView.findViewById(R.id.play);
            holder.rl_video_img = (RelativeLayout) convertView.findViewById(R.id.rl_video_img);
            holder.video_img = (ImageView) convertView.findViewById(R.id.video_img);
            holder.rl_video_img_time = (TextView) convertView.findViewById(R.id.rl_video_img_time);

            holder.ly_location = (RelativeLayout) convertView.findViewById(R.id.ly_location);
            holder.tv_addressName = (TextView) convertView.findViewById(R.id.tv_addressName);
            holder.tv_address = (TextView) convertView.findViewById(R.id.tv_address);
            holder.iv_map = (ImageView) convertView.findViewById(R.id.iv_map);

            holder.llvoide = (LinearLayout) convertView.findViewById(R.id.llvoide);
            holder.gifImg = (ImageView) convertView.findViewById(R.id.gifImgView);
            holder.voice = (ImageView) convertView.findViewById(R.id.voiceView);
            holder.soundDuration = (TextView) convertView.findViewById(R.id.soundView);
            holder.gif = (GifView) convertView.findViewById(R.id.gifView);
            holder.nameView = (TextView) convertView.findViewById(R.id.nameView);

            convertView.setTag(holder);
        }
        else
        {
            // A recycled row may still show the previous message's body, so the header views are
            // made visible again and the image, voice and gif views are hidden before the type
            // branches run.
            holder = (ViewHolder) convertView.getTag();
            holder.timeView.setVisibility(View.VISIBLE);
            holder.msgView.setVisibility(View.VISIBLE);
            holder.head.setVisibility(View.VISIBLE);
            holder.ry_imgView.setVisibility(View.GONE);
            holder.gifImg.setVisibility(View.GONE);
            holder.voice.setVisibility(View.GONE);
            holder.llvoide.setVisibility(View.GONE);
            holder.soundDuration.setVisibility(View.GONE);
            holder.gif.setVisibility(View.GONE);
            holder.nameView.setVisibility(View.GONE);
        }


        //消息信息
        if (message.getMsgType() == 0)
        {
            holder.nameView.setText(name);
            String image0Url = "http://server.example/appServer/app/common/image/get?id=" + sendHeader;
            GlideUtil.getInstance().loadRoundImage(context, holder.head, image0Url);
            // Replaced on every bind, so a recycled row always reports the message it currently
            // shows.
            holder.head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UserListBean userListBean = new UserListBean();
                    // Picks the username that is not the logged-in user: if the user sent the
                    // message the receiver's id is used, otherwise the sender's; when neither
                    // matches, the bean is passed on without an id. Integer.valueOf throws
                    // NumberFormatException for a non-numeric username.
                    if (yjp.getUserId().equals(StringUtil.getUserNameByJid(message.getFrom_person()))) {
                        userListBean.setId(Integer.valueOf(StringUtil.getUserNameByJid(message.getTo_person())));
                    } else if (yjp.getUserId().equals(StringUtil.getUserNameByJid(message.getTo_person()))) {
                        userListBean.setId(Integer.valueOf(StringUtil.getUserNameByJid(message.getFrom_person())));
                    }
                    if (headOnClikcListener != null) {
                        headOnClikcListener.onHeadOnClikcListener(userListBean);
                    }
                }
            });
        }
        else
        {
            // Rows with any other msgType get the fixed label and the receiveHeader avatar, with
            // no click listener set here.
            holder.nameView.setText("我");
            String image0Url = "http://server.example/appServer/app/common/image/get?id=" + receiveHeader;
            GlideUtil.getInstance().loadRoundImage(context, holder.head, image0Url);
        }

        // The previous message is needed only to measure the time gap for the timestamp header.
        IMMessage lastMessage = null;
        if (position != 0)
            lastMessage = (IMMessage) getItem(position - 1);

        // The first row always shows its time; later rows hide it when the gap to the previous
        // message is 5 minutes or less, so messages at 10:00 and 10:04 share one header while
        // 10:00 and 10:06 each get one.
        if (position == 0)
        {
            holder.timeView.setText(DateUtil.getChatTime (message.getTime()) );
        }
        else
        {
            // The header is made visible again on reuse, so this hide must happen on every bind
            // where the gap is small.
            if (YJUtils.getGapMinutes(YJUtils.stampToDate(lastMessage.getTime()), YJUtils.stampToDate(message.getTime())) <= 5)
            {
                holder.timeView.setVisibility(View .GONE);
            }
            else
            {
                holder.timeView.setText(DateUtil.getChatTime (message.getTime()) );
            }
        }


        // A null message type skips every branch, leaving only the header and whatever body views
        // the reset above left visible.
        if (message.getMessageType() != null) {
            // Each type branch hides the other types' views explicitly, because the reuse reset
            // does not touch the location and video views.
            if (message.getMessageType().equals("msg_type_text")) {
                holder.ly_location.setVisibility(View.GONE);
                holder.rl_video_img.setVisibility(View.GONE);
                holder.play.setVisibility(View.GONE);
                holder.rl_video_img_time.setVisibility(View.GONE);
                holder.video_img.setVisibility(View.GONE);
                holder.ry_imgView.setVisibility(View.GONE);

                holder.msgView.setVisibility(View.VISIBLE);
                // Content containing "[0" is treated as holding expression codes: it is converted
                // with Unicode2GBK and passed through ExpressionUtil to build the displayed text;
                // anything else is shown as is.
                if (message.getContent().contains("[0")) {
                    holder.msgView.setText(ExpressionUtil.getText(context, com.solnono.veil.tools.auxTools.StringUtil.Unicode2GBK(message.getContent())));
                } else {
                    holder.msgView.setText(message.getContent());
                }
            }else if (message.getMessageType().equals("msg_type_location")) {//地图信息
                holder.ly_location.setVisibility(View.VISIBLE);
                holder.rl_video_img.setVisibility(View.GONE);
                holder.play.setVisibility(View.GONE);
                holder.rl_video_img_time.setVisibility(View.GONE);
                holder.video_img.setVisibility(View.GONE);

                holder.msgView.setVisibility(View.GONE);
                holder.ry_imgView.setVisibility(View.GONE);
                // The location content is JSON mapped onto MapBean; blank fields are written as
                // empty text so a recycled row does not keep the previous address.
                Gson gson = new Gson();
                final MapBean mapBean = gson.fromJson(message.getContent(), MapBean.class);
                if (!YJUtils.isBlankOrNull(mapBean.getName())) {
                    // The bean's name goes into tv_address and its address into tv_addressName.
                    holder.tv_address.setText(mapBean.getName());
                } else {
                    holder.tv_address.setText("");
                }
                if (!YJUtils.isBlankOrNull(mapBean.getAddress())) {
                    holder.tv_addressName.setText(mapBean.getAddress());
                } else {
                    holder.tv_addressName.setText("");
                }

                // The map thumbnail is loaded from the image endpoint by the bean's map id, with
                // the default head image as placeholder and error image.
                String map_img = "http://server.example/appServer/app/common/image/get?id=" + mapBean.getMap();
                Glide.with(context)
                        .load(Uri.parse(map_img))
                        .placeholder(R.mipmap.user_head_default)
                        .error(R.mipmap.user_head_default)
                        .centerCrop()
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(holder.iv_map);
                // Opens MapActivity with the bean's longitude and latitude as the "lon" and "lat"
                // extras.
                holder.ly_location.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent mapIntent = new Intent();
                        mapIntent.setClass(context, MapActivity.class);
                        mapIntent.putExtra("lon", mapBean.getLongitude());
                        mapIntent.putExtra("lat", mapBean.getLatitude());
                        context.startActivity(mapIntent);
                    }
                });
            } else if (message.getMessageType().equals("msg_type_image")) {//图片信息

                holder.msgView.setVisibility(View.GONE);
                holder.ly_location.setVisibility(View.GONE);
                holder.rl_video_img.setVisibility(View.GONE);
                holder.play.setVisibility(View.GONE);
                holder.rl_video_img_time.setVisibility(View.GONE);
                holder.video_img.setVisibility(View.GONE);
                holder.ry_imgView.setVisibility(View.VISIBLE);
                holder.msgView.setVisibility(View.GONE);

                // The message content is the image id; the same URL is used for display and for
                // the click callbacks.
                String url = "http://server.example/appServer/app/common/image/get?id=" + message.getContent();
                // A blank burn flag or "0" shows a plain image; "1" shows a burn-after-reading
                // image; any other value leaves the image views as they were.
                if (!YJUtils.isBlankOrNull(message.getMsg_isburn())) {
                    if (message.getMsg_isburn().equals("0"))//普通图
                    {
                        holder.iv_jf.setVisibility(View.GONE);
                        holder.myImage_fh.setVisibility(View.GONE);
                        Glide.with(context)
                                .load(Uri.parse(url))
                                .placeholder(R.mipmap.user_head_default)
                                .error(R.mipmap.user_head_default)
                                .centerCrop()
                                .transition(DrawableTransitionOptions.withCrossFade())
                                .into(holder.img);
                        // The plain-image callback gets a list holding only this URL, so the
                        // viewer opens on this one image.
                        final ArrayList<String> images = new ArrayList<>();
                        images.add(url);
                        holder.img.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (imageOnClickListener != null) {
                                    imageOnClickListener.ImageListener(position, images);
                                }
                            }
                        });
                    } else if (message.getMsg_isburn().equals("1"))//阅后即焚图
                    {
                        // Burn images on incoming rows show a blurred version; isFire "0" shows
                        // the iv_jf marker and "1" shows myImage_fh instead, while a blank isFire
                        // leaves both markers unchanged.
                        if (type == MsgType.MSG_IN) {
                            YJLog.i("info", "w1============" + message.getIsFire());
                            if (!YJUtils.isBlankOrNull(message.getIsFire())) {
                                if (message.getIsFire().equals("0")){
                                    YJLog.i("info", "w2============");
                                    //未读
                                    holder.iv_jf.setVisibility(View.VISIBLE);
                                    holder.myImage_fh.setVisibility(View.GONE);
                                }else if (message.getIsFire().equals("1")){
                                    YJLog.i("info", "w3============");
                                    //已读
                                    holder.iv_jf.setVisibility(View.GONE);
                                    holder.myImage_fh.setVisibility(View.VISIBLE);
                                }

                            }
                            GlideUtil.getInstance().localBlurtImage(context, holder.img, url);
                            //阅后即焚图点击监听
                            holder.img.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ArrayList<PhotoBean> photoBees = new ArrayList<PhotoBean>();
                                    PhotoBean photosBean = new PhotoBean();
                                    // Both the content and isFire must be decimal integer strings
                                    // here, otherwise Integer.valueOf throws NumberFormatException
                                    // inside the click.
                                    photosBean.setImgId(Integer.valueOf(message.getContent()));//图片id
                                    photosBean.setPath(url);
                                    photosBean.setFireImg(1);//阅后即焚
                                    photosBean.setMoneyImg(0);
                                    photosBean.setIsFire(Integer.valueOf(message.getIsFire()));//是否已读
                                    photoBees.add(photosBean);

                                    if (imageBurnListener != null) {
                                        imageBurnListener.ImageBurnListener(position, message, photoBees);
                                    }
                                }
                            });
                        } else {//自己的阅后即焚
                            //未读 自己发的阅后即焚状态为未读
                            holder.iv_jf.setVisibility(View.VISIBLE);
                            Glide.with(context)
                                    .load(Uri.parse(url))
                                    .placeholder(R.mipmap.user_head_default)
                                    .error(R.mipmap.user_head_default)
                                    .centerCrop()
                                    .transition(DrawableTransitionOptions.withCrossFade())
                                    .into(holder.img);
                            final ArrayList<String> images = new ArrayList<>();
                            images.add(url);
                            holder.img.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (imageOnClickListener != null) {
                                        imageOnClickListener.ImageListener(position, images);
                                    }
                                }
                            });
                        }
                    }
                } else {//普通图
                    holder.iv_jf.setVisibility(View.GONE);
                    holder.myImage_fh.setVisibility(View.GONE);
                    Glide.with(context)
                            .load(Uri.parse(url))
                            .placeholder(R.mipmap.user_head_default)
                            .error(R.mipmap.user_head_default)
                            .centerCrop()
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .into(holder.img);
                    final ArrayList<String> images = new ArrayList<>();
                    images.add(url);
                    holder.img.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (imageOnClickListener != null) {
                                imageOnClickListener.ImageListener(position, images);
                            }
                        }
                    });
                }
            } else if (message.getMessageType().equals("msg_type_record")) {//语音信息
                // The outer try logs any failure while binding the voice row so one bad recording
                // does not stop the rest of the row from returning.
                try {
                    holder.ly_location.setVisibility(View.GONE);
                    holder.rl_video_img.setVisibility(View.GONE);
                    holder.play.setVisibility(View.GONE);
                    holder.rl_video_img_time.setVisibility(View.GONE);
                    holder.video_img.setVisibility(View.GONE);
                    holder.msgView.setVisibility(View.GONE);
                    holder.ry_imgView.setVisibility(View.GONE);
                    holder.voice.setVisibility(View.VISIBLE);
                    holder.llvoide.setVisibility(View.VISIBLE);
                    holder.soundDuration.setVisibility(View.VISIBLE);
                    try {
                        // Recording time is shown rounded up to whole units when it holds a
                        // decimal point, for example "3.2" becomes "4"; an empty value shows
                        // nothing and an unparsable value falls back to the raw text.
                        holder.soundDuration.setText(TextUtils.isEmpty(message.getRecordTime()) ? "" : message.getRecordTime().contains(".") ? String.valueOf((int) Math.ceil(Double.parseDouble(message.getRecordTime()))) : message.getRecordTime());
                    } catch (Exception e) {
                        holder.soundDuration.setText(message.getRecordTime());
                    }

                    // Captured so the timer callbacks can swap the voice icon frames on this row's
                    // holder.
                    final ViewHolder finalHolder = holder;
                    holder.llvoide.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A click while a clip plays stops it. Otherwise it creates a new player
                            // for the message's recording path; when setup fails it does not play.
                            if (mping.isPlaying()) {
                                mping.stop();
                                return;
                            }
                            // The previous player is released before a new one replaces it, and
                            // mping is reassigned before prepare so a player that fails to prepare
                            // is still released on the next click.
                            mping.release();
                            final MediaPlayer mp = new MediaPlayer();
                            mping = mp;
                            boolean prepared = false;
                            try {
                                mp.setDataSource(message.getRecordPath());
                                // prepare is synchronous, so the click waits until the recording
                                // at getRecordPath is ready.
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
                                return;
                            }
                            // A freshly prepared player is not playing yet, so this normally goes
                            // straight to start.
                            if (mp.isPlaying()) {
                                mp.stop();
                            } else {
                                mp.start();

                                mping = mp;

                                final int duration = mp.getDuration();
                                // Ticks every 500 ms for the clip's length, advancing the voice
                                // icon one frame per tick.
                                CountDownTimer countDownTimer = new CountDownTimer(duration, 500) {

                                    int i = 0;

                                    @Override
                                    public void onTick(long millisUntilFinished) {
                                        // Frames cycle 0,1,2,3,0 only while i stays within
                                        // duration/1000; for a 1500 ms clip that limit is 1, so
                                        // frames 0 and 1 show and then the icon holds, while any
                                        // clip of 3000 ms or more keeps cycling to the end.
                                        if (i <= duration / 1000) {
                                            if (message.getMsgType() == 1) {
                                                finalHolder.voice.setImageResource(resTo[i]);
                                            } else {
                                                finalHolder.voice.setImageResource(resFrom[i]);
                                            }
                                            i++;
                                            if (i > 3) {
                                                i = 0;
                                            }
                                        }
                                    }

                                    @Override
                                    public void onFinish() {
                                        if (message.getMsgType() == 1) {
                                            finalHolder.voice.setImageResource(resTo[0]);
                                        } else {
                                            finalHolder.voice.setImageResource(resFrom[0]);
                                        }
                                    }
                                }.start();

                            }

                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (message.getMessageType().equals("msg_type_gif")) {//gif表情
                // The gif branch only hides the other types' views; the gif views stay hidden from
                // the reuse reset.
                holder.msgView.setVisibility(View.GONE);
                holder.ly_location.setVisibility(View.GONE);
                holder.rl_video_img.setVisibility(View.GONE);
                holder.play.setVisibility(View.GONE);
                holder.rl_video_img_time.setVisibility(View.GONE);
                holder.video_img.setVisibility(View.GONE);
            } else if (message.getMessageType().equals("msg_type_video")) {//视频信息
                holder.ly_location.setVisibility(View.GONE);
                holder.rl_video_img.setVisibility(View.GONE);
                holder.play.setVisibility(View.GONE);
                holder.rl_video_img_time.setVisibility(View.GONE);
                holder.video_img.setVisibility(View.GONE);

                holder.msgView.setVisibility(View.GONE);
                holder.ry_imgView.setVisibility(View.GONE);

                // After hiding everything, only the video cover, its play overlay and container
                // are shown.
                holder.rl_video_img.setVisibility(View.VISIBLE);
                holder.play.setVisibility(View.VISIBLE);
                holder.video_img.setVisibility(View.VISIBLE);
                Gson gson = new Gson();
                // The content is JSON mapped onto VideoBean; its cover and video ids both become
                // URLs on the image endpoint.
                VideoBean videoBean = gson.fromJson(message.getContent(), VideoBean.class);
                YJLog.i("info", "videoBean_path_k===========" + message.getCoverPath());
                final String headUrl_cover = "http://server.example/appServer/app/common/image/get?id=" + videoBean.getCover();
                final String video_path = "http://server.example/appServer/app/common/image/get?id=" + videoBean.getVideo();

                Glide.with(context)
                        .load(Uri.parse(headUrl_cover))
                        .placeholder(R.mipmap.user_head_default)
                        .error(R.mipmap.user_head_default)
                        .centerCrop()
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(holder.video_img);
                // The duration label is only written when the bean carries a duration.
                if(!YJUtils.isBlankOrNull(videoBean.getDuration())) {
                    holder.rl_video_img_time.setText(videoBean.getDuration());
                }
                // Opens VideoPlayActivity with the cover URL as "coverurl" and the video URL as
                // "playurl".
                holder.rl_video_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        YJLog.i("info", "uy============");
                        Intent mapIntent = new Intent();
                        mapIntent.setClass(context, VideoPlayActivity.class);
                        mapIntent.putExtra("coverurl", headUrl_cover);
                        mapIntent.putExtra("playurl", video_path);
                        context.startActivity(mapIntent);
                    }
                });

            }
        }



        //长按复制
        holder.msgView.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                TextView textView = (TextView)v;
                ClipboardManager cb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                cb.setText(textView.getText());
                Vibrator vibrator = (Vibrator)context.getSystemService(Context.VIBRATOR_SERVICE);
                vibrator.vibrate(100);
                YJUtils.initToast(context,"复制成功");
                return false;
            }
        });

        return convertView;
    }



    private void playSound(String url, final TextView durationTextView, ImageView soundImageView, final boolean isLeft) {

        soundImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });


    }

    /**
     * Caches one row's child views; a holder is created once per inflated row and stored in its
     * tag, so its fields belong to whichever message that row currently shows.
     */
    class ViewHolder
    {
        TextView timeView;
        TextView msgView;
        TextView rl_video_img_time;
        ImageView head;
        ImageView img;
        ImageView play;
        RelativeLayout rl_video_img;
        RelativeLayout ry_imgView;
        ImageView video_img;
        LinearLayout llvoide;
        ImageView voice;
        TextView soundDuration;

        RelativeLayout ly_location;
        TextView tv_address;
        TextView tv_addressName;
        GifView gif;
        TextView nameView;
        ImageView gifImg;
        ImageView iv_map;
        /**
         * iv_jf is the marker shown for unread incoming burn images and for every outgoing burn
         * image.
         */
        MyImageView iv_jf;
        /**
         * myImage_fh is the marker shown for incoming burn images whose isFire is "1".
         */
        MyImageView myImage_fh;
    }

}
