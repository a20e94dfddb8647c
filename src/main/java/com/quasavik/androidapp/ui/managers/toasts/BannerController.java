package com.quasavik.androidapp.ui.managers.toasts;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;

/** Holds the one top banner on screen: its views, popup and timing (see BaseBannerActivity.showBanner). */
public class BannerController {
    public static BannerController instance;

    public static BannerController getInstance() {
        return instance;
    }

    public final String tag = "BannerController";
    public boolean isShowing;
    public PopupWindow popupWindow;
    public View parentView;
    public Activity activity;
    public View view;
    public int duration;
    public int gravity;
    public Integer animationStyle;
}
