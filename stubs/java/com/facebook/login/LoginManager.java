// Stand-in for the Facebook SDK's LoginManager. The served SDK cannot run here: initialising it
// (which logOut needs) makes it call Facebook's servers, which this machine cannot and must not
// reach. No Facebook session exists here, so logging out has nothing to end.
package com.facebook.login;

public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void logOut() {
    }
}
