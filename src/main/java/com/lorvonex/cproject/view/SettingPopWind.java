/*
 * A full-screen popup of reading settings: three switches and a small/medium/large font choice,
 * each backed by a value in SpUtils. The constructor inflates the layout and reads the stored
 * values to set the initial switch states and the font highlight. It then attaches listeners that
 * write every change straight back to SpUtils. Font-size and night-mode changes are also posted as
 * SettingInfo events on the default EventBus. Tapping the view_click area dismisses the popup.
 */
package com.lorvonex.cproject.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lorvonex.cproject.R;
import com.lorvonex.cproject.mode.SettingInfo;
import com.lorvonex.cproject.utils.SpUtils;
import com.suke.widget.SwitchButton;

import org.greenrobot.eventbus.EventBus;

public class SettingPopWind extends PopupWindow implements View.OnClickListener {


    private View conentView;
    private TextView tvSmall, tvMid, tvBig;
    private Context context;

    public SettingPopWind(final Activity context) {

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        conentView = inflater.inflate(R.layout.setting_fragment, null);
        this.context = context;
        setContentView(conentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Being focusable lets the popup take key input, so the back key closes it. With outside
        // touches enabled, a touch outside its bounds also dismisses it.
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        update();
        setBackgroundDrawable(new ColorDrawable(0xB0000000));
        initView(conentView);
        AnimationUtils.loadAnimation(context,
                R.anim.quick_option_close);
        tvSmall = conentView.findViewById(R.id.tv_small);
        tvBig = conentView.findViewById(R.id.tv_big);
        tvMid = conentView.findViewById(R.id.tv_mid);
        switchYejian = conentView.findViewById(R.id.switch_yejian);
        switchZidong = conentView.findViewById(R.id.switch_zidong);
        switchCuoti = conentView.findViewById(R.id.switch_cuoti);
        conentView.findViewById(R.id.view_click).setOnClickListener(this);
        tvSmall.setOnClickListener(this);
        tvBig.setOnClickListener(this);
        tvMid.setOnClickListener(this);
        // Each switch mirrors its stored flag. The state is set here, before the change listeners
        // are attached below, so these initial values are not saved again or posted.
        if (SpUtils.getIsJeep(context)){
            switchZidong.setChecked(true);
        }else{
            switchZidong.setChecked(false);
        }
        if (SpUtils.getSaveCuoti(context)){
            switchCuoti.setChecked(true);
        }else{
            switchCuoti.setChecked(false);
        }
        if (SpUtils.getNightMode(context)){
            switchYejian.setChecked(true);
        }else{
            switchYejian.setChecked(false);
        }
        // A stored size of 1 highlights small, 2 highlights medium, and any other value highlights
        // large. This matches the 1/2/3 values that onClick saves.
        int fontSize=SpUtils.getFontSize(context);
        if (fontSize==1){
            tvSmall.setSelected(true);
        }else if (fontSize==2){
            tvMid.setSelected(true);
        }else{
            tvBig.setSelected(true);
        }
        switchZidong.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                SpUtils.saveIsJeep(isChecked,context);
            }
        });
        switchCuoti.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isSaveCuoti) {
                SpUtils.saveisSaveCuoti(isSaveCuoti,context);
            }
        });
        switchYejian.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isNight) {
                // Posted with the boolean-argument SettingInfo constructor, unlike the font-size
                // events, which pass an int.
                EventBus.getDefault().post(new SettingInfo(true,isNight));
                SpUtils.saveNightMode(isNight,context);
            }
        });

    }

    /**
     * Declared after the constructor but assigned inside it. Java initialises fields before the
     * constructor body runs, so their position here has no effect.
     */
    private SwitchButton switchYejian, switchZidong, switchCuoti;

    /**
     * Sets the highlights by the id of the given view, like onClick, but without saving to SpUtils
     * or posting an event.
     */
    public void initView(View conentView) {
        switch (conentView.getId()) {
            case R.id.view_click:
                this.dismiss();
                break;
            case R.id.tv_small:
                tvSmall.setSelected(true);
                tvMid.setSelected(false);
                tvBig.setSelected(false);
                break;
            case R.id.tv_mid:
                tvSmall.setSelected(false);
                tvMid.setSelected(true);
                tvBig.setSelected(false);
                break;
            case R.id.tv_big:
                tvSmall.setSelected(false);
                tvMid.setSelected(false);
                tvBig.setSelected(true);
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // Each font choice keeps exactly one of the three labels selected, saves its number (1
        // small, 2 medium, 3 large) and posts it. For example, tapping tv_mid stores 2 and posts
        // SettingInfo(true, 2). Switch taps are not routed here; the switches use their own
        // listeners.
        switch (view.getId()) {
            case R.id.view_click:
                this.dismiss();
                break;
            case R.id.tv_small:
                tvSmall.setSelected(true);
                tvMid.setSelected(false);
                tvBig.setSelected(false);
                SpUtils.saveFontSize(1,context);
                EventBus.getDefault().post(new SettingInfo(true,1));
                break;
            case R.id.tv_mid:
                tvSmall.setSelected(false);
                tvMid.setSelected(true);
                tvBig.setSelected(false);
                SpUtils.saveFontSize(2,context);
                EventBus.getDefault().post(new SettingInfo(true,2));
                break;
            case R.id.tv_big:
                tvSmall.setSelected(false);
                tvMid.setSelected(false);
                tvBig.setSelected(true);
                SpUtils.saveFontSize(3,context);
                EventBus.getDefault().post(new SettingInfo(true,3));
                break;

        }
    }
}
