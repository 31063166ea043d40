package com.lanrenia.heloesolution.erm.rdm.model;

import java.util.List;

/** The redeem history reply: its status, message and the user's redeems. */
public class RdmHistoryBaapModel {
    private boolean status;
    private String message;
    private List<RdmHistoryModel> redeemHistyory;

    public List<RdmHistoryModel> getRedeemHistyory() {
        return redeemHistyory;
    }
}
