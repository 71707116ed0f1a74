/*
 * Starts MainActivity under Robolectric with the Play Core update and review factories shadowed,
 * so the activity gets the test's FakeAppUpdateManager and a counted FakeReviewManager. The review
 * date is kept as a millisecond string under review_time in shared preferences. Tests rewrite it
 * to move the first start into the past, then start the activity again. The shadows' companion
 * state is reset in @Before because it outlives a single test.
 */
package brinoria.tamil.god.sivapuranam

import android.content.Context
import android.os.Looper

import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.play.core.review.testing.FakeReviewManager

import java.util.Calendar
import kotlin.math.abs

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

import brinoria.tamil.god.sivapuranam.AppUtility.sp
import brinoria.tamil.god.sivapuranam.View.Activity.MainActivity

/**
 * In-app update and review: every start of MainActivity asks Play for an update, and from 10
 * calendar days after the first start asks once for a review. Play's own fakes answer, handed out
 * where MainActivity asks the two factories.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [UpdateAndReviewTest.UpdateFactory::class, UpdateAndReviewTest.ReviewFactory::class],
    instrumentedPackages = ["com.google.android.play.core.appupdate", "com.google.android.play.core.review"]
)
/**
 * Shadows act only on instrumented classes, so the two Play Core packages are listed in
 * instrumentedPackages for the factory shadows to take effect.
 */
class UpdateAndReviewTest {
    private val app = RuntimeEnvironment.getApplication()

    @Implements(AppUpdateManagerFactory::class)
    class UpdateFactory {
        companion object {
            lateinit var manager: FakeAppUpdateManager
            @JvmStatic @Implementation fun create(context: Context): AppUpdateManager = manager
        }
    }

    /** Counts the review requests: MainActivity asks for a review manager only to ask for one. */
    @Implements(ReviewManagerFactory::class)
    class ReviewFactory {
        companion object {
            var asked = 0
            /**
             * Each call builds a fresh FakeReviewManager and adds 1 to asked.
             */
            @JvmStatic @Implementation fun create(context: Context): ReviewManager = FakeReviewManager(context).also { asked++ }
        }
    }

    @Before fun device() { setUpDevice(); UpdateFactory.manager = FakeAppUpdateManager(app); ReviewFactory.asked = 0 }
    @After fun close() = closeDatabases()

    /**
     * setup runs create, start and resume. Idling the main looper lets the tasks posted there
     * finish before the checks.
     */
    private fun start() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Subtracts calendar days rather than a fixed number of milliseconds, for example 10 days
     * before the first start, and stores the result as its millis in string form.
     */
    private fun storeReviewTimeDaysBefore(first: Long, days: Int) {
        val back = Calendar.getInstance().apply { timeInMillis = first; add(Calendar.DATE, -days) }
        sp.putString(app, "review_time", back.timeInMillis.toString())
    }

    @Test fun anAvailableUpdateStartsTheImmediateFlow() {
        // Version code 2 is offered as available; the start then shows the immediate update flow
        // and asks for no review.
        UpdateFactory.manager.setUpdateAvailable(2)
        start()
        assertTrue(UpdateFactory.manager.isImmediateFlowVisible)
        assertEquals(0, ReviewFactory.asked)
    }

    @Test fun theReviewIsAskedOnceFromTenCalendarDaysAfterTheFirstStart() {
        start()
        val first = sp.getString(app, "review_time")!!.toLong()
        assertTrue(abs(System.currentTimeMillis() - first) < 60_000)
        assertEquals(0, ReviewFactory.asked)

        storeReviewTimeDaysBefore(first, 9)
        val nineDaysBack = sp.getString(app, "review_time")
        start()
        // Nine days back is too early: no review is asked, and review_time is left as written.
        assertEquals(nineDaysBack, sp.getString(app, "review_time"))
        assertEquals(0, ReviewFactory.asked)

        storeReviewTimeDaysBefore(first, 10)
        start()
        // At ten days the review is asked once and review_complete is set; the next start does not
        // ask again.
        assertEquals(1, ReviewFactory.asked)
        assertEquals("review_completed", sp.getString(app, "review_complete"))

        start()
        assertEquals(1, ReviewFactory.asked)
    }
}
