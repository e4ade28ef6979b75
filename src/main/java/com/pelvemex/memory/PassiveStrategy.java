/*
 * Strategy flagged passive: it picks no pair, returning null, and keeps no memory of reveals.
 */
package com.pelvemex.memory;

final class PassiveStrategy extends Strategy
{
    PassiveStrategy() {
        this.passive = true;
    }
    
    @Override
    final int[] choosePair(final Board board) {
        return null;
    }
    
    @Override
    final void recordReveal(final Board board, final int... indices) {
    }
}
