package com.lanrenia.heloesolution.erm.rdm.model;

import java.util.List;

/** The redeem history reply: the user's redeems (the screen reads its status and message itself). */
public class RdmHistoryBaapModel {
    private List<RdmHistoryModel> redeemHistyory;

    public List<RdmHistoryModel> getRedeemHistyory() {
        return redeemHistyory;
    }
}
