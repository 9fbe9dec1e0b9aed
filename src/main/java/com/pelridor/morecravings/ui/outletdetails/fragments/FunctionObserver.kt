/*
 * Wraps a function as an androidx Observer so each onChanged value reaches the delegate unchanged.
 * equals and hashCode depend only on the delegate, so any Observer-and-FunctionAdapter holding the
 * same function counts as equal.
 */
package com.pelridor.morecravings.ui.outletdetails.fragments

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
