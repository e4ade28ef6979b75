/*
 * Lays out, draws and handles touches for three groups of on-screen widgets: a settings page of
 * difficulty, mode and toggle buttons with title and play images; the header strip shown during
 * play; and the result overlay. layout derives every size from GameController.columns,
 * GameController.rows and Renderer.aspectRatio and writes bounds into the static QuadDrawer and
 * ClickArea fields. drawSettings, drawHeader, drawResult and handleTouch then read those fields,
 * so layout or resize must run before them whenever board size or aspect changes. resize sets
 * three horizontal offsets, one per group. handleTouch writes settings into GameController and
 * saves them, and drawSettings reads them back. saveResult copies result values that drawResult
 * later reads.
 */
package com.pelvemex.memory;

final class BoardScene {
    /**
     * savedPlayers and the other saved* fields form the snapshot that saveResult writes and only
     * drawResult reads.
     */
    private static int savedPlayers;
    private static QuadDrawer cardBackA;
    private static QuadDrawer cardBackB;
    private static QuadDrawer cardBackC;
    private static QuadDrawer tileA;
    private static QuadDrawer tileB;
    private static QuadDrawer faceA;
    private static QuadDrawer faceB;
    private static QuadDrawer faceC;
    private static QuadDrawer highlightA;
    private static QuadDrawer highlightB;
    private static QuadDrawer highlightC;
    private static QuadDrawer titleButton;
    private static QuadDrawer playButton;
    private static ClickArea cardSlotA;
    private static ClickArea cardSlotB;
    private static ClickArea cardSlotC;
    private static QuadDrawer scoreSlotA;
    private static QuadDrawer scoreSlotB;
    static float cardSize;
    static float viewScale;
    static float unitSize;
    static float margin;
    private static float innerLeft;
    private static float innerTop;
    private static float centerY;
    private static float tileWidth;
    private static float smallTileWidth;
    private static float iconWidth;
    private static float spacing;
    private static float baseX;
    private static float labelOffset;
    private static float bottomOffset;
    private static int savedFirstPairs;
    private static int savedSecondPairs;
    private static int savedFirstMode;
    private static int savedSecondMode;
    private static QuadDrawer winnerIcon;
    static QuadDrawer nextButton;
    /**
     * Two tints for overlay-program draws: index 0 is the neutral tint and index 1 the green one,
     * used for the selected difficulty and the active player.
     */
    static float[][] colors;
    private static float[][] firstModeUvs;
    private static float[][] secondModeUvs;
    /**
     * Horizontal shifts for the settings, header and result groups, set by resize; every x bound
     * in layout subtracts one of them.
     */
    private static float offsetX;
    private static float offsetY;
    private static float offsetZ;

    static {
        cardBackA = new QuadDrawer();
        cardBackB = new QuadDrawer();
        cardBackC = new QuadDrawer();
        tileA = new QuadDrawer();
        tileB = new QuadDrawer();
        faceA = new QuadDrawer();
        faceB = new QuadDrawer();
        faceC = new QuadDrawer();
        highlightA = new QuadDrawer();
        highlightB = new QuadDrawer();
        highlightC = new QuadDrawer();
        titleButton = new QuadDrawer();
        playButton = new QuadDrawer();
        cardSlotA = new ClickArea();
        cardSlotB = new ClickArea();
        cardSlotC = new ClickArea();
        scoreSlotA = new QuadDrawer();
        scoreSlotB = new QuadDrawer();
        BoardScene.nextButton = new QuadDrawer();
        winnerIcon = new QuadDrawer();
        BoardScene.colors = new float[][]{{0.0f, 0.0f, 0.0f, 0.33f}, {0.2f, 1.0f, 0.2f, 0.4f}};
        // firstModeUvs has 5 entries indexed by firstPlayerMode, and secondModeUvs has 6 indexed by
        // secondPlayerMode. handleTouch wraps the modes at 5 and 6, so the array lengths and those
        // limits must change together.
        BoardScene.firstModeUvs = new float[][]{{0.5f, 0.0f}, {0.0f, 0.25f}, {0.25f, 0.25f}, {0.5f, 0.25f}, {0.75f, 0.25f}};
        BoardScene.secondModeUvs = new float[][]{{0.75f, 0.0f}, {0.0f, 0.25f}, {0.25f, 0.25f}, {0.5f, 0.25f}, {0.75f, 0.25f}, {0.0f, 0.0f}};
        BoardScene.offsetX = 0.0f;
        BoardScene.offsetY = 0.0f;
        BoardScene.offsetZ = 0.0f;
    }

