package markers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.Html;

/**
 * Draws the map pin of a merchant with a discount: a rounded label with the discount text (the
 * server sends it as HTML) over a pointer, in the colour of the merchant's category (category "1"
 * has its own colour, as its list icon does).
 */
public final class MarkerBitmapFactory {
    private MarkerBitmapFactory() {
    }

    public static Bitmap create(Context context, String sconto, String categoria, String categoriaId) {
        float density = context.getResources().getDisplayMetrics().density;
        String label = Html.fromHtml(sconto, Html.FROM_HTML_MODE_LEGACY).toString().trim();
        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(0xFFFFFFFF);
        textPaint.setTextSize(14 * density);
        textPaint.setFakeBoldText(true);
        float padding = 6 * density;
        float pointer = 8 * density;
        int width = (int) Math.ceil(textPaint.measureText(label) + 2 * padding);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float boxHeight = metrics.descent - metrics.ascent + 2 * padding;
        int height = (int) Math.ceil(boxHeight + pointer);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(width, 1), Math.max(height, 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
        fill.setColor("1".equals(categoriaId) ? 0xFF2E7D32 : 0xFF00897B);
        canvas.drawRoundRect(new RectF(0, 0, width, boxHeight), 4 * density, 4 * density, fill);
        Path tip = new Path();
        tip.moveTo(width / 2f - pointer, boxHeight);
        tip.lineTo(width / 2f + pointer, boxHeight);
        tip.lineTo(width / 2f, boxHeight + pointer);
        tip.close();
        canvas.drawPath(tip, fill);
        canvas.drawText(label, padding, padding - metrics.ascent, textPaint);
        return bitmap;
    }
}
