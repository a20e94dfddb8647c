/*
 * Dismisses the shared controller's popup and clears isShowing, the flag BannerShowRunnable also
 * checks.
 */
package com.quasavik.androidapp.ui.managers.toasts;

/** Closes the controller's popup once its duration has passed. */
public class BannerDismissRunnable implements Runnable {
    private final BannerController controller;

    public BannerDismissRunnable(BannerController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        // Once isShowing is false, a repeated run does nothing.
        if (controller.isShowing) {
            controller.popupWindow.dismiss();
            controller.isShowing = false;
        }
    }
}
