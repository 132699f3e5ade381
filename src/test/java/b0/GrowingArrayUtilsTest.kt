/*
 * Exercises top-level functions of package b0: status-code ranges, createCoroutineUnintercepted
 * and intercepted, collectInto, the request detail getters, filterArray and reduceArray. Helpers
 * build the inputs: Str's d() is true for a non-empty string, Failed's d() is false, fn wraps a
 * lambda as an h_2 subclass whose a() calls it, and array fills an a_2 at chosen indices. The
 * top-level pending and plusLater let a test suspend a coroutine and resume it by hand.
 */
package b0

import android.os.Bundle
import com.google.android.gms.internal.ads.n81
import com.google.android.gms.internal.ads.s81
import com.google.android.gms.internal.ads.wk
import com.google.android.gms.internal.measurement.a_2
import j6.f_2
import j6.h_2
import j6.n_2
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Holds the continuation that plusLater suspended in, so the test decides when to resume it and
 * with what value.
 */
private var pending: Continuation<Int>? = null

/**
 * Adds the value later passed to pending: 1.plusLater() resumed with 2 yields 3.
 */
private suspend fun Int.plusLater(): Int = this + suspendCoroutine<Int> { pending = it }

@RunWith(RobolectricTestRunner::class)
class GrowingArrayUtilsTest {

    private class Str(val s: String) : n_2 {
        override fun d() = s.isNotEmpty()
    }

    private class Failed : f_2() {
        override fun d() = false
    }

    private fun fn(body: (List<n_2>) -> n_2) = object : h_2() {
        override fun a(scope: u1.g_2, arguments: List<n_2>) = body(arguments)
        override fun d() = true
    }

    private fun array(vararg items: Pair<Int, String>) = a_2().apply { for ((i, s) in items) s(i, Str(s)) }

    /**
     * Pairs each index that p() yields with the string stored there via m, so holes never appear
     * in the result.
     */
    private fun a_2.contents() = p().asSequence().map { it to (m(it) as Str).s }.toList()

    /**
     * Places the extras, hint and the k and p values into the fields u, H, K and P, which the
     * tests read back through the request getters.
     */
    private fun request(extras: Bundle?, hint: String = "", k: Any? = null, p: Any? = null) = n81().apply {
        a = n81.Holder().apply { t = s81().apply { d = wk().apply { u = extras; H = hint; K = k; P = p } } }
    }

    @Test
    fun statusCodeRanges() {
        // The ranges are half-open: success is 200 to 299 and informational is 100 to 199.
        assertEquals(listOf(false, true, true, false), listOf(199, 200, 299, 300).map { isSuccessCode(it) })
        assertEquals(listOf(false, true, true, false), listOf(99, 100, 199, 200).map { isInformationalCode(it) })
    }

    @Test
    fun createCoroutineUninterceptedRunsLambdasAndReferences() {
        var result: Result<Int>? = null
        // A compiled suspend lambda takes its own create() path.
        suspend { 42 }.createCoroutineUnintercepted(Continuation(EmptyCoroutineContext) { result = it }).resume(Unit)
        assertEquals(42, result!!.getOrThrow())

        // A function reference in an empty context: suspends, then completes when resumed, and only once.
        result = null
        val started = (Int::plusLater).createCoroutineUnintercepted(1, Continuation(EmptyCoroutineContext) { result = it })
        // The first resume runs plusLater with receiver 1 until it suspends, so there is no result
        // yet.
        started.resume(Unit)
        assertNull(result)
        pending!!.resume(2)
        assertEquals(3, result!!.getOrThrow())
        // A second resume on the finished coroutine does not run it again; it passes a failure to
        // the completion.
        started.resume(Unit)
        assertEquals("This coroutine had already completed", result!!.exceptionOrNull()!!.message)

        // With an interceptor in the context, intercepted() routes the start through it.
        val seen = mutableListOf<String>()
        val interceptor = object : AbstractCoroutineContextElement(ContinuationInterceptor), ContinuationInterceptor {
            override fun <T> interceptContinuation(continuation: Continuation<T>): Continuation<T> =
                Continuation(continuation.context) { seen += "intercepted"; continuation.resumeWith(it) }
        }
        val answer: suspend () -> Int = ::fortyOne
        // Through intercepted(), the resume goes via the interceptor, which records one entry
        // before fortyOne runs.
        answer.createCoroutineUnintercepted(Continuation(interceptor) { result = it }).intercepted().resume(Unit)
        assertEquals(listOf("intercepted"), seen)
        assertEquals(41, result!!.getOrThrow())
        val plain = Continuation<Int>(interceptor) {}
        // A plain Continuation that is not a coroutine comes back unchanged from intercepted().
        assertTrue(plain.intercepted() === plain)
    }

