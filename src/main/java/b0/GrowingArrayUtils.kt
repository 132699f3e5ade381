/*
 * Gathers unrelated top-level helpers, which Java sees under the class name set by the file
 * annotation. The coroutine helpers turn a suspend lambda into a continuation that can be started,
 * and give a ViewModel one lasting scope. getRequesterType, getQueryHint and hasMediaContent each
 * call isAdPresent first and only then read fields through request!!, so a null request yields a
 * default value instead of an exception. filterArray and reduceArray walk an array's indices and
 * skip those for which array.t(index) is false. For each remaining index they pass the element,
 * the index and the array to a callback.
 */
@file:JvmName("GrowingArrayUtils")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package b0

import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.CloseableCoroutineScope
import androidx.lifecycle.ViewModel
import com.google.android.gms.internal.ads.n81
import com.google.android.gms.internal.ads.s81
import com.google.android.gms.internal.ads.wk
import com.google.android.gms.internal.measurement.a_2
import j6.f_2
import j6.g4_2
import j6.h_2
import j6.n_2
import java.util.Arrays
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.intercepted as interceptedByContext
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.ThrowingCollector

/**
 * Wraps this suspend lambda in a continuation that runs it without interception once resumed.
 */
fun <T> (suspend () -> T).createCoroutineUnintercepted(
    completion: Continuation<T>
): Continuation<Unit> {
    // Compiled suspend lambdas extend BaseContinuationImpl, so create can build a fresh
    // continuation bound to completion without the wrapper below.
    if (this is BaseContinuationImpl) {
        return create(completion)
    }
    val context = completion.context
    return when (context) {
        // With an empty context the wrapper is a RestrictedContinuationImpl, which holds no
        // context of its own. Any other context goes to a ContinuationImpl, which keeps the
        // context so that it can be intercepted later.
        EmptyCoroutineContext -> {
            object : RestrictedContinuationImpl(
                completion as Continuation<Any?>
            ) {
                private var label = 0

                override fun invokeSuspend(result: Result<Any?>): Any? =
                    when (label) {
                        0 -> {
                            // label moves from 0 to 1 before the lambda runs. A resume after a
                            // suspension therefore takes branch 1 and doesn't start the lambda
                            // again.
                            label = 1
                            // A failure passed into the first resume is rethrown before the lambda
                            // starts.
                            result.getOrThrow()
                            (this@createCoroutineUnintercepted as Function1<Continuation<Any?>, Any?>).invoke(
                                this
                            )
                        }

                        1 -> {
                            // Branch 1 returns the lambda's resumed result, which is then passed
                            // on to completion. Setting label to 2 sends any further resume to the
                            // error branch.
                            label = 2
                            result.getOrThrow()
                        }

                        else -> error("This coroutine had already completed")
                    }
            }
        }

        else -> {
            object : ContinuationImpl(
                completion as Continuation<Any?>, context
            ) {
                private var label = 0

                override fun invokeSuspend(result: Result<Any?>): Any? =
                    when (label) {
                        0 -> {
                            label = 1
                            result.getOrThrow()
                            (this@createCoroutineUnintercepted as Function1<Continuation<Any?>, Any?>).invoke(
                                this
                            )
                        }

                        1 -> {
                            label = 2
                            result.getOrThrow()
                        }

                        else -> error("This coroutine had already completed")
                    }
            }
        }
    }
}

/**
 * Same as the single-argument variant, for suspend lambdas that take a [receiver].
 */
