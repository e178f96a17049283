/*
 * Builds a crash report for one throwable, posts it as JSON to /crash_report and, on success,
 * passes the returned token to CrashLogUploader to collect and upload the related logs. The report
 * text carries the stack trace, flavor, the chain of live activity names and the supported ABIs. A
 * failed response throws ApiException, so no logs are uploaded.
 */
package app.crash

import android.net.Uri
import android.os.Build
import android.text.TextUtils
import oaid.OaidHelper
import io.ktor.utils.io.jvm.javaio.toByteReadChannel
import app.media.ActivityRef
import app.media.ActivityStack
import app.network.AppConfig
import app.network.ApiException
import app.network.ByteArrayBody
import app.network.Response
import io.ktor.util.toByteArray
import app.util2.AppUtils
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import kotlinx.coroutines.CoroutineScope
import java.io.ByteArrayInputStream
import java.io.PrintWriter
import java.io.StringWriter
import java.text.SimpleDateFormat
import java.util.Locale

class CrashReportSubmitter(
    private val traceName: String,
    private val throwable: Throwable,
    private val uri: Uri?
) {
    suspend fun submit(coroutineScope: CoroutineScope) {
        AppUtils.logInfo("ReptTraceHelper", "start submit trace:$traceName")
        // Read once so the report's crash time and the later log collection use the same
        // timestamp.
        val now = System.currentTimeMillis()
        val info = CrashInfo()
        info.setGuid(OaidHelper.getOaid())
        info.setTitle(traceName)
        info.setType("rept")
        info.setAppVersion("1.3.3")
        info.setOsVersion(Build.VERSION.RELEASE)
        info.setApiLevel(Build.VERSION.SDK_INT)
        info.setBrand(Build.BRAND)
        info.setModel(xcrash.l_2.g())
        info.setCrashTime(SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(now))
        val sb = StringBuilder()
        val newLine = System.getProperty("line.separator")
        sb.append(newLine)
        sb.append("java stacktrace:").append(newLine)
        val stringWriter = StringWriter()
        val writer = PrintWriter(stringWriter)
        throwable.printStackTrace(writer)
        writer.flush()
        sb.append(stringWriter.toString()).append(newLine)
        sb.append("Flavor: commMrktArmeabi_v7aWithad").append(newLine)
        // Cleared activity references are dropped by mapNotNull; the rest join as, for example,
        // MainActivity > DetailActivity.
        sb.append("activity breadcrumbs: ").append(ActivityStack.activities
            .mapNotNull { ((it as ActivityRef).get() as android.app.Activity?)?.localClassName }
            .joinToString(" > ")).append(newLine).append(newLine)
        sb.append("ABI list: ").append(TextUtils.join(",", Build.SUPPORTED_ABIS)).append(newLine)
            .append(newLine)
        sb.append(xcrash.l_2.f())


        info.setFullInfo(sb.toString())
        // The UTF-8 JSON goes through a stream and a ktor byte channel only to be read back into a
        // byte array for ByteArrayBody.
        val contentStream = ByteArrayInputStream(info.toJson().toByteArray(Charsets.UTF_8))
        val contentChannel = contentStream.buffered().toByteReadChannel(
            coroutineScope.coroutineContext
        )
        val contentByteArray = contentChannel.toByteArray()
        val post = AppConfig.CoroutineApi.post("/crash_report") {
            setBody(ByteArrayBody(contentByteArray))
        }.body<Response<String>>()
        // A non-success response throws here, so collectAndUpload runs only after the server
        // accepted the report.
        val token = if (post.isSuccess) {
            post.data
        } else {
            throw ApiException(post.code, post.message)
        }

        AppUtils.logInfo("ReptTraceHelper", "submit success $token")
        // A null or empty token skips log collection even though the report itself went through.
        if (!token.isNullOrEmpty()) {
            CrashLogUploader.collectAndUpload(token, now, uri)
        }

    }

}
