/*
 * Creates view models by reflection. create picks the public constructor with the fewest
 * parameters and fills each parameter through dependency. dependency first offers the application
 * itself, then looks for a public no-argument method of MCVApplication whose declared return type
 * is Lazy with a fitting type argument. The first match wins, and a parameter that can't be filled
 * throws IllegalArgumentException.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.pelridor.morecravings.MCVApplication
import java.lang.reflect.ParameterizedType

/**
 * Makes the screens' view models. Each constructor parameter is filled with the application
 * itself or with the application's shared object of that type (its lazy repositories).
 */
class ViewModelFactory(private val application: MCVApplication) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // If several public constructors tie on parameter count, the first one reflection lists is
        // used.
        val constructor = modelClass.constructors.minByOrNull { it.parameterCount }
            ?: throw IllegalArgumentException("No public constructor for ${modelClass.name}")
        val args = constructor.parameterTypes.map { dependency(it, modelClass) }.toTypedArray()
        return modelClass.cast(constructor.newInstance(*args))
    }

    private fun dependency(type: Class<*>, modelClass: Class<*>): Any {
        if (type.isInstance(application)) return application
        for (getter in MCVApplication::class.java.methods) {
            // Only getters declared to return Lazy itself count; a getter returning a subtype of
            // Lazy is skipped.
            if (getter.parameterCount != 0 || getter.returnType != Lazy::class.java) continue
            val held = (getter.genericReturnType as? ParameterizedType)?.actualTypeArguments?.firstOrNull()
            if (held is Class<*> && type.isAssignableFrom(held)) {
                // Reading value creates the held object on first use. The !! throws if the lazy
                // holds null.
                return (getter.invoke(application) as Lazy<*>).value!!
            }
        }
        throw IllegalArgumentException("Cannot supply ${type.name} to ${modelClass.name}")
    }
}