fun <R, T> (suspend (R) -> T).createCoroutineUnintercepted(
    receiver: R, completion: Continuation<T>
): Continuation<Unit> {
    if (this is BaseContinuationImpl) {
        return create(receiver, completion)
    }
    val context = completion.context
    return when (context) {
        EmptyCoroutineContext -> {
            object : RestrictedContinuationImpl(completion as Continuation<Any?>) {
                private var label = 0

                override fun invokeSuspend(result: Result<Any?>): Any? =
                    when (label) {
                        0 -> {
                            // Same state machine as the variant above, except that the captured
                            // receiver is passed to the lambda on the first resume.
                            label = 1
                            result.getOrThrow()
                            (this@createCoroutineUnintercepted as Function2<R, Continuation<Any?>, Any?>).invoke(
                                receiver, this
                            )
                        }

                        1 -> {
                            label = 2
                            result.getOrThrow()
                        }

                        else -> error("This coroutine had already completed")
                    }
            }
        }

        else -> {
            object : ContinuationImpl(completion as Continuation<Any?>, context) {
                private var label = 0

                override fun invokeSuspend(result: Result<Any?>): Any? =
                    when (label) {
                        0 -> {
                            label = 1
                            result.getOrThrow()
                            (this@createCoroutineUnintercepted as Function2<R, Continuation<Any?>, Any?>).invoke(
                                receiver, this
                            )
                        }

                        1 -> {
                            label = 2
                            result.getOrThrow()
                        }

                        else -> error("This coroutine had already completed")
                    }
            }
        }
    }
}

/**
 * Collects [flow] into [collector].
 */
suspend fun <T> collectInto(collector: FlowCollector<T>, flow: Flow<T>) {
    if (collector is ThrowingCollector) {
        throw NullPointerException()
    }
    flow.collect(collector)
}

/**
 * Coroutine scope of this ViewModel, created once and kept as a tag.
 */
val ViewModel.viewModelScope: CoroutineScope
    get() {
        // Reuses a scope that an earlier call stored under this key.
        val scope: CoroutineScope? = this.getTag(
            "androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY"
        )
        // setTagIfAbsent keeps and returns a value that is already stored, so concurrent first
        // calls still share one scope. SupervisorJob stops one failed child from cancelling the
        // others, and Main.immediate runs work at once when the caller is already on the main
        // thread.
        return scope ?: this.setTagIfAbsent(
            "androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY",
            CloseableCoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
        )
    }


/**
 * Intercept continuation with [ContinuationInterceptor].
 */
fun <T> Continuation<T>.intercepted(): Continuation<T> =
    // 如果实现类 ContinuationImpl 就用 intercepted 返回拦截的，否则返回原来的
    ((this as? ContinuationImpl)?.interceptedByContext() ?: this) as Continuation<T>

/**
 * The range is inclusive: 200 and 299 give true, while 199 and 300 give false.
 */
fun isSuccessCode(responseCode: Int): Boolean {
    return responseCode in 200..299
}

/**
 * The range is inclusive, from 100 through 199, so 200 gives false.
 */
fun isInformationalCode(responseCode: Int): Boolean {
    return responseCode in 100..199
}

fun getRequesterType(request: n81?): String {
    // The querying type should be "unspecified" by default.
    var requestorType = "unspecified"
    // A null request returns "unspecified" before any field is read with !!.
    if (!isAdPresent(request)) {
        return requestorType
    }

    // Convert the private bundle type to a readable string.
    val bundle: Bundle? = (request!!.a.t as s81).d.u
    // A missing bundle gives "unspecified". A bundle without a "query_info_type" entry gives null.
    val type = if (bundle == null) "unspecified" else bundle.getString("query_info_type")
    // TextUtils.isEmpty is true for both null and empty, so those keep the default.
    // "requester_type_3" becomes "3", and any other non-empty value is returned unchanged.
    if (!TextUtils.isEmpty(type)) {
        requestorType =
            when (type) {
                "requester_type_0" -> "0"
                "requester_type_1" -> "1"
                "requester_type_2" -> "2"
                "requester_type_3" -> "3"
                "requester_type_4" -> "4"
                "requester_type_5" -> "5"
                "requester_type_6" -> "6"
                else -> type!!
            }
    }
    return requestorType
}

/**
 * Calls [callback] for every present element and collects the results by index.
 * Stops as soon as a result equals [stopValue]; when [keepValue] is set, only results equal to it are kept.
 */
