// Small working replacement for androidhive's fontawesome FontDrawable (not served): draws the text
// of the given string resource centred in its bounds, in the given colour and size (sp). The Font
// Awesome font files are not shipped here, so the glyph is drawn in the default typeface (bold for
// solid icons).
package info.androidhive.fontawesome;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

public class FontDrawable extends Drawable {
    private final Context context;
    private final String text;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public FontDrawable(Context context, int stringRes, boolean solid, boolean brands) {
        this.context = context;
        this.text = context.getString(stringRes);
        paint.setTypeface(solid ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        paint.setTextAlign(Paint.Align.CENTER);
        setTextSize(12);
    }

    public void setTextColor(int color) {
        paint.setColor(color);
        invalidateSelf();
    }

    public void setTextSize(float size) {
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size,
                context.getResources().getDisplayMetrics()));
        invalidateSelf();
    }

    @Override
    public int getIntrinsicWidth() {
        return (int) Math.ceil(paint.getTextSize());
    }

    @Override
    public int getIntrinsicHeight() {
        return (int) Math.ceil(paint.getTextSize());
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float baseline = bounds.exactCenterY() - (metrics.ascent + metrics.descent) / 2f;
        canvas.drawText(text, bounds.exactCenterX(), baseline, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
