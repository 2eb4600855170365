package com.weldaza.fma.feature.book

import android.Manifest
import android.app.DialogFragment

import com.weldaza.purehotyoga.R
import com.mindbodyonline.gatekeeper.GateKeeper

/** Confirms a booking and asks for calendar access each time it starts. */
class BookingConfirmedDialog : DialogFragment() {

    override fun onStart() {
        super.onStart()
        // Set before requesting so the observer is in place when the result is delivered.
        GateKeeper.observer = CalendarPermissionObserver(
            arrayOf(Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR), this)
        GateKeeper.requestPermission(this, Manifest.permission.WRITE_CALENDAR to
                getString(R.string.permissions_request_calendar, getString(R.string.bma_app_name)))
    }

    companion object {
        /**
         * Only valid while the dialog is attached; detached, activity is null.
         */
        fun executor(dialog: BookingConfirmedDialog) = dialog.activity.mainExecutor

        fun settingsTitle(dialog: BookingConfirmedDialog) =
            dialog.dialog.setTitle(R.string.permissions_settings_calendar)
    }
}

/** Runs once calendar access is granted, titling the dialog to say so. */
class OnViewCreatedListener(private val dialog: BookingConfirmedDialog) : Runnable {

    /**
     * Needs the dialog created, since getDialog is null before onCreateDialog.
     */
    override fun run() = dialog.dialog.setTitle(R.string.calendar_access_granted)
}
