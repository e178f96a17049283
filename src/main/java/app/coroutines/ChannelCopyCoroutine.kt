package app.coroutines

import io.ktor.utils.io.e0_2
import io.ktor.utils.io.jvm.javaio.l_2

// Opens a stream over the channel, hands it to the task and closes it afterwards
fun e0_2.copyCoroutine(task: StreamTask): suspend () -> Unit = {
    l_2(this, null).use { task.block(it) }
}
