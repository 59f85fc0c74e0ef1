package com.facebook.login;

import android.view.View;
import android.widget.TextView;

import app.wallpaper.EdgeFragment;
import databinding.SettingsBinding;

/** The colour popup's "Custom" entry: label, custom-colour panel shown, popup dismissed. */
public final class h_2 implements View.OnClickListener {
    public final int tag;
    public final Object target;

    public h_2(int tag, Object target) {
        this.tag = tag;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        EdgeFragment owner = (EdgeFragment) target;
        ((SettingsBinding) owner.getBinding()).layoutColor.tvColor.setText(((TextView) view).getText() + "  ");
        owner.setColorCustomVisible(true);
        owner.popupWindowColor.dismiss();
    }
}
