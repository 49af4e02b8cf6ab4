/*
 * Runs one zero-argument action chosen by kind on a single source object. Kinds 0, 7 and 9 call
 * invokeAction: kind 0 only casts a LayoutNode's alignment lines, while the others post a
 * HostViewTask to a HostView. Kind 3 claims a DataStore file, kind 6 builds a SQLite open helper,
 * and kinds 10 and 11 build or hash serialization descriptors. Kind 12 and any kind not listed
 * return a certificate list.
 */
package app.render

import android.database.sqlite.SQLiteOpenHelper
import androidx.lifecycle.a1_2
import app.widget.HostView
import app.widget.HostViewTask
import hf.p_2
import p2.SingleProcessDataStore
import kotlin.jvm.internal.Lambda
import java.io.File
import java.security.cert.X509Certificate

class TaskFunction(
    val source: Any,
    val kind: Int,
) : Lambda<Any?>(0), () -> Any? {

    /**
     * Kind 12 returns source as the list itself; any other kind calls the provider on source and
     * casts each element to X509Certificate, throwing NullPointerException if the provider is
     * null.
     */
    fun certificateList(): List<*> {
        return when (kind) {
            12 -> source as List<*>
            else -> {
                val provider = (source as al.k_2).e
                (provider!!.a() as Iterable<*>).map { it as X509Certificate }
            }
        }
    }

    fun invokeAction() {
        when (kind) {
            0 -> {
                (source as LayoutNode).nodeState.alignmentLines as AlignmentOwnerNode
            }

            else -> {
                val view = source as HostView
                // View.post queues the task on the view's message queue, so it runs later rather
                // than during this call.
                view.post(HostViewTask(view, 3))
            }
        }
    }

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                invokeAction()
                Unit
            }

            3 -> {
                // The file is produced first, and then its absolute path is registered under the
                // shared lock, so two stores cannot claim the same path at the same time.
                val file = (source as SingleProcessDataStore).produceFile.invoke() as File
                val absolutePath = file.absolutePath
                synchronized(SingleProcessDataStore.activeFilesLock) {
                    val activeFiles = SingleProcessDataStore.activeFiles
                    // check throws IllegalStateException when the path is already in activeFiles.
                    check(!activeFiles.contains(absolutePath)) {
                        "There are multiple DataStores active for the same file: " + file +
                            ". You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled)."
                    }
                    activeFiles.add(absolutePath)
                }
                file
            }

            4 -> com.facebook.appevents.i_2.b(source as a1_2)
            5 -> (source as k.d_2).m()
            6 -> {
                val config = source as o3.OpenHelperSettings
                val helper: SQLiteOpenHelper
                // The name is resolved inside noBackupFilesDir only when name is set and
                // useNoBackupDirectory is true; otherwise name is passed unchanged.
                if (config.name != null && config.useNoBackupDirectory) {
                    val context = config.context
                    val noBackupFilesDir = context.noBackupFilesDir
                    // A name such as app.db becomes an absolute path to app.db inside
                    // noBackupFilesDir.
                    val file = File(noBackupFilesDir, config.name)
                    helper = o3.FrameworkOpenHelper(
                        config.context,
                        file.absolutePath,
                        androidx.appcompat.widget.m_2(null as Any?, 19),
                        config.callback,
                        config.allowDataLossOnRecovery,
                    )
                } else {
                    helper = o3.FrameworkOpenHelper(
                        config.context,
                        config.name,
                        androidx.appcompat.widget.m_2(null as Any?, 19),
                        config.callback,
                        config.allowDataLossOnRecovery,
                    )
                }
                // Write-ahead logging is applied after construction in both branches.
                helper.setWriteAheadLoggingEnabled(config.writeAheadLoggingEnabled)
                helper
            }

            7 -> {
                invokeAction()
                Unit
            }

            8 -> {
                p_2(source as p2.h_2)
            }

            9 -> {
                invokeAction()
                Unit
            }

            10 -> {
                val serializer = source as pk.PolymorphicSerializerInfo
                // Builds an OPEN polymorphic descriptor with no type parameters and wraps it with
                // the serializer's baseClass.
                val descriptor = uj.DescriptorBuilder.buildSerialDescriptor(
                    "kotlinx.serialization.Polymorphic",
                    kotlinx.serialization.descriptors.PolymorphicKind.OPEN,
                    arrayOf<kotlinx.serialization.descriptors.SerialDescriptor>(),
                    r0.a_2(serializer, 15),
                )
                qk.ContextDescriptor(descriptor, serializer.baseClass)
            }

            11 -> {
                val descriptor = source as qk.ParametrizedDescriptor
                // The hash combines the descriptor with its type parameter descriptors.
                rj.DescriptorHash.hashCodeImpl(descriptor, descriptor.typeParameterDescriptors)
            }

            12 -> certificateList()

            else -> certificateList()
        }
    }

}
