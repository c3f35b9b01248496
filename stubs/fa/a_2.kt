// Stand-in for Expo modules core's record field annotation and record type.
package fa

@Target(AnnotationTarget.FIELD)
annotation class a_2

interface e_2
