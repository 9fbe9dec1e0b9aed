/*
 * Wraps a Boolean handler as a lifecycle Observer whose equality and hash come from the handler,
 * so any two wrappers of the same handler count as the same observer.
 */
package com.pelridor.morecravings.ui.singlevenuepage

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ObserverDelegate(private val handler: (Boolean) -> Unit) : Observer<Boolean>, FunctionAdapter {

    override fun onChanged(value: Boolean) {
        handler(value)
    }

    override fun getFunctionDelegate(): (Boolean) -> Unit = handler


    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*> || other !is FunctionAdapter)
            return false
        return handler == other.functionDelegate
    }

    override fun hashCode(): Int {
        return handler.hashCode()
    }
}
