package com.lorvonex.cproject.mode;

/**
 * EventBus event posted by the network layer when the server says the token is no longer valid
 * (the account logged in on another device); MainActivity then opens the login screen.
 */
public class ExitEvent {
    private boolean exit;

    /**
     * OkHttpClientManager posts this with true when a logged-in request gets status 3.
     */
    public ExitEvent(boolean exit) {
        this.exit = exit;
    }

    public boolean isExit() {
        return exit;
    }
}
