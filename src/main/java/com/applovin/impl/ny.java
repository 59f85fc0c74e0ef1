package com.applovin.impl;

import android.view.View;

import app.wallpaper.EdgeFragment;

/** The third custom-colour button: opens the colour picker for slot 3. */
public final class ny implements View.OnClickListener {
    public final Object target;
    public final int tag;

    public ny(Object target, int tag) {
        this.target = target;
        this.tag = tag;
    }

    @Override
    public final void onClick(View view) {
        ((EdgeFragment) target).showColorPicker(3);
    }
}
