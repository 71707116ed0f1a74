package brinoria.tamil.god.sivapuranam.NormalNoti

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable

/**
 * Draws text in white on a square of one colour with rounded corners (radius in pixels), filling
 * whatever bounds it is given.
 */
class TextDrawable private constructor(private val text: String, color: Int, private val radius: Int) : Drawable() {
    private val shapePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        shapePaint.color = color
        textPaint.color = Color.WHITE
        textPaint.textAlign = Paint.Align.CENTER
        textPaint.isFakeBoldText = true
    }

    override fun draw(canvas: Canvas) {
        val rect = RectF(bounds)
        canvas.drawRoundRect(rect, radius.toFloat(), radius.toFloat(), shapePaint)
        textPaint.textSize = Math.min(rect.width(), rect.height()) / 2
        // The baseline is moved down by half the text's height so it sits in the middle.
        val y = rect.centerY() - (textPaint.descent() + textPaint.ascent()) / 2
        canvas.drawText(text, rect.centerX(), y, textPaint)
    }

    override fun setAlpha(alpha: Int) {
        shapePaint.alpha = alpha
        textPaint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        shapePaint.colorFilter = colorFilter
        textPaint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    class Builder {
        fun buildRoundRect(text: String, color: Int, radius: Int): TextDrawable {
            return TextDrawable(text, color, radius)
        }
    }

    companion object {
        fun builder(): Builder {
            return Builder()
        }
    }
}
