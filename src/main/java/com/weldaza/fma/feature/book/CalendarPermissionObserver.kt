/*
 * Turns permission results for a booking confirmation dialog into next steps: a granted
 * write-calendar permission leads to a read-calendar request, another granted permission from the
 * array runs an OnViewCreatedListener on the dialog's executor, and a denial calls settingsTitle.
 */
package com.weldaza.fma.feature.book

import android.Manifest
import androidx.lifecycle.Observer

import com.weldaza.purehotyoga.R
import com.mindbodyonline.gatekeeper.GateKeeper
import com.mindbodyonline.gatekeeper.PermissionResult
import com.mindbodyonline.gatekeeper.PermissionState

class CalendarPermissionObserver<T>(
    private val permissions: Array<String>,
    private val dialog: BookingConfirmedDialog) : Observer<T> {

    override fun onChanged(value: T){
        // The unchecked cast means any emitted value that is not a PermissionResult throws
        // ClassCastException.
        handlePermissionResult(value as PermissionResult)
    }

    fun handlePermissionResult(permissionResult: PermissionResult){
        // Results for permissions not in the array, or with a null state, are ignored.
        if(permissionResult.permission() in permissions){
            val permissionState = permissionResult.state() ?: return
            when(permissionState){
                is PermissionState.Granted -> {
                    when(permissionState.permission()){
                        Manifest.permission.WRITE_CALENDAR -> {
                            //write access granted, read access is requested next
                            GateKeeper.requestPermission(dialog, Manifest.permission.READ_CALENDAR to
                                    dialog.getString(R.string.permissions_request_calendar, dialog.getString(
                                        R.string.bma_app_name)))
                        }
                        else -> BookingConfirmedDialog.executor(dialog).execute(OnViewCreatedListener(dialog))
                    }
                }
                is PermissionState.Denied -> {
                    BookingConfirmedDialog.settingsTitle(dialog)
                }
            }
        }
    }
}
