/*
 * A Dialog that shows a caller-given message in tvWarning and forwards OK taps to an optional
 * listener; the OK handler does not dismiss the dialog itself, so closing it is left to whoever
 * handles the tap.
 */
package com.lanrenia.heloesolution.erm.others;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.TextView;

import com.lanrenia.heloesolution.R;

/** The warning shown to a blocked user, with one OK button. */
public class Erm_dialog_clkofre_warning extends Dialog {
    public interface OnButtonClick {
        void onOkButtonClick();
    }

    public final Activity activity;
    private final String message;
    private OnButtonClick listener;

    public Erm_dialog_clkofre_warning(Activity activity, String message) {
        super(activity);
        this.activity = activity;
        this.message = message;
    }

    /**
     * Works before or after show(), because the click handler reads listener at tap time, so the
     * latest listener set is the one called.
     */
    public void setListener(OnButtonClick listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.erm_dialog_clkofre_warning);
        ((TextView) findViewById(R.id.tvWarning)).setText(message);
        findViewById(R.id.btnOk).setOnClickListener(v -> {
            // A tap with no listener set does nothing.
            if (listener != null) listener.onOkButtonClick();
        });
    }
}
