/*
 * Adapts a function into an androidx Observer, passing each onChanged value straight to the
 * delegate. Equality and hashCode follow the delegate alone, so any Observer-and-FunctionAdapter
 * wrapping the same function compares equal.
 */
package com.pelridor.morecravings.ui.home.fragments.venues

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(private val delegate: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> {
        return delegate
    }

    override fun onChanged(value: Any?) {
        delegate(value)
    }

    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return delegate == other.getFunctionDelegate()
        }
        return false
    }

    override fun hashCode(): Int {
        return delegate.hashCode()
    }
}
