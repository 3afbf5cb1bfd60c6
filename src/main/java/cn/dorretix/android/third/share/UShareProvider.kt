/*
 * An empty FileProvider subclass, whose class name ShareConfig registers as the SDKs' file
 * provider.
 */
package cn.dorretix.android.third.share

import androidx.core.content.FileProvider

class UShareProvider : FileProvider() {
}
