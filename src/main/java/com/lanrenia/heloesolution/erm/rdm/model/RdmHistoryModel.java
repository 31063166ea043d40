/*
 * A plain mutable holder with a getter and setter for each field and no logic, so whatever fills
 * it decides every value; fields left unset keep the Java defaults, 0 for numbers and null for
 * strings.
 */
package com.lanrenia.heloesolution.erm.rdm.model;

/** One redeem of the user, as the redeem history reply gives it (field names are its JSON keys). */
public class RdmHistoryModel {
    /**
     * Named Id with a capital I, while its accessors still follow bean naming as getId and setId.
     */
    private long Id;
    private long userId;
    private long redeemBalance;
    /**
     * Shown as is in tvDate by RdmHistoryAdapter; nothing here parses it, so its format is
     * whatever the reply sends.
     */
    private String redeemDate;
    private int currencyType;
    private String IP;
    private String estimatedDate;
    /**
     * An index into the redeem_status string array in RdmHistoryAdapter; a value outside that
     * array shows no label.
     */
    private int redeemStatus;
    private int paytmStatus;
    private String paytmStatusCode;
    private String paytmStatusMessage;
    private int redeemType;
    /**
     * The value RdmHistoryAdapter shows in tvAmount, printed as a plain decimal int, so 50 shows
     * as "50".
     */
    private int redeemAmount;
    /**
     * An ordinary String field; its getter getHashCode is unrelated to Object.hashCode(), which
     * this class does not override.
     */
    private String hashCode;

    public long getId() {
        return Id;
    }

    public void setId(long Id) {
        this.Id = Id;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getRedeemBalance() {
        return redeemBalance;
    }

    public void setRedeemBalance(long redeemBalance) {
        this.redeemBalance = redeemBalance;
    }

    public String getRedeemDate() {
        return redeemDate;
    }

    public void setRedeemDate(String redeemDate) {
        this.redeemDate = redeemDate;
    }

    public int getCurrencyType() {
        return currencyType;
    }

    public void setCurrencyType(int currencyType) {
        this.currencyType = currencyType;
    }

    public String getIP() {
        return IP;
    }

    public void setIP(String IP) {
        this.IP = IP;
    }

    public String getEstimatedDate() {
        return estimatedDate;
    }

    public void setEstimatedDate(String estimatedDate) {
        this.estimatedDate = estimatedDate;
    }

    public int getRedeemStatus() {
        return redeemStatus;
    }

    public void setRedeemStatus(int redeemStatus) {
        this.redeemStatus = redeemStatus;
    }

    public int getPaytmStatus() {
        return paytmStatus;
    }

    public void setPaytmStatus(int paytmStatus) {
        this.paytmStatus = paytmStatus;
    }

    public String getPaytmStatusCode() {
        return paytmStatusCode;
    }

    public void setPaytmStatusCode(String paytmStatusCode) {
        this.paytmStatusCode = paytmStatusCode;
    }

    public String getPaytmStatusMessage() {
        return paytmStatusMessage;
    }

    public void setPaytmStatusMessage(String paytmStatusMessage) {
        this.paytmStatusMessage = paytmStatusMessage;
    }

    public int getRedeemType() {
        return redeemType;
    }

    public void setRedeemType(int redeemType) {
        this.redeemType = redeemType;
    }

    public int getRedeemAmount() {
        return redeemAmount;
    }

    public void setRedeemAmount(int redeemAmount) {
        this.redeemAmount = redeemAmount;
    }

    public String getHashCode() {
        return hashCode;
    }

    public void setHashCode(String hashCode) {
        this.hashCode = hashCode;
    }
}
