/*
 * A Dialog with a fixed layout whose btnCancel tap is forwarded to an optional OnButtonClick
 * listener; the handler does not dismiss the dialog itself.
 */
package com.lanrenia.heloesolution.erm.others;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import com.lanrenia.heloesolution.R;

/** The offer shown when the earn home opens, with a cancel button. */
public class Erm_dialog_ofer extends Dialog {
    public interface OnButtonClick {
        void onCancelButtonClick();
    }

    private OnButtonClick listener;

    public Erm_dialog_ofer(Activity activity) {
        super(activity);
    }

    /**
     * The listener is read when Cancel is tapped, so setting it after show() still takes effect.
     */
    public void setListener(OnButtonClick listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.erm_dialog_ofer);
        findViewById(R.id.btnCancel).setOnClickListener(v -> {
            if (listener != null) listener.onCancelButtonClick();
        });
    }
}
