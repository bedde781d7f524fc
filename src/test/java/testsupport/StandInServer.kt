package testsupport

import org.junit.rules.ExternalResource
import java.io.File
import java.net.Socket

/**
 * Starts stubs/server/InstagramServer.java as its own process on port 443 for a test class and
 * stops it by its process id afterwards. The test JVM reaches it through the hosts file and trust
 * store that the pom's surefire argLine names.
 */
class StandInServer(private val folder: File = File("stubs/server/posts")) : ExternalResource() {
    private var process: Process? = null

    public override fun before() {
        process = ProcessBuilder(File(System.getProperty("java.home"), "bin/java").path, "stubs/server/InstagramServer.java",
            folder.path, "443", "target/instagram.p12", "changeit").inheritIO().start()
        repeat(200) {
            try {
                Socket("127.0.0.1", 443).close()
                return
            } catch (e: Exception) {
                Thread.sleep(100)
            }
        }
        error("the stand-in server did not start")
    }

    public override fun after() {
        val pid = process!!.pid()
        ProcessHandle.of(pid).ifPresent { it.destroy() }
        process!!.waitFor()
    }
}