fun filterArray(
    array: a_2,
    scope: u1.g_2,
    callback: h_2,
    stopValue: Boolean?,
    keepValue: Boolean?
): a_2 {
    // Each kept value is stored with result.s under its source index, not packed to the front.
    val result = a_2()
    val iterator = array.p()
    while (iterator.hasNext()) {
        val index = iterator.next() as Int
        // The callback is never called for indices where array.t is false.
        if (array.t(index)) {
            val value = callback.a(
                scope, Arrays.asList<n_2>(
                    array.m(index), j6.g_2(
                        index.toDouble()
                    ), array
                )
            )
            // The partial result gathered so far is returned, and the value that matched stopValue
            // is left out.
            if (value.d() == stopValue) {
                return result
            }
            // With keepValue null, every value that doesn't match stopValue is kept. With
            // keepValue true, values whose d() is false are dropped.
            if (keepValue != null && value.d() != keepValue) {
                continue
            }
            result.s(index, value)
        }
    }
    return result
}

fun getQueryHint(request: n81?): String {
    // A null request gives an empty string, and the field is never read.
    if (!isAdPresent(request)) {
        return ""
    }
    return (request!!.a.t as s81).d.H
}

/**
 * Reduces the array with the callback in list[0], from the start when [forward] is true, else from the end.
 * list[1], when given, is the initial value.
 */
fun reduceArray(
    array: a_2,
    scope: u1.g_2,
    list: List<n_2>,
    forward: Boolean
): n_2? {
    // Both checks on list run before list[0] is read.
    g4_2.i("reduce", 1, list)
    g4_2.j("reduce", 2, list)
    // scope.g resolves the callback argument, and anything that isn't an h_2 is rejected.
    val callback = scope.g(list[0])
    if (callback !is h_2) {
        throw IllegalArgumentException("Callback should be a method")
    }
    var accumulator: n_2?
    if (list.size == 2) {
        accumulator = scope.g(list[1])
        // An initial value that resolves to an f_2 is rejected before any element is visited.
        if (accumulator is f_2) {
            throw IllegalArgumentException("Failed to parse initial value")
        }
    } else {
        // Without an initial value, an empty array has nothing to seed the accumulator, so the
        // call fails here.
        if (array.l() == 0) {
            throw IllegalStateException("Empty array with no initial value error")
        }
        accumulator = null
    }
    val length = array.l()
    // For length 3, a forward walk gives index 0, end 2 and step 1. A backward walk gives index 2,
    // end 0 and step -1.
    var index = if (forward) 0 else length - 1
    val end = if (forward) length - 1 else 0
    val step: Int = if (forward) 1 else -1
    // With no initial value, the first element in walk order seeds the accumulator without the
    // array.t check, and the walk starts one step further on.
    if (accumulator == null) {
        accumulator = array.m(index)
        index += step
    }
    // (end - index) * step stays non-negative until index passes end in either direction. Backward
    // with end 0, the loop runs for 1 and 0 and stops at -1. With an initial value and length 0,
    // the loop never runs and the initial value is returned.
    while ((end - index) * step >= 0) {
        if (array.t(index)) {
            accumulator = callback.a(
                scope, Arrays.asList<n_2>(
                    accumulator, array.m(index), j6.g_2(
                        index.toDouble()
                    ), array
                )
            )
            // An f_2 result from any step aborts the whole reduce.
            if (accumulator is f_2) {
                throw IllegalStateException("Reduce operation failed")
            }
        }
        index += step
    }
    return accumulator
}

fun hasMediaContent(request: n81?): Boolean {
    if (!isAdPresent(request)) {
        return false
    }
    val details: wk = (request!!.a.t as s81).d
    // True when at least one of K and P is non-null.
    return !(details.K == null && details.P == null)
}

/**
 * This is only a null check. The !! dereferences in the readers above depend on it returning false
 * for null.
 */
fun isAdPresent(request: n81?): Boolean {
    return request != null
}
