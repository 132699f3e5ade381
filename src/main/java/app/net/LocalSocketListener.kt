/*
 * Runs a thread that binds a filesystem local socket, accepts connections in a loop and passes
 * each to onConnection, closing it afterwards. shutdown clears the running flag and shuts down the
 * listening descriptor so the blocked accept fails. run then signals a one-slot channel, which a
 * coroutine launched by shutdown receives.
 */
package app.net

import android.annotation.SuppressLint
import android.net.LocalServerSocket
import android.net.LocalSocket
import android.net.LocalSocketAddress
import android.system.ErrnoException
import android.system.Os
import android.system.OsConstants
import java.io.File
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.onFailure
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.launch
import timber.log.Timber

abstract class LocalSocketListener(name: String, socketFile: File) : Thread(name) {
    protected val socket = LocalSocket()
    private val serverSocket: LocalServerSocket
    private val channel = Channel<Unit>(1)
    @Volatile
    private var running = true

    init {
        // Removes a leftover socket file first, since binding to an existing path fails.
        socketFile.delete()
        socket.bind(LocalSocketAddress(socketFile.absolutePath, LocalSocketAddress.Namespace.FILESYSTEM))
        serverSocket = LocalServerSocket(socket.fileDescriptor)
    }

    abstract fun onConnection(socket: LocalSocket)
    final override fun run() {
        socket.use {
            while (running) {
                try {
                    handleSocket(serverSocket.accept())
                } catch (e: IOException) {
                    // Errors caused by shutdown are not logged, because running is already false
                    // by then.
                    if (running) Timber.w(e)
                }
            }
        }
        // With capacity 1, this send completes even before the receiver launched in shutdown is
        // waiting.
        channel.trySendBlocking(Unit).onFailure { throw it!! }
    }

    open fun handleSocket(socket: LocalSocket) {
        socket.use { onConnection(it) }
    }

    @SuppressLint("NewApi")
    open fun shutdown(scope: CoroutineScope) {
        running = false
        val fd = socket.fileDescriptor
        if (fd != null && fd.valid()) try {
            Os.shutdown(fd, OsConstants.SHUT_RDWR)
        } catch (e: ErrnoException) {
            when (e.errno) {
                // These errors mean the descriptor is already closed or not connected, so there is
                // nothing to shut down.
                OsConstants.EBADF, OsConstants.ENOTCONN -> { }
                else -> throw e.rethrowAsSocketException()
            }
        }
        scope.launch { channel.receive() }
    }
}
