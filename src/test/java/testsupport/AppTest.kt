/*
 * Gives each test method its own Robolectric sandbox; test classes get it by extending AppTest.
 */
package testsupport

import org.junit.runner.RunWith
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.bytecode.InstrumentationConfiguration

/**
 * The app keeps its database, settings store and ad state in static fields, as on a phone where
 * each start is a new process. Robolectric shares one class loader between tests, so each test gets
 * its own class loader here, and with it a new app.
 */
class FreshAppRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    /**
     * The name is never loaded; being unique to the method, it makes this configuration unequal to
     * every other test's, so no sandbox is reused.
     */
    override fun createClassLoaderConfig(method: FrameworkMethod): InstrumentationConfiguration =
        InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
            .doNotAcquireClass("fresh.${method.declaringClass.name}.${method.name}").build()
}

@RunWith(FreshAppRunner::class)
abstract class AppTest
