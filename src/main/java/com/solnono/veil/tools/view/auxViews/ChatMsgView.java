/*
 * Wires up a chat input bar found inside a given root view: it looks up the child views, then
 * attaches click and text listeners that switch between text entry, voice recording, the more-menu
 * panel and the expression panel. Send actions go to the hosting AChatActivity by casting the
 * Context, so the Context must be that activity. The constructor runs init first, because every
 * listener method dereferences the fields it fills. onActivityResult turns a picked image URI into
 * a file path and copies that file into the image cache directory under a time-stamped name. The
 * two autoSendIfFail overloads show a toast and run a one-second Timer that reads the static
 * isLeaving flag and counts ticks.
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

/**
 * 初始化View，并设置事件监听
 * 
 */
public class ChatMsgView {

	/**
	 * Every child view is looked up through this root, so its layout must contain all the ids used
	 * in init.
	 */
	private ViewGroup v_root;
	private View v_msg, v_more, v_more_setting, v_menu_img,
			v_menu_camera, v_menu_location, v_menu_yhjf, v_menu_hb, v_menu_audio,
			v_menu_face;
	private ExpressionView v_face;
	private EditText et_msg;
	private TextView btn_send, btn_more, btn_audio, btn_change;
	private RecordButton btn_audio_send;
	private final String IMAGE_UNSPECIFIED = "image/*";
	/**
	 * Compared with requestCode in onActivityResult; the picker must be started with this same
	 * value for its result to be handled.
	 */
	private final int ALAUMIPLOAD = 1110; // 相册
	private final int CAMERA = 1111; // 拍照
	/**
	 * The generated file name is appended to this prefix directly, with no separator added.
	 */
	private final String IMAGE_PATH = YJUtils.DIR_CACHE_IMAGE;
	private final String AUDIO_PATH = YJUtils.DIR_CACHE_AUDIO;
	/**
	 * Read only to build the over-limit toast text in handler; that text reads it as seconds.
	 */
	private final int MAX_AUDIO_TIME = 60;
	private Context context;
	private int timing;
	private Toast toast;

	String fileName = null;
	/**
	 * Static, so it is shared by every instance; the autoSendIfFail timer tasks read it on each
	 * tick.
	 */
	public static boolean isLeaving = false;

