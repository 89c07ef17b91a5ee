/*
 * Process-wide reward timestamp and one-time initialization flag used by the finish listener.
 */
package app.ads

object AdState {

    var lastCallTime: Long = 0
    var initialized: Boolean = false
}
