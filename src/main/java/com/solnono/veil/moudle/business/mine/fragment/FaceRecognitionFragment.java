/*
 * Fragment that shows face-recognition instructions. When the view is created, it reads the cached
 * PersonalParamsBean stored under "MY_PARAM_INFO" in MMKV and puts that bean's face text into the
 * layout's text view. Its lifecycle overrides only call through to the superclass.
 */
package com.solnono.veil.moudle.business.mine.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.solnono.veil.R;
import com.solnono.veil.db.bean.PersonalParamsBean;
import com.solnono.veil.tools.auxTools.MmkvUtils;

public class FaceRecognitionFragment extends Fragment {

    private View view;

    public FaceRecognitionFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without attaching it, because the fragment manager adds the
        // returned view to the container itself.
        view = inflater.inflate(R.layout.fragment_face, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TextView tvFaceInfo = view.findViewById(R.id.tvFaceInfo);
        // When nothing is cached under this key, the text view keeps whatever text the layout
        // defines.
        PersonalParamsBean personalParamsBean = MmkvUtils.getInstance().getObject("MY_PARAM_INFO", PersonalParamsBean.class);
        if (personalParamsBean != null) {
            tvFaceInfo.setText(personalParamsBean.getFace());
        }

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }



}
