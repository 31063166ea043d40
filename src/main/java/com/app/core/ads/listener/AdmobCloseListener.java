package com.app.core.ads.listener;

/** Called once an ad is closed (or none was shown), so the action behind it can go on. */
public interface AdmobCloseListener {
    void setAdmobCloseEvent();
}
