/*
 * Registers a restart function under the name UrflixRestart that relaunches the app through
 * UrflixPhoenixActivity, and throws i_2 when there is no current activity.
 */
package expo.modules.urflixrestart

import Y9.i_2

import ca.Module
import ca.ModuleDefinition

class UrflixRestartModule : Module() {
  override fun definition() = ModuleDefinition {
    Name("UrflixRestart")

    Function("restart") {
      val activity = appContext.currentActivity
        ?: throw i_2()
      UrflixPhoenixActivity.restartApp(activity)
    }
  }
}
