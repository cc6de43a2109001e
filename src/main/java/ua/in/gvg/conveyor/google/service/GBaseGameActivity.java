package ua.in.gvg.conveyor.google.service;

import org.anddev.andengine.ui.activity.BaseGameActivity;

/**
 * A game activity with its own GameHelper for the game services.
 */
public abstract class GBaseGameActivity extends BaseGameActivity {
    private final GameHelper mHelper = new GameHelper(this);

    public GameHelper getGameHelper() {
        return mHelper;
    }
}
