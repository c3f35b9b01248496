/*
 * Holds splash screen options, with duration defaulting to 400 and fade to true.
 */
package expo.modules.splashscreen

import Qa.j_2

import fa.a_2
import fa.e_2

import la.Z_2

@Z_2
class SplashScreenOptions : j_2, e_2 {
    @a_2
    var duration: Long = 400

    @a_2
    var fade: Boolean = true
}