    // Recomputes every widget's bounds from the board dimensions and the current offsets.
    static void layout() {
        // Fits columns cards plus columns + 1 gaps of 0.15 card widths into a width of 1, so
        // unitSize below always equals 0.15 * viewScale. With 4 columns, viewScale = 1 / (5 * 0.15
        // + 4) = 1 / 4.75 ≈ 0.2105 and unitSize ≈ 0.0316.
        BoardScene.viewScale = 1.0f / ((float) (GameController.columns + 1) * 0.15f + GameController.columns);
        BoardScene.unitSize = (1.0f - BoardScene.viewScale * GameController.columns) / (float) (GameController.columns + 1);
        // The vertical space left under 0.92 after rows scaled cards is split into rows + 2 parts;
        // if rows * viewScale / aspectRatio exceeds 0.92, margin turns negative.
        BoardScene.margin = (0.92f - BoardScene.viewScale * GameController.rows / Renderer.aspectRatio) / (float) (GameController.rows + 2);
        BoardScene.cardSize = (0.92f - BoardScene.margin) * Renderer.aspectRatio;
        // innerLeft and innerTop serve as the bottom and top y of the header strip, a band 0.16
        // high that sits 2 * margin below y = 1. With margin 0.013 they are 0.814 and 0.974, so
        // centerY is 0.894.
        BoardScene.innerLeft = 1.0f - (BoardScene.margin + 0.08f) * 2.0f;
        BoardScene.innerTop = 1.0f - BoardScene.margin * 2.0f;
        BoardScene.centerY = (BoardScene.innerLeft + BoardScene.innerTop) / 2.0f;
        // Horizontal sizes are multiplied by aspectRatio, while the y bounds given to setBounds
        // below are fixed numbers.
        BoardScene.tileWidth = 0.12f * Renderer.aspectRatio;
        BoardScene.smallTileWidth = 0.16f * Renderer.aspectRatio;
        BoardScene.iconWidth = 0.064f * Renderer.aspectRatio;
        BoardScene.spacing = 0.08f * Renderer.aspectRatio;
        // baseX is the left edge of the settings rows and -baseX = 0.9 is their right edge, where
        // cardBackC, tileB and faceC are right-aligned.
        BoardScene.baseX = -0.9f;
        // Difficulty row: the three card backs are each spacing * 8/3 wide, hence the 8/3 and 16/3
        // terms. The space left between the row label's right end and x = 0.9 is split into three
        // equal gaps. The factor 0.6171875 must match the label width drawn in drawSettings.
        float firstRowGap = (0.9f - BoardScene.spacing * 8.0f / 3.0f - (BoardScene.baseX + 0.6171875f * BoardScene.tileWidth * 4.0f) - BoardScene.spacing * 16.0f / 3.0f) / 3.0f;
        // Mode row: from left to right it holds a label, tileA (2 * spacing), a middle label and
        // tileB (2 * spacing). The free space is shared by three equal gaps, and the label factors
        // must match drawSettings.
        BoardScene.labelOffset = (-BoardScene.baseX - BoardScene.spacing * 2.0f - (BoardScene.baseX + 0.7792969f * BoardScene.tileWidth * 4.0f) - BoardScene.spacing * 2.0f - 0.26757812f * BoardScene.tileWidth * 4.0f) / 3.0f;
        // Toggle row: a label, then faceA, faceB and faceC, each 2 * spacing wide, with the free
        // space split into three equal gaps. The factor 0.828125 must match the label width in
        // drawSettings.
        float gap = (-BoardScene.baseX - BoardScene.spacing * 2.0f - (BoardScene.baseX + BoardScene.tileWidth * 0.828125f * 4.0f) - BoardScene.spacing * 4.0f) / 3.0f;
        // The title and play heights are divided by aspectRatio, while their widths, 1.8 and 1.4,
        // stay fixed.
        float titleHalfHeight = 0.27196345f / Renderer.aspectRatio;
        float playHalfHeight = 0.23603083f / Renderer.aspectRatio;
        // Negative half width of the result group: winnerIcon (2 * spacing) plus two text pieces.
        // Starting winnerIcon here keeps the group centred on x = 0.
        BoardScene.bottomOffset = -(BoardScene.spacing * 2.0f + 0.12890625f * BoardScene.tileWidth * 4.0f + 0.45898438f * BoardScene.tileWidth * 4.0f) / 2.0f;
        // cardBackA starts one gap after the label's right end, and cardBackB starts one more gap
        // after cardBackA; all three share the y band 0.27 to 0.43.
        BoardScene.cardBackA.setBounds(-BoardScene.offsetX + BoardScene.baseX + 0.6171875f * BoardScene.tileWidth * 4.0f + firstRowGap, -BoardScene.offsetX + BoardScene.baseX + 0.6171875f * BoardScene.tileWidth * 4.0f + firstRowGap + BoardScene.spacing * 8.0f / 3.0f, 0.26999998f, 0.43f);
        BoardScene.cardBackB.setBounds(-BoardScene.offsetX + BoardScene.baseX + 0.6171875f * BoardScene.tileWidth * 4.0f + firstRowGap * 2.0f + BoardScene.spacing * 8.0f / 3.0f, -BoardScene.offsetX + BoardScene.baseX + 0.6171875f * BoardScene.tileWidth * 4.0f + firstRowGap * 2.0f + BoardScene.spacing * 16.0f / 3.0f, 0.26999998f, 0.43f);
        BoardScene.cardBackC.setBounds(-BoardScene.offsetX - BoardScene.baseX - BoardScene.spacing * 8.0f / 3.0f, -BoardScene.offsetX - BoardScene.baseX, 0.26999998f, 0.43f);
        // tileA follows its label by labelOffset; the middle label drawn in drawSettings is
        // centred between tileA and tileB.
        BoardScene.tileA.setBounds(-BoardScene.offsetX + BoardScene.baseX + 0.7792969f * BoardScene.tileWidth * 4.0f + BoardScene.labelOffset, -BoardScene.offsetX + BoardScene.baseX + 0.7792969f * BoardScene.tileWidth * 4.0f + BoardScene.labelOffset + BoardScene.spacing * 2.0f, -0.030000001f, 0.13f);
        BoardScene.tileB.setBounds(-BoardScene.offsetX - BoardScene.baseX - BoardScene.spacing * 2.0f, -BoardScene.offsetX - BoardScene.baseX, -0.030000001f, 0.13f);
        BoardScene.faceA.setBounds(-BoardScene.offsetX + BoardScene.baseX + BoardScene.tileWidth * 0.828125f * 4.0f + gap, -BoardScene.offsetX + BoardScene.baseX + BoardScene.tileWidth * 0.828125f * 4.0f + gap + BoardScene.spacing * 2.0f, -0.32999998f, -0.17f);
        BoardScene.faceB.setBounds(-BoardScene.offsetX + BoardScene.baseX + BoardScene.tileWidth * 0.828125f * 4.0f + gap * 2.0f + BoardScene.spacing * 2.0f, -BoardScene.offsetX + BoardScene.baseX + BoardScene.tileWidth * 0.828125f * 4.0f + gap * 2.0f + BoardScene.spacing * 4.0f, -0.32999998f, -0.17f);
        BoardScene.faceC.setBounds(-BoardScene.offsetX - BoardScene.baseX - BoardScene.spacing * 2.0f, -BoardScene.offsetX - BoardScene.baseX, -0.32999998f, -0.17f);
        // Each highlight is 1.4 * spacing wide, centred on its toggle button, and slightly shorter
        // in y than the button band of -0.33 to -0.17.
        BoardScene.highlightA.setBounds(-BoardScene.offsetX + BoardScene.baseX + BoardScene.tileWidth * 0.828125f * 4.0f + gap + BoardScene.spacing - BoardScene.spacing * 0.7f, -BoardScene.offsetX + BoardScene.baseX + BoardScene.tileWidth * 0.828125f * 4.0f + gap + BoardScene.spacing + BoardScene.spacing * 0.7f, -0.306f, -0.194f);
        BoardScene.highlightB.setBounds(-BoardScene.offsetX + BoardScene.baseX + BoardScene.tileWidth * 0.828125f * 4.0f + gap * 2.0f + BoardScene.spacing * 2.0f + BoardScene.spacing - BoardScene.spacing * 0.7f, -BoardScene.offsetX + BoardScene.baseX + BoardScene.tileWidth * 0.828125f * 4.0f + gap * 2.0f + BoardScene.spacing * 2.0f + BoardScene.spacing + BoardScene.spacing * 0.7f, -0.306f, -0.194f);
        BoardScene.highlightC.setBounds(-BoardScene.offsetX - BoardScene.baseX - BoardScene.spacing - BoardScene.spacing * 0.7f, -BoardScene.offsetX - BoardScene.baseX - BoardScene.spacing + BoardScene.spacing * 0.7f, -0.306f, -0.194f);
        BoardScene.titleButton.setBounds(-BoardScene.offsetX - 0.9f, -BoardScene.offsetX + 0.9f, 0.725f - titleHalfHeight, 0.725f + titleHalfHeight);
        BoardScene.playButton.setBounds(-BoardScene.offsetX - 0.7f, -BoardScene.offsetX + 0.7f, -0.6f - playHalfHeight, -0.6f + playHalfHeight);
        // Header strip: cardSlotA runs from 2 * unitSize in from the left to just before
        // nextButton. nextButton ends 2 * unitSize in from the right, and the two are separated by
        // a 2 * unitSize gap.
        BoardScene.cardSlotA.setBounds(-BoardScene.offsetY - 1.0f + BoardScene.unitSize * 2.0f, -BoardScene.offsetY + 1.0f - BoardScene.unitSize * 4.0f - BoardScene.spacing * 2.0f, BoardScene.innerLeft, BoardScene.innerTop);
        // cardSlotB and cardSlotC read cardSlotA's left and right, so cardSlotA must be set first.
        // B ends at -spacing - 2 * unitSize and C starts at -spacing, leaving a 2 * unitSize gap
        // between the player halves.
        BoardScene.cardSlotB.setBounds(BoardScene.cardSlotA.left, -BoardScene.offsetY - BoardScene.spacing - BoardScene.unitSize * 2.0f, BoardScene.innerLeft, BoardScene.innerTop);
        BoardScene.cardSlotC.setBounds(-BoardScene.offsetY - BoardScene.spacing, BoardScene.cardSlotA.right, BoardScene.innerLeft, BoardScene.innerTop);
        // The score slots are 2 * spacing wide and sit at the left ends of cardSlotB and cardSlotC
        // (for cardSlotB this is also cardSlotA's left end), so they must be set after those two.
        BoardScene.scoreSlotA.setBounds(BoardScene.cardSlotB.left, BoardScene.cardSlotB.left + BoardScene.spacing * 2.0f, BoardScene.innerLeft, BoardScene.innerTop);
        BoardScene.scoreSlotB.setBounds(BoardScene.cardSlotC.left, BoardScene.cardSlotC.left + BoardScene.spacing * 2.0f, BoardScene.innerLeft, BoardScene.innerTop);
        BoardScene.nextButton.setBounds(-BoardScene.offsetY + 1.0f - BoardScene.unitSize * 2.0f - BoardScene.spacing * 2.0f, -BoardScene.offsetY + 1.0f - BoardScene.unitSize * 2.0f, BoardScene.innerLeft, BoardScene.innerTop);
        // winnerIcon starts at bottomOffset, the left end of the centred result group, and takes
        // the group's first 2 * spacing.
        BoardScene.winnerIcon.setBounds(-BoardScene.offsetZ + BoardScene.bottomOffset, -BoardScene.offsetZ + BoardScene.bottomOffset + BoardScene.spacing * 2.0f, -0.28f, -0.120000005f);
        // board is null until a game exists. Otherwise each card's updatePosition runs after the
        // sizes above are stored, so it sees the new values.
        if (GameController.board != null) {
            for (Card card : GameController.board.cards) {
                card.updatePosition();
            }
        }
    }

