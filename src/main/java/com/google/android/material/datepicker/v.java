package com.google.android.material.datepicker;

import android.view.View;

import androidx.core.view.GravityCompat;

import app.convert.AppActivity;

/**
 * One of the app's lambdas that R8 merged into a class of this name. Kind 8 is the main toolbar's
 * navigation button: it opens the drawer.
 */
public final class v implements View.OnClickListener {
    public final AppActivity activity;
    public final int kind;

    public v(AppActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (this.kind != 8) {
            throw new IllegalStateException("No body for kind " + this.kind);
        }
        this.activity.binding.root.openDrawer(GravityCompat.START);
    }
}
