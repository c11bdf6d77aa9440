/*
 * Plays a video from a URL full screen on a SurfaceView, showing a cover image until the video is
 * ready. onCreate hides the system bars, reads the two intent extras that startPlayVideo puts, and
 * wires up the MediaPlayer listeners. When the surface is created, the player is reset, bound to
 * it, given the data source and prepared asynchronously; onPrepared then hides the cover and
 * starts playback. Each video size report resizes the SurfaceView to keep the aspect ratio. A tap
 * on the video toggles pause and play, and a double tap that reaches the activity closes it.
 */
package com.solnono.veil.moudle.business.message.privatemessage.other;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.solnono.veil.R;
import com.solnono.veil.global.logger.YJLog;

import java.io.IOException;

/**
 * 视频播放类
 */
public class VideoPlayActivity extends Activity {
	/**
	 * SurfaceView控件，用于呈现视频
	 */
	private SurfaceView videoView;
	/**
	 * 前景图像控件
	 */
	private ImageView coverImg;
	/**
	 * 资源播放器
	 */
	private MediaPlayer mediaPlayer;
	/**
	 * 视频播放url
	 */
	private String videoUrl;
	/**
	 * 前景图片url
	 */
	private String coverUrl;

	GestureDetector gestureDetector = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// From API 12 to 18 the navigation and status bars are hidden; from 19, IMMERSIVE_STICKY
		// also lets a swipe show them only briefly before they hide again.
		if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) { // lower api
			View v = this.getWindow().getDecorView();
			v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
		} else if (Build.VERSION.SDK_INT >= 19) {
			//for new api versions.
			View decorView = getWindow().getDecorView();
			int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
					| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
			decorView.setSystemUiVisibility(uiOptions);
		}
		setContentView(R.layout.activity_videoplay);

		// These keys must match the ones written in startPlayVideo.
		coverUrl = getIntent().getStringExtra("coverurl");
		videoUrl = getIntent().getStringExtra("playurl");

		// Any cover value without "http" in it is replaced by a fixed default image URL.
		if (coverUrl.indexOf("http") == -1) {
			coverUrl = "http://203.0.113.10:8090/img/imgheadpic/2020011413082072.jpeg";
		}
		// 绑定SurfaceView
		coverImg = (ImageView) findViewById(R.id.img_cover);
		videoView = (SurfaceView) findViewById(R.id.videoview);
		// One player serves the whole activity lifetime; the surface callbacks reset and reuse it
		// rather than creating new ones.
		mediaPlayer = new MediaPlayer();
		SurfaceHolder surfaceHolder = videoView.getHolder();
		mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			@Override
			public void onPrepared(MediaPlayer arg0) {
				// The cover stays visible until prepareAsync completes, so it covers the blank
				// surface while loading.
				coverImg.setVisibility(View.GONE);
				mediaPlayer.start();
			}
		});

		mediaPlayer.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {

			@Override
			public void onVideoSizeChanged(MediaPlayer arg0, int arg1, int arg2) {
				// The player reports the dimensions here once they are known, so changeVideoSize
				// can read them from the player.
				changeVideoSize();
			}
		});

		surfaceHolder.addCallback(new SurfaceHolder.Callback() {
			@Override
			public void surfaceChanged(SurfaceHolder arg0, int arg1, int arg2, int arg3) {
			}

			@Override
			public void surfaceCreated(SurfaceHolder holder) {
				// reset puts the player back in the idle state, which setDataSource requires, even
				// when the surface is recreated after earlier playback.
				mediaPlayer.reset();
				try {
					mediaPlayer.setDisplay(holder);
					mediaPlayer.setDataSource(VideoPlayActivity.this, Uri.parse(videoUrl));
					// Preparation runs off the main thread; playback starts only in onPrepared.
					mediaPlayer.prepareAsync();
				} catch (IOException e) {
					// On failure the error is only logged, the player is never prepared and the
					// cover stays shown.
					e.printStackTrace();
				}
			}

			@Override
			public void surfaceDestroyed(SurfaceHolder holder) {
				// The player cannot play without a surface, so it is reset when the surface
				// goes away.
				if (mediaPlayer != null) {
					mediaPlayer.reset();
				}
			}
		});

		videoView.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				// Only ACTION_DOWN toggles playback, and returning true consumes every event on
				// the video, so those touches never reach the activity's gesture detector.
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					if (mediaPlayer.isPlaying()) {
						mediaPlayer.pause();
					} else {
						mediaPlayer.start();
					}
				}
				return true;
			}

		});
		gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDoubleTap(MotionEvent e) {
				YJLog.i("info", "kh1=====================");
				// A double tap closes the player screen; onDestroy then releases the player.
				finish();
				return super.onDoubleTap(e);
			}
		});

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Activity.onTouchEvent receives only events that no view consumed, so the detector sees
		// touches outside the video view.
		return gestureDetector.onTouchEvent(event);
	}

	@Override
	protected void onDestroy() {
		if (mediaPlayer != null) {
			videoView = null;
			// release frees the native player. Nulling the field lets the null check in
			// surfaceDestroyed skip a player that has already been released.
			mediaPlayer.release();
			videoView = null;
			mediaPlayer = null;
		}
		super.onDestroy();
	}

	/**
	 * 根据视频宽高宽高比并结合设备屏幕大小重设视频展示控件大小，以使视频合适全屏呈现的同时不失低宽高比 <br>
	 *
	 */
	public void changeVideoSize() {
		// The result is found by dividing both video sides by the larger of the video-to-view
		// ratios, so the video fits on both axes. Example: a 1280x720 video in a 1080x1920 view
		// gives ratios 1.185 and 0.375, so max is 1.185 and the height becomes ceil(607.5) = 608.
		int videoWidth = mediaPlayer.getVideoWidth();
		int videoHeight = mediaPlayer.getVideoHeight();

		// 根据视频尺寸去计算->视频可以在sufaceView中放大的最大倍数。
		float max;
		if (getResources().getConfiguration().orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {// 竖屏模式

			max = Math.max((float) videoWidth / (float) videoView.getWidth(),
					(float) videoHeight / (float) videoView.getHeight());
		} else {// 横屏模式
			// In landscape the view's width and height are compared in the same order.
			max = Math.max(((float) videoWidth / (float) videoView.getWidth()),
					(float) videoHeight / (float) videoView.getHeight());
		}
		// 视频宽高分别/最大倍数值 计算出放大后的视频尺寸
		videoWidth = (int) Math.ceil((float) videoWidth / max);
		videoHeight = (int) Math.ceil((float) videoHeight / max);

		// 无法直接设置视频尺寸，将计算出的视频尺寸设置到surfaceView 让视频自动填充。
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, videoHeight);
		// Width fills the parent and only the computed height is applied, so the view is centered
		// vertically with the scaled height.
		params.addRule(RelativeLayout.CENTER_IN_PARENT);
		videoView.setLayoutParams(params);
	}

	/**
	 * 启动本活动
	 *
	 * @param context
	 * @param coverUrl
	 * @param playUrl
	 */
	public static void startPlayVideo(Context context, String coverUrl, String playUrl) {
		// Static entry point that packs the cover and play URLs under the keys onCreate reads.
		Intent intent = new Intent();
		intent.setClass(context, VideoPlayActivity.class);
		intent.putExtra("coverurl", coverUrl);
		intent.putExtra("playurl", playUrl);
		context.startActivity(intent);
	}
}
