/*
 * Resets the game's static state and launches it through GameDriver, then turns widget and card
 * positions into pixel taps on the driver's surface. Tests call launch first and play before
 * touching cards. Each tap is followed by one frame, and until advances frames one at a time until
 * its condition holds.
 */
package com.pelvemex.memory;

import static org.junit.Assert.assertTrue;

import com.pelvemex.memory.device.GameDriver;
import java.util.Random;
import java.util.function.BooleanSupplier;

/** Launches the game afresh and taps its widgets and cards where they are drawn. */
final class Games {
    /** Robolectric keeps static state between tests: the game starts again as a new process would. */
    static GameDriver launch() {
        GameController.currentScreen = GameController.settingsScreen;
        GameController.previousScreen = null;
        GameController.board = null;
        GameController.startingPlayer = -1;
        GameController.playerCount = 0;
        GameController.currentPlayer = 0;
        GameController.loading = true;
        // A fixed seed gives the same random sequence on every launch.
        GameController.random = new Random(7);
        Renderer.viewportWidth = -1;
        AudioPlayer.release();
        BoardScene.resize(-1, 0, 0);
        return GameDriver.launch();
    }

    /** Sets the players (as the settings widgets cycle them) and taps Play. */
    static void play(GameDriver game, int difficulty, int first, int second) throws Exception {
        GameController.difficulty = difficulty;
        GameController.firstPlayerMode = first;
        GameController.secondPlayerMode = second;
        tap(game, "playButton");
        until(game, () -> GameController.currentScreen == GameController.firstCardScreen);
    }

    static ClickArea widget(String name) throws Exception {
        java.lang.reflect.Field field = BoardScene.class.getDeclaredField(name);
        field.setAccessible(true);
        // get(null) reads a static field, and a name BoardScene does not declare throws
        // NoSuchFieldException.
        return (ClickArea) field.get(null);
    }

    static void tap(GameDriver game, String name) throws Exception {
        ClickArea area = widget(name);
        // Maps the widget's centre to pixels: x is (left+right+2)/4 of the width, and y is flipped
        // as (2-top-bottom)/4 of the height. For example, left -0.5 and right 0.5 give x 540 at
        // width 1080.
        game.tap((area.left + area.right + 2) / 4 * Renderer.viewportWidth, (2 - area.top - area.bottom) / 4 * Renderer.viewportHeight);
        game.frames(1);
    }

    static void tapCard(GameDriver game, int i) {
        Card card = GameController.board.cards[i];
        // Card x maps as (x+2)/4 of the width, so x 0 gives 540 on a 1080-pixel surface.
        game.tap((card.x + 2) / 4 * Renderer.viewportWidth, (1 - (card.y + 2 * BoardScene.cardSize) / (4 * Renderer.aspectRatio)) * Renderer.viewportHeight);
        game.frames(1);
    }

    /** The other card in play with card i's value, or with another value. */
    static int partner(int i, boolean sameValue) {
        Card[] cards = GameController.board.cards;
        // Returns the first qualifying card in index order, or -1 when no other active card
        // qualifies.
        for (int j = 0; j < cards.length; j++)
            if (j != i && cards[j].active && (cards[j].index == cards[i].index) == sameValue)
                return j;
        return -1;
    }

    static int firstActive() {
        Card[] cards = GameController.board.cards;
        for (int j = 0; j < cards.length; j++)
            if (cards[j].active)
                return j;
        return -1;
    }

    static void until(GameDriver game, BooleanSupplier condition) {
        for (int frame = 0; !condition.getAsBoolean(); frame++) {
            // Fails after 6000 frames, about 96 seconds of the driver's 16 ms clock; a condition
            // that is already true runs no frame.
            assertTrue("the game did not get there", frame < 6000);
            game.frames(1);
        }
    }
}
