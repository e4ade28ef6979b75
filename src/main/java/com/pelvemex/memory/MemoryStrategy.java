/*
 * Computer player that remembers revealed card values and randomly forgets them. knownValues holds
 * one entry per card: -2 for a card that is not active, -1 for unknown, otherwise the remembered
 * value. reset must run first because it allocates the arrays; recordReveal then updates memory
 * and choosePair reads it.
 */
package com.pelvemex.memory;

final class MemoryStrategy extends Strategy
{
    /**
     * forgetParams[0] / forgetParams[1] is the chance that each remembered value is forgotten per
     * recordReveal call; forgetParams[1] must be positive for Random.nextInt.
     */
    private int[] forgetParams;
    private int[] knownValues;
    private int[] valueCounts;
    
    MemoryStrategy(final int[] forgetParams) {
        this.passive = false;
        this.forgetParams = forgetParams;
    }
    
    // Picks a random card index holding the given value, skipping excludedIndex; -1 if none.
    private int findSameValue(final int value, final int excludedIndex) {
        final int[] candidates = new int[this.knownValues.length];
        int i = 0;
        int count = 0;
        while (i < this.knownValues.length) {
            int next = count;
            // An excludedIndex of -1 excludes nothing, since no card index is negative.
            if (i != excludedIndex) {
                next = count;
                if (this.knownValues[i] == value) {
                    candidates[count] = i;
                    next = count + 1;
                }
            }
            ++i;
            count = next;
        }
        int result = -1;
        if (count != 0) {
            result = candidates[GameController.random.nextInt(count)];
        }
        return result;
    }
    
    /**
     * Prefers a value remembered on two cards and returns both of them. Otherwise it picks a
     * random unknown card, then a remembered card whose value matches that card's real value,
     * falling back to another unknown card. This path needs at least one unknown card, because
     * pair[0] indexes board.cards.
     */
    @Override
    final int[] choosePair(final Board board) {
        final int[] pair = new int[2];
        for (int i = 0; i < this.valueCounts.length; ++i) {
            this.valueCounts[i] = 0;
        }
        final int[] knownValues = this.knownValues;
        for (int length = knownValues.length, j = 0; j < length; ++j) {
            final int value = knownValues[j];
            if (value >= 0) {
                final int[] valueCounts = this.valueCounts;
                // valueCounts has 20 slots, so remembered values must be below 20.
                ++valueCounts[value];
            }
        }
        final int[] candidates = new int[this.valueCounts.length];
        int k = 0;
        int count = 0;
        while (k < this.valueCounts.length) {
            int next = count;
            if (this.valueCounts[k] >= 2) {
                candidates[count] = k;
                next = count + 1;
            }
            ++k;
            count = next;
        }
        int knownPairValue;
        if (count == 0) {
            knownPairValue = -1;
        }
        else {
            knownPairValue = candidates[GameController.random.nextInt(count)];
        }
        pair[0] = this.findSameValue(knownPairValue, -1);
        if (knownPairValue >= 0) {
            pair[1] = this.findSameValue(knownPairValue, pair[0]);
        }
        else {
            pair[1] = this.findSameValue(board.cards[pair[0]].index, pair[0]);
            if (pair[1] == -1) {
                pair[1] = this.findSameValue(-1, pair[0]);
            }
        }
        return pair;
    }
    
    @Override
    final void recordReveal(final Board board, final int... indices) {
        for (final int cardIndex : indices) {
            if (!board.cards[cardIndex].active) {
                this.knownValues[cardIndex] = -2;
            }
            else {
                this.knownValues[cardIndex] = board.cards[cardIndex].index;
            }
        }
        // Forgetting runs after the new values are stored, so a card revealed in this call can be
        // forgotten in the same call. With forgetParams {1, 4}, nextInt(4) < 1 gives each entry a
        // one-in-four chance.
        for (int j = 0; j < this.knownValues.length; ++j) {
            if (this.knownValues[j] >= 0 && GameController.random.nextInt(this.forgetParams[1]) < this.forgetParams[0]) {
                this.knownValues[j] = -1;
            }
        }
    }
    
    @Override
    final void reset(final Board board) {
        super.reset(board);
        this.knownValues = new int[board.cards.length];
        this.valueCounts = new int[20];
        for (int i = 0; i < this.knownValues.length; ++i) {
            if (board.cards[i].active) {
                this.knownValues[i] = -1;
            }
            else {
                this.knownValues[i] = -2;
            }
        }
    }
}
