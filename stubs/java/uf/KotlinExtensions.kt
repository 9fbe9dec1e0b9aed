// Stand-in for Retrofit's KotlinExtensions: a suspend method of a service waits for its call here.
@file:JvmName("KotlinExtensions")

package uf

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun <T> Call<T>.awaitResponse(): Response<T> = suspendCancellableCoroutine { continuation ->
    continuation.invokeOnCancellation { cancel() }
    enqueue(object : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) = continuation.resume(response)
        override fun onFailure(call: Call<T>, t: Throwable) = continuation.resumeWithException(t)
    })
}
