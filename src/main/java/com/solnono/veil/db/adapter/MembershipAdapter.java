/*
 * Shows MembershipBean entries, each with a title from getName and content from getDetails. The
 * list is given once in the constructor, and the adapter offers no way to replace it and has no
 * click handling. onBindViewHolder hands each bean to ViewHolder.setData, which fills both text
 * views.
 */
package com.solnono.veil.db.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solnono.veil.R;
import com.solnono.veil.db.bean.MembershipBean;

import java.util.List;

public class MembershipAdapter extends RecyclerView.Adapter<MembershipAdapter.ViewHolder> {

    private Context context;
    private List<MembershipBean> membershipBeans;

    /**
     * Keeps the given list reference, so changes made to that list later show up once the adapter
     * is notified.
     */
    public MembershipAdapter(Context pContext, List<MembershipBean> membershipBeans) {
        this.context = pContext;
        this.membershipBeans = membershipBeans;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_hytq, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(ViewHolder myViewHolder, final int position) {
        myViewHolder.setData(context, membershipBeans.get(position), position);


    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return membershipBeans == null ? 0 : membershipBeans.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title, tv_content;

        public ViewHolder(View view) {
            super(view);
            tv_title = view.findViewById(R.id.tv_title);
            tv_content = view.findViewById(R.id.tv_content);
        }

        public void setData(Context pContext, MembershipBean membershipBeans, int position) {
            // Both fields are set on every bind, so a recycled row never shows the text of an
            // earlier entry.
            tv_title.setText(membershipBeans.getName());
            tv_content.setText(membershipBeans.getDetails());
        }
    }
}
