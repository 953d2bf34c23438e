// Stand-in for FragNav (com.ncapdevi:frag-nav, not served here): where a FragNavController reports errors.
package com.ncapdevi.fragnav

interface FragNavLogger {
    fun error(message: String, throwable: Throwable)
}
