package com.lorvonex.cproject.mode;

/**
 * Event posted after a question is answered: whether to move on to the next page and whether the
 * answer was right.
 */
public class NextMode {

    private boolean nextMode;
    private boolean right;

    /**
     * Both flags are fixed here; a new event is posted for each answered question.
     */
    public NextMode(boolean nextMode, boolean right) {
        this.nextMode = nextMode;
        this.right = right;
    }

    public boolean isNextMode() {
        return nextMode;
    }

    public boolean isRight() {
        return right;
    }
}
