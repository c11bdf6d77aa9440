/*
 * Drives the input bar of a chat screen. It finds the bar's child views under a given root, wires
 * click and text listeners, and switches between text entry, voice recording and a "more" panel
 * that holds an expression view and menu entries. Actions that send something are passed to the
 * host screen, which must be a CchatActivity. Image picks come back through onActivityResult,
 * which resolves the picked item to a file path and copies it into the image cache directory. Two
 * timer methods poll the shared static isLeaving flag once a second and show a failure toast after
 * nine ticks.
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
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.solnono.veil.R;
import com.solnono.veil.global.application.YJApplication;
import com.solnono.veil.global.logger.YJLog;
import com.solnono.veil.moudle.business.chat.chatpage.CchatActivity;
import com.solnono.veil.tools.auxTools.YJUtils;
import com.solnono.veil.tools.expression.ExpressionListener;
import com.solnono.veil.tools.expression.ExpressionView;
import com.solnono.veil.tools.interfaceListener.ExpressionFaceListence;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Every id looked up in init must exist under the root, because the listener setup calls methods
 * on each view it finds.
 */
public class ChatGroupMsgView {

	/**
	 * Root supplied by the caller; all child views are looked up under it.
	 */
	private ViewGroup v_root;

	private View v_msg;
	private EditText et_msg;
	private TextView btn_send;
	private TextView btn_more;
	private TextView btn_audio;
	private RecordButton btn_audio_send;

	/**
	 * ***************************************************************************
	 * **************************control 菜单相关**************************************
	 * ***************************************************************************
	 */
	private View v_more;
	private ExpressionView v_face;
	private View v_more_setting;
	private View v_menu_camera;
	private View v_menu_img;
	private View v_menu_location;
	private View v_menu_face;
	private View v_menu_audio;
	private View v_menu_yhjf;
	private View v_menu_hb;

	private Toast toast;
	private TextView btn_change;

	private final String IMAGE_UNSPECIFIED = "image/*";

	/**
	 * Request code that onActivityResult matches for image picks.
	 */
	private final int ALAUMIPLOAD = 1110;
	private final int CAMERA = 1111;
	private final String IMAGE_PATH = YJUtils.DIR_CACHE_IMAGE;
	/**
	 * 语音缓存目录
	 */
	private final String AUDIO_PATH = YJUtils.DIR_CACHE_AUDIO;
	private int timing;
	private final int MAX_AUDIO_TIME = 60;

	private Context context;

	/**
	 * Set by onActivityResult to the cache file that an image pick was copied to; each new pick
	 * replaces it.
	 */
	private String camera_path;
	String fileName = null;
	/**
	 * 录音超时提示的消息码
	 */
	private final int RECORDER_TIME_MAX = 101;

	/**
	 * init must run first, since each wiring call below uses views that init looks up.
	 */
	public ChatGroupMsgView(Context context, ViewGroup v_root) {
		this.context = context;
		this.v_root = v_root;
		init();
		sendListener();
		setAudioChangeListener();
		audioListener();
		moreListener();
		faceListener();
		moreMenu();
	}

	public ViewGroup getRootView() {
		return v_root;
	}

	/**
	 * Returned so the caller can show and wire this button, which init leaves hidden.
	 */
	public View getChangeBtn() {
		return btn_change;
	}

	/**
	 * The more panel and btn_change start hidden, so the bar first shows the text input row.
	 */
	private void init() {
		v_msg = v_root.findViewById(R.id.chat_msg_view);
		et_msg = (EditText) v_root.findViewById(R.id.chat_msg_et);
		btn_send = (TextView) v_root.findViewById(R.id.chat_msg_btn_send);

		btn_more = (TextView) v_root.findViewById(R.id.chat_msg_more);
		btn_audio = (TextView) v_root.findViewById(R.id.chat_msg_audio);
		btn_audio_send = (RecordButton) v_root.findViewById(R.id.chat_msg_audio_send);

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
		btn_change = (TextView) v_root.findViewById(R.id.chat_msg_change_menu);
		btn_change.setVisibility(View.GONE);
	}

