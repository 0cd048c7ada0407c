/*
 * Exposes one compile-time constant string, annotated with Key, for shared use.
 */
package app.player

import app.annotation.Key

object PlayerTag {

    @Key
    const val tag: String = "JZVD"
}
