/*
 * Crops a Picasso-loaded bitmap to its centered square and returns it drawn as a circle filled
 * through a bitmap shader, recycling each intermediate bitmap it no longer needs.
 */
package pro.prisatra.moviex.adapter.util

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader

import com.squareup.picasso.Transformation

import kotlin.math.min

class RoundedCornerTransform : Transformation {
    override fun transform(source: Bitmap): Bitmap {
        // A 300x200 source gives size 200, x 50, y 0, taking the middle 200x200 square.
        val size = min(source.width, source.height)
        val x = (source.width - size) / 2
        val y = (source.height - size) / 2
        val squaredBitmap = Bitmap.createBitmap(source, x, y, size, size)
        // The square crop can be the source itself, and recycling it then would destroy the bitmap
        // still being drawn.
        if (squaredBitmap != source) {
            source.recycle()
        }
        val output = Bitmap.createBitmap(size, size, squaredBitmap.config)
        val canvas = Canvas(output)
        val shader = BitmapShader(
            squaredBitmap,
            Shader.TileMode.CLAMP,
            Shader.TileMode.CLAMP
        )
        val paint = Paint().apply {
            setShader(shader)
            setAntiAlias(true)
        }

        val radius = size / 2f
        canvas.drawCircle(radius, radius, radius, paint)
        squaredBitmap.recycle()
        return output
    }

    /**
     * Picasso uses this key to tell transformed results apart in its cache.
     */
    override fun key(): String = "rounded_corners"
}
