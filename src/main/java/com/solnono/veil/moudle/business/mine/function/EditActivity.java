/*
 * Profile editing screen. onCreate fills the height and weight option lists, binds the views,
 * wires the click handlers and builds three bottom pickers. When a user id is stored, it then
 * requests the profile with code 1006. The pickers and the job screen write their choices into
 * text views, and the save button reads all eight fields back, checks them against the loaded
 * BaseUserBean and sends an edit request with code 1046. Both replies reach onSuccess, which
 * switches on the code: 1006 fills the form and keeps the bean, and 1046 stores the returned user
 * and closes the screen.
 */
package com.solnono.veil.moudle.business.mine.function;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.solnono.veil.R;
import com.solnono.veil.db.bean.BaseUserBean;
import com.solnono.veil.db.bean.EventBusModel;
import com.solnono.veil.global.application.YJApplication;
import com.solnono.veil.global.baseActivity.MyBaseActivity;
import com.solnono.veil.global.logger.YJLog;
import com.solnono.veil.global.sharedpreferences.YJSharedPreferences;
import com.solnono.veil.tools.auxTools.DateUtil;
import com.solnono.veil.tools.auxTools.GsonUtils;
import com.solnono.veil.tools.auxTools.ToastUtils;
import com.solnono.veil.tools.auxTools.YJUtils;
import com.solnono.veil.tools.auxTools.YjInPutFilter;
import com.solnono.veil.tools.net.helper.HttpCallback;
import com.solnono.veil.tools.net.helper.ServerHelper;
import com.solnono.veil.tools.view.auxViews.TimePickerChangeBuilder;
import com.solnono.veil.tools.view.auxViews.TimePickerChangeView;
import com.solnono.veil.tools.view.dialog.TipsDialog;
import com.solnono.veil.tools.view.other.MyImageView;
import com.solnono.veil.tools.view.widget.CommonTitleView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/***
 * 个人资料编辑界面
 *
 */
public class EditActivity extends MyBaseActivity implements HttpCallback {

    /**
     * Serves as the request code for JobActivity and also as the result code that onActivityResult
     * requires before it reads the job.
     */
    private static final int INTENT_JOB_CODE = 1010;
    private Context mContext;
    private CommonTitleView mCommTitle;
    private RelativeLayout ry_sr;
    private TextView tv_shengri;
    private MyImageView iv_zz;
    private RelativeLayout ry_zhiye;
    private TextView tv_zhiye;
    private RelativeLayout ry_sg;
    private TextView tv_sg;
    private MyImageView iv_sg;
    private RelativeLayout ry_tz;
    private TextView tv_tz;
    private MyImageView iv_tz;
    private EditText et_nick_name;
    private EditText et_weixin;
    private EditText et_qq;
    private EditText et_grjs;
    /**
     * Set to true while the birthday picker is open, when the row's arrow shows iv_updown_s
     * instead of iv_updown. The height and weight flags follow the same rule.
     */
    private boolean isBirthdayShown = false;
    //选中日期的String类
    private String dateString = "";
    /**
     * Filled once by initHeightList with 91 labels, "140cm" to "230cm". Picker index n maps
     * straight to entry n.
     */
    private List<String> heightList = new ArrayList<String>();
    private boolean isHeightShown = false;
    /**
     * Holds 91 labels, "30kg" to "120kg", built by initWeightList.
     */
    private List<String> weightList = new ArrayList<String>();
    private boolean isWeightShown = false;
    private OptionsPickerView pvHeight;//身高
    private OptionsPickerView pvWeight;//体重
    private TimePickerChangeView pvBirthdayTime;//生日
    /**
     * Holds the last date confirmed in the birthday picker. It is set even when the date is then
     * rejected.
     */
    private Date curreDate;
    /**
     * Parsed from the 1006 reply and replaced by the 1046 reply. While it is null, the save button
     * skips the unchanged and edit-count checks.
     */
    private BaseUserBean baseUserBean = null;

    private YJSharedPreferences yjp;//存贮本地的用户信息
    /**
     * These eight values are overwritten from the trimmed view text on every save press, and they
     * are exactly what the edit request sends.
     */
    private String nickName = "";//用户填写的昵称
    private String shengri = "";//用户填写的生日日期
    private String weixin = "";//用户填写的微信
    private String qq = "";//用户填写的qq
    private String zhiye = "";//用户填写的职业
    private String height = "";//用户填写的身高
    private String weight = "";//用户填写的体重
    private String jieshao = "";//用户填写的介绍
    /**
     * Read from the "flag" intent extra. When it is null or empty, confirming the reward tip after
     * a save also opens WalletActivity.
     */
    private String flag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        interceptTouch = true;
        setContentView(R.layout.activity_bj);

