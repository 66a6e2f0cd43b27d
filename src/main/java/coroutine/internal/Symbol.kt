/*
 * Two Symbols with the same name still differ, since equals is not overridden.
 */
package coroutine.internal

/**
 * A unique marker object, compared by identity; its name only shows in toString.
 */
class Symbol(@JvmField val symbol: String) {
    override fun toString(): String = "<$symbol>"
}