	/**
	 * The order matters: init fills the fields that each later listener method dereferences, and
	 * sendListener also hands et_msg to v_face.
	 */
	public ChatMsgView(Context c, ViewGroup v_root) {
		context = c;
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
	 * Returns the button that init hides, so the caller decides when it appears.
	 */
	public View getChangeBtn() {
		return btn_change;
	}

	/**
	 * The casts assume the layout's views have these types. v_more and btn_change start GONE.
	 */
	private void init() {
		v_msg = v_root.findViewById(R.id.chat_msg_view);
		et_msg = (EditText) v_root.findViewById(R.id.chat_msg_et);
		btn_send = (TextView) v_root.findViewById(R.id.chat_msg_btn_send);
		btn_more = (TextView) v_root.findViewById(R.id.chat_msg_more);
		btn_audio = (TextView) v_root.findViewById(R.id.chat_msg_audio);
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
		btn_change = (TextView)v_root.findViewById(R.id.chat_msg_change_menu);
		btn_change.setVisibility(View.GONE);
	}

	/**
	 * Hides the more panel and the expression panel. A view that findViewById left null is skipped
	 * instead of throwing.
	 */
	public void hindFunction() {
		if (v_more != null) {
			v_more.setVisibility(View.GONE);
		}
		if (v_face != null) {
			v_face.setVisibility(View.GONE);
		}
	}

	private void moreMenu() {
		// Switches straight to record mode, reaching the same state as the first branch of
		// btn_audio's toggle, without checking the current mode.
		v_menu_audio.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				v_more.setVisibility(View.GONE);
				v_msg.setVisibility(View.GONE);
				btn_audio_send.setVisibility(View.VISIBLE);
				btn_audio.setBackgroundResource(R.mipmap.chat_msg_jianpan);
				YJUtils.hideSoftKeybord(context);
			}
		});

		v_menu_camera.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				((AChatActivity) context).sendCamera();
			}
		});

		v_menu_img.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				((AChatActivity) context).sendImg();
			}
		});

		v_menu_face.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// Hides the keyboard, opens the more panel with the expression view, and restores
				// text mode with its icon. It focuses et_msg without showing the keyboard again.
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
			public void onClick(View view) {
				// Both branches leave v_more_setting visible and v_face hidden. Only the opening
				// branch hides the keyboard.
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
			public void onClick(View view) {
				// The more panel closes in both directions. The visibility of v_msg acts as the
				// mode flag: visible means text mode, so the click switches to recording;
				// otherwise it switches back to text and shows the keyboard. The icon follows the
				// mode, with chat_msg_jianpan in record mode and chat_msg_yuyin in text mode.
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
	 * 录音结束监听器
	 */
	private void audioListener() {
		btn_audio_send
				.setOnFinishedRecordListener(new RecordButton.OnFinishedRecordListener() {

					@Override
					public void onFinishedRecord(String audioPath, int time) {
						// A null path means the recording produced no file, and only a toast is
						// shown. If sendRecordSucess throws, the same path and time go to
						// sendRecordFail instead.
						if (audioPath != null) {
							try {
								((AChatActivity) context).sendRecordSucess(
										audioPath, time);
							} catch (Exception e) {
								((AChatActivity) context).sendRecordFail(
										audioPath, time);
								e.printStackTrace();
							}
						} else {
							YJUtils.initToast(context, "发送失败");
						}
					}
				});
	}

	/* 录音时长超限提示 */
	private Handler handler = new Handler() {

		public void handleMessage(Message msg) {
			// Messages with any other what value are ignored.
			if (msg.what == RECORDER_TIME_MAX) {
				toast.setText("录音时间最多" + MAX_AUDIO_TIME + "秒");
				toast.show();
			}
		}
	};

	/**
	 * Declaring it after handler causes no problem, because it is read only when a message is
	 * handled.
	 */
	private final int RECORDER_TIME_MAX = 0x65;

	private void sendListener() {
		// 发送聊天信息
		btn_send.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				((AChatActivity) context).sendMsg(et_msg.getText().toString()
						.trim());
				et_msg.setText("");
			}
		});

		et_msg.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				String msg = et_msg.getText().toString().trim();
				// When the trimmed text is blank, the more button replaces the send
				// button; otherwise send is shown. Exactly one of the two is visible after each
				// edit.
				if (YJUtils.isBlankOrNull(msg)) {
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

		et_msg.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// Tapping the field closes only the more panel; the visibility of v_face is left
				// as it is.
				v_more.setVisibility(View.GONE);
			}
		});

		v_menu_location.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				((AChatActivity) context).sendLocation();
			}
		});

		v_menu_yhjf.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				((AChatActivity) context).sendYhjf();
			}
		});

		v_menu_hb.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				((AChatActivity) context).sendHb();
			}
		});

		v_face.setGifListener(new ExpressionListener() {

			@Override
			public void clickGif(String filepath) {
				// GIF clicks are only logged, not sent.
				YJLog.i("info", "g1===========" + filepath);
			}
		});

		// Hands the input field to the expression view.
		v_face.setEditText(et_msg);

	}

	private void faceListener() {

		// Each chosen face is forwarded to the activity with its name and its spannable form.
		v_face.setFaceListener(new ExpressionFaceListence() {

			@Override
			public void face(String faceName, SpannableString sAssets) {
				((AChatActivity) context).sendFace(faceName, sAssets);
			}
		});
	}

	private String camera_path;

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A null data Intent ends the method before requestCode is checked, so nothing is copied.
		if (data == null) {
			return;
		}
		if (requestCode == ALAUMIPLOAD) {
			String path = "";
			Uri uri = data.getData();
			// On API 19 and above, a document URI whose id contains ':' is resolved by taking the
			// part after the first colon and querying MediaStore images by _ID. For example, an id
			// of "image:42" looks up _ID 42.
			if (Build.VERSION.SDK_INT >= 19
					&& DocumentsContract.isDocumentUri(context, uri)
					&& DocumentsContract.getDocumentId(uri).contains(":")) { // 4.4 及以上系统的document类型uri，通过document id处理
				String docId = DocumentsContract.getDocumentId(uri);
				String id = docId.split(":")[1]; // 解析出数字格式的id
				String selection = MediaStore.Images.Media._ID + "=?";
				String[] projection = { MediaStore.Images.Media.DATA };
				Cursor cursor = context.getContentResolver().query(
						MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
						projection, selection, new String[] { id },
						null);
				int columnIndex = cursor
						.getColumnIndex(projection[0]);
				// If no row matches, path stays as the empty string.
				if (cursor.moveToFirst()) {
					path = cursor.getString(columnIndex);
				}
				cursor.close();
			} else { // 其他uri直接查询文件路径
				// Other URIs are queried directly for the DATA column. A null cursor leaves path
				// empty, and finally closes the cursor even if getColumnIndexOrThrow throws.
				String[] proj = { MediaStore.Images.Media.DATA };
				Cursor cursor = ((Activity) context).getContentResolver()
						.query(uri, proj, null, null, null);
				System.out.println("cursor" + cursor + "xyz！");
				if (cursor != null) {
					try {
						int column_index = cursor
								.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
						if (cursor.moveToFirst()) {
							System.out.println(column_index + "******************");
							path = cursor.getString(column_index);
						}
					} finally {
						cursor.close();
					}
				}
			}
			// The file name is stamped to the second with a 24-hour HH field. Two picks in the
			// same second get the same name, so the later copy lands on the same file.
			Calendar calendar = Calendar.getInstance(Locale.CHINA);
			// The pattern yields a 15-character stamp (8 date digits, an underscore and 6 time
			// digits), so the name is IMAGE_PATH plus 19 characters ending in .jpg.
			camera_path = IMAGE_PATH
					+ DateFormat.format("yyyyMMdd_HHmmss", calendar) + ".jpg";
			try {
				System.out.println("path_a:"+path+"-------------------camera_path:"+camera_path);
				// A failed copy is only printed. camera_path still holds the new name either way.
				YJUtils.copyFile(new File(path), new File(camera_path));
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	public void autoSendIfFail(String jid) {
		YJUtils.initToast(YJApplication.getInstance(), "发送中..");
		// The first tick runs after 1000 ms and later ticks follow every 1000 ms. Each tick
		// cancels the timer when isLeaving is false. Otherwise, the finally block logs the count,
		// and on the ninth tick (count > 8) it shows the failure toast and cancels.
		Timer timer = new Timer();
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
	 * Uses the same timer, toast and tick rules as the one-argument overload.
	 */
	public void autoSendIfFail(String jid, String[] recent, Object[] posit) {
		YJUtils.initToast(YJApplication.getInstance(), "发送中..");
		Timer timer = new Timer();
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
