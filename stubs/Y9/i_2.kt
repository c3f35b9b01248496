// Stand-in for Expo modules core's error: no current activity.
package Y9

class i_2 : RuntimeException()
