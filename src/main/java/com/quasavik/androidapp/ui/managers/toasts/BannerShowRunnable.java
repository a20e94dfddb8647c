package com.quasavik.androidapp.ui.managers.toasts;

/** Shows the controller's popup over its parent view, at the controller's gravity. */
public class BannerShowRunnable implements Runnable {
    private final BannerController controller;

    public BannerShowRunnable(BannerController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        if (controller.isShowing && controller.parentView.isAttachedToWindow()) {
            controller.popupWindow.showAtLocation(controller.parentView, controller.gravity, 0, 0);
        }
    }
}