    /**
     * Each step of 1 in an argument shifts its group by 2, one full width of the -1 to 1 range. x
     * = -1 gives offsetX 0 and x = 0 gives 2, while y and z give 0 at 0.
     */
    static void resize(final float x, final float y, final float z) {
        BoardScene.offsetX = 2.0f * x + 2.0f;
        BoardScene.offsetY = y * 2.0f;
        BoardScene.offsetZ = 2.0f * z;
        layout();
    }

    /**
     * Draws text pieces above and/or below the area with whatever text texture is bound, so
     * callers must select it first. Mode 0 draws only the lower piece. Modes 1-4 share the same
     * lower piece. Any other index, including secondPlayerMode 5, draws nothing.
     */
    private static void drawFaceIcons(final int iconIndex, final ClickArea clickArea) {
        switch (iconIndex) {
            case 0: {
                // Every piece is centred on the area's middle x. An upper piece sits iconWidth / 4
                // above top and the lower piece iconWidth / 4 below bottom; the two arrays pick
                // the piece from the bound texture.
                DigitRenderer.drawTexturedQuad((clickArea.left + clickArea.right) / 2.0f, clickArea.bottom - BoardScene.iconWidth / 4.0f, BoardScene.iconWidth, new float[]{0.34375f, 0.125f}, new float[]{0.0f, 0.5f});
                break;
            }
            case 1: {
                // Cases 1 to 4 differ only in the upper piece; the arrays for the lower piece
                // repeat in each case.
                DigitRenderer.drawTexturedQuad((clickArea.left + clickArea.right) / 2.0f, clickArea.top + BoardScene.iconWidth / 4.0f, BoardScene.iconWidth, new float[]{0.24609375f, 0.125f}, new float[]{0.75390625f, 0.5f});
                DigitRenderer.drawTexturedQuad((clickArea.left + clickArea.right) / 2.0f, clickArea.bottom - BoardScene.iconWidth / 4.0f, BoardScene.iconWidth, new float[]{0.37695312f, 0.125f}, new float[]{0.34375f, 0.5f});
                break;
            }
            case 2: {
                DigitRenderer.drawTexturedQuad((clickArea.left + clickArea.right) / 2.0f, clickArea.top + BoardScene.iconWidth / 4.0f, BoardScene.iconWidth, new float[]{0.38085938f, 0.125f}, new float[]{0.0f, 0.625f});
                DigitRenderer.drawTexturedQuad((clickArea.left + clickArea.right) / 2.0f, clickArea.bottom - BoardScene.iconWidth / 4.0f, BoardScene.iconWidth, new float[]{0.37695312f, 0.125f}, new float[]{0.34375f, 0.5f});
                break;
            }
            case 3: {
                DigitRenderer.drawTexturedQuad((clickArea.left + clickArea.right) / 2.0f, clickArea.top + BoardScene.iconWidth / 4.0f, BoardScene.iconWidth, new float[]{0.23632812f, 0.125f}, new float[]{0.38085938f, 0.625f});
                DigitRenderer.drawTexturedQuad((clickArea.left + clickArea.right) / 2.0f, clickArea.bottom - BoardScene.iconWidth / 4.0f, BoardScene.iconWidth, new float[]{0.37695312f, 0.125f}, new float[]{0.34375f, 0.5f});
                break;
            }
            case 4: {
                DigitRenderer.drawTexturedQuad((clickArea.left + clickArea.right) / 2.0f, clickArea.top + BoardScene.iconWidth / 4.0f, BoardScene.iconWidth, new float[]{0.31640625f, 0.125f}, new float[]{0.68359375f, 0.625f});
                DigitRenderer.drawTexturedQuad((clickArea.left + clickArea.right) / 2.0f, clickArea.bottom - BoardScene.iconWidth / 4.0f, BoardScene.iconWidth, new float[]{0.37695312f, 0.125f}, new float[]{0.34375f, 0.5f});
                break;
            }
            default:
                break;
        }
    }

