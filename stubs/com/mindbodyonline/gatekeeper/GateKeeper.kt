// Stands in for the GateKeeper permission library; answers with the permission's current grant.
package com.mindbodyonline.gatekeeper

import android.app.Fragment
import android.content.pm.PackageManager
import androidx.lifecycle.Observer

object GateKeeper {
    var observer: Observer<PermissionResult>? = null

    fun requestPermission(fragment: Fragment, request: Pair<String, String>) {
        val state = if (fragment.activity.checkSelfPermission(request.first) == PackageManager.PERMISSION_GRANTED)
            PermissionState.Granted(request.first) else PermissionState.Denied
        observer?.onChanged(PermissionResult(request.first, state))
    }
}

class PermissionResult(private val permission: String, private val state: PermissionState?) {
    fun permission() = permission
    fun state() = state
}

sealed class PermissionState {
    class Granted(private val permission: String) : PermissionState() {
        fun permission() = permission
    }

    object Denied : PermissionState()
}