    @Test
    fun collectIntoDeliversEveryValue() {
        val got = mutableListOf<Int>()
        runBlocking { collectInto(FlowCollector { got += it }, flowOf(1, 2, 3)) }
        assertEquals(listOf(1, 2, 3), got)
    }

    @Test
    fun requestDetails() {
        assertEquals("unspecified", getRequesterType(null))
        assertEquals("", getQueryHint(null))
        assertFalse(hasMediaContent(null))
        val typed = Bundle().apply { putString("query_info_type", "requester_type_3") }
        assertEquals("3", getRequesterType(request(typed)))
        assertEquals("banner", getRequesterType(request(Bundle().apply { putString("query_info_type", "banner") })))
        assertEquals("unspecified", getRequesterType(request(Bundle())))
        assertEquals("unspecified", getRequesterType(request(null)))
        assertEquals("hint", getQueryHint(request(null, hint = "hint")))
        assertEquals(listOf(false, true, true), listOf(request(null), request(null, k = 1), request(null, p = 1)).map { hasMediaContent(it) })
    }

    @Test
    fun filterArrayStopsAndKeeps() {
        // Index 2 is a hole; empty strings are false.
        val source = array(0 to "a", 1 to "", 3 to "c", 4 to "")
        var calls = 0
        // Returns each element unchanged and checks that the source array arrives as the third
        // argument. Four calls for five slots show that the hole is skipped.
        val identity = fn { args -> calls++; assertSame(source, args[2]); args[0] }
        // With both flags null, every element is kept.
        assertEquals(listOf(0 to "a", 1 to "", 3 to "c", 4 to ""), filterArray(source, u1.g_2(), identity, null, null).contents())
        assertEquals(4, calls)
        // A fifth argument of true keeps only the elements whose result is true.
        assertEquals(listOf(0 to "a", 3 to "c"), filterArray(source, u1.g_2(), identity, null, true).contents())
        // A fourth argument of false stops at the first false result and keeps what came before
        // it, here "a". With true, the first element already stops the filter, so nothing is kept.
        assertEquals(listOf(0 to "a"), filterArray(source, u1.g_2(), identity, false, null).contents())
        assertEquals(emptyList<Pair<Int, String>>(), filterArray(source, u1.g_2(), identity, true, null).contents())
    }

    @Test
    fun reduceArrayBothWaysWithAndWithoutInitialValue() {
        val source = array(0 to "a", 1 to "b", 2 to "c", 4 to "e")
        val concat = fn { args -> Str((args[0] as Str).s + (args[1] as Str).s) }
        val scope = u1.g_2()
        // With true the fold runs left to right: a, b, c, e, skipping the hole at 3, gives "abce".
        // With false it runs from the end and gives "ecba".
        assertEquals("abce", (reduceArray(source, scope, listOf(concat), true) as Str).s)
        assertEquals("ecba", (reduceArray(source, scope, listOf(concat), false) as Str).s)
        // A second list element is the initial value, and it is placed before the first element
        // folded.
        assertEquals("xabce", (reduceArray(source, scope, listOf(concat, Str("x")), true) as Str).s)
        assertEquals("xecba", (reduceArray(source, scope, listOf(concat, Str("x")), false) as Str).s)

        // The first list element must be a function, so a Str in that position is rejected.
        val notMethod = assertThrows(IllegalArgumentException::class.java) { reduceArray(source, scope, listOf(Str("f")), true) }
        assertEquals("Callback should be a method", notMethod.message)
        // An empty array with no initial value fails, and so does a callback that returns a
        // Failed.
        val empty = assertThrows(IllegalStateException::class.java) { reduceArray(a_2(), scope, listOf(concat), true) }
        assertEquals("Empty array with no initial value error", empty.message)
        val failed = assertThrows(IllegalStateException::class.java) { reduceArray(source, scope, listOf(fn { Failed() }), true) }
        assertEquals("Reduce operation failed", failed.message)
    }
}

/**
 * A plain suspend function, used through a function reference in the interceptor case.
 */
private suspend fun fortyOne(): Int = 41
