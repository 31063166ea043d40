/*
 * Builds a click handler for the given offer dialog whose cancel action closes that same dialog.
 */
package com.lanrenia.heloesolution.erm.home

import com.lanrenia.heloesolution.erm.others.Erm_dialog_ofer

fun ErmHomeScreenDialogOfferListener(dilogOffer: Erm_dialog_ofer) : Erm_dialog_ofer.OnButtonClick = object:
    Erm_dialog_ofer.OnButtonClick {
    override fun onCancelButtonClick() {
        dilogOffer.dismiss()
    }
}
