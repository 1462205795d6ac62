/*
 * Collects device facts from Build, plus a caller-supplied network type and OAID, into one object
 * that toJson serializes with Gson under the @SerializedName keys.
 */
package app.analytics

import android.os.Build
import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

class DeviceInfo(networkType: String, oaid: String) {

    @SerializedName("brand")
    val brand: String = Build.BRAND

    @SerializedName("model")
    val model: String = Build.MODEL

    @SerializedName("osName")
    val osName: String = "Android"

    /**
     * CPU类型
     */
    @SerializedName("processor")
    val processor: String

    /**
     * processor is the comma-joined ABI list, such as "arm64-v8a,armeabi-v7a". From Lollipop on it
     * comes from Build.SUPPORTED_ABIS; earlier it comes from the two legacy CPU_ABI fields.
     */
    init {
        var abis : Array<String?> = arrayOfNulls(2)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            abis = Build.SUPPORTED_ABIS
        } else {
            abis[0] = Build.CPU_ABI
            abis[1] = Build.CPU_ABI2
        }
        processor = TextUtils.join(",", abis)
    }

    @SerializedName("osVersion")
    val osVersion: String = Build.VERSION.RELEASE

    @SerializedName("networkType")
    val networkType: String = networkType

    /**
     * Left null unless a caller sets it, and a default Gson() leaves null fields out of the JSON.
     */
    @SerializedName("macAddr")
    var mMacAddr: String? = null

    @SerializedName("deviceId")
    var mDeviceId: String = oaid

    fun toJson(): String {
        return Gson().toJson(this)
    }
}
