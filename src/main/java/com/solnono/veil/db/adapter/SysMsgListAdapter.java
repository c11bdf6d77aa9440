/*
 * Feeds chat messages (IMMessage) to a ListView as rows. refreshList installs the list and scrolls
 * to the end. getView then reuses a ViewHolder kept in the row tag, resets recycled rows, hides
 * repeated time headers and switches on the message type string to fill text, image, video, voice,
 * gif or location views. Voice rows share one MediaPlayer field and one CountDownTimer field
 * across the whole adapter. Each voice click stops and releases the previous player and timer
 * before preparing a new clip, so at most one clip plays and animates at a time. Long-pressing the
 * text view copies its text.
 */
package com.solnono.veil.db.adapter;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Vibrator;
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
import com.solnono.veil.db.bean.VideoBean;
import com.solnono.veil.global.gloadbean.IMMessage;
import com.solnono.veil.global.logger.YJLog;
import com.solnono.veil.global.sharedpreferences.YJSharedPreferences;
import com.solnono.veil.moudle.business.message.privatemessage.other.VideoPlayActivity;
import com.solnono.veil.tools.auxTools.YJUtils;
import com.solnono.veil.tools.expression.ExpressionUtil;
import com.solnono.veil.tools.auxTools.StringUtil;
import com.solnono.veil.tools.view.gifview.GifView;

import java.io.IOException;
import java.util.List;

/**
 * 消息适配器
 */
public class SysMsgListAdapter extends BaseAdapter {

    /**
     * 消息类型常量
     */
    public interface MsgType {
        /**
         * MSG_OUT is 0 and MSG_IN is 1, the two view types counted by getViewTypeCount; the voice
         * animation compares IMMessage.getMsgType against MSG_IN to choose between resTo and
         * resFrom.
         */
        int MSG_OUT = 0;
        int MSG_IN = 1;
    }

    /**
     * Four animation frames per direction, stepped through while a voice clip plays; frame 0 is
     * the resting image that the timer's onFinish restores. resTo is used for messages whose
     * getMsgType equals MSG_IN, resFrom for all others.
     */
    private static int[] resTo = {R.drawable.voiceto0, R.drawable.voiceto1,
            R.drawable.voiceto2, R.drawable.voiceto3};
    private static int[] resFrom = {R.drawable.voicefrom0, R.drawable.voicefrom1,
            R.drawable.voicefrom2, R.drawable.voicefrom3};

    private Context context;
    private ListView adapterList;
    private LayoutInflater inflater;
    /**
     * Holds the player of the most recent voice click; each click releases it and creates a new one.
     */
    public MediaPlayer mping = new MediaPlayer();
    /**
     * Timer driving the voice animation of the clip now playing; the next voice click cancels it
     * and calls onFinish so the earlier row returns to its resting frame.
     */
    private CountDownTimer voiceTimer;
    private List<IMMessage> items;// 数据源
    private YJSharedPreferences yjp;

    /**
     * adapterList is kept so refreshList can scroll it; no messages are set here, so getCount
     * returns 0 until refreshList runs.
     */
    public SysMsgListAdapter(Context context, ListView adapterList) {
        this.context = context;
        this.adapterList = adapterList;
        yjp = new YJSharedPreferences(context);

    }

    /**
     * A message with getMsgType 0 maps to MSG_IN (1), and anything else maps to MSG_OUT (0); for
     * example getMsgType 1 gives view type 0.
     */
    @Override
    public int getItemViewType(int position) {
        if (((IMMessage) getItem(position)).getMsgType() == 0)
            return MsgType.MSG_IN;
        else
            return MsgType.MSG_OUT;
    }

    /**
     * Swaps in the new list by reference, redraws, then selects the last row so the newest message
     * is in view; with 5 items it selects position 4. A null list leaves the adapter empty and
     * skips the scroll.
     */
    public void refreshList(List<IMMessage> items) {
        this.items = items;
        notifyDataSetChanged();
        if (items != null) {
            adapterList.setSelection(items.size() - 1); // 自动指向最后一行
        }
    }