        flag = getIntent().getStringExtra("flag");

        // The option lists are filled before the pickers are built and before any click can attach
        // them.
        initHeightList();
        initWeightList();
        initView();
        listener();

        //生日选择
        initTimePicker();

        //身高选择
        initHeightPicker();

        //体重选择
        initWeightPicker();

        //默认隐藏软键盘
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        YJApplication.getInstance().addActivity(this);

        // As in the save checks, a true isBlankOrNull is treated as empty here. The profile is
        // therefore loaded only when a stored user id exists, and the 1006 reply fills the form.
        if (!YJUtils.isBlankOrNull(yjp.getUserId())) {
            // When validateInternet returns false, no request is sent and the form keeps its
            // layout defaults. The reply to autoLogin arrives in onSuccess under code 1006.
            if (validateInternet()) {
                autoLogin(yjp.getLon(),
                        yjp.getLat(),
                        yjp.getAddress(),
                        yjp.getNetIp(),
                        YJUtils.getUUid(),
                        yjp.getProvince(),
                        yjp.getCity(), 1006);

            }
        }

    }

    private void initView() {

        // yjp must be created here, because onCreate reads the stored user id from it right after
        // initView returns.
        yjp = new YJSharedPreferences(mContext);

        mCommTitle = (CommonTitleView) findViewById(R.id.mCommTitle);

        ry_sr = (RelativeLayout) findViewById(R.id.ry_sr);
        tv_shengri = (TextView) findViewById(R.id.tv_shengri);
        iv_zz = (MyImageView) findViewById(R.id.iv_zz);

        ry_zhiye = (RelativeLayout) findViewById(R.id.ry_zhiye);
        tv_zhiye = (TextView) findViewById(R.id.tv_zhiye);

        ry_sg = (RelativeLayout) findViewById(R.id.ry_sg);
        tv_sg = (TextView) findViewById(R.id.tv_sg);
        iv_sg = (MyImageView) findViewById(R.id.iv_sg);

        ry_tz = (RelativeLayout) findViewById(R.id.ry_tz);
        tv_tz = (TextView) findViewById(R.id.tv_tz);
        iv_tz = (MyImageView) findViewById(R.id.iv_tz);

        et_nick_name = (EditText) findViewById(R.id.et_nick_name);
        et_weixin = (EditText) findViewById(R.id.et_weixin);
        et_qq = (EditText) findViewById(R.id.et_qq);
        et_grjs = (EditText) findViewById(R.id.et_grjs);
    }

    private void listener() {
        // Each nickname edit passes YjInPutFilter first and then a cap of 8 characters.
        et_nick_name.setFilters(new InputFilter[]{new YjInPutFilter(), new InputFilter.LengthFilter(8)});

        //点击弹出生日选择界面
        ry_sr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The arrow switches to its open icon here, and the picker's select, cancel and
                // dismiss handlers switch it back.
                if (!isBirthdayShown) {
                    isBirthdayShown = true;
                    iv_zz.setImageResource(R.mipmap.iv_updown_s);
                }

                // The birthday wheels keep their last position between openings, unlike height and
                // weight, which are reset on every open.
                pvBirthdayTime.show();
            }
        });

        //点击弹出职业选择界面
        ry_zhiye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chosen job comes back through onActivityResult.
                Intent intent = new Intent(mContext, JobActivity.class);
                startActivityForResult(intent, INTENT_JOB_CODE);
            }
        });

        //点击弹出身高选择界面
        ry_sg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isHeightShown) {
                    isHeightShown = true;
                    iv_sg.setImageResource(R.mipmap.iv_updown_s);
                }
                // The list is reattached on every open and the wheel is reset to index 18, which
                // is "158cm" (140 + 18). A previous choice is therefore not preselected.
                pvHeight.setPicker(heightList, null, null);
                pvHeight.setSelectOptions(18);
                pvHeight.show();
            }
        });

        //点击弹出体重选择界面
        ry_tz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isWeightShown) {
                    isWeightShown = true;
                    iv_tz.setImageResource(R.mipmap.iv_updown_s);
                }
                // Index 18 of weightList is "48kg" (30 + 18).
                pvWeight.setPicker(weightList, null, null);
                pvWeight.setSelectOptions(18);
                pvWeight.show();
            }
        });

        //返回
        mCommTitle.setBtnLeftOnclickListener(view -> {
            // A broadcast with a fixed action is sent before closing. onBackPressed sends the same
            // one, so both exits notify any receiver registered for that action.
            Intent intent = new Intent();
            intent.setAction("com.yunjin.panduola.updata.photo");
            mContext.sendBroadcast(intent);
            finish();
        });

        //保存
        mCommTitle.setBtnRightOnclickListener(view -> {
            // The text views hold what the pickers and the job screen chose, and the edit texts
            // hold what was typed. All eight are trimmed before they are checked and compared.
            nickName = et_nick_name.getText().toString().trim();
            shengri = tv_shengri.getText().toString().trim();
            weixin = et_weixin.getText().toString().trim();
            qq = et_qq.getText().toString().trim();
            zhiye = tv_zhiye.getText().toString().trim();
            height = tv_sg.getText().toString().trim();
            weight = tv_tz.getText().toString().trim();
            jieshao = et_grjs.getText().toString().trim();

            //判断昵称是否为空
            if (YJUtils.isBlankOrNull(nickName)) {
                Toast.makeText(mContext, "用户昵称不能为空", Toast.LENGTH_SHORT).show();
                return;

                //判断生日是否为空
            } else if (YJUtils.isBlankOrNull(shengri)) {
                Toast.makeText(mContext, "生日不能为空", Toast.LENGTH_SHORT).show();
                return;
            }
            // With no loaded profile (no stored user id, or no 1006 reply yet), both checks are
            // skipped and the edit goes straight to the request.
            if (baseUserBean != null){
                // The save is refused as unchanged only when all eight values match the loaded
                // profile. A single differing field lets it continue.
                if (nickName.equals(baseUserBean.getNickName())
                        && shengri.equals(baseUserBean.getBirthday())
                        && weixin.equals(baseUserBean.getWeChat())
                        && qq.equals(baseUserBean.getQq())
                        && zhiye.equals(baseUserBean.getJob())
                        && height.equals(baseUserBean.getHeight())
                        && weight.equals(baseUserBean.getWeight())
                        && jieshao.equals(baseUserBean.getIntroduce())) {
                    ToastUtils.showShort("资料无更新");
                    return;
                }
                // An edit count of exactly 0 blocks the save, and any other value lets it through.
                if (baseUserBean.getEditorNumber() == 0) {
                    ToastUtils.showShort("本月可修改次数已达上限");
                    return;
                }
            }
            if (validateInternet()) {
                // The reply to this request is handled in onSuccess under code 1046.
                editInfomation(nickName, shengri, weixin, qq, zhiye, height, weight, jieshao, 1046);
            }
        });

    }

    /**
     * 初始化生日选择
     */
    private void initTimePicker() {
        pvBirthdayTime = new TimePickerChangeBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                curreDate = date;

                // The picked day, formatted as yyyy-MM-dd, is compared with
                // DateUtil.getbeforeYearTime(18) in that same format. A result of 2 or more is
                // accepted and written to tv_shengri. A lower result keeps the picker open and
                // shows the noiseTip string.
                int compare = DateUtil.timeCompare(getTime(date), DateUtil.getbeforeYearTime(18), "yyyy-MM-dd");
                if (compare >= 2) {

                    pvBirthdayTime.dismiss();
                    dateString = getTime(date);//选中的日期
                    if (isBirthdayShown) {
                        isBirthdayShown = false;
                        iv_zz.setImageResource(R.mipmap.iv_updown);
                    }

                    // getTime always returns formatted text for a real date, so this check only
                    // guards against a blank result.
                    if (!YJUtils.isBlankOrNull(dateString)) {
                        tv_shengri.setText(dateString);
                    }

                } else {
                    ToastUtils.show(getResources().getString(R.string.noiseTip), Toast.LENGTH_LONG);
                }
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
                // The confirm handler's comparison is repeated while the wheels scroll. The title
                // shows norulteTip for a date that confirm would reject and is cleared otherwise,
                // so the user is warned before pressing confirm.
                int compare = DateUtil.timeCompare(getTime(date), DateUtil.getbeforeYearTime(18), "yyyy-MM-dd");
                if (compare < 2) {
                    pvBirthdayTime.setTitleText(getResources().getString(R.string.norulteTip));
                } else {
                    pvBirthdayTime.setTitleText("");
                }
            }
        }).setTitleSize(16)
                .setTitleColor(getResources().getColor(R.color.color_d7d7d7))
                .setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(false)
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Cancel resets only the flag and the arrow, and the birthday text keeps
                        // its previous value.
                        isBirthdayShown = false;
                        iv_zz.setImageResource(R.mipmap.iv_updown);
                    }
                })
                .build();

        // Every way of closing resets the flag and the arrow, so the open icon cannot stay after
        // the picker disappears.
        pvBirthdayTime.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {

                isBirthdayShown = false;
                iv_zz.setImageResource(R.mipmap.iv_updown);

            }
        });

        // This block applies only when the picker has a dialog. It pins the content full-width to
        // the bottom with no side margins, gives it a slide animation and lightly dims the screen
        // behind.
        Dialog mDialog = pvBirthdayTime.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvBirthdayTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.1f);
            }
        }
    }

    /**
     * 初始化身高选择
     */
    private void initHeightPicker() {
        pvHeight = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {//返回的分别是三个级别的选中位置
                //点击确定，获取身高
                if (isHeightShown) {
                    isHeightShown = false;
                    iv_sg.setImageResource(R.mipmap.iv_updown);
                }
                // options1 indexes heightList. The other two levels are unused because setPicker
                // passes null for them.
                if (!YJUtils.isBlankOrNull(heightList.get(options1))) {
                    tv_sg.setText(heightList.get(options1));
                }
            }
        }).isDialog(false)
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        isHeightShown = false;
                        iv_sg.setImageResource(R.mipmap.iv_updown);
                    }
                })
                .build();

        pvHeight.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {

                isHeightShown = false;
                iv_sg.setImageResource(R.mipmap.iv_updown);

            }
        });

        // The height picker gets the same bottom-dialog styling as the birthday picker.
        Dialog mDialog = pvHeight.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvHeight.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.1f);
            }
        }

    }

    /**
     * 初始化体重选择
     */
    private void initWeightPicker() {
        pvWeight = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {//返回的分别是三个级别的选中位置
                //点击确定，获取体重
                if (isWeightShown) {
                    isWeightShown = false;
                    iv_tz.setImageResource(R.mipmap.iv_updown);
                }
                // options1 indexes weightList, for example 0 gives "30kg".
                if (!YJUtils.isBlankOrNull(weightList.get(options1))) {
                    tv_tz.setText(weightList.get(options1));
                }
            }
        }).isDialog(false)
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        isWeightShown = false;
                        iv_tz.setImageResource(R.mipmap.iv_updown);
                    }
                })
                .build();

        pvWeight.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {

                isWeightShown = false;
                iv_tz.setImageResource(R.mipmap.iv_updown);

            }
        });

        Dialog mDialog = pvWeight.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvWeight.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.1f);
            }
        }
    }

    /**
     * 将生日dete格式的转换为String
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        // A new formatter is built on every call. Its zero-padded yyyy-MM-dd output is both the
        // birthday text and the form used in the picker checks and in the 1006 parse.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /***
     * onActivityResult 返回结果
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param data        返回的数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // The job is updated only for the job request, and only when JobActivity finishes with
        // result code 1010. Any other result leaves the job text unchanged.
        if (requestCode == INTENT_JOB_CODE) {

            if (resultCode == INTENT_JOB_CODE) {
                String result = data.getStringExtra("result");
                tv_zhiye.setText(result);
            }
        }
    }

    /**
     * 初始化身高list数据
     */
    private void initHeightList() {
        // i runs from 140 to 230 inclusive, which gives 91 entries, and index n holds (140 + n) +
        // "cm".
        for (int i = 140; i < 231; i++) {
            heightList.add(i + "cm");
        }
    }

    /**
     * 初始化体重list数据
     */
    private void initWeightList() {
        // i runs from 30 to 120 inclusive, which gives 91 entries, and index n holds (30 + n) +
        // "kg".
        for (int i = 30; i < 121; i++) {
            weightList.add(i + "kg");
        }
    }

    /***
     * 自动登录(服务器请求)
     */
    private void autoLogin(String lon, String lat, String address, String netIp, String deviceId, String province, String city, int requestCode) {
        // A new ServerHelper is built for each request, with this activity as the HttpCallback, so
        // the reply reaches onSuccess tagged with requestCode.
        ServerHelper serverHelper = new ServerHelper(getApplicationContext(), this);
        serverHelper.autoLogin(lon, lat, address, netIp, deviceId, province, city, requestCode);
    }

    /**
     * 编辑个人信息(服务器请求)
     */
    private void editInfomation(String NickName, String birthday, String weChat, String qq, String job, String height, String weight, String introduce, int requestCode) {
        // This works the same way as autoLogin. Here the code is 1046, so the reply reaches the
        // save branch of onSuccess.
        ServerHelper serverHelper = new ServerHelper(getApplicationContext(), this);
        serverHelper.editInfomation(NickName, birthday, weChat, qq, job, height, weight, introduce, requestCode);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onSuccess(String data, int requestCode) {

        // onSuccess dispatches on the code that was passed with the request and ignores all other
        // codes.
        switch (requestCode) {
            case 1006: {
                YJLog.i_lang("info", "data_pay==========" + data);
                // The raw reply is stored before it is parsed, and the parsed bean is what later
                // save presses compare against.
                yjp.saveUserBasicData(data);
                baseUserBean = GsonUtils.getInstance().fromJson(data, BaseUserBean.class);
                // Each field is copied into its view only when it is not blank, so blank server
                // values leave the layout defaults in place.
                if (!YJUtils.isBlankOrNull(baseUserBean.getNickName())) {
                    et_nick_name.setText(baseUserBean.getNickName());
                    et_nick_name.setSelection(et_nick_name.getText().toString().length());//光标移动到最后
                }
                if (!YJUtils.isBlankOrNull(baseUserBean.getBirthday())) {
                    tv_shengri.setText(baseUserBean.getBirthday());
                    // The parse below only moves the wheels to the stored birthday. If the text
                    // does not parse, the exception is printed and the wheels stay where they
                    // were, but tv_shengri still shows the text.
                    if (pvBirthdayTime != null) {
                        Calendar calendar = Calendar.getInstance();
                        try {
                            Date date1 = new SimpleDateFormat("yyyy-MM-dd").parse(baseUserBean.getBirthday());
                            calendar.setTime(date1);
                            pvBirthdayTime.setDate(calendar);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                if (!YJUtils.isBlankOrNull(baseUserBean.getWeChat())) {
                    et_weixin.setText(baseUserBean.getWeChat());
                }
                if (!YJUtils.isBlankOrNull(baseUserBean.getQq())) {
                    et_qq.setText(baseUserBean.getQq());
                }
                if (!YJUtils.isBlankOrNull(baseUserBean.getJob())) {
                    tv_zhiye.setText(baseUserBean.getJob());
                }
                if (!YJUtils.isBlankOrNull(baseUserBean.getHeight())) {
                    tv_sg.setText(baseUserBean.getHeight());
                }
                if (!YJUtils.isBlankOrNull(baseUserBean.getWeight())) {
                    tv_tz.setText(baseUserBean.getWeight());
                }
                if (!YJUtils.isBlankOrNull(baseUserBean.getIntroduce())) {
                    et_grjs.setText(baseUserBean.getIntroduce());
                }
                break;
            }
            case 1046:{
                YJLog.i_lang("info", "data_pay2==========" + data);
                try {
                    // Parsing, storing, the toast and the closing steps share one try. Any
                    // exception shows the raw reply as a toast and leaves the screen open.
                    baseUserBean  = GsonUtils.getInstance().fromJson(data, BaseUserBean.class);
                    yjp.saveUserBasicData(data);
                    // The reply replaces the stored user data and also the separate token, sex, id
                    // and photo id entries, each saved as a string.
                    yjp.saveUserToken(baseUserBean.getToken());
                    yjp.saveUserSex(String.valueOf(baseUserBean.getSex()));
                    yjp.saveUserId(String.valueOf(baseUserBean.getId()));
                    yjp.saveUserPhotoId(String.valueOf(baseUserBean.getPhotoId()));
                    Toast.makeText(mContext, "提交成功", Toast.LENGTH_SHORT).show();
                    // Posts an EventBusModel carrying 1228 to subscribers of the default bus after
                    // the profile is stored.
                    EventBus.getDefault().post(new EventBusModel(null, 1228, null));
                    // When isTip equals 1, the screen closes only once the tip dialog is
                    // confirmed. Any other value closes it at once.
                    if (baseUserBean.getIsTip() == 1) {
                        TipsDialog.newInstance("您有新的奖励待领取")
                                .setOnTipsConfirmListener(() -> {
                                    // TextUtils.isEmpty is true for both null and empty, so a
                                    // screen started without the flag extra opens WalletActivity
                                    // first.
                                    if (TextUtils.isEmpty(flag)) {
                                        startActivity(new Intent(mContext, WalletActivity.class));
                                    }
                                    finish();
                                }).show(getSupportFragmentManager(), TipsDialog.class.getName());
                    } else {
                        finish();
                    }
                }catch (Exception e){
                    ToastUtils.showShort(data);
                }
                break;
            }
            default:break;

        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // This sends the same fixed-action broadcast as the title's back button, after the base
        // class has handled the back press.
        Intent intent = new Intent();
        intent.setAction("com.yunjin.panduola.updata.photo");
        mContext.sendBroadcast(intent);
        finish();
    }

}