    /**
     * Draws the header strip in passes: tinted backgrounds through the overlay shader, then
     * textured quads through QuadDrawer's program, then the numbers with text1Texture. With one
     * player only cardSlotA is tinted, always with colors[0]. With two players cardSlotB and
     * cardSlotC are tinted, and highlightTurn false gives both colors[0].
     */
    static void drawHeader(final boolean highlightTurn) {
        ClickArea.useShader();
        ClickArea clickArea;
        float[][] palette;
        int colorIndex;
        if (GameController.playerCount == 1) {
            clickArea = BoardScene.cardSlotA;
            palette = BoardScene.colors;
            colorIndex = 0;
        }
        else {
            // With highlightTurn, currentPlayer 0 tints cardSlotB green and currentPlayer 1 tints
            // cardSlotC. This assumes currentPlayer is 0 or 1.
            BoardScene.cardSlotB.applyMatrix(BoardScene.colors[highlightTurn ? (1 - GameController.currentPlayer) : 0]);
            clickArea = BoardScene.cardSlotC;
            palette = BoardScene.colors;
            colorIndex = (highlightTurn ? GameController.currentPlayer : 0);
        }
        clickArea.applyMatrix(palette[colorIndex]);
        QuadDrawer.setupProgram();
        // firstPlayerMode indexes firstModeUvs directly, so it must stay in 0 to 4; handleTouch
        // keeps it there.
        BoardScene.scoreSlotA.drawSized(BoardScene.firstModeUvs[GameController.firstPlayerMode]);
        // scoreSlotB is drawn only with two or more players, because players[1] and its mode are
        // meaningful only then.
        if (GameController.playerCount >= 2) {
            BoardScene.scoreSlotB.drawSized(BoardScene.secondModeUvs[GameController.secondPlayerMode]);
        }
        // nextButton's bounds are also the area GameScreen tests for touches.
        BoardScene.nextButton.drawSized(new float[]{0.25f, 0.0f});
        DigitRenderer.useTexture(Assets.text1Texture);
        if (GameController.playerCount == 1) {
            float labelScale;
            // Both label choices use the same texture offset; moves == 1 only narrows the piece
            // from 0.7324219 to 0.6347656 of tileWidth * 4.
            if (GameController.players[0].moves == 1) {
                labelScale = 0.6347656f;
            }
            else {
                labelScale = 0.7324219f;
            }
            // The number and the label are centred together between scoreSlotA.right and
            // cardSlotA.right, each shifted by half the other's width. With that span at 0 to 1,
            // numberWidth 0.2 and labelWidth 0.4, the number covers 0.2 to 0.4 and the label 0.4
            // to 0.8, so the pair spans 0.2 to 0.8 around 0.5.
            final float numberWidth = DigitRenderer.numberWidth(GameController.players[0].moves, BoardScene.tileWidth) * BoardScene.tileWidth * 4.0f;
            final float labelWidth = BoardScene.tileWidth * labelScale * 4.0f;
            // The y value here equals centerY.
            DigitRenderer.drawNumber(GameController.players[0].moves, (BoardScene.scoreSlotA.right + BoardScene.cardSlotA.right - labelWidth) / 2.0f, (BoardScene.innerLeft + BoardScene.innerTop) / 2.0f, BoardScene.tileWidth);
            DigitRenderer.drawBar((BoardScene.scoreSlotA.right + BoardScene.cardSlotA.right + numberWidth) / 2.0f, BoardScene.centerY, BoardScene.tileWidth, labelScale, new float[]{0.0f, 0.25f});
        }
        else {
            // With two players, each player's pair count is centred in its own half of the strip.
            DigitRenderer.drawNumber(GameController.players[0].pairs, (BoardScene.scoreSlotA.right + BoardScene.cardSlotB.right) / 2.0f, BoardScene.centerY, BoardScene.tileWidth);
            DigitRenderer.drawNumber(GameController.players[1].pairs, (BoardScene.scoreSlotB.right + BoardScene.cardSlotC.right) / 2.0f, BoardScene.centerY, BoardScene.tileWidth);
        }
    }

