/*
 * Exercises the restart module and its phoenix activity under Robolectric without ending the test
 * JVM. The restart helper sets the module's current activity and runs its registered "restart"
 * function, and the phoenix helper creates the phoenix activity from the intent the caller started
 * while trapping its exit. Tests check the process kill, the relaunch intent and that the phoenix
 * finishes.
 */
package expo.modules.urflixrestart

import Y9.i_2
import android.app.Activity
import android.content.Intent
import android.content.Intent.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowProcess

@RunWith(RobolectricTestRunner::class)
class UrflixRestartModuleTest {
  private fun restart(activity: Activity?) {
    val module = UrflixRestartModule()
    module.appContext.currentActivity = activity
    // getValue throws if no "restart" function was registered, so a missing registration fails the
    // test.
    module.definition().functions.getValue("restart")()
  }

  // Traps onCreate's exit(0), which would end the test JVM.
  private fun phoenix(intent: Intent): Activity {
    val controller = Robolectric.buildActivity(UrflixPhoenixActivity::class.java, intent)
    System.setSecurityManager(object : SecurityManager() {
      // Allowing every other permission keeps this manager from blocking the later
      // setSecurityManager(null).
      override fun checkPermission(perm: java.security.Permission) {}
      override fun checkExit(status: Int) = throw SecurityException()
    })
    try {
      assertThrows(SecurityException::class.java) { controller.create() }
    } finally {
      System.setSecurityManager(null)
    }
    return controller.get()
  }

  @Test
  fun restartKillsCallerAndRelaunchesItsActivity() {
    // A fixed process ID lets the test later check that this exact process was killed.
    ShadowProcess.setPid(4242)
    val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
    restart(caller)
    val phoenix = phoenix(shadowOf(caller).nextStartedActivity)
    assertTrue(ShadowProcess.wasKilled(4242))
    val relaunch = shadowOf(phoenix).nextStartedActivity
    assertEquals(Activity::class.java.name, relaunch.component?.className)
    assertEquals(ACTION_MAIN, relaunch.action)
    assertEquals(FLAG_ACTIVITY_CLEAR_TASK or FLAG_ACTIVITY_NEW_TASK, relaunch.flags)
    assertTrue(phoenix.isFinishing)
  }

  @Test
  fun restartWithoutActivityThrows() {
    assertThrows(i_2::class.java) { restart(null) }
  }

  @Test
  fun phoenixWithoutExtrasOnlyFinishes() {
    val phoenix = phoenix(Intent())
    assertFalse(ShadowProcess.wasKilled(-1))
    assertNull(shadowOf(phoenix).nextStartedActivity)
    assertTrue(phoenix.isFinishing)
  }
}
