/*
 * Checks the game's rules: dealing at each of three difficulties, the computer strategy's choice
 * of pair, which card a touch picks, and when a match is counted.
 */
package com.pelvemex.memory;

import static org.junit.Assert.*;

import com.pelvemex.memory.device.GameDriver;
import java.util.Random;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    @Test
    public void dealingPutsEveryValueOnExactlyTwoCards() {
        Games.launch();
        for (int difficulty = 0; difficulty < 3; difficulty++) {
            GameController.difficulty = difficulty;
            GameController.previousScreen = null;
            GameController.startGame(false);
            // Values must be below 20 or this throws, and each value must sit on 0 or 2 cards; for
            // example, a 12-card board must give 6 pairs.
            int[] counts = new int[20];
            for (Card card : GameController.board.cards)
                counts[card.index]++;
            int pairs = 0;
            for (int count : counts) {
                assertTrue(count == 0 || count == 2);
                pairs += count / 2;
            }
            assertEquals(GameController.board.cards.length / 2, pairs);
            assertEquals(GameController.board.cards.length, GameController.board.cardCount);
        }
    }

    @Test
    public void computerTakesAKnownPairElseAnUnknownCardAndItsKnownPartner() {
        // Cards 0 and 1 hold value 0, 2 and 3 value 1, and so on.
        Board board = new Board(3, 4);
        // The strategy draws on GameController.random, so each of 40 seeds reruns the same setup
        // with a fresh strategy.
        for (int seed = 0; seed < 40; seed++) {
            GameController.random = new Random(seed);
            MemoryStrategy strategy = new MemoryStrategy(new int[] {0, 1});
            strategy.reset(board);
            // Cards 0 and 2 (values 0 and 1) are now known, so the first pick must be unseen. If
            // its value is 0 or 1, its partner is card 2*value; for example, card 3 (value 1) goes
            // with card 2.
            strategy.recordReveal(board, 0, 2);
            int[] pair = strategy.choosePair(board);
            assertTrue(pair[0] != 0 && pair[0] != 2 && pair[1] != pair[0]);
            int value = board.cards[pair[0]].index;
            if (value < 2)
                assertEquals(2 * value, pair[1]);
            else
                assertTrue(pair[1] != 0 && pair[1] != 2);

            // Card 3 matches the known card 2, so the next choice must be that pair, in either
            // order.
            strategy.recordReveal(board, 3);
            assertArrayEquals(new int[] {2, 3}, sorted(strategy.choosePair(board)));
        }
    }

    private static int[] sorted(int[] pair) {
        // Returns the same array when it is already ascending, else a swapped copy.
        return pair[0] < pair[1] ? pair : new int[] {pair[1], pair[0]};
    }

    @Test
    public void pickCardTakesOnlyAFaceDownCardInPlayUnderTheTouch() throws Exception {
        GameDriver game = Games.launch();
        Games.play(game, 0, 0, 5);
        Card[] cards = GameController.board.cards;
        // A point at x 540, five pixels above the next button's bottom edge, must pick no card.
        float[] header = {540, (1 - BoardScene.nextButton.bottom) / 2 * Renderer.viewportHeight - 5};
        assertEquals(-1, GameController.board.pickCard(header));

        float[] touch = {(cards[3].x + 2) / 4 * 1080, (1 - (cards[3].y + 2 * BoardScene.cardSize) / (4 * Renderer.aspectRatio)) * 1920};
        assertEquals(3, GameController.board.pickCard(touch));
        cards[3].flip();
        assertEquals(-1, GameController.board.pickCard(touch));
        game.frames(60);
        cards[3].turnBack();
        // A card that is face up, or still turning back, is refused until 60 more frames pass.
        assertEquals(-1, GameController.board.pickCard(touch));
        game.frames(60);
        assertEquals(3, GameController.board.pickCard(touch));
        cards[3].active = false;
        assertEquals(-1, GameController.board.pickCard(touch));
    }

    @Test
    public void matchStateWaitsForBothCardsToFinishTurning() throws Exception {
        GameDriver game = Games.launch();
        Games.play(game, 0, 0, 5);
        int a = Games.firstActive();
        Games.tapCard(game, a);
        Games.tapCard(game, Games.partner(a, true));
        // The match screen shows at once, but pairs and moves rise only between 40 and 50 frames,
        // once both cards finish turning.
        assertSame(GameController.matchScreen, GameController.currentScreen);
        assertEquals(0, GameController.players[0].moves);
        game.frames(40);
        assertSame(GameController.matchScreen, GameController.currentScreen);
        game.frames(10);
        assertEquals(1, GameController.players[0].pairs);
        assertEquals(1, GameController.players[0].moves);
    }
}
