/*
 * Shows a swipeable full-screen preview of gallery media and lets the user toggle which items are
 * selected, reporting each change back through EventBus. onCreate reads the selected list, start
 * position, earlier selection count and source list from the intent, or from ImagesObservable when
 * it is not a bottom preview. initViewPageAdapterData then binds the pager and syncs the title,
 * the OK button and the check mark. Each check-mark tap runs checked, which edits selectImages and
 * calls onSelectNumChange(true) to post the list with code 1001, while the OK button posts a copy
 * with code 1002 and closes the screen.
 */
package com.solnono.veil.global.gallery;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.solnono.veil.R;
import com.solnono.veil.db.bean.EventBusModel;
import com.solnono.veil.global.gallery.adapter.SimpleFragmentAdapter;
import com.solnono.veil.global.gallery.entity.LocalMedia;
import com.solnono.veil.global.gallery.tool.ImagesObservable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 图片预览
 */

public class PicturePreviewActivity extends AppCompatActivity implements View.OnClickListener {

    ImageView img_preview_left_back;
    TextView tv_preview_title, tvOk;
    ViewPager previewViewPager;
    ImageView tvCheck;
    private int position;
    private ArrayList<LocalMedia> selectImages;
    private ArrayList<LocalMedia> images;
    private SimpleFragmentAdapter adapter;
    // 原始选择的数量
    private int inSize;
    /**
     * Last flag given to onSelectNumChange; it is only true after a user toggle, so the initial
     * setup posts no event.
     */
    private boolean refresh;
    /**
     * Total selection limit; the room shown and enforced on this screen is MAX_NUM - inSize, since
     * inSize items were chosen before it opened.
     */
    private int MAX_NUM;
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_preview);
        initView();
        selectImages = getIntent().getParcelableArrayListExtra("previewSelectList");
        position = getIntent().getIntExtra("position", 0);
        inSize = getIntent().getIntExtra("select_size", 0);
        type = getIntent().getIntExtra("SELECT_TYPE", 0);

        boolean is_img_video_mixture = getIntent().getBooleanExtra("is_img_video_mixture", false);
        MAX_NUM = 9;
        if (is_img_video_mixture) {
            MAX_NUM = 9;
        }
        boolean is_bottom_preview = getIntent().getBooleanExtra("bottom_preview", false);
        if (is_bottom_preview) {
            // A bottom preview pages through the list passed in the intent; otherwise the shared
            // list held by ImagesObservable is used.
            images = getIntent().getParcelableArrayListExtra("previewList");
        } else {
            images = ImagesObservable.getInstance().readLocalMedias();
        }
        // Null intent extras become empty lists so later size() calls and loops need no null
        // checks.
        if (images == null) {
            images = new ArrayList<>();
        }
        if (selectImages == null) {
            selectImages = new ArrayList<>();
        }
        initViewPageAdapterData();
        // The listener is added after the adapter is set up, so the starting page is handled by
        // initViewPageAdapterData instead.
        previewViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                super.onPageSelected(i);
                // The title is 1-based: page index 0 of 5 items shows 1 and 5.
                tv_preview_title.setText(getString(R.string.select_potion, i + 1, images.size()));
                onImageChecked(i);
            }
        });
    }

    private void initViewPageAdapterData() {
        tv_preview_title.setText(getString(R.string.select_potion, position + 1, images.size()));
        adapter = new SimpleFragmentAdapter(getSupportFragmentManager(), images);
        previewViewPager.setAdapter(adapter);
        previewViewPager.setCurrentItem(position);
        // Passing false keeps setup from posting a selection event before the user has changed
        // anything.
        onSelectNumChange(false);
        onImageChecked(position);
    }

    /**
     * 更新当前图片的选中状态
     */
    public void onImageChecked(int position) {
        if (images == null) {
            return;
        }
        // An out-of-range index, such as any index on an empty list, leaves the check mark
        // unchanged.
        if (position >= 0 && position < images.size()) {
            LocalMedia image = images.get(position);
            tvCheck.setSelected(isSelected(image));
        }
    }

    /**
     * 判断选择的图片是否存在
     */
    public boolean isSelected(LocalMedia image) {
        // Items match by path rather than by object, so a copy that arrived through the intent
        // still counts as selected.
        for (LocalMedia media : selectImages) {
            if (media.getPath().equals(image.getPath())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 统计选择图片的数量
     */
    public void onSelectNumChange(boolean isRefresh) {
        this.refresh = isRefresh;
        if (selectImages.isEmpty()) {
            tvOk.setEnabled(false);
        } else {
            tvOk.setEnabled(true);
        }
        // Shows the selected count against the remaining room, for example 2 selected with inSize
        // 3 gives the arguments 2 and 6.
        tvOk.setText(getString(R.string.select_wancheng, selectImages.size(), MAX_NUM - inSize));
        updateSelector(refresh);
    }

    private void updateSelector(boolean refresh) {
        if (refresh) {
            EventBusModel eventBusModel = new EventBusModel(GalleryActivity.class, 1001, selectImages);
            EventBus.getDefault().post(eventBusModel);
        }
    }

    private void initView() {
        img_preview_left_back = findViewById(R.id.img_preview_left_back);
        tv_preview_title = findViewById(R.id.tv_preview_title);
        tvOk = findViewById(R.id.tv_preview_ok);
        previewViewPager = findViewById(R.id.preview_pager);
        tvCheck = findViewById(R.id.tv_preview_check);

        tvOk.setOnClickListener(this);
        tvCheck.setOnClickListener(this);
        img_preview_left_back.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.img_preview_left_back:
                finish();
                break;
            case R.id.tv_preview_ok:
                onResult(selectImages);
                break;
            case R.id.tv_preview_check:
                LocalMedia image = images.get(previewViewPager.getCurrentItem());
                if (image == null) {
                    return;
                }
                checked(image);
                break;
        }
    }

    private void onResult(List<LocalMedia> images) {
        // Posts a separate list, so the receiver does not hold selectImages itself.
        List<LocalMedia> mediaList = new ArrayList<>();
        for (LocalMedia localMedia : images) {
            mediaList.add(localMedia);
        }
        EventBusModel eventBusModel = new EventBusModel(GalleryActivity.class, 1002, mediaList);
        EventBus.getDefault().post(eventBusModel);
        finish();
    }

    private void checked(LocalMedia image) {
        int i;
        // The check mark is flipped first and i records the intent: 1 to select, 0 to deselect.
        if (!tvCheck.isSelected()) {
            i = 1;
            tvCheck.setSelected(true);
        } else {
            i = 0;
            tvCheck.setSelected(false);
        }
        // 超过图片最大选择数量时处理
        if (selectImages.size() >= MAX_NUM - inSize) {
            if (i == 1) {
                Toast.makeText(this, getString(R.string.message_max_num, MAX_NUM - inSize), Toast.LENGTH_LONG).show();
                tvCheck.setSelected(false);
                return;
            }
        }
        if (i == 0) {
            // 取消选中，从已选列表中移除这张图片
            for (LocalMedia media : selectImages) {
                if (image.getPath().equals(media.getPath())) {
                    // The loop breaks right after removing, so iteration stops as soon as the list
                    // is modified.
                    selectImages.remove(media);
                    subSelectPosition();
                    break;
                }
            }
        } else {
            // The number is the new size, so items carry their 1-based pick order.
            selectImages.add(image);
            image.setNum(selectImages.size());
        }

        onSelectNumChange(true);

    }


    /**
     * 刷新选择顺序
     */
    private void subSelectPosition() {
        // Renumbers after a removal: picks a=1, b=2, c=3 with b removed become a=1, c=2.
        for (int index = 0, len = selectImages.size(); index < len; index++) {
            LocalMedia media = selectImages.get(index);
            media.setNum(index + 1);
        }
    }

}
