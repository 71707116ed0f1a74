/*
 * Static wrappers for Android O notification APIs: a decorated custom-view style, a
 * Notification.Builder bound to a channel id, and a NotificationChannel. Each is marked as
 * requiring API 26, so callers must check the SDK level first.
 */
package brinoria.tamil.god.sivapuranam.AppUtility

import android.app.Notification
import android.app.NotificationChannel
import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi

object `Utility$$ExternalSyntheticApiModelOutline0` {
    @JvmStatic
    public fun m_2() {}

    @JvmStatic
    public fun `m$1`() {}

    @JvmStatic
    public fun `m$2`() {}

    @RequiresApi(Build.VERSION_CODES.O)
    @JvmStatic
    public fun m(): Notification.DecoratedCustomViewStyle {
        return Notification.DecoratedCustomViewStyle()
    }

    @RequiresApi(Build.VERSION_CODES.O)
    @JvmStatic
    public fun m(context: Context, channelId: String): Notification.Builder {
        return Notification.Builder(context, channelId)
    }

    @RequiresApi(Build.VERSION_CODES.O)
    @JvmStatic
    public fun m(
        id: String,
        name: CharSequence,
        importance: Int
    ): NotificationChannel {
        return NotificationChannel(id, name, importance)
    }
}
