// Stand-in for an Expo modules core annotation on record classes.
package la

annotation class Z_2
