/*
 * Shows a message dialog built from dialog_common. The constructors only store the texts and
 * flags. onCreate, which runs when the dialog is first shown, writes them into the title, message,
 * icon and button views and wires both buttons to the listener field. Each click reads that field
 * at tap time, so it may be set after construction. Neither handler dismisses the dialog, which
 * leaves that to the listener.
 */
package com.app.core.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanrenia.heloesolution.R;

/**
 * The app's message dialog: a title, a message and a positive button; unless it is a single-button
 * dialog, a negative button too. The buttons report to {@link #listener}.
 */
public class CommonDialog extends Dialog {
    public interface ButtonListener {
        void onPositiveButtonClick();

        void onNegativeButtonClick();
    }

    /**
     * When this is null, a tap does nothing and the dialog stays open.
     */
    public ButtonListener listener;
    private final String title;
    private final String message;
    private final String negativeText;
    private final String positiveText;
    private final boolean singleButton;
    private final boolean showIcon;

    public CommonDialog(Context context, String title, String message, String negativeText, String positiveText,
                        boolean singleButton) {
        // The short form is not cancelable and hides the icon, so back presses and outside taps do
        // not close it.
        this(context, title, message, negativeText, positiveText, singleButton, false, false);
    }

    public CommonDialog(Context context, String title, String message, String negativeText, String positiveText,
                        boolean singleButton, boolean cancelable, boolean showIcon) {
        super(context);
        this.title = title;
        this.message = message;
        this.negativeText = negativeText;
        this.positiveText = positiveText;
        this.singleButton = singleButton;
        this.showIcon = showIcon;
        setCancelable(cancelable);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common);
        ((TextView) findViewById(R.id.tvTitle)).setText(title);
        ((TextView) findViewById(R.id.tvMessage)).setText(message);
        ((ImageView) findViewById(R.id.ivIcon)).setVisibility(showIcon ? View.VISIBLE : View.GONE);
        Button positive = findViewById(R.id.btnPositive);
        // A null positive text falls back to the R.string.exit string.
        positive.setText(positiveText != null ? positiveText : getContext().getString(R.string.exit));
        positive.setOnClickListener(v -> {
            if (listener != null) listener.onPositiveButtonClick();
        });
        Button negative = findViewById(R.id.btnNegative);
        // GONE leaves no empty slot in a single-button dialog. A null negativeText shows an empty
        // label, since setText treats null as empty.
        negative.setVisibility(singleButton ? View.GONE : View.VISIBLE);
        negative.setText(negativeText);
        negative.setOnClickListener(v -> {
            if (listener != null) listener.onNegativeButtonClick();
        });
    }
}
