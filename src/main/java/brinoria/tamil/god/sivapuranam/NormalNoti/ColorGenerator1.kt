/*
 * Holds a fixed colour list and returns a random one on each read of randomColor; MATERIAL is the
 * shared instance built from ten hex codes.
 */
package brinoria.tamil.god.sivapuranam.NormalNoti

import android.graphics.Color

import java.util.Random

/**
 * Picks colours from a fixed palette; MATERIAL holds mid-dark material tones that keep white
 * text readable.
 */
class ColorGenerator1 private constructor(private val colors: List<Int>) {
    private val random = Random()

    /**
     * Each read draws a fresh index in 0 until colors.size, so consecutive reads can repeat a
     * colour.
     */
    val randomColor: Int
        get() = colors[random.nextInt(colors.size)]

    companion object {
        val MATERIAL: ColorGenerator1 = ColorGenerator1(
            listOf(
                Color.parseColor("#E53935"),
                Color.parseColor("#D81B60"),
                Color.parseColor("#8E24AA"),
                Color.parseColor("#5E35B1"),
                Color.parseColor("#3949AB"),
                Color.parseColor("#1E88E5"),
                Color.parseColor("#00897B"),
                Color.parseColor("#43A047"),
                Color.parseColor("#F4511E"),
                Color.parseColor("#6D4C41")
            )
        )
    }
}
