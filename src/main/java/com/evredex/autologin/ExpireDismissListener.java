/*
 * Sets the activity's background alpha back to 1f each time the popup closes, whether through the
 * confirm button or any other route.
 */
package com.evredex.autologin;

import android.widget.PopupWindow;

class ExpireDismissListener implements PopupWindow.OnDismissListener {
    private final StartGameActivity activity;

    ExpireDismissListener(StartGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.setBackgroundAlpha(1f);
    }
}