	private void moreMenu() {
		v_menu_audio.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Same switch to recording mode as the first branch of the audio toggle: text row
				// and panel hidden, record button shown, and the icon set to the keyboard image so
				// a tap on btn_audio switches back.
				v_more.setVisibility(View.GONE);
				v_msg.setVisibility(View.GONE);
				btn_audio_send.setVisibility(View.VISIBLE);
				btn_audio.setBackgroundResource(R.mipmap.chat_msg_jianpan);
				YJUtils.hideSoftKeybord(context);
			}
		});
		// Each menu entry casts context to CchatActivity, so a host of any other type throws
		// ClassCastException on click.
		v_menu_camera.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				((CchatActivity) context).sendCamera();
			}
		});
		v_menu_img.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				((CchatActivity) context).sendImg();
			}
		});
		v_menu_face.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Opens the panel with expressions visible and returns to text mode, focusing the
				// field after the keyboard has been hidden.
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

	private void moreListener() {
		btn_more.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Both branches leave the menu grid visible and the expressions hidden, so
				// reopening after the face entry shows the menu, not the expressions; the keyboard
				// is hidden only when opening.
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

	private void setAudioChangeListener() {
		btn_audio.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The panel always closes; then the mode flips on whether the text row is showing,
				// and the btn_audio icon shows the mode a tap will switch to.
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

	private void audioListener() {
		btn_audio_send.setOnFinishedRecordListener(new RecordButton.OnFinishedRecordListener() {

			@Override
			public void onFinishedRecord(String audioPath, int time) {
				// A null path gives only a failure toast; if the host throws while sending, the
				// same path and duration go to sendRecordFail instead.
				if (audioPath != null) {
					try {
						((CchatActivity) context).sendRecordSucess(audioPath, time);
					} catch (Exception e) {
						((CchatActivity) context).sendRecordFail(audioPath, time);
						e.printStackTrace();
					}
				} else {
					YJUtils.initToast(context, "发送失败");
				}
			}
		});
	}

	/**
	 * ***************************************************************************
	 * *************************control 监听相关***************************************
	 * ***************************************************************************
	 */
	private void sendListener() {
		// Trimmed text goes to the host, then the field is cleared, which fires the watcher below
		// and swaps the send button back to the more button.
		btn_send.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				((CchatActivity) context).sendMsg(et_msg.getText().toString().trim());
				et_msg.setText("");
			}
		});

		et_msg.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Whitespace-only text counts as blank: typing "  " keeps the more button, while "
				// a" shows send.
				if (YJUtils.isBlankOrNull(et_msg.getText().toString().trim())) {
					btn_more.setVisibility(View.VISIBLE);
					btn_send.setVisibility(View.GONE);
				} else {
					btn_send.setVisibility(View.VISIBLE);
					btn_more.setVisibility(View.GONE);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		et_msg.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Tapping the field closes the more panel.
				v_more.setVisibility(View.GONE);
			}
		});

		v_menu_location.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				((CchatActivity) context).sendLocation();
			}
		});

		v_menu_yhjf.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				((CchatActivity) context).sendYhjf();
			}
		});

		v_menu_hb.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				((CchatActivity) context).sendHb();
			}
		});

		v_face.setGifListener(new ExpressionListener() {
			@Override
			public void clickGif(String name) {
				// Gif picks are only logged; nothing is sent.
				YJLog.i("info", "g1===========" + name);
			}
		});
		v_face.setEditText(et_msg);
		// Face picks go to the host with both the face name and its styled text.
		v_face.setFaceListener(new ExpressionFaceListence() {
			@Override
			public void face(String faceName, SpannableString faceString) {
				((CchatActivity) context).sendFace(faceName, faceString);
			}
		});

	}

	private void faceListener() {

	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// With null data nothing is done; only ALAUMIPLOAD is handled, and other request codes
		// fall through the switch.
		if (data == null) {
			return;
		}
		switch (requestCode) {
			case ALAUMIPLOAD:
				Uri MyUri = data.getData();
				String path_a;
				// Document URIs whose id has a prefix are resolved by id: for an id like
				// "image:42" the part after the first ':' is "42", which is matched against _ID in
				// the external images table to read the DATA path.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(context, MyUri)
						&& DocumentsContract.getDocumentId(MyUri).contains(":")) {
					String wholeID = DocumentsContract.getDocumentId(MyUri);
					// 使用':'分割
					String id = wholeID.substring(wholeID.indexOf(':') + 1);
					String[] column = {MediaStore.Images.Media.DATA};
					// where id=?
					String sel = MediaStore.Images.Media._ID + "=?";
					Cursor cursor = context.getContentResolver().query(
							MediaStore.Images.Media.EXTERNAL_CONTENT_URI, column, sel,
							new String[]{id}, null);
					// Stays empty if no row matches.
					String imagePath = "";
					int columnIndex = cursor.getColumnIndex(column[0]);
					if (cursor.moveToFirst()) {
						imagePath = cursor.getString(columnIndex);
					}
					cursor.close();
					path_a = imagePath;
				} else {
					// Other URIs are queried directly for their DATA column; the finally block
					// closes the cursor even if reading throws.
					String[] column = {MediaStore.Images.Media.DATA};
					Cursor cursor = ((Activity) context).getContentResolver().query(
							MyUri, column, null, null, null);
					System.out.println("cursor" + cursor + "hjw！");
					// When the provider has no DATA column or no row, img_path stays "".
					String img_path = "";
					try {
						int actual_img_column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
						if (actual_img_column_index >= 0 && cursor.moveToFirst()) {
							System.out.println(actual_img_column_index + "******************");
							img_path = cursor.getString(actual_img_column_index);
						}
					} finally {
						cursor.close();
					}
					path_a = img_path;
				}

				// Names use the 24-hour clock with milliseconds, so each pick gets its own name.
				camera_path = IMAGE_PATH + new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.CHINA)
						.format(Calendar.getInstance(Locale.CHINA).getTime()) + ".jpg";
				// A failed copy is only printed; camera_path still holds the new name.
				try {
					System.out.println("path_a:" + path_a + "-------------------camera_path:" + camera_path);
					YJUtils.copyFile(new File(path_a), new File(camera_path));
				} catch (IOException e) {
					e.printStackTrace();
				}
				break;
		}
	}

	/**
	 * 录音时间超出上限时提示
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message message) {
			// Only RECORDER_TIME_MAX messages act; others are ignored. A no-argument Handler
			// delivers on the looper of the thread that created this object.
			if (message.what == RECORDER_TIME_MAX) {
				toast.setText("录音时间最多60秒");
				toast.show();
			}
		}
	};

	/**
	 * 每秒检查一次，isLeaving 为 false 时停止；超过 8 次则提示发送失败
	 */
	public void autoSendIfFail(final String jid) {
		YJUtils.initToast(YJApplication.getInstance(), "发送中..");
		// Ticks start after one second and repeat every second on the timer's own thread. With
		// isLeaving true throughout, count reaches 9 on the ninth tick, about nine seconds in, so
		// the failure toast shows and the timer stops. If isLeaving is false at a tick, the timer
		// is cancelled then, and with count at most 8 no failure toast appears.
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
					// The check sits in finally so it runs even when the try block throws; once
					// cancel is called, no later ticks run.
					if (count > 8) {
						YJUtils.initToast(YJApplication.getInstance(), "发送失败");
						timer.cancel();
					}
				}

			}
		}, 1000, 1000);

	}

	/**
	 * Same timing and failure rule as the one-argument overload, polling the same static flag.
	 */
	public void autoSendIfFail(final String jid, final String[] users, final Object[] objects) {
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

	/**
	 * 为 false 时自动发送的计时器会停止
	 */
	public static boolean isLeaving = false;
}
