// Stand-in for ML Kit's recognised Text (not served): its blocks, top to bottom.
package com.google.mlkit.vision.text;

import android.graphics.Point;

import java.util.ArrayList;
import java.util.List;

public final class Text {
    private final List<TextBlock> blocks = new ArrayList<>();

    public Text(List<String> blocks) {
        int y = 0;
        for (String b : blocks) {
            // The corners are made up: each block is a 100 by 10 box, 20 below the last, not where
            // its text sits in the picture.
            this.blocks.add(new TextBlock(b, new Point[]{new Point(0, y), new Point(100, y), new Point(100, y + 10), new Point(0, y + 10)}));
            y += 20;
        }
    }

    public List<TextBlock> getTextBlocks() {
        return blocks;
    }

    public static final class TextBlock {
        private final String text;
        private final Point[] cornerPoints;

        TextBlock(String text, Point[] cornerPoints) {
            this.text = text;
            this.cornerPoints = cornerPoints;
        }

        public String getText() {
            return text;
        }

        public Point[] getCornerPoints() {
            return cornerPoints;
        }
    }
}
