package com.lorvonex.cproject.mode;

/**
 * EventBus event posted after a login or logout; the My tab redraws its header.
 */
public class LoginSuccessInfo {
    private boolean successful;

    /**
     * Immutable: a fresh event is posted for each login or logout.
     */
    public LoginSuccessInfo(boolean successful) {
        this.successful = successful;
    }

    public boolean isSuccessful() {
        return successful;
    }
}
