/*
 * Center-crops a Glide-loaded bitmap to the requested output size, then redraws it with rounded
 * corners of `radius` pixels. `transform` runs the crop first and hands the cropped bitmap to
 * `roundCrop`, which paints it through a clamped shader onto an ARGB_8888 bitmap of the same size.
 */
package com.solvanix.wallpaper.utils.image

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils

import java.security.MessageDigest

class GlideRoundTransform(private var radius: Int = 4) : BitmapTransformation() {

    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        val bitmap = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight)
        return roundCrop(pool, bitmap)
    }

    private fun roundCrop(pool: BitmapPool, source: Bitmap): Bitmap {
        // Reuses a same-sized bitmap from Glide's pool when one is available, otherwise allocates
        // one, so either way the result matches the cropped source's dimensions.
        var result = pool[source.width, source.height, Bitmap.Config.ARGB_8888]
        if (result == null) {
            result = Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
        }
        val canvas = Canvas(result)
        val paint = Paint()
        paint.shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        paint.isAntiAlias = true
        val rectF = RectF(0f, 0f, source.width.toFloat(), source.height.toFloat())
        // The radius is used for both x and y, so the default of 4 gives circular 4-pixel corners.
        canvas.drawRoundRect(rectF, radius.toFloat(), radius.toFloat(), paint)
        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
    }

    fun getId(): String {
        // The class name has the radius appended, so a radius of 4 gives the class name followed
        // by "4".
        return javaClass.name + radius
    }
}
