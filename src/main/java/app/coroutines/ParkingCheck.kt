/*
 * Looks up the public isParkingAllowed method on n_2 by reflection, yielding null whenever the
 * lookup throws.
 */
package app.coroutines

import io.ktor.utils.io.jvm.javaio.n_2
import java.lang.reflect.Method

object ParkingCheck : () -> Method? {
    override fun invoke(): Method? {
        return try {
            n_2::class.java.getMethod("isParkingAllowed")
        } catch (e: Throwable) {
            null
        }
    }
}
