/*
 * Robolectric tests that play whole games by tapping and waiting on GameController's screens. move
 * plays one turn of player 0 and waits for its outcome to settle, and each test first sets the
 * players up with Games.play. The tests check scoring and turn order, a computer's own picks, a
 * full game to the result with the ad and the win sound, and leaving for the settings and
 * returning to the same board or a new one.
 */
package com.pelvemex.memory;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import com.pelvemex.memory.device.GameDriver;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
    private final GameDriver game = Games.launch();

    /** Player 0 moves card a then card b, and the turn's outcome settles. */
    private void move(int a, int b) {
        // A card still turning back from the last miss can't be picked yet.
        Games.until(game, () -> !GameController.board.cards[a].revealed && !GameController.board.cards[b].revealed);
        // The first tap must land on a pickable card, or the game would not wait on the second.
        Games.tapCard(game, a);
        assertSame(GameController.secondCardScreen, GameController.currentScreen);
        Games.tapCard(game, b);
        // Both conditions are needed, so move returns only once play is back at a first pick or
        // the result and neither card is still turning.
        Games.until(game, () -> (GameController.currentScreen == GameController.firstCardScreen || GameController.currentScreen == GameController.resultScreen)
                && !GameController.board.cards[a].revealed && !GameController.board.cards[b].revealed);
    }

    @Test
    public void personPairScoresAndGoesAgainMissTurnsBackAndHandsOn() throws Exception {
        Games.play(game, 0, 0, 0);
        int a = Games.firstActive();
        // As the asserts show, partner(a, true) is a's matching card and partner(a, false) a card
        // that does not match it.
        move(a, Games.partner(a, true));
        assertEquals(1, GameController.players[0].pairs);
        assertEquals(10, GameController.board.cardCount);
        assertEquals(0, GameController.currentPlayer);

        a = Games.firstActive();
        int b = Games.partner(a, false);
        move(a, b);
        assertEquals(1, GameController.players[0].pairs);
        // Moves count both turns, the pair and the miss, while pairs stay at 1.
        assertEquals(2, GameController.players[0].moves);
        assertTrue(GameController.board.cards[a].facedDown && GameController.board.cards[b].facedDown);
        // Angle 0 is face down again, so the missed cards have finished turning back.
        assertEquals(0f, GameController.board.cards[a].angle, 0);
        assertEquals(1, GameController.currentPlayer);
    }

    @Test
    public void computerPicksBothCardsItself() throws Exception {
        Games.play(game, 1, 0, 4);
        int a = Games.firstActive();
        // Player 0 misses so the turn passes; player 1 then plays with no tap at all.
        move(a, Games.partner(a, false));
        Games.until(game, () -> GameController.players[1].moves == 1);
        assertEquals(1, GameController.currentPlayer);
        // Read as soon as the computer's move count reaches 1, while both of its picks are still
        // face up.
        assertFalse(GameController.board.cards[GameController.selectedCards[0]].facedDown);
        assertFalse(GameController.board.cards[GameController.selectedCards[1]].facedDown);
    }

    @Test
    public void gameRunsToTheResultWithTheAdAndOnToTheNextGame() throws Exception {
        Games.play(game, 0, 4, 4);
        // No person plays here, so this waits for two computers to clear the board.
        Games.until(game, () -> GameController.currentScreen == GameController.resultScreen);
        assertEquals(0, GameController.board.cardCount);
        // The default board has 12 cards, so the two players' pairs must add up to 6.
        assertEquals(6, GameController.players[0].pairs + GameController.players[1].pairs);
        // The ad is observed only through its log line under the Ads tag.
        assertTrue(ShadowLog.getLogsForTag("Ads").stream().anyMatch(log -> log.msg.startsWith("Interstitial shown")));
        assertTrue(shadowOf(AudioPlayer.soundPool).wasResourcePlayed(R.raw.a_win));

        // The header button leaves for the settings; Play slides back to the result.
        Games.tap(game, "nextButton");
        Games.until(game, () -> GameController.currentScreen == GameController.settingsScreen);
        Games.tap(game, "playButton");
        Games.until(game, () -> GameController.currentScreen == GameController.resultScreen);

        Board old = GameController.board;
        // A touch away from the header button on the result deals the next game.
        game.tap(540, 1200);
        Games.until(game, () -> GameController.currentScreen == GameController.firstCardScreen);
        assertNotSame(old, GameController.board);
        assertEquals(12, GameController.board.cardCount);
        assertEquals(1, GameController.currentPlayer);
    }

    @Test
    public void personAgainstComputerPlaysAWholeGame() throws Exception {
        Games.play(game, 0, 0, 1);
        // The condition plays player 0's turns itself: a miss while the computer has no moves yet,
        // then pairs, so the computer gets turns.
        Games.until(game, () -> {
            if (GameController.currentScreen == GameController.firstCardScreen && GameController.currentPlayer == 0) {
                int a = Games.firstActive();
                move(a, Games.partner(a, GameController.players[1].moves > 0));
            }
            return GameController.currentScreen == GameController.resultScreen;
        });
        // The computer played at least once, which needs player 0's first move to miss.
        assertTrue(GameController.players[1].moves > 0);
        assertEquals(6, GameController.players[0].pairs + GameController.players[1].pairs);
    }

    @Test
    public void headerButtonLeavesAndPlayResumesTheSameGame() throws Exception {
        Games.play(game, 0, 0, 0);
        // Kept to show that Play returns to this same board, on the second-card screen, with the
        // first card still face up.
        Board board = GameController.board;
        int a = Games.firstActive();
        Games.tapCard(game, a);
        Games.tap(game, "nextButton");
        Games.until(game, () -> GameController.currentScreen == GameController.settingsScreen);
        Games.tap(game, "playButton");
        Games.until(game, () -> GameController.currentScreen == GameController.secondCardScreen);
        assertSame(board, GameController.board);
        assertFalse(board.cards[a].facedDown);
    }

    @Test
    public void changedSettingDropsTheKeptGame() throws Exception {
        Games.play(game, 0, 0, 0);
        Board board = GameController.board;
        Games.tap(game, "nextButton");
        Games.until(game, () -> GameController.currentScreen == GameController.settingsScreen);
        // A setting changed before Play drops the kept game; the new board has 24 cards rather
        // than 12.
        Games.tap(game, "cardBackB");
        Games.tap(game, "playButton");
        Games.until(game, () -> GameController.currentScreen == GameController.firstCardScreen);
        assertNotSame(board, GameController.board);
        assertEquals(24, GameController.board.cards.length);
    }
}
