/*
 * Hands out drawable resource ids for the earn screens' images, with one getter per image slot.
 * Every getter returns a constant, so the class keeps no state and any instance gives the same
 * answers. The id is the same for every locale; Android picks the actual file for it from the
 * current configuration when the image is loaded. An id can be applied with
 * ImageBinder.bind(imageView, id).
 */
package com.lanrenia.heloesolution.erm.common;

import com.lanrenia.heloesolution.R;

/** The earn part's pictures, for the app's language. */
public class LanguageCommon {
    /**
     * Shares its name with the ernAtHome view of ActivityWeeklyOfersBinding; getDailyRs and
     * getErnWekOfer likewise match dailyRs and ernWekOfer there.
     */
    public int getErnAtHome() {
        return R.drawable.erm_ern_at_home;
    }

    public int getDailyRs() {
        return R.drawable.erm_daily_rs;
    }

    public int getErnWekOfer() {
        return R.drawable.erm_ern_wek_ofer;
    }

    public int getErmWeeklyOfferSignUpBns() {
        return R.drawable.erm_weekly_offer_sign_up_bns;
    }

    public int getErmWeeklyOfferInviteBns() {
        return R.drawable.erm_weekly_offer_invite_bns;
    }

    public int getErmWeeklyOfferAffilateBns() {
        return R.drawable.erm_weekly_offer_affilate_bns;
    }

    /**
     * Shares its name with the sgnOferText view of SignUpBnsBinding.
     */
    public int getSgnOferText() {
        return R.drawable.erm_sgn_ofer_text;
    }

    /**
     * This getter and the next seven share names with the image fields of InviteBonusBinding; for
     * example, getErnGroupOne matches ivGroupOne.
     */
    public int getErnInviteFriend() {
        return R.drawable.erm_invite_friend;
    }

    public int getErnInviteNow() {
        return R.drawable.erm_invite_now;
    }

    public int getErnWeeklyOffer() {
        return R.drawable.erm_weekly_offer;
    }

    public int getErnErnCash() {
        return R.drawable.erm_ern_cash;
    }

    public int getErnGroupOne() {
        return R.drawable.erm_group_one;
    }

    public int getErnGroupTwo() {
        return R.drawable.erm_group_two;
    }

    public int getErnHelloUserCounter() {
        return R.drawable.erm_hello_user_counter;
    }

    public int getErnDiamondWillBe() {
        return R.drawable.erm_diamond_will_be;
    }

    public int getIvrdm() {
        return R.drawable.erm_ivrdm;
    }

    public int getIvTotalDiamondEarn() {
        return R.drawable.erm_total_diamond_earn;
    }

    public int getIvDiamondMsg() {
        return R.drawable.erm_diamond_msg;
    }

    public int getTvHistory() {
        return R.drawable.erm_tv_history;
    }

    public int getIvPaytmWithdraw() {
        return R.drawable.erm_paytm_withdraw;
    }

    public int getErmAmount() {
        return R.drawable.erm_amount;
    }

    /**
     * A second diamond-message image next to getIvDiamondMsg. Nothing here chooses between the
     * two, so the caller decides which one to show.
     */
    public int getIvDiamondMsgUS() {
        return R.drawable.erm_diamond_msg_us;
    }

    public int getIvTherWithdraw() {
        return R.drawable.erm_ther_withdraw;
    }

    public int getErmWithdrawHistory() {
        return R.drawable.erm_withdraw_history;
    }

    public int getErmCreteRuls() {
        return R.drawable.erm_crete_ruls;
    }

    public int getErmUploadRuls() {
        return R.drawable.erm_upload_ruls;
    }
}