    /**
     * A null list counts as empty, so the ListView does not reach getItem before refreshList
     * supplies data.
     */
    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    /**
     * The row position doubles as the id, so ids shift whenever the list changes.
     */
    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    /**
     * Must cover every value getItemViewType returns, which is 0 or 1.
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    /**
     * Builds or reuses a row, resets visibilities on reuse, sets the time header, then configures
     * views for the message type string; a null or unrecognised type gets no type-specific setup.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        final IMMessage im = items.get(position);
        getItemViewType(position);
        ViewHolder holder;// 界面的控件
        if (convertView == null) {
            // Both view types inflate the same layout; with a null parent the layout params of the
            // XML root are not applied.
            convertView = inflater.inflate(R.layout.formclient_chat_in, null);
            holder = new ViewHolder();
            holder.timeView = (TextView) convertView.findViewById(R.id.timeView);
            holder.msgView = (TextView) convertView.findViewById(R.id.msgView);
            holder.head = (ImageView) convertView.findViewById(R.id.headImg);
            holder.img = (ImageView) convertView.findViewById(R.id.imgView);//图片

            //视频
            holder.rl_video_img = (RelativeLayout) convertView.findViewById(R.id.rl_video_img);//视频父布局
            holder.video_img = (ImageView) convertView.findViewById(R.id.video_img);//视频第一帧
            holder.rl_video_img_time = (TextView) convertView.findViewById(R.id.rl_video_img_time);//视频的播放时间
            //定位
            holder.ly_location = (LinearLayout) convertView.findViewById(R.id.ly_location);//父布局
            holder.tv_addressName = (TextView) convertView.findViewById(R.id.tv_addressName);//地点的名称
            holder.tv_address = (TextView) convertView.findViewById(R.id.tv_address);//地点的地址
            holder.iv_map = (ImageView) convertView.findViewById(R.id.iv_map);//地点的地图的图片

            holder.gifImg = (ImageView) convertView
                    .findViewById(R.id.gifImgView);
            holder.voice = (ImageView) convertView
                    .findViewById(R.id.voiceView);
            holder.soundDuration = (TextView) convertView
                    .findViewById(R.id.soundView);
            holder.gif = (GifView) convertView.findViewById(R.id.gifView);
            holder.nameView = (TextView) convertView.findViewById(R.id.nameView);
            // The holder is stored in the row's tag so a recycled convertView reaches its child
            // views without calling findViewById again.
            convertView.setTag(holder);
        } else {
            // A recycled row returns to a base state, with time, text and avatar visible and
            // image, gif, voice and name hidden, so views shown for a previous message do not
            // linger; the video and location views are hidden inside each type branch instead.
            holder = (ViewHolder) convertView.getTag();
            holder.timeView.setVisibility(View.VISIBLE);
            holder.msgView.setVisibility(View.VISIBLE);
            holder.head.setVisibility(View.VISIBLE);
            holder.img.setVisibility(View.GONE);
            holder.gifImg.setVisibility(View.GONE);
            holder.voice.setVisibility(View.GONE);
            holder.soundDuration.setVisibility(View.GONE);
            holder.gif.setVisibility(View.GONE);
            holder.nameView.setVisibility(View.GONE);
        }

        // The time header is hidden when the previous message has an equal time string; for times
        // 10:05 then 10:05 only the first row shows it. Position 0 never hides it.
        IMMessage timeShow = null;

        if (position != 0)
            timeShow = (IMMessage) getItem(position - 1);// 上一个item

        if (timeShow != null
                && timeShow.getTime().equals(im.getTime())) {
            holder.timeView.setVisibility(View.GONE);
        } else {
            holder.timeView.setText(im.getTime());// 设置时间
        }

        if (im.getMessageType()!=null){
            if (im.getMessageType().equals("msg_type_text")){//文本
                holder.ly_location.setVisibility(View.GONE);
                holder.rl_video_img.setVisibility(View.GONE);
                holder.rl_video_img_time.setVisibility(View.GONE);
                holder.video_img.setVisibility(View.GONE);
                // Content is shown only when YJUtils.isBlankOrNull returns false; otherwise the
                // text is cleared so a recycled row does not show old text.
                if (!YJUtils.isBlankOrNull(im.getContent())){
                    // Content containing "[0" goes through StringUtil.Unicode2GBK and then
                    // ExpressionUtil.getText before display; any other content is set verbatim.
                    if (im.getContent().contains("[0")) {
                        holder.msgView.setText(ExpressionUtil.getText(context,
                                StringUtil.Unicode2GBK(im.getContent())));
                    } else {
                        holder.msgView.setText(im.getContent());
                    }
                }else {
                    holder.msgView.setText("");
                }
            }else if (im.getMessageType().equals("msg_type_image")){//图片
                holder.ly_location.setVisibility(View.GONE);
                holder.rl_video_img.setVisibility(View.GONE);
                holder.rl_video_img_time.setVisibility(View.GONE);
                holder.video_img.setVisibility(View.GONE);
                holder.img.setVisibility(View.VISIBLE);
                holder.msgView.setVisibility(View.GONE);
                // Content is treated as an image URI string; Glide center-crops it with a
                // cross-fade and shows user_head_default while loading and on failure.
                Glide.with(context)
                        .load(Uri.parse(im.getContent()))
                        .placeholder(R.mipmap.user_head_default)
                        .error(R.mipmap.user_head_default)
                        .centerCrop()
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(holder.img);
            }else if (im.getMessageType().equals("msg_type_video")){//视频
                holder.ly_location.setVisibility(View.GONE);
                holder.rl_video_img.setVisibility(View.GONE);
                holder.rl_video_img_time.setVisibility(View.GONE);
                holder.video_img.setVisibility(View.GONE);
                holder.msgView.setVisibility(View.GONE);

                holder.rl_video_img.setVisibility(View.VISIBLE);
                holder.rl_video_img_time.setVisibility(View.VISIBLE);
                holder.video_img.setVisibility(View.VISIBLE);
                // Content is parsed as VideoBean JSON; its cover drives the thumbnail, and its
                // duration fills the time label only when isBlankOrNull returns false.
                VideoBean videoBean = new Gson().fromJson(im.getContent(),VideoBean.class);
                YJLog.i("info", "videoBean_path_k==========="+im.getCoverPath());
                Glide.with(context)
                        .load(Uri.parse(videoBean.getCover()))
                        .placeholder(R.mipmap.user_head_default)
                        .error(R.mipmap.user_head_default)
                        .centerCrop()
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(holder.video_img);
                if (!YJUtils.isBlankOrNull(videoBean.getDuration())){
                    holder.rl_video_img_time.setText(videoBean.getDuration());
                }
                // The click opens VideoPlayActivity with extras coverurl and playurl taken from
                // the message's getCoverPath and getVideoPath, not from the parsed VideoBean.
                holder.rl_video_img.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view) {
                    YJLog.i("info", "uy============");
                    Intent intent = new Intent();
                    intent.setClass(context, VideoPlayActivity.class);
                    intent.putExtra("coverurl",im.getCoverPath());
                    intent.putExtra("playurl",im.getVideoPath());
                    context.startActivity(intent);
                }
            });
            }else if (im.getMessageType().equals("msg_type_record")){//语音
                // This try covers only the binding steps; the click handler runs later when the
                // user taps, so its exceptions fall outside it.
                try {
                    holder.ly_location.setVisibility(View.GONE);
                    holder.rl_video_img.setVisibility(View.GONE);
                    holder.rl_video_img_time.setVisibility(View.GONE);
                    holder.video_img.setVisibility(View.GONE);
                    holder.msgView.setVisibility(View.GONE);
                    holder.voice.setVisibility(View.VISIBLE);
                    holder.soundDuration.setVisibility(View.VISIBLE);
                    holder.soundDuration.setText(im.getRecordTime());

                    // A final copy of the holder lets the listener and its timer update this row's
                    // voice icon.
                    final ViewHolder viewHolder = holder;
                    holder.voice.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // The previous player and its animation are stopped and released first.
                            if (voiceTimer != null) {
                                voiceTimer.cancel();
                                voiceTimer.onFinish();
                            }
                            // The shared player is stopped if playing and released, then replaced
                            // by a fresh one assigned to mping before preparation. Even after a
                            // failed prepare, mping points at the new player, and the next click
                            // releases it.
                            if (mping.isPlaying()) {
                                mping.stop();
                            }
                            mping.release();
                            final MediaPlayer mp = new MediaPlayer();
                            mping = mp;
                            // prepared stays false if setDataSource or prepare throws; each catch
                            // only prints the trace, and the check below then returns without
                            // playing.
                            boolean prepared = false;
                            try {
                                // prepare runs synchronously on the calling thread, here the UI
                                // thread, for the path or URL returned by getRecordPath.
                                mp.setDataSource(im.getRecordPath());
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

                            if (mp.isPlaying()) {
                                mp.stop();
                            } else {
                                mp.start();
                                mping = mp;
                                // The timer lasts the clip's duration in milliseconds and ticks
                                // every 500 ms to swap the voice icon frame.
                                CountDownTimer timer = new CountDownTimer(
                                        mp.getDuration(), 500) {
                                    int index = 0;

                                    @Override
                                    public void onTick(long mi) {
                                        // Frames advance while index is at most the duration in
                                        // whole seconds, wrapping from 3 to 0. For a 2500 ms clip
                                        // the limit is 2: frames 0, 1 and 2 show on the first
                                        // three ticks, index then reaches 3, and later ticks
                                        // change nothing until onFinish.
                                        if (index <= mp.getDuration() / 1000) {
                                            if (im.getMsgType() == MsgType.MSG_IN) {
                                                viewHolder.voice
                                                        .setImageResource(resTo[index]);
                                            } else {
                                                viewHolder.voice
                                                        .setImageResource(resFrom[index]);
                                            }
                                            index++;
                                            if (index > 3)
                                                index = 0;
                                        }
                                    }

                                    @Override
                                    public void onFinish() {
                                        // Restores frame 0 of the set matching the direction; the
                                        // next voice click also calls this directly after
                                        // cancelling the timer.
                                        if (im.getMsgType() == MsgType.MSG_IN) {
                                            viewHolder.voice
                                                    .setImageResource(resTo[0]);
                                        } else {
                                            viewHolder.voice
                                                    .setImageResource(resFrom[0]);
                                        }
                                    }
                                };
                                timer.start();
                                // Stored so the next voice click, on this or any other row, can
                                // cancel it.
                                voiceTimer = timer;
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else if (im.getMessageType().equals("msg_type_gif")){//动态表情
                // Gif messages only hide the text, video and location views; the gif views keep
                // whatever visibility the reset or the layout gave them.
                holder.msgView.setVisibility(View.GONE);
                holder.ly_location.setVisibility(View.GONE);
                holder.rl_video_img.setVisibility(View.GONE);
                holder.rl_video_img_time.setVisibility(View.GONE);
                holder.video_img.setVisibility(View.GONE);
            }else if (im.getMessageType().equals("msg_type_location")){//地址
                // Location shows its block and hides the video views; the text view is left as the
                // reset set it.
                holder.ly_location.setVisibility(View.VISIBLE);
                holder.rl_video_img.setVisibility(View.GONE);
                holder.rl_video_img_time.setVisibility(View.GONE);
                holder.video_img.setVisibility(View.GONE);
                // Content is JSON for MapBean; name and address are set when isBlankOrNull
                // returns false and cleared otherwise.
                MapBean mapBean = new Gson().fromJson(im.getContent(),MapBean.class);
                if (!YJUtils.isBlankOrNull(mapBean.getName())){
                    holder.tv_addressName.setText(mapBean.getName());
                }else {
                    holder.tv_addressName.setText("");
                }
                if (!YJUtils.isBlankOrNull(mapBean.getAddress())){
                    holder.tv_address.setText(mapBean.getAddress());
                }else {
                    holder.tv_address.setText("");
                }

                if (mapBean.getMap()!=null){
                    // map holds a base64 image decoded by YJUtils.base64ToBitmap; when it is null
                    // the map view is cleared.
                    holder.iv_map.setImageBitmap(YJUtils.base64ToBitmap(mapBean.getMap()));
                }else {
                    holder.iv_map.setImageBitmap(null);
                }
            }
        }

        // A long press copies the text view's current text to the clipboard, vibrates for 100 ms
        // and shows a toast; returning false leaves the event unconsumed.
        holder.msgView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                TextView mv = (TextView) v;
                ClipboardManager cmb = (ClipboardManager) context
                        .getSystemService(Context.CLIPBOARD_SERVICE);// 获取系统剪贴板
                cmb.setText(mv.getText()); // 文字复制到剪贴板
                Vibrator vibrator = (Vibrator) context
                        .getSystemService(Context.VIBRATOR_SERVICE);
                vibrator.vibrate(100);
                YJUtils.initToast(context, "复制成功");
                return false;
            }
        });
        return convertView;
    }

    /**
     * @param url       语音路径
     * @param tv        语音时间控件
     * @param img       语音播放图片
     * @param isAnswest 是否是留言
     */
    private void playSound(final String url, final TextView tv,
                           final ImageView img, boolean isAnswest) {
        img.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

            }
        });
    }


    /**
     * Caches a row's child views; one instance is created per inflated row and reused through the
     * row tag.
     */
    class ViewHolder {

        TextView timeView;
        ImageView head, img, gifImg, voice;
        TextView msgView;
        TextView soundDuration;//语音的时间
        GifView gif;
        TextView nameView;

        //视频
        RelativeLayout rl_video_img ;
        ImageView video_img ;//视频第一帧
        TextView rl_video_img_time ;//视频的时间

        //定位
        LinearLayout ly_location ;
        TextView tv_addressName ;
        TextView tv_address ;
        ImageView iv_map ;
    }
}
