/*
 * Binds the chat input bar found inside the given root view. It looks up its widgets and wires
 * listeners that switch between text entry, voice recording, the extra-function panel and the
 * expression panel, and it forwards user actions to the hosting AChatActivity. The context passed
 * in must be that activity, because every forwarding listener casts it. onActivityResult copies a
 * gallery pick into the image cache directory. Both autoSendIfFail overloads start a one-second
 * timer that stops itself after nine ticks, or at the first tick where isLeaving is false.
 */
package com.solnono.veil.tools.view.auxViews;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.solnono.veil.R;
import com.solnono.veil.global.application.YJApplication;
import com.solnono.veil.global.logger.YJLog;
import com.solnono.veil.moudle.business.chat.chatpage.AChatActivity;
import com.solnono.veil.tools.auxTools.YJUtils;
import com.solnono.veil.tools.expression.ExpressionListener;
import com.solnono.veil.tools.expression.ExpressionView;
import com.solnono.veil.tools.interfaceListener.ExpressionFaceListence;

import java.io.File;
import java.io.IOException;
import java.util.Calendar;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class ChatMsgView2 {
	private ViewGroup v_root;

	public ViewGroup getRootView() {
		return v_root;
	}

	/**
	 * v_msg is the text entry row and btn_audio_send is the record button; the mode switches show
	 * one and hide the other, and v_more is the extra-function panel.
	 */
	private View v_msg, v_more;
	private View v_more_setting, v_menu_audio, v_menu_camera, v_menu_img,
			v_menu_location, v_menu_yhjf, v_menu_hb,v_menu_face;
	private EditText et_msg;
	private Button btn_send, btn_more, btn_audio;
	private RecordButton btn_audio_send;
	private Context context;

	public View getChangeBtn() {
		return btn_change;
	}

	private Button btn_change;
	/**
	 * ALAUMIPLOAD is the only request code that onActivityResult acts on; results for any other
	 * code are ignored.
	 */
	private final String IMAGE_UNSPECIFIED = "image/*";
	private final int ALAUMIPLOAD = 1110;
	private final int CAMERA = 1111;
	private final String IMAGE_PATH = YJUtils.DIR_CACHE_IMAGE;
	private final String AUDIO_PATH = YJUtils.DIR_CACHE_AUDIO;
	private ExpressionView v_face;
	/**
	 * Static, so one flag is shared by every instance and by all running autoSendIfFail timers,
	 * which read it on the timer thread.
	 */
	public static boolean isLeaving=false;

	/**
	 * init must run first, since every listener setup method below dereferences the fields it
	 * fills.
	 */
	public ChatMsgView2(Context cCtx, ViewGroup root) {
		v_root = root;
		context = cCtx;
		init();
		sendListener();
		setAudioChangeListener();
		audioListener();
		moreListener();
		faceListener();
		moreMenu();
	}

	/**
	 * Both v_more and btn_change start hidden, so the bar opens in text mode with no panel
	 * showing.
	 */
	private void init() {
		v_msg = v_root.findViewById(R.id.chat_msg_view);
		et_msg = (EditText) v_root.findViewById(R.id.chat_msg_et);
		btn_send = (Button) v_root.findViewById(R.id.chat_msg_btn_send);
		btn_more = (Button) v_root.findViewById(R.id.chat_msg_more);
		btn_audio = (Button) v_root.findViewById(R.id.chat_msg_audio);
		btn_audio_send = (RecordButton) v_root
				.findViewById(R.id.chat_msg_audio_send);
		v_more = v_root.findViewById(R.id.chat_msg_more_view);
		v_more_setting = v_root.findViewById(R.id.chat_msg_more_menu_v);
		v_menu_img = v_root.findViewById(R.id.chat_msg_more_menu_img);
		v_menu_camera = v_root.findViewById(R.id.chat_msg_more_menu_camera);
		v_menu_location = v_root.findViewById(R.id.chat_msg_more_menu_location);
		v_menu_yhjf = v_root.findViewById(R.id.chat_msg_more_yhjf);
		v_menu_hb = v_root.findViewById(R.id.chat_msg_more_hb);
		v_menu_audio = v_root.findViewById(R.id.chat_msg_more_menu_audio);
		v_menu_face = v_root.findViewById(R.id.chat_msg_more_menu_face);
		v_face = (ExpressionView) v_root.findViewById(R.id.expView);

		v_more.setVisibility(View.GONE);
		btn_change = (Button) v_root.findViewById(R.id.chat_msg_change_menu);
		btn_change.setVisibility(View.GONE);
	}

	/**
	 * The audio entry leaves the same state as choosing voice mode through btn_audio, including
	 * the keyboard icon on btn_audio, so a later btn_audio tap switches back to text.
	 */
	private void moreMenu() {
		// 语音按钮

		v_menu_audio.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				v_more.setVisibility(View.GONE);
				v_msg.setVisibility(View.GONE);
				btn_audio_send.setVisibility(View.VISIBLE);
				btn_audio.setBackgroundResource(R.mipmap.chat_msg_jianpan);
				YJUtils.hideSoftKeybord(context);
			}
		});
		// 拍照
		v_menu_camera.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				((AChatActivity) context).sendCamera();
			}
		});
		// 图片
		v_menu_img.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				((AChatActivity) context).sendImg();
			}
		});
		//表情
		v_menu_face.setOnClickListener(new View.OnClickListener() {
	
			@Override
			public void onClick(View v) {
				// The keyboard is hidden before the panel and the expression view are shown, and
				// v_msg is made visible so the text field stays usable next to the expressions.
				YJUtils.hideSoftKeybord(context);
				v_more.setVisibility(View.VISIBLE);
				v_face.setVisibility(View.VISIBLE);
				v_more_setting.setVisibility(View.VISIBLE);
				v_msg.setVisibility(View.VISIBLE);
				btn_audio_send.setVisibility(View.GONE);
				btn_audio.setBackgroundResource(R.mipmap.chat_msg_yuyin);
				et_msg.setFocusable(true);
				et_msg.requestFocus();
			}
		});
	}

	/**
	 * Both branches hide v_face and show v_more_setting, so btn_more always opens the function
	 * menu rather than the expressions, even when the panel was last opened from the face entry.
	 */
	private void moreListener() {
		btn_more.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (v_more.getVisibility() == View.VISIBLE) {
					v_more.setVisibility(View.GONE);
					v_more_setting.setVisibility(View.VISIBLE);
					v_face.setVisibility(View.GONE);
				} else {
					YJUtils.hideSoftKeybord(context);
					v_more.setVisibility(View.VISIBLE);
					v_more_setting.setVisibility(View.VISIBLE);
					v_face.setVisibility(View.GONE);
				}
			}
		});
	}

	/**
	 * The current mode is read from v_msg visibility, and btn_audio's icon is swapped to show the
	 * mode a tap will switch to. The text branch also requests focus and raises the keyboard.
	 */
	private void setAudioChangeListener() {
		btn_audio.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				v_more.setVisibility(View.GONE);
				if (v_msg.getVisibility() == View.VISIBLE) {
					v_msg.setVisibility(View.GONE);
					btn_audio_send.setVisibility(View.VISIBLE);
					btn_audio.setBackgroundResource(R.mipmap.chat_msg_jianpan);
					YJUtils.hideSoftKeybord(context);
				} else {
					v_msg.setVisibility(View.VISIBLE);
					btn_audio_send.setVisibility(View.GONE);
					btn_audio.setBackgroundResource(R.mipmap.chat_msg_yuyin);
					et_msg.setFocusable(true);
					et_msg.requestFocus();
					YJUtils.showSoftKeybord(context, et_msg);
				}

			}
		});
	}

	/**
	 * A null path only shows a toast. If sendRecordSucess throws, the same path and round are
	 * handed to sendRecordFail instead.
	 */
	private void audioListener() {
		btn_audio_send
				.setOnFinishedRecordListener(new RecordButton.OnFinishedRecordListener() {

					@Override
					public void onFinishedRecord(String audioPath, int round) {
						if (audioPath != null) {
							try {
								((AChatActivity) context).sendRecordSucess(
										audioPath, round);
							} catch (Exception e) {
								((AChatActivity) context).sendRecordFail(
										audioPath, round);
								e.printStackTrace();
							}
						} else {
							YJUtils.initToast(context, "发送失败");
						}

					}
				});
	}

	private void faceListener() {

	}

	/**
	 * Sending passes the trimmed text, then clears the field. Clearing fires onTextChanged, which
	 * sees blank text and swaps btn_send back to btn_more.
	 */
	private void sendListener() {

		btn_send.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				((AChatActivity) context).sendMsg(et_msg.getText().toString()
						.trim());
				et_msg.setText("");

			}
		});
		et_msg.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Exactly one of more and send is visible at a time. Which one depends on
				// whether the trimmed text is blank.
				if (YJUtils.isBlankOrNull(et_msg.getText().toString().trim())) {
					btn_more.setVisibility(View.VISIBLE);
					btn_send.setVisibility(View.GONE);
				} else {
					btn_send.setVisibility(View.VISIBLE);
					btn_more.setVisibility(View.GONE);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		// Tapping the text field closes the extra-function panel so the keyboard and panel are not
		// both open.
		et_msg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				v_more.setVisibility(View.GONE);
			}
		});

		// 位置
		v_menu_location.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				((AChatActivity) context).sendLocation();
			}
		});
		// 优惠缴费
		v_menu_yhjf.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				((AChatActivity) context).sendYhjf();
			}
		});
		// 抢红包
		v_menu_hb.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				((AChatActivity) context).sendHb();
			}
		});
		// GIF picks are only logged, while face picks are forwarded with their SpannableString to
		// the activity's sendFace.
		v_face.setGifListener(new ExpressionListener() {

			@Override
			public void clickGif(String path) {
				YJLog.i("info", "g1===========" + path);
			}
		});
		// The expression view is given the text field, so it can act on the text being typed.
		v_face.setEditText(et_msg);
		v_face.setFaceListener(new ExpressionFaceListence() {

			@Override
			public void face(final String path,SpannableString ss) {
				((AChatActivity) context).sendFace(path,ss);

			}
		});
	}


	

	/**
	 * The no-argument Handler is bound to the looper of the thread that constructs this object, so
	 * handleMessage runs there.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(android.os.Message msg) {
			// Only messages whose what equals RECORDER_TIME_MAX show the toast; other codes are
			// dropped.
			if (msg.what == RECORDER_TIME_MAX) {
				toast.setText("录音时间最多60秒");
				toast.show();
			}
		}
	};

	private int timing;
	private Toast toast;
	private final int MAX_AUDIO_TIME = 60;
	private final int RECORDER_TIME_MAX = 0x65;
	String fileName = null;

	private String camera_path;

	/**
	 * Returns at once when data is null, for example when a pick is cancelled. It resolves the
	 * picked image to a file path in one of two ways, then copies that file to a timestamped name
	 * in IMAGE_PATH.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		{
			if (data == null) {
				return;
			}
			if (requestCode == ALAUMIPLOAD) {
				Uri dataPath = data.getData();
				String path = "";
				int sdkVersion = Build.VERSION.SDK_INT;
				// On API 19 and up, a document URI's id has the form type:number, and the part
				// after the colon is used as the MediaStore image _ID. For example, an id of
				// image:42 gives id 42, which is then looked up in external images.
				if (sdkVersion >= Build.VERSION_CODES.KITKAT
						&& DocumentsContract.isDocumentUri(context, dataPath)) {
					String wholeID = DocumentsContract.getDocumentId(dataPath);
					String[] idParts = wholeID.split(":");
					// An id without a colon leaves path as an empty string, and the copy below
					// then works on new File("").
					if (idParts.length > 1) {
					String id = idParts[1];
					String[] column = { MediaStore.Images.Media.DATA };
					String sel = MediaStore.Images.Media._ID + "=?";
					Cursor cursor = context
							.getContentResolver()
							.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
									column, sel, new String[] { id }, null);
					int columnIndex = cursor.getColumnIndex(column[0]);
					// If no row matches, path stays empty.
					if (cursor.moveToFirst()) {
						path = cursor.getString(columnIndex);
					}
					cursor.close();
					}
				} else {
					// Other URIs are queried directly for the DATA column, which holds the file
					// path.
					String[] proj = { MediaStore.Images.Media.DATA };
					Cursor native_cursor = ((Activity) context)
							.getContentResolver().query(dataPath, proj, null,
									null, null);
					System.out.println("cursor" + native_cursor + "hjw！");
					int column_index = native_cursor
							.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
					native_cursor.moveToFirst();
					System.out.println(column_index + "******************");
					path = native_cursor.getString(column_index);
					native_cursor.close();
				}
				// HH is the 24-hour field, so a pick at 14:05:09 gets the suffix _140509.jpg.
				camera_path = IMAGE_PATH
						+ DateFormat.format("yyyyMMdd_HHmmss",
								Calendar.getInstance(Locale.CHINA)) + ".jpg";

				try {
					System.out.println("path_a:" + path + "-------------------"
							+ "camera_path:" + camera_path);
					// Copy failures are only printed; camera_path keeps the new name either way.
					YJUtils.copyFile(new File(path), new File(camera_path));
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * The timer fires first after 1000 ms and then every 1000 ms, and count belongs to this one
	 * task. With isLeaving true throughout, count reaches 9 on the ninth run at about 9 s, which
	 * shows the failure toast and cancels the timer. The arguments are not read.
	 */
	public void autoSendIfFail(final String msgId, final String[] toids,
			final Object[] status) {
		YJUtils.initToast(YJApplication.getInstance(), "发送中..");
		final Timer timer = new Timer();
		timer.schedule(new TimerTask() {
			int count = 0;

			@Override
			public void run() {
				try {

					count++;
					// Stops at the first tick where isLeaving is false. count is then at most 8,
					// so the failure toast is skipped.
					if (!isLeaving) {
						timer.cancel();
					}
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					// The finally block also runs after a cancel in the try block, so every tick
					// is logged.
					Log.e("muc", "autosend      " + count);
					if (count > 8) {
						YJUtils.initToast(YJApplication.getInstance(), "发送失败");
						timer.cancel();
					}
				}
			}
		}, 1000, 1000);
	}

	/**
	 * Same timer and stop rules as the three-argument overload; msg is not read.
	 */
	public void autoSendIfFail(final String msg) {
		YJUtils.initToast(YJApplication.getInstance(), "发送中..");
		final Timer timer = new Timer();
		timer.schedule(new TimerTask() {

			int count = 0;

			@Override
			public void run() {
				try {
					
					count++;
					if (!isLeaving) {
						timer.cancel();
					}
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					Log.e("muc", "autosend      " + count);
					if (count > 8) {
						YJUtils.initToast(YJApplication.getInstance(), "发送失败");
						timer.cancel();
					}
				}
			}
		}, 1000, 1000);
	}
}
