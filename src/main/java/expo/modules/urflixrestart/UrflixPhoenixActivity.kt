package expo.modules.urflixrestart

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Process

class UrflixPhoenixActivity : Activity() {
  companion object {
    private const val EXTRA_RESTART_INTENT = "urflix_restart_intent"
    private const val EXTRA_MAIN_PID = "urflix_main_pid"

    /**
     * Relaunch the app. Starts the phoenix activity, which kills the calling process
     * and then starts the calling activity again in a fresh task.
     */
    fun restartApp(activity: Activity) {
      val appContext = activity.applicationContext

      // Relaunches the caller's own activity class; CLEAR_TASK with NEW_TASK discards its existing
      // task.
      val restartIntent = Intent(appContext, activity::class.java).apply {
        action = Intent.ACTION_MAIN
        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
      }

      val phoenixIntent = Intent(appContext, UrflixPhoenixActivity::class.java).apply {
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Caller's pid lets onCreate kill it; it is read back as -1 when absent.
        putExtra(EXTRA_MAIN_PID, Process.myPid())
        putExtra(EXTRA_RESTART_INTENT, restartIntent)
      }
      activity.startActivity(phoenixIntent)
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Kill the old main process (if it even exists yet)
    val mainPid = intent.getIntExtra(EXTRA_MAIN_PID, -1)
    // Only positive pids are killed, so a missing extra skips this step.
    if (mainPid > 0) {
      Process.killProcess(mainPid)
    }

    // Relaunch the real app
    val restartIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      intent.getParcelableExtra(EXTRA_RESTART_INTENT, Intent::class.java)
    } else {
      @Suppress("DEPRECATION")
      intent.getParcelableExtra<Intent>(EXTRA_RESTART_INTENT)
    }

    // Without a readable restart intent nothing is relaunched, but this activity still finishes
    // and exits.
    if (restartIntent != null) {
      startActivity(restartIntent)
    }

    finish()
    // Force-terminate this process as well
    Runtime.getRuntime().exit(0)
  }
}