    /**
     * Every area is tested in turn with no early exit, so each hit applies its change and saves
     * the configuration. Difficulty and mode changes also clear previousScreen, which makes the
     * play button reset startingPlayer; the three toggles leave previousScreen unchanged.
     */
    static void handleTouch(final float[] touch) {
        boolean withSound = true;
        if (BoardScene.cardBackA.hitTest(touch, withSound)) {
            GameController.difficulty = 0;
            GameController.previousScreen = null;
            GameController.saveConfig();
        }
        if (BoardScene.cardBackB.hitTest(touch, withSound)) {
            GameController.difficulty = 1;
            GameController.previousScreen = null;
            GameController.saveConfig();
        }
        if (BoardScene.cardBackC.hitTest(touch, withSound)) {
            GameController.difficulty = 2;
            GameController.previousScreen = null;
            GameController.saveConfig();
        }
        if (BoardScene.tileA.hitTest(touch, withSound)) {
            // Cycles 0..4, matching the five firstModeUvs entries and the drawFaceIcons cases.
            if (++GameController.firstPlayerMode >= 5) {
                GameController.firstPlayerMode = 0;
            }
            GameController.previousScreen = null;
            GameController.saveConfig();
        }
        if (BoardScene.tileB.hitTest(touch, withSound)) {
            // Cycles 0..5, matching the six secondModeUvs entries.
            if (++GameController.secondPlayerMode >= 6) {
                GameController.secondPlayerMode = 0;
            }
            GameController.previousScreen = null;
            GameController.saveConfig();
        }
        // faceA is tested without the built-in click; instead, a click is played after the
        // sound-effects toggle.
        if (BoardScene.faceA.hitTest(touch, false)) {
            AudioPlayer.toggleSoundEffects();
            AudioPlayer.playSound(0, 1.0f, 1.0f, 1.0f);
            GameController.saveConfig();
        }
        if (BoardScene.faceB.hitTest(touch, withSound)) {
            AudioPlayer.toggleMusic();
            GameController.saveConfig();
        }
        if (BoardScene.faceC.hitTest(touch, withSound)) {
            OffscreenBuffer.animating = !OffscreenBuffer.animating;
            GameController.saveConfig();
        }
        if (BoardScene.playButton.hitTest(touch, false)) {
            // startingPlayer is reset to -1 only when no previous screen is kept.
            if (GameController.previousScreen == null) {
                GameController.startingPlayer = -1;
            }
            GameController.startGame(false);
        }
    }

