package app.shared.core.utils

import com.lanrenia.heloesolution.erm.others.Erm_dialog_clkofre_warning

/** OK on the block warning: closes the dialog, and the app too when closeApp is set. */
class ErmDialogListener(private val closeApp: Boolean, private val dialog: Erm_dialog_clkofre_warning) :
    Erm_dialog_clkofre_warning.OnButtonClick {
    override fun onOkButtonClick() {
        dialog.dismiss()
        if (closeApp) dialog.activity.finishAffinity()
    }
}
