package brinoria.tamil.god.sivapuranam.AppUtility

import brinoria.tamil.god.sivapuranam.NormalNoti.ColorGenerator1

object ColorGenerator {
    /**
     * A colour from the same material palette the notification list badges use.
     */
    fun getRandomColor(): Int {
        return ColorGenerator1.MATERIAL.randomColor
    }
}
