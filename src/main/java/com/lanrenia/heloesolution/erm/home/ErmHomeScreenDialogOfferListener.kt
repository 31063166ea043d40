package com.lanrenia.heloesolution.erm.home

import com.lanrenia.heloesolution.erm.others.Erm_dialog_ofer

//listener for the offer dialog's cancel button
fun ErmHomeScreenDialogOfferListener(dilogOffer: Erm_dialog_ofer) : Erm_dialog_ofer.OnButtonClick = object:
    Erm_dialog_ofer.OnButtonClick {
    // Cancel only dismisses the dialog and takes no further action.
    override fun onCancelButtonClick() {
        dilogOffer.dismiss()
    }
}
