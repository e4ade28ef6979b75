package com.pelvemex.memory;

/**
 * Per-player policy that picks card pairs. When passive is set, choosePair returns null.
 */
abstract class Strategy
{
    boolean passive;
    int pairs;
    int moves;
    
    Strategy() {
        super();
        this.pairs = 0;
        this.moves = 0;
    }
    
    abstract void recordReveal(final Board board, final int... indices);
    
    abstract int[] choosePair(final Board board);
    
    void reset(final Board board) {
        this.pairs = 0;
        this.moves = 0;
    }
}
