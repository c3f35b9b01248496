// Stand-in for an Expo modules core interface that records implement.
package Qa

interface j_2
