// Stand-in for Expo modules core: the module base and its definition builder.
package ca

import android.app.Activity

class AppContext {
  var currentActivity: Activity? = null
}

abstract class Module {
  val appContext = AppContext()

  abstract fun definition(): ModuleDefinition
}

class ModuleDefinition(block: ModuleDefinition.() -> Unit) {
  var name: String? = null
  val functions = mutableMapOf<String, () -> Any?>()

  init { block() }

  fun Name(name: String) { this.name = name }

  fun Function(name: String, body: () -> Any?) { functions[name] = body }
}
