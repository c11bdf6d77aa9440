/*
 * Plain loading dialog that sits centered, wraps its content, cannot be closed by touching
 * outside, and shows an optional message. The layout is inflated in onCreate and the loading image
 * is applied on window focus changes. Dismiss clears the image's animation and drops the
 * reference.
 */
package com.solnono.veil.tools.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.solnono.veil.R;

public class LoadingDialog extends Dialog {
    private String mMessage;
    private ImageView imageView;

    public LoadingDialog(Context context) {
        super(context, R.style.dialog);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loding_layout);
        imageView = (ImageView) findViewById(R.id.loadImage);
        Window dialogWindow = getWindow();
        // The attributes are changed after setContentView so the window sizes to its content and
        // sits in the middle of the screen.
        WindowManager.LayoutParams p = dialogWindow.getAttributes();;
        p.gravity = Gravity.CENTER;
        p.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(p);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (imageView != null) {
            imageView.setImageResource(R.drawable.progress_loding_bj);
        }
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    @Override
    public void show() {
        // The text view is looked up after super.show because onCreate, which sets the content
        // view, runs during the first show. A message set later appears only on the next show.
        super.show();
        TextView tv_message = (TextView)findViewById(R.id.tvMessage);
        if (tv_message != null) {
            if (mMessage != null) {
                tv_message.setText(mMessage);
            }
        }
    }

    @Override
    public void dismiss() {
        if (imageView != null) {
            imageView.clearAnimation();
            imageView=null;
        }
        super.dismiss();
    }
}
