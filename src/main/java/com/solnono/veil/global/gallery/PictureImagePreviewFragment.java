/*
 * Shows one image, given by a path in the fragment arguments, in a pinch-zoom view. An empty path
 * or a tap on the image finishes the host activity.
 */
package com.solnono.veil.global.gallery;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.solnono.veil.R;
import com.solnono.veil.tools.auxTools.GlideUtil;
import com.solnono.veil.tools.view.other.PinchImageView;

public class PictureImagePreviewFragment extends Fragment {


    public static final String PATH = "path";

    /**
     * Puts the path in the arguments, so the fragment still has it when the framework recreates
     * it.
     */
    public static PictureImagePreviewFragment getInstance(String path) {

        PictureImagePreviewFragment f = new PictureImagePreviewFragment();
        Bundle args = new Bundle();
        args.putString(PATH, path);
        f.setArguments(args);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_image_preview, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        PinchImageView imageView = (PinchImageView) view.findViewById(R.id.preview_image);
        String mpath = getArguments().getString(PATH);
        // An empty path finishes the host activity; the image load below runs either way.
        if (TextUtils.isEmpty(mpath)) {
            activityFinish();
        }
        GlideUtil.getInstance().loadImage(getContext(), imageView, mpath);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activityFinish();
            }
        });

    }

    /**
     * Finishes the host activity only while the fragment is attached; any exception is only
     * printed.
     */
    protected void activityFinish() {
        try {
            if (isDetached()) return;
            if (getActivity() != null) getActivity().finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
