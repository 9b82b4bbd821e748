package com.draverio.applock.other;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.draverio.applock.R;

/**
 * Tells the user that an update is required; its button closes it.
 */
public class CustomDialog extends Dialog {
    public CustomDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update_info);
        findViewById(R.id.btn_ok).setOnClickListener(view -> dismiss());
    }
}
