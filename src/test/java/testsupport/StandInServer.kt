/*
 * before() takes a machine-wide file lock, then starts the server JVM and accepts it once its
 * first output line says it is serving; after() stops that process, waits for its exit and only
 * then frees the lock, so the next run finds port 443 free.
 */
package testsupport

import org.junit.rules.ExternalResource
import java.io.File
import java.nio.channels.FileChannel
import java.nio.channels.FileLock
import java.nio.file.StandardOpenOption

/**
 * Starts stubs/server/InstagramServer.java as its own process on port 443 for a test class and
 * stops it by its process id afterwards. The test JVM reaches it through the hosts file and trust
 * store that the pom's surefire argLine names. While another run on this machine holds the port, it
 * waits its turn on a lock file.
 */
class StandInServer(private val folder: File = File("stubs/server/posts")) : ExternalResource() {
    private var process: Process? = null
    private var lock: FileLock? = null

    public override fun before() {
        // lock() blocks until no other process holds the lock.
        lock = FileChannel.open(File(System.getProperty("java.io.tmpdir"), "instagram-stand-in.lock").toPath(),
            StandardOpenOption.CREATE, StandardOpenOption.WRITE).lock()
        // Each failed start is retried after a second, 30 times in all.
        repeat(30) {
            val started = ProcessBuilder(File(System.getProperty("java.home"), "bin/java").path, "stubs/server/InstagramServer.java",
                folder.path, "443", "target/instagram.p12", "changeit").redirectErrorStream(true).start()
            // Errors are merged into stdout, so a failed start shows up here; null means the
            // process ended without output.
            val firstLine = started.inputStream.bufferedReader().readLine()
            if (firstLine != null && firstLine.startsWith("InstagramServer serving")) {
                process = started
                return
            }
            started.waitFor()
            Thread.sleep(1000)
        }
        error("the stand-in server did not start")
    }

    public override fun after() {
        val pid = process!!.pid()
        ProcessHandle.of(pid).ifPresent { it.destroy() }
        process!!.waitFor()
        lock!!.release()
    }
}