    /**
     * Draws the settings page: first the tints with the overlay shader, where the difficulty
     * button matching GameController.difficulty gets colors[1]; then the textured buttons; then
     * the labels and mode icons from text2Texture. A highlight quad is drawn over a toggle button
     * only while its feature is off.
     */
    static void drawSettings() {
        ClickArea.useShader();
        BoardScene.cardBackA.applyMatrix(BoardScene.colors[(GameController.difficulty == 0) ? 1 : 0]);
        BoardScene.cardBackB.applyMatrix(BoardScene.colors[(GameController.difficulty == 1) ? 1 : 0]);
        BoardScene.cardBackC.applyMatrix(BoardScene.colors[(GameController.difficulty == 2) ? 1 : 0]);
        QuadDrawer.setupProgram();
        BoardScene.cardBackA.drawQuadWith(new float[]{0.33333334f, 0.25f}, new float[]{0.0f, 0.75f});
        BoardScene.cardBackB.drawQuadWith(new float[]{0.33333334f, 0.25f}, new float[]{0.33333334f, 0.75f});
        BoardScene.cardBackC.drawQuadWith(new float[]{0.33333334f, 0.25f}, new float[]{0.6666667f, 0.75f});
        BoardScene.tileA.drawSized(BoardScene.firstModeUvs[GameController.firstPlayerMode]);
        BoardScene.tileB.drawSized(BoardScene.secondModeUvs[GameController.secondPlayerMode]);
        BoardScene.faceA.drawSized(new float[]{0.0f, 0.5f});
        if (AudioPlayer.soundEffectsMuted) {
            BoardScene.highlightA.drawSized(new float[]{0.0f, 0.0f});
        }
        BoardScene.faceB.drawSized(new float[]{0.25f, 0.5f});
        if (AudioPlayer.musicPaused) {
            BoardScene.highlightB.drawSized(new float[]{0.0f, 0.0f});
        }
        BoardScene.faceC.drawSized(new float[]{0.5f, 0.5f});
        if (!OffscreenBuffer.animating) {
            BoardScene.highlightC.drawSized(new float[]{0.0f, 0.0f});
        }
        // The title and play images each bind their own texture on unit 0 before drawing, using
        // the arrays {1, 1} and {0, 0}.
        TextureLoader.bindTexture(0, Assets.titleTexture);
        BoardScene.titleButton.drawQuadWith(new float[]{1.0f, 1.0f}, new float[]{0.0f, 0.0f});
        TextureLoader.bindTexture(0, Assets.playTexture);
        BoardScene.playButton.drawQuadWith(new float[]{1.0f, 1.0f}, new float[]{0.0f, 0.0f});
        DigitRenderer.useTexture(Assets.text2Texture);
        // drawBar takes a centre x, so baseX + factor * tileWidth * 2 puts each row label's left
        // edge on baseX. The y values 0.35, 0.05 and -0.25 are the middles of the three button
        // rows.
        DigitRenderer.drawBar(-BoardScene.offsetX + BoardScene.baseX + 0.6171875f * BoardScene.tileWidth * 2.0f, 0.35f, BoardScene.tileWidth, 0.6171875f, new float[]{0.0f, 0.0f});
        DigitRenderer.drawBar(-BoardScene.offsetX + BoardScene.baseX + BoardScene.tileWidth * 0.7792969f * 2.0f, 0.049999997f, BoardScene.tileWidth, 0.7792969f, new float[]{0.0f, 0.25f});
        // The middle label is centred between tileA's right edge and tileB's left edge.
        DigitRenderer.drawBar(-BoardScene.offsetX + (BoardScene.baseX + BoardScene.tileWidth * 0.7792969f * 4.0f + BoardScene.labelOffset + BoardScene.spacing * 2.0f - BoardScene.baseX - BoardScene.spacing * 2.0f) / 2.0f, 0.049999997f, BoardScene.tileWidth, 0.26757812f, new float[]{0.7324219f, 0.0f});
        DigitRenderer.drawBar(-BoardScene.offsetX + BoardScene.baseX + 0.828125f * BoardScene.tileWidth * 2.0f, -0.25f, BoardScene.tileWidth, 0.828125f, new float[]{0.0f, 0.75f});
        // drawFaceIcons draws with the text2Texture bound above, so these calls must stay after
        // it.
        drawFaceIcons(GameController.firstPlayerMode, BoardScene.tileA);
        drawFaceIcons(GameController.secondPlayerMode, BoardScene.tileB);

    }

