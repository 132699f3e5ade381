/*
 * Runs a command, reads its whole standard output, and parses a ping-style summary into a rounded
 * number stored in latency. If the command throws IOException, the summary is missing or parsing
 * fails, latency keeps the caller's starting value, which is what gets returned. The process is
 * destroyed either way.
 */
package prefs

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

fun delayTest(command: String, latency: Ref.IntRef): Int {
    var process: Process? = null
    try {
        process = Runtime.getRuntime().exec(command)
        val `is` = process!!.inputStream
        val isr = InputStreamReader(`is`)
        val br = BufferedReader(isr)
        val sb = StringBuilder()
        br.readLines().forEach {
            sb.append(it)
            sb.append("\n")
        }
        br.close()
        `is`.close()
        val res = sb.toString()
        if (res != null) {
            try {
                // skip "min/avg/max/mdev = " and take the first of the slash-separated times
                val st = res.indexOf("min/avg/max/mdev")
                if (st != -1) {
                    // For "mdev = 12.6/15.0/18.1/2.0 ms", splits[0] is "12.6", stored as 13.
                    val kk = res.substring(st + 19)
                    val splits = kk.split("/")
                    val time = splits[0].toFloat()
                    latency.element = time.roundToInt()
                }
            } catch (e: Exception) {
            }
        }
    } catch (e: IOException) {
        e.printStackTrace()
    } finally {
        process?.destroy()
    }
    return latency.element
}
