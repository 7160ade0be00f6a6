// Stand-in for ML Kit's barcode scanner (not served): finds QR codes in a frame with ZXing
// (com.google.zxing:core, served) and returns their texts, read as UTF-8.
package com.google.mlkit.vision.barcode;

import android.graphics.Bitmap;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public final class BarcodeScanner {
    private final QRCodeReader reader = new QRCodeReader();
    private boolean closed;

    /** The texts of the codes seen in the frame (none: an empty list). */
    public List<String> process(Bitmap frame) {
        if (closed || frame == null) {
            return Collections.emptyList();
        }
        int width = frame.getWidth();
        int height = frame.getHeight();
        int[] pixels = new int[width * height];
        frame.getPixels(pixels, 0, width, 0, 0, width, height);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        List<String> texts = new ArrayList<>();
        try {
            Result result = reader.decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))), hints);
            texts.add(result.getText());
        } catch (NotFoundException e) {
            // nothing in view
        } catch (ReaderException e) {
            // a code that cannot be read counts as none
        } finally {
            reader.reset();
        }
        return texts;
    }

    public void close() {
        closed = true;
    }
}
