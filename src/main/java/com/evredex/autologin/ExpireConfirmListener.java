/*
 * Click handler that only dismisses the expiry popup; dismissing it also fires any
 * OnDismissListener set on the popup, such as ExpireDismissListener.
 */
package com.evredex.autologin;

import android.view.View;
import android.widget.PopupWindow;

class ExpireConfirmListener implements View.OnClickListener {
    private final PopupWindow popupWindow;

    ExpireConfirmListener(StartGameActivity activity, PopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View v) {
        popupWindow.dismiss();
    }
}