    /**
     * Snapshots the result so that later controller changes do not alter the result overlay.
     * savedSecondPairs is updated only when players[1] exists, so it is read only when savedPlayers
     * >= 2.
     */
    static void saveResult() {
        BoardScene.savedPlayers = GameController.playerCount;
        BoardScene.savedFirstPairs = GameController.players[0].pairs;
        if (GameController.players[1] != null) {
            BoardScene.savedSecondPairs = GameController.players[1].pairs;
        }
        BoardScene.savedFirstMode = GameController.firstPlayerMode;
        BoardScene.savedSecondMode = GameController.secondPlayerMode;
    }

    /**
     * With two or more players and unequal values, draws the winner line and the icon of the player
     * with the higher value, where a larger savedFirstPairs means player 0. Ties and single-player games
     * show only the two centred bars.
     */
    static void drawResult() {
        DigitRenderer.useTexture(Assets.text1Texture);
        if (BoardScene.savedPlayers >= 2 && BoardScene.savedFirstPairs != BoardScene.savedSecondPairs) {
            // The crossed factors centre the two-piece line on -offsetZ: the first piece ends and
            // the second starts at -offsetZ + 0.348 * smallTileWidth, and together they span
            // ±2.418 * smallTileWidth.
            DigitRenderer.drawBar(-BoardScene.offsetZ - BoardScene.smallTileWidth * 0.5175781f * 2.0f, 0.2f, BoardScene.smallTileWidth, 0.69140625f, new float[]{0.0f, 0.5f});
            DigitRenderer.drawBar(-BoardScene.offsetZ + BoardScene.smallTileWidth * 0.69140625f * 2.0f, 0.2f, BoardScene.smallTileWidth, 0.5175781f, new float[]{0.0f, 0.75f});
            // This piece's right edge is -offsetZ - bottomOffset, the right end of the result
            // group that starts with winnerIcon.
            DigitRenderer.drawBar(-BoardScene.offsetZ - BoardScene.bottomOffset - 0.45898438f * BoardScene.tileWidth * 2.0f, -0.2f, BoardScene.tileWidth, 0.45898438f, new float[]{0.5410156f, 0.75f});
            // drawFaceIcons needs a text texture bound, so text2Texture is bound on unit 0 here.
            TextureLoader.bindTexture(0, Assets.text2Texture);
            drawFaceIcons((BoardScene.savedFirstPairs > BoardScene.savedSecondPairs) ? BoardScene.savedFirstMode : BoardScene.savedSecondMode, BoardScene.winnerIcon);
            // QuadDrawer's program is set up again after the text draws and before the winner's
            // mode icon is drawn in winnerIcon.
            QuadDrawer.setupProgram();
            BoardScene.winnerIcon.drawSized((BoardScene.savedFirstPairs > BoardScene.savedSecondPairs) ? BoardScene.firstModeUvs[BoardScene.savedFirstMode] : BoardScene.secondModeUvs[BoardScene.savedSecondMode]);
        }
        else {
            // These are the same two pieces as above, moved from y 0.2 down to 0.
            DigitRenderer.drawBar(-BoardScene.offsetZ - BoardScene.smallTileWidth * 0.5175781f * 2.0f, 0.0f, BoardScene.smallTileWidth, 0.69140625f, new float[]{0.0f, 0.5f});
            DigitRenderer.drawBar(-BoardScene.offsetZ + BoardScene.smallTileWidth * 0.69140625f * 2.0f, 0.0f, BoardScene.smallTileWidth, 0.5175781f, new float[]{0.0f, 0.75f});
        }
    }
}
