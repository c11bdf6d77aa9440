/*
 * Binds sign-up entries to rows of a RecyclerView, each showing an avatar, a nickname and a check
 * icon. The adapter holds the list given to addData, and onBindViewHolder passes each entry to
 * ViewHolder.setData together with the detail and chat listeners set on the adapter at that
 * moment. setData wires the detail row and the chat row to those listeners, and onBindViewHolder
 * also wires the whole row to the item listener. A private helper builds a custom, non-cancelable
 * dialog from a layout.
 */
package com.solnono.veil.db.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.solnono.veil.R;
import com.solnono.veil.db.bean.SignUpBean;
import com.solnono.veil.global.logger.YJLog;
import com.solnono.veil.tools.auxTools.GlideUtil;
import com.solnono.veil.tools.auxTools.YJUtils;
import com.solnono.veil.tools.interfaceListener.SignUpOnClickListener;
import com.solnono.veil.tools.view.other.MyImageView;

import java.util.List;

public class SignUpAdapter extends RecyclerView.Adapter<SignUpAdapter.ViewHolder> {

    private Context context;
    /**
     * Stays null until addData is called, so getItemCount reports zero and no row is bound before
     * then.
     */
    private List<SignUpBean> signUpBeans;
    private SignUpOnClickListener itemClickListener;
    public DetailOnClickListener detailOnClickListener;
    public ChatOnClickListener chatOnClickListener;

    public SignUpAdapter(Context context) {
        this.context=context;
    }

    public void setDetailListener(DetailOnClickListener detailOnClickListener){
        this.detailOnClickListener=detailOnClickListener;
    }

    public void setChatListener(ChatOnClickListener chatOnClickListener){
        this.chatOnClickListener=chatOnClickListener;
    }

    /**
     * Keeps a reference to the caller's list rather than a copy, and does not notify the adapter
     * itself, so the caller must trigger a refresh after the data is swapped.
     */
    public void addData(Context context, List<SignUpBean> signUpBeans) {
        this.signUpBeans = signUpBeans;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflatedView = LayoutInflater.from(context).inflate(R.layout.item_sign_up, parent, false);
        return new ViewHolder(inflatedView);
    }

    @Override
    public void onBindViewHolder(ViewHolder myViewHolder, int position) {
        // The detail and chat listeners are read at bind time, so setting them after rows are
        // bound only affects rows bound later.
        myViewHolder.setData(context, signUpBeans.get(position), position, detailOnClickListener,chatOnClickListener);
        // The row click is attached only if an item listener exists when the row is bound; a
        // recycled view bound while it is null keeps whatever click handler it already had.
        if (itemClickListener != null) {
            myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The entry comes from the position captured at bind time, while the reported
                    // index is the holder's current layout position, so the two can differ if
                    // items move without a rebind.
                    itemClickListener.OnItemClickListener(myViewHolder.itemView, myViewHolder.getLayoutPosition(), signUpBeans.get(position));
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, giving 0 instead of throwing.
        return signUpBeans == null ? 0 : signUpBeans.size();
    }


    public void setOnItemClickListener(SignUpOnClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    static
    class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout ry_detail,ry;
        ImageView iv_head;
        TextView tv_publish_dt;
        MyImageView iv_baoming;

        public ViewHolder(View inflatedView) {
            super(inflatedView);
            ry_detail = inflatedView.findViewById(R.id.ry_detail);
            ry= inflatedView.findViewById(R.id.ry);
            iv_head = inflatedView.findViewById(R.id.iv_head);
            tv_publish_dt = inflatedView.findViewById(R.id.tv_publish_dt);
            iv_baoming = inflatedView.findViewById(R.id.iv_baoming);
        }

        /**
         * Listeners are captured per bind, and each click checks the captured one for null, so a
         * missing listener makes that row tap do nothing.
         */
        public void setData(Context context,SignUpBean signUpBean, int position, DetailOnClickListener detailOnClickListener,ChatOnClickListener chatOnClickListener) {
            // The avatar address is the fixed image endpoint with the entry's header image id
            // appended as the id query value.
            String url = "http://api.example/appServer/app/common/image/get?id=" + signUpBean.getHeaderImgId();
            GlideUtil.getInstance().loadCornerImage(context, iv_head, url);
            // The nickname is written only when isBlankOrNull returns false. In the other case it
            // is cleared.
            if (!YJUtils.isBlankOrNull(signUpBean.getNickName())){
                tv_publish_dt.setText(signUpBean.getNickName());
            } else {
                tv_publish_dt.setText("");
            }

            // Only 0 and 1 pick a drawable; any other value leaves the background the recycled
            // view last had.
            if (signUpBean.getIsCheck()==0){
                iv_baoming.setBackground(context.getResources().getDrawable(R.mipmap.shou_w));
            }else if (signUpBean.getIsCheck()==1){
                iv_baoming.setBackground(context.getResources().getDrawable(R.mipmap.shou));
            }

            ry_detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (detailOnClickListener!=null){
                        detailOnClickListener.DetailListener(signUpBean);
                    }
                }
            });

            ry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chatOnClickListener!=null){
                        chatOnClickListener.ChatListener(signUpBean);
                    }
                }
            });
        }
    }

    /**
     * The dialog is shown before its window content is replaced, because the alert dialog builds
     * its own layout when shown and setContentView afterwards overrides it.
     */
    private static void shownshejiaoDialog(Context context) {
        YJLog.i("info","d1=========");
        final AlertDialog reportDialog = new AlertDialog.Builder(context).create();
        reportDialog.show();
        // With cancel disabled, back presses and outside taps do not close the dialog, so it is
        // closed through the close row's handler.
        reportDialog.setCancelable(false);
        reportDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        Window window = reportDialog.getWindow();
        window.setContentView(R.layout.dialog_sign_up);
        TextView tv_member=window.findViewById(R.id.tv_member);
        TextView tv_pay=window.findViewById(R.id.tv_pay);

        RelativeLayout ry_member=window.findViewById(R.id.ry_member);
        RelativeLayout ry_pay=window.findViewById(R.id.ry_pay);
        RelativeLayout ry_close=window.findViewById(R.id.ry_close);

        ry_member.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        ry_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        ry_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reportDialog.dismiss();
            }
        });
    }




    /**
     * Receives the tapped entry when its detail area is clicked.
     */
    public interface DetailOnClickListener {
        void DetailListener(SignUpBean signUpBean);
    }

    /**
     * Receives the tapped entry when its chat area is clicked.
     */
    public interface ChatOnClickListener {
        void ChatListener(SignUpBean signUpBean);
    }

}
